/*
 * Connects ShopWebDCSettingActivity's annotated fields and onClick method to its layout views, and
 * releases them on unbind. Four views (rl_back, ll_web_dc_ok, ll_web_dc_no and tv_web_dc_ok) get a
 * debouncing listener that forwards to target.onClick and are kept in private fields for unbind.
 * tv_shop_name, the two image views and ll_menu_list are only assigned. Every lookup is a required
 * one, so a missing id fails while the binding is being constructed.
 */
package kr.co.solrolor.partner.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class ShopWebDCSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings are cleared.
   */
  private ShopWebDCSettingActivity target;

  private View rlBackView;

  private View llWebDcOkView;

  private View llWebDcNoView;

  private View tvWebDcOkView;

  public ShopWebDCSettingActivity_ViewBinding(ShopWebDCSettingActivity target) {
    // Searches the whole window from its decor view, which requires the content view to be set
    // beforehand.
    this(target, target.getWindow().getDecorView());
  }

  public ShopWebDCSettingActivity_ViewBinding(final ShopWebDCSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    // Both choice rows, like the back and confirm views, route to the single onClick, which has to
    // distinguish them by view id.
    view = Utils.findRequiredView(source, R.id.ll_web_dc_ok, "field 'll_web_dc_ok' and method 'onClick'");
    target.ll_web_dc_ok = Utils.castView(view, R.id.ll_web_dc_ok, "field 'll_web_dc_ok'", LinearLayout.class);
    llWebDcOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_web_dc_ok = Utils.findRequiredViewAsType(source, R.id.iv_web_dc_ok, "field 'iv_web_dc_ok'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_web_dc_no, "field 'll_web_dc_no' and method 'onClick'");
    target.ll_web_dc_no = Utils.castView(view, R.id.ll_web_dc_no, "field 'll_web_dc_no'", LinearLayout.class);
    llWebDcNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_web_dc_no = Utils.findRequiredViewAsType(source, R.id.iv_web_dc_no, "field 'iv_web_dc_no'", ImageView.class);
    // The menu container is bound as a plain LinearLayout with no listener; any rows inside it are
    // not wired here.
    target.ll_menu_list = Utils.findRequiredViewAsType(source, R.id.ll_menu_list, "field 'll_menu_list'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_web_dc_ok, "field 'tv_web_dc_ok' and method 'onClick'");
    target.tv_web_dc_ok = Utils.castView(view, R.id.tv_web_dc_ok, "field 'tv_web_dc_ok'", TextView.class);
    tvWebDcOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopWebDCSettingActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.tv_shop_name = null;
    target.ll_web_dc_ok = null;
    target.iv_web_dc_ok = null;
    target.ll_web_dc_no = null;
    target.iv_web_dc_no = null;
    target.ll_menu_list = null;
    target.tv_web_dc_ok = null;

    // The stored views are used because the target's fields are already null. Clearing the
    // listeners drops their references to the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llWebDcOkView.setOnClickListener(null);
    llWebDcOkView = null;
    llWebDcNoView.setOnClickListener(null);
    llWebDcNoView = null;
    tvWebDcOkView.setOnClickListener(null);
    tvWebDcOkView = null;
  }
}
