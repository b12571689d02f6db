/*
 * Connects CorporateCarAddActivity's annotated fields and handlers to its views. The constructor
 * looks up each required view under a root view, stores it in the activity's field, sends clicks
 * on five views to onClick, and sends text changes in the two input fields to onTextChanged. It
 * keeps its own references to those views and listeners so that unbind can detach them after the
 * activity fields are cleared. unbind nulls every bound field and listener and may run only once.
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

public class CorporateCarAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a second unbind is detected.
   */
  private CorporateCarAddActivity target;

  /**
   * These copies are needed because unbind nulls the activity's fields before it removes the
   * listeners.
   */
  private View rlBackView;
  private View rlSelectCoView;
  private TextWatcher etCarNumberWatcher;
  private View etCarNumberView;
  private TextWatcher etPriceWatcher;
  private View etPriceView;
  private View rlCoCarAddRegiView;
  private View llCashView;
  private View llCardView;

  public CorporateCarAddActivity_ViewBinding(CorporateCarAddActivity target) {
    // Uses the window's decor view as the root, so this must run after setContentView or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CorporateCarAddActivity_ViewBinding(final CorporateCarAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // The library's debouncing listener drops a repeat click that arrives before the previous one
    // has finished dispatching, then forwards to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_co, "field 'rl_select_co' and method 'onClick'");
    target.rl_select_co = Utils.castView(view, R.id.rl_select_co, "field 'rl_select_co'", RelativeLayout.class);
    rlSelectCoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_select_view = Utils.findRequiredViewAsType(source, R.id.ll_select_view, "field 'll_select_view'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_reg_number = Utils.findRequiredViewAsType(source, R.id.tv_reg_number, "field 'tv_reg_number'", TextView.class);
    target.tv_cor_name = Utils.findRequiredViewAsType(source, R.id.tv_cor_name, "field 'tv_cor_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_car_number, "field 'et_car_number' and method 'onTextChanged'");
    target.et_car_number = Utils.castView(view, R.id.et_car_number, "field 'et_car_number'", EditText.class);
    etCarNumberView = view;
    // Only onTextChanged forwards; castParam casts the CharSequence to Editable, which matches the
    // method's declared parameter.
    etCarNumberWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(Utils.castParam(p0, "onTextChanged", 0, "onTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etCarNumberWatcher);
    view = Utils.findRequiredView(source, R.id.et_price, "field 'et_price' and method 'onTextChanged'");
    target.et_price = Utils.castView(view, R.id.et_price, "field 'et_price'", EditText.class);
    etPriceView = view;
    // The same activity method handles both fields, so either edit re-evaluates both.
    etPriceWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(Utils.castParam(p0, "onTextChanged", 0, "onTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etPriceWatcher);
    view = Utils.findRequiredView(source, R.id.rl_co_car_add_regi, "field 'rl_co_car_add_regi' and method 'onClick'");
    target.rl_co_car_add_regi = Utils.castView(view, R.id.rl_co_car_add_regi, "field 'rl_co_car_add_regi'", RelativeLayout.class);
    rlCoCarAddRegiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_add_car gets no listener; taps on the register area are handled through
    // rl_co_car_add_regi.
    target.iv_add_car = Utils.findRequiredViewAsType(source, R.id.iv_add_car, "field 'iv_add_car'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_cash, "field 'll_cash' and method 'onClick'");
    target.ll_cash = Utils.castView(view, R.id.ll_cash, "field 'll_cash'", LinearLayout.class);
    llCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_cash = Utils.findRequiredViewAsType(source, R.id.iv_cash, "field 'iv_cash'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_card, "field 'll_card' and method 'onClick'");
    target.ll_card = Utils.castView(view, R.id.ll_card, "field 'll_card'", LinearLayout.class);
    llCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_card = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'iv_card'", ImageView.class);
    target.tv_park_name = Utils.findRequiredViewAsType(source, R.id.tv_park_name, "field 'tv_park_name'", TextView.class);
  }

  @Override
  public void unbind() {
    CorporateCarAddActivity target = this.target;
    // A second call throws IllegalStateException instead of failing on the already-nulled
    // references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.rl_select_co = null;
    target.ll_select_view = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_reg_number = null;
    target.tv_cor_name = null;
    target.et_car_number = null;
    target.et_price = null;
    target.rl_co_car_add_regi = null;
    target.iv_add_car = null;
    target.ll_cash = null;
    target.iv_cash = null;
    target.ll_card = null;
    target.iv_card = null;
    target.tv_park_name = null;

    // Listeners are removed through the saved views because the matching activity fields were just
    // set to null.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlSelectCoView.setOnClickListener(null);
    rlSelectCoView = null;
    ((TextView) etCarNumberView).removeTextChangedListener(etCarNumberWatcher);
    // Each watcher is removed from its field before the reference to it is dropped; otherwise it
    // would stay attached to the EditText.
    etCarNumberWatcher = null;
    etCarNumberView = null;
    ((TextView) etPriceView).removeTextChangedListener(etPriceWatcher);
    etPriceWatcher = null;
    etPriceView = null;
    rlCoCarAddRegiView.setOnClickListener(null);
    rlCoCarAddRegiView = null;
    llCashView.setOnClickListener(null);
    llCashView = null;
    llCardView.setOnClickListener(null);
    llCardView = null;
  }
}
