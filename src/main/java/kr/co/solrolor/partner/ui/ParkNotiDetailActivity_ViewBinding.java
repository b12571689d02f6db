/*
 * Connects ParkNotiDetailActivity's views to its fields. The constructor finds the image, date,
 * title and content views and the back row in the given root view and assigns them to the
 * activity. It routes clicks on the back row to the activity's onClick. unbind reverses all of
 * this, clearing the fields and removing the click listener, and may run only once per binding.
 */
package kr.co.solrolor.partner.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class ParkNotiDetailActivity_ViewBinding implements Unbinder {
    private ParkNotiDetailActivity target;

    private View view7f0c026d;

    /**
     * Uses the window's decor view as the root, so every id must exist somewhere in the activity's
     * view tree.
     */
    public ParkNotiDetailActivity_ViewBinding(ParkNotiDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ParkNotiDetailActivity_ViewBinding(final ParkNotiDetailActivity target, View source) {
        this.target = target;

        View view;
        target.nd_img_iv = Utils.findRequiredViewAsType(source, R.id.nd_img_iv, "field 'nd_img_iv'", ImageView.class);
        // Fetched as a plain View first so the same reference can also be kept in view7f0c026d for
        // detaching later; a missing id makes the lookup throw, with this description in the
        // message.
        view = Utils.findRequiredView(source, R.id.noti_detail_back_ll, "field 'noti_detail_back_ll' and method 'onClick'");
        target.noti_detail_back_ll = Utils.castView(view, R.id.noti_detail_back_ll, "field 'noti_detail_back_ll'", LinearLayout.class);
        view7f0c026d = view;
        // ButterKnife's debouncing listener suppresses rapid repeat clicks before passing the view
        // to the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.nd_date_tv = Utils.findRequiredViewAsType(source, R.id.nd_date_tv, "field 'nd_date_tv'", TextView.class);
        target.nd_title_tv = Utils.findRequiredViewAsType(source, R.id.nd_title_tv, "field 'nd_title_tv'", TextView.class);
        target.nd_con_tv = Utils.findRequiredViewAsType(source, R.id.nd_con_tv, "field 'nd_con_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        ParkNotiDetailActivity target = this.target;
        // target is nulled just below, so a second unbind call fails here instead of nulling
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nd_img_iv = null;
        target.noti_detail_back_ll = null;
        target.nd_date_tv = null;
        target.nd_title_tv = null;
        target.nd_con_tv = null;

        view7f0c026d.setOnClickListener(null);
        view7f0c026d = null;
    }
}
