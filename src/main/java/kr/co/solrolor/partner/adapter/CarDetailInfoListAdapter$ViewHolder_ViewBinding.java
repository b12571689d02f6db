/*
 * Fills and clears the five view fields of a CarDetailInfoListAdapter.ViewHolder. The constructor
 * finds each by resource id under the row's root view and casts it to ImageView or TextView, and
 * unbind sets them back to null. The target is dropped on unbind, so calling unbind twice throws
 * IllegalStateException.
 */
package kr.co.solrolor.partner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class CarDetailInfoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarDetailInfoListAdapter.ViewHolder target;

  public CarDetailInfoListAdapter$ViewHolder_ViewBinding(
      CarDetailInfoListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws when an id is missing from the row layout or names a view of another class, with the
    // field named in the message.
    target.car_detail_info_btn_iv = Utils.findRequiredViewAsType(source, R.id.car_detail_info_btn_iv, "field 'car_detail_info_btn_iv'", ImageView.class);
    target.cdil_day1_tv = Utils.findRequiredViewAsType(source, R.id.cdil_day1_tv, "field 'cdil_day1_tv'", TextView.class);
    target.cdil_day2_tv = Utils.findRequiredViewAsType(source, R.id.cdil_day2_tv, "field 'cdil_day2_tv'", TextView.class);
    target.cdil_cop_tv = Utils.findRequiredViewAsType(source, R.id.cdil_cop_tv, "field 'cdil_cop_tv'", TextView.class);
    target.cdil_groupname_tv = Utils.findRequiredViewAsType(source, R.id.cdil_groupname_tv, "field 'cdil_groupname_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    CarDetailInfoListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.car_detail_info_btn_iv = null;
    target.cdil_day1_tv = null;
    target.cdil_day2_tv = null;
    target.cdil_cop_tv = null;
    target.cdil_groupname_tv = null;
  }
}
