/*
 * Connects CeoPasswordChangeActivity's five view fields to views in its layout and releases them
 * again. Each id is looked up under a root view, which is the window's decor view by default, and
 * the lookup fails with the quoted field name in its message if the view is absent or of another
 * type. unbind nulls the fields and may be called only once.
 */
package kr.co.solrolor.partner.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class CeoPasswordChangeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, which also marks the binding as cleared.
     */
    private CeoPasswordChangeActivity target;

    public CeoPasswordChangeActivity_ViewBinding(CeoPasswordChangeActivity target) {
        // The one-argument form searches the whole window, starting at its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public CeoPasswordChangeActivity_ViewBinding(CeoPasswordChangeActivity target, View source) {
        this.target = target;

        target.pw_change_ll = Utils.findRequiredViewAsType(source, R.id.pw_change_ll, "field 'pw_change_ll'", LinearLayout.class);
        target.pw_change_ok_tv = Utils.findRequiredViewAsType(source, R.id.pw_change_ok_tv, "field 'pw_change_ok_tv'", TextView.class);
        target.pw_change_current_pw = Utils.findRequiredViewAsType(source, R.id.pw_change_current_pw, "field 'pw_change_current_pw'", EditText.class);
        target.pw_change_new_pw = Utils.findRequiredViewAsType(source, R.id.pw_change_new_pw, "field 'pw_change_new_pw'", EditText.class);
        target.pw_change_new_pw1 = Utils.findRequiredViewAsType(source, R.id.pw_change_new_pw1, "field 'pw_change_new_pw1'", EditText.class);
    }

    @Override
    public void unbind() {
        CeoPasswordChangeActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pw_change_ll = null;
        target.pw_change_ok_tv = null;
        target.pw_change_current_pw = null;
        target.pw_change_new_pw = null;
        target.pw_change_new_pw1 = null;
    }
}
