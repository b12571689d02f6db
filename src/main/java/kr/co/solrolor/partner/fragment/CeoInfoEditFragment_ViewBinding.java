/*
 * Connects CeoInfoEditFragment's view fields to views in its layout and sends clicks on three of
 * them to the fragment's onClick. The constructor looks up each view by id and checks its type
 * with ButterKnife's required lookups. It keeps the three clickable views in their own fields so
 * that unbind can remove their listeners later. unbind clears the fragment's fields and the stored
 * views, and it may run only once per binding.
 */
package kr.co.solrolor.partner.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class CeoInfoEditFragment_ViewBinding implements Unbinder {
    private CeoInfoEditFragment target;

    /**
     * These three fields hold the clickable views only so unbind can reach them again to remove
     * their listeners.
     */
    private View view2131296548;
    private View view2131296547;
    private View view2131296544;

    public CeoInfoEditFragment_ViewBinding(final CeoInfoEditFragment target, View source) {
        this.target = target;

        View view;
        target.iim_ceoname = Utils.findRequiredViewAsType(source, R.id.iim_ceoname, "field 'iim_ceoname'", TextView.class);
        target.iim_email = Utils.findRequiredViewAsType(source, R.id.iim_email, "field 'iim_email'", TextView.class);
        // One lookup serves both the field and the click method, so the description names both for
        // any lookup error.
        view = Utils.findRequiredView(source, R.id.iim_pw_ch_btn, "field 'iim_pw_ch_btn' and method 'onClick'");
        target.iim_pw_ch_btn = Utils.castView(view, R.id.iim_pw_ch_btn, "field 'iim_pw_ch_btn'", TextView.class);
        view2131296548 = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding one to the
        // fragment's shared onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iim_info_edit_btn, "field 'iim_info_edit_btn' and method 'onClick'");
        target.iim_info_edit_btn = Utils.castView(view, R.id.iim_info_edit_btn, "field 'iim_info_edit_btn'", TextView.class);
        view2131296547 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iim_card_info_btn, "field 'iim_card_info_btn' and method 'onClick'");
        target.iim_card_info_btn = Utils.castView(view, R.id.iim_card_info_btn, "field 'iim_card_info_btn'", LinearLayout.class);
        view2131296544 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ceo_card_count_tv = Utils.findRequiredViewAsType(source, R.id.ceo_card_count_tv, "field 'ceo_card_count_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        CeoInfoEditFragment target = this.target;
        // A second unbind fails here because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iim_ceoname = null;
        target.iim_email = null;
        target.iim_pw_ch_btn = null;
        target.iim_info_edit_btn = null;
        target.iim_card_info_btn = null;
        target.ceo_card_count_tv = null;

        // Removing each listener drops the anonymous class's reference to the fragment along with
        // the view reference.
        view2131296548.setOnClickListener(null);
        view2131296548 = null;
        view2131296547.setOnClickListener(null);
        view2131296547 = null;
        view2131296544.setOnClickListener(null);
        view2131296544 = null;
    }
}
