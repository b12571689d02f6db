/*
 * Binds a payment row holder's three text views, for the coupon name, the unit price line and the
 * total price, in one pass, and nulls them on unbind. A required view missing from the layout
 * makes the constructor throw at bind time. Unbinding twice throws IllegalStateException, since
 * the first call clears the target.
 */
package kr.co.solrolor.partner.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class PaymentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaymentAdapter.ViewHolder target;

  @UiThread
  public PaymentAdapter$ViewHolder_ViewBinding(PaymentAdapter.ViewHolder target, View source) {
    this.target = target;

    target.pg_coupon_name = Utils.findRequiredViewAsType(source, R.id.pg_coupon_name, "field 'pg_coupon_name'", TextView.class);
    target.pg_price_num = Utils.findRequiredViewAsType(source, R.id.pg_price_num, "field 'pg_price_num'", TextView.class);
    target.pg_all_price = Utils.findRequiredViewAsType(source, R.id.pg_all_price, "field 'pg_all_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind hits the null check above.
    this.target = null;

    target.pg_coupon_name = null;
    target.pg_price_num = null;
    target.pg_all_price = null;
  }
}
