/*
 * Binds CorporateFragment's view fields from an inflated layout and sends clicks on the settings
 * icon and the two car rows to the fragment's single onClick method. The constructor must run once
 * on the inflated root, and unbind must run at most once afterwards. Between those two calls the
 * binding shares the fragment's fields with it and keeps its own references to the three clickable
 * views.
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

public class CorporateFragment_ViewBinding implements Unbinder {
  private CorporateFragment target;

  /**
   * These references let unbind remove the click listeners after the fragment's fields have
   * already been set to null.
   */
  private View settingView;
  private View carAddView;
  private View carManageView;

  public CorporateFragment_ViewBinding(final CorporateFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the source, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_co_setting, "field 'iv_co_setting' and method 'onClick'");
    target.iv_co_setting = Utils.castView(view, R.id.iv_co_setting, "field 'iv_co_setting'", ImageView.class);
    settingView = view;
    // The debouncing listener drops repeated clicks that come in quick succession before calling
    // target.onClick, so one fast double tap gives a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_co_car_add, "field 'll_co_car_add' and method 'onClick'");
    target.ll_co_car_add = Utils.castView(view, R.id.ll_co_car_add, "field 'll_co_car_add'", LinearLayout.class);
    carAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_co_car_manage, "field 'll_co_car_manage' and method 'onClick'");
    target.ll_co_car_manage = Utils.castView(view, R.id.ll_co_car_manage, "field 'll_co_car_manage'", LinearLayout.class);
    carManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three text views get fields only and no click handling.
    target.tv_cor_cnt = Utils.findRequiredViewAsType(source, R.id.tv_cor_cnt, "field 'tv_cor_cnt'", TextView.class);
    target.tv_reg_car_cnt = Utils.findRequiredViewAsType(source, R.id.tv_reg_car_cnt, "field 'tv_reg_car_cnt'", TextView.class);
    target.tv_park_name = Utils.findRequiredViewAsType(source, R.id.tv_park_name, "field 'tv_park_name'", TextView.class);
  }

  @Override
  public void unbind() {
    CorporateFragment target = this.target;
    // A second unbind call fails here because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_co_setting = null;
    target.ll_co_car_add = null;
    target.ll_co_car_manage = null;
    target.tv_cor_cnt = null;
    target.tv_reg_car_cnt = null;
    target.tv_park_name = null;

    // The listeners are removed through the stored views because the fragment's matching fields
    // were nulled above.
    settingView.setOnClickListener(null);
    settingView = null;
    carAddView.setOnClickListener(null);
    carAddView = null;
    carManageView.setOnClickListener(null);
    carManageView = null;
  }
}
