/*
 * Connects a RegularFragment to its layout. The constructor fills the fragment's view fields by id
 * and routes clicks on six views to the fragment's single onClick, which tells them apart by view
 * id. Four of the clickable views are also fields of the fragment. tv_tckt_setting and tv_tckt_etc
 * are clickable only, so they are found but never assigned to the fragment. Each clickable view is
 * kept in a private field so unbind can remove its listener, and unbind throws if it is called a
 * second time.
 */
package kr.co.solrolor.partner.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class RegularFragment_ViewBinding implements Unbinder {
  private RegularFragment target;

  /**
   * Holds each clicked view until unbind detaches its listener and clears the field.
   */
  private View ll_regular_car_addView;

  private View ll_regular_car_manageView;

  private View ll_regular_free_car_manageView;

  private View tv_tckt_manageView;

  private View tv_tckt_settingView;

  private View tv_tckt_etcView;

  public RegularFragment_ViewBinding(final RegularFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the description string, when the id is
    // missing, so each of these ids must exist in the layout.
    view = Utils.findRequiredView(source, R.id.ll_regular_car_add, "field 'll_regular_car_add' and method 'onClick'");
    // castView throws if the view found is not a LinearLayout.
    target.ll_regular_car_add = Utils.castView(view, R.id.ll_regular_car_add, "field 'll_regular_car_add'", LinearLayout.class);
    ll_regular_car_addView = view;
    // All six listeners call the same onClick. The debouncing base drops repeat taps that arrive
    // before the first click is handled, so one tap starts one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_regular_car_manage, "field 'll_regular_car_manage' and method 'onClick'");
    target.ll_regular_car_manage = Utils.castView(view, R.id.ll_regular_car_manage, "field 'll_regular_car_manage'", LinearLayout.class);
    ll_regular_car_manageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_regular_free_car_manage, "field 'll_regular_free_car_manage' and method 'onClick'");
    target.ll_regular_free_car_manage = Utils.castView(view, R.id.ll_regular_free_car_manage, "field 'll_regular_free_car_manage'", LinearLayout.class);
    ll_regular_free_car_manageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call.
    target.iv_regular_car_manage = Utils.findRequiredViewAsType(source, R.id.iv_regular_car_manage, "field 'iv_regular_car_manage'", ImageView.class);
    target.tv_total_ticket = Utils.findRequiredViewAsType(source, R.id.tv_total_ticket, "field 'tv_total_ticket'", TextView.class);
    target.tv_use_ticket = Utils.findRequiredViewAsType(source, R.id.tv_use_ticket, "field 'tv_use_ticket'", TextView.class);
    target.tv_free_total_ticket = Utils.findRequiredViewAsType(source, R.id.tv_free_total_ticket, "field 'tv_free_total_ticket'", TextView.class);
    target.tv_free_use_ticket = Utils.findRequiredViewAsType(source, R.id.tv_free_use_ticket, "field 'tv_free_use_ticket'", TextView.class);
    target.tv_park_name = Utils.findRequiredViewAsType(source, R.id.tv_park_name, "field 'tv_park_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tckt_manage, "field 'tv_tckt_manage' and method 'onClick'");
    target.tv_tckt_manage = Utils.castView(view, R.id.tv_tckt_manage, "field 'tv_tckt_manage'", TextView.class);
    tv_tckt_manageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_pay_regular_title = Utils.findRequiredViewAsType(source, R.id.tv_pay_regular_title, "field 'tv_pay_regular_title'", TextView.class);
    target.tv_free_regular_title = Utils.findRequiredViewAsType(source, R.id.tv_free_regular_title, "field 'tv_free_regular_title'", TextView.class);
    // Only the method is bound here. No fragment field receives this view, so it is kept solely in
    // tv_tckt_settingView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_tckt_setting, "method 'onClick'");
    tv_tckt_settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_tckt_etc is handled the same way: it is bound for clicks only and held in
    // tv_tckt_etcView.
    view = Utils.findRequiredView(source, R.id.tv_tckt_etc, "method 'onClick'");
    tv_tckt_etcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads and clears target first, so a second unbind fails the null check.
    RegularFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so it holds no views after unbinding; code reading them
    // later sees null.
    target.ll_regular_car_add = null;
    target.ll_regular_car_manage = null;
    target.ll_regular_free_car_manage = null;
    target.iv_regular_car_manage = null;
    target.tv_total_ticket = null;
    target.tv_use_ticket = null;
    target.tv_free_total_ticket = null;
    target.tv_free_use_ticket = null;
    target.tv_park_name = null;
    target.tv_tckt_manage = null;
    target.tv_pay_regular_title = null;
    target.tv_free_regular_title = null;

    // Detaching each listener drops the anonymous class that captured target, so the views stop
    // referencing the fragment.
    ll_regular_car_addView.setOnClickListener(null);
    ll_regular_car_addView = null;
    ll_regular_car_manageView.setOnClickListener(null);
    ll_regular_car_manageView = null;
    ll_regular_free_car_manageView.setOnClickListener(null);
    ll_regular_free_car_manageView = null;
    tv_tckt_manageView.setOnClickListener(null);
    tv_tckt_manageView = null;
    tv_tckt_settingView.setOnClickListener(null);
    tv_tckt_settingView = null;
    tv_tckt_etcView.setOnClickListener(null);
    tv_tckt_etcView = null;
  }
}
