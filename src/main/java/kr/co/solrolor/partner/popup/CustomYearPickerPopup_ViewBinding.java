/*
 * Connects a CustomYearPickerPopup's pager and its OK and cancel text views to the popup's fields.
 * Clicks on both text views go through debounced listeners to the popup's onClick, which picks the
 * action by view id. unbind clears the fields and listeners and can run only once.
 */
package kr.co.solrolor.partner.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

import me.kaelaela.verticalviewpager.VerticalViewPager;

public class CustomYearPickerPopup_ViewBinding implements Unbinder {
  private CustomYearPickerPopup target;

  private View view2131296326;

  private View view2131296325;

  public CustomYearPickerPopup_ViewBinding(CustomYearPickerPopup target) {
    // The decor view is the search root, so this form only finds the views once the dialog's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public CustomYearPickerPopup_ViewBinding(final CustomYearPickerPopup target, View source) {
    this.target = target;

    View view;
    // Throws if the pager is missing or is not a VerticalViewPager.
    target.vp_year_list = Utils.findRequiredViewAsType(source, R.id.vp_year_list, "field 'vp_year_list'", VerticalViewPager.class);
    view = Utils.findRequiredView(source, R.id.cal_a_ok, "field 'cal_a_ok' and method 'onClick'");
    target.cal_a_ok = Utils.castView(view, R.id.cal_a_ok, "field 'cal_a_ok'", TextView.class);
    view2131296326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cancel view is stored here as well as on the target, so unbind can still reach it after
    // nulling the target's field.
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
    CustomYearPickerPopup target = this.target;
    // Reached on a second unbind, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_year_list = null;
    target.cal_a_ok = null;
    target.cal_a_no = null;

    view2131296326.setOnClickListener(null);
    view2131296326 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
  }
}
