/*
 * Wires RegularCarInfoEditActivity to its layout. The constructor looks up each required view
 * under the source root and assigns it to the activity's field. Debouncing click listeners are
 * attached that send rl_back, rl_group_list and rl_regular_car_add taps to target.onClick. Text
 * watchers on the three EditTexts forward every change to target.onTextChanged. The views and
 * watchers that carry listeners are kept so unbind can detach them; unbind also nulls the
 * activity's fields and works only once.
 */
package kr.co.solrolor.partner.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class RegularCarInfoEditActivity_ViewBinding implements Unbinder {
  private RegularCarInfoEditActivity target;

  /**
   * Only views that received a listener are kept, because unbind must reach them again to remove
   * it.
   */
  private View rlBackView;
  private TextWatcher etNameTextWatcher;
  private View etNameView;
  private TextWatcher etPhoneTextWatcher;
  private View etPhoneView;
  private TextWatcher etCarNumberTextWatcher;
  private View etCarNumberView;
  private View rlGroupListView;
  private View rlRegularCarAddView;

  public RegularCarInfoEditActivity_ViewBinding(RegularCarInfoEditActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set; the activity
    // calls ButterKnife.bind only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public RegularCarInfoEditActivity_ViewBinding(final RegularCarInfoEditActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks that arrive before the current
    // one has been handled, so a double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_name, "field 'et_name' and method 'onTextChanged'");
    target.et_name = Utils.castView(view, R.id.et_name, "field 'et_name'", EditText.class);
    etNameView = view;
    etNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // EditText content is an Editable, so the CharSequence can be cast to match the activity's
        // onTextChanged(Editable) signature.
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
    view = Utils.findRequiredView(source, R.id.rl_group_list, "field 'rl_group_list' and method 'onClick'");
    target.rl_group_list = Utils.castView(view, R.id.rl_group_list, "field 'rl_group_list'", RelativeLayout.class);
    rlGroupListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_group_name gets no watcher, so a group change does not reach onTextChanged; the activity
    // calls validation itself after the popup.
    target.tv_group_name = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tv_group_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_regular_car_add, "field 'rl_regular_car_add' and method 'onClick'");
    target.rl_regular_car_add = Utils.castView(view, R.id.rl_regular_car_add, "field 'rl_regular_car_add'", RelativeLayout.class);
    rlRegularCarAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_regular_car_add = Utils.findRequiredViewAsType(source, R.id.iv_regular_car_add, "field 'iv_regular_car_add'", ImageView.class);
    target.tv_park_name = Utils.findRequiredViewAsType(source, R.id.tv_park_name, "field 'tv_park_name'", TextView.class);
  }

  @Override
  public void unbind() {
    RegularCarInfoEditActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.et_name = null;
    target.et_phone = null;
    target.et_car_number = null;
    target.rl_group_list = null;
    target.tv_group_name = null;
    target.rl_regular_car_add = null;
    target.iv_regular_car_add = null;
    target.tv_park_name = null;

    // Removing listeners and watchers keeps the views from holding references that would reach the
    // activity after unbinding.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    ((TextView) etNameView).removeTextChangedListener(etNameTextWatcher);
    etNameTextWatcher = null;
    etNameView = null;
    ((TextView) etPhoneView).removeTextChangedListener(etPhoneTextWatcher);
    etPhoneTextWatcher = null;
    etPhoneView = null;
    ((TextView) etCarNumberView).removeTextChangedListener(etCarNumberTextWatcher);
    etCarNumberTextWatcher = null;
    etCarNumberView = null;
    rlGroupListView.setOnClickListener(null);
    rlGroupListView = null;
    rlRegularCarAddView.setOnClickListener(null);
    rlRegularCarAddView = null;
  }
}
