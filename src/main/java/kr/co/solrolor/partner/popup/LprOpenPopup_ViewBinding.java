/*
 * Binds the tv_ok text view of an LprOpenPopup and forwards its clicks, debounced, to the dialog's
 * onClick. The view is kept so unbind can remove the listener; unbind nulls tv_ok and throws if
 * called a second time.
 */
package kr.co.solrolor.partner.popup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class LprOpenPopup_ViewBinding implements Unbinder {
  private LprOpenPopup target;

  private View view2131297535;

  @UiThread
  public LprOpenPopup_ViewBinding(LprOpenPopup target) {
    // Uses the window's decor view as the search root, so the popup's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LprOpenPopup_ViewBinding(final LprOpenPopup target, View source) {
    this.target = target;

    View view;
    // A layout without this id makes binding throw at once, naming the field and method.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onClick'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    view2131297535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LprOpenPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_ok = null;

    view2131297535.setOnClickListener(null);
    view2131297535 = null;
  }
}
