/*
 * Binds views from the CorporateDetailActivity layout into that activity's fields, and routes
 * clicks on rl_back and ll_co_car_add to its onClick method. The constructor does all lookups and
 * listener wiring at once. unbind undoes both: it clears the fields and detaches the two
 * listeners, and it may run only once per binding.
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

public class CorporateDetailActivity_ViewBinding implements Unbinder {
  private CorporateDetailActivity target;

  private View rlBackView;

  private View llCoCarAddView;

  /**
   * Uses the window's decor view as the root, so each lookup below searches the whole content the
   * activity has set.
   */
  public CorporateDetailActivity_ViewBinding(CorporateDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CorporateDetailActivity_ViewBinding(final CorporateDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the quoted description names the field
    // and method in that error message.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one's reset has
    // run, so a quick double tap calls target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_co_car_add, "field 'll_co_car_add' and method 'onClick'");
    target.ll_co_car_add = Utils.castView(view, R.id.ll_co_car_add, "field 'll_co_car_add'", LinearLayout.class);
    // The view is kept only so unbind can remove its click listener later.
    llCoCarAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without handlers only need their field set, so no reference to them is retained.
    target.ll_car_list = Utils.findRequiredViewAsType(source, R.id.ll_car_list, "field 'll_car_list'", LinearLayout.class);
    target.tv_cor_name = Utils.findRequiredViewAsType(source, R.id.tv_cor_name, "field 'tv_cor_name'", TextView.class);
    target.tv_reg_date = Utils.findRequiredViewAsType(source, R.id.tv_reg_date, "field 'tv_reg_date'", TextView.class);
    target.tv_pay_name = Utils.findRequiredViewAsType(source, R.id.tv_pay_name, "field 'tv_pay_name'", TextView.class);
    target.tv_pay_phone = Utils.findRequiredViewAsType(source, R.id.tv_pay_phone, "field 'tv_pay_phone'", TextView.class);
    target.tv_reg_number = Utils.findRequiredViewAsType(source, R.id.tv_reg_number, "field 'tv_reg_number'", TextView.class);
    target.tv_no_car_list = Utils.findRequiredViewAsType(source, R.id.tv_no_car_list, "field 'tv_no_car_list'", TextView.class);
    target.tv_search_count = Utils.findRequiredViewAsType(source, R.id.tv_search_count, "field 'tv_search_count'", TextView.class);
  }

  @Override
  public void unbind() {
    // Nulling the field right after reading it makes a second unbind call throw instead of
    // clearing twice.
    CorporateDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.ll_co_car_add = null;
    target.ll_car_list = null;
    target.tv_cor_name = null;
    target.tv_reg_date = null;
    target.tv_pay_name = null;
    target.tv_pay_phone = null;
    target.tv_reg_number = null;
    target.tv_no_car_list = null;
    target.tv_search_count = null;

    // Removing the listeners drops the anonymous classes that hold the activity reference.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llCoCarAddView.setOnClickListener(null);
    llCoCarAddView = null;
  }
}
