/*
 * Connects a CardNameUpdatePopup to its layout. It finds the name field and the save button,
 * stores them in the popup's fields, and routes text changes to the popup's onTextChanged and
 * clicks to its onClick. The views and listeners are also kept in fields of this object so unbind
 * can detach exactly what it attached and then drop every reference. Construction needs the layout
 * to be in place, and unbind may be called only once.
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

public class CardNameUpdatePopup_ViewBinding implements Unbinder {
  private CardNameUpdatePopup target;

  /**
   * Kept here as well as in the popup, because unbind nulls the popup's fields first and still
   * needs these views to remove their listeners.
   */
  private View etCardNameView;
  private TextWatcher etCardNameTextWatcher;
  private View tvSaveView;
  private View tvCancelView;

  @UiThread
  public CardNameUpdatePopup_ViewBinding(CardNameUpdatePopup target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardNameUpdatePopup_ViewBinding(final CardNameUpdatePopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_card_name, "field 'et_card_name' and method 'onTextChanged'");
    target.et_card_name = Utils.castView(view, R.id.et_card_name, "field 'et_card_name'", EditText.class);
    etCardNameView = view;
    etCardNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only this callback forwards; the other two do nothing. The CharSequence is cast to
        // Editable, which is the type of an EditText's text.
        target.onTextChanged(Utils.castParam(p0, "onTextChanged", 0, "onTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etCardNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    tvSaveView = view;
    // Debounced: a tap that arrives while an earlier debounced click is still pending is dropped,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cancel has no field in the popup, so its view is only held here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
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
    CardNameUpdatePopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_card_name = null;
    target.tv_save = null;

    ((TextView) etCardNameView).removeTextChangedListener(etCardNameTextWatcher);
    etCardNameTextWatcher = null;
    etCardNameView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
