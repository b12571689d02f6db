/*
 * Binds the eight text views of a delivery row to a DeliveryListAdapter.ViewHolder and clears them
 * again. The constructor finds each view by id under the source view. unbind nulls the target
 * reference first and then every field, so a second call finds target null and throws.
 */
package kr.co.solrolor.partner.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class DeliveryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeliveryListAdapter.ViewHolder target;

  public DeliveryListAdapter$ViewHolder_ViewBinding(DeliveryListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or is not a TextView; the quoted field
    // name is used in that message.
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_item_name = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tv_item_name'", TextView.class);
    target.tv_item_price = Utils.findRequiredViewAsType(source, R.id.tv_item_price, "field 'tv_item_price'", TextView.class);
    target.tv_item_count = Utils.findRequiredViewAsType(source, R.id.tv_item_count, "field 'tv_item_count'", TextView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.tv_pay_date = Utils.findRequiredViewAsType(source, R.id.tv_pay_date, "field 'tv_pay_date'", TextView.class);
    target.tv_delivery_company = Utils.findRequiredViewAsType(source, R.id.tv_delivery_company, "field 'tv_delivery_company'", TextView.class);
    target.tv_delivery_number = Utils.findRequiredViewAsType(source, R.id.tv_delivery_number, "field 'tv_delivery_number'", TextView.class);
  }

  @Override
  public void unbind() {
    DeliveryListAdapter.ViewHolder target = this.target;
    // Nulling target before clearing the fields is what lets the null check above reject a
    // repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_number = null;
    target.tv_item_name = null;
    target.tv_item_price = null;
    target.tv_item_count = null;
    target.tv_total_price = null;
    target.tv_pay_date = null;
    target.tv_delivery_company = null;
    target.tv_delivery_number = null;
  }
}
