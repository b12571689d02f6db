/*
 * Binds HomeActivity's views and sends both top buttons to its activityClick method. The
 * source-view constructor finds each required view, stores it in the target's field, and for the
 * two buttons also keeps the view in this object. unbind uses those stored views to remove the
 * click listeners, nulls every bound field, and throws if it runs twice.
 */
package kr.co.solrolor.partner.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * Kept so unbind can detach the listener after the target's field has been nulled.
   */
  private View menuBtnView;

  private View settingBtnView;

  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing; castView then checks that the view is a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_menubtn, "field 'll_menubtn' and method 'activityClick'");
    target.ll_menubtn = Utils.castView(view, R.id.ll_menubtn, "field 'll_menubtn'", LinearLayout.class);
    menuBtnView = view;
    // DebouncingOnClickListener ignores further clicks that arrive right after one it has handled,
    // so quick repeated taps call activityClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on, so activityClick can tell the two buttons apart by their
        // ids.
        target.activityClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_settingbtn, "field 'll_settingbtn' and method 'activityClick'");
    target.ll_settingbtn = Utils.castView(view, R.id.ll_settingbtn, "field 'll_settingbtn'", LinearLayout.class);
    settingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.activityClick(clicked);
      }
    });
    // v_cover is kept as a plain View, so no type check is made.
    target.v_cover = Utils.findRequiredView(source, R.id.v_cover, "field 'v_cover'");
    target.ll_navi_home = Utils.findRequiredViewAsType(source, R.id.ll_navi_home, "field 'll_navi_home'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_menubtn = null;
    target.ll_settingbtn = null;
    target.v_cover = null;
    target.ll_navi_home = null;
    target.tv_title = null;
    target.iv_icon = null;

    // Detaching the listeners drops their hold on the target, because each listener captures it.
    menuBtnView.setOnClickListener(null);
    menuBtnView = null;
    settingBtnView.setOnClickListener(null);
    settingBtnView = null;
  }
}
