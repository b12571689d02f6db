/*
 * Binds ShopManageFragment's three view fields from a root view and sends taps on ll_shop_add to
 * activityClick through a debouncing listener; unbind clears the fields and removes that listener.
 */
package kr.co.solrolor.partner.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class ShopManageFragment_ViewBinding implements Unbinder {
  private ShopManageFragment target;

  /**
   * Holds the ll_shop_add view so unbind can detach its click listener after the target fields are
   * cleared.
   */
  private View view2131296833;

  public ShopManageFragment_ViewBinding(final ShopManageFragment target, View source) {
    this.target = target;

    View view;
    target.lv_shop_list = Utils.findRequiredViewAsType(source, R.id.lv_shop_list, "field 'lv_shop_list'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ll_shop_add, "field 'll_shop_add' and method 'activityClick'");
    target.ll_shop_add = Utils.castView(view, R.id.ll_shop_add, "field 'll_shop_add'", LinearLayout.class);
    view2131296833 = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled, so a quick double tap does not call activityClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityClick(p0);
      }
    });
    target.tv_park_name = Utils.findRequiredViewAsType(source, R.id.tv_park_name, "field 'tv_park_name'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopManageFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_shop_list = null;
    target.ll_shop_add = null;
    target.tv_park_name = null;

    // Removing the listener stops the view from keeping a reference to the fragment through the
    // anonymous class.
    view2131296833.setOnClickListener(null);
    view2131296833 = null;
  }
}
