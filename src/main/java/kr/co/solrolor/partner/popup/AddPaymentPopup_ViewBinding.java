/*
 * Wires AddPaymentPopup's seven view fields to its layout and sends clicks on the cash row, card
 * row, cancel and OK to the dialog's single onClick. The price field and the two icons are found
 * and cast in one step because they get no listener. The four clickable views are also kept here
 * so unbind can detach their listeners. unbind clears the fields and listeners, and a second call
 * throws.
 */
package kr.co.solrolor.partner.popup;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class AddPaymentPopup_ViewBinding implements Unbinder {
  private AddPaymentPopup target;

  private View llCashView;

  private View llCardView;

  private View tvCancelView;

  private View tvOkView;

  public AddPaymentPopup_ViewBinding(AddPaymentPopup target) {
    // Searches the dialog's decor view, so setContentView must have run first, as it does in
    // AddPaymentPopup.onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public AddPaymentPopup_ViewBinding(final AddPaymentPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the description if the id is absent or the view is not an
    // EditText.
    target.et_add_price = Utils.findRequiredViewAsType(source, R.id.et_add_price, "field 'et_add_price'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_cash, "field 'll_cash' and method 'onClick'");
    target.ll_cash = Utils.castView(view, R.id.ll_cash, "field 'll_cash'", LinearLayout.class);
    llCashView = view;
    // Debouncing drops a click that arrives before the last one has been handled, so a quick
    // double tap on OK can't record and dismiss twice.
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
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onClick'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddPaymentPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_add_price = null;
    target.ll_cash = null;
    target.iv_cash = null;
    target.ll_card = null;
    target.iv_card = null;
    target.tv_cancel = null;
    target.tv_ok = null;

    // Removing the listeners stops the released views from calling back into the dialog after
    // unbind.
    llCashView.setOnClickListener(null);
    llCashView = null;
    llCardView.setOnClickListener(null);
    llCardView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
