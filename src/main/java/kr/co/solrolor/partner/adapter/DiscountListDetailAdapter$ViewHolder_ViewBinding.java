/*
 * Binds the six text views of a discount detail row to a DiscountListDetailAdapter.ViewHolder and
 * clears them in unbind. Each lookup throws if its id is missing or is not a TextView. A second
 * unbind throws because target is already null.
 */
package kr.co.solrolor.partner.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class DiscountListDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DiscountListDetailAdapter.ViewHolder target;

  public DiscountListDetailAdapter$ViewHolder_ViewBinding(DiscountListDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.dld_day1_tv = Utils.findRequiredViewAsType(source, R.id.dld_day1_tv, "field 'dld_day1_tv'", TextView.class);
    target.dld_day2_tv = Utils.findRequiredViewAsType(source, R.id.dld_day2_tv, "field 'dld_day2_tv'", TextView.class);
    target.dld_carno_tv = Utils.findRequiredViewAsType(source, R.id.dld_carno_tv, "field 'dld_carno_tv'", TextView.class);
    // The view id is spelled dld_dicountname_tv while the field is dld_discountname_tv; the
    // ViewHolder's annotation uses the same id, so a rename must change both places together.
    target.dld_discountname_tv = Utils.findRequiredViewAsType(source, R.id.dld_dicountname_tv, "field 'dld_discountname_tv'", TextView.class);
    target.dld_discountprice_tv = Utils.findRequiredViewAsType(source, R.id.dld_discountprice_tv, "field 'dld_discountprice_tv'", TextView.class);
    target.dld_parkingname_tv = Utils.findRequiredViewAsType(source, R.id.dld_parkingname_tv, "field 'dld_parkingname_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    DiscountListDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, which makes the null check reject any later call.
    this.target = null;

    target.dld_day1_tv = null;
    target.dld_day2_tv = null;
    target.dld_carno_tv = null;
    target.dld_discountname_tv = null;
    target.dld_discountprice_tv = null;
    target.dld_parkingname_tv = null;
  }
}
