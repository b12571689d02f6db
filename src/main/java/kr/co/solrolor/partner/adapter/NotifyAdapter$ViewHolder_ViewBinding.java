/*
 * Binds a NotifyAdapter.ViewHolder to its notice row. The new-badge, title and date views go into
 * the holder's fields, and clicks on the row container go to the holder's onClick. The container
 * is not stored in the holder, so the binding keeps its own reference in order to clear the
 * listener in unbind.
 */
package kr.co.solrolor.partner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class NotifyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotifyAdapter.ViewHolder target;

  private View notiItemLlView;

  public NotifyAdapter$ViewHolder_ViewBinding(final NotifyAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.iv_new = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'iv_new'", ImageView.class);
    target.notice_title_tv = Utils.findRequiredViewAsType(source, R.id.notice_title_tv, "field 'notice_title_tv'", TextView.class);
    target.notice_date_tv = Utils.findRequiredViewAsType(source, R.id.notice_date_tv, "field 'notice_date_tv'", TextView.class);
    // Only the click binding needs this view. DebouncingOnClickListener drops clicks that arrive
    // before its re-enable runnable, posted on the first click, has run.
    view = Utils.findRequiredView(source, R.id.noti_item_ll, "method 'onClick'");
    notiItemLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NotifyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_new = null;
    target.notice_title_tv = null;
    target.notice_date_tv = null;

    notiItemLlView.setOnClickListener(null);
    notiItemLlView = null;
  }
}
