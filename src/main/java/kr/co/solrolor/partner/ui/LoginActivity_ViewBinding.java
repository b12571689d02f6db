/*
 * Connects LoginActivity's annotated fields and its onClick method to views found under a root
 * view, and undoes that on unbind. The constructor looks up each view and casts it to the field's
 * type. For the seven clickable views it also installs a debouncing listener that forwards to
 * target.onClick. Those views are kept in the view7f0… fields so unbind can detach their
 * listeners, and unbind may run only once per instance.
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

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null here means the bindings are already gone.
     */
    private LoginActivity target;

    /**
     * Each holds one clickable view so unbind can remove its listener.
     */
    private View view7f09033f;
    private View view7f0901f2;
    private View view7f09033d;
    private View view7f0904aa;
    private View view7f0904ab;
    private View view7f090345;
    private View view7f09035c;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the root, so every bound id must be somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // The Utils lookups throw when an id is absent or of the wrong type, naming the field in
        // the message, so a layout missing any of these ids fails at bind time.
        target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
        target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rl_login, "field 'rl_login' and method 'onClick'");
        target.rl_login = Utils.castView(view, R.id.rl_login, "field 'rl_login'", RelativeLayout.class);
        view7f09033f = view;
        // Forwards the clicked view so onClick can switch on its id; the debouncing base class
        // ignores repeat clicks that arrive too close together.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_forgot_login, "field 'll_forgot_login' and method 'onClick'");
        target.ll_forgot_login = Utils.castView(view, R.id.ll_forgot_login, "field 'll_forgot_login'", LinearLayout.class);
        view7f0901f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_join, "field 'rl_join' and method 'onClick'");
        target.rl_join = Utils.castView(view, R.id.rl_join, "field 'rl_join'", RelativeLayout.class);
        view7f09033d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // iv_login gets no listener; only the text watchers change its background.
        target.iv_login = Utils.findRequiredViewAsType(source, R.id.iv_login, "field 'iv_login'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_find_email, "field 'tv_find_email' and method 'onClick'");
        target.tv_find_email = Utils.castView(view, R.id.tv_find_email, "field 'tv_find_email'", TextView.class);
        view7f0904aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_find_password, "field 'tv_find_password' and method 'onClick'");
        target.tv_find_password = Utils.castView(view, R.id.tv_find_password, "field 'tv_find_password'", TextView.class);
        view7f0904ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_park_sel, "field 'rl_park_sel' and method 'onClick'");
        target.rl_park_sel = Utils.castView(view, R.id.rl_park_sel, "field 'rl_park_sel'", RelativeLayout.class);
        view7f090345 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Icon and label have no listeners of their own; clicks land on the enclosing layouts.
        target.iv_park_sel = Utils.findRequiredViewAsType(source, R.id.iv_park_sel, "field 'iv_park_sel'", ImageView.class);
        target.tv_park_sel = Utils.findRequiredViewAsType(source, R.id.tv_park_sel, "field 'tv_park_sel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_shop_sel, "field 'rl_shop_sel' and method 'onClick'");
        target.rl_shop_sel = Utils.castView(view, R.id.rl_shop_sel, "field 'rl_shop_sel'", RelativeLayout.class);
        view7f09035c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.iv_shop_sel = Utils.findRequiredViewAsType(source, R.id.iv_shop_sel, "field 'iv_shop_sel'", ImageView.class);
        target.tv_shop_sel = Utils.findRequiredViewAsType(source, R.id.tv_shop_sel, "field 'tv_shop_sel'", TextView.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.et_email = null;
        target.et_password = null;
        target.rl_login = null;
        target.ll_forgot_login = null;
        target.rl_join = null;
        target.iv_login = null;
        target.tv_find_email = null;
        target.tv_find_password = null;
        target.rl_park_sel = null;
        target.iv_park_sel = null;
        target.tv_park_sel = null;
        target.rl_shop_sel = null;
        target.iv_shop_sel = null;
        target.tv_shop_sel = null;

        // Listeners are removed so the views no longer hold the anonymous listeners that reference
        // target.
        view7f09033f.setOnClickListener(null);
        view7f09033f = null;
        view7f0901f2.setOnClickListener(null);
        view7f0901f2 = null;
        view7f09033d.setOnClickListener(null);
        view7f09033d = null;
        view7f0904aa.setOnClickListener(null);
        view7f0904aa = null;
        view7f0904ab.setOnClickListener(null);
        view7f0904ab = null;
        view7f090345.setOnClickListener(null);
        view7f090345 = null;
        view7f09035c.setOnClickListener(null);
        view7f09035c = null;
    }
}
