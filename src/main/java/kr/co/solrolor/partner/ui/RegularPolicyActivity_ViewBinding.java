/*
 * Connects RegularPolicyActivity's annotated fields to the views of its layout and routes clicks
 * on eight of those views to its single onClick. The constructor finds each view by id, casts it
 * to the field's type and, for clickable ones, keeps the view in a private field and attaches a
 * listener. unbind reverses this: it clears the activity's view fields and removes each stored
 * listener, and it may be called only once.
 */
package kr.co.solrolor.partner.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class RegularPolicyActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; set to null by the first unbind, which is how
   * a second call is detected.
   */
  private RegularPolicyActivity target;

  private View view7f0901d4;

  private View view7f090214;

  private View view7f090260;

  private View view7f090261;

  private View view7f09034b;

  private View view7f090323;

  private View view7f0901d5;

  private View view7f090270;

  /**
   * Uses the window's decor view as the search root, so every id in the content view is reachable;
   * this only works after setContentView has run.
   */
  public RegularPolicyActivity_ViewBinding(RegularPolicyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegularPolicyActivity_ViewBinding(final RegularPolicyActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and method and becomes part of the exception message when
    // the id is missing from source.
    view = Utils.findRequiredView(source, R.id.ll_current_month, "field 'll_current_month' and method 'onClick'");
    target.ll_current_month = Utils.castView(view, R.id.ll_current_month, "field 'll_current_month'", LinearLayout.class);
    view7f0901d4 = view;
    // The debouncing listener ignores rapid repeat clicks and passes the clicked view to onClick,
    // which tells the eight views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_one_month, "field 'll_one_month' and method 'onClick'");
    target.ll_one_month = Utils.castView(view, R.id.ll_one_month, "field 'll_one_month'", LinearLayout.class);
    view7f090214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tag_no, "field 'll_tag_no' and method 'onClick'");
    target.ll_tag_no = Utils.castView(view, R.id.ll_tag_no, "field 'll_tag_no'", LinearLayout.class);
    view7f090260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tag_yes, "field 'll_tag_yes' and method 'onClick'");
    target.ll_tag_yes = Utils.castView(view, R.id.ll_tag_yes, "field 'll_tag_yes'", LinearLayout.class);
    view7f090261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one call and are not kept in a private
    // field.
    target.iv_current_check = Utils.findRequiredViewAsType(source, R.id.iv_current_check, "field 'iv_current_check'", ImageView.class);
    target.iv_one_check = Utils.findRequiredViewAsType(source, R.id.iv_one_check, "field 'iv_one_check'", ImageView.class);
    target.iv_tag_no = Utils.findRequiredViewAsType(source, R.id.iv_tag_no, "field 'iv_tag_no'", ImageView.class);
    target.iv_tag_yes = Utils.findRequiredViewAsType(source, R.id.iv_tag_yes, "field 'iv_tag_yes'", ImageView.class);
    target.et_regular_content = Utils.findRequiredViewAsType(source, R.id.et_regular_content, "field 'et_regular_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_regular_add, "field 'rl_regular_add' and method 'onClick'");
    target.rl_regular_add = Utils.castView(view, R.id.rl_regular_add, "field 'rl_regular_add'", RelativeLayout.class);
    view7f09034b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_regular_add = Utils.findRequiredViewAsType(source, R.id.iv_regular_add, "field 'iv_regular_add'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    view7f090323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_park_name = Utils.findRequiredViewAsType(source, R.id.tv_park_name, "field 'tv_park_name'", TextView.class);
    target.rl_type = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rl_type'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_daily, "field 'll_daily' and method 'onClick'");
    target.ll_daily = Utils.castView(view, R.id.ll_daily, "field 'll_daily'", LinearLayout.class);
    view7f0901d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_total, "field 'll_total' and method 'onClick'");
    target.ll_total = Utils.castView(view, R.id.ll_total, "field 'll_total'", LinearLayout.class);
    view7f090270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_daily = Utils.findRequiredViewAsType(source, R.id.iv_daily, "field 'iv_daily'", ImageView.class);
    target.iv_total = Utils.findRequiredViewAsType(source, R.id.iv_total, "field 'iv_total'", ImageView.class);
  }

  @Override
  public void unbind() {
    RegularPolicyActivity target = this.target;
    // A second call throws here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so this binding no longer holds the activity.
    this.target = null;

    // Nulling the fields drops the activity's references to the views it was bound to.
    target.ll_current_month = null;
    target.ll_one_month = null;
    target.ll_tag_no = null;
    target.ll_tag_yes = null;
    target.iv_current_check = null;
    target.iv_one_check = null;
    target.iv_tag_no = null;
    target.iv_tag_yes = null;
    target.et_regular_content = null;
    target.rl_regular_add = null;
    target.iv_regular_add = null;
    target.rl_back = null;
    target.tv_park_name = null;
    target.rl_type = null;
    target.ll_daily = null;
    target.ll_total = null;
    target.iv_daily = null;
    target.iv_total = null;

    // Each listener captures target, so removing it stops a view from keeping the activity
    // reachable or calling onClick after unbind.
    view7f0901d4.setOnClickListener(null);
    view7f0901d4 = null;
    view7f090214.setOnClickListener(null);
    view7f090214 = null;
    view7f090260.setOnClickListener(null);
    view7f090260 = null;
    view7f090261.setOnClickListener(null);
    view7f090261 = null;
    view7f09034b.setOnClickListener(null);
    view7f09034b = null;
    view7f090323.setOnClickListener(null);
    view7f090323 = null;
    view7f0901d5.setOnClickListener(null);
    view7f0901d5 = null;
    view7f090270.setOnClickListener(null);
    view7f090270 = null;
  }
}
