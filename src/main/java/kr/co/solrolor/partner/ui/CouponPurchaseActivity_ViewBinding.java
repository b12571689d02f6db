/*
 * Binds CouponPurchaseActivity's ll_cp_home field to the LinearLayout with that id under a root
 * view, which is the activity's decor view when only the activity is given, and sets the field
 * back to null on unbind.
 */
package kr.co.solrolor.partner.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class CouponPurchaseActivity_ViewBinding implements Unbinder {
  private CouponPurchaseActivity target;

  public CouponPurchaseActivity_ViewBinding(CouponPurchaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponPurchaseActivity_ViewBinding(CouponPurchaseActivity target, View source) {
    this.target = target;

    target.ll_cp_home = Utils.findRequiredViewAsType(source, R.id.ll_cp_home, "field 'll_cp_home'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CouponPurchaseActivity target = this.target;
    // A second unbind throws, because the first call drops the target reference before it nulls
    // the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_cp_home = null;
  }
}
