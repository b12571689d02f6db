/*
 * Connects the views of the ticket-edit screen to fields on a TcktManageEditActivity and sends
 * their text edits and clicks back to it, then undoes all of it in unbind. The two-argument
 * constructor looks up every view by id in the given root, stores it on the activity, and attaches
 * a text watcher or debounced click listener where the activity has a handler. Each view that got
 * a listener is also kept in a field here, so unbind can detach exactly those listeners later.
 * Build it once after the layout is set, and call unbind at most once, because a second call
 * throws.
 */
package kr.co.solrolor.partner.ui;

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

/**
 * Holds what is needed to reverse the bindings: the activity, each view that received a listener,
 * and the two text watchers.
 */
public class TcktManageEditActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the marker that the bindings are already cleared.
   */
  private TcktManageEditActivity target;

  /**
   * The name field, kept so unbind can remove etNameTextWatcher from the same view it was added
   * to.
   */
  private View view7f0900d4;

  /**
   * Kept so the exact watcher instance can be removed, since removeTextChangedListener matches by
   * instance.
   */
  private TextWatcher etNameTextWatcher;

  private View view7f0900e1;

  /**
   * The price field's watcher, kept for the same reason as etNameTextWatcher.
   */
  private TextWatcher etPriceTextWatcher;

  /**
   * This field and the ones below hold views with click listeners, so unbind can clear them.
   */
  private View view7f0901ba;

  private View view7f0904ba;

  private View view7f0905aa;

  private View view7f090323;

  private View view7f09044b;

  private View view7f090487;

  private View view7f0904f0;

  private View view7f0905a7;

  private View view7f0905c1;

  private View view7f090599;

  private View view7f0904b4;

  private View view7f09055a;

  private View view7f090581;

  /**
   * Uses the activity's window decor view as the root, so every id is searched in the whole
   * window.
   */
  public TcktManageEditActivity_ViewBinding(TcktManageEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with an error naming the field or method when the id is missing
   * from source, so a layout without one of these views cannot be bound.
   */
  public TcktManageEditActivity_ViewBinding(final TcktManageEditActivity target, View source) {
    this.target = target;

    View view;
    // These two text views only get a field assignment and no listener, so unbind just nulls them.
    target.tv_park_name = Utils.findRequiredViewAsType(source, R.id.tv_park_name, "field 'tv_park_name'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The view is kept in the local variable so it can be stored as a field and cast to TextView
    // when the watcher is attached.
    view = Utils.findRequiredView(source, R.id.et_name, "field 'et_name' and method 'onTextChanged'");
    target.et_name = Utils.castView(view, R.id.et_name, "field 'et_name'", EditText.class);
    view7f0900d4 = view;
    // Only onTextChanged does anything; the before and after callbacks are left empty.
    this.etNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // The CharSequence is cast to Editable before the call, and the cast fails if the text is
        // not an Editable; both edit fields call this same target method.
        target.onTextChanged(Utils.<Editable>castParam(p0, "onTextChanged", 0, "onTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(this.etNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_price, "field 'et_price' and method 'onTextChanged'");
    target.et_price = Utils.castView(view, R.id.et_price, "field 'et_price'", EditText.class);
    view7f0900e1 = view;
    // Same forwarding as the name watcher, so any edit to either field reaches the single
    // target.onTextChanged.
    this.etPriceTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(Utils.<Editable>castParam(p0, "onTextChanged", 0, "onTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(this.etPriceTextWatcher);
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'll_add' and method 'OnClick'");
    target.ll_add = Utils.castView(view, R.id.ll_add, "field 'll_add'", LinearLayout.class);
    view7f0901ba = view;
    // Every click handler in this class forwards to the same target.OnClick, which must tell views
    // apart by the view passed in; the debouncing listener drops a repeat click that arrives while
    // one is already being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These layouts are only assigned to fields and get no listener.
    target.ll_update = Utils.findRequiredViewAsType(source, R.id.ll_update, "field 'll_update'", LinearLayout.class);
    target.ll_time_set = Utils.findRequiredViewAsType(source, R.id.ll_time_set, "field 'll_time_set'", LinearLayout.class);
    target.ll_day = Utils.findRequiredViewAsType(source, R.id.ll_day, "field 'll_day'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_hol, "field 'tv_hol' and method 'OnClick'");
    target.tv_hol = Utils.castView(view, R.id.tv_hol, "field 'tv_hol'", TextView.class);
    view7f0904ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'tv_update' and method 'OnClick'");
    target.tv_update = Utils.castView(view, R.id.tv_update, "field 'tv_update'", TextView.class);
    view7f0905aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // From here on, views get a click listener but no field on the activity, so only the reference
    // stored here reaches them at unbind.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'OnClick'");
    view7f090323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_time_set, "method 'OnClick'");
    view7f09044b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'OnClick'");
    view7f090487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The seven weekday labels are wired the same way and differ only in id and storage field.
    view = Utils.findRequiredView(source, R.id.tv_mon, "method 'OnClick'");
    view7f0904f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tue, "method 'OnClick'");
    view7f0905a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wed, "method 'OnClick'");
    view7f0905c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_thu, "method 'OnClick'");
    view7f090599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fri, "method 'OnClick'");
    view7f0904b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sat, "method 'OnClick'");
    view7f09055a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sun, "method 'OnClick'");
    view7f090581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Clears the activity's fields first, then detaches every listener through the stored views and
   * nulls them, so neither the activity nor the views keep references to each other through this
   * object.
   */
  @Override
  public void unbind() {
    TcktManageEditActivity target = this.target;
    // Reading target into a local before nulling the field lets the rest of the method still use
    // it after the cleared marker is set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_park_name = null;
    target.tv_title = null;
    target.et_name = null;
    target.et_price = null;
    target.ll_add = null;
    target.ll_update = null;
    target.ll_time_set = null;
    target.ll_day = null;
    target.tv_hol = null;
    target.tv_update = null;

    ((TextView) view7f0900d4).removeTextChangedListener(this.etNameTextWatcher);
    // The watcher must be removed before its field is nulled, because removal needs the same
    // instance.
    this.etNameTextWatcher = null;
    view7f0900d4 = null;
    ((TextView) view7f0900e1).removeTextChangedListener(this.etPriceTextWatcher);
    this.etPriceTextWatcher = null;
    view7f0900e1 = null;
    // Setting a null listener detaches the click handler that still refers to the activity.
    view7f0901ba.setOnClickListener(null);
    view7f0901ba = null;
    view7f0904ba.setOnClickListener(null);
    view7f0904ba = null;
    view7f0905aa.setOnClickListener(null);
    view7f0905aa = null;
    view7f090323.setOnClickListener(null);
    view7f090323 = null;
    view7f09044b.setOnClickListener(null);
    view7f09044b = null;
    view7f090487.setOnClickListener(null);
    view7f090487 = null;
    view7f0904f0.setOnClickListener(null);
    view7f0904f0 = null;
    view7f0905a7.setOnClickListener(null);
    view7f0905a7 = null;
    view7f0905c1.setOnClickListener(null);
    view7f0905c1 = null;
    view7f090599.setOnClickListener(null);
    view7f090599 = null;
    view7f0904b4.setOnClickListener(null);
    view7f0904b4 = null;
    view7f09055a.setOnClickListener(null);
    view7f09055a = null;
    view7f090581.setOnClickListener(null);
    view7f090581 = null;
  }
}
