/*
 * Binds the name TextView of a CpParkingListAdapter row into its holder and clears that field on
 * unbind. A second unbind call throws IllegalStateException.
 */
package kr.co.solrolor.partner.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class CpParkingListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CpParkingListAdapter.ViewHolder target;

  public CpParkingListAdapter$ViewHolder_ViewBinding(
      CpParkingListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails with the quoted description if the row layout has no view with this id.
    target.cp_parking_list_name_tv = Utils.findRequiredViewAsType(source, R.id.cp_parking_list_name_tv, "field 'cp_parking_list_name_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    CpParkingListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cp_parking_list_name_tv = null;
  }
}
