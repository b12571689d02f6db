/*
 * Binds ParkASFragment's fields to views in its layout and forwards text changes in et_comment to
 * onTextChanged. It also sends clicks on the submit button and the list row to onClick. Views that
 * carry a listener are kept in private fields so unbind can detach them. unbind works once and
 * throws IllegalStateException on a second call.
 */
package kr.co.solrolor.partner.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class ParkASFragment_ViewBinding implements Unbinder {
  private ParkASFragment target;

  /**
   * The comment box and its watcher are stored together because removeTextChangedListener needs
   * the very instance that was added.
   */
  private View view7f0900c5;

  private TextWatcher view7f0900c5TextWatcher;

  private View view7f090452;

  private View view7f0901c0;

  public ParkASFragment_ViewBinding(final ParkASFragment target, View source) {
    this.target = target;

    target.tv_park_name = Utils.findRequiredViewAsType(source, R.id.tv_park_name, "field 'tv_park_name'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.et_comment, "field 'et_comment' and method 'onTextChanged'");
    target.et_comment = Utils.castView(view, R.id.et_comment, "field 'et_comment'", EditText.class);
    view7f0900c5 = view;
    // Only onTextChanged is forwarded. castParam casts the CharSequence to Editable, as the
    // fragment method expects, and throws IllegalStateException if it is not one.
    view7f0900c5TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(Utils.castParam(p0, "onTextChanged", 0, "onTextChanged", 0, Editable.class));
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0900c5TextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_as_submit, "field 'tv_as_submit' and method 'onClick'");
    target.tv_as_submit = Utils.castView(view, R.id.tv_as_submit, "field 'tv_as_submit'", TextView.class);
    view7f090452 = view;
    // Both click listeners are debounced, so clicks dispatched before the posted re-enable runs
    // reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_as_list, "field 'll_as_list' and method 'onClick'");
    target.ll_as_list = Utils.castView(view, R.id.ll_as_list, "field 'll_as_list'", LinearLayout.class);
    view7f0901c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
  }

  /**
   * Clears the fragment's fields first, then detaches the watcher and both click listeners, so the
   * views stop calling into the fragment.
   */
  @Override
  public void unbind() {
    ParkASFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_park_name = null;
    target.et_name = null;
    target.et_tel = null;
    target.et_comment = null;
    target.tv_as_submit = null;
    target.ll_as_list = null;
    target.tv_count = null;

    ((TextView) view7f0900c5).removeTextChangedListener(view7f0900c5TextWatcher);
    view7f0900c5TextWatcher = null;
    view7f0900c5 = null;
    view7f090452.setOnClickListener(null);
    view7f090452 = null;
    view7f0901c0.setOnClickListener(null);
    view7f0901c0 = null;
  }
}
