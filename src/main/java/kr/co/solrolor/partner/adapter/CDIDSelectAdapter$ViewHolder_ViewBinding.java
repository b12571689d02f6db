/*
 * Fills and clears the five view fields of a CDIDSelectAdapter.ViewHolder. The constructor looks
 * each one up by resource id under the row's root view and casts it to its class, and unbind sets
 * them back to null. The target is dropped on unbind, so a second unbind call throws
 * IllegalStateException.
 */
package kr.co.solrolor.partner.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class CDIDSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CDIDSelectAdapter.ViewHolder target;

  public CDIDSelectAdapter$ViewHolder_ViewBinding(CDIDSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // class, quoting the field name, so a row layout that lacks any of these ids fails here.
    target.cddi_tv = Utils.findRequiredViewAsType(source, R.id.cddi_tv, "field 'cddi_tv'", TextView.class);
    target.cddi_num_tv = Utils.findRequiredViewAsType(source, R.id.cddi_num_tv, "field 'cddi_num_tv'", TextView.class);
    target.cddi_ll = Utils.findRequiredViewAsType(source, R.id.cddi_ll, "field 'cddi_ll'", LinearLayout.class);
    target.tv_remain_cnt = Utils.findRequiredViewAsType(source, R.id.tv_remain_cnt, "field 'tv_remain_cnt'", TextView.class);
    target.tv_mesure = Utils.findRequiredViewAsType(source, R.id.tv_mesure, "field 'tv_mesure'", TextView.class);
  }

  @Override
  public void unbind() {
    CDIDSelectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cddi_tv = null;
    target.cddi_num_tv = null;
    target.cddi_ll = null;
    target.tv_remain_cnt = null;
    target.tv_mesure = null;
  }
}
