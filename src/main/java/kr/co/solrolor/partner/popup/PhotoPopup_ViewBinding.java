/*
 * Fills PhotoPopup's four option fields by required lookups under the given source view, or the
 * window decor view by default. No click listeners are attached here, because the popup adds its
 * own in onCreate. unbind nulls all four fields and throws if the bindings were already cleared.
 */
package kr.co.solrolor.partner.popup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class PhotoPopup_ViewBinding implements Unbinder {
  private PhotoPopup target;

  public PhotoPopup_ViewBinding(PhotoPopup target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoPopup_ViewBinding(PhotoPopup target, View source) {
    this.target = target;

    target.photo_ll_new = Utils.findRequiredViewAsType(source, R.id.photo_ll_new, "field 'photo_ll_new'", LinearLayout.class);
    target.photo_ll_gallery = Utils.findRequiredViewAsType(source, R.id.photo_ll_gallery, "field 'photo_ll_gallery'", LinearLayout.class);
    target.photo_ll_del = Utils.findRequiredViewAsType(source, R.id.photo_ll_del, "field 'photo_ll_del'", LinearLayout.class);
    target.photo_tv_cancel = Utils.findRequiredViewAsType(source, R.id.photo_tv_cancel, "field 'photo_tv_cancel'", TextView.class);
  }

  @Override
  public void unbind() {
    PhotoPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Taking target out before clearing marks the binding spent, so a second unbind fails.
    this.target = null;

    target.photo_ll_new = null;
    target.photo_ll_gallery = null;
    target.photo_ll_del = null;
    target.photo_tv_cancel = null;
  }
}
