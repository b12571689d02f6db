/*
 * Connects ParkSearchActivity's views to its fields and handlers. Text changes in the search field
 * go to onTextChanged. Clicks on the search button, the delete row and the close row all go to the
 * single onClick, which tells them apart by view id. Each view given a listener is also kept in
 * its own field so unbind can detach the listener it added. unbind clears the activity's fields
 * and these listeners, and throws if called a second time.
 */
package kr.co.solrolor.partner.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class ParkSearchActivity_ViewBinding implements Unbinder {
    private ParkSearchActivity target;

    private View view7f0c0256;
    private TextWatcher view7f0c0256TextWatcher;
    private View view7f0c0257;
    private View view7f0c0255;
    private View view7f0c025e;

    /**
     * Uses the window's decor view as the root, so every id must exist in the activity's view
     * tree.
     */
    public ParkSearchActivity_ViewBinding(ParkSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ParkSearchActivity_ViewBinding(final ParkSearchActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.et_search, "field 'et_search' and method 'onTextChanged'");
        target.et_search = Utils.castView(view, R.id.et_search, "field 'et_search'", EditText.class);
        view7f0c0256 = view;
        // The watcher is kept in a field because removeTextChangedListener needs the same instance
        // that was added.
        view7f0c0256TextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                // Only onTextChanged is forwarded; the activity's handler takes an Editable, so
                // the CharSequence is cast, which holds for the text of an EditText.
                target.onTextChanged(Utils.castParam(p0, "onTextChanged", 0, "onTextChanged", 0, Editable.class));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view7f0c0256TextWatcher);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
        target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
        view7f0c0257 = view;
        // Each click listener calls the same target.onClick, which branches on the clicked view's
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lv_list'", ListView.class);
        view = Utils.findRequiredView(source, R.id.rl_del, "field 'rl_del' and method 'onClick'");
        target.rl_del = Utils.castView(view, R.id.rl_del, "field 'rl_del'", RelativeLayout.class);
        view7f0c0255 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
        // The close row has no field in the activity; it is looked up only to attach the click
        // handler.
        view = Utils.findRequiredView(source, R.id.ll_close, "method 'onClick'");
        view7f0c025e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ParkSearchActivity target = this.target;
        // target is nulled right after this check, so a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_search = null;
        target.tv_search = null;
        target.lv_list = null;
        target.rl_del = null;
        target.tv_empty = null;

        ((TextView) view7f0c0256).removeTextChangedListener(view7f0c0256TextWatcher);
        view7f0c0256TextWatcher = null;
        view7f0c0256 = null;
        // Removing each listener stops these views from calling back into an activity whose fields
        // are now null.
        view7f0c0257.setOnClickListener(null);
        view7f0c0257 = null;
        view7f0c0255.setOnClickListener(null);
        view7f0c0255 = null;
        view7f0c025e.setOnClickListener(null);
        view7f0c025e = null;
    }
}
