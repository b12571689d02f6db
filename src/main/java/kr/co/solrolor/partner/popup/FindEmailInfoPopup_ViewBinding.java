/*
 * Binds FindEmailInfoPopup's email and user-type text views and routes its confirm button to
 * onClick. The dialog binds in its constructor, so when the one-argument constructor walks the
 * decor view it already holds the content layout. unbind nulls the fields and removes the
 * listener.
 */
package kr.co.solrolor.partner.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class FindEmailInfoPopup_ViewBinding implements Unbinder {
  private FindEmailInfoPopup target;

  private View tvConfirmView;

  public FindEmailInfoPopup_ViewBinding(FindEmailInfoPopup target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindEmailInfoPopup_ViewBinding(final FindEmailInfoPopup target, View source) {
    this.target = target;

    View view;
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    target.tv_popup_usertype = Utils.findRequiredViewAsType(source, R.id.tv_popup_usertype, "field 'tv_popup_usertype'", TextView.class);
    // The confirm button has no field in the dialog; the reference is kept here only so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the dialog's fields be cleared after this.target is nulled, and a second
    // unbind throws.
    FindEmailInfoPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_email = null;
    target.tv_popup_usertype = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
