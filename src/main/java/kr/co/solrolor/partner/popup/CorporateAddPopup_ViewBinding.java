/*
 * Connects a CorporateAddPopup to its layout. It finds the four input fields and the cancel and ok
 * buttons, assigns them to the popup's fields, and attaches one text watcher per input that calls
 * the popup's onTextCheanged. Both buttons are routed to the popup's onClick. Every view and
 * watcher is also kept here, so unbind can detach exactly what was attached after it has nulled
 * the popup's fields. A lookup throws if any of the six ids is missing from the view tree, so the
 * layout must be set before construction.
 */
package kr.co.solrolor.partner.popup;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class CorporateAddPopup_ViewBinding implements Unbinder {
  private CorporateAddPopup target;

  /**
   * Each input's view and its own watcher are stored as a pair, because removeTextChangedListener
   * needs the same watcher instance that was added.
   */
  private View corNameView;
  private TextWatcher corNameWatcher;
  private View payNameView;
  private TextWatcher payNameWatcher;
  private View payPhoneView;
  private TextWatcher payPhoneWatcher;
  private View regNumberView;
  private TextWatcher regNumberWatcher;
  private View cancelView;
  private View okView;

  @UiThread
  public CorporateAddPopup_ViewBinding(CorporateAddPopup target) {
    // Searches from the window's decor view, which holds the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CorporateAddPopup_ViewBinding(final CorporateAddPopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_cor_name, "field 'et_cor_name' and method 'onTextCheanged'");
    target.et_cor_name = Utils.castView(view, R.id.et_cor_name, "field 'et_cor_name'", EditText.class);
    corNameView = view;
    // Each watcher forwards only onTextChanged. Because the handler rechecks all four fields,
    // editing any one field updates every flag.
    corNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // The argument is cast to Editable, the type of an EditText's text; the handler does not
        // use it and reads the four fields directly.
        target.onTextCheanged(Utils.castParam(p0, "onTextChanged", 0, "onTextCheanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(corNameWatcher);
    view = Utils.findRequiredView(source, R.id.et_pay_name, "field 'et_pay_name' and method 'onTextCheanged'");
    target.et_pay_name = Utils.castView(view, R.id.et_pay_name, "field 'et_pay_name'", EditText.class);
    payNameView = view;
    payNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextCheanged(Utils.castParam(p0, "onTextChanged", 0, "onTextCheanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(payNameWatcher);
    view = Utils.findRequiredView(source, R.id.et_pay_phone, "field 'et_pay_phone' and method 'onTextCheanged'");
    target.et_pay_phone = Utils.castView(view, R.id.et_pay_phone, "field 'et_pay_phone'", EditText.class);
    payPhoneView = view;
    payPhoneWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextCheanged(Utils.castParam(p0, "onTextChanged", 0, "onTextCheanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(payPhoneWatcher);
    view = Utils.findRequiredView(source, R.id.et_reg_number, "field 'et_reg_number' and method 'onTextCheanged'");
    target.et_reg_number = Utils.castView(view, R.id.et_reg_number, "field 'et_reg_number'", EditText.class);
    regNumberView = view;
    regNumberWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextCheanged(Utils.castParam(p0, "onTextChanged", 0, "onTextCheanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(regNumberWatcher);
    view = Utils.findRequiredView(source, R.id.tv_popup_cancel, "field 'tv_popup_cancel' and method 'onClick'");
    target.tv_popup_cancel = Utils.castView(view, R.id.tv_popup_cancel, "field 'tv_popup_cancel'", TextView.class);
    cancelView = view;
    // Debounced: a tap that arrives while an earlier debounced click is still pending is dropped,
    // so a quick double tap on cancel or ok runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_popup_ok, "field 'tv_popup_ok' and method 'onClick'");
    target.tv_popup_ok = Utils.castView(view, R.id.tv_popup_ok, "field 'tv_popup_ok'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CorporateAddPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a second unbind hit the check above and throw.
    this.target = null;

    // Only the view fields are cleared on the popup; its flags and result are left as they were,
    // so getResult still works after unbind.
    target.et_cor_name = null;
    target.et_pay_name = null;
    target.et_pay_phone = null;
    target.et_reg_number = null;
    target.tv_popup_cancel = null;
    target.tv_popup_ok = null;

    ((TextView) corNameView).removeTextChangedListener(corNameWatcher);
    corNameWatcher = null;
    corNameView = null;
    ((TextView) payNameView).removeTextChangedListener(payNameWatcher);
    payNameWatcher = null;
    payNameView = null;
    ((TextView) payPhoneView).removeTextChangedListener(payPhoneWatcher);
    payPhoneWatcher = null;
    payPhoneView = null;
    ((TextView) regNumberView).removeTextChangedListener(regNumberWatcher);
    regNumberWatcher = null;
    regNumberView = null;
    // Clearing the click listeners stops these views from reaching the popup through them.
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
