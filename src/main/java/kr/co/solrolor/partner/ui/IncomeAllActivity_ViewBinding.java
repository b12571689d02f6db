/*
 * Binds an IncomeAllActivity's views to its fields with ButterKnife, hooks four views to its
 * onClick, and clears it all again in unbind. The constructor finds each id under the source view,
 * and most views are simply cast to the declared type. Three calendar controls also get a
 * debounced click listener that forwards to onClick, and the back layout gets only a listener and
 * is never stored on the activity. Each view with a listener is remembered here so unbind can
 * remove the listener after the activity's fields are nulled. After unbind the target is null, and
 * a further unbind throws.
 */
package kr.co.solrolor.partner.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class IncomeAllActivity_ViewBinding implements Unbinder {
  private IncomeAllActivity target;

  private View rlCalPreView;
  private View rlCalNextView;
  private View tvAskDateView;
  private View rlBackView;

  /**
   * Uses the activity window's decor view as the search root, so setContentView must have been
   * called first; otherwise the first required lookup throws.
   */
  public IncomeAllActivity_ViewBinding(IncomeAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IncomeAllActivity_ViewBinding(final IncomeAllActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step. A missing id, or a view of another type,
    // throws with the quoted field name in the message.
    target.tv_search_type = Utils.findRequiredViewAsType(source, R.id.tv_search_type, "field 'tv_search_type'", TextView.class);
    target.ll_cal_and_search_view = Utils.findRequiredViewAsType(source, R.id.ll_cal_and_search_view, "field 'll_cal_and_search_view'", LinearLayout.class);
    target.ll_cal_view = Utils.findRequiredViewAsType(source, R.id.ll_cal_view, "field 'll_cal_view'", LinearLayout.class);
    // Click targets go through findRequiredView and then castView, so the untyped view can be kept
    // for unbind while the typed one goes to the activity's field.
    view = Utils.findRequiredView(source, R.id.rl_cal_pre, "field 'rl_cal_pre' and method 'onClick'");
    target.rl_cal_pre = Utils.castView(view, R.id.rl_cal_pre, "field 'rl_cal_pre'", RelativeLayout.class);
    rlCalPreView = view;
    // The calendar controls and the back button all funnel into the activity's one onClick, which
    // must branch on the view id; debouncing drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cal_next, "field 'rl_cal_next' and method 'onClick'");
    target.rl_cal_next = Utils.castView(view, R.id.rl_cal_next, "field 'rl_cal_next'", RelativeLayout.class);
    rlCalNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Although it is declared as a TextView, tv_ask_date is made clickable here just like the
    // layouts.
    view = Utils.findRequiredView(source, R.id.tv_ask_date, "field 'tv_ask_date' and method 'onClick'");
    target.tv_ask_date = Utils.castView(view, R.id.tv_ask_date, "field 'tv_ask_date'", TextView.class);
    tvAskDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_total_cash = Utils.findRequiredViewAsType(source, R.id.tv_total_cash, "field 'tv_total_cash'", TextView.class);
    target.tv_total_card = Utils.findRequiredViewAsType(source, R.id.tv_total_card, "field 'tv_total_card'", TextView.class);
    target.tv_car_in = Utils.findRequiredViewAsType(source, R.id.tv_car_in, "field 'tv_car_in'", TextView.class);
    target.tv_car_in_p = Utils.findRequiredViewAsType(source, R.id.tv_car_in_p, "field 'tv_car_in_p'", TextView.class);
    target.tv_car_in_m = Utils.findRequiredViewAsType(source, R.id.tv_car_in_m, "field 'tv_car_in_m'", TextView.class);
    target.tv_car_out = Utils.findRequiredViewAsType(source, R.id.tv_car_out, "field 'tv_car_out'", TextView.class);
    target.tv_car_out_p = Utils.findRequiredViewAsType(source, R.id.tv_car_out_p, "field 'tv_car_out_p'", TextView.class);
    target.tv_car_out_m = Utils.findRequiredViewAsType(source, R.id.tv_car_out_m, "field 'tv_car_out_m'", TextView.class);
    target.tv_calculate = Utils.findRequiredViewAsType(source, R.id.tv_calculate, "field 'tv_calculate'", TextView.class);
    target.tv_turn = Utils.findRequiredViewAsType(source, R.id.tv_turn, "field 'tv_turn'", TextView.class);
    target.ll_discount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'll_discount'", LinearLayout.class);
    target.tv_p_count = Utils.findRequiredViewAsType(source, R.id.tv_p_count, "field 'tv_p_count'", TextView.class);
    target.tv_p_price = Utils.findRequiredViewAsType(source, R.id.tv_p_price, "field 'tv_p_price'", TextView.class);
    target.tv_p_price_cash = Utils.findRequiredViewAsType(source, R.id.tv_p_price_cash, "field 'tv_p_price_cash'", TextView.class);
    target.tv_p_price_card = Utils.findRequiredViewAsType(source, R.id.tv_p_price_card, "field 'tv_p_price_card'", TextView.class);
    target.tv_m_count = Utils.findRequiredViewAsType(source, R.id.tv_m_count, "field 'tv_m_count'", TextView.class);
    target.tv_m_new_count = Utils.findRequiredViewAsType(source, R.id.tv_m_new_count, "field 'tv_m_new_count'", TextView.class);
    target.tv_m_price = Utils.findRequiredViewAsType(source, R.id.tv_m_price, "field 'tv_m_price'", TextView.class);
    target.tv_m_price_cash = Utils.findRequiredViewAsType(source, R.id.tv_m_price_cash, "field 'tv_m_price_cash'", TextView.class);
    target.tv_m_price_card = Utils.findRequiredViewAsType(source, R.id.tv_m_price_card, "field 'tv_m_price_card'", TextView.class);
    target.tv_w_count = Utils.findRequiredViewAsType(source, R.id.tv_w_count, "field 'tv_w_count'", TextView.class);
    target.tv_w_price = Utils.findRequiredViewAsType(source, R.id.tv_w_price, "field 'tv_w_price'", TextView.class);
    target.ll_discount2 = Utils.findRequiredViewAsType(source, R.id.ll_discount2, "field 'll_discount2'", LinearLayout.class);
    target.ll_discount3 = Utils.findRequiredViewAsType(source, R.id.ll_discount3, "field 'll_discount3'", LinearLayout.class);
    // rl_back is bound only for its click: the description names just the method, and no castView
    // or activity field is involved, so unbind has no field to null for it.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IncomeAllActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before anything else, so a repeated unbind sees null and throws.
    this.target = null;

    // After this, any read of these fields in the activity yields null, so activity code that runs
    // after unbind must check for null before using them.
    target.tv_search_type = null;
    target.ll_cal_and_search_view = null;
    target.ll_cal_view = null;
    target.rl_cal_pre = null;
    target.rl_cal_next = null;
    target.tv_ask_date = null;
    target.tv_total = null;
    target.tv_total_cash = null;
    target.tv_total_card = null;
    target.tv_car_in = null;
    target.tv_car_in_p = null;
    target.tv_car_in_m = null;
    target.tv_car_out = null;
    target.tv_car_out_p = null;
    target.tv_car_out_m = null;
    target.tv_calculate = null;
    target.tv_turn = null;
    target.ll_discount = null;
    target.tv_p_count = null;
    target.tv_p_price = null;
    target.tv_p_price_cash = null;
    target.tv_p_price_card = null;
    target.tv_m_count = null;
    target.tv_m_new_count = null;
    target.tv_m_price = null;
    target.tv_m_price_cash = null;
    target.tv_m_price_card = null;
    target.tv_w_count = null;
    target.tv_w_price = null;
    target.ll_discount2 = null;
    target.ll_discount3 = null;

    // Listeners are detached through the copies held here, because the activity's fields above are
    // already null. Each listener is replaced with null, so clicks no longer reach onClick.
    rlCalPreView.setOnClickListener(null);
    rlCalPreView = null;
    rlCalNextView.setOnClickListener(null);
    rlCalNextView = null;
    tvAskDateView.setOnClickListener(null);
    tvAskDateView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
