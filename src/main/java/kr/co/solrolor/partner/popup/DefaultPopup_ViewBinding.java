/*
 * Links DefaultPopup's three view fields to the views in its window and clears them again on
 * unbind. The one-argument constructor searches the dialog's decor view, so the content view must
 * already be set. A missing view, or one of the wrong type, makes the lookup throw instead of
 * leaving a null field.
 */
package kr.co.solrolor.partner.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class DefaultPopup_ViewBinding implements Unbinder {
  private DefaultPopup target;

  public DefaultPopup_ViewBinding(DefaultPopup target) {
    this(target, target.getWindow().getDecorView());
  }

  public DefaultPopup_ViewBinding(DefaultPopup target, View source) {
    this.target = target;

    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
  }

  @Override
  public void unbind() {
    DefaultPopup target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.tv_title = null;
    target.tv_confirm = null;
  }
}
