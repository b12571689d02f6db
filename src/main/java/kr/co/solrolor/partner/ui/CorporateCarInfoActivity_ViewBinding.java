/*
 * Links the activity's list and back-button fields to views found in a source view, and sends
 * back-button clicks to activityClick. unbind reverses this.
 */
package kr.co.solrolor.partner.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class CorporateCarInfoActivity_ViewBinding implements Unbinder {
  private CorporateCarInfoActivity target;

  private View view2131297059;

  public CorporateCarInfoActivity_ViewBinding(CorporateCarInfoActivity target) {
    // With no source given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CorporateCarInfoActivity_ViewBinding(CorporateCarInfoActivity target, View source) {
    this.target = target;

    View view;
    target.lv_co_car_use_list = Utils.findRequiredViewAsType(source, R.id.lv_co_car_use_list, "field 'lv_co_car_use_list'", ListView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'activityClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    view2131297059 = view;
    // The debouncing listener drops rapid repeat taps before they reach activityClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CorporateCarInfoActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_co_car_use_list = null;
    target.rl_back = null;

    // Removing the listener stops the view from calling back into the activity after unbind.
    view2131297059.setOnClickListener(null);
    view2131297059 = null;
  }
}
