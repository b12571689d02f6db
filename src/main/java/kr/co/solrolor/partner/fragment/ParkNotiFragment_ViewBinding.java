/*
 * Binds ParkNotiFragment's noti_lv and ll_empty to views under the given root, and unbind() clears
 * both fields once, throwing IllegalStateException if called again.
 */
package kr.co.solrolor.partner.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class ParkNotiFragment_ViewBinding implements Unbinder {
  private ParkNotiFragment target;

  public ParkNotiFragment_ViewBinding(ParkNotiFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the source lacks the id or holds a view of
    // another class.
    target.noti_lv = Utils.findRequiredViewAsType(source, R.id.noti_lv, "field 'noti_lv'", ListView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ParkNotiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noti_lv = null;
    target.ll_empty = null;
  }
}
