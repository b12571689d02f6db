/*
 * Used by ButterKnife.bind for WebDCListAdapter.ViewHolder. The constructor finds each id in the
 * row view and assigns it to the holder field of the same name, and unbind sets the same fields
 * back to null. The fields listed here must match the holder's @BindView fields one for one.
 */
package kr.co.solrolor.partner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

/**
 * Fills the holder's fields from a list row. A missing id or a view of the wrong class throws an
 * exception naming the field.
 */
public class WebDCListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards marks the bindings as cleared.
   */
  private WebDCListAdapter.ViewHolder target;

  public WebDCListAdapter$ViewHolder_ViewBinding(WebDCListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookups run in field order, and the first failing one throws, leaving the fields before
    // it already set.
    target.tv_dc_date = Utils.findRequiredViewAsType(source, R.id.tv_dc_date, "field 'tv_dc_date'", TextView.class);
    target.tv_dc_time = Utils.findRequiredViewAsType(source, R.id.tv_dc_time, "field 'tv_dc_time'", TextView.class);
    target.tv_dc_store_name = Utils.findRequiredViewAsType(source, R.id.tv_dc_store_name, "field 'tv_dc_store_name'", TextView.class);
    target.tv_dc_group_name = Utils.findRequiredViewAsType(source, R.id.tv_dc_group_name, "field 'tv_dc_group_name'", TextView.class);
    target.tv_dc_isfree = Utils.findRequiredViewAsType(source, R.id.tv_dc_isfree, "field 'tv_dc_isfree'", TextView.class);
    target.iv_discount_cancle = Utils.findRequiredViewAsType(source, R.id.iv_discount_cancle, "field 'iv_discount_cancle'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local so this.target can be cleared first and the holder's fields can
    // still be nulled.
    WebDCListAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_dc_date = null;
    target.tv_dc_time = null;
    target.tv_dc_store_name = null;
    target.tv_dc_group_name = null;
    target.tv_dc_isfree = null;
    target.iv_discount_cancle = null;
  }
}
