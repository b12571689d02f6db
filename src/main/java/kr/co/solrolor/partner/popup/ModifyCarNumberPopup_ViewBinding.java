/*
 * Connects a ModifyCarNumberPopup to its layout: cancel and OK clicks go to the dialog's onClick,
 * and edits to the car-number field go to its onTextChanged through a TextWatcher. The three views
 * and the watcher are stored so unbind can detach exactly what was attached; unbind nulls the
 * dialog's fields and throws if run twice. Because the watcher is attached inside the constructor,
 * any setText the dialog does after binding already triggers onTextChanged.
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

public class ModifyCarNumberPopup_ViewBinding implements Unbinder {
  private ModifyCarNumberPopup target;

  private View view2131297589;

  private View view2131297591;

  private View view2131296444;

  /**
   * Kept so unbind can remove this exact watcher; removeTextChangedListener needs the same
   * instance that was added.
   */
  private TextWatcher view2131296444TextWatcher;

  @UiThread
  public ModifyCarNumberPopup_ViewBinding(ModifyCarNumberPopup target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyCarNumberPopup_ViewBinding(final ModifyCarNumberPopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_popup_cancel, "field 'tv_popup_cancel' and method 'onClick'");
    target.tv_popup_cancel = Utils.castView(view, R.id.tv_popup_cancel, "field 'tv_popup_cancel'", TextView.class);
    view2131297589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_popup_ok, "field 'tv_popup_ok' and method 'onClick'");
    target.tv_popup_ok = Utils.castView(view, R.id.tv_popup_ok, "field 'tv_popup_ok'", TextView.class);
    view2131297591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up as a plain View first so the same reference can take the text watcher and be
    // stored for unbind.
    view = Utils.findRequiredView(source, R.id.et_car_number, "field 'et_car_number' and method 'onTextChanged'");
    target.et_car_number = Utils.castView(view, R.id.et_car_number, "field 'et_car_number'", EditText.class);
    view2131296444 = view;
    view2131296444TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged is forwarded; the CharSequence is cast to Editable, and the cast
        // fails with an exception if the field supplies another type.
        target.onTextChanged(Utils.castParam(p0, "onTextChanged", 0, "onTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296444TextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyCarNumberPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_popup_cancel = null;
    target.tv_popup_ok = null;
    target.et_car_number = null;

    view2131297589.setOnClickListener(null);
    view2131297589 = null;
    view2131297591.setOnClickListener(null);
    view2131297591 = null;
    ((TextView) view2131296444).removeTextChangedListener(view2131296444TextWatcher);
    view2131296444TextWatcher = null;
    view2131296444 = null;
  }
}
