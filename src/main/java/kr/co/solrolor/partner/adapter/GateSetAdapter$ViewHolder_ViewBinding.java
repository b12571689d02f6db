/*
 * Connects the single LinearLayout field of a GateSetAdapter row holder to the view with id
 * gate_set_ll in a row, and nulls it on unbind.
 */
package kr.co.solrolor.partner.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class GateSetAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GateSetAdapter.ViewHolder target;

  public GateSetAdapter$ViewHolder_ViewBinding(GateSetAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.gate_set_ll = Utils.findRequiredViewAsType(source, R.id.gate_set_ll, "field 'gate_set_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GateSetAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gate_set_ll = null;
  }
}
