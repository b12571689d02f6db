/*
 * Wires an InOutAddCarActivity's views to its fields and handlers with ButterKnife, and undoes
 * that wiring in unbind. The constructor looks up each id under the source view and assigns the
 * typed view to the activity's field. It also attaches a text watcher to the car-number field and
 * debounced click listeners to four layouts, routed to the activity's onTextChanged and onClick.
 * Each view that gets a listener is also kept in this object's own fields, so unbind can detach
 * listeners after clearing the activity's fields. A binding can be unbound once; a second unbind
 * throws.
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

public class InOutAddCarActivity_ViewBinding implements Unbinder {
  private InOutAddCarActivity target;

  private View etCarNumberView;
  private TextWatcher etCarNumberTextWatcher;
  private View rlCalDateView;
  private View rlCalTimeView;
  private View rlInoutCarAddView;
  private View rlBackView;

  /**
   * Searches the whole activity window, with its decor view as the root, so the activity's content
   * view must already be set before this runs.
   */
  public InOutAddCarActivity_ViewBinding(InOutAddCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InOutAddCarActivity_ViewBinding(final InOutAddCarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and this description goes into that exception's
    // message, naming both the field and the handler that needed the view.
    view = Utils.findRequiredView(source, R.id.et_car_number, "field 'et_car_number' and method 'onTextChanged'");
    target.et_car_number = Utils.castView(view, R.id.et_car_number, "field 'et_car_number'", EditText.class);
    etCarNumberView = view;
    etCarNumberTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged forwards anything. The text is cast to Editable, which matches an
        // EditText's own buffer, so the activity receives the live content after every edit.
        target.onTextChanged(Utils.castParam(p0, "onTextChanged", 0, "onTextChanged", 0, Editable.class));
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etCarNumberTextWatcher);
    view = Utils.findRequiredView(source, R.id.rl_cal_date, "field 'rl_cal_date' and method 'onClick'");
    target.rl_cal_date = Utils.castView(view, R.id.rl_cal_date, "field 'rl_cal_date'", RelativeLayout.class);
    rlCalDateView = view;
    // All four click targets share the activity's single onClick, which has to tell them apart by
    // view id; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cal_time, "field 'rl_cal_time' and method 'onClick'");
    target.rl_cal_time = Utils.castView(view, R.id.rl_cal_time, "field 'rl_cal_time'", RelativeLayout.class);
    rlCalTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_inout_car_add, "field 'rl_inout_car_add' and method 'onClick'");
    target.rl_inout_car_add = Utils.castView(view, R.id.rl_inout_car_add, "field 'rl_inout_car_add'", RelativeLayout.class);
    rlInoutCarAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only assigned, with no listener, so this binding keeps no copy of them for
    // unbind.
    target.tv_sel_cal = Utils.findRequiredViewAsType(source, R.id.tv_sel_cal, "field 'tv_sel_cal'", TextView.class);
    target.tv_set_time = Utils.findRequiredViewAsType(source, R.id.tv_set_time, "field 'tv_set_time'", TextView.class);
    target.iv_regular_car_add = Utils.findRequiredViewAsType(source, R.id.iv_regular_car_add, "field 'iv_regular_car_add'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_park_name = Utils.findRequiredViewAsType(source, R.id.tv_park_name, "field 'tv_park_name'", TextView.class);
  }

  @Override
  public void unbind() {
    InOutAddCarActivity target = this.target;
    // A second unbind finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first. Listener removal below uses this binding's own
    // copies of the views, and the watcher is removed with the same instance that was added.
    target.et_car_number = null;
    target.rl_cal_date = null;
    target.rl_cal_time = null;
    target.rl_inout_car_add = null;
    target.tv_sel_cal = null;
    target.tv_set_time = null;
    target.iv_regular_car_add = null;
    target.rl_back = null;
    target.tv_park_name = null;

    ((TextView) etCarNumberView).removeTextChangedListener(etCarNumberTextWatcher);
    etCarNumberTextWatcher = null;
    etCarNumberView = null;
    // Replacing each click listener with null means taps on these views no longer reach the
    // activity's onClick.
    rlCalDateView.setOnClickListener(null);
    rlCalDateView = null;
    rlCalTimeView.setOnClickListener(null);
    rlCalTimeView = null;
    rlInoutCarAddView.setOnClickListener(null);
    rlInoutCarAddView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
