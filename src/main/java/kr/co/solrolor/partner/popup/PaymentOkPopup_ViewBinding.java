/*
 * Looks up the payment confirmation popup's button row and stores it in the popup's field; no
 * click listener is attached here. unbind clears that field.
 */
package kr.co.solrolor.partner.popup;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class PaymentOkPopup_ViewBinding implements Unbinder {
  private PaymentOkPopup target;

  public PaymentOkPopup_ViewBinding(PaymentOkPopup target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentOkPopup_ViewBinding(PaymentOkPopup target, View source) {
    this.target = target;

    target.payment_ok_btn_ll = Utils.findRequiredViewAsType(source, R.id.payment_ok_btn_ll, "field 'payment_ok_btn_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PaymentOkPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind throws instead of running twice.
    this.target = null;

    target.payment_ok_btn_ll = null;
  }
}
