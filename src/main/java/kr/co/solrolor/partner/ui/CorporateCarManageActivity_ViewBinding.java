/*
 * Connects CorporateCarManageActivity's bound fields to views looked up by ID in a source view,
 * and routes clicks on the back, corporate-select and search-clear views to its onClick, which
 * switches on the view ID. The one-argument constructor uses the window's decor view as the
 * source. unbind nulls every bound field and detaches the three click listeners, and it may be
 * called only once.
 */
package kr.co.solrolor.partner.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class CorporateCarManageActivity_ViewBinding implements Unbinder {
  private CorporateCarManageActivity target;

  /**
   * The three clickable views are kept separately so that unbind can still remove their listeners
   * after the target's fields have been nulled.
   */
  private View viewRlBack;

  private View viewRlCoSelect;

  private View viewRlSearchDel;

  public CorporateCarManageActivity_ViewBinding(CorporateCarManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CorporateCarManageActivity_ViewBinding(final CorporateCarManageActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing ID or a view of the wrong type raises an error that
    // quotes the field description passed here.
    target.lv_co_car_manage_list = Utils.findRequiredViewAsType(source, R.id.lv_co_car_manage_list, "field 'lv_co_car_manage_list'", ListView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    viewRlBack = view;
    // The debouncing listener drops rapid repeated taps before forwarding the click to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_co_select, "field 'rl_co_select' and method 'onClick'");
    target.rl_co_select = Utils.castView(view, R.id.rl_co_select, "field 'rl_co_select'", RelativeLayout.class);
    viewRlCoSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_word = Utils.findRequiredViewAsType(source, R.id.et_word, "field 'et_word'", EditText.class);
    target.tv_cor_name = Utils.findRequiredViewAsType(source, R.id.tv_cor_name, "field 'tv_cor_name'", TextView.class);
    target.tv_no_list = Utils.findRequiredViewAsType(source, R.id.tv_no_list, "field 'tv_no_list'", TextView.class);
    target.tv_park_name = Utils.findRequiredViewAsType(source, R.id.tv_park_name, "field 'tv_park_name'", TextView.class);
    target.tv_total_count = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tv_total_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_search_del, "field 'rl_search_del' and method 'onClick'");
    target.rl_search_del = Utils.castView(view, R.id.rl_search_del, "field 'rl_search_del'", RelativeLayout.class);
    viewRlSearchDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CorporateCarManageActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_co_car_manage_list = null;
    target.rl_back = null;
    target.rl_co_select = null;
    target.et_word = null;
    target.tv_cor_name = null;
    target.tv_no_list = null;
    target.tv_park_name = null;
    target.tv_total_count = null;
    target.rl_search_del = null;

    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewRlCoSelect.setOnClickListener(null);
    viewRlCoSelect = null;
    viewRlSearchDel.setOnClickListener(null);
    viewRlSearchDel = null;
  }
}
