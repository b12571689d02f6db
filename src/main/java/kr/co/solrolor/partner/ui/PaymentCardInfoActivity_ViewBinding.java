/*
 * Looks up every view that PaymentCardInfoActivity marks with @BindView under a root view and
 * stores each one in the matching package-visible field. unbind clears those fields again and can
 * run only once per instance.
 */
package kr.co.solrolor.partner.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class PaymentCardInfoActivity_ViewBinding implements Unbinder {
  private PaymentCardInfoActivity target;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run, as
   * onCreate does before ButterKnife.bind.
   */
  public PaymentCardInfoActivity_ViewBinding(PaymentCardInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentCardInfoActivity_ViewBinding(PaymentCardInfoActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class fails at once with the
    // quoted field name, instead of leaving the field null.
    target.rl_parent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rl_parent'", RelativeLayout.class);
    target.vp_card_list = Utils.findRequiredViewAsType(source, R.id.vp_card_list, "field 'vp_card_list'", ViewPager.class);
    target.iv_card_add = Utils.findRequiredViewAsType(source, R.id.iv_card_add, "field 'iv_card_add'", ImageView.class);
    target.ll_arrow = Utils.findRequiredViewAsType(source, R.id.ll_arrow, "field 'll_arrow'", LinearLayout.class);
    target.iv_arrow_pre = Utils.findRequiredViewAsType(source, R.id.iv_arrow_pre, "field 'iv_arrow_pre'", ImageView.class);
    target.iv_arrow_next = Utils.findRequiredViewAsType(source, R.id.iv_arrow_next, "field 'iv_arrow_next'", ImageView.class);
    target.tv_done = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tv_done'", TextView.class);
    target.tv_later = Utils.findRequiredViewAsType(source, R.id.tv_later, "field 'tv_later'", TextView.class);
    target.rl_sub_parent = Utils.findRequiredViewAsType(source, R.id.rl_sub_parent, "field 'rl_sub_parent'", RelativeLayout.class);
    target.payment_card_back_iv = Utils.findRequiredViewAsType(source, R.id.payment_card_back_iv, "field 'payment_card_back_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    PaymentCardInfoActivity target = this.target;
    // target is set to null after the first call, so a second unbind throws rather than running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to its views.
    target.rl_parent = null;
    target.vp_card_list = null;
    target.iv_card_add = null;
    target.ll_arrow = null;
    target.iv_arrow_pre = null;
    target.iv_arrow_next = null;
    target.tv_done = null;
    target.tv_later = null;
    target.rl_sub_parent = null;
    target.payment_card_back_iv = null;
  }
}
