/*
 * Binds the five views of a car list row to a DCCarListAdapter.ViewHolder and releases them again.
 * The constructor looks up each view by id under the source view and stores it in the holder.
 * unbind clears those fields and works once, because a second call finds target null and throws
 * IllegalStateException.
 */
package kr.co.solrolor.partner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class DCCarListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DCCarListAdapter.ViewHolder target;

  public DCCarListAdapter$ViewHolder_ViewBinding(DCCarListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is not found under source or the view is not of the
    // given class, and the quoted text names the field in that error.
    target.icil_park_name = Utils.findRequiredViewAsType(source, R.id.icil_park_name, "field 'icil_park_name'", TextView.class);
    target.icil_car_number = Utils.findRequiredViewAsType(source, R.id.icil_car_number, "field 'icil_car_number'", TextView.class);
    target.icil_date = Utils.findRequiredViewAsType(source, R.id.icil_date, "field 'icil_date'", TextView.class);
    target.iv_input_car_inquiry_list = Utils.findRequiredViewAsType(source, R.id.iv_input_car_inquiry_list, "field 'iv_input_car_inquiry_list'", ImageView.class);
    target.iv_dot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'iv_dot'", ImageView.class);
  }

  @Override
  public void unbind() {
    DCCarListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icil_park_name = null;
    target.icil_car_number = null;
    target.icil_date = null;
    target.iv_input_car_inquiry_list = null;
    target.iv_dot = null;
  }
}
