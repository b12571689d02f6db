/*
 * Connects a monitoring popup's confirm text view to its field and sends its clicks to the popup's
 * onClick, then undoes both on unbind. The one-argument constructor searches the popup's window
 * decor view, so the content view must already be set. The two-argument constructor does the
 * lookup and attaches a debouncing listener that ignores rapid repeat taps.
 */
package kr.co.solrolor.partner.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class MonitoringDisConnectPopup_ViewBinding implements Unbinder {
  private MonitoringDisConnectPopup target;

  private View view7f0904ff;

  public MonitoringDisConnectPopup_ViewBinding(MonitoringDisConnectPopup target) {
    this(target, target.getWindow().getDecorView());
  }

  public MonitoringDisConnectPopup_ViewBinding(final MonitoringDisConnectPopup target,
      View source) {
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
    MonitoringDisConnectPopup target = this.target;
    // unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_ok = null;

    // Detaching the listener also drops its captured reference to the popup.
    view7f0904ff.setOnClickListener(null);
    view7f0904ff = null;
  }
}
