/*
 * Wires RegularCarInfoActivity's list and back button from a root view and routes back-button
 * clicks to activityClick. unbind clears these links and throws IllegalStateException if called a
 * second time.
 */
package kr.co.solrolor.partner.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class RegularCarInfoActivity_ViewBinding implements Unbinder {
  private RegularCarInfoActivity target;

  private View view7f090323;

  /**
   * With only the activity given, the window's decor view is used as the root to search.
   */
  public RegularCarInfoActivity_ViewBinding(RegularCarInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegularCarInfoActivity_ViewBinding(final RegularCarInfoActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with an exception when the id is absent from source.
    target.lv_regular_car_info_list = Utils.findRequiredViewAsType(source, R.id.lv_regular_car_info_list, "field 'lv_regular_car_info_list'", ListView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'activityClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    // The button is kept so unbind can remove its listener.
    view7f090323 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling activityClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegularCarInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind hits the check above.
    this.target = null;

    target.lv_regular_car_info_list = null;
    target.rl_back = null;

    view7f090323.setOnClickListener(null);
    view7f090323 = null;
  }
}
