/*
 * Fills DiscountListActivity's three bound fields (the list view, the back icon and the
 * empty-state layout) by id from a root view, which defaults to the window's decor view, and
 * clears them again in unbind.
 */
package kr.co.solrolor.partner.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class DiscountListActivity_ViewBinding implements Unbinder {
  private DiscountListActivity target;

  public DiscountListActivity_ViewBinding(DiscountListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DiscountListActivity_ViewBinding(DiscountListActivity target, View source) {
    this.target = target;

    target.web_discount_list_lv = Utils.findRequiredViewAsType(source, R.id.web_discount_list_lv, "field 'web_discount_list_lv'", ListView.class);
    target.dl_back_iv = Utils.findRequiredViewAsType(source, R.id.dl_back_iv, "field 'dl_back_iv'", ImageView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DiscountListActivity target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call; the fields are
    // nulled only after this check passes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_discount_list_lv = null;
    target.dl_back_iv = null;
    target.ll_empty = null;
  }
}
