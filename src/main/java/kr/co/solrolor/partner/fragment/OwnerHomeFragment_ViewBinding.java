/*
 * Connects OwnerHomeFragment's fields to views in an inflated layout and sends their clicks to the
 * fragment. The constructor looks up each view by id, casts it and assigns it to the target's
 * field. Seven views also get a debouncing click listener that forwards to target.OnClick, and
 * three text and image views are bound without a listener. The clickable views are also kept here
 * so unbind can remove their listeners after nulling the target's fields. unbind may run only
 * once; a second call throws.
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

public class OwnerHomeFragment_ViewBinding implements Unbinder {
  /**
   * A null value here marks the bindings as already cleared.
   */
  private OwnerHomeFragment target;

  /**
   * Each view field like this keeps a clickable view so unbind can detach its listener after the
   * target's own field has been set to null.
   */
  private View view7f0902d1;

  private View view7f090173;

  private View view7f090174;

  private View view7f090175;

  private View view7f090176;

  private View view7f090217;

  private View view7f09021d;

  public OwnerHomeFragment_ViewBinding(final OwnerHomeFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field and method if the id is not found in source.
    view = Utils.findRequiredView(source, R.id.ll_owner_faq, "field 'll_owner_faq' and method 'OnClick'");
    target.ll_owner_faq = Utils.castView(view, R.id.ll_owner_faq, "field 'll_owner_faq'", LinearLayout.class);
    view7f090217 = view;
    // The debouncing listener lets rapid repeated taps reach OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_owner_noti, "field 'll_owner_noti' and method 'OnClick'");
    target.ll_owner_noti = Utils.castView(view, R.id.ll_owner_noti, "field 'll_owner_noti'", LinearLayout.class);
    view7f09021d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_owner_webdiscount, "field 'iv_owner_webdiscount' and method 'OnClick'");
    target.iv_owner_webdiscount = Utils.castView(view, R.id.iv_owner_webdiscount, "field 'iv_owner_webdiscount'", ImageView.class);
    view7f090176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_owner_discount_buy, "field 'iv_owner_discount_buy' and method 'OnClick'");
    target.iv_owner_discount_buy = Utils.castView(view, R.id.iv_owner_discount_buy, "field 'iv_owner_discount_buy'", ImageView.class);
    view7f090173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_owner_id, "field 'iv_owner_id' and method 'OnClick'");
    target.iv_owner_id = Utils.castView(view, R.id.iv_owner_id, "field 'iv_owner_id'", ImageView.class);
    view7f090174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_owner_shop, "field 'iv_owner_shop' and method 'OnClick'");
    target.iv_owner_shop = Utils.castView(view, R.id.iv_owner_shop, "field 'iv_owner_shop'", ImageView.class);
    view7f090175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.owner_home_park_btn, "field 'owner_home_park_btn' and method 'OnClick'");
    target.owner_home_park_btn = Utils.castView(view, R.id.owner_home_park_btn, "field 'owner_home_park_btn'", LinearLayout.class);
    view7f0902d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These views are bound by type only, with no click listener.
    target.owner_home_store_txt_tv = Utils.findRequiredViewAsType(source, R.id.owner_home_store_txt_tv, "field 'owner_home_store_txt_tv'", TextView.class);
    target.owner_home_park_number = Utils.findRequiredViewAsType(source, R.id.owner_home_park_number, "field 'owner_home_park_number'", TextView.class);
    target.owner_home_noti_new_iv = Utils.findRequiredViewAsType(source, R.id.owner_home_noti_new_iv, "field 'owner_home_noti_new_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    OwnerHomeFragment target = this.target;
    // A second call to unbind fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_owner_faq = null;
    target.ll_owner_noti = null;
    target.iv_owner_webdiscount = null;
    target.iv_owner_discount_buy = null;
    target.iv_owner_id = null;
    target.iv_owner_shop = null;
    target.owner_home_park_btn = null;
    target.owner_home_store_txt_tv = null;
    target.owner_home_park_number = null;
    target.owner_home_noti_new_iv = null;

    // Listeners are removed through the stored views because the target's fields were already
    // nulled above.
    view7f090217.setOnClickListener(null);
    view7f090217 = null;
    view7f09021d.setOnClickListener(null);
    view7f09021d = null;
    view7f090176.setOnClickListener(null);
    view7f090176 = null;
    view7f090173.setOnClickListener(null);
    view7f090173 = null;
    view7f090174.setOnClickListener(null);
    view7f090174 = null;
    view7f090175.setOnClickListener(null);
    view7f090175 = null;
    view7f0902d1.setOnClickListener(null);
    view7f0902d1 = null;
  }
}
