/*
 * Connects WebDiscountAllListActivity to its layout and sends three clicks to its activityClick.
 * The constructor fills the activity's fields by id, and the findRequired lookups throw when a
 * view is absent or of another type, so layout and fields must match. The back and the two filter
 * views are also kept here, so that unbind can detach their listeners after it clears the fields.
 */
package kr.co.solrolor.partner.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

/**
 * Binds the web discount history screen's views to WebDiscountAllListActivity's fields and
 * sends clicks on back and the in/out filters to activityClick.
 */
public class WebDiscountAllListActivity_ViewBinding implements Unbinder {
    private WebDiscountAllListActivity target;

    /**
     * Held only so that unbind can remove the click listeners; the activity's own fields are set
     * to null separately.
     */
    private View rlBackView;
    private View tvFilterInView;
    private View tvFilterOutView;

    public WebDiscountAllListActivity_ViewBinding(WebDiscountAllListActivity target) {
        // The search starts from the window's decor view, so setContentView must already have run
        // when this is built.
        this(target, target.getWindow().getDecorView());
    }

    public WebDiscountAllListActivity_ViewBinding(final WebDiscountAllListActivity target, View source) {
        this.target = target;

        View view;
        target.tv_park_name = Utils.findRequiredViewAsType(source, R.id.tv_park_name, "field 'tv_park_name'", TextView.class);
        // The description names both the field and the method, and it is used in the error when
        // the id is missing.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'activityClick'");
        target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        rlBackView = view;
        // DebouncingOnClickListener ignores further clicks until its reset runs on the main
        // thread, so a quick double tap calls activityClick once. All three views share that
        // method, which receives the clicked View.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.activityClick(p0);
            }
        });
        target.ll_discount_list = Utils.findRequiredViewAsType(source, R.id.ll_discount_list, "field 'll_discount_list'", LinearLayout.class);
        target.ll_accep_summary = Utils.findRequiredViewAsType(source, R.id.ll_accep_summary, "field 'll_accep_summary'", LinearLayout.class);
        target.tv_total_count = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tv_total_count'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_filter_in, "field 'tv_filter_in' and method 'activityClick'");
        target.tv_filter_in = Utils.castView(view, R.id.tv_filter_in, "field 'tv_filter_in'", TextView.class);
        tvFilterInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.activityClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_filter_out, "field 'tv_filter_out' and method 'activityClick'");
        target.tv_filter_out = Utils.castView(view, R.id.tv_filter_out, "field 'tv_filter_out'", TextView.class);
        tvFilterOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.activityClick(p0);
            }
        });
        target.ll_sticky = Utils.findRequiredViewAsType(source, R.id.ll_sticky, "field 'll_sticky'", LinearLayout.class);
        target.ll_top_back_view = Utils.findRequiredViewAsType(source, R.id.ll_top_back_view, "field 'll_top_back_view'", LinearLayout.class);
        target.ll_accept = Utils.findRequiredViewAsType(source, R.id.ll_accept, "field 'll_accept'", LinearLayout.class);
        target.ll_cancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'll_cancel'", LinearLayout.class);
        target.ll_charge = Utils.findRequiredViewAsType(source, R.id.ll_charge, "field 'll_charge'", LinearLayout.class);
        target.ll_in_out = Utils.findRequiredViewAsType(source, R.id.ll_in_out, "field 'll_in_out'", LinearLayout.class);
        target.ll_rentcar_in = Utils.findRequiredViewAsType(source, R.id.ll_rentcar_in, "field 'll_rentcar_in'", LinearLayout.class);
        target.ll_rentcar_out = Utils.findRequiredViewAsType(source, R.id.ll_rentcar_out, "field 'll_rentcar_out'", LinearLayout.class);
        target.lv_web_discount_list = Utils.findRequiredViewAsType(source, R.id.lv_web_discount_list, "field 'lv_web_discount_list'", ListView.class);
        target.tv_stay_tab = Utils.findRequiredViewAsType(source, R.id.tv_stay_tab, "field 'tv_stay_tab'", TextView.class);
    }

    @Override
    public void unbind() {
        WebDiscountAllListActivity target = this.target;
        // Throws on a second unbind, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_park_name = null;
        target.rl_back = null;
        target.ll_discount_list = null;
        target.ll_accep_summary = null;
        target.tv_total_count = null;
        target.tv_filter_in = null;
        target.tv_filter_out = null;
        target.ll_sticky = null;
        target.ll_top_back_view = null;
        target.ll_accept = null;
        target.ll_cancel = null;
        target.ll_charge = null;
        target.ll_in_out = null;
        target.ll_rentcar_in = null;
        target.ll_rentcar_out = null;
        target.lv_web_discount_list = null;
        target.tv_stay_tab = null;

        // Removing the listeners drops their reference to the activity, and then the view
        // references are released.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        tvFilterInView.setOnClickListener(null);
        tvFilterInView = null;
        tvFilterOutView.setOnClickListener(null);
        tvFilterOutView = null;
    }
}
