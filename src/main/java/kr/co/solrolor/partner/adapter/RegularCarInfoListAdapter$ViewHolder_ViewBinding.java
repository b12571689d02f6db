/*
 * Binds the five row views of RegularCarInfoListAdapter.ViewHolder by id from a row view, and
 * clears them again on unbind. The constructor fills the holder's fields, and each view must be
 * present with the right type. unbind can run once, after which the target reference is dropped.
 */
package kr.co.solrolor.partner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class RegularCarInfoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RegularCarInfoListAdapter.ViewHolder target;

  public RegularCarInfoListAdapter$ViewHolder_ViewBinding(RegularCarInfoListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a row layout that lacks one of these ids fails here; the quoted
    // field name labels that failure.
    target.tv_pay_date = Utils.findRequiredViewAsType(source, R.id.tv_pay_date, "field 'tv_pay_date'", TextView.class);
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.iv_pay_edit = Utils.findRequiredViewAsType(source, R.id.iv_pay_edit, "field 'iv_pay_edit'", ImageView.class);
  }

  @Override
  public void unbind() {
    RegularCarInfoListAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the row views held by the holder.
    target.tv_pay_date = null;
    target.tv_pay_time = null;
    target.tv_price = null;
    target.tv_pay_type = null;
    target.iv_pay_edit = null;
  }
}
