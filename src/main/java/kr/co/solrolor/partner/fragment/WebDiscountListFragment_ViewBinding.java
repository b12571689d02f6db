/*
 * Sets WebDiscountListFragment's lv_discount_list from the source view and fails if the id is
 * missing or is not a ListView. unbind clears that field, and calling it a second time throws.
 */
package kr.co.solrolor.partner.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class WebDiscountListFragment_ViewBinding implements Unbinder {
  private WebDiscountListFragment target;

  public WebDiscountListFragment_ViewBinding(WebDiscountListFragment target, View source) {
    this.target = target;

    target.lv_discount_list = Utils.findRequiredViewAsType(source, R.id.lv_discount_list, "field 'lv_discount_list'", ListView.class);
  }

  @Override
  public void unbind() {
    WebDiscountListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind call throw.
    this.target = null;

    target.lv_discount_list = null;
  }
}
