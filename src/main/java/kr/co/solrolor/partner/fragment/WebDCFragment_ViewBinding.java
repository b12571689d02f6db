/*
 * Binds seven views of a WebDCFragment layout to its fields and routes clicks on four of them to
 * that fragment's onClick. The constructor looks up each view by id in the source view and fails
 * at once if a view is absent or has the wrong type. It also keeps the four clickable views in its
 * own fields. A single later call to unbind nulls the fragment's fields and detaches the
 * listeners, after which the binding cannot be reused.
 */
package kr.co.solrolor.partner.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class WebDCFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value marks the binding as released and makes a second unbind
   * throw.
   */
  private WebDCFragment target;

  /**
   * The clickable views are held here only so unbind can remove their listeners from the same
   * objects.
   */
  private View view2131296863;

  private View view2131296876;

  private View view2131296692;

  private View view2131296849;

  public WebDCFragment_ViewBinding(final WebDCFragment target, View source) {
    this.target = target;

    // Each clickable view is first found untyped so that one reference can be cast into the
    // fragment's field and also given a listener.
    View view;
    target.ll_discount_list = Utils.findRequiredViewAsType(source, R.id.ll_discount_list, "field 'll_discount_list'", LinearLayout.class);
    target.et_car_search = Utils.findRequiredViewAsType(source, R.id.et_car_search, "field 'et_car_search'", EditText.class);
    target.tv_sel_date = Utils.findRequiredViewAsType(source, R.id.tv_sel_date, "field 'tv_sel_date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sel_time, "field 'tv_sel_time' and method 'onClick'");
    target.tv_sel_time = Utils.castView(view, R.id.tv_sel_time, "field 'tv_sel_time'", TextView.class);
    view2131296876 = view;
    // All four listeners forward to the same onClick, which has to tell the views apart by id;
    // repeat taps that arrive before the previous one is handled are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_search, "field 'tv_car_search' and method 'onClick'");
    target.tv_car_search = Utils.castView(view, R.id.tv_car_search, "field 'tv_car_search'", TextView.class);
    view2131296863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sel_date, "field 'll_sel_date' and method 'onClick'");
    target.ll_sel_date = Utils.castView(view, R.id.ll_sel_date, "field 'll_sel_date'", LinearLayout.class);
    view2131296692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_web_discount_list, "field 'll_web_discount_list' and method 'onClick'");
    target.ll_web_discount_list = Utils.castView(view, R.id.ll_web_discount_list, "field 'll_web_discount_list'", LinearLayout.class);
    view2131296849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebDCFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_discount_list = null;
    target.et_car_search = null;
    target.tv_sel_date = null;
    target.tv_sel_time = null;
    target.tv_car_search = null;
    target.ll_sel_date = null;
    target.ll_web_discount_list = null;

    // Removing the listeners stops these views from holding the fragment through the anonymous
    // listener objects.
    view2131296876.setOnClickListener(null);
    view2131296876 = null;
    view2131296863.setOnClickListener(null);
    view2131296863 = null;
    view2131296692.setOnClickListener(null);
    view2131296692 = null;
    view2131296849.setOnClickListener(null);
    view2131296849 = null;
  }
}
