/*
 * Assigns PreNoSelecCalPopup's calendar and two button fields from views found in the dialog's
 * layout, and nulls them again on unbind. Each lookup fails with an exception when its id is
 * absent, so setContentView has to run before binding.
 */
package kr.co.solrolor.partner.popup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import kr.co.solrolor.partner.R;

public class PreNoSelecCalPopup_ViewBinding implements Unbinder {
  private PreNoSelecCalPopup target;

  @UiThread
  public PreNoSelecCalPopup_ViewBinding(PreNoSelecCalPopup target) {
    // Searches the dialog window's decor view, which holds the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreNoSelecCalPopup_ViewBinding(PreNoSelecCalPopup target, View source) {
    this.target = target;

    target.cal_b = Utils.findRequiredViewAsType(source, R.id.cal_b, "field 'cal_b'", MaterialCalendarView.class);
    target.cal_b_ok = Utils.findRequiredViewAsType(source, R.id.cal_b_ok, "field 'cal_b_ok'", TextView.class);
    target.cal_b_no = Utils.findRequiredViewAsType(source, R.id.cal_b_no, "field 'cal_b_no'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreNoSelecCalPopup target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cal_b = null;
    target.cal_b_ok = null;
    target.cal_b_no = null;
  }
}
