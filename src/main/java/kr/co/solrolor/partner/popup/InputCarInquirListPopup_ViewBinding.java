/*
 * Binds the inquiry list view and back-button layout of an InputCarInquirListPopup; no listeners
 * are attached here, since the dialog sets its own back-button listener, so unbind only nulls the
 * two fields and throws if already unbound.
 */
package kr.co.solrolor.partner.popup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class InputCarInquirListPopup_ViewBinding implements Unbinder {
  private InputCarInquirListPopup target;

  @UiThread
  public InputCarInquirListPopup_ViewBinding(InputCarInquirListPopup target) {
    // Searches the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputCarInquirListPopup_ViewBinding(InputCarInquirListPopup target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a ListView.
    target.lv_input_car_inquiry_list = Utils.findRequiredViewAsType(source, R.id.lv_input_car_inquiry_list, "field 'lv_input_car_inquiry_list'", ListView.class);
    target.icil_back_btn = Utils.findRequiredViewAsType(source, R.id.icil_back_btn, "field 'icil_back_btn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputCarInquirListPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_input_car_inquiry_list = null;
    target.icil_back_btn = null;
  }
}
