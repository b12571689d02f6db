/*
 * Binds a park search row holder: one lookup finds the selectable text view, stores it in the
 * holder and routes its clicks to the holder's onClick. Unbind clears the field and the listener,
 * and it throws if the binding was already cleared.
 */
package kr.co.solrolor.partner.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class ParkSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ParkSearchAdapter.ViewHolder target;

  /**
   * Keeps the text view so that unbind can remove its click listener.
   */
  private View view7f090565;

  @UiThread
  public ParkSearchAdapter$ViewHolder_ViewBinding(final ParkSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_select_item, "field 'tv_select_item' and method 'onClick'");
    // castView checks the view found above against TextView, so the same view serves as both the
    // field and the click source.
    target.tv_select_item = Utils.castView(view, R.id.tv_select_item, "field 'tv_select_item'", TextView.class);
    view7f090565 = view;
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
    ParkSearchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_select_item = null;

    view7f090565.setOnClickListener(null);
    view7f090565 = null;
  }
}
