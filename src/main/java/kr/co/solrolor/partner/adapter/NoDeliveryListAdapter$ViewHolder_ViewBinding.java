/*
 * Looks up the six text views of a NoDeliveryListAdapter.ViewHolder row (order number, item name,
 * unit price, count, total and payment date) by id and stores them in the holder. unbind nulls
 * them again and may be called only once.
 */
package kr.co.solrolor.partner.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class NoDeliveryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NoDeliveryListAdapter.ViewHolder target;

  public NoDeliveryListAdapter$ViewHolder_ViewBinding(NoDeliveryListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws at bind time if the row layout lacks the id or the view found is not a
    // TextView, and the error message names the field.
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_item_name = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tv_item_name'", TextView.class);
    target.tv_item_price = Utils.findRequiredViewAsType(source, R.id.tv_item_price, "field 'tv_item_price'", TextView.class);
    target.tv_item_count = Utils.findRequiredViewAsType(source, R.id.tv_item_count, "field 'tv_item_count'", TextView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.tv_pay_date = Utils.findRequiredViewAsType(source, R.id.tv_pay_date, "field 'tv_pay_date'", TextView.class);
  }

  @Override
  public void unbind() {
    NoDeliveryListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_number = null;
    target.tv_item_name = null;
    target.tv_item_price = null;
    target.tv_item_count = null;
    target.tv_total_price = null;
    target.tv_pay_date = null;
  }
}
