/*
 * Looks up six views of a TicketChargeActivity under a root view and stores them in the activity's
 * fields, throwing if any id is missing or has the wrong class. Only rl_back is clickable, and a
 * debouncing listener forwards its clicks to the activity's onClick. unbind may run once; it nulls
 * the fields and detaches that listener.
 */
package kr.co.solrolor.partner.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class TicketChargeActivity_ViewBinding implements Unbinder {
  private TicketChargeActivity target;

  private View view7f090323;

  public TicketChargeActivity_ViewBinding(TicketChargeActivity target) {
    // Searches from the window's decor view, so the content view must be set first or the lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public TicketChargeActivity_ViewBinding(final TicketChargeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    // Kept so unbind can remove the listener without looking the view up again.
    view7f090323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining five views are bound as fields only, with no listener to undo later.
    target.ll_discount_list = Utils.findRequiredViewAsType(source, R.id.ll_discount_list, "field 'll_discount_list'", LinearLayout.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.et_reason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'et_reason'", EditText.class);
    target.tv_charge_reason = Utils.findRequiredViewAsType(source, R.id.tv_charge_reason, "field 'tv_charge_reason'", TextView.class);
    target.ll_wrapper_reason = Utils.findRequiredViewAsType(source, R.id.ll_wrapper_reason, "field 'll_wrapper_reason'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TicketChargeActivity target = this.target;
    // A repeated unbind fails here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.ll_discount_list = null;
    target.tv_shop_name = null;
    target.et_reason = null;
    target.tv_charge_reason = null;
    target.ll_wrapper_reason = null;

    // The listener captures target, so removing it stops the view from keeping the activity
    // reachable.
    view7f090323.setOnClickListener(null);
    view7f090323 = null;
  }
}
