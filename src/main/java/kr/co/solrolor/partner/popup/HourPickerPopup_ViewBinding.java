/*
 * Binds a HourPickerPopup's vertical pager and its OK and cancel text views, sending both clicks
 * to the dialog's onClick, which tells them apart by id. The OK and cancel views are held so
 * unbind can remove their click listeners; the pager gets no listener here, since HourPickerPopup
 * sets its own page listener. Calling unbind twice throws.
 */
package kr.co.solrolor.partner.popup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

import me.kaelaela.verticalviewpager.VerticalViewPager;

public class HourPickerPopup_ViewBinding implements Unbinder {
  private HourPickerPopup target;

  private View view2131296326;

  private View view2131296325;

  @UiThread
  public HourPickerPopup_ViewBinding(HourPickerPopup target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HourPickerPopup_ViewBinding(final HourPickerPopup target, View source) {
    this.target = target;

    View view;
    // Throws if the view found for this id is missing or is not a VerticalViewPager.
    target.vp_year_list = Utils.findRequiredViewAsType(source, R.id.vp_year_list, "field 'vp_year_list'", VerticalViewPager.class);
    view = Utils.findRequiredView(source, R.id.cal_a_ok, "field 'cal_a_ok' and method 'onClick'");
    target.cal_a_ok = Utils.castView(view, R.id.cal_a_ok, "field 'cal_a_ok'", TextView.class);
    view2131296326 = view;
    // Debounced click: repeated taps before the main thread re-enables clicks reach onClick once.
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
  @CallSuper
  public void unbind() {
    HourPickerPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_year_list = null;
    target.cal_a_ok = null;
    target.cal_a_no = null;

    // Clearing the listeners releases the anonymous listeners' reference to the dialog.
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
  }
}
