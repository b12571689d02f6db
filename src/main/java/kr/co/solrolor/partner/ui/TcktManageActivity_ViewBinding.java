/*
 * Connects TcktManageActivity's three view fields and its OnClick method to the layout, and undoes
 * both on unbind. Clicks on rl_back and ll_regular_car_add are both routed to the same OnClick,
 * which tells them apart by view id. The two clickable views are kept in fields so unbind can
 * detach their listeners after the activity's own fields are cleared.
 */
package kr.co.solrolor.partner.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class TcktManageActivity_ViewBinding implements Unbinder {
  private TcktManageActivity target;

  /**
   * Held only so unbind can remove the click listeners set in the constructor.
   */
  private View rlBackView;
  private View llRegularCarAddView;

  public TcktManageActivity_ViewBinding(TcktManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TcktManageActivity_ViewBinding(final TcktManageActivity target, View source) {
    this.target = target;

    target.tv_park_name = Utils.findRequiredViewAsType(source, R.id.tv_park_name, "field 'tv_park_name'", TextView.class);
    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lv_list'", ListView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    View view;
    // The description names the method, so a missing view is reported as a missing click target,
    // not a missing field.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'OnClick'");
    rlBackView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled. A quick double tap on the add button therefore does not start two edit screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_regular_car_add, "method 'OnClick'");
    llRegularCarAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TcktManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so a second unbind throws instead of running again.
    this.target = null;

    target.tv_park_name = null;
    target.lv_list = null;
    target.ll_empty = null;

    // Listeners are removed so the views no longer reach the activity through target captured in
    // the anonymous listeners.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llRegularCarAddView.setOnClickListener(null);
    llRegularCarAddView = null;
  }
}
