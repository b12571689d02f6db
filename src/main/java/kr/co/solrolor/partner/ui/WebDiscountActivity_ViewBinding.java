/*
 * Connects WebDiscountActivity to its layout. The constructor looks up the two LinearLayouts by id
 * and stores them in the activity's fields, and unbind sets those fields back to null. The
 * one-argument constructor searches from the window's decor view.
 */
package kr.co.solrolor.partner.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

/**
 * Binds the two navigation buttons of WebDiscountActivity's layout to its fields.
 */
public class WebDiscountActivity_ViewBinding implements Unbinder {
    private WebDiscountActivity target;

    public WebDiscountActivity_ViewBinding(WebDiscountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WebDiscountActivity_ViewBinding(final WebDiscountActivity target, View source) {
        this.target = target;

        target.ll_go_home = Utils.findRequiredViewAsType(source, R.id.ll_go_home, "field 'll_go_home'", LinearLayout.class);
        target.ll_go_menu = Utils.findRequiredViewAsType(source, R.id.ll_go_menu, "field 'll_go_menu'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WebDiscountActivity target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_go_home = null;
        target.ll_go_menu = null;
    }
}
