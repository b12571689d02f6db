/*
 * Wires MonitoringFragment's views for ButterKnife. The constructor finds each bound view in the
 * inflated layout and assigns it to the fragment's field, and for the three clickable views it
 * installs a listener that forwards to the fragment's onClick. The clickable views are also kept
 * in fields so unbind can detach their listeners before all references are nulled.
 */
package kr.co.solrolor.partner.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class MonitoringFragment_ViewBinding implements Unbinder {
    private MonitoringFragment target;

    private View view7f090215;
    private View view7f0901e6;
    private View view7f090452;

    public MonitoringFragment_ViewBinding(final MonitoringFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout; the string names the field
        // and method for that error message.
        view = Utils.findRequiredView(source, R.id.ll_online_list, "field 'll_online_list' and method 'onClick'");
        target.ll_online_list = Utils.castView(view, R.id.ll_online_list, "field 'll_online_list'", LinearLayout.class);
        view7f090215 = view;
        // ButterKnife's debouncing listener drops further clicks until the current one has been
        // passed on, so a quick double tap does not start two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_error_list, "field 'll_error_list' and method 'onClick'");
        target.ll_error_list = Utils.castView(view, R.id.ll_error_list, "field 'll_error_list'", LinearLayout.class);
        view7f0901e6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_park_name = Utils.findRequiredViewAsType(source, R.id.tv_park_name, "field 'tv_park_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_as_submit, "field 'tv_as_submit' and method 'onClick'");
        target.tv_as_submit = Utils.castView(view, R.id.tv_as_submit, "field 'tv_as_submit'", TextView.class);
        view7f090452 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_kiosk_list = Utils.findRequiredViewAsType(source, R.id.ll_kiosk_list, "field 'll_kiosk_list'", LinearLayout.class);
        target.ll_lpr_list = Utils.findRequiredViewAsType(source, R.id.ll_lpr_list, "field 'll_lpr_list'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MonitoringFragment target = this.target;
        // A second unbind fails fast because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_online_list = null;
        target.ll_error_list = null;
        target.tv_park_name = null;
        target.tv_as_submit = null;
        target.ll_kiosk_list = null;
        target.ll_lpr_list = null;

        // Listeners are cleared before the view references are dropped, so the views no longer
        // reach the fragment through the forwarding listener.
        view7f090215.setOnClickListener(null);
        view7f090215 = null;
        view7f0901e6.setOnClickListener(null);
        view7f0901e6 = null;
        view7f090452.setOnClickListener(null);
        view7f090452 = null;
    }
}
