/*
 * Binds the views of an inflated InOutListFragment layout onto its fields and routes taps on the
 * six filter views to the fragment's onClick. The constructor looks up, casts and assigns each
 * view, keeping each clickable one in a private field. unbind, which may run once, nulls the
 * twelve fragment fields and then removes the six listeners.
 */
package kr.co.solrolor.partner.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

/**
 * Implements Unbinder so the fragment can release these bindings when its view goes away.
 */
public class InOutListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, and checked there to detect a repeated
   * call.
   */
  private InOutListFragment target;

  /**
   * Holds tv_filter_all for listener removal. Each following view7f field holds one more filter
   * view, in the order they are bound.
   */
  private View view7f0904a3;

  private View view7f0904a7;

  private View view7f0904a5;

  private View view7f0904a4;

  private View view7f0904a6;

  private View view7f0904a8;

  /**
   * Every id must exist under the root view with the declared widget type; otherwise ButterKnife
   * throws IllegalStateException naming the field, and binding stops.
   */
  public InOutListFragment_ViewBinding(final InOutListFragment target, View view) {
    this.target = target;

    View clicked;
    target.lv_inout_list = Utils.findRequiredViewAsType(view, R.id.lv_inout_list, "field 'lv_inout_list'", ListView.class);
    target.ll_sticky = Utils.findRequiredViewAsType(view, R.id.ll_sticky, "field 'll_sticky'", LinearLayout.class);
    target.ll_top_view = Utils.findRequiredViewAsType(view, R.id.ll_top_view, "field 'll_top_view'", LinearLayout.class);
    // Each filter view is looked up once as a plain View, then cast into the fragment field and
    // stored, so the same instance can take the listener.
    clicked = Utils.findRequiredView(view, R.id.tv_filter_all, "field 'tv_filter_all' and method 'onClick'");
    target.tv_filter_all = Utils.castView(clicked, R.id.tv_filter_all, "field 'tv_filter_all'", TextView.class);
    view7f0904a3 = clicked;
    clicked.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six filter listeners call the same onClick, which must branch on the tapped view's
        // id. They share ButterKnife's debounce flag, so two quick taps on different filters
        // deliver only the first.
        target.onClick(v);
      }
    });
    clicked = Utils.findRequiredView(view, R.id.tv_filter_regular, "field 'tv_filter_regular' and method 'onClick'");
    target.tv_filter_regular = Utils.castView(clicked, R.id.tv_filter_regular, "field 'tv_filter_regular'", TextView.class);
    view7f0904a7 = clicked;
    clicked.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    clicked = Utils.findRequiredView(view, R.id.tv_filter_normal, "field 'tv_filter_normal' and method 'onClick'");
    target.tv_filter_normal = Utils.castView(clicked, R.id.tv_filter_normal, "field 'tv_filter_normal'", TextView.class);
    view7f0904a5 = clicked;
    clicked.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    clicked = Utils.findRequiredView(view, R.id.tv_filter_in, "field 'tv_filter_in' and method 'onClick'");
    target.tv_filter_in = Utils.castView(clicked, R.id.tv_filter_in, "field 'tv_filter_in'", TextView.class);
    view7f0904a4 = clicked;
    clicked.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    clicked = Utils.findRequiredView(view, R.id.tv_filter_out, "field 'tv_filter_out' and method 'onClick'");
    target.tv_filter_out = Utils.castView(clicked, R.id.tv_filter_out, "field 'tv_filter_out'", TextView.class);
    view7f0904a6 = clicked;
    clicked.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    clicked = Utils.findRequiredView(view, R.id.tv_filter_turn, "field 'tv_filter_turn' and method 'onClick'");
    target.tv_filter_turn = Utils.castView(clicked, R.id.tv_filter_turn, "field 'tv_filter_turn'", TextView.class);
    view7f0904a8 = clicked;
    clicked.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These last three TextViews are display-only, so they get no listener and no view7f field.
    target.tv_no_list = Utils.findRequiredViewAsType(view, R.id.tv_no_list, "field 'tv_no_list'", TextView.class);
    target.tv_park_name = Utils.findRequiredViewAsType(view, R.id.tv_park_name, "field 'tv_park_name'", TextView.class);
    target.tv_total_count = Utils.findRequiredViewAsType(view, R.id.tv_total_count, "field 'tv_total_count'", TextView.class);
  }

  @Override
  public void unbind() {
    InOutListFragment target = this.target;
    // A second unbind throws "Bindings already cleared." because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_inout_list = null;
    target.ll_sticky = null;
    target.ll_top_view = null;
    target.tv_filter_all = null;
    target.tv_filter_regular = null;
    target.tv_filter_normal = null;
    target.tv_filter_in = null;
    target.tv_filter_out = null;
    target.tv_filter_turn = null;
    target.tv_no_list = null;
    target.tv_park_name = null;
    target.tv_total_count = null;

    // Removing each listener breaks the reference from the view to the fragment that the anonymous
    // listener holds.
    view7f0904a3.setOnClickListener(null);
    view7f0904a3 = null;
    view7f0904a7.setOnClickListener(null);
    view7f0904a7 = null;
    view7f0904a5.setOnClickListener(null);
    view7f0904a5 = null;
    view7f0904a4.setOnClickListener(null);
    view7f0904a4 = null;
    view7f0904a6.setOnClickListener(null);
    view7f0904a6 = null;
    view7f0904a8.setOnClickListener(null);
    view7f0904a8 = null;
  }
}
