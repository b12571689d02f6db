/*
 * Connects a CouponAdapter.ViewHolder to its row layout. The constructor finds each required child
 * view in the source row by id, casts it to the type of the holder's field and stores it there. It
 * also sends clicks on the coupon image to the holder's onClick. unbind undoes this by clearing
 * every field and the click listener, so it must come after the constructor and may run only once
 * per binding.
 */
package kr.co.solrolor.partner.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class CouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private CouponAdapter.ViewHolder target;

  /**
   * Keeps the image view that has the click listener, so unbind can still detach it after the
   * holder's fields are cleared.
   */
  private View view7f09008b;

  public CouponAdapter$ViewHolder_ViewBinding(final CouponAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Looked up once and used for both the image field and the click listener. findRequiredView
    // fails with the quoted description if the row has no view with this id.
    view = Utils.findRequiredView(source, R.id.coupon_purchase_parent_image, "field 'coupon_purchase_parent_image' and method 'onClick'");
    target.coupon_purchase_parent_image = Utils.castView(view, R.id.coupon_purchase_parent_image, "field 'coupon_purchase_parent_image'", ImageView.class);
    view7f09008b = view;
    // The debouncing listener drops clicks that arrive in quick succession, then passes the view
    // to target.onClick, which opens or closes the row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.coupon_purchase_parent_dis_txt = Utils.findRequiredViewAsType(source, R.id.coupon_purchase_parent_dis_txt, "field 'coupon_purchase_parent_dis_txt'", TextView.class);
    target.coupon_purchase_parent_buyingnumber = Utils.findRequiredViewAsType(source, R.id.coupon_purchase_parent_buyingnumber, "field 'coupon_purchase_parent_buyingnumber'", TextView.class);
    target.child_edittext = Utils.findRequiredViewAsType(source, R.id.child_edittext, "field 'child_edittext'", EditText.class);
    target.child_buying = Utils.findRequiredViewAsType(source, R.id.child_buying, "field 'child_buying'", TextView.class);
    target.child_bpnumber = Utils.findRequiredViewAsType(source, R.id.child_bpnumber, "field 'child_bpnumber'", TextView.class);
    target.child_tpnumber = Utils.findRequiredViewAsType(source, R.id.child_tpnumber, "field 'child_tpnumber'", TextView.class);
    target.child_visi_ll = Utils.findRequiredViewAsType(source, R.id.child_visi_ll, "field 'child_visi_ll'", LinearLayout.class);
    // The two dot fields are typed as plain View, so no cast is needed.
    target.child_dot = Utils.findRequiredView(source, R.id.child_dot, "field 'child_dot'");
    target.parent_dot = Utils.findRequiredView(source, R.id.parent_dot, "field 'parent_dot'");
    target.child_number_charge = Utils.findRequiredViewAsType(source, R.id.child_number_charge, "field 'child_number_charge'", TextView.class);
    target.coupon_purchase_parent_residua = Utils.findRequiredViewAsType(source, R.id.coupon_purchase_parent_residual, "field 'coupon_purchase_parent_residua'", TextView.class);
    target.coupon_purchase_parent_buying = Utils.findRequiredViewAsType(source, R.id.coupon_purchase_parent_buying, "field 'coupon_purchase_parent_buying'", TextView.class);
    target.layout_one_price = Utils.findRequiredViewAsType(source, R.id.layout_one_price, "field 'layout_one_price'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CouponAdapter.ViewHolder target = this.target;
    // Stops a second call from clearing an already cleared holder or touching a listener view that
    // is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coupon_purchase_parent_image = null;
    target.coupon_purchase_parent_dis_txt = null;
    target.coupon_purchase_parent_buyingnumber = null;
    target.child_edittext = null;
    target.child_buying = null;
    target.child_bpnumber = null;
    target.child_tpnumber = null;
    target.child_visi_ll = null;
    target.child_dot = null;
    target.parent_dot = null;
    target.child_number_charge = null;
    target.coupon_purchase_parent_residua = null;
    target.coupon_purchase_parent_buying = null;
    target.layout_one_price = null;

    // Removing the listener drops the anonymous listener's captured reference to the holder.
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
  }
}
