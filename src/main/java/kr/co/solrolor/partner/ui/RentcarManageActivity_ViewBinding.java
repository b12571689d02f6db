/*
 * Connects the rent-car management screen to its layout. The constructor looks up each required
 * view by id and stores it in the activity's fields. Clicks on the back button, the store selector
 * and the two filter views all go to the activity's single activityClick handler. Clickable views
 * are also kept in this object's own fields, so unbind can detach their listeners after it clears
 * the activity's fields. Construction must finish before unbind, and unbind may run only once per
 * instance.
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

public class RentcarManageActivity_ViewBinding implements Unbinder {
	private RentcarManageActivity target;

	/**
	 * Kept apart from the activity's fields because unbind nulls those first and still needs these
	 * views to remove the click listeners.
	 */
	private View rlBackView;
	private View rlStoreSelectView;
	private View tvFilterInView;
	private View tvFilterOutView;

	public RentcarManageActivity_ViewBinding(RentcarManageActivity target) {
		// Searches the whole window through its decor view, so the activity's layout must already
		// be set when this runs.
		this(target, target.getWindow().getDecorView());
	}

	public RentcarManageActivity_ViewBinding(final RentcarManageActivity target, View source) {
		this.target = target;

		View view;
		// Throws if the layout has no view with this id; the description string names the field
		// and method in that error message.
		view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'activityClick'");
		target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
		rlBackView = view;
		// The debouncing listener drops a click that arrives before the previous one has been
		// handled, so rapid taps call activityClick once; the same pattern repeats for the other
		// three clickable views.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.activityClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_store_select, "field 'rl_store_select' and method 'activityClick'");
		target.rl_store_select = Utils.castView(view, R.id.rl_store_select, "field 'rl_store_select'", RelativeLayout.class);
		rlStoreSelectView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.activityClick(p0);
			}
		});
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
		// These five views are only stored and get no listeners, so unbind clears them on the
		// activity but has nothing to detach.
		target.tv_total_count = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tv_total_count'", TextView.class);
		target.lv_rentcar_list = Utils.findRequiredViewAsType(source, R.id.lv_rentcar_list, "field 'lv_rentcar_list'", ListView.class);
		target.ll_rentcar_in_tab = Utils.findRequiredViewAsType(source, R.id.ll_rentcar_in_tab, "field 'll_rentcar_in_tab'", LinearLayout.class);
		target.ll_rentcar_out_tab = Utils.findRequiredViewAsType(source, R.id.ll_rentcar_out_tab, "field 'll_rentcar_out_tab'", LinearLayout.class);
		target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
	}

	@Override
	public void unbind() {
		RentcarManageActivity target = this.target;
		// A second call finds target already null and throws, which makes unbind single-use.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rl_back = null;
		target.rl_store_select = null;
		target.tv_filter_in = null;
		target.tv_filter_out = null;
		target.tv_total_count = null;
		target.lv_rentcar_list = null;
		target.ll_rentcar_in_tab = null;
		target.ll_rentcar_out_tab = null;
		target.tv_store_name = null;

		rlBackView.setOnClickListener(null);
		rlBackView = null;
		rlStoreSelectView.setOnClickListener(null);
		rlStoreSelectView = null;
		tvFilterInView.setOnClickListener(null);
		tvFilterInView = null;
		tvFilterOutView.setOnClickListener(null);
		tvFilterOutView = null;
	}
}
