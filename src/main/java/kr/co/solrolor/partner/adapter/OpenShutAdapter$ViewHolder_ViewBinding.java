/*
 * Wires the two text views of an OpenShutAdapter row holder to the views found in a row layout,
 * and clears them again on unbind. The constructor does every lookup at once, so a missing view
 * fails at bind time rather than when the row is filled.
 */
package kr.co.solrolor.partner.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class OpenShutAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OpenShutAdapter.ViewHolder target;

  @UiThread
  public OpenShutAdapter$ViewHolder_ViewBinding(OpenShutAdapter.ViewHolder target, View source) {
    this.target = target;

    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.tv_regdate = Utils.findRequiredViewAsType(source, R.id.tv_regdate, "field 'tv_regdate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenShutAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be unbound at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView2 = null;
    target.tv_regdate = null;
  }
}
