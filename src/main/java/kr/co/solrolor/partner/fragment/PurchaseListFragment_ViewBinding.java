/*
 * Binds PurchaseListFragment's empty-state layout to its ll_empty field and nulls that field on
 * unbind. A second unbind throws because target is already null.
 */
package kr.co.solrolor.partner.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class PurchaseListFragment_ViewBinding implements Unbinder {
  private PurchaseListFragment target;

  public PurchaseListFragment_ViewBinding(PurchaseListFragment target, View source) {
    this.target = target;

    // Throws at bind time if the layout has no ll_empty view or the view found is not a
    // LinearLayout.
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PurchaseListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_empty = null;
  }
}
