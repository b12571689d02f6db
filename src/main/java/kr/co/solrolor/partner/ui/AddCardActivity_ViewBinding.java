/*
 * Finds the pager, the add-card text and the cancel layout in the source view and stores them in
 * AddCardActivity's fields. Clicks on the latter two are routed to its onClick through debouncing
 * listeners. The two clickable views are also kept in this binding, so unbind can detach their
 * listeners after the target's fields are nulled.
 */
package kr.co.solrolor.partner.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class AddCardActivity_ViewBinding implements Unbinder {
  private AddCardActivity target;

  /**
   * Kept here, apart from target.add_card_text, so unbind can still reach the view after nulling
   * the target field.
   */
  private View addCardTextView;

  private View rlCancelView;

  public AddCardActivity_ViewBinding(AddCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCardActivity_ViewBinding(final AddCardActivity target, View source) {
    this.target = target;

    View view;
    target.vp_card_list = Utils.findRequiredViewAsType(source, R.id.vp_card_list, "field 'vp_card_list'", ViewPager.class);
    // findRequiredView throws when the id is absent. The description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.add_card_text, "field 'add_card_text' and method 'onClick'");
    target.add_card_text = Utils.castView(view, R.id.add_card_text, "field 'add_card_text'", TextView.class);
    addCardTextView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so one tap
    // cannot open the dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cancel, "field 'rl_cancel' and method 'onClick'");
    target.rl_cancel = Utils.castView(view, R.id.rl_cancel, "field 'rl_cancel'", RelativeLayout.class);
    rlCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddCardActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_card_list = null;
    target.add_card_text = null;
    target.rl_cancel = null;

    addCardTextView.setOnClickListener(null);
    addCardTextView = null;
    rlCancelView.setOnClickListener(null);
    rlCancelView = null;
  }
}
