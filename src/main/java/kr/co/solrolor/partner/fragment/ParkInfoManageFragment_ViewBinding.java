/*
 * Binds the park-info fragment's fields to views found under a given root view, and sends clicks
 * on three of those views to the fragment's single onClick(View) handler. The constructor finds
 * each view by id, checks it against the field's declared type, and writes it straight into the
 * fragment's fields. The three clickable views are also kept in this object's own fields, so their
 * listeners can still be removed once the fragment fields are gone. unbind() is meant to run once,
 * after the constructor: it nulls every fragment field and detaches those listeners, and a second
 * call throws.
 */
package kr.co.solrolor.partner.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class ParkInfoManageFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value here means the bindings have already been
   * cleared.
   */
  private ParkInfoManageFragment target;

  /**
   * Keeps the view bound to tv_info_edit so unbind can remove its click listener after the
   * fragment's own field has been nulled.
   */
  private View view7f0904c8;

  /**
   * Keeps the view bound to ll_img_pre for the same listener removal in unbind.
   */
  private View view7f0901fb;

  /**
   * Keeps the view bound to ll_img_next for the same listener removal in unbind.
   */
  private View view7f0901fa;

  /**
   * Every lookup here is required. A missing id, or a view of a different class, throws
   * IllegalStateException with the quoted description in its message, so the source layout must
   * contain every id bound below.
   */
  public ParkInfoManageFragment_ViewBinding(final ParkInfoManageFragment target, View source) {
    this.target = target;

    View view;
    // The view is found first and cast afterwards, rather than with findRequiredViewAsType,
    // because the raw View is also needed for the listener and for view7f0904c8.
    view = Utils.findRequiredView(source, R.id.tv_info_edit, "field 'tv_info_edit' and method 'onClick'");
    target.tv_info_edit = Utils.castView(view, R.id.tv_info_edit, "field 'tv_info_edit'", TextView.class);
    view7f0904c8 = view;
    // The debouncing listener filters rapid repeat clicks before it forwards to doClick, which
    // calls target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same target.onClick, so the fragment has to tell the source
        // apart from the View argument, for example by its id.
        target.onClick(p0);
      }
    });
    target.tv_park_name = Utils.findRequiredViewAsType(source, R.id.tv_park_name, "field 'tv_park_name'", TextView.class);
    target.tv_park_addr = Utils.findRequiredViewAsType(source, R.id.tv_park_addr, "field 'tv_park_addr'", TextView.class);
    target.tv_park_tel = Utils.findRequiredViewAsType(source, R.id.tv_park_tel, "field 'tv_park_tel'", TextView.class);
    target.tv_park_size = Utils.findRequiredViewAsType(source, R.id.tv_park_size, "field 'tv_park_size'", TextView.class);
    target.tv_parking_size = Utils.findRequiredViewAsType(source, R.id.tv_parking_size, "field 'tv_parking_size'", TextView.class);
    target.iv_ajpass = Utils.findRequiredViewAsType(source, R.id.iv_ajpass, "field 'iv_ajpass'", ImageView.class);
    target.tv_ajpass = Utils.findRequiredViewAsType(source, R.id.tv_ajpass, "field 'tv_ajpass'", TextView.class);
    target.iv_suv = Utils.findRequiredViewAsType(source, R.id.iv_suv, "field 'iv_suv'", ImageView.class);
    target.tv_suv = Utils.findRequiredViewAsType(source, R.id.tv_suv, "field 'tv_suv'", TextView.class);
    target.iv_handicap = Utils.findRequiredViewAsType(source, R.id.iv_handicap, "field 'iv_handicap'", ImageView.class);
    target.tv_handicap = Utils.findRequiredViewAsType(source, R.id.tv_handicap, "field 'tv_handicap'", TextView.class);
    target.iv_female = Utils.findRequiredViewAsType(source, R.id.iv_female, "field 'iv_female'", ImageView.class);
    target.tv_female = Utils.findRequiredViewAsType(source, R.id.tv_female, "field 'tv_female'", TextView.class);
    target.iv_mechanic = Utils.findRequiredViewAsType(source, R.id.iv_mechanic, "field 'iv_mechanic'", ImageView.class);
    target.tv_mechanic = Utils.findRequiredViewAsType(source, R.id.tv_mechanic, "field 'tv_mechanic'", TextView.class);
    target.iv_ground = Utils.findRequiredViewAsType(source, R.id.iv_ground, "field 'iv_ground'", ImageView.class);
    target.tv_ground = Utils.findRequiredViewAsType(source, R.id.tv_ground, "field 'tv_ground'", TextView.class);
    target.iv_tower = Utils.findRequiredViewAsType(source, R.id.iv_tower, "field 'iv_tower'", ImageView.class);
    target.tv_tower = Utils.findRequiredViewAsType(source, R.id.tv_tower, "field 'tv_tower'", TextView.class);
    target.iv_under = Utils.findRequiredViewAsType(source, R.id.iv_under, "field 'iv_under'", ImageView.class);
    target.tv_under = Utils.findRequiredViewAsType(source, R.id.tv_under, "field 'tv_under'", TextView.class);
    target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
    target.tv_onetime_price = Utils.findRequiredViewAsType(source, R.id.tv_onetime_price, "field 'tv_onetime_price'", TextView.class);
    target.tv_daily_price = Utils.findRequiredViewAsType(source, R.id.tv_daily_price, "field 'tv_daily_price'", TextView.class);
    target.tv_monthly_price = Utils.findRequiredViewAsType(source, R.id.tv_monthly_price, "field 'tv_monthly_price'", TextView.class);
    target.tv_daily_time = Utils.findRequiredViewAsType(source, R.id.tv_daily_time, "field 'tv_daily_time'", TextView.class);
    target.tv_sat_time = Utils.findRequiredViewAsType(source, R.id.tv_sat_time, "field 'tv_sat_time'", TextView.class);
    target.tv_holi_time = Utils.findRequiredViewAsType(source, R.id.tv_holi_time, "field 'tv_holi_time'", TextView.class);
    target.tv_garage_state = Utils.findRequiredViewAsType(source, R.id.tv_garage_state, "field 'tv_garage_state'", TextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    // vp_img is bound only as a field. The clicks on ll_img_pre and ll_img_next further down go to
    // onClick, not to the pager.
    target.vp_img = Utils.findRequiredViewAsType(source, R.id.vp_img, "field 'vp_img'", ViewPager.class);
    target.tv_park_img_title = Utils.findRequiredViewAsType(source, R.id.tv_park_img_title, "field 'tv_park_img_title'", TextView.class);
    // Same pattern as tv_info_edit: find, cast, keep the view, attach a debounced listener that
    // calls target.onClick.
    view = Utils.findRequiredView(source, R.id.ll_img_pre, "field 'll_img_pre' and method 'onClick'");
    target.ll_img_pre = Utils.castView(view, R.id.ll_img_pre, "field 'll_img_pre'", LinearLayout.class);
    view7f0901fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_img_next, "field 'll_img_next' and method 'onClick'");
    target.ll_img_next = Utils.castView(view, R.id.ll_img_next, "field 'll_img_next'", LinearLayout.class);
    view7f0901fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining fields, including iv_next and iv_pre, get no listener; in this class only the
    // ll_img_pre and ll_img_next containers receive clicks.
    target.tv_holi_info = Utils.findRequiredViewAsType(source, R.id.tv_holi_info, "field 'tv_holi_info'", TextView.class);
    target.tv_free_open = Utils.findRequiredViewAsType(source, R.id.tv_free_open, "field 'tv_free_open'", TextView.class);
    target.ll_etc_list = Utils.findRequiredViewAsType(source, R.id.ll_etc_list, "field 'll_etc_list'", LinearLayout.class);
    target.ll_etc_price_list = Utils.findRequiredViewAsType(source, R.id.ll_etc_price_list, "field 'll_etc_price_list'", LinearLayout.class);
    target.iv_next = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'iv_next'", ImageView.class);
    target.iv_pre = Utils.findRequiredViewAsType(source, R.id.iv_pre, "field 'iv_pre'", ImageView.class);
  }

  @Override
  public void unbind() {
    // A local copy is taken so this.target can be cleared first while the fragment's fields are
    // still reachable for nulling.
    ParkInfoManageFragment target = this.target;
    // This guard makes unbind single-use; calling it again after a successful unbind throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the fragment stops referring to views from the destroyed
    // layout.
    target.tv_info_edit = null;
    target.tv_park_name = null;
    target.tv_park_addr = null;
    target.tv_park_tel = null;
    target.tv_park_size = null;
    target.tv_parking_size = null;
    target.iv_ajpass = null;
    target.tv_ajpass = null;
    target.iv_suv = null;
    target.tv_suv = null;
    target.iv_handicap = null;
    target.tv_handicap = null;
    target.iv_female = null;
    target.tv_female = null;
    target.iv_mechanic = null;
    target.tv_mechanic = null;
    target.iv_ground = null;
    target.tv_ground = null;
    target.iv_tower = null;
    target.tv_tower = null;
    target.iv_under = null;
    target.tv_under = null;
    target.tv_discount = null;
    target.tv_onetime_price = null;
    target.tv_daily_price = null;
    target.tv_monthly_price = null;
    target.tv_daily_time = null;
    target.tv_sat_time = null;
    target.tv_holi_time = null;
    target.tv_garage_state = null;
    target.tv_comment = null;
    target.vp_img = null;
    target.tv_park_img_title = null;
    target.ll_img_pre = null;
    target.ll_img_next = null;
    target.tv_holi_info = null;
    target.tv_free_open = null;
    target.ll_etc_list = null;
    target.ll_etc_price_list = null;
    target.iv_next = null;
    target.iv_pre = null;

    // Listeners are removed through the stored views because the matching fragment fields were
    // just nulled. Detaching them drops the anonymous listeners, each of which captures target.
    view7f0904c8.setOnClickListener(null);
    view7f0904c8 = null;
    view7f0901fb.setOnClickListener(null);
    view7f0901fb = null;
    view7f0901fa.setOnClickListener(null);
    view7f0901fa = null;
  }
}
