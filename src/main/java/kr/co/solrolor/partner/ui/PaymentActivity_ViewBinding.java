/*
 * Binds the list view and the close-button layout of a PaymentActivity to its fields by resource
 * id, and clears them again on unbind.
 */
package kr.co.solrolor.partner.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // The decor view is used as the search root, so setContentView must run before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
    this.target = target;

    target.payment_lv = Utils.findRequiredViewAsType(source, R.id.payment_lv, "field 'payment_lv'", ListView.class);
    target.payment_close_btn_ll = Utils.findRequiredViewAsType(source, R.id.payment_close_btn_ll, "field 'payment_close_btn_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payment_lv = null;
    target.payment_close_btn_ll = null;
  }
}
