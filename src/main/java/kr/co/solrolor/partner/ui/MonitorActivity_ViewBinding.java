/*
 * Binds MonitorActivity's annotated view fields to views found in its layout, and routes taps on
 * the select-all, back and restart views to the activity's onClick. It keeps the three clickable
 * views so that unbind can detach their listeners and null every bound field.
 */
package kr.co.solrolor.partner.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import kr.co.solrolor.partner.R;

public class MonitorActivity_ViewBinding implements Unbinder {
  private MonitorActivity target;

  /**
   * References to the views given click listeners, kept only so unbind can remove those listeners.
   */
  private View btnMonitorAllView;
  private View rlBackView;
  private View monitorRestartBtnView;

  /**
   * Searches from the window's decor view, so the activity's content must already be set before
   * binding.
   */
  public MonitorActivity_ViewBinding(MonitorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MonitorActivity_ViewBinding(final MonitorActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is absent from the layout.
    // This one becomes both a field and a click source.
    view = Utils.findRequiredView(source, R.id.btn_monitor_all, "field 'btn_monitor_all' and method 'onClick'");
    target.btn_monitor_all = Utils.castView(view, R.id.btn_monitor_all, "field 'btn_monitor_all'", ImageView.class);
    btnMonitorAllView = view;
    // The debouncing listener drops taps that arrive in quick succession before forwarding them to
    // the activity's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_lpr_name = Utils.findRequiredViewAsType(source, R.id.tv_lpr_name, "field 'tv_lpr_name'", TextView.class);
    target.tv_park_name = Utils.findRequiredViewAsType(source, R.id.tv_park_name, "field 'tv_park_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.gv_list = Utils.findRequiredViewAsType(source, R.id.gv_list, "field 'gv_list'", GridViewWithHeaderAndFooter.class);
    view = Utils.findRequiredView(source, R.id.monitor_restart_btn, "field 'monitor_restart_btn' and method 'onClick'");
    target.monitor_restart_btn = Utils.castView(view, R.id.monitor_restart_btn, "field 'monitor_restart_btn'", LinearLayout.class);
    monitorRestartBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.monitor_restart_img = Utils.findRequiredViewAsType(source, R.id.monitor_restart_img, "field 'monitor_restart_img'", ImageView.class);
    target.monitor_restart_txt = Utils.findRequiredViewAsType(source, R.id.monitor_restart_txt, "field 'monitor_restart_txt'", TextView.class);
  }

  /**
   * Calling this a second time throws, because target is set to null on the first call.
   */
  @Override
  public void unbind() {
    MonitorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_monitor_all = null;
    target.tv_lpr_name = null;
    target.tv_park_name = null;
    target.rl_back = null;
    target.gv_list = null;
    target.monitor_restart_btn = null;
    target.monitor_restart_img = null;
    target.monitor_restart_txt = null;

    // Listeners are removed so the views no longer reference the binding or the activity.
    btnMonitorAllView.setOnClickListener(null);
    btnMonitorAllView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    monitorRestartBtnView.setOnClickListener(null);
    monitorRestartBtnView = null;
  }
}
