/*
 * Binds the three LinearLayout sections, the cancel ImageView and the TextViews of an
 * IncomeListAdapter.ViewHolder to views in a row, and nulls them all on unbind. Each lookup goes
 * through Utils.findRequiredViewAsType with the field's name for the error message. The row layout
 * must therefore contain every id, including those in sections the adapter keeps hidden. After
 * unbind the target reference is dropped, and a second unbind throws IllegalStateException.
 */
package kr.co.solrolor.partner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class IncomeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; the null check in unbind relies on
   * this.
   */
  private IncomeListAdapter.ViewHolder target;

  public IncomeListAdapter$ViewHolder_ViewBinding(IncomeListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // These are the three alternative sections of a row: single payment, daily summary and
    // cancelled payment. The adapter shows at most one of them at a time.
    target.ll_first_list = Utils.findRequiredViewAsType(source, R.id.ll_first_list, "field 'll_first_list'", LinearLayout.class);
    target.ll_second_list = Utils.findRequiredViewAsType(source, R.id.ll_second_list, "field 'll_second_list'", LinearLayout.class);
    target.ll_third_list = Utils.findRequiredViewAsType(source, R.id.ll_third_list, "field 'll_third_list'", LinearLayout.class);
    // These fields belong to the first section, the normal payment row.
    target.tv_reg_date = Utils.findRequiredViewAsType(source, R.id.tv_reg_date, "field 'tv_reg_date'", TextView.class);
    target.tv_reg_time = Utils.findRequiredViewAsType(source, R.id.tv_reg_time, "field 'tv_reg_time'", TextView.class);
    target.tv_car_number = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tv_car_number'", TextView.class);
    target.tv_item_type = Utils.findRequiredViewAsType(source, R.id.tv_item_type, "field 'tv_item_type'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_point = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tv_point'", TextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    // This is the cancel icon inside the first section; the adapter shows it or sets it GONE, but
    // it is always looked up.
    target.iv_pay_cancel = Utils.findRequiredViewAsType(source, R.id.iv_pay_cancel, "field 'iv_pay_cancel'", ImageView.class);
    // The fields with the _3 suffix belong to the third section, which shows a cancelled payment
    // together with its cancel date and time.
    target.tv_reg_date_3 = Utils.findRequiredViewAsType(source, R.id.tv_reg_date_3, "field 'tv_reg_date_3'", TextView.class);
    target.tv_reg_time_3 = Utils.findRequiredViewAsType(source, R.id.tv_reg_time_3, "field 'tv_reg_time_3'", TextView.class);
    target.tv_cancel_date_3 = Utils.findRequiredViewAsType(source, R.id.tv_cancel_date_3, "field 'tv_cancel_date_3'", TextView.class);
    target.tv_cancel_time_3 = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time_3, "field 'tv_cancel_time_3'", TextView.class);
    target.tv_car_number_3 = Utils.findRequiredViewAsType(source, R.id.tv_car_number_3, "field 'tv_car_number_3'", TextView.class);
    target.tv_item_type_3 = Utils.findRequiredViewAsType(source, R.id.tv_item_type_3, "field 'tv_item_type_3'", TextView.class);
    target.tv_price_3 = Utils.findRequiredViewAsType(source, R.id.tv_price_3, "field 'tv_price_3'", TextView.class);
    // These fields belong to the second section, the per-day totals row.
    target.tv_pay_date = Utils.findRequiredViewAsType(source, R.id.tv_pay_date, "field 'tv_pay_date'", TextView.class);
    target.tv_pay_price = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tv_pay_price'", TextView.class);
    target.tv_discount_price = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tv_discount_price'", TextView.class);
    target.tv_parking_price = Utils.findRequiredViewAsType(source, R.id.tv_parking_price, "field 'tv_parking_price'", TextView.class);
    target.tv_use_point = Utils.findRequiredViewAsType(source, R.id.tv_use_point, "field 'tv_use_point'", TextView.class);
  }

  @Override
  public void unbind() {
    IncomeListAdapter.ViewHolder target = this.target;
    // Clearing target before the fields are nulled means a later call is rejected even if one of
    // the assignments below were to fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_first_list = null;
    target.ll_second_list = null;
    target.ll_third_list = null;
    target.tv_reg_date = null;
    target.tv_reg_time = null;
    target.tv_car_number = null;
    target.tv_item_type = null;
    target.tv_price = null;
    target.tv_point = null;
    target.tv_pay_type = null;
    target.iv_pay_cancel = null;
    target.tv_reg_date_3 = null;
    target.tv_reg_time_3 = null;
    target.tv_cancel_date_3 = null;
    target.tv_cancel_time_3 = null;
    target.tv_car_number_3 = null;
    target.tv_item_type_3 = null;
    target.tv_price_3 = null;
    target.tv_pay_date = null;
    target.tv_pay_price = null;
    target.tv_discount_price = null;
    target.tv_parking_price = null;
    target.tv_use_point = null;
  }
}
