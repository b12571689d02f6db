/*
 * Fills the five bound fields of OwnerHomeActivity from a view tree and clears them again on
 * unbind. The one-argument constructor searches the window's decor view; findRequiredView throws
 * when an id is absent, naming the field in the message.
 */
package kr.co.solrolor.partner.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class OwnerHomeActivity_ViewBinding implements Unbinder {
  private OwnerHomeActivity target;

  public OwnerHomeActivity_ViewBinding(OwnerHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OwnerHomeActivity_ViewBinding(OwnerHomeActivity target, View source) {
    this.target = target;

    target.ll_owner_menubtn = Utils.findRequiredViewAsType(source, R.id.ll_owner_menubtn, "field 'll_owner_menubtn'", LinearLayout.class);
    target.v_owner_cover = Utils.findRequiredView(source, R.id.v_owner_cover, "field 'v_owner_cover'");
    target.home_activity_title_iv = Utils.findRequiredViewAsType(source, R.id.title_lee_iv, "field 'home_activity_title_iv'", ImageView.class);
    target.home_activity_title_tv = Utils.findRequiredViewAsType(source, R.id.title_lee_tv, "field 'home_activity_title_tv'", TextView.class);
    target.top_line_view = Utils.findRequiredView(source, R.id.top_line_view, "field 'top_line_view'");
  }

  @Override
  public void unbind() {
    OwnerHomeActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_owner_menubtn = null;
    target.v_owner_cover = null;
    target.home_activity_title_iv = null;
    target.home_activity_title_tv = null;
    target.top_line_view = null;
  }
}
