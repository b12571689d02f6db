/*
 * Ties the restart popup's confirm text view to its field and forwards each debounced tap to the
 * popup's onClick. The lookup is required, so a layout without that id fails when binding, not at
 * the first click. unbind clears the field and listener and may run only once.
 */
package kr.co.solrolor.partner.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class MonitoringRestartPopup_ViewBinding implements Unbinder {
  private MonitoringRestartPopup target;

  private View view7f0904ff;

  public MonitoringRestartPopup_ViewBinding(MonitoringRestartPopup target) {
    this(target, target.getWindow().getDecorView());
  }

  public MonitoringRestartPopup_ViewBinding(final MonitoringRestartPopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onClick'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    view7f0904ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MonitoringRestartPopup target = this.target;
    // Nulling target before the clearing steps makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_ok = null;

    view7f0904ff.setOnClickListener(null);
    view7f0904ff = null;
  }
}
