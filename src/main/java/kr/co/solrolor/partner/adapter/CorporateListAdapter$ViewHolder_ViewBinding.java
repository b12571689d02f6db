/*
 * Assigns the six text views, the option container and the option icon of a
 * CorporateListAdapter.ViewHolder from one inflated row, and nulls them on unbind.
 * ButterKnife.bind in the holder's constructor creates this binder.
 */
package kr.co.solrolor.partner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class CorporateListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CorporateListAdapter.ViewHolder target;

  public CorporateListAdapter$ViewHolder_ViewBinding(CorporateListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from the row or the view
    // is not of the class passed in.
    target.tv_cor_name = Utils.findRequiredViewAsType(source, R.id.tv_cor_name, "field 'tv_cor_name'", TextView.class);
    target.tv_reg_date = Utils.findRequiredViewAsType(source, R.id.tv_reg_date, "field 'tv_reg_date'", TextView.class);
    target.tv_car_cnt = Utils.findRequiredViewAsType(source, R.id.tv_car_cnt, "field 'tv_car_cnt'", TextView.class);
    target.tv_pay_name = Utils.findRequiredViewAsType(source, R.id.tv_pay_name, "field 'tv_pay_name'", TextView.class);
    target.tv_pay_phone = Utils.findRequiredViewAsType(source, R.id.tv_pay_phone, "field 'tv_pay_phone'", TextView.class);
    target.tv_reg_number = Utils.findRequiredViewAsType(source, R.id.tv_reg_number, "field 'tv_reg_number'", TextView.class);
    // The container is a LinearLayout and the icon an ImageView, so the row layout must use those
    // widget types for these two ids.
    target.ll_option_icon = Utils.findRequiredViewAsType(source, R.id.ll_option_icon, "field 'll_option_icon'", LinearLayout.class);
    target.iv_option_icon = Utils.findRequiredViewAsType(source, R.id.iv_option_icon, "field 'iv_option_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    CorporateListAdapter.ViewHolder target = this.target;
    // Nulling target first turns any second unbind into this exception rather than a repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cor_name = null;
    target.tv_reg_date = null;
    target.tv_car_cnt = null;
    target.tv_pay_name = null;
    target.tv_pay_phone = null;
    target.tv_reg_number = null;
    target.ll_option_icon = null;
    target.iv_option_icon = null;
  }
}
