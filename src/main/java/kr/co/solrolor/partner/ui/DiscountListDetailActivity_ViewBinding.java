/*
 * Assigns the seven view fields of DiscountListDetailActivity from the layout and clears them
 * again on unbind. Each lookup is required, so a missing id or a view of the wrong type fails at
 * bind time rather than leaving a null field.
 */
package kr.co.solrolor.partner.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class DiscountListDetailActivity_ViewBinding implements Unbinder {
  private DiscountListDetailActivity target;

  public DiscountListDetailActivity_ViewBinding(DiscountListDetailActivity target) {
    // With no root given, lookups start from the window's decor view, which covers the whole
    // content layout set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public DiscountListDetailActivity_ViewBinding(DiscountListDetailActivity target, View source) {
    this.target = target;

    target.lv_discount_detail_list = Utils.findRequiredViewAsType(source, R.id.lv_discount_detail_list, "field 'lv_discount_detail_list'", ListView.class);
    target.dld_back_iv = Utils.findRequiredViewAsType(source, R.id.dld_back_iv, "field 'dld_back_iv'", ImageView.class);
    target.wdl_daytotalcount_tv = Utils.findRequiredViewAsType(source, R.id.wdl_daytotalcount_tv, "field 'wdl_daytotalcount_tv'", TextView.class);
    target.wdl_daytotalprice_tv = Utils.findRequiredViewAsType(source, R.id.wdl_daytotalprice_tv, "field 'wdl_daytotalprice_tv'", TextView.class);
    target.wddl_pre_btn_iv = Utils.findRequiredViewAsType(source, R.id.wddl_pre_btn_iv, "field 'wddl_pre_btn_iv'", ImageView.class);
    target.wddl_next_btn_iv = Utils.findRequiredViewAsType(source, R.id.wddl_next_btn_iv, "field 'wddl_next_btn_iv'", ImageView.class);
    target.wddl_cal_tv = Utils.findRequiredViewAsType(source, R.id.wddl_cal_tv, "field 'wddl_cal_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    DiscountListDetailActivity target = this.target;
    // Only one unbind is allowed; target is nulled below, so a second call throws instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_discount_detail_list = null;
    target.dld_back_iv = null;
    target.wdl_daytotalcount_tv = null;
    target.wdl_daytotalprice_tv = null;
    target.wddl_pre_btn_iv = null;
    target.wddl_next_btn_iv = null;
    target.wddl_cal_tv = null;
  }
}
