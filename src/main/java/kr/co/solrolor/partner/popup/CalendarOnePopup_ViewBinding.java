/*
 * Finds the calendar and the OK and cancel text views of CalendarOnePopup in a view tree and
 * assigns them to its fields, then sets them to null on unbind. The one-argument constructor
 * searches the dialog window's decor view, so binding must happen after the content view is set,
 * as onCreate does.
 */
package kr.co.solrolor.partner.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import kr.co.solrolor.partner.R;

public class CalendarOnePopup_ViewBinding implements Unbinder {
  private CalendarOnePopup target;

  public CalendarOnePopup_ViewBinding(CalendarOnePopup target) {
    this(target, target.getWindow().getDecorView());
  }

  public CalendarOnePopup_ViewBinding(CalendarOnePopup target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view is not of the requested class; the field
    // name is given in the error.
    target.cal_b = Utils.findRequiredViewAsType(source, R.id.cal_b, "field 'cal_b'", MaterialCalendarView.class);
    target.cal_b_ok = Utils.findRequiredViewAsType(source, R.id.cal_b_ok, "field 'cal_b_ok'", TextView.class);
    target.cal_b_no = Utils.findRequiredViewAsType(source, R.id.cal_b_no, "field 'cal_b_no'", TextView.class);
  }

  @Override
  public void unbind() {
    CalendarOnePopup target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cal_b = null;
    target.cal_b_ok = null;
    target.cal_b_no = null;
  }
}
