/*
 * Wires the views of the password-reset layout to FindPasswordFragment's fields and routes their
 * events to its handlers. The constructor finds each view by id and casts it to the field's type.
 * It attaches text watchers to the name and phone fields that call onTextChanged, and click
 * listeners to the find button and both selector rows that call onClick. It keeps each view that
 * received a listener so unbind can detach it. unbind clears the fragment's view fields, removes
 * these listeners, and succeeds only once.
 */
package kr.co.solrolor.partner.fragment;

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

public class FindPasswordFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private FindPasswordFragment target;

  /**
   * The views and watchers are kept only so that unbind can remove exactly the listeners added
   * here.
   */
  private View etNameView;
  private TextWatcher etNameWatcher;
  private View etPhoneView;
  private TextWatcher etPhoneWatcher;
  private View tvFindView;
  private View rlParkSelView;
  private View rlShopSelView;

  public FindPasswordFragment_ViewBinding(final FindPasswordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id. The description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.et_name, "field 'et_name' and method 'onTextChanged'");
    target.et_name = Utils.castView(view, R.id.et_name, "field 'et_name'", EditText.class);
    etNameView = view;
    // Only the on-change callback forwards to the fragment; the before and after callbacks are
    // empty. The CharSequence is cast to Editable to match the handler.
    etNameWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etNameWatcher);
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'et_phone' and method 'onTextChanged'");
    target.et_phone = Utils.castView(view, R.id.et_phone, "field 'et_phone'", EditText.class);
    etPhoneView = view;
    etPhoneWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etPhoneWatcher);
    view = Utils.findRequiredView(source, R.id.tv_find, "field 'tv_find' and method 'onClick'");
    target.tv_find = Utils.castView(view, R.id.tv_find, "field 'tv_find'", TextView.class);
    tvFindView = view;
    // The debouncing listener drops a click that follows another before the main thread moves on,
    // which limits quick double taps reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_park_sel, "field 'rl_park_sel' and method 'onClick'");
    target.rl_park_sel = Utils.castView(view, R.id.rl_park_sel, "field 'rl_park_sel'", RelativeLayout.class);
    rlParkSelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The row icons and labels take no listeners, so they are looked up directly by type and are
    // not kept here.
    target.iv_park_sel = Utils.findRequiredViewAsType(source, R.id.iv_park_sel, "field 'iv_park_sel'", ImageView.class);
    target.tv_park_sel = Utils.findRequiredViewAsType(source, R.id.tv_park_sel, "field 'tv_park_sel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shop_sel, "field 'rl_shop_sel' and method 'onClick'");
    target.rl_shop_sel = Utils.castView(view, R.id.rl_shop_sel, "field 'rl_shop_sel'", RelativeLayout.class);
    rlShopSelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_shop_sel = Utils.findRequiredViewAsType(source, R.id.iv_shop_sel, "field 'iv_shop_sel'", ImageView.class);
    target.tv_shop_sel = Utils.findRequiredViewAsType(source, R.id.tv_shop_sel, "field 'tv_shop_sel'", TextView.class);
  }

  @Override
  public void unbind() {
    FindPasswordFragment target = this.target;
    // A second unbind throws here instead of removing listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment holds no references to views of this layout.
    target.et_name = null;
    target.et_phone = null;
    target.tv_find = null;
    target.rl_park_sel = null;
    target.iv_park_sel = null;
    target.tv_park_sel = null;
    target.rl_shop_sel = null;
    target.iv_shop_sel = null;
    target.tv_shop_sel = null;

    ((TextView) etNameView).removeTextChangedListener(etNameWatcher);
    etNameWatcher = null;
    etNameView = null;
    ((TextView) etPhoneView).removeTextChangedListener(etPhoneWatcher);
    etPhoneWatcher = null;
    etPhoneView = null;
    // Removing the click listeners releases the anonymous listeners that capture the target.
    tvFindView.setOnClickListener(null);
    tvFindView = null;
    rlParkSelView.setOnClickListener(null);
    rlParkSelView = null;
    rlShopSelView.setOnClickListener(null);
    rlShopSelView = null;
  }
}
