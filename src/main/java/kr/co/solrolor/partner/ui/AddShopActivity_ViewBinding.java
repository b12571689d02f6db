/*
 * Connects the layout views of an AddShopActivity to its fields and wires its inputs: four
 * clickable views send taps to the activity's single onClick, and the search text field sends each
 * edit to onTextChanged. Each view is looked up under the given root and must exist with the
 * declared type, or construction throws. The binding keeps its own references to the views that
 * carry listeners, so unbind can detach them after clearing the activity's fields. unbind may run
 * only once.
 */
package kr.co.solrolor.partner.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.widget.ParkDropdownButton;

public class AddShopActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private AddShopActivity target;

  /**
   * Views that carry listeners are kept here, apart from the activity's fields, because unbind
   * clears those fields before it detaches the listeners.
   */
  private View rlBackView;

  private View tvAddShopView;

  private View etWordView;

  /**
   * Kept so unbind can remove exactly this watcher from the text field.
   */
  private TextWatcher etWordTextWatcher;

  private View tvSearchView;

  private View rlSearchDelView;

  public AddShopActivity_ViewBinding(AddShopActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddShopActivity_ViewBinding(final AddShopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and castView then throws if the
    // view is not the declared type.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener drops a repeat click that arrives before the main thread resets it,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_shop, "field 'tv_add_shop' and method 'onClick'");
    target.tv_add_shop = Utils.castView(view, R.id.tv_add_shop, "field 'tv_add_shop'", TextView.class);
    tvAddShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_word, "field 'et_word' and method 'onTextChanged'");
    target.et_word = Utils.castView(view, R.id.et_word, "field 'et_word'", EditText.class);
    etWordView = view;
    // Only onTextChanged is passed on to the activity; the other two callbacks do nothing.
    etWordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // For an EditText the CharSequence passed here is its Editable, so castParam succeeds; it
        // throws if any other type arrives.
        target.onTextChanged(Utils.castParam(p0, "onTextChanged", 0, "onTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etWordTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are found and type-checked without listeners, so unbind only needs to
    // null them.
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_shop_addr = Utils.findRequiredViewAsType(source, R.id.tv_shop_addr, "field 'tv_shop_addr'", TextView.class);
    target.tv_ceo_name = Utils.findRequiredViewAsType(source, R.id.tv_ceo_name, "field 'tv_ceo_name'", TextView.class);
    target.tv_main_tel = Utils.findRequiredViewAsType(source, R.id.tv_main_tel, "field 'tv_main_tel'", TextView.class);
    target.tv_sub_tel = Utils.findRequiredViewAsType(source, R.id.tv_sub_tel, "field 'tv_sub_tel'", TextView.class);
    target.tv_reg_date = Utils.findRequiredViewAsType(source, R.id.tv_reg_date, "field 'tv_reg_date'", TextView.class);
    target.rl_search_view = Utils.findRequiredViewAsType(source, R.id.rl_search_view, "field 'rl_search_view'", RelativeLayout.class);
    target.tv_park_name = Utils.findRequiredViewAsType(source, R.id.tv_park_name, "field 'tv_park_name'", TextView.class);
    target.tv_label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tv_label'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_search_del, "field 'rl_search_del' and method 'onClick'");
    target.rl_search_del = Utils.castView(view, R.id.rl_search_del, "field 'rl_search_del'", RelativeLayout.class);
    rlSearchDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dropDownButton = Utils.findRequiredViewAsType(source, R.id.dropDownButton, "field 'dropDownButton'", ParkDropdownButton.class);
  }

  @Override
  public void unbind() {
    AddShopActivity target = this.target;
    // A second unbind fails here instead of calling methods on views whose references are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.tv_add_shop = null;
    target.et_word = null;
    target.tv_search = null;
    target.tv_shop_name = null;
    target.tv_shop_addr = null;
    target.tv_ceo_name = null;
    target.tv_main_tel = null;
    target.tv_sub_tel = null;
    target.tv_reg_date = null;
    target.rl_search_view = null;
    target.tv_park_name = null;
    target.tv_label = null;
    target.rl_search_del = null;
    target.dropDownButton = null;

    // Detaching the listeners drops the anonymous classes from the views, and each of those
    // classes holds the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvAddShopView.setOnClickListener(null);
    tvAddShopView = null;
    ((TextView) etWordView).removeTextChangedListener(etWordTextWatcher);
    etWordTextWatcher = null;
    etWordView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    rlSearchDelView.setOnClickListener(null);
    rlSearchDelView = null;
  }
}
