/*
 * Connects RegularCarAddActivity's view fields to the views in a layout root and attaches the
 * listeners that drive its onClick and onTextChanged methods. The constructor looks up each view
 * by id, casts it into the matching field, and, for clickable rows and edit texts, installs a
 * click listener or text watcher that forwards to the activity. unbind reverses this: it clears
 * the activity's fields and detaches every listener, so the views no longer hold the activity. A
 * binding is good for one unbind; a second call throws.
 */
package kr.co.solrolor.partner.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class RegularCarAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private RegularCarAddActivity target;

  /**
   * The binding keeps its own references to every view that got a listener. unbind nulls the
   * activity's fields before detaching, so it could not reach the views through them.
   */
  private View rlBackView;
  private View rlSelectGroupView;
  private View rlSelectStartDateView;
  private View rlSelectEndDateView;
  private View rlRegularCarAddView;
  private View etNameView;
  private TextWatcher etNameTextWatcher;
  private View etPhoneView;
  private TextWatcher etPhoneTextWatcher;
  private View etCarNumberView;
  private TextWatcher etCarNumberTextWatcher;
  private View etPriceView;
  private TextWatcher etPriceTextWatcher;
  private View llCashView;
  private View llCardView;

  /**
   * Uses the window's decor view as the lookup root, so every id must exist somewhere in the
   * activity's content.
   */
  public RegularCarAddActivity_ViewBinding(RegularCarAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All views must be present: each lookup throws IllegalStateException if its id is missing, and
   * the cast throws if the view has a different type.
   */
  public RegularCarAddActivity_ViewBinding(final RegularCarAddActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message, naming the field and the method that
    // needed this view.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener drops a second click that arrives before the first has finished
    // dispatching. Rapid double taps on a row, including the add button, therefore reach onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_group, "field 'rl_select_group' and method 'onClick'");
    target.rl_select_group = Utils.castView(view, R.id.rl_select_group, "field 'rl_select_group'", RelativeLayout.class);
    rlSelectGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The start-date and end-date rows both forward to the same onClick, which branches on the
    // view id.
    view = Utils.findRequiredView(source, R.id.rl_select_start_date, "field 'rl_select_start_date' and method 'onClick'");
    target.rl_select_start_date = Utils.castView(view, R.id.rl_select_start_date, "field 'rl_select_start_date'", RelativeLayout.class);
    rlSelectStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_end_date, "field 'rl_select_end_date' and method 'onClick'");
    target.rl_select_end_date = Utils.castView(view, R.id.rl_select_end_date, "field 'rl_select_end_date'", RelativeLayout.class);
    rlSelectEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_regular_car_add, "field 'rl_regular_car_add' and method 'onClick'");
    target.rl_regular_car_add = Utils.castView(view, R.id.rl_regular_car_add, "field 'rl_regular_car_add'", RelativeLayout.class);
    rlRegularCarAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views get no listener; they are only assigned for the activity to read or update.
    target.iv_regular_car_add = Utils.findRequiredViewAsType(source, R.id.iv_regular_car_add, "field 'iv_regular_car_add'", ImageView.class);
    target.tv_start_date = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tv_start_date'", TextView.class);
    target.tv_end_date = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_name, "field 'et_name' and method 'onTextChanged'");
    target.et_name = Utils.castView(view, R.id.et_name, "field 'et_name'", EditText.class);
    etNameView = view;
    // Only onTextChanged forwards. The before and after callbacks are empty, so the activity sees
    // each edit once, during the change.
    etNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // The CharSequence is cast to Editable to match the activity's method. An EditText's text
        // is Editable, so the cast holds for these fields.
        target.onTextChanged(Utils.castParam(p0, "onTextChanged", 0, "onTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etNameTextWatcher);
    // The phone, car number and price watchers all forward to the same method, which rechecks all
    // four fields each time.
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'et_phone' and method 'onTextChanged'");
    target.et_phone = Utils.castView(view, R.id.et_phone, "field 'et_phone'", EditText.class);
    etPhoneView = view;
    etPhoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(Utils.castParam(p0, "onTextChanged", 0, "onTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etPhoneTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_car_number, "field 'et_car_number' and method 'onTextChanged'");
    target.et_car_number = Utils.castView(view, R.id.et_car_number, "field 'et_car_number'", EditText.class);
    etCarNumberView = view;
    etCarNumberTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(Utils.castParam(p0, "onTextChanged", 0, "onTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etCarNumberTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_price, "field 'et_price' and method 'onTextChanged'");
    target.et_price = Utils.castView(view, R.id.et_price, "field 'et_price'", EditText.class);
    etPriceView = view;
    // This watcher also fires when the activity clears the price itself, which is how that clear
    // re-enters onTextChanged.
    etPriceTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(Utils.castParam(p0, "onTextChanged", 0, "onTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etPriceTextWatcher);
    // The cash and card rows forward to onClick, which flips pay_type_check and calls setType.
    view = Utils.findRequiredView(source, R.id.ll_cash, "field 'll_cash' and method 'onClick'");
    target.ll_cash = Utils.castView(view, R.id.ll_cash, "field 'll_cash'", LinearLayout.class);
    llCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card, "field 'll_card' and method 'onClick'");
    target.ll_card = Utils.castView(view, R.id.ll_card, "field 'll_card'", LinearLayout.class);
    llCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Payment icons and text labels are bound last; the activity only changes their state or text.
    target.iv_cash = Utils.findRequiredViewAsType(source, R.id.iv_cash, "field 'iv_cash'", ImageView.class);
    target.iv_card = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'iv_card'", ImageView.class);
    target.tv_group_name = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tv_group_name'", TextView.class);
    target.tv_park_name = Utils.findRequiredViewAsType(source, R.id.tv_park_name, "field 'tv_park_name'", TextView.class);
  }

  /**
   * Must be called at most once per binding; after it, the activity's bound fields are null and
   * must not be used.
   */
  @Override
  public void unbind() {
    RegularCarAddActivity target = this.target;
    // Throwing here makes a double unbind fail at once, instead of hitting null views further
    // down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor assigned, so the activity no longer references its views.
    target.rl_back = null;
    target.rl_select_group = null;
    target.rl_select_start_date = null;
    target.rl_select_end_date = null;
    target.rl_regular_car_add = null;
    target.iv_regular_car_add = null;
    target.tv_start_date = null;
    target.tv_end_date = null;
    target.et_name = null;
    target.et_phone = null;
    target.et_car_number = null;
    target.et_price = null;
    target.ll_cash = null;
    target.ll_card = null;
    target.iv_cash = null;
    target.iv_card = null;
    target.tv_group_name = null;
    target.tv_park_name = null;

    // Listeners are detached through the binding's own view copies: click listeners are set to
    // null and text watchers removed by reference. This breaks the view-to-activity link the
    // forwarding listeners created.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlSelectGroupView.setOnClickListener(null);
    rlSelectGroupView = null;
    rlSelectStartDateView.setOnClickListener(null);
    rlSelectStartDateView = null;
    rlSelectEndDateView.setOnClickListener(null);
    rlSelectEndDateView = null;
    rlRegularCarAddView.setOnClickListener(null);
    rlRegularCarAddView = null;
    ((TextView) etNameView).removeTextChangedListener(etNameTextWatcher);
    etNameTextWatcher = null;
    etNameView = null;
    ((TextView) etPhoneView).removeTextChangedListener(etPhoneTextWatcher);
    etPhoneTextWatcher = null;
    etPhoneView = null;
    ((TextView) etCarNumberView).removeTextChangedListener(etCarNumberTextWatcher);
    etCarNumberTextWatcher = null;
    etCarNumberView = null;
    ((TextView) etPriceView).removeTextChangedListener(etPriceTextWatcher);
    etPriceTextWatcher = null;
    etPriceView = null;
    llCashView.setOnClickListener(null);
    llCashView = null;
    llCardView.setOnClickListener(null);
    llCardView = null;
  }
}
