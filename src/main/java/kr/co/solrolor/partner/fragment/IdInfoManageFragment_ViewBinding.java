/*
 * Assigns the seven views IdInfoManageFragment uses from a given root view and clears them again
 * on unbind; no listeners are attached here, since the fragment sets its own click handlers.
 */
package kr.co.solrolor.partner.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class IdInfoManageFragment_ViewBinding implements Unbinder {
  private IdInfoManageFragment target;

  /**
   * Each lookup throws if the id is missing or the view is not the stated type, so all seven ids
   * must exist in the inflated layout.
   */
  public IdInfoManageFragment_ViewBinding(IdInfoManageFragment target, View source) {
    this.target = target;

    target.iim_pw_ch_btn = Utils.findRequiredViewAsType(source, R.id.iim_pw_ch_btn, "field 'iim_pw_ch_btn'", TextView.class);
    target.iim_info_edit_btn = Utils.findRequiredViewAsType(source, R.id.iim_info_edit_btn, "field 'iim_info_edit_btn'", TextView.class);
    target.iim_card_info_btn = Utils.findRequiredViewAsType(source, R.id.iim_card_info_btn, "field 'iim_card_info_btn'", LinearLayout.class);
    target.iim_ceoname = Utils.findRequiredViewAsType(source, R.id.iim_ceoname, "field 'iim_ceoname'", TextView.class);
    target.iim_email = Utils.findRequiredViewAsType(source, R.id.iim_email, "field 'iim_email'", TextView.class);
    target.card_count_tv = Utils.findRequiredViewAsType(source, R.id.card_count_tv, "field 'card_count_tv'", TextView.class);
    target.iv_withdrawal = Utils.findRequiredViewAsType(source, R.id.iv_withdrawal, "field 'iv_withdrawal'", TextView.class);
  }

  /**
   * Nulls the seven fragment fields; a second call finds target null and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    IdInfoManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iim_pw_ch_btn = null;
    target.iim_info_edit_btn = null;
    target.iim_card_info_btn = null;
    target.iim_ceoname = null;
    target.iim_email = null;
    target.card_count_tv = null;
    target.iv_withdrawal = null;
  }
}
