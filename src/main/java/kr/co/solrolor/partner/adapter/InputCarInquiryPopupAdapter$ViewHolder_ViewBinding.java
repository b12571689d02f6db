/*
 * Wires an InputCarInquiryPopupAdapter.ViewHolder to its inflated row. The constructor looks up
 * the list container and the thumbnail image by id, stores them in the holder's fields and routes
 * thumbnail clicks to the holder's onClick. unbind reverses this by nulling the fields and
 * detaching the listener, and it may run only once, because a second call finds target already
 * null and throws.
 */
package kr.co.solrolor.partner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class InputCarInquiryPopupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InputCarInquiryPopupAdapter.ViewHolder target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View ivInputCarInquiryListView;

  public InputCarInquiryPopupAdapter$ViewHolder_ViewBinding(
      final InputCarInquiryPopupAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.ll_input_car_inquiry_list = Utils.findRequiredViewAsType(source, R.id.ll_input_car_inquiry_list, "field 'll_input_car_inquiry_list'", LinearLayout.class);
    // findRequiredView throws if source lacks this id. The view is cast in a separate step so the
    // same reference can also carry the click listener.
    view = Utils.findRequiredView(source, R.id.iv_input_car_inquiry_list, "field 'iv_input_car_inquiry_list' and method 'onClick'");
    target.iv_input_car_inquiry_list = Utils.castView(view, R.id.iv_input_car_inquiry_list, "field 'iv_input_car_inquiry_list'", ImageView.class);
    ivInputCarInquiryListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputCarInquiryPopupAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_input_car_inquiry_list = null;
    target.iv_input_car_inquiry_list = null;

    ivInputCarInquiryListView.setOnClickListener(null);
    ivInputCarInquiryListView = null;
  }
}
