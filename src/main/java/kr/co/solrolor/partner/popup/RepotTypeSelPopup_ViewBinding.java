/*
 * Connects the views of a RepotTypeSelPopup's layout to that popup's fields, routes clicks on five
 * of them to its onClick method, and undoes both on unbind. The constructor looks up each required
 * view under a source root, casts it to its field's type, and assigns it to the target. It also
 * keeps the five clickable views in the view7f... fields so unbind can later detach their
 * listeners. unbind works once after construction; a second call throws because target is already
 * cleared.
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

public class RepotTypeSelPopup_ViewBinding implements Unbinder {
  private RepotTypeSelPopup target;

  private View view7f090349;

  private View view7f090446;

  private View view7f090459;

  private View view7f090473;

  private View view7f090555;

  public RepotTypeSelPopup_ViewBinding(RepotTypeSelPopup target) {
    // Searches from the popup's window decor view, so the popup's content view must already be set
    // or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public RepotTypeSelPopup_ViewBinding(final RepotTypeSelPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with the quoted description if the view is
    // absent, so a layout missing any of these views fails here instead of later with a null
    // field.
    view = Utils.findRequiredView(source, R.id.rl_popup_close, "field 'rl_popup_close' and method 'onClick'");
    target.rl_popup_close = Utils.castView(view, R.id.rl_popup_close, "field 'rl_popup_close'", RelativeLayout.class);
    view7f090349 = view;
    // All five listeners forward the clicked view to the same onClick on the target, and
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views get no listener, so no extra reference is kept for them.
    target.ll_type_list = Utils.findRequiredViewAsType(source, R.id.ll_type_list, "field 'll_type_list'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_accept, "field 'tv_accept' and method 'onClick'");
    target.tv_accept = Utils.castView(view, R.id.tv_accept, "field 'tv_accept'", TextView.class);
    view7f090446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view7f090459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_charge, "field 'tv_charge' and method 'onClick'");
    target.tv_charge = Utils.castView(view, R.id.tv_charge, "field 'tv_charge'", TextView.class);
    view7f090473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rentcar, "field 'tv_rentcar' and method 'onClick'");
    target.tv_rentcar = Utils.castView(view, R.id.tv_rentcar, "field 'tv_rentcar'", TextView.class);
    view7f090555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RepotTypeSelPopup target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of running the teardown
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_popup_close = null;
    target.ll_type_list = null;
    target.tv_title = null;
    target.tv_accept = null;
    target.tv_cancel = null;
    target.tv_charge = null;
    target.tv_rentcar = null;

    // The saved references are the only route back to the clickable views here, since the target's
    // fields were nulled just above, so they are used to remove the listeners.
    view7f090349.setOnClickListener(null);
    view7f090349 = null;
    view7f090446.setOnClickListener(null);
    view7f090446 = null;
    view7f090459.setOnClickListener(null);
    view7f090459 = null;
    view7f090473.setOnClickListener(null);
    view7f090473 = null;
    view7f090555.setOnClickListener(null);
    view7f090555 = null;
  }
}
