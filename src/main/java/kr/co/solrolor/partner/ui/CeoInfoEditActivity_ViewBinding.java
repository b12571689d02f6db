/*
 * Assigns the eight views that CeoInfoEditActivity uses, found under the given root or under the
 * window's decor view when only the activity is passed. No listeners are attached here; the
 * activity wires its own in onCreate after binding. unbind nulls the same eight fields and throws
 * if the binding was already cleared.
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

public class CeoInfoEditActivity_ViewBinding implements Unbinder {
  private CeoInfoEditActivity target;

  public CeoInfoEditActivity_ViewBinding(CeoInfoEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CeoInfoEditActivity_ViewBinding(CeoInfoEditActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so after bind the
    // activity's onCreate never sees a null or mistyped field.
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
    CeoInfoEditActivity target = this.target;
    // Clearing target first makes any further unbind call fail at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
