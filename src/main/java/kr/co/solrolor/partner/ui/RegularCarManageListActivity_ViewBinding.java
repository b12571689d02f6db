/*
 * Wires RegularCarManageListActivity to its layout by finding nine required views under the source
 * root and assigning them to the activity's fields. Only rl_back receives a debouncing click
 * listener, and it forwards taps to target.onActivityClick. unbind nulls every field and removes
 * that one listener, and it can be called only once.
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

public class RegularCarManageListActivity_ViewBinding implements Unbinder {
  private RegularCarManageListActivity target;

  /**
   * rl_back is the only view with a listener, so it is the only view reference kept for unbind.
   */
  private View rlBackView;

  public RegularCarManageListActivity_ViewBinding(RegularCarManageListActivity target) {
    // The decor view is searched as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RegularCarManageListActivity_ViewBinding(final RegularCarManageListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from the layout or the view is not of the
    // given type.
    target.lv_inout_list = Utils.findRequiredViewAsType(source, R.id.lv_inout_list, "field 'lv_inout_list'", ListView.class);
    target.ll_sticky = Utils.findRequiredViewAsType(source, R.id.ll_sticky, "field 'll_sticky'", LinearLayout.class);
    target.ll_top_view = Utils.findRequiredViewAsType(source, R.id.ll_top_view, "field 'll_top_view'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onActivityClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActivityClick(p0);
      }
    });
    target.ll_first_filter = Utils.findRequiredViewAsType(source, R.id.ll_first_filter, "field 'll_first_filter'", LinearLayout.class);
    target.ll_second_filter = Utils.findRequiredViewAsType(source, R.id.ll_second_filter, "field 'll_second_filter'", LinearLayout.class);
    target.tv_total_cnt = Utils.findRequiredViewAsType(source, R.id.tv_total_cnt, "field 'tv_total_cnt'", TextView.class);
    target.tv_park_name = Utils.findRequiredViewAsType(source, R.id.tv_park_name, "field 'tv_park_name'", TextView.class);
    target.tv_no_list = Utils.findRequiredViewAsType(source, R.id.tv_no_list, "field 'tv_no_list'", TextView.class);
  }

  @Override
  public void unbind() {
    RegularCarManageListActivity target = this.target;
    // After the first call target is null, so calling unbind again throws rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_inout_list = null;
    target.ll_sticky = null;
    target.ll_top_view = null;
    target.rl_back = null;
    target.ll_first_filter = null;
    target.ll_second_filter = null;
    target.tv_total_cnt = null;
    target.tv_park_name = null;
    target.tv_no_list = null;

    // Detaching the listener drops the view's reference to the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
