/*
 * Binds DiscountStoreSelPopup's four clickable views and its store-list container from the dialog
 * window, and hooks the four clickables to its onClick. Each clickable is looked up once, cast
 * into the dialog's typed field, and kept in a private View field so unbind can detach its
 * listener later. The store-list container gets no listener here, because the dialog wires the
 * rows inside it. unbind nulls the dialog fields, removes the listeners, and throws if called
 * twice.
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

public class DiscountStoreSelPopup_ViewBinding implements Unbinder {
  private DiscountStoreSelPopup target;

  private View rlPopupCloseView;

  private View tvAllView;

  private View tvAdminView;

  private View tvParkNameView;

  public DiscountStoreSelPopup_ViewBinding(DiscountStoreSelPopup target) {
    this(target, target.getWindow().getDecorView());
  }

  public DiscountStoreSelPopup_ViewBinding(final DiscountStoreSelPopup target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the error for a missing view points
    // to both uses.
    view = Utils.findRequiredView(source, R.id.rl_popup_close, "field 'rl_popup_close' and method 'onClick'");
    // castView checks the class, so a view of another type fails here rather than at a later cast.
    target.rl_popup_close = Utils.castView(view, R.id.rl_popup_close, "field 'rl_popup_close'", RelativeLayout.class);
    rlPopupCloseView = view;
    // The debouncing listener ignores a further tap until it re-enables itself, so a double tap
    // does not run onClick and dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'onClick'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_admin, "field 'tv_admin' and method 'onClick'");
    target.tv_admin = Utils.castView(view, R.id.tv_admin, "field 'tv_admin'", TextView.class);
    tvAdminView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_park_name, "field 'tv_park_name' and method 'onClick'");
    target.tv_park_name = Utils.castView(view, R.id.tv_park_name, "field 'tv_park_name'", TextView.class);
    tvParkNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up only for the field; it needs no handler.
    target.ll_store_list = Utils.findRequiredViewAsType(source, R.id.ll_store_list, "field 'll_store_list'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DiscountStoreSelPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The dialog's fields are cleared first, then each clickable's listener is removed.
    target.rl_popup_close = null;
    target.tv_all = null;
    target.tv_admin = null;
    target.tv_park_name = null;
    target.ll_store_list = null;

    // Removing listeners drops the views' references to anonymous handlers that capture the
    // dialog.
    rlPopupCloseView.setOnClickListener(null);
    rlPopupCloseView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvAdminView.setOnClickListener(null);
    tvAdminView = null;
    tvParkNameView.setOnClickListener(null);
    tvParkNameView = null;
  }
}
