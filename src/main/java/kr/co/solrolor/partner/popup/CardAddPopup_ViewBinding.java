/*
 * Looks up the two yes/no text views inside a CardAddPopup's view tree, stores them in the popup's
 * fields, and clears them again on unbind. No listeners are attached here, so unbind only has to
 * null the two fields and mark this binding as used up.
 */
package kr.co.solrolor.partner.popup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class CardAddPopup_ViewBinding implements Unbinder {
  private CardAddPopup target;

  @UiThread
  public CardAddPopup_ViewBinding(CardAddPopup target) {
    // Searches from the window's decor view, so the popup's content must already be set or the
    // required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardAddPopup_ViewBinding(CardAddPopup target, View source) {
    this.target = target;

    target.card_name_change_yes_tv = Utils.findRequiredViewAsType(source, R.id.card_name_change_yes_tv, "field 'card_name_change_yes_tv'", TextView.class);
    target.card_name_change_no_tv = Utils.findRequiredViewAsType(source, R.id.card_name_change_no_tv, "field 'card_name_change_no_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardAddPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card_name_change_yes_tv = null;
    target.card_name_change_no_tv = null;
  }
}
