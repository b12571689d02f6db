/*
 * Finds the calendar view under the given root and assigns it to the activity. The one-argument
 * constructor uses the window's decor view as the root. unbind clears that field and throws if it
 * is called a second time.
 */
package kr.co.solrolor.partner.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import kr.co.solrolor.partner.R;

public class CalendarActivity_ViewBinding implements Unbinder {
  private CalendarActivity target;

  public CalendarActivity_ViewBinding(CalendarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CalendarActivity_ViewBinding(CalendarActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a MaterialCalendarView.
    target.cal_a = Utils.findRequiredViewAsType(source, R.id.cal_a, "field 'cal_a'", MaterialCalendarView.class);
  }

  @Override
  public void unbind() {
    CalendarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cal_a = null;
  }
}
