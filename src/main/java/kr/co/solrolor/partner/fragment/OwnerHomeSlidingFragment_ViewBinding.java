/*
 * Connects OwnerHomeSlidingFragment's annotated fields to views in its inflated layout and sends
 * clicks on six menu rows to the fragment's onClick. The constructor looks up each id in source
 * and casts it to the declared widget type. It keeps the clickable rows in private fields so
 * unbind can detach their listeners later. unbind clears the fragment's fields and those listeners
 * and may run only once; a second call throws IllegalStateException.
 */
package kr.co.solrolor.partner.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class OwnerHomeSlidingFragment_ViewBinding implements Unbinder {
  private OwnerHomeSlidingFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this row; each of the six View fields
   * pairs with one menu row.
   */
  private View view7f0903d3;

  private View view7f0903ce;

  private View view7f0903d0;

  private View view7f0903d2;

  private View view7f0903cf;

  private View view7f0903d1;

  /**
   * findRequiredView and findRequiredViewAsType throw IllegalStateException naming the field when
   * an id is missing from source or has the wrong type. A layout without any of these views
   * therefore fails at bind time rather than later.
   */
  public OwnerHomeSlidingFragment_ViewBinding(OwnerHomeSlidingFragment target, View source) {
    this.target = target;

    target.ll_owner_my_park = Utils.findRequiredViewAsType(source, R.id.ll_owner_my_park, "field 'll_owner_my_park'", LinearLayout.class);
    target.ll_owner_sliding_top = Utils.findRequiredViewAsType(source, R.id.ll_owner_sliding_top, "field 'll_owner_sliding_top'", LinearLayout.class);
    // Declared as a plain View in the fragment, so it is fetched without a type cast.
    target.v_owner_drop_down = Utils.findRequiredView(source, R.id.v_owner_drop_down, "field 'v_owner_drop_down'");
    target.sc_owner_sliding_menu = Utils.findRequiredViewAsType(source, R.id.sc_owner_sliding_menu, "field 'sc_owner_sliding_menu'", ScrollView.class);
    target.rl_owner_parent = Utils.findRequiredViewAsType(source, R.id.rl_owner_parent, "field 'rl_owner_parent'", RelativeLayout.class);
    // One local is reused for each clickable row: it is fetched, cast into the fragment field,
    // stored for unbind, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.sliding_web_dis_ll, "field 'sliding_web_dis_ll' and method 'onClick'");
    target.sliding_web_dis_ll = Utils.castView(view, R.id.sliding_web_dis_ll, "field 'sliding_web_dis_ll'", LinearLayout.class);
    view7f0903d3 = view;
    // DebouncingOnClickListener ignores clicks from any such listener until a re-enable posted to
    // the main thread has run, so clicks dispatched in the same pass reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sliding_coupon_payment_ll, "field 'sliding_coupon_payment_ll' and method 'onClick'");
    target.sliding_coupon_payment_ll = Utils.castView(view, R.id.sliding_coupon_payment_ll, "field 'sliding_coupon_payment_ll'", LinearLayout.class);
    view7f0903ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sliding_id_manage_ll, "field 'sliding_id_manage_ll' and method 'onClick'");
    target.sliding_id_manage_ll = Utils.castView(view, R.id.sliding_id_manage_ll, "field 'sliding_id_manage_ll'", LinearLayout.class);
    view7f0903d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sliding_store_manage_ll, "field 'sliding_store_manage_ll' and method 'onClick'");
    target.sliding_store_manage_ll = Utils.castView(view, R.id.sliding_store_manage_ll, "field 'sliding_store_manage_ll'", LinearLayout.class);
    view7f0903d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sliding_faq_ll, "field 'sliding_faq_ll' and method 'onClick'");
    target.sliding_faq_ll = Utils.castView(view, R.id.sliding_faq_ll, "field 'sliding_faq_ll'", LinearLayout.class);
    view7f0903cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sliding_noti_ll, "field 'sliding_noti_ll' and method 'onClick'");
    target.sliding_noti_ll = Utils.castView(view, R.id.sliding_noti_ll, "field 'sliding_noti_ll'", LinearLayout.class);
    view7f0903d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The logout and call views are bound without listeners; the fragment attaches their click
    // handlers itself in onCreateView.
    target.slide_logout_iv = Utils.findRequiredViewAsType(source, R.id.slide_logout_iv, "field 'slide_logout_iv'", ImageView.class);
    target.center_call_ll = Utils.findRequiredViewAsType(source, R.id.center_call_ll, "field 'center_call_ll'", LinearLayout.class);
    target.slide_store_name_tv = Utils.findRequiredViewAsType(source, R.id.slide_store_name_tv, "field 'slide_store_name_tv'", TextView.class);
    target.slide_call_tv = Utils.findRequiredViewAsType(source, R.id.slide_call_tv, "field 'slide_call_tv'", TextView.class);
  }

  /**
   * this.target is cleared before anything else, so a repeated call fails the null check instead
   * of clearing twice.
   */
  @Override
  public void unbind() {
    OwnerHomeSlidingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_owner_my_park = null;
    target.ll_owner_sliding_top = null;
    target.v_owner_drop_down = null;
    target.sc_owner_sliding_menu = null;
    target.rl_owner_parent = null;
    target.sliding_web_dis_ll = null;
    target.sliding_coupon_payment_ll = null;
    target.sliding_id_manage_ll = null;
    target.sliding_store_manage_ll = null;
    target.sliding_faq_ll = null;
    target.sliding_noti_ll = null;
    target.slide_logout_iv = null;
    target.center_call_ll = null;
    target.slide_store_name_tv = null;
    target.slide_call_tv = null;

    // Removing the listeners drops the anonymous listener objects that capture target, so these
    // views no longer keep the fragment reachable.
    view7f0903d3.setOnClickListener(null);
    view7f0903d3 = null;
    view7f0903ce.setOnClickListener(null);
    view7f0903ce = null;
    view7f0903d0.setOnClickListener(null);
    view7f0903d0 = null;
    view7f0903d2.setOnClickListener(null);
    view7f0903d2 = null;
    view7f0903cf.setOnClickListener(null);
    view7f0903cf = null;
    view7f0903d1.setOnClickListener(null);
    view7f0903d1 = null;
  }
}
