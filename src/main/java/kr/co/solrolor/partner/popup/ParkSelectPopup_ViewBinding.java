/*
 * Wires ParkSelectPopup's views: it fills the list container and close-button fields and routes
 * clicks on the close button and the search entry to the popup's shared onClick, which tells them
 * apart by view id. All three lookups are required, so a layout missing any id fails at bind time.
 * unbind clears both fields and both listeners and refuses a second call.
 */
package kr.co.solrolor.partner.popup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class ParkSelectPopup_ViewBinding implements Unbinder {
  private ParkSelectPopup target;

  private View view7f090349;

  private View view7f090236;

  public ParkSelectPopup_ViewBinding(ParkSelectPopup target) {
    this(target, target.getWindow().getDecorView());
  }

  public ParkSelectPopup_ViewBinding(final ParkSelectPopup target, View source) {
    this.target = target;

    View view;
    target.ll_add_view = Utils.findRequiredViewAsType(source, R.id.ll_add_view, "field 'll_add_view'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_popup_close, "field 'rl_popup_close' and method 'onClick'");
    target.rl_popup_close = Utils.castView(view, R.id.rl_popup_close, "field 'rl_popup_close'", RelativeLayout.class);
    view7f090349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search entry has no field in the popup; it is kept here only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    view7f090236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ParkSelectPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_add_view = null;
    target.rl_popup_close = null;

    view7f090349.setOnClickListener(null);
    view7f090349 = null;
    view7f090236.setOnClickListener(null);
    view7f090236 = null;
  }
}
