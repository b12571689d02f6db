/*
 * Binds OpenShutActivity's three view fields and routes clicks on rl_back to its onClick method;
 * unbind reverses both.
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

public class OpenShutActivity_ViewBinding implements Unbinder {
  private OpenShutActivity target;

  /**
   * Kept so that unbind can detach the click listener after the target's fields have been cleared.
   */
  private View rlBackView;

  public OpenShutActivity_ViewBinding(OpenShutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenShutActivity_ViewBinding(final OpenShutActivity target, View source) {
    this.target = target;

    target.lv_open_shut = Utils.findRequiredViewAsType(source, R.id.lv_open_shut, "field 'lv_open_shut'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener forwards a click to doClick only when no other click was handled
    // just before it, which filters out fast repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_park_name = Utils.findRequiredViewAsType(source, R.id.tv_park_name, "field 'tv_park_name'", TextView.class);
  }

  @Override
  public void unbind() {
    OpenShutActivity target = this.target;
    // Throws if unbind was already called.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_open_shut = null;
    target.rl_back = null;
    target.tv_park_name = null;

    // Removing the listener drops the reference from the view back to this binding and its
    // activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
