/*
 * Binds rl_back, lv_co_list and tv_park_name into CorporateSettingActivity and sends rl_back
 * clicks to onActiviyClick. unbind clears those fields and the listener, and it throws if called a
 * second time.
 */
package kr.co.solrolor.partner.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class CorporateSettingActivity_ViewBinding implements Unbinder {
  private CorporateSettingActivity target;

  private View rlBackView;

  /**
   * Uses the window's decor view as the lookup root.
   */
  public CorporateSettingActivity_ViewBinding(CorporateSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CorporateSettingActivity_ViewBinding(final CorporateSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onActiviyClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener lets a quick double tap on back call onActiviyClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActiviyClick(p0);
      }
    });
    // These two views have no handlers, so only their fields are assigned.
    target.lv_co_list = Utils.findRequiredViewAsType(source, R.id.lv_co_list, "field 'lv_co_list'", ListView.class);
    target.tv_park_name = Utils.findRequiredViewAsType(source, R.id.tv_park_name, "field 'tv_park_name'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes any second unbind call fail with IllegalStateException.
    CorporateSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.lv_co_list = null;
    target.tv_park_name = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
