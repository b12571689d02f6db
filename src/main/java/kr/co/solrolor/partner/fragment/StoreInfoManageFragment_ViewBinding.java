/*
 * Connects the fragment's list view and edit button to views in the inflated layout and clears
 * them again on unbind; ButterKnife.bind looks this class up by name.
 */
package kr.co.solrolor.partner.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class StoreInfoManageFragment_ViewBinding implements Unbinder {
  private StoreInfoManageFragment target;

  public StoreInfoManageFragment_ViewBinding(StoreInfoManageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type.
    target.lv_sim = Utils.findRequiredViewAsType(source, R.id.lv_sim, "field 'lv_sim'", ListView.class);
    target.sim_edit_button = Utils.findRequiredViewAsType(source, R.id.sim_edit_button, "field 'sim_edit_button'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StoreInfoManageFragment target = this.target;
    // A second unbind throws; target is set to null first so the binding drops its reference to
    // the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_sim = null;
    target.sim_edit_button = null;
  }
}
