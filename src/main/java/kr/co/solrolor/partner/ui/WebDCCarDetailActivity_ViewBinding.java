/*
 * Binds lv_web_list and rl_back on WebDCCarDetailActivity by view id and routes rl_back clicks to
 * its onActivityClick. unbind clears both fields and the click listener.
 */
package kr.co.solrolor.partner.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class WebDCCarDetailActivity_ViewBinding implements Unbinder {
    private WebDCCarDetailActivity target;
    private View rlBackView;

    public WebDCCarDetailActivity_ViewBinding(WebDCCarDetailActivity target) {
        // With no source view given, lookups search the activity's whole window through its decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    public WebDCCarDetailActivity_ViewBinding(final WebDCCarDetailActivity target, View source) {
        this.target = target;

        View view;
        target.lv_web_list = Utils.findRequiredViewAsType(source, R.id.lv_web_list, "field 'lv_web_list'", ListView.class);
        // findRequiredView fails with this description if the id is absent, so the layout must
        // contain both views.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onActivityClick'");
        target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        rlBackView = view;
        // DebouncingOnClickListener drops rapid repeated taps, so a double tap on back calls
        // onActivityClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onActivityClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        WebDCCarDetailActivity target = this.target;
        // Unbinding a second time throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv_web_list = null;
        target.rl_back = null;

        rlBackView.setOnClickListener(null);
        rlBackView = null;
    }
}
