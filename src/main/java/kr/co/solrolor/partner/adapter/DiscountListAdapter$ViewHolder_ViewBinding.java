/*
 * Binds the views of a discount summary row to a DiscountListAdapter.ViewHolder and wires a click
 * on detail_go_ll to the holder's onClick. unbind clears the view fields, detaches that click
 * listener and drops the stored view. A second call throws because target is already null.
 */
package kr.co.solrolor.partner.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class DiscountListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DiscountListAdapter.ViewHolder target;

  /**
   * Kept separately so unbind can still remove the listener after the target's detail_go_ll field
   * has been nulled.
   */
  private View detailGoLlView;

  public DiscountListAdapter$ViewHolder_ViewBinding(final DiscountListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.ll_discount_list_date_btn = Utils.findRequiredViewAsType(source, R.id.ll_discount_list_date_btn, "field 'll_discount_list_date_btn'", LinearLayout.class);
    target.wdl_list_count = Utils.findRequiredViewAsType(source, R.id.wdl_list_count, "field 'wdl_list_count'", TextView.class);
    target.wdl_list_totalprice = Utils.findRequiredViewAsType(source, R.id.wdl_list_totalprice, "field 'wdl_list_totalprice'", TextView.class);
    target.wdl_list_date = Utils.findRequiredViewAsType(source, R.id.wdl_list_date, "field 'wdl_list_date'", TextView.class);
    // The view is found and cast in two steps so the uncast reference can be kept for the
    // listener. The message names both the field and the method that need it.
    view = Utils.findRequiredView(source, R.id.detail_go_ll, "field 'detail_go_ll' and method 'onClick'");
    target.detail_go_ll = Utils.castView(view, R.id.detail_go_ll, "field 'detail_go_ll'", LinearLayout.class);
    detailGoLlView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DiscountListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_discount_list_date_btn = null;
    target.wdl_list_count = null;
    target.wdl_list_totalprice = null;
    target.wdl_list_date = null;
    target.detail_go_ll = null;

    // Removing the listener drops its reference to the holder captured in the anonymous class.
    detailGoLlView.setOnClickListener(null);
    detailGoLlView = null;
  }
}
