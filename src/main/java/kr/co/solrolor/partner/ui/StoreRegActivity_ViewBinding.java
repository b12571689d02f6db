/*
 * Binds StoreRegActivity's sr_lv ListView to the layout and releases it on unbind. The
 * one-argument form searches the window's decor view, and a missing or mistyped view throws during
 * binding.
 */
package kr.co.solrolor.partner.ui;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class StoreRegActivity_ViewBinding implements Unbinder {
  private StoreRegActivity target;

  public StoreRegActivity_ViewBinding(StoreRegActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreRegActivity_ViewBinding(StoreRegActivity target, View source) {
    this.target = target;

    target.sr_lv = Utils.findRequiredViewAsType(source, R.id.sr_lv, "field 'sr_lv'", ListView.class);
  }

  @Override
  public void unbind() {
    StoreRegActivity target = this.target;
    // Only the first unbind succeeds; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sr_lv = null;
  }
}
