/*
 * Connects each @BindView field of MemberInfoEditActivity to its view, found by id under a source
 * view, and clears those fields again on unbind.
 */
package kr.co.solrolor.partner.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class MemberInfoEditActivity_ViewBinding implements Unbinder {
  private MemberInfoEditActivity target;

  /**
   * Uses the window's decor view as the root, so the ids are searched across the whole activity
   * layout; this must happen after setContentView, as it does in onCreate.
   */
  public MemberInfoEditActivity_ViewBinding(MemberInfoEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberInfoEditActivity_ViewBinding(MemberInfoEditActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.mie_phone_number_et = Utils.findRequiredViewAsType(source, R.id.mie_phone_number_et, "field 'mie_phone_number_et'", EditText.class);
    target.mie_name_et = Utils.findRequiredViewAsType(source, R.id.mie_name_et, "field 'mie_name_et'", EditText.class);
    target.mie_visible_layout_ll = Utils.findRequiredViewAsType(source, R.id.mie_visible_layout_ll, "field 'mie_visible_layout_ll'", LinearLayout.class);
    target.rl_ok = Utils.findRequiredViewAsType(source, R.id.rl_ok, "field 'rl_ok'", RelativeLayout.class);
    target.mie_ok_btn_rl = Utils.findRequiredViewAsType(source, R.id.mie_ok_btn_rl, "field 'mie_ok_btn_rl'", RelativeLayout.class);
    target.ll_member_info_edit_back = Utils.findRequiredViewAsType(source, R.id.ll_member_info_edit_back, "field 'll_member_info_edit_back'", LinearLayout.class);
    target.mie_code_et = Utils.findRequiredViewAsType(source, R.id.mie_code_et, "field 'mie_code_et'", EditText.class);
    target.mie_ok_btn_iv = Utils.findRequiredViewAsType(source, R.id.mie_ok_btn_iv, "field 'mie_ok_btn_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    MemberInfoEditActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After the views are nulled here, any later use of these fields in the activity sees null.
    target.mie_phone_number_et = null;
    target.mie_name_et = null;
    target.mie_visible_layout_ll = null;
    target.rl_ok = null;
    target.mie_ok_btn_rl = null;
    target.ll_member_info_edit_back = null;
    target.mie_code_et = null;
    target.mie_ok_btn_iv = null;
  }
}
