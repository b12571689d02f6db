/*
 * Fills DiscountSelectPopup's back-button container and list view from the dialog window and nulls
 * them again on unbind. It sets no click handlers; the dialog attaches those itself in onCreate
 * after binding. A second unbind throws IllegalStateException.
 */
package kr.co.solrolor.partner.popup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class DiscountSelectPopup_ViewBinding implements Unbinder {
  private DiscountSelectPopup target;

  public DiscountSelectPopup_ViewBinding(DiscountSelectPopup target) {
    this(target, target.getWindow().getDecorView());
  }

  public DiscountSelectPopup_ViewBinding(DiscountSelectPopup target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or is not of the named class.
    target.popup_cddi_back_btn_ll = Utils.findRequiredViewAsType(source, R.id.popup_cddi_back_btn_ll, "field 'popup_cddi_back_btn_ll'", LinearLayout.class);
    target.popup_CDDI_lv = Utils.findRequiredViewAsType(source, R.id.popup_CDDI_lv, "field 'popup_CDDI_lv'", ListView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the dialog reachable for clearing after this.target is nulled.
    DiscountSelectPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popup_cddi_back_btn_ll = null;
    target.popup_CDDI_lv = null;
  }
}
