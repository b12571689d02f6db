/*
 * Connects FAQActivity's three LinearLayout fields to their views and clears them again. The
 * source-view constructor looks up each required id, and unbind nulls the fields and refuses a
 * second call.
 */
package kr.co.solrolor.partner.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class FAQActivity_ViewBinding implements Unbinder {
    private FAQActivity target;

    public FAQActivity_ViewBinding(FAQActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public FAQActivity_ViewBinding(FAQActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has a different type; the
        // field name is used in that error message.
        target.faq_back_ll = Utils.findRequiredViewAsType(source, R.id.faq_back_ll, "field 'faq_back_ll'", LinearLayout.class);
        target.faq_home_ll = Utils.findRequiredViewAsType(source, R.id.faq_home_ll, "field 'faq_home_ll'", LinearLayout.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FAQActivity target = this.target;
        // A second unbind fails loudly instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.faq_back_ll = null;
        target.faq_home_ll = null;
        target.ll_empty = null;
    }
}
