/*
 * Wires a CorporateEditPopup's four edit fields and its OK and cancel views to the popup object.
 * The constructor looks up each view under a root view and stores the four EditText fields on the
 * target. Each field gets a TextWatcher that forwards only onTextChanged to target.onTextCheanged,
 * and both buttons get debounced click listeners that call target.onClick. Every view and watcher
 * is also kept in this object's own fields, so unbind can detach exactly the listeners it added
 * and then clear the target's fields. unbind works once; a second call throws.
 */
package kr.co.solrolor.partner.popup;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class CorporateEditPopup_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private CorporateEditPopup target;

  private View view2131296416;

  private TextWatcher view2131296416TextWatcher;

  private View view2131296423;

  private TextWatcher view2131296423TextWatcher;

  private View view2131296424;

  private TextWatcher view2131296424TextWatcher;

  private View view2131296429;

  private TextWatcher view2131296429TextWatcher;

  private View view2131296853;

  private View view2131296852;

  public CorporateEditPopup_ViewBinding(CorporateEditPopup target) {
    // Uses the dialog window's decor view as the search root, so the window's content must already
    // be set; otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public CorporateEditPopup_ViewBinding(final CorporateEditPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method when the id is
    // absent, so a layout missing the view fails here at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.et_cor_name, "field 'et_cor_name' and method 'onTextCheanged'");
    target.et_cor_name = Utils.castView(view, R.id.et_cor_name, "field 'et_cor_name'", EditText.class);
    view2131296416 = view;
    // The watcher instance is kept because removeTextChangedListener in unbind needs the same
    // object that was added.
    view2131296416TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // The CharSequence is cast to Editable before the call. The other two callbacks are empty,
        // so the target hears about an edit only at onTextChanged time, once per change.
        target.onTextCheanged(Utils.castParam(p0, "onTextChanged", 0, "onTextCheanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296416TextWatcher);
    // Each remaining field repeats this pattern, and all four watchers route to the one target
    // method.
    view = Utils.findRequiredView(source, R.id.et_pay_name, "field 'et_pay_name' and method 'onTextCheanged'");
    target.et_pay_name = Utils.castView(view, R.id.et_pay_name, "field 'et_pay_name'", EditText.class);
    view2131296423 = view;
    view2131296423TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextCheanged(Utils.castParam(p0, "onTextChanged", 0, "onTextCheanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296423TextWatcher);
    view = Utils.findRequiredView(source, R.id.et_pay_phone, "field 'et_pay_phone' and method 'onTextCheanged'");
    target.et_pay_phone = Utils.castView(view, R.id.et_pay_phone, "field 'et_pay_phone'", EditText.class);
    view2131296424 = view;
    view2131296424TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextCheanged(Utils.castParam(p0, "onTextChanged", 0, "onTextCheanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296424TextWatcher);
    view = Utils.findRequiredView(source, R.id.et_reg_number, "field 'et_reg_number' and method 'onTextCheanged'");
    target.et_reg_number = Utils.castView(view, R.id.et_reg_number, "field 'et_reg_number'", EditText.class);
    view2131296429 = view;
    view2131296429TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextCheanged(Utils.castParam(p0, "onTextChanged", 0, "onTextCheanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296429TextWatcher);
    // The OK view is not stored on the target; it is kept here only so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_popup_ok, "method 'onClick'");
    view2131296853 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick runs. Both buttons
    // hand the clicked view to the same onClick, which must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_popup_cancel, "method 'onClick'");
    view2131296852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CorporateEditPopup target = this.target;
    // target is read and cleared before anything else, so a second unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the target's edit fields are null, so target code that touches them after
    // unbind gets a NullPointerException.
    target.et_cor_name = null;
    target.et_pay_name = null;
    target.et_pay_phone = null;
    target.et_reg_number = null;

    ((TextView) view2131296416).removeTextChangedListener(view2131296416TextWatcher);
    view2131296416TextWatcher = null;
    view2131296416 = null;
    ((TextView) view2131296423).removeTextChangedListener(view2131296423TextWatcher);
    view2131296423TextWatcher = null;
    view2131296423 = null;
    ((TextView) view2131296424).removeTextChangedListener(view2131296424TextWatcher);
    view2131296424TextWatcher = null;
    view2131296424 = null;
    ((TextView) view2131296429).removeTextChangedListener(view2131296429TextWatcher);
    view2131296429TextWatcher = null;
    view2131296429 = null;

    // Clearing the click listeners stops late clicks from reaching onClick on a target whose
    // fields are already null.
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
    view2131296852.setOnClickListener(null);
    view2131296852 = null;
  }
}
