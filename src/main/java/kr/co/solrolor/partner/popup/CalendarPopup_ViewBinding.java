/*
 * Looks up the two calendars and the OK and cancel views of CalendarPopup by id and stores them in
 * the dialog's fields; unbind sets all four back to null. When only the dialog is given, the
 * window's decor view is the search root, so its content must be set first.
 */
package kr.co.solrolor.partner.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import kr.co.solrolor.partner.R;

public class CalendarPopup_ViewBinding implements Unbinder {
  private CalendarPopup target;

  public CalendarPopup_ViewBinding(CalendarPopup target) {
    this(target, target.getWindow().getDecorView());
  }

  public CalendarPopup_ViewBinding(CalendarPopup target, View source) {
    this.target = target;

    // Each required lookup fails if the id is missing or the view has another type, and the field
    // name appears in the error.
    target.cal_a = Utils.findRequiredViewAsType(source, R.id.cal_a, "field 'cal_a'", MaterialCalendarView.class);
    target.cal_b = Utils.findRequiredViewAsType(source, R.id.cal_b, "field 'cal_b'", MaterialCalendarView.class);
    target.cal_a_ok = Utils.findRequiredViewAsType(source, R.id.cal_a_ok, "field 'cal_a_ok'", TextView.class);
    target.cal_a_no = Utils.findRequiredViewAsType(source, R.id.cal_a_no, "field 'cal_a_no'", TextView.class);
  }

  @Override
  public void unbind() {
    CalendarPopup target = this.target;
    // Prevents a repeated unbind, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cal_a = null;
    target.cal_b = null;
    target.cal_a_ok = null;
    target.cal_a_no = null;
  }
}
