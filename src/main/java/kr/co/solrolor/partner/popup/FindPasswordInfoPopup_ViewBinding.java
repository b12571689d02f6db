/*
 * Hooks FindPasswordInfoPopup's confirm button to its onClick handler through a debouncing
 * listener, and removes that listener on unbind. No dialog fields are set, so the button reference
 * is kept here only for unbind. A second unbind throws IllegalStateException.
 */
package kr.co.solrolor.partner.popup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class FindPasswordInfoPopup_ViewBinding implements Unbinder {
  private FindPasswordInfoPopup target;

  private View tvConfirmView;

  public FindPasswordInfoPopup_ViewBinding(FindPasswordInfoPopup target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindPasswordInfoPopup_ViewBinding(final FindPasswordInfoPopup target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no tv_confirm view.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
