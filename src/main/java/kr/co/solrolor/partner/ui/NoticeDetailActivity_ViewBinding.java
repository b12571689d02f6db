/*
 * Binds NoticeDetailActivity's six annotated view fields to views found in its layout, and clears
 * them all in unbind. No click listeners are attached here; the activity sets its own in onCreate.
 */
package kr.co.solrolor.partner.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class NoticeDetailActivity_ViewBinding implements Unbinder {
  private NoticeDetailActivity target;

  /**
   * Searches from the window's decor view, so setContentView must run before this constructor.
   */
  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target, View source) {
    this.target = target;

    // A missing id in the layout throws with the field name in the message.
    target.nd_img_iv = Utils.findRequiredViewAsType(source, R.id.nd_img_iv, "field 'nd_img_iv'", ImageView.class);
    target.noti_detail_back_ll = Utils.findRequiredViewAsType(source, R.id.noti_detail_back_ll, "field 'noti_detail_back_ll'", LinearLayout.class);
    target.noti_detail_home_ll = Utils.findRequiredViewAsType(source, R.id.noti_detail_home_ll, "field 'noti_detail_home_ll'", LinearLayout.class);
    target.nd_date_tv = Utils.findRequiredViewAsType(source, R.id.nd_date_tv, "field 'nd_date_tv'", TextView.class);
    target.nd_title_tv = Utils.findRequiredViewAsType(source, R.id.nd_title_tv, "field 'nd_title_tv'", TextView.class);
    target.nd_con_tv = Utils.findRequiredViewAsType(source, R.id.nd_con_tv, "field 'nd_con_tv'", TextView.class);
  }

  /**
   * Calling this twice throws, because the first call sets target to null.
   */
  @Override
  public void unbind() {
    NoticeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nd_img_iv = null;
    target.noti_detail_back_ll = null;
    target.noti_detail_home_ll = null;
    target.nd_date_tv = null;
    target.nd_title_tv = null;
    target.nd_con_tv = null;
  }
}
