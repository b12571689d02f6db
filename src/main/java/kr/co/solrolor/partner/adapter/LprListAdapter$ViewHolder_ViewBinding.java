/*
 * Fills the four fields of an LprListAdapter.ViewHolder (row container, check image, name text and
 * separator dot) from the inflated row by id, and clears them in unbind. No listeners are attached
 * here, because the adapter sets the row's click listener itself on each bind.
 */
package kr.co.solrolor.partner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class LprListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LprListAdapter.ViewHolder target;

  public LprListAdapter$ViewHolder_ViewBinding(LprListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ll_lpr_item = Utils.findRequiredViewAsType(source, R.id.ll_lpr_item, "field 'll_lpr_item'", LinearLayout.class);
    target.iv_lpr_check = Utils.findRequiredViewAsType(source, R.id.iv_lpr_check, "field 'iv_lpr_check'", ImageView.class);
    target.tv_lpr_name = Utils.findRequiredViewAsType(source, R.id.tv_lpr_name, "field 'tv_lpr_name'", TextView.class);
    target.iv_dot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'iv_dot'", ImageView.class);
  }

  @Override
  public void unbind() {
    LprListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_lpr_item = null;
    target.iv_lpr_check = null;
    target.tv_lpr_name = null;
    target.iv_dot = null;
  }
}
