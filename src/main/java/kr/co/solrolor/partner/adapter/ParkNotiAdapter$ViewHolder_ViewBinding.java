/*
 * Binds a notice row holder by finding the new badge image and the title and date text views, and
 * sends clicks on the row's outer layout to the holder's onClick. Unbind clears the three fields,
 * detaches the click listener and drops the stored layout reference. It throws if it runs a second
 * time.
 */
package kr.co.solrolor.partner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class ParkNotiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ParkNotiAdapter.ViewHolder target;

  /**
   * Keeps the clickable layout so that unbind can remove its listener.
   */
  private View view7f0902bf;

  @UiThread
  public ParkNotiAdapter$ViewHolder_ViewBinding(final ParkNotiAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.iv_new = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'iv_new'", ImageView.class);
    target.notice_title_tv = Utils.findRequiredViewAsType(source, R.id.notice_title_tv, "field 'notice_title_tv'", TextView.class);
    target.notice_date_tv = Utils.findRequiredViewAsType(source, R.id.notice_date_tv, "field 'notice_date_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.noti_item_ll, "method 'onClick'");
    view7f0902bf = view;
    // ButterKnife's debouncing listener ignores a click that comes while an earlier one is still
    // being handled, so a quick double tap does not start two detail screens.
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
    ParkNotiAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_new = null;
    target.notice_title_tv = null;
    target.notice_date_tv = null;

    // Clearing the listener drops the listener's reference to the holder, and with it the holder's
    // context.
    view7f0902bf.setOnClickListener(null);
    view7f0902bf = null;
  }
}
