/*
 * Binds SelectCarNumberPopup's row container, close view and title to its fields and sends clicks
 * on the close view to its onClick method, and unbind reverses this. Only the close view gets a
 * listener, so it alone is kept in view7f090349 for unbind to detach. Each lookup throws if its
 * view is missing from the searched root, and a second unbind throws because target is cleared on
 * the first.
 */
package kr.co.solrolor.partner.popup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class SelectCarNumberPopup_ViewBinding implements Unbinder {
  private SelectCarNumberPopup target;

  private View view7f090349;

  public SelectCarNumberPopup_ViewBinding(SelectCarNumberPopup target) {
    // Searching the decor view requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  public SelectCarNumberPopup_ViewBinding(final SelectCarNumberPopup target, View source) {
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
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectCarNumberPopup target = this.target;
    // Nulling target before the teardown turns a double unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_add_view = null;
    target.rl_popup_close = null;
    target.tv_title = null;

    view7f090349.setOnClickListener(null);
    view7f090349 = null;
  }
}
