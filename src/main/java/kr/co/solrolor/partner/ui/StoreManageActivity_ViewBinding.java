/*
 * Binds StoreManageActivity's single ListView field and clears it again on unbind. Without a root
 * view, the window's decor view is used, so the layout must already be set.
 */
package kr.co.solrolor.partner.ui;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class StoreManageActivity_ViewBinding implements Unbinder {
  private StoreManageActivity target;

  public StoreManageActivity_ViewBinding(StoreManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreManageActivity_ViewBinding(StoreManageActivity target, View source) {
    this.target = target;

    // Throws if store_manage_lv is missing from the layout or is not a ListView.
    target.store_manage_lv = Utils.findRequiredViewAsType(source, R.id.store_manage_lv, "field 'store_manage_lv'", ListView.class);
  }

  @Override
  public void unbind() {
    StoreManageActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.store_manage_lv = null;
  }
}
