/*
 * Connects the views of a RegularSettingActivity to its fields and sends their events to it. The
 * constructor finds each view by id under a root view and stores it in the matching activity
 * field. The back, save, nothing and top-space views get click listeners that call onClick2, and
 * the paid and free count fields get text watchers that call onTextChanged. The views that carry
 * listeners, and both watchers, are also kept here so unbind can detach them later. unbind may run
 * only once: it clears the target, and a second call throws.
 */
package kr.co.solrolor.partner.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class RegularSettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; unbind sets it to null, and that null also marks the bindings as
   * already cleared.
   */
  private RegularSettingActivity target;

  /**
   * Views that carry listeners are kept so unbind can remove those listeners without looking the
   * views up again.
   */
  private View rlBackView;
  private TextWatcher etPaidCntWatcher;
  private View etPaidCntView;
  private TextWatcher etFreeCntWatcher;
  private View etFreeCntView;
  private View rlRegularGroupSaveView;
  private View llNothingView;
  private View llTopSpaceView;

  public RegularSettingActivity_ViewBinding(RegularSettingActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout, so the
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RegularSettingActivity_ViewBinding(final RegularSettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if the id is absent or the view is not a ListView, so a
    // layout change surfaces at bind time.
    target.lv_regular_group_list = Utils.findRequiredViewAsType(source, R.id.lv_regular_group_list, "field 'lv_regular_group_list'", ListView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick2'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap reaches onClick2 once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_paid_cnt, "field 'et_paid_cnt' and method 'onTextChanged'");
    target.et_paid_cnt = Utils.castView(view, R.id.et_paid_cnt, "field 'et_paid_cnt'", EditText.class);
    etPaidCntView = view;
    etPaidCntWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only this callback is forwarded. The CharSequence from an EditText is cast to Editable,
        // and the activity receives the text but not which field changed.
        target.onTextChanged(Utils.castParam(p0, "onTextChanged", 0, "onTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etPaidCntWatcher);
    view = Utils.findRequiredView(source, R.id.et_free_cnt, "field 'et_free_cnt' and method 'onTextChanged'");
    target.et_free_cnt = Utils.castView(view, R.id.et_free_cnt, "field 'et_free_cnt'", EditText.class);
    etFreeCntView = view;
    etFreeCntWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Routes to the same activity method as the paid-count watcher.
        target.onTextChanged(Utils.castParam(p0, "onTextChanged", 0, "onTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etFreeCntWatcher);
    view = Utils.findRequiredView(source, R.id.rl_regular_group_save, "field 'rl_regular_group_save' and method 'onClick2'");
    target.rl_regular_group_save = Utils.castView(view, R.id.rl_regular_group_save, "field 'rl_regular_group_save'", RelativeLayout.class);
    rlRegularGroupSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nothing, "field 'll_nothing' and method 'onClick2'");
    target.ll_nothing = Utils.castView(view, R.id.ll_nothing, "field 'll_nothing'", LinearLayout.class);
    llNothingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick2(p0);
      }
    });
    // Bound without any listener, so unbind only has to clear the field.
    target.tv_park_name = Utils.findRequiredViewAsType(source, R.id.tv_park_name, "field 'tv_park_name'", TextView.class);
    target.iv_regular_group_save = Utils.findRequiredViewAsType(source, R.id.iv_regular_group_save, "field 'iv_regular_group_save'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_top_space, "field 'll_top_space' and method 'onClick2'");
    target.ll_top_space = Utils.castView(view, R.id.ll_top_space, "field 'll_top_space'", LinearLayout.class);
    llTopSpaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick2(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegularSettingActivity target = this.target;
    // Clearing twice is rejected instead of failing later on a null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that any later call fails fast at the check above.
    this.target = null;

    target.lv_regular_group_list = null;
    target.rl_back = null;
    target.et_paid_cnt = null;
    target.et_free_cnt = null;
    target.rl_regular_group_save = null;
    target.ll_nothing = null;
    target.tv_park_name = null;
    target.iv_regular_group_save = null;
    target.ll_top_space = null;

    // The anonymous listeners capture target, so detaching them keeps the views from holding the
    // activity after unbind.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    ((TextView) etPaidCntView).removeTextChangedListener(etPaidCntWatcher);
    etPaidCntWatcher = null;
    etPaidCntView = null;
    ((TextView) etFreeCntView).removeTextChangedListener(etFreeCntWatcher);
    etFreeCntWatcher = null;
    etFreeCntView = null;
    rlRegularGroupSaveView.setOnClickListener(null);
    rlRegularGroupSaveView = null;
    llNothingView.setOnClickListener(null);
    llNothingView = null;
    llTopSpaceView.setOnClickListener(null);
    llTopSpaceView = null;
  }
}
