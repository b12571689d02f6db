/*
 * Binds the thirteen views of a RegularCarManageListAdapter row into its ViewHolder and clears
 * them on unbind. Two LinearLayouts hold the alternative blocks of the row, only one of which the
 * adapter shows at a time. The adapter fills the views ending in 2 with the same date, time and
 * car number as their counterparts, and all thirteen are bound whichever block is visible.
 */
package kr.co.solrolor.partner.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class RegularCarManageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RegularCarManageListAdapter.ViewHolder target;

  public RegularCarManageListAdapter$ViewHolder_ViewBinding(
      RegularCarManageListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required, so a row layout that lacks any of these ids fails at bind time,
    // even if the view belongs to the block not being shown.
    target.ll_first_filter = Utils.findRequiredViewAsType(source, R.id.ll_first_filter, "field 'll_first_filter'", LinearLayout.class);
    target.ll_second_filter = Utils.findRequiredViewAsType(source, R.id.ll_second_filter, "field 'll_second_filter'", LinearLayout.class);
    target.tv_regdate = Utils.findRequiredViewAsType(source, R.id.tv_regdate, "field 'tv_regdate'", TextView.class);
    target.tv_regtime = Utils.findRequiredViewAsType(source, R.id.tv_regtime, "field 'tv_regtime'", TextView.class);
    target.tv_group_name = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tv_group_name'", TextView.class);
    target.tv_car_number = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tv_car_number'", TextView.class);
    target.tv_fromdate = Utils.findRequiredViewAsType(source, R.id.tv_fromdate, "field 'tv_fromdate'", TextView.class);
    target.tv_todate = Utils.findRequiredViewAsType(source, R.id.tv_todate, "field 'tv_todate'", TextView.class);
    target.tv_paymenttype = Utils.findRequiredViewAsType(source, R.id.tv_paymenttype, "field 'tv_paymenttype'", TextView.class);
    target.tv_cnt = Utils.findRequiredViewAsType(source, R.id.tv_cnt, "field 'tv_cnt'", TextView.class);
    target.tv_regdate2 = Utils.findRequiredViewAsType(source, R.id.tv_regdate2, "field 'tv_regdate2'", TextView.class);
    target.tv_regtime2 = Utils.findRequiredViewAsType(source, R.id.tv_regtime2, "field 'tv_regtime2'", TextView.class);
    target.tv_car_number2 = Utils.findRequiredViewAsType(source, R.id.tv_car_number2, "field 'tv_car_number2'", TextView.class);
  }

  @Override
  public void unbind() {
    RegularCarManageListAdapter.ViewHolder target = this.target;
    // Unbinding twice throws; the first call drops the holder reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the holder no longer keeps the row views alive.
    target.ll_first_filter = null;
    target.ll_second_filter = null;
    target.tv_regdate = null;
    target.tv_regtime = null;
    target.tv_group_name = null;
    target.tv_car_number = null;
    target.tv_fromdate = null;
    target.tv_todate = null;
    target.tv_paymenttype = null;
    target.tv_cnt = null;
    target.tv_regdate2 = null;
    target.tv_regtime2 = null;
    target.tv_car_number2 = null;
  }
}
