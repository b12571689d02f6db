/*
 * Looks up each required view in the source view, casts it, and stores it in the matching
 * IncomeDetailActivity field. It also attaches debouncing click listeners that forward to
 * target.onClick. unbind reverses all of this: it nulls every field and detaches both listeners.
 * The stored target doubles as a guard, so a second unbind throws. The one-argument constructor
 * binds against the window's decor view, so it must run after the activity's setContentView.
 */
package kr.co.solrolor.partner.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

/**
 * Binds the receipt screen's views to IncomeDetailActivity's fields and sends clicks on back
 * and on the cancel button (bound for its click only) to onClick.
 */
public class IncomeDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind checks it to reject a second call and clears it first.
     */
    private IncomeDetailActivity target;

    /**
     * These views are kept only so unbind can remove the listeners attached to them.
     */
    private View rlBackView;
    private View tvCancelBtnView;

    public IncomeDetailActivity_ViewBinding(IncomeDetailActivity target) {
        // The decor view holds the whole window content, so every id below must be in the
        // activity's layout, or findRequiredView throws with the description string.
        this(target, target.getWindow().getDecorView());
    }

    public IncomeDetailActivity_ViewBinding(final IncomeDetailActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so an error for a missing view says
        // what needed it.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
        target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        rlBackView = view;
        // DebouncingOnClickListener ignores a repeat click that arrives before the main thread
        // re-enables it, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // findRequiredViewAsType combines the lookup and the cast; a view of another type throws
        // instead of being stored.
        target.tv_pay_date = Utils.findRequiredViewAsType(source, R.id.tv_pay_date, "field 'tv_pay_date'", TextView.class);
        target.tv_payer_phone = Utils.findRequiredViewAsType(source, R.id.tv_payer_phone, "field 'tv_payer_phone'", TextView.class);
        target.tv_payer_name = Utils.findRequiredViewAsType(source, R.id.tv_payer_name, "field 'tv_payer_name'", TextView.class);
        target.tv_label_car_num = Utils.findRequiredViewAsType(source, R.id.tv_label_car_num, "field 'tv_label_car_num'", TextView.class);
        target.tv_car_number = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tv_car_number'", TextView.class);
        target.tv_park_name = Utils.findRequiredViewAsType(source, R.id.tv_park_name, "field 'tv_park_name'", TextView.class);
        target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
        target.tv_payer_email = Utils.findRequiredViewAsType(source, R.id.tv_payer_email, "field 'tv_payer_email'", TextView.class);
        target.tv_use_point = Utils.findRequiredViewAsType(source, R.id.tv_use_point, "field 'tv_use_point'", TextView.class);
        target.tv_item_type = Utils.findRequiredViewAsType(source, R.id.tv_item_type, "field 'tv_item_type'", TextView.class);
        target.tv_item_price = Utils.findRequiredViewAsType(source, R.id.tv_item_price, "field 'tv_item_price'", TextView.class);
        target.tv_parking_price = Utils.findRequiredViewAsType(source, R.id.tv_parking_price, "field 'tv_parking_price'", TextView.class);
        target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
        target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
        target.tv_discount_coupon = Utils.findRequiredViewAsType(source, R.id.tv_discount_coupon, "field 'tv_discount_coupon'", TextView.class);
        target.tv_discount_web = Utils.findRequiredViewAsType(source, R.id.tv_discount_web, "field 'tv_discount_web'", TextView.class);
        target.ll_item_price = Utils.findRequiredViewAsType(source, R.id.ll_item_price, "field 'll_item_price'", LinearLayout.class);
        target.ll_use_point = Utils.findRequiredViewAsType(source, R.id.ll_use_point, "field 'll_use_point'", LinearLayout.class);
        // These three are bound as plain View, so any view type in the layout fits.
        target.v_item_price = Utils.findRequiredViewAsType(source, R.id.v_item_price, "field 'v_item_price'", View.class);
        target.v_discount_price = Utils.findRequiredViewAsType(source, R.id.v_discount_price, "field 'v_discount_price'", View.class);
        target.v_use_point = Utils.findRequiredViewAsType(source, R.id.v_use_point, "field 'v_use_point'", View.class);
        // Only the view is kept, in tvCancelBtnView, so unbind can clear its listener later.
        view = Utils.findRequiredView(source, R.id.tv_cancel_btn, "method 'onClick'");
        tvCancelBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        IncomeDetailActivity target = this.target;
        // The check comes before any field is touched, so a repeated unbind fails instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_back = null;
        target.tv_pay_date = null;
        target.tv_payer_phone = null;
        target.tv_payer_name = null;
        target.tv_label_car_num = null;
        target.tv_car_number = null;
        target.tv_park_name = null;
        target.tv_addr = null;
        target.tv_payer_email = null;
        target.tv_use_point = null;
        target.tv_item_type = null;
        target.tv_item_price = null;
        target.tv_parking_price = null;
        target.tv_pay_type = null;
        target.tv_order_number = null;
        target.tv_discount_coupon = null;
        target.tv_discount_web = null;
        target.ll_item_price = null;
        target.ll_use_point = null;
        target.v_item_price = null;
        target.v_discount_price = null;
        target.v_use_point = null;

        // The listeners capture target, so removing them stops the views from keeping the activity
        // reachable after unbind.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        tvCancelBtnView.setOnClickListener(null);
        tvCancelBtnView = null;
    }
}
