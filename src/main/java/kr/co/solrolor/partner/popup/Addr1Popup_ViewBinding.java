/*
 * Finds Addr1Popup's list view and back-button row by id and stores them in its fields; no
 * listeners are set here, because the popup attaches its own in onCreate.
 */
package kr.co.solrolor.partner.popup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class Addr1Popup_ViewBinding implements Unbinder {
  private Addr1Popup target;

  public Addr1Popup_ViewBinding(Addr1Popup target) {
    this(target, target.getWindow().getDecorView());
  }

  public Addr1Popup_ViewBinding(Addr1Popup target, View source) {
    this.target = target;

    target.popup_addr1_lv = Utils.findRequiredViewAsType(source, R.id.popup_addr1_lv, "field 'popup_addr1_lv'", ListView.class);
    target.popup_addr1_back_btn_ll = Utils.findRequiredViewAsType(source, R.id.popup_addr1_back_btn_ll, "field 'popup_addr1_back_btn_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Addr1Popup target = this.target;
    // unbind only nulls the two fields, and it throws if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popup_addr1_lv = null;
    target.popup_addr1_back_btn_ll = null;
  }
}
