/*
 * Connects the five TextView fields of an ErrorListAdapter row holder to the views of one inflated
 * row, and clears them again. The constructor looks up each view by id under source; ButterKnife's
 * required lookup throws if an id is missing or the view is not a TextView. unbind nulls the
 * fields and works only once per binding.
 */
package kr.co.solrolor.partner.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class ErrorListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ErrorListAdapter.ViewHolder target;

  public ErrorListAdapter$ViewHolder_ViewBinding(ErrorListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_reg_date = Utils.findRequiredViewAsType(source, R.id.tv_reg_date, "field 'tv_reg_date'", TextView.class);
    target.tv_reg_time = Utils.findRequiredViewAsType(source, R.id.tv_reg_time, "field 'tv_reg_time'", TextView.class);
    target.tv_machine_name = Utils.findRequiredViewAsType(source, R.id.tv_machine_name, "field 'tv_machine_name'", TextView.class);
    target.tv_machine_type = Utils.findRequiredViewAsType(source, R.id.tv_machine_type, "field 'tv_machine_type'", TextView.class);
    target.tv_error_content = Utils.findRequiredViewAsType(source, R.id.tv_error_content, "field 'tv_error_content'", TextView.class);
  }

  @Override
  public void unbind() {
    ErrorListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so clearing twice is reported rather
    // than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // holder from here on.
    this.target = null;

    target.tv_reg_date = null;
    target.tv_reg_time = null;
    target.tv_machine_name = null;
    target.tv_machine_type = null;
    target.tv_error_content = null;
  }
}
