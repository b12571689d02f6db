/*
 * Wires PriceChargePopup's nine view fields to the dialog layout and attaches its two handlers. A
 * TextWatcher forwards onTextChanged, and debounced click listeners on tv_cancel, tv_ok, ll_cash
 * and ll_card all call target.onClick. The constructor keeps each view that received a listener,
 * so unbind can detach exactly those listeners and drop the references. Every lookup requires its
 * id to be present, so binding has to follow setContentView.
 */
package kr.co.solrolor.partner.popup;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class PriceChargePopup_ViewBinding implements Unbinder {
  private PriceChargePopup target;

  /**
   * Views that received listeners, kept only so unbind can detach them.
   */
  private View view7f090272;

  private View view7f090236;

  private View view7f090235;

  private View view7f090191;

  private View view7f090181;

  /**
   * Kept because removeTextChangedListener needs the same watcher instance that was added.
   */
  private TextWatcher view7f090272TextWatcher;

  @UiThread
  public PriceChargePopup_ViewBinding(PriceChargePopup target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PriceChargePopup_ViewBinding(final PriceChargePopup target, View source) {
    this.target = target;

    target.tv_remain_price = Utils.findRequiredViewAsType(source, R.id.tv_remain_price, "field 'tv_remain_price'", TextView.class);
    target.tv_stack_price = Utils.findRequiredViewAsType(source, R.id.tv_stack_price, "field 'tv_stack_price'", TextView.class);
    View view;
    // One lookup serves both the field and the handler; the description string names both for the
    // error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.et_charge_price, "field 'et_charge_price' and method 'onTextChanged'");
    target.et_charge_price = Utils.castView(view, R.id.et_charge_price, "field 'et_charge_price'", EditText.class);
    view7f090272 = view;
    view7f090272TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged is forwarded; castParam converts the CharSequence to the Editable
        // type the target method declares.
        target.onTextChanged(Utils.castParam(p0, "onTextChanged", 0, "onTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f090272TextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view7f090236 = view;
    // The debouncing listener drops clicks that arrive before its posted reset runs, so a rapid
    // double tap on a button calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onClick'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    view7f090235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cash, "field 'll_cash' and method 'onClick'");
    target.ll_cash = Utils.castView(view, R.id.ll_cash, "field 'll_cash'", LinearLayout.class);
    view7f090191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The icons have no handler, so they are bound as plain fields.
    target.iv_cash = Utils.findRequiredViewAsType(source, R.id.iv_cash, "field 'iv_cash'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_card, "field 'll_card' and method 'onClick'");
    target.ll_card = Utils.castView(view, R.id.ll_card, "field 'll_card'", LinearLayout.class);
    view7f090181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_card = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'iv_card'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceChargePopup target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_remain_price = null;
    target.tv_stack_price = null;
    target.et_charge_price = null;
    target.tv_cancel = null;
    target.tv_ok = null;
    target.ll_cash = null;
    target.iv_cash = null;
    target.ll_card = null;
    target.iv_card = null;

    ((TextView) view7f090272).removeTextChangedListener(view7f090272TextWatcher);
    view7f090272TextWatcher = null;
    view7f090272 = null;
    view7f090236.setOnClickListener(null);
    view7f090236 = null;
    view7f090235.setOnClickListener(null);
    view7f090235 = null;
    view7f090191.setOnClickListener(null);
    view7f090191 = null;
    view7f090181.setOnClickListener(null);
    view7f090181 = null;
  }
}
