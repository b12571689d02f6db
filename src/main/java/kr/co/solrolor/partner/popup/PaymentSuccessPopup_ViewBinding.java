/*
 * Binds the payment success popup's confirm text view to its field and forwards debounced taps to
 * the popup's onClick. The view is looked up under the window decor view unless a source view is
 * given, so the content view must exist first. unbind clears the field and listener exactly once.
 */
package kr.co.solrolor.partner.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class PaymentSuccessPopup_ViewBinding implements Unbinder {
  private PaymentSuccessPopup target;

  private View view7f09047b;

  public PaymentSuccessPopup_ViewBinding(PaymentSuccessPopup target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentSuccessPopup_ViewBinding(final PaymentSuccessPopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    view7f09047b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentSuccessPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_confirm = null;

    // Without this the view would keep the listener, and through it the popup, alive.
    view7f09047b.setOnClickListener(null);
    view7f09047b = null;
  }
}
