/*
 * Binds et_count and tv_done, and wires iv_close to the activity's onClick through a debouncing
 * listener. The close view is kept so that unbind can detach that listener.
 */
package kr.co.solrolor.partner.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class EditParkingCountActivity_ViewBinding implements Unbinder {
  private EditParkingCountActivity target;

  /**
   * Holds the close button so unbind can remove its listener and drop the reference.
   */
  private View view7f090141;

  public EditParkingCountActivity_ViewBinding(EditParkingCountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditParkingCountActivity_ViewBinding(final EditParkingCountActivity target, View source) {
    this.target = target;

    View view;
    target.et_count = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'et_count'", EditText.class);
    target.tv_done = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tv_done'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view7f090141 = view;
    // The debouncing wrapper ignores rapid repeat taps, so finish is requested once per burst of
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditParkingCountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_count = null;
    target.tv_done = null;

    // Removing the listener releases the captured activity from the view before the reference is
    // dropped.
    view7f090141.setOnClickListener(null);
    view7f090141 = null;
  }
}
