/*
 * Connects PhoneAccessActivity's annotated fields to layout views by id, checking each view's
 * class, and routes clicks on rl_give_number, rl_ok and rl_cancel to the activity's single
 * onClick. unbind() reverses this: it nulls every bound field, removes the three listeners and
 * rejects a second call.
 */
package kr.co.solrolor.partner.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class PhoneAccessActivity_ViewBinding implements Unbinder {
  private PhoneAccessActivity target;

  private View rlGiveNumberView;
  private View rlOkView;
  private View rlCancelView;

  public PhoneAccessActivity_ViewBinding(PhoneAccessActivity target) {
    // The decor view is the root for every lookup, so this must run after setContentView, as the
    // activity's onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneAccessActivity_ViewBinding(final PhoneAccessActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view is not the given class; the quoted
    // text names the field in that error.
    target.et_ceo_name = Utils.findRequiredViewAsType(source, R.id.et_ceo_name, "field 'et_ceo_name'", EditText.class);
    target.et_ceo_phone = Utils.findRequiredViewAsType(source, R.id.et_ceo_phone, "field 'et_ceo_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_give_number, "field 'rl_give_number' and method 'onClick'");
    target.rl_give_number = Utils.castView(view, R.id.rl_give_number, "field 'rl_give_number'", RelativeLayout.class);
    // Kept so unbind can remove the listener from the same view.
    rlGiveNumberView = view;
    // The debouncing listener merges rapid repeated clicks into a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_access_number = Utils.findRequiredViewAsType(source, R.id.et_access_number, "field 'et_access_number'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_ok, "field 'rl_ok' and method 'onClick'");
    target.rl_ok = Utils.castView(view, R.id.rl_ok, "field 'rl_ok'", RelativeLayout.class);
    rlOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_give_number = Utils.findRequiredViewAsType(source, R.id.iv_give_number, "field 'iv_give_number'", ImageView.class);
    target.iv_ok = Utils.findRequiredViewAsType(source, R.id.iv_ok, "field 'iv_ok'", ImageView.class);
    target.ll_limit_time = Utils.findRequiredViewAsType(source, R.id.ll_limit_time, "field 'll_limit_time'", LinearLayout.class);
    target.tv_limit_time = Utils.findRequiredViewAsType(source, R.id.tv_limit_time, "field 'tv_limit_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_cancel, "field 'rl_cancel' and method 'onClick'");
    target.rl_cancel = Utils.castView(view, R.id.rl_cancel, "field 'rl_cancel'", RelativeLayout.class);
    rlCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneAccessActivity target = this.target;
    // target is nulled just below, so a second unbind fails here instead of on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_ceo_name = null;
    target.et_ceo_phone = null;
    target.rl_give_number = null;
    target.et_access_number = null;
    target.rl_ok = null;
    target.iv_give_number = null;
    target.iv_ok = null;
    target.ll_limit_time = null;
    target.tv_limit_time = null;
    target.rl_cancel = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // classes.
    rlGiveNumberView.setOnClickListener(null);
    rlGiveNumberView = null;
    rlOkView.setOnClickListener(null);
    rlOkView = null;
    rlCancelView.setOnClickListener(null);
    rlCancelView = null;
  }
}
