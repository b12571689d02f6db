/*
 * Connects the coupon_purchase_lv field of CouponPurchaseListFragment to the ListView with that id
 * in the inflated layout, and clears that field again on unbind.
 */
package kr.co.solrolor.partner.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class CouponPurchaseListFragment_ViewBinding implements Unbinder {
    private CouponPurchaseListFragment target;

    public CouponPurchaseListFragment_ViewBinding(CouponPurchaseListFragment target, View source) {
        this.target = target;

        target.coupon_purchase_lv = Utils.findRequiredViewAsType(source, R.id.coupon_purchase_lv, "field 'coupon_purchase_lv'", ListView.class);
    }

    @Override
    public void unbind() {
        CouponPurchaseListFragment target = this.target;
        // A second unbind call throws, because the first call drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coupon_purchase_lv = null;
    }
}
