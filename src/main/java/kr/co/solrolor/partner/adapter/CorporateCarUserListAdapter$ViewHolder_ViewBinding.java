/*
 * Connects the five TextView fields of a CorporateCarUserListAdapter.ViewHolder to the matching
 * views of one inflated row, and releases them on unbind. The binder is created through
 * ButterKnife.bind in the holder's constructor.
 */
package kr.co.solrolor.partner.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class CorporateCarUserListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CorporateCarUserListAdapter.ViewHolder target;

  public CorporateCarUserListAdapter$ViewHolder_ViewBinding(
      CorporateCarUserListAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view that is not a TextView makes this call throw, with the quoted field
    // name in the message, so the row layout must contain all five ids.
    target.tv_in_pay_date = Utils.findRequiredViewAsType(source, R.id.tv_in_pay_date, "field 'tv_in_pay_date'", TextView.class);
    target.tv_out_pay_date = Utils.findRequiredViewAsType(source, R.id.tv_out_pay_date, "field 'tv_out_pay_date'", TextView.class);
    target.tv_use_time = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tv_use_time'", TextView.class);
    target.tv_use_price = Utils.findRequiredViewAsType(source, R.id.tv_use_price, "field 'tv_use_price'", TextView.class);
    target.tv_remain_price = Utils.findRequiredViewAsType(source, R.id.tv_remain_price, "field 'tv_remain_price'", TextView.class);
  }

  @Override
  public void unbind() {
    CorporateCarUserListAdapter.ViewHolder target = this.target;
    // Because target is cleared before the fields, a second unbind throws here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_in_pay_date = null;
    target.tv_out_pay_date = null;
    target.tv_use_time = null;
    target.tv_use_price = null;
    target.tv_remain_price = null;
  }
}
