/*
 * Binds DCCarListPopup's cancel row and car list onto its fields and forwards debounced clicks on
 * the cancel row to its onClick. Only the cancel row gets a listener here; the popup sets up row
 * clicks on the list itself. unbind clears both fields and the cancel listener, and works only
 * once.
 */
package kr.co.solrolor.partner.popup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class DCCarListPopup_ViewBinding implements Unbinder {
  private DCCarListPopup target;

  private View view2131296710;

  public DCCarListPopup_ViewBinding(DCCarListPopup target) {
    this(target, target.getWindow().getDecorView());
  }

  public DCCarListPopup_ViewBinding(final DCCarListPopup target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout lacks this view or, in the cast below, if it is not a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_cancel, "field 'll_cancel' and method 'onClick'");
    target.ll_cancel = Utils.castView(view, R.id.ll_cancel, "field 'll_cancel'", LinearLayout.class);
    view2131296710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv_car_list = Utils.findRequiredViewAsType(source, R.id.lv_car_list, "field 'lv_car_list'", ListView.class);
  }

  @Override
  public void unbind() {
    DCCarListPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_cancel = null;
    target.lv_car_list = null;

    // The listener is removed through the stored view, because the target's field was nulled just
    // above.
    view2131296710.setOnClickListener(null);
    view2131296710 = null;
  }
}
