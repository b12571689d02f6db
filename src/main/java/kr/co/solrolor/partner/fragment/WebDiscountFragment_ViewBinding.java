/*
 * Connects the ten annotated fields of WebDiscountFragment to their views and sends clicks on the
 * rent car management row to the fragment's onClick. The constructor fails at once if an id is
 * absent from the source view or has another type. unbind nulls those fields and removes the one
 * listener, and it may run only once.
 */
package kr.co.solrolor.partner.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class WebDiscountFragment_ViewBinding implements Unbinder {
  private WebDiscountFragment target;

  /**
   * Kept so unbind can detach the listener from the same view it was set on.
   */
  private View view2131296817;

  public WebDiscountFragment_ViewBinding(final WebDiscountFragment target, View source) {
    this.target = target;

    View view;
    target.web_discount_inquiry = Utils.findRequiredViewAsType(source, R.id.web_discount_inquiry, "field 'web_discount_inquiry'", Button.class);
    target.web_discount_edit_text = Utils.findRequiredViewAsType(source, R.id.web_discount_edit_text, "field 'web_discount_edit_text'", EditText.class);
    target.web_discount_calendar = Utils.findRequiredViewAsType(source, R.id.web_discount_calendar, "field 'web_discount_calendar'", LinearLayout.class);
    target.wd_time_picker = Utils.findRequiredViewAsType(source, R.id.wd_time_picker, "field 'wd_time_picker'", TextView.class);
    target.wd_calendar = Utils.findRequiredViewAsType(source, R.id.wd_calendar, "field 'wd_calendar'", TextView.class);
    // Found untyped first so that one reference serves both the cast into the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_rentcar_management, "field 'll_rentcar_management' and method 'onClick'");
    target.ll_rentcar_management = Utils.castView(view, R.id.ll_rentcar_management, "field 'll_rentcar_management'", LinearLayout.class);
    view2131296817 = view;
    // The listener drops repeat taps that come before the previous one has been handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_rentcar_in_cnt = Utils.findRequiredViewAsType(source, R.id.tv_rentcar_in_cnt, "field 'tv_rentcar_in_cnt'", TextView.class);
    target.tv_rentcar_in_total_cnt = Utils.findRequiredViewAsType(source, R.id.tv_rentcar_in_total_cnt, "field 'tv_rentcar_in_total_cnt'", TextView.class);
    target.wd_total_price = Utils.findRequiredViewAsType(source, R.id.wd_total_price, "field 'wd_total_price'", TextView.class);
    target.wd_month_price = Utils.findRequiredViewAsType(source, R.id.wd_month_price, "field 'wd_month_price'", TextView.class);
  }

  @Override
  public void unbind() {
    WebDiscountFragment target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_discount_inquiry = null;
    target.web_discount_edit_text = null;
    target.web_discount_calendar = null;
    target.wd_time_picker = null;
    target.wd_calendar = null;
    target.ll_rentcar_management = null;
    target.tv_rentcar_in_cnt = null;
    target.tv_rentcar_in_total_cnt = null;
    target.wd_total_price = null;
    target.wd_month_price = null;

    view2131296817.setOnClickListener(null);
    view2131296817 = null;
  }
}
