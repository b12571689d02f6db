/*
 * Binds AddShopPopup's OK text view by id and forwards its debounced clicks to the dialog's
 * onClick; unbind clears that field and its listener.
 */
package kr.co.solrolor.partner.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class AddShopPopup_ViewBinding implements Unbinder {
  private AddShopPopup target;

  private View tvPopupOkView;

  public AddShopPopup_ViewBinding(AddShopPopup target) {
    // The decor view is the search root, so the dialog's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddShopPopup_ViewBinding(final AddShopPopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_popup_ok, "field 'tv_popup_ok' and method 'onClick'");
    target.tv_popup_ok = Utils.castView(view, R.id.tv_popup_ok, "field 'tv_popup_ok'", TextView.class);
    tvPopupOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddShopPopup target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_popup_ok = null;

    tvPopupOkView.setOnClickListener(null);
    tvPopupOkView = null;
  }
}
