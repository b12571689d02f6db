/*
 * Links PayCardSelectPopup's close button and card-list container to its fields and sends
 * debounced close taps to its onClick. Only the close button gets a listener; card rows are added
 * and wired later by the popup. unbind nulls both fields, detaches the listener and throws if
 * called again.
 */
package kr.co.solrolor.partner.popup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class PayCardSelectPopup_ViewBinding implements Unbinder {
  private PayCardSelectPopup target;

  private View view7f090349;

  public PayCardSelectPopup_ViewBinding(PayCardSelectPopup target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayCardSelectPopup_ViewBinding(final PayCardSelectPopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_popup_close, "field 'rl_popup_close' and method 'onClick'");
    target.rl_popup_close = Utils.castView(view, R.id.rl_popup_close, "field 'rl_popup_close'", RelativeLayout.class);
    view7f090349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A required lookup, so a layout without the card-list id fails here.
    target.ll_card_list = Utils.findRequiredViewAsType(source, R.id.ll_card_list, "field 'll_card_list'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PayCardSelectPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_popup_close = null;
    target.ll_card_list = null;

    // The listener captures the popup, so removing it releases that reference.
    view7f090349.setOnClickListener(null);
    view7f090349 = null;
  }
}
