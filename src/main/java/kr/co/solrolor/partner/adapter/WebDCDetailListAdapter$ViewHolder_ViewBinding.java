/*
 * Looks up the row views for the adapter's ViewHolder inside one row layout, stores them in the
 * holder's fields, and later clears them. The constructor finds each view by resource id in the
 * source view and casts it to LinearLayout, TextView or ImageView, matching the holder's field
 * type. unbind() drops the holder reference and sets the same set of fields back to null. The
 * calls must come in order: one construction per holder, then at most one unbind, because a second
 * unbind throws.
 */
package kr.co.solrolor.partner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

/**
 * Implementing butterknife's Unbinder lets the caller release these view references through that
 * interface without knowing the concrete holder type.
 */
public class WebDCDetailListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind. Setting it to null is the only record that
   * the bindings were cleared, and the guard in unbind relies on it.
   */
  private WebDCDetailListAdapter.ViewHolder target;

  /**
   * source is the inflated row view, and every id looked up below must exist inside it. If one is
   * missing, findRequiredViewAsType throws an exception whose message uses the quoted field
   * description passed as the third argument. The same applies if the view has an unexpected type.
   */
  public WebDCDetailListAdapter$ViewHolder_ViewBinding(WebDCDetailListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The five LinearLayout containers (accept, cancel, charge, rentcar in, rentcar out) are bound
    // along with their child views. The adapter switches these containers between VISIBLE and GONE
    // to choose which section of the shared row layout is shown.
    target.ll_accept_list = Utils.findRequiredViewAsType(source, R.id.ll_accept_list, "field 'll_accept_list'", LinearLayout.class);
    target.tv_car_number = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tv_car_number'", TextView.class);
    target.tv_enter_date = Utils.findRequiredViewAsType(source, R.id.tv_enter_date, "field 'tv_enter_date'", TextView.class);
    target.tv_enter_time = Utils.findRequiredViewAsType(source, R.id.tv_enter_time, "field 'tv_enter_time'", TextView.class);
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    target.tv_item_name = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tv_item_name'", TextView.class);
    target.tv_isfree = Utils.findRequiredViewAsType(source, R.id.tv_isfree, "field 'tv_isfree'", TextView.class);
    target.tv_discount_date = Utils.findRequiredViewAsType(source, R.id.tv_discount_date, "field 'tv_discount_date'", TextView.class);
    target.tv_discount_time = Utils.findRequiredViewAsType(source, R.id.tv_discount_time, "field 'tv_discount_time'", TextView.class);
    // This uses findRequiredView with no type argument because the holder declares v_stay_line as
    // a plain View, so no cast is needed.
    target.v_stay_line = Utils.findRequiredView(source, R.id.v_stay_line, "field 'v_stay_line'");
    target.ll_stay_view = Utils.findRequiredViewAsType(source, R.id.ll_stay_view, "field 'll_stay_view'", LinearLayout.class);
    target.tv_stay_day = Utils.findRequiredViewAsType(source, R.id.tv_stay_day, "field 'tv_stay_day'", TextView.class);
    target.ll_cancel_list = Utils.findRequiredViewAsType(source, R.id.ll_cancel_list, "field 'll_cancel_list'", LinearLayout.class);
    target.tv_car_number2 = Utils.findRequiredViewAsType(source, R.id.tv_car_number2, "field 'tv_car_number2'", TextView.class);
    target.tv_partner_name = Utils.findRequiredViewAsType(source, R.id.tv_partner_name, "field 'tv_partner_name'", TextView.class);
    target.tv_item_name2 = Utils.findRequiredViewAsType(source, R.id.tv_item_name2, "field 'tv_item_name2'", TextView.class);
    target.tv_isfree2 = Utils.findRequiredViewAsType(source, R.id.tv_isfree2, "field 'tv_isfree2'", TextView.class);
    target.tv_cancel_store_name = Utils.findRequiredViewAsType(source, R.id.tv_cancel_store_name, "field 'tv_cancel_store_name'", TextView.class);
    target.tv_cancel_date = Utils.findRequiredViewAsType(source, R.id.tv_cancel_date, "field 'tv_cancel_date'", TextView.class);
    target.tv_cancel_time = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time, "field 'tv_cancel_time'", TextView.class);
    target.ll_charge_list = Utils.findRequiredViewAsType(source, R.id.ll_charge_list, "field 'll_charge_list'", LinearLayout.class);
    target.tv_partner_name2 = Utils.findRequiredViewAsType(source, R.id.tv_partner_name2, "field 'tv_partner_name2'", TextView.class);
    target.tv_charge_date = Utils.findRequiredViewAsType(source, R.id.tv_charge_date, "field 'tv_charge_date'", TextView.class);
    target.tv_charge_time = Utils.findRequiredViewAsType(source, R.id.tv_charge_time, "field 'tv_charge_time'", TextView.class);
    target.tv_discount_name = Utils.findRequiredViewAsType(source, R.id.tv_discount_name, "field 'tv_discount_name'", TextView.class);
    target.tv_ticket_count = Utils.findRequiredViewAsType(source, R.id.tv_ticket_count, "field 'tv_ticket_count'", TextView.class);
    target.tv_payment_price = Utils.findRequiredViewAsType(source, R.id.tv_payment_price, "field 'tv_payment_price'", TextView.class);
    target.ll_rentcar_in_list = Utils.findRequiredViewAsType(source, R.id.ll_rentcar_in_list, "field 'll_rentcar_in_list'", LinearLayout.class);
    target.tv_rent_car_number = Utils.findRequiredViewAsType(source, R.id.tv_rent_car_number, "field 'tv_rent_car_number'", TextView.class);
    target.tv_in_shop = Utils.findRequiredViewAsType(source, R.id.tv_in_shop, "field 'tv_in_shop'", TextView.class);
    target.tv_rent_in_accept_date = Utils.findRequiredViewAsType(source, R.id.tv_rent_in_accept_date, "field 'tv_rent_in_accept_date'", TextView.class);
    target.tv_rent_in_accept_time = Utils.findRequiredViewAsType(source, R.id.tv_rent_in_accept_time, "field 'tv_rent_in_accept_time'", TextView.class);
    target.tv_in_out_value = Utils.findRequiredViewAsType(source, R.id.tv_in_out_value, "field 'tv_in_out_value'", TextView.class);
    // iv_release is the only ImageView bound here; the adapter sets its background and attaches
    // the click listener that opens the release popup.
    target.iv_release = Utils.findRequiredViewAsType(source, R.id.iv_release, "field 'iv_release'", ImageView.class);
    target.ll_rentcar_out_list = Utils.findRequiredViewAsType(source, R.id.ll_rentcar_out_list, "field 'll_rentcar_out_list'", LinearLayout.class);
    target.tv_rent_out_car_number = Utils.findRequiredViewAsType(source, R.id.tv_rent_out_car_number, "field 'tv_rent_out_car_number'", TextView.class);
    target.tv_rent_out_shop = Utils.findRequiredViewAsType(source, R.id.tv_rent_out_shop, "field 'tv_rent_out_shop'", TextView.class);
    target.tv_rent_out_accept_date = Utils.findRequiredViewAsType(source, R.id.tv_rent_out_accept_date, "field 'tv_rent_out_accept_date'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local first so it can be cleared before the holder's views are
    // nulled through the local reference.
    WebDCDetailListAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so any later call on the same binding fails here
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each assignment below drops the holder's reference to one row view. The order and set of
    // fields mirror the constructor, so a field added to the constructor needs a matching null
    // assignment here.
    target.ll_accept_list = null;
    target.tv_car_number = null;
    target.tv_enter_date = null;
    target.tv_enter_time = null;
    target.tv_store_name = null;
    target.tv_item_name = null;
    target.tv_isfree = null;
    target.tv_discount_date = null;
    target.tv_discount_time = null;
    target.v_stay_line = null;
    target.ll_stay_view = null;
    target.tv_stay_day = null;
    target.ll_cancel_list = null;
    target.tv_car_number2 = null;
    target.tv_partner_name = null;
    target.tv_item_name2 = null;
    target.tv_isfree2 = null;
    target.tv_cancel_store_name = null;
    target.tv_cancel_date = null;
    target.tv_cancel_time = null;
    target.ll_charge_list = null;
    target.tv_partner_name2 = null;
    target.tv_charge_date = null;
    target.tv_charge_time = null;
    target.tv_discount_name = null;
    target.tv_ticket_count = null;
    target.tv_payment_price = null;
    target.ll_rentcar_in_list = null;
    target.tv_rent_car_number = null;
    target.tv_in_shop = null;
    target.tv_rent_in_accept_date = null;
    target.tv_rent_in_accept_time = null;
    target.tv_in_out_value = null;
    target.iv_release = null;
    target.ll_rentcar_out_list = null;
    target.tv_rent_out_car_number = null;
    target.tv_rent_out_shop = null;
    target.tv_rent_out_accept_date = null;
  }
}
