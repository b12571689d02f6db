/*
 * Binds a TcktManageAdapter row holder to its root layout and its name and price texts, and routes
 * clicks on the root to the holder's onClick. The root view is kept so unbind() can detach the
 * click listener as well as clear the fields. unbind() may run only once.
 */
package kr.co.solrolor.partner.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class TcktManageAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TcktManageAdapter.ViewHolder target;

    /**
     * Kept apart from the holder field so unbind() can still reach the view after the field is
     * nulled.
     */
    private View rlRootlayoutView;

    public TcktManageAdapter$ViewHolder_ViewBinding(final TcktManageAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        // Looked up as a plain View first, then cast, since the same view serves both the field
        // and the click handler.
        view = Utils.findRequiredView(source, R.id.rl_rootlayout, "field 'rl_rootlayout' and method 'onClick'");
        target.rl_rootlayout = Utils.castView(view, R.id.rl_rootlayout, "field 'rl_rootlayout'", RelativeLayout.class);
        rlRootlayoutView = view;
        // The debouncing listener ignores a click that comes too soon after an earlier one, so a
        // quick double tap does not start the edit screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    }

    @Override
    public void unbind() {
        TcktManageAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_rootlayout = null;
        target.tv_name = null;
        target.tv_price = null;

        // Removing the listener breaks the link from the view back to the cleared holder.
        rlRootlayoutView.setOnClickListener(null);
        rlRootlayoutView = null;
    }
}
