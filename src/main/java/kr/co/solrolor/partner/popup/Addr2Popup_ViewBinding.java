/*
 * Finds the list view and the back-button layout of Addr2Popup in a view tree by id and assigns
 * them to its fields, then sets them back to null on unbind. The one-argument constructor searches
 * the dialog window's decor view, so the content view must already be set.
 */
package kr.co.solrolor.partner.popup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class Addr2Popup_ViewBinding implements Unbinder {
  private Addr2Popup target;

  public Addr2Popup_ViewBinding(Addr2Popup target) {
    this(target, target.getWindow().getDecorView());
  }

  public Addr2Popup_ViewBinding(Addr2Popup target, View source) {
    this.target = target;

    // A required lookup fails if the id is missing or the view has another type, and the quoted
    // field name appears in the error.
    target.popup_addr2_lv = Utils.findRequiredViewAsType(source, R.id.popup_addr2_lv, "field 'popup_addr2_lv'", ListView.class);
    target.popup_addr2_back_btn_ll = Utils.findRequiredViewAsType(source, R.id.popup_addr2_back_btn_ll, "field 'popup_addr2_back_btn_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Addr2Popup target = this.target;
    // unbind can run only once, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popup_addr2_lv = null;
    target.popup_addr2_back_btn_ll = null;
  }
}
