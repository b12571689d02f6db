/*
 * Binds a CustomYearMonthPickerPopup's two vertical pagers and its OK and cancel text views onto
 * the popup's fields. Clicks on both text views go through debounced listeners to the popup's
 * single onClick. unbind nulls those fields, removes the two click listeners, and throws if it is
 * called a second time.
 */
package kr.co.solrolor.partner.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

import me.kaelaela.verticalviewpager.VerticalViewPager;

public class CustomYearMonthPickerPopup_ViewBinding implements Unbinder {
  private CustomYearMonthPickerPopup target;

  private View view2131296326;

  private View view2131296325;

  public CustomYearMonthPickerPopup_ViewBinding(CustomYearMonthPickerPopup target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomYearMonthPickerPopup_ViewBinding(final CustomYearMonthPickerPopup target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step, so a missing view, or a view of
    // another type, throws here.
    target.vp_year_list = Utils.findRequiredViewAsType(source, R.id.vp_year_list, "field 'vp_year_list'", VerticalViewPager.class);
    target.vp_month_list = Utils.findRequiredViewAsType(source, R.id.vp_month_list, "field 'vp_month_list'", VerticalViewPager.class);
    // Both buttons are also kept in this object's own fields, so unbind can still clear their
    // listeners after the target's fields are nulled.
    view = Utils.findRequiredView(source, R.id.cal_a_ok, "field 'cal_a_ok' and method 'onClick'");
    target.cal_a_ok = Utils.castView(view, R.id.cal_a_ok, "field 'cal_a_ok'", TextView.class);
    view2131296326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cal_a_no, "field 'cal_a_no' and method 'onClick'");
    target.cal_a_no = Utils.castView(view, R.id.cal_a_no, "field 'cal_a_no'", TextView.class);
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomYearMonthPickerPopup target = this.target;
    // Because target is nulled just below, any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_year_list = null;
    target.vp_month_list = null;
    target.cal_a_ok = null;
    target.cal_a_no = null;

    view2131296326.setOnClickListener(null);
    view2131296326 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
  }
}
