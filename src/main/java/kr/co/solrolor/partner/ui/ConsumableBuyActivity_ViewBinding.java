/*
 * Connects ConsumableBuyActivity's view fields to views in its layout and routes clicks on five of
 * them to its single onClick method. Each view is found by id under a root view, which is the
 * window's decor view by default, and cast to the field's type. The lookup fails with a message
 * naming the field, and the method for clickable views, if the view is absent or of another type.
 * Each clickable view gets a debouncing listener that passes the clicked view to target.onClick,
 * which then switches on its id. The clickable views are also kept here so that unbind can detach
 * their listeners after nulling every field.
 */
package kr.co.solrolor.partner.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class ConsumableBuyActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, which marks the binding as cleared.
     */
    private ConsumableBuyActivity target;

    /**
     * Held so unbind can remove the click listeners; once the target's fields are nulled, these
     * are the only remaining handles to the clickable views.
     */
    private View rlBackView;
    private View llEasyPayView;
    private View llKakaoPayView;
    private View ivMinusView;
    private View ivPlusView;

    public ConsumableBuyActivity_ViewBinding(ConsumableBuyActivity target) {
        // The one-argument form searches the whole window, starting at its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ConsumableBuyActivity_ViewBinding(final ConsumableBuyActivity target, View source) {
        this.target = target;

        View view;
        // The description string appears only in the failure message; it names both the field and
        // the onClick method bound to this id.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
        target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        rlBackView = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives immediately after one
        // it has just passed on, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view so onClick can pick its branch by id; all five listeners
                // forward to this same method.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_easy_pay, "field 'll_easy_pay' and method 'onClick'");
        target.ll_easy_pay = Utils.castView(view, R.id.ll_easy_pay, "field 'll_easy_pay'", LinearLayout.class);
        llEasyPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_kakao_pay, "field 'll_kakao_pay' and method 'onClick'");
        target.ll_kakao_pay = Utils.castView(view, R.id.ll_kakao_pay, "field 'll_kakao_pay'", LinearLayout.class);
        llKakaoPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click binding are found and cast in one call and get no listener.
        target.tv_item_name = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tv_item_name'", TextView.class);
        target.tv_item_price = Utils.findRequiredViewAsType(source, R.id.tv_item_price, "field 'tv_item_price'", TextView.class);
        target.tv_item_content = Utils.findRequiredViewAsType(source, R.id.tv_item_content, "field 'tv_item_content'", TextView.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_addr = Utils.findRequiredViewAsType(source, R.id.et_addr, "field 'et_addr'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_minus, "field 'iv_minus' and method 'onClick'");
        target.iv_minus = Utils.castView(view, R.id.iv_minus, "field 'iv_minus'", ImageView.class);
        ivMinusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_plus, "field 'iv_plus' and method 'onClick'");
        target.iv_plus = Utils.castView(view, R.id.iv_plus, "field 'iv_plus'", ImageView.class);
        ivPlusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
        target.tv_park_name = Utils.findRequiredViewAsType(source, R.id.tv_park_name, "field 'tv_park_name'", TextView.class);
    }

    @Override
    public void unbind() {
        ConsumableBuyActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_back = null;
        target.ll_easy_pay = null;
        target.ll_kakao_pay = null;
        target.tv_item_name = null;
        target.tv_item_price = null;
        target.tv_item_content = null;
        target.et_name = null;
        target.et_addr = null;
        target.iv_minus = null;
        target.tv_count = null;
        target.iv_plus = null;
        target.tv_total_price = null;
        target.tv_park_name = null;

        // Removing the listeners stops these views from calling into the activity after unbind;
        // each view handle is then dropped.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        llEasyPayView.setOnClickListener(null);
        llEasyPayView = null;
        llKakaoPayView.setOnClickListener(null);
        llKakaoPayView = null;
        ivMinusView.setOnClickListener(null);
        ivMinusView = null;
        ivPlusView.setOnClickListener(null);
        ivPlusView = null;
    }
}
