/*
 * Connects AcceptPopup to its layout. It finds the cancel area and the call-center text by id,
 * stores them in the dialog's fields, and sends clicks on both to the dialog's onClick; unbind
 * undoes all of this and can run only once.
 */
package kr.co.solrolor.partner.popup;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class AcceptPopup_ViewBinding implements Unbinder {
  private AcceptPopup target;

  private View rlPopupCancelView;

  private View tvCallCenterView;

  public AcceptPopup_ViewBinding(AcceptPopup target) {
    // The window's decor view is the search root, so the dialog's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AcceptPopup_ViewBinding(final AcceptPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout,
    // rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.rl_popup_cancel, "field 'rl_popup_cancel' and method 'onClick'");
    target.rl_popup_cancel = Utils.castView(view, R.id.rl_popup_cancel, "field 'rl_popup_cancel'", RelativeLayout.class);
    rlPopupCancelView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap doesn't dismiss or dial twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call_center, "field 'tv_call_center' and method 'onClick'");
    target.tv_call_center = Utils.castView(view, R.id.tv_call_center, "field 'tv_call_center'", TextView.class);
    tvCallCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AcceptPopup target = this.target;
    // A second call throws because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_popup_cancel = null;
    target.tv_call_center = null;

    rlPopupCancelView.setOnClickListener(null);
    rlPopupCancelView = null;
    tvCallCenterView.setOnClickListener(null);
    tvCallCenterView = null;
  }
}
