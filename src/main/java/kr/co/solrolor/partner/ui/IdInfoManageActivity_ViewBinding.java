/*
 * Fills IdInfoManageActivity's four button fields from the layout and clears them again. Three are
 * TextViews and one is a LinearLayout, and each lookup checks its type. unbind nulls all four
 * fields and refuses to run twice.
 */
package kr.co.solrolor.partner.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class IdInfoManageActivity_ViewBinding implements Unbinder {
    private IdInfoManageActivity target;

    public IdInfoManageActivity_ViewBinding(IdInfoManageActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public IdInfoManageActivity_ViewBinding(IdInfoManageActivity target, View source) {
        this.target = target;

        // A missing id or a wrong type makes binding throw an error that names the field.
        target.iim_pw_ch_btn = Utils.findRequiredViewAsType(source, R.id.iim_pw_ch_btn, "field 'iim_pw_ch_btn'", TextView.class);
        target.iim_info_edit_btn = Utils.findRequiredViewAsType(source, R.id.iim_info_edit_btn, "field 'iim_info_edit_btn'", TextView.class);
        target.iim_card_info_btn = Utils.findRequiredViewAsType(source, R.id.iim_card_info_btn, "field 'iim_card_info_btn'", LinearLayout.class);
        // iv_withdrawal is bound as a TextView despite its prefix, and the check uses that type.
        target.iv_withdrawal = Utils.findRequiredViewAsType(source, R.id.iv_withdrawal, "field 'iv_withdrawal'", TextView.class);
    }

    @Override
    public void unbind() {
        IdInfoManageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields means a repeated call meets the check above and throws.
        this.target = null;

        target.iim_pw_ch_btn = null;
        target.iim_info_edit_btn = null;
        target.iim_card_info_btn = null;
        target.iv_withdrawal = null;
    }
}
