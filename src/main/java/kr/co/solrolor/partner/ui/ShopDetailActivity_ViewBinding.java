/*
 * Connects ShopDetailActivity's annotated view fields and its onClick method to the views of its
 * layout, and undoes that connection on unbind. The constructor looks up each view by id, casts it
 * to the field's type and assigns it into the activity. The five clickable views also get a
 * DebouncingOnClickListener that forwards to target.onClick, and are kept in private fields so
 * unbind can detach those listeners later. unbind may run only once: it drops the target, nulls
 * every bound field and removes the listeners.
 */
package kr.co.solrolor.partner.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private ShopDetailActivity target;

  /**
   * The clickable views are kept here, apart from the activity's fields, so unbind can still reach
   * them to remove their listeners after nulling the target's fields.
   */
  private View rlBackView;

  private View tvInfoEditView;

  private View tvPartnerDeleteView;

  private View tvWebDiscountSettingView;

  private View tvWebTicketChargeView;

  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the whole window hierarchy is searched;
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the hierarchy, so a layout missing this view
    // fails at bind time. The description string is only used to name the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener filters rapid repeated taps so that one tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views forward to the same onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info_edit, "field 'tv_info_edit' and method 'onClick'");
    target.tv_info_edit = Utils.castView(view, R.id.tv_info_edit, "field 'tv_info_edit'", TextView.class);
    tvInfoEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_partner_delete, "field 'tv_partner_delete' and method 'onClick'");
    target.tv_partner_delete = Utils.castView(view, R.id.tv_partner_delete, "field 'tv_partner_delete'", TextView.class);
    tvPartnerDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_web_discount_setting, "field 'tv_web_discount_setting' and method 'onClick'");
    target.tv_web_discount_setting = Utils.castView(view, R.id.tv_web_discount_setting, "field 'tv_web_discount_setting'", TextView.class);
    tvWebDiscountSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_web_ticket_charge, "field 'tv_web_ticket_charge' and method 'onClick'");
    target.tv_web_ticket_charge = Utils.castView(view, R.id.tv_web_ticket_charge, "field 'tv_web_ticket_charge'", TextView.class);
    tvWebTicketChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are bound without a listener, so nothing about them needs to be kept for
    // unbind.
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_shop_addr = Utils.findRequiredViewAsType(source, R.id.tv_shop_addr, "field 'tv_shop_addr'", TextView.class);
    target.tv_main_tel = Utils.findRequiredViewAsType(source, R.id.tv_main_tel, "field 'tv_main_tel'", TextView.class);
    target.tv_sub_tel = Utils.findRequiredViewAsType(source, R.id.tv_sub_tel, "field 'tv_sub_tel'", TextView.class);
    target.tv_partner_name = Utils.findRequiredViewAsType(source, R.id.tv_partner_name, "field 'tv_partner_name'", TextView.class);
    target.tv_partner_regDate = Utils.findRequiredViewAsType(source, R.id.tv_partner_regDate, "field 'tv_partner_regDate'", TextView.class);
    target.tv_web_discount_state = Utils.findRequiredViewAsType(source, R.id.tv_web_discount_state, "field 'tv_web_discount_state'", TextView.class);
    target.vp_img = Utils.findRequiredViewAsType(source, R.id.vp_img, "field 'vp_img'", ViewPager.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_web_dc_list = Utils.findRequiredViewAsType(source, R.id.ll_web_dc_list, "field 'll_web_dc_list'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopDetailActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.tv_info_edit = null;
    target.tv_partner_delete = null;
    target.tv_web_discount_setting = null;
    target.tv_web_ticket_charge = null;
    target.tv_shop_name = null;
    target.tv_shop_addr = null;
    target.tv_main_tel = null;
    target.tv_sub_tel = null;
    target.tv_partner_name = null;
    target.tv_partner_regDate = null;
    target.tv_web_discount_state = null;
    target.vp_img = null;
    target.tv_title = null;
    target.ll_web_dc_list = null;

    // Removing each listener releases the anonymous listener objects, which hold a reference to
    // the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvInfoEditView.setOnClickListener(null);
    tvInfoEditView = null;
    tvPartnerDeleteView.setOnClickListener(null);
    tvPartnerDeleteView = null;
    tvWebDiscountSettingView.setOnClickListener(null);
    tvWebDiscountSettingView = null;
    tvWebTicketChargeView.setOnClickListener(null);
    tvWebTicketChargeView = null;
  }
}
