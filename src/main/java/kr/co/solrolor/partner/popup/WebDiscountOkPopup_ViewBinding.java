/*
 * Routes clicks on WebDiscountOkPopup's two buttons to its onClick method without assigning any
 * fields, since the popup declares none for them. Each button is kept in a view7f... field only so
 * unbind can remove its listener. Lookups throw if either button is missing from the searched
 * root, and unbind throws if called twice.
 */
package kr.co.solrolor.partner.popup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class WebDiscountOkPopup_ViewBinding implements Unbinder {
  private WebDiscountOkPopup target;

  private View view7f090536;

  private View view7f090537;

  public WebDiscountOkPopup_ViewBinding(WebDiscountOkPopup target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebDiscountOkPopup_ViewBinding(final WebDiscountOkPopup target, View source) {
    this.target = target;

    View view;
    // The description names only the method because the target has no matching field, and it
    // appears in the exception message if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_popup_next, "method 'onClick'");
    view7f090536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_popup_ok, "method 'onClick'");
    view7f090537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebDiscountOkPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nothing on the target needs nulling here, so unbind only detaches the two stored listeners.
    this.target = null;


    view7f090536.setOnClickListener(null);
    view7f090536 = null;
    view7f090537.setOnClickListener(null);
    view7f090537 = null;
  }
}
