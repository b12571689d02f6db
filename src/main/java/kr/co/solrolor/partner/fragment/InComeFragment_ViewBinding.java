/*
 * Binds the views of an inflated InComeFragment layout onto the fragment's fields and routes taps
 * on sixteen of them to the fragment's single onClick method. The constructor runs first: it looks
 * up every id under the given root view, casts each one, assigns it to the matching field, and
 * keeps each clickable view in its own private field. unbind must run after that, once, to release
 * everything. It nulls all 49 fragment fields, then detaches the sixteen listeners so the views
 * stop referencing the fragment. The fragment and the two methods of this class share state only
 * through those fields.
 */
package kr.co.solrolor.partner.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

/**
 * Implements ButterKnife's Unbinder, so the fragment can keep the instance returned at bind time
 * and call unbind when its view is torn down.
 */
public class InComeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is non-null from construction until the first unbind, and unbind
   * also uses it as the sign that bindings are still live.
   */
  private InComeFragment target;

  /**
   * Holds the tv_case_day view so unbind can remove its listener. Each following view7f field
   * likewise holds exactly one clickable view, in the order the constructor binds them, because
   * the fragment field alone would already be null when listeners are cleared.
   */
  private View view7f09046d;

  private View view7f09046e;

  private View view7f09046f;

  private View view7f09032a;

  private View view7f090453;

  private View view7f090326;

  private View view7f090325;

  private View view7f09046a;

  private View view7f0904c2;

  private View view7f0904c6;

  private View view7f0904c5;

  private View view7f0904c3;

  private View view7f0904c7;

  private View view7f090350;

  private View view7f09018b;

  private View view7f0904c4;

  /**
   * The root view passed in must contain every id used below. Every lookup is required, so one
   * missing id or wrong widget type makes ButterKnife throw IllegalStateException, naming the
   * field from the description string, and binding stops partway.
   */
  public InComeFragment_ViewBinding(final InComeFragment target, View view) {
    this.target = target;

    // Reused for each clickable view. It lets the same looked-up View be cast into the fragment
    // field, stored for unbind and given a listener, without searching the tree again.
    View clicked;
    // Plain fields with no click handling use the single-call lookup-and-cast form.
    target.lv_income_list = Utils.findRequiredViewAsType(view, R.id.lv_income_list, "field 'lv_income_list'", ListView.class);
    target.ll_sticky = Utils.findRequiredViewAsType(view, R.id.ll_sticky, "field 'll_sticky'", LinearLayout.class);
    target.ll_top_view = Utils.findRequiredViewAsType(view, R.id.ll_top_view, "field 'll_top_view'", LinearLayout.class);
    // Clickable views are looked up as plain View first and cast afterwards. The uncast View is
    // what gets stored and wired, and the description names both the field and onClick so a
    // failure message covers both uses.
    clicked = Utils.findRequiredView(view, R.id.tv_case_day, "field 'tv_case_day' and method 'onClick'");
    target.tv_case_day = Utils.castView(clicked, R.id.tv_case_day, "field 'tv_case_day'", TextView.class);
    view7f09046d = clicked;
    // DebouncingOnClickListener keeps one enabled flag for all its instances and re-enables it
    // through a post to the main thread. So a tap on tv_case_day quickly followed by one on
    // tv_case_month delivers only the first to onClick.
    clicked.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener here calls the same target.onClick with the tapped view. The fragment
        // must tell the sources apart by the view's id, so a new clickable id added here also
        // needs a case there.
        target.onClick(v);
      }
    });
    clicked = Utils.findRequiredView(view, R.id.tv_case_month, "field 'tv_case_month' and method 'onClick'");
    target.tv_case_month = Utils.castView(clicked, R.id.tv_case_month, "field 'tv_case_month'", TextView.class);
    view7f09046e = clicked;
    clicked.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    clicked = Utils.findRequiredView(view, R.id.tv_case_year, "field 'tv_case_year' and method 'onClick'");
    target.tv_case_year = Utils.castView(clicked, R.id.tv_case_year, "field 'tv_case_year'", TextView.class);
    view7f09046f = clicked;
    clicked.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    clicked = Utils.findRequiredView(view, R.id.rl_case_search, "field 'rl_case_search' and method 'onClick'");
    target.rl_case_search = Utils.castView(clicked, R.id.rl_case_search, "field 'rl_case_search'", RelativeLayout.class);
    view7f09032a = clicked;
    clicked.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    clicked = Utils.findRequiredView(view, R.id.tv_ask_date, "field 'tv_ask_date' and method 'onClick'");
    target.tv_ask_date = Utils.castView(clicked, R.id.tv_ask_date, "field 'tv_ask_date'", TextView.class);
    view7f090453 = clicked;
    clicked.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three layout containers are bound without listeners. They sit between the clickable
    // tv_ask_date and rl_cal_pre only because binding follows the field order.
    target.ll_cal_view = Utils.findRequiredViewAsType(view, R.id.ll_cal_view, "field 'll_cal_view'", LinearLayout.class);
    target.ll_day_cal_view = Utils.findRequiredViewAsType(view, R.id.ll_day_cal_view, "field 'll_day_cal_view'", LinearLayout.class);
    target.ll_search_view = Utils.findRequiredViewAsType(view, R.id.ll_search_view, "field 'll_search_view'", LinearLayout.class);
    // rl_cal_pre and rl_cal_next are RelativeLayouts, not TextViews. castView checks the declared
    // class, so changing their type in the layout means changing the cast type here too.
    clicked = Utils.findRequiredView(view, R.id.rl_cal_pre, "field 'rl_cal_pre' and method 'onClick'");
    target.rl_cal_pre = Utils.castView(clicked, R.id.rl_cal_pre, "field 'rl_cal_pre'", RelativeLayout.class);
    view7f090326 = clicked;
    clicked.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    clicked = Utils.findRequiredView(view, R.id.rl_cal_next, "field 'rl_cal_next' and method 'onClick'");
    target.rl_cal_next = Utils.castView(clicked, R.id.rl_cal_next, "field 'rl_cal_next'", RelativeLayout.class);
    view7f090325 = clicked;
    clicked.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // et_word is bound only as a field, with no listener. Input is read through the fragment's own
    // handling, and taps elsewhere, such as tv_car_search, go through onClick.
    target.et_word = Utils.findRequiredViewAsType(view, R.id.et_word, "field 'et_word'", EditText.class);
    clicked = Utils.findRequiredView(view, R.id.tv_car_search, "field 'tv_car_search' and method 'onClick'");
    target.tv_car_search = Utils.castView(clicked, R.id.tv_car_search, "field 'tv_car_search'", TextView.class);
    view7f09046a = clicked;
    clicked.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The income filter views from tv_income_all through tv_income_only_point all feed the same
    // onClick. tv_income_cancel, bound further down, joins the same group of handlers.
    clicked = Utils.findRequiredView(view, R.id.tv_income_all, "field 'tv_income_all' and method 'onClick'");
    target.tv_income_all = Utils.castView(clicked, R.id.tv_income_all, "field 'tv_income_all'", TextView.class);
    view7f0904c2 = clicked;
    clicked.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    clicked = Utils.findRequiredView(view, R.id.tv_income_cash, "field 'tv_income_cash' and method 'onClick'");
    target.tv_income_cash = Utils.castView(clicked, R.id.tv_income_cash, "field 'tv_income_cash'", TextView.class);
    view7f0904c6 = clicked;
    clicked.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    clicked = Utils.findRequiredView(view, R.id.tv_income_card, "field 'tv_income_card' and method 'onClick'");
    target.tv_income_card = Utils.castView(clicked, R.id.tv_income_card, "field 'tv_income_card'", TextView.class);
    view7f0904c5 = clicked;
    clicked.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    clicked = Utils.findRequiredView(view, R.id.tv_income_app, "field 'tv_income_app' and method 'onClick'");
    target.tv_income_app = Utils.castView(clicked, R.id.tv_income_app, "field 'tv_income_app'", TextView.class);
    view7f0904c3 = clicked;
    clicked.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    clicked = Utils.findRequiredView(view, R.id.tv_income_only_point, "field 'tv_income_only_point' and method 'onClick'");
    target.tv_income_only_point = Utils.castView(clicked, R.id.tv_income_only_point, "field 'tv_income_only_point'", TextView.class);
    view7f0904c7 = clicked;
    clicked.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The ids and field names ll_sitcky_filter and ll_sitcky_filter2 must match the layout and the
    // fragment spelling exactly as written. A mismatch on either side fails the required lookup.
    target.ll_sitcky_filter = Utils.findRequiredViewAsType(view, R.id.ll_sitcky_filter, "field 'll_sitcky_filter'", LinearLayout.class);
    target.ll_sitcky_filter2 = Utils.findRequiredViewAsType(view, R.id.ll_sitcky_filter2, "field 'll_sitcky_filter2'", LinearLayout.class);
    target.tv_search_count = Utils.findRequiredViewAsType(view, R.id.tv_search_count, "field 'tv_search_count'", TextView.class);
    target.tv_search_price = Utils.findRequiredViewAsType(view, R.id.tv_search_price, "field 'tv_search_price'", TextView.class);
    target.tv_pay_price = Utils.findRequiredViewAsType(view, R.id.tv_pay_price, "field 'tv_pay_price'", TextView.class);
    target.tv_discount_price = Utils.findRequiredViewAsType(view, R.id.tv_discount_price, "field 'tv_discount_price'", TextView.class);
    target.tv_point = Utils.findRequiredViewAsType(view, R.id.tv_point, "field 'tv_point'", TextView.class);
    target.ll_first_tab = Utils.findRequiredViewAsType(view, R.id.ll_first_tab, "field 'll_first_tab'", LinearLayout.class);
    target.ll_second_tab = Utils.findRequiredViewAsType(view, R.id.ll_second_tab, "field 'll_second_tab'", LinearLayout.class);
    target.ll_third_tab = Utils.findRequiredViewAsType(view, R.id.ll_third_tab, "field 'll_third_tab'", LinearLayout.class);
    target.tv_park_name = Utils.findRequiredViewAsType(view, R.id.tv_park_name, "field 'tv_park_name'", TextView.class);
    target.tv_no_list = Utils.findRequiredViewAsType(view, R.id.tv_no_list, "field 'tv_no_list'", TextView.class);
    // rl_search_del is wired like the other clickable views and stored in view7f090350 for unbind.
    clicked = Utils.findRequiredView(view, R.id.rl_search_del, "field 'rl_search_del' and method 'onClick'");
    target.rl_search_del = Utils.castView(clicked, R.id.rl_search_del, "field 'rl_search_del'", RelativeLayout.class);
    view7f090350 = clicked;
    clicked.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fl_result_view = Utils.findRequiredViewAsType(view, R.id.fl_result_view, "field 'fl_result_view'", FrameLayout.class);
    target.tv_today = Utils.findRequiredViewAsType(view, R.id.tv_today, "field 'tv_today'", TextView.class);
    target.tv_one_week = Utils.findRequiredViewAsType(view, R.id.tv_one_week, "field 'tv_one_week'", TextView.class);
    target.tv_one_month = Utils.findRequiredViewAsType(view, R.id.tv_one_month, "field 'tv_one_month'", TextView.class);
    target.tv_three_month = Utils.findRequiredViewAsType(view, R.id.tv_three_month, "field 'tv_three_month'", TextView.class);
    target.tv_one_year = Utils.findRequiredViewAsType(view, R.id.tv_one_year, "field 'tv_one_year'", TextView.class);
    target.tv_cal_start = Utils.findRequiredViewAsType(view, R.id.tv_cal_start, "field 'tv_cal_start'", TextView.class);
    target.tv_cal_end = Utils.findRequiredViewAsType(view, R.id.tv_cal_end, "field 'tv_cal_end'", TextView.class);
    // The only ImageView bound here; castView rejects the view if the layout declares another
    // widget type under this id.
    clicked = Utils.findRequiredView(view, R.id.iv_sales_overall, "field 'iv_sales_overall' and method 'onClick'");
    target.iv_sales_overall = Utils.castView(clicked, R.id.iv_sales_overall, "field 'iv_sales_overall'", ImageView.class);
    view7f09018b = clicked;
    clicked.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_income_cancel is the last clickable binding, so view7f0904c4 is the last listener removed
    // in unbind.
    clicked = Utils.findRequiredView(view, R.id.tv_income_cancel, "field 'tv_income_cancel' and method 'onClick'");
    target.tv_income_cancel = Utils.castView(clicked, R.id.tv_income_cancel, "field 'tv_income_cancel'", TextView.class);
    view7f0904c4 = clicked;
    clicked.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining six TextViews are display-only fields. Having no listeners, they need no
    // view7f field and are only nulled in unbind.
    target.tv_parking_count = Utils.findRequiredViewAsType(view, R.id.tv_parking_count, "field 'tv_parking_count'", TextView.class);
    target.tv_parking_price = Utils.findRequiredViewAsType(view, R.id.tv_parking_price, "field 'tv_parking_price'", TextView.class);
    target.tv_monthlyticket_count = Utils.findRequiredViewAsType(view, R.id.tv_monthlyticket_count, "field 'tv_monthlyticket_count'", TextView.class);
    target.tv_monthlyticket_price = Utils.findRequiredViewAsType(view, R.id.tv_monthlyticket_price, "field 'tv_monthlyticket_price'", TextView.class);
    target.tv_web_count = Utils.findRequiredViewAsType(view, R.id.tv_web_count, "field 'tv_web_count'", TextView.class);
    target.tv_web_price = Utils.findRequiredViewAsType(view, R.id.tv_web_price, "field 'tv_web_price'", TextView.class);
  }

  /**
   * Releases the bindings made by the constructor. It may be called exactly once per instance.
   */
  @Override
  public void unbind() {
    // The fragment is copied to a local so the field can be cleared before the fragment's own
    // fields are nulled.
    InComeFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException with "Bindings
    // already cleared." instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind fails at the check above, even if the
    // statements below were to throw.
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be collected while the fragment
    // object itself lives on. Fragment code that reads these fields after unbind gets null.
    target.lv_income_list = null;
    target.ll_sticky = null;
    target.ll_top_view = null;
    target.tv_case_day = null;
    target.tv_case_month = null;
    target.tv_case_year = null;
    target.rl_case_search = null;
    target.tv_ask_date = null;
    target.ll_cal_view = null;
    target.ll_day_cal_view = null;
    target.ll_search_view = null;
    target.rl_cal_pre = null;
    target.rl_cal_next = null;
    target.et_word = null;
    target.tv_car_search = null;
    target.tv_income_all = null;
    target.tv_income_cash = null;
    target.tv_income_card = null;
    target.tv_income_app = null;
    target.tv_income_only_point = null;
    target.ll_sitcky_filter = null;
    target.ll_sitcky_filter2 = null;
    target.tv_search_count = null;
    target.tv_search_price = null;
    target.tv_pay_price = null;
    target.tv_discount_price = null;
    target.tv_point = null;
    target.ll_first_tab = null;
    target.ll_second_tab = null;
    target.ll_third_tab = null;
    target.tv_park_name = null;
    target.tv_no_list = null;
    target.rl_search_del = null;
    target.fl_result_view = null;
    target.tv_today = null;
    target.tv_one_week = null;
    target.tv_one_month = null;
    target.tv_three_month = null;
    target.tv_one_year = null;
    target.tv_cal_start = null;
    target.tv_cal_end = null;
    target.iv_sales_overall = null;
    target.tv_income_cancel = null;
    target.tv_parking_count = null;
    target.tv_parking_price = null;
    target.tv_monthlyticket_count = null;
    target.tv_monthlyticket_price = null;
    target.tv_web_count = null;
    target.tv_web_price = null;

    // Each stored view has its listener removed because the anonymous listener captures target.
    // Otherwise the detached view would keep the fragment reachable, and taps would still reach
    // onClick.
    view7f09046d.setOnClickListener(null);
    view7f09046d = null;
    view7f09046e.setOnClickListener(null);
    view7f09046e = null;
    view7f09046f.setOnClickListener(null);
    view7f09046f = null;
    view7f09032a.setOnClickListener(null);
    view7f09032a = null;
    view7f090453.setOnClickListener(null);
    view7f090453 = null;
    view7f090326.setOnClickListener(null);
    view7f090326 = null;
    view7f090325.setOnClickListener(null);
    view7f090325 = null;
    view7f09046a.setOnClickListener(null);
    view7f09046a = null;
    view7f0904c2.setOnClickListener(null);
    view7f0904c2 = null;
    view7f0904c6.setOnClickListener(null);
    view7f0904c6 = null;
    view7f0904c5.setOnClickListener(null);
    view7f0904c5 = null;
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
    view7f0904c7.setOnClickListener(null);
    view7f0904c7 = null;
    view7f090350.setOnClickListener(null);
    view7f090350 = null;
    view7f09018b.setOnClickListener(null);
    view7f09018b = null;
    view7f0904c4.setOnClickListener(null);
    view7f0904c4 = null;
  }
}
