/*
 * Binds the purchase detail screen's list view and back image view to the activity's fields by
 * resource id, and clears them again on unbind. The one-argument constructor searches the window's
 * decor view, and unbind may run only once.
 */
package kr.co.solrolor.partner.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class PurchaseListDetailActivity_ViewBinding implements Unbinder {
  private PurchaseListDetailActivity target;

  public PurchaseListDetailActivity_ViewBinding(PurchaseListDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseListDetailActivity_ViewBinding(PurchaseListDetailActivity target, View source) {
    this.target = target;

    target.purchase_detail_lv = Utils.findRequiredViewAsType(source, R.id.purchase_detail_lv, "field 'purchase_detail_lv'", ListView.class);
    target.purchase_detail_back_iv = Utils.findRequiredViewAsType(source, R.id.purchase_detail_back_iv, "field 'purchase_detail_back_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    PurchaseListDetailActivity target = this.target;
    // Nulling target first makes any later unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.purchase_detail_lv = null;
    target.purchase_detail_back_iv = null;
  }
}
