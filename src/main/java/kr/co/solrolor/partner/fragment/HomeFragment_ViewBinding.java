/*
 * Looks up the views a HomeFragment needs inside a given root view, assigns them to the fragment's
 * fields and wires click handling, then undoes all of that on unbind. The constructor does every
 * lookup in one pass. Fourteen views get a DebouncingOnClickListener that forwards to
 * target.OnClick. Each of these is also kept in one of the view7f… fields, so unbind can still
 * detach its listener after the fragment's own fields are cleared. unbind may be called only once
 * per instance: it clears target first and throws on a second call.
 */
package kr.co.solrolor.partner.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

/**
 * One instance serves one fragment and one inflated view tree. Apart from what it writes into the
 * fragment, its only references to the views are the view7f… fields.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private HomeFragment target;

  /**
   * Each view7f… field holds one clickable view so unbind can remove its listener. By then
   * target's own field for that view is already null, so these references cannot be replaced by
   * reading the fragment.
   */
  private View view7f0901ea;

  private View view7f090213;

  private View view7f090221;

  private View view7f0901fe;

  private View view7f0901fd;

  private View view7f0901d1;

  private View view7f090238;

  private View view7f0901d2;

  private View view7f09020e;

  private View view7f09021f;

  private View view7f090240;

  private View view7f09027a;

  private View view7f0901bf;

  private View view7f090346;

  /**
   * Binds every field in one pass against source. If a required view is absent or has another
   * class, Utils throws with the quoted description in its message, and later fields stay unbound.
   * target is final because each anonymous listener below captures it.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method instead of returning null,
    // so a layout lacking ll_faq stops the bind here.
    view = Utils.findRequiredView(source, R.id.ll_faq, "field 'll_faq' and method 'OnClick'");
    // castView checks that the found view really is a LinearLayout before storing it in the
    // fragment's typed field.
    target.ll_faq = Utils.castView(view, R.id.ll_faq, "field 'll_faq'", LinearLayout.class);
    view7f0901ea = view;
    // Every clickable view shares the same handler, target.OnClick, which receives the clicked
    // view and must tell the views apart itself. The debouncing base class drops further clicks
    // until it re-enables itself, so a double tap faster than that reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_noti, "field 'll_noti' and method 'OnClick'");
    target.ll_noti = Utils.castView(view, R.id.ll_noti, "field 'll_noti'", LinearLayout.class);
    view7f090213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_parking_status, "field 'll_parking_status' and method 'OnClick'");
    target.ll_parking_status = Utils.castView(view, R.id.ll_parking_status, "field 'll_parking_status'", LinearLayout.class);
    view7f090221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_inout, "field 'll_inout' and method 'OnClick'");
    target.ll_inout = Utils.castView(view, R.id.ll_inout, "field 'll_inout'", LinearLayout.class);
    view7f0901fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_income, "field 'll_income' and method 'OnClick'");
    target.ll_income = Utils.castView(view, R.id.ll_income, "field 'll_income'", LinearLayout.class);
    view7f0901fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_consumable, "field 'll_consumable' and method 'OnClick'");
    target.ll_consumable = Utils.castView(view, R.id.ll_consumable, "field 'll_consumable'", LinearLayout.class);
    view7f0901d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_season, "field 'll_season' and method 'OnClick'");
    target.ll_season = Utils.castView(view, R.id.ll_season, "field 'll_season'", LinearLayout.class);
    view7f090238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_corporate, "field 'll_corporate' and method 'OnClick'");
    target.ll_corporate = Utils.castView(view, R.id.ll_corporate, "field 'll_corporate'", LinearLayout.class);
    view7f0901d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_monitor, "field 'll_monitor' and method 'OnClick'");
    target.ll_monitor = Utils.castView(view, R.id.ll_monitor, "field 'll_monitor'", LinearLayout.class);
    view7f09020e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_park_manage, "field 'll_park_manage' and method 'OnClick'");
    target.ll_park_manage = Utils.castView(view, R.id.ll_park_manage, "field 'll_park_manage'", LinearLayout.class);
    view7f09021f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop, "field 'll_shop' and method 'OnClick'");
    target.ll_shop = Utils.castView(view, R.id.ll_shop, "field 'll_shop'", LinearLayout.class);
    view7f090240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_web_discount, "field 'll_web_discount' and method 'OnClick'");
    target.ll_web_discount = Utils.castView(view, R.id.ll_web_discount, "field 'll_web_discount'", LinearLayout.class);
    view7f09027a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // ll_as is the last of the thirteen LinearLayout click targets; rl_park_select further down is
    // the fourteenth clickable view and the only RelativeLayout.
    view = Utils.findRequiredView(source, R.id.ll_as, "field 'll_as' and method 'OnClick'");
    target.ll_as = Utils.castView(view, R.id.ll_as, "field 'll_as'", LinearLayout.class);
    view7f0901bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // From here these views are only assigned, with no listener. findRequiredViewAsType does the
    // lookup and the type check in one call, and no view7f… field is kept because unbind has no
    // listener to remove from them.
    target.tv_ceoname = Utils.findRequiredViewAsType(source, R.id.tv_ceoname, "field 'tv_ceoname'", TextView.class);
    target.tv_park_name = Utils.findRequiredViewAsType(source, R.id.tv_park_name, "field 'tv_park_name'", TextView.class);
    target.iv_parking_status = Utils.findRequiredViewAsType(source, R.id.iv_parking_status, "field 'iv_parking_status'", ImageView.class);
    target.iv_inout = Utils.findRequiredViewAsType(source, R.id.iv_inout, "field 'iv_inout'", ImageView.class);
    target.iv_income = Utils.findRequiredViewAsType(source, R.id.iv_income, "field 'iv_income'", ImageView.class);
    target.iv_consumable = Utils.findRequiredViewAsType(source, R.id.iv_consumable, "field 'iv_consumable'", ImageView.class);
    target.iv_season = Utils.findRequiredViewAsType(source, R.id.iv_season, "field 'iv_season'", ImageView.class);
    target.iv_corporate = Utils.findRequiredViewAsType(source, R.id.iv_corporate, "field 'iv_corporate'", ImageView.class);
    target.iv_monitor = Utils.findRequiredViewAsType(source, R.id.iv_monitor, "field 'iv_monitor'", ImageView.class);
    target.iv_park_manage = Utils.findRequiredViewAsType(source, R.id.iv_park_manage, "field 'iv_park_manage'", ImageView.class);
    target.iv_shop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'iv_shop'", ImageView.class);
    target.iv_web_discount = Utils.findRequiredViewAsType(source, R.id.iv_web_discount, "field 'iv_web_discount'", ImageView.class);
    target.tv_parking_status = Utils.findRequiredViewAsType(source, R.id.tv_parking_status, "field 'tv_parking_status'", TextView.class);
    target.tv_inout = Utils.findRequiredViewAsType(source, R.id.tv_inout, "field 'tv_inout'", TextView.class);
    target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
    target.tv_consumable = Utils.findRequiredViewAsType(source, R.id.tv_consumable, "field 'tv_consumable'", TextView.class);
    target.tv_season = Utils.findRequiredViewAsType(source, R.id.tv_season, "field 'tv_season'", TextView.class);
    target.tv_corporate = Utils.findRequiredViewAsType(source, R.id.tv_corporate, "field 'tv_corporate'", TextView.class);
    target.tv_monitor = Utils.findRequiredViewAsType(source, R.id.tv_monitor, "field 'tv_monitor'", TextView.class);
    target.tv_park_manage = Utils.findRequiredViewAsType(source, R.id.tv_park_manage, "field 'tv_park_manage'", TextView.class);
    target.tv_shop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tv_shop'", TextView.class);
    target.tv_web_discount = Utils.findRequiredViewAsType(source, R.id.tv_web_discount, "field 'tv_web_discount'", TextView.class);
    // rl_park_select is bound after the text and image fields but gets the same debounced OnClick
    // handler as the layouts above.
    view = Utils.findRequiredView(source, R.id.rl_park_select, "field 'rl_park_select' and method 'OnClick'");
    target.rl_park_select = Utils.castView(view, R.id.rl_park_select, "field 'rl_park_select'", RelativeLayout.class);
    view7f090346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tv_notice_new = Utils.findRequiredViewAsType(source, R.id.tv_notice_new, "field 'tv_notice_new'", TextView.class);
  }

  /**
   * Clears the 37 fragment fields, then removes the 14 click listeners. Dropping the listeners
   * matters because each one captures target and would otherwise keep the fragment reachable from
   * the views.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the instance counts as unbound from here on; the local copy is what the
    // field resets below write through.
    this.target = null;

    target.ll_faq = null;
    target.ll_noti = null;
    target.ll_parking_status = null;
    target.ll_inout = null;
    target.ll_income = null;
    target.ll_consumable = null;
    target.ll_season = null;
    target.ll_corporate = null;
    target.ll_monitor = null;
    target.ll_park_manage = null;
    target.ll_shop = null;
    target.ll_web_discount = null;
    target.ll_as = null;
    target.tv_ceoname = null;
    target.tv_park_name = null;
    target.iv_parking_status = null;
    target.iv_inout = null;
    target.iv_income = null;
    target.iv_consumable = null;
    target.iv_season = null;
    target.iv_corporate = null;
    target.iv_monitor = null;
    target.iv_park_manage = null;
    target.iv_shop = null;
    target.iv_web_discount = null;
    target.tv_parking_status = null;
    target.tv_inout = null;
    target.tv_income = null;
    target.tv_consumable = null;
    target.tv_season = null;
    target.tv_corporate = null;
    target.tv_monitor = null;
    target.tv_park_manage = null;
    target.tv_shop = null;
    target.tv_web_discount = null;
    target.rl_park_select = null;
    target.tv_notice_new = null;

    // Listeners are detached through the stored views, not the fragment fields nulled above.
    // Passing null removes the debouncing listener, and the stored reference is then dropped.
    view7f0901ea.setOnClickListener(null);
    view7f0901ea = null;
    view7f090213.setOnClickListener(null);
    view7f090213 = null;
    view7f090221.setOnClickListener(null);
    view7f090221 = null;
    view7f0901fe.setOnClickListener(null);
    view7f0901fe = null;
    view7f0901fd.setOnClickListener(null);
    view7f0901fd = null;
    view7f0901d1.setOnClickListener(null);
    view7f0901d1 = null;
    view7f090238.setOnClickListener(null);
    view7f090238 = null;
    view7f0901d2.setOnClickListener(null);
    view7f0901d2 = null;
    view7f09020e.setOnClickListener(null);
    view7f09020e = null;
    view7f09021f.setOnClickListener(null);
    view7f09021f = null;
    view7f090240.setOnClickListener(null);
    view7f090240 = null;
    view7f09027a.setOnClickListener(null);
    view7f09027a = null;
    view7f0901bf.setOnClickListener(null);
    view7f0901bf = null;
    view7f090346.setOnClickListener(null);
    view7f090346 = null;
  }
}
