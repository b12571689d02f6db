/*
 * Looks up the back-button layout in the given source view and stores it in
 * ASReceiveActivity.as_back_ll. The one-argument constructor uses the activity window's decor view
 * as the source.
 */
package kr.co.solrolor.partner.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class ASReceiveActivity_ViewBinding implements Unbinder {
  private ASReceiveActivity target;

  public ASReceiveActivity_ViewBinding(ASReceiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ASReceiveActivity_ViewBinding(ASReceiveActivity target, View source) {
    this.target = target;

    target.as_back_ll = Utils.findRequiredViewAsType(source, R.id.as_back_ll, "field 'as_back_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ASReceiveActivity target = this.target;
    // Clearing target before nulling the field makes any second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.as_back_ll = null;
  }
}
