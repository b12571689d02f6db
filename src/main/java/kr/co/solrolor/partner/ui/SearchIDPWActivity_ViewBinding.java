/*
 * Binds the search screen's cancel area to the activity's rl_cancel field and routes its clicks
 * through a debouncing listener to onClick. unbind clears the field, detaches the listener, and
 * throws if it is called a second time.
 */
package kr.co.solrolor.partner.ui;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class SearchIDPWActivity_ViewBinding implements Unbinder {
	private SearchIDPWActivity target;

	private View rlCancelView;

	public SearchIDPWActivity_ViewBinding(SearchIDPWActivity target) {
		// Searches from the window's decor view, so the activity's layout must be set first.
		this(target, target.getWindow().getDecorView());
	}

	public SearchIDPWActivity_ViewBinding(final SearchIDPWActivity target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.rl_cancel, "field 'rl_cancel' and method 'onClick'");
		target.rl_cancel = Utils.castView(view, R.id.rl_cancel, "field 'rl_cancel'", RelativeLayout.class);
		rlCancelView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		SearchIDPWActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rl_cancel = null;

		rlCancelView.setOnClickListener(null);
		rlCancelView = null;
	}
}
