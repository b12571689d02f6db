/*
 * Binds the store-information form's views to fields of StoreInfoRegActivity and later clears
 * them. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any given root. Every id is looked up with findRequiredViewAsType,
 * which throws if the view is missing or has another class. unbind nulls the same fields again and
 * can run only once per binding object.
 */
package kr.co.solrolor.partner.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.widget.SIERadiusImageView;

public class StoreInfoRegActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private StoreInfoRegActivity target;

  public StoreInfoRegActivity_ViewBinding(StoreInfoRegActivity target) {
    // Uses the whole window as the search root, so this constructor only works once setContentView
    // has put the layout in place.
    this(target, target.getWindow().getDecorView());
  }

  public StoreInfoRegActivity_ViewBinding(StoreInfoRegActivity target, View source) {
    this.target = target;

    // Each lookup both finds the view and casts it, so a layout change that renames an id or swaps
    // a widget type fails right here, not later in the activity.
    target.sieradius_iv = Utils.findRequiredViewAsType(source, R.id.sieradius_iv, "field 'sieradius_iv'", SIERadiusImageView.class);
    target.sieradius1_iv = Utils.findRequiredViewAsType(source, R.id.sieradius1_iv, "field 'sieradius1_iv'", SIERadiusImageView.class);
    target.sieradius2_iv = Utils.findRequiredViewAsType(source, R.id.sieradius2_iv, "field 'sieradius2_iv'", SIERadiusImageView.class);
    target.sieradius3_iv = Utils.findRequiredViewAsType(source, R.id.sieradius3_iv, "field 'sieradius3_iv'", SIERadiusImageView.class);
    target.sieradius4_iv = Utils.findRequiredViewAsType(source, R.id.sieradius4_iv, "field 'sieradius4_iv'", SIERadiusImageView.class);
    target.store_edit_reg_save = Utils.findRequiredViewAsType(source, R.id.store_edit_reg_save, "field 'store_edit_reg_save'", LinearLayout.class);
    target.store_edit_img_iv = Utils.findRequiredViewAsType(source, R.id.store_edit_img_iv, "field 'store_edit_img_iv'", ImageView.class);
    target.store_edit_img1_iv = Utils.findRequiredViewAsType(source, R.id.store_edit_img1_iv, "field 'store_edit_img1_iv'", ImageView.class);
    target.store_edit_img2_iv = Utils.findRequiredViewAsType(source, R.id.store_edit_img2_iv, "field 'store_edit_img2_iv'", ImageView.class);
    target.store_edit_img3_iv = Utils.findRequiredViewAsType(source, R.id.store_edit_img3_iv, "field 'store_edit_img3_iv'", ImageView.class);
    target.store_edit_img4_iv = Utils.findRequiredViewAsType(source, R.id.store_edit_img4_iv, "field 'store_edit_img4_iv'", ImageView.class);
    target.sir_store_name_et = Utils.findRequiredViewAsType(source, R.id.sir_store_name_et, "field 'sir_store_name_et'", EditText.class);
    target.sir_ceo_name_et = Utils.findRequiredViewAsType(source, R.id.sir_ceo_name_et, "field 'sir_ceo_name_et'", EditText.class);
    target.sir_ceo_phone_et = Utils.findRequiredViewAsType(source, R.id.sir_ceo_phone_et, "field 'sir_ceo_phone_et'", EditText.class);
    // The first two address fields are read-only TextViews, while sir_addr2 below is an editable
    // EditText.
    target.sir_addr1 = Utils.findRequiredViewAsType(source, R.id.sir_addr1, "field 'sir_addr1'", TextView.class);
    target.sir_addr1_1 = Utils.findRequiredViewAsType(source, R.id.sir_addr1_1, "field 'sir_addr1_1'", TextView.class);
    target.sir_addr2 = Utils.findRequiredViewAsType(source, R.id.sir_addr2, "field 'sir_addr2'", EditText.class);
    target.rl_store_cancel = Utils.findRequiredViewAsType(source, R.id.rl_store_cancel, "field 'rl_store_cancel'", RelativeLayout.class);
    target.sir_ceo_sub_phone_et = Utils.findRequiredViewAsType(source, R.id.sir_ceo_sub_phone_et, "field 'sir_ceo_sub_phone_et'", EditText.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local and this.target is cleared before any field is touched, so
    // a second call hits the IllegalStateException instead of nulling fields twice.
    StoreInfoRegActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the activity drop its references to the destroyed layout; a
    // field bound above but left out here would keep its view reachable.
    target.sieradius_iv = null;
    target.sieradius1_iv = null;
    target.sieradius2_iv = null;
    target.sieradius3_iv = null;
    target.sieradius4_iv = null;
    target.store_edit_reg_save = null;
    target.store_edit_img_iv = null;
    target.store_edit_img1_iv = null;
    target.store_edit_img2_iv = null;
    target.store_edit_img3_iv = null;
    target.store_edit_img4_iv = null;
    target.sir_store_name_et = null;
    target.sir_ceo_name_et = null;
    target.sir_ceo_phone_et = null;
    target.sir_addr1 = null;
    target.sir_addr1_1 = null;
    target.sir_addr2 = null;
    target.rl_store_cancel = null;
    target.sir_ceo_sub_phone_et = null;
  }
}
