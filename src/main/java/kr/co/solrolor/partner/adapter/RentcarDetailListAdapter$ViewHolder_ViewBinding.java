/*
 * Binds the eleven child views of one rental-car list row to the matching fields of a
 * RentcarDetailListAdapter.ViewHolder, and clears them again later. ButterKnife.bind, called in
 * the holder's constructor, reaches the constructor here, which looks each view up by id under the
 * row root. unbind drops the holder reference and nulls the same fields. Each binding can be
 * unbound once: a second unbind finds target null and throws.
 */
package kr.co.solrolor.partner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class RentcarDetailListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RentcarDetailListAdapter.ViewHolder target;

  /**
   * source is the inflated row root that the ViewHolder was built from; every lookup below
   * searches under it.
   */
  public RentcarDetailListAdapter$ViewHolder_ViewBinding(RentcarDetailListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the layout has no view with this
    // id or the view is not of the requested class, so the row layout must contain every id below.
    target.ll_accept_list = Utils.findRequiredViewAsType(source, R.id.ll_accept_list, "field 'll_accept_list'", LinearLayout.class);
    target.tv_car_number = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tv_car_number'", TextView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_accept_date = Utils.findRequiredViewAsType(source, R.id.tv_accept_date, "field 'tv_accept_date'", TextView.class);
    target.tv_accept_time = Utils.findRequiredViewAsType(source, R.id.tv_accept_time, "field 'tv_accept_time'", TextView.class);
    target.tv_inout_value = Utils.findRequiredViewAsType(source, R.id.tv_inout_value, "field 'tv_inout_value'", TextView.class);
    target.iv_release = Utils.findRequiredViewAsType(source, R.id.iv_release, "field 'iv_release'", ImageView.class);
    target.ll_release_list = Utils.findRequiredViewAsType(source, R.id.ll_release_list, "field 'll_release_list'", LinearLayout.class);
    target.tv_release_car_num = Utils.findRequiredViewAsType(source, R.id.tv_release_car_num, "field 'tv_release_car_num'", TextView.class);
    target.tv_release_use_park = Utils.findRequiredViewAsType(source, R.id.tv_release_use_park, "field 'tv_release_use_park'", TextView.class);
    target.tv_release_date = Utils.findRequiredViewAsType(source, R.id.tv_release_date, "field 'tv_release_date'", TextView.class);
  }

  @Override
  public void unbind() {
    RentcarDetailListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields is what makes a repeated unbind throw instead of
    // silently nulling them twice.
    this.target = null;

    target.ll_accept_list = null;
    target.tv_car_number = null;
    target.tv_shop_name = null;
    target.tv_accept_date = null;
    target.tv_accept_time = null;
    target.tv_inout_value = null;
    target.iv_release = null;
    target.ll_release_list = null;
    target.tv_release_car_num = null;
    target.tv_release_use_park = null;
    target.tv_release_date = null;
  }
}
