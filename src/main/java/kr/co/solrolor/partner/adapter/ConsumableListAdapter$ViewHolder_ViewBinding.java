/*
 * Fills the four view fields of a ConsumableListAdapter.ViewHolder from one inflated row and
 * clears them again. ButterKnife.bind in the holder's constructor finds and runs this binder's
 * constructor, and unbind reverses it.
 */
package kr.co.solrolor.partner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class ConsumableListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConsumableListAdapter.ViewHolder target;

  public ConsumableListAdapter$ViewHolder_ViewBinding(ConsumableListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source by id and casts to the given class; the quoted field name
    // appears only in the exception thrown when the view is absent or of another type.
    target.iv_buy = Utils.findRequiredViewAsType(source, R.id.iv_buy, "field 'iv_buy'", ImageView.class);
    target.tv_item_name = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tv_item_name'", TextView.class);
    target.tv_item_price = Utils.findRequiredViewAsType(source, R.id.tv_item_price, "field 'tv_item_price'", TextView.class);
    target.tv_item_des = Utils.findRequiredViewAsType(source, R.id.tv_item_des, "field 'tv_item_des'", TextView.class);
  }

  @Override
  public void unbind() {
    ConsumableListAdapter.ViewHolder target = this.target;
    // Nulling target before the fields makes a second unbind throw here instead of touching the
    // holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_buy = null;
    target.tv_item_name = null;
    target.tv_item_price = null;
    target.tv_item_des = null;
  }
}
