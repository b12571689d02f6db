/*
 * Finds PasswordChangeActivity's back row, confirm button and three password fields in the given
 * root view and assigns them to the activity's fields. No listeners are attached here; the
 * activity adds its own in onCreate. unbind nulls those fields and throws if called again.
 */
package kr.co.solrolor.partner.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class PasswordChangeActivity_ViewBinding implements Unbinder {
    private PasswordChangeActivity target;

    /**
     * Uses the window's decor view as the root, so every id must exist in the activity's view
     * tree.
     */
    public PasswordChangeActivity_ViewBinding(PasswordChangeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PasswordChangeActivity_ViewBinding(PasswordChangeActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the named class, naming
        // the field in the message.
        target.pw_change_ll = Utils.findRequiredViewAsType(source, R.id.pw_change_ll, "field 'pw_change_ll'", LinearLayout.class);
        target.pw_change_ok_tv = Utils.findRequiredViewAsType(source, R.id.pw_change_ok_tv, "field 'pw_change_ok_tv'", TextView.class);
        target.pw_change_current_pw = Utils.findRequiredViewAsType(source, R.id.pw_change_current_pw, "field 'pw_change_current_pw'", EditText.class);
        target.pw_change_new_pw = Utils.findRequiredViewAsType(source, R.id.pw_change_new_pw, "field 'pw_change_new_pw'", EditText.class);
        target.pw_change_new_pw1 = Utils.findRequiredViewAsType(source, R.id.pw_change_new_pw1, "field 'pw_change_new_pw1'", EditText.class);
    }

    @Override
    public void unbind() {
        PasswordChangeActivity target = this.target;
        // target is nulled right after this check, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pw_change_ll = null;
        target.pw_change_ok_tv = null;
        target.pw_change_current_pw = null;
        target.pw_change_new_pw = null;
        target.pw_change_new_pw1 = null;
    }
}
