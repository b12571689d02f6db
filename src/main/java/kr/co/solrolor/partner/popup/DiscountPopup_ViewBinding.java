/*
 * Attaches DiscountPopup's two buttons to its onClick handler and detaches them again on unbind.
 * The two view fields keep the looked-up buttons only so that unbind can remove their listeners.
 * Clicks pass through DebouncingOnClickListener, which ignores a further click that arrives before
 * it re-enables itself, so one press reaches onClick once.
 */
package kr.co.solrolor.partner.popup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class DiscountPopup_ViewBinding implements Unbinder {
  private DiscountPopup target;

  private View view2131297590;

  private View view2131297591;

  public DiscountPopup_ViewBinding(DiscountPopup target) {
    this(target, target.getWindow().getDecorView());
  }

  public DiscountPopup_ViewBinding(final DiscountPopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_popup_next, "method 'onClick'");
    view2131297590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_popup_ok, "method 'onClick'");
    view2131297591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners drops the buttons' references to handlers that hold the dialog.
    view2131297590.setOnClickListener(null);
    view2131297590 = null;
    view2131297591.setOnClickListener(null);
    view2131297591 = null;
  }
}
