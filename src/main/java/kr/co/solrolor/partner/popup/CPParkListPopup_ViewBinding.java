/*
 * Assigns the list view and back-button layout of CPParkListPopup from a view tree by id and sets
 * them back to null on unbind. Without a source view, the dialog window's decor view is searched.
 */
package kr.co.solrolor.partner.popup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class CPParkListPopup_ViewBinding implements Unbinder {
  private CPParkListPopup target;

  public CPParkListPopup_ViewBinding(CPParkListPopup target) {
    // The decor view only contains the inflated layout after setContentView, so this binding has
    // to come after it, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public CPParkListPopup_ViewBinding(CPParkListPopup target, View source) {
    this.target = target;

    target.popup_cp_park_list_lv = Utils.findRequiredViewAsType(source, R.id.popup_cp_park_list_lv, "field 'popup_cp_park_list_lv'", ListView.class);
    target.popup_cp_park_back_btn_ll = Utils.findRequiredViewAsType(source, R.id.popup_cp_park_back_btn_ll, "field 'popup_cp_park_back_btn_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CPParkListPopup target = this.target;
    // Prevents a second unbind; the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popup_cp_park_list_lv = null;
    target.popup_cp_park_back_btn_ll = null;
  }
}
