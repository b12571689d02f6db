/*
 * Connects NotifyActivity's four @BindView fields to views in its layout and clears them again on
 * unbind.
 */
package kr.co.solrolor.partner.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class NotifyActivity_ViewBinding implements Unbinder {
  private NotifyActivity target;

  public NotifyActivity_ViewBinding(NotifyActivity target) {
    // With no explicit root, views are looked up under the window's decor view, so setContentView
    // must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public NotifyActivity_ViewBinding(NotifyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the requested class.
    target.noti_lv = Utils.findRequiredViewAsType(source, R.id.noti_lv, "field 'noti_lv'", ListView.class);
    target.noti_back_ll = Utils.findRequiredViewAsType(source, R.id.noti_back_ll, "field 'noti_back_ll'", LinearLayout.class);
    target.noti_home_ll = Utils.findRequiredViewAsType(source, R.id.noti_home_ll, "field 'noti_home_ll'", LinearLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NotifyActivity target = this.target;
    // A second unbind call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noti_lv = null;
    target.noti_back_ll = null;
    target.noti_home_ll = null;
    target.ll_empty = null;
  }
}
