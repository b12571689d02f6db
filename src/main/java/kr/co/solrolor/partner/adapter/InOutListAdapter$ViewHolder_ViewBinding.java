/*
 * Wires the seven TextView fields of an InOutListAdapter.ViewHolder to the matching views of a
 * row, and clears them again on unbind. The constructor looks up each id in the source view with
 * Utils.findRequiredViewAsType, which fails with the field name in its message when a view is
 * missing or has another type. unbind then nulls the same fields and may be called only once per
 * binding.
 */
package kr.co.solrolor.partner.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class InOutListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept until unbind and set to null there; that null is how a second unbind call is detected.
   */
  private InOutListAdapter.ViewHolder target;

  public InOutListAdapter$ViewHolder_ViewBinding(InOutListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_usedate = Utils.findRequiredViewAsType(source, R.id.tv_usedate, "field 'tv_usedate'", TextView.class);
    target.tv_carno = Utils.findRequiredViewAsType(source, R.id.tv_carno, "field 'tv_carno'", TextView.class);
    target.tv_enterdate = Utils.findRequiredViewAsType(source, R.id.tv_enterdate, "field 'tv_enterdate'", TextView.class);
    target.tv_leavedate = Utils.findRequiredViewAsType(source, R.id.tv_leavedate, "field 'tv_leavedate'", TextView.class);
    target.tv_usetime = Utils.findRequiredViewAsType(source, R.id.tv_usetime, "field 'tv_usetime'", TextView.class);
    target.tv_useprice = Utils.findRequiredViewAsType(source, R.id.tv_useprice, "field 'tv_useprice'", TextView.class);
    target.tv_paymenttype = Utils.findRequiredViewAsType(source, R.id.tv_paymenttype, "field 'tv_paymenttype'", TextView.class);
  }

  @Override
  public void unbind() {
    InOutListAdapter.ViewHolder target = this.target;
    // A repeated unbind throws instead of doing nothing, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_usedate = null;
    target.tv_carno = null;
    target.tv_enterdate = null;
    target.tv_leavedate = null;
    target.tv_usetime = null;
    target.tv_useprice = null;
    target.tv_paymenttype = null;
  }
}
