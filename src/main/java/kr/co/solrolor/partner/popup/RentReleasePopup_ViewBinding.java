/*
 * Looks up RentReleasePopup's two buttons and content text view in the dialog layout and assigns
 * them to its fields; unbind nulls them and refuses a second call. The one-argument constructor
 * searches the window's decor view, so setContentView has to have run first.
 */
package kr.co.solrolor.partner.popup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class RentReleasePopup_ViewBinding implements Unbinder {
  private RentReleasePopup target;

  @UiThread
  public RentReleasePopup_ViewBinding(RentReleasePopup target) {
    // Binds against the decor view, which contains the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentReleasePopup_ViewBinding(RentReleasePopup target, View source) {
    this.target = target;

    target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", TextView.class);
    target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentReleasePopup target = this.target;
    // Throws when bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_ok = null;
    target.btn_cancel = null;
    target.tv_content = null;
  }
}
