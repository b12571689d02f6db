/*
 * Looks up twenty views of a TermsActivity under a root view and stores each in the activity's own
 * fields, throwing at bind time if any id is missing or has the wrong class. Six of them get
 * debouncing click listeners that all forward to the activity's single onClick method. The
 * clickable views are also kept here so that unbind, which may run only once, can null the
 * activity's fields and then detach those listeners.
 */
package kr.co.solrolor.partner.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class TermsActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity's fields; unbind sets it to null, which marks this
   * binding as spent.
   */
  private TermsActivity target;

  /**
   * Holds this clickable view so unbind can detach its listener without a second lookup; the next
   * five fields serve the same purpose for the other clickable views.
   */
  private View view7f090168;

  private View view7f09032b;

  private View view7f09032c;

  private View view7f09032d;

  private View view7f09032e;

  private View view7f090328;

  public TermsActivity_ViewBinding(TermsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, otherwise every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  public TermsActivity_ViewBinding(final TermsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method if the id is not
    // under source, so a layout lacking the view fails here rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'iv_next' and method 'onClick'");
    target.iv_next = Utils.castView(view, R.id.iv_next, "field 'iv_next'", ImageView.class);
    view7f090168 = view;
    // The debouncing listener drops repeat clicks that arrive before its reset, so rapid taps
    // reach onClick once; onClick receives the clicked view and must tell the six sources apart by
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast, so a view of another class throws
    // here with the field name instead of failing at first use.
    target.iv_check_all = Utils.findRequiredViewAsType(source, R.id.iv_check_all, "field 'iv_check_all'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_check_all, "field 'rl_check_all' and method 'onClick'");
    target.rl_check_all = Utils.castView(view, R.id.rl_check_all, "field 'rl_check_all'", RelativeLayout.class);
    view7f09032b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_first, "field 'rl_check_first' and method 'onClick'");
    target.rl_check_first = Utils.castView(view, R.id.rl_check_first, "field 'rl_check_first'", RelativeLayout.class);
    view7f09032c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_second, "field 'rl_check_second' and method 'onClick'");
    target.rl_check_second = Utils.castView(view, R.id.rl_check_second, "field 'rl_check_second'", RelativeLayout.class);
    view7f09032d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_third, "field 'rl_check_third' and method 'onClick'");
    target.rl_check_third = Utils.castView(view, R.id.rl_check_third, "field 'rl_check_third'", RelativeLayout.class);
    view7f09032e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_check_first = Utils.findRequiredViewAsType(source, R.id.iv_check_first, "field 'iv_check_first'", ImageView.class);
    target.iv_check_second = Utils.findRequiredViewAsType(source, R.id.iv_check_second, "field 'iv_check_second'", ImageView.class);
    target.iv_check_third = Utils.findRequiredViewAsType(source, R.id.iv_check_third, "field 'iv_check_third'", ImageView.class);
    // The four ScrollViews are bound only as fields and get no listener, so unbind has nothing to
    // detach for them.
    target.sc_first = Utils.findRequiredViewAsType(source, R.id.sc_first, "field 'sc_first'", ScrollView.class);
    target.sc_second = Utils.findRequiredViewAsType(source, R.id.sc_second, "field 'sc_second'", ScrollView.class);
    target.sc_third = Utils.findRequiredViewAsType(source, R.id.sc_third, "field 'sc_third'", ScrollView.class);
    target.sc_terms = Utils.findRequiredViewAsType(source, R.id.sc_terms, "field 'sc_terms'", ScrollView.class);
    // The last clickable view, handled like the others: found, cast, stored for unbind, and routed
    // to the same onClick.
    view = Utils.findRequiredView(source, R.id.rl_cancel, "field 'rl_cancel' and method 'onClick'");
    target.rl_cancel = Utils.castView(view, R.id.rl_cancel, "field 'rl_cancel'", RelativeLayout.class);
    view7f090328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The six text views are bound only as fields; filling them is up to the activity.
    target.tv_terms1 = Utils.findRequiredViewAsType(source, R.id.tv_terms1, "field 'tv_terms1'", TextView.class);
    target.tv_terms2 = Utils.findRequiredViewAsType(source, R.id.tv_terms2, "field 'tv_terms2'", TextView.class);
    target.tv_terms3 = Utils.findRequiredViewAsType(source, R.id.tv_terms3, "field 'tv_terms3'", TextView.class);
    target.tv_subject1 = Utils.findRequiredViewAsType(source, R.id.tv_subject1, "field 'tv_subject1'", TextView.class);
    target.tv_subject2 = Utils.findRequiredViewAsType(source, R.id.tv_subject2, "field 'tv_subject2'", TextView.class);
    target.tv_subject3 = Utils.findRequiredViewAsType(source, R.id.tv_subject3, "field 'tv_subject3'", TextView.class);
  }

  @Override
  public void unbind() {
    TermsActivity target = this.target;
    // A second unbind throws because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no view references, so code in the activity must not use these
    // fields once unbind has run.
    target.iv_next = null;
    target.iv_check_all = null;
    target.rl_check_all = null;
    target.rl_check_first = null;
    target.rl_check_second = null;
    target.rl_check_third = null;
    target.iv_check_first = null;
    target.iv_check_second = null;
    target.iv_check_third = null;
    target.sc_first = null;
    target.sc_second = null;
    target.sc_third = null;
    target.sc_terms = null;
    target.rl_cancel = null;
    target.tv_terms1 = null;
    target.tv_terms2 = null;
    target.tv_terms3 = null;
    target.tv_subject1 = null;
    target.tv_subject2 = null;
    target.tv_subject3 = null;

    // Each anonymous listener captures target, so detaching them stops the views from keeping the
    // activity reachable.
    view7f090168.setOnClickListener(null);
    view7f090168 = null;
    view7f09032b.setOnClickListener(null);
    view7f09032b = null;
    view7f09032c.setOnClickListener(null);
    view7f09032c = null;
    view7f09032d.setOnClickListener(null);
    view7f09032d = null;
    view7f09032e.setOnClickListener(null);
    view7f09032e = null;
    view7f090328.setOnClickListener(null);
    view7f090328 = null;
  }
}
