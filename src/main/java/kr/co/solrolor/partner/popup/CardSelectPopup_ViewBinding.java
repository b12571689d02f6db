/*
 * Finds the back-area layout and the list view in a CardSelectPopup's view tree and assigns them
 * to its fields; unbind clears both fields and leaves this binding unusable. No listeners are
 * attached here, because the popup sets its own in onCreate.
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

public class CardSelectPopup_ViewBinding implements Unbinder {
  private CardSelectPopup target;

  @UiThread
  public CardSelectPopup_ViewBinding(CardSelectPopup target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardSelectPopup_ViewBinding(CardSelectPopup target, View source) {
    this.target = target;

    target.popup_card_select_back_ll = Utils.findRequiredViewAsType(source, R.id.popup_card_select_back_ll, "field 'popup_card_select_back_ll'", LinearLayout.class);
    target.popup_card_select_lv = Utils.findRequiredViewAsType(source, R.id.popup_card_select_lv, "field 'popup_card_select_lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardSelectPopup target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popup_card_select_back_ll = null;
    target.popup_card_select_lv = null;
  }
}
