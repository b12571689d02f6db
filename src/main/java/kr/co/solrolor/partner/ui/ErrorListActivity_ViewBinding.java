/*
 * Binds the list, back area and lot-name view of ErrorListActivity and routes back-area clicks to
 * its onClick. rl_back serves as both a field and a click target, so it is looked up once, cast
 * for the field, and given the listener.
 */
package kr.co.solrolor.partner.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class ErrorListActivity_ViewBinding implements Unbinder {
  private ErrorListActivity target;

  /**
   * Holds the back area so unbind can remove its click listener.
   */
  private View view7f090323;

  public ErrorListActivity_ViewBinding(ErrorListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ErrorListActivity_ViewBinding(final ErrorListActivity target, View source) {
    this.target = target;

    View view;
    target.lv_error_list = Utils.findRequiredViewAsType(source, R.id.lv_error_list, "field 'lv_error_list'", ListView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    // castView checks that the view found for rl_back is a RelativeLayout before assigning it, so
    // a type mismatch in the layout fails here.
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    view7f090323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_park_name = Utils.findRequiredViewAsType(source, R.id.tv_park_name, "field 'tv_park_name'", TextView.class);
  }

  @Override
  public void unbind() {
    ErrorListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_error_list = null;
    target.rl_back = null;
    target.tv_park_name = null;

    // Detaching the debounced listener stops it from calling onClick on an unbound activity.
    view7f090323.setOnClickListener(null);
    view7f090323 = null;
  }
}
