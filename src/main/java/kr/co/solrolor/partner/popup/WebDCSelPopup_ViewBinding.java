/*
 * Binds WebDCSelPopup's row container and close view to its fields and routes clicks on the close
 * view to its onClick method. The close view is also kept in view7f090349 so unbind can remove its
 * listener after nulling the fields. Lookups throw if a view is missing from the searched root,
 * and unbind throws if called twice.
 */
package kr.co.solrolor.partner.popup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class WebDCSelPopup_ViewBinding implements Unbinder {
  private WebDCSelPopup target;

  private View view7f090349;

  public WebDCSelPopup_ViewBinding(WebDCSelPopup target) {
    // Uses the dialog's decor view as the search root, which needs the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  public WebDCSelPopup_ViewBinding(final WebDCSelPopup target, View source) {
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
  }

  @Override
  public void unbind() {
    WebDCSelPopup target = this.target;
    // Because target is cleared first, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_add_view = null;
    target.rl_popup_close = null;

    view7f090349.setOnClickListener(null);
    view7f090349 = null;
  }
}
