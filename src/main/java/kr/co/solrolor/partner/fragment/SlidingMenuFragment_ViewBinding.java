/*
 * Binds the views of a sliding menu layout into a SlidingMenuFragment's fields, routes taps on
 * fifteen of them to the fragment's onClick, and undoes all of it on request. The constructor
 * looks up each view by id under the supplied root, casts it to the field's declared type and
 * assigns it to the fragment. For each clickable view it also keeps the view in a private field so
 * the listener can be removed later. unbind may run only once, after which the fragment holds no
 * views and those fifteen views hold no listener.
 */
package kr.co.solrolor.partner.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

/**
 * An instance is the only path back from the views to their listeners, so it must be kept until
 * unbind is called.
 */
public class SlidingMenuFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value is how unbind detects that it
   * already ran.
   */
  private SlidingMenuFragment target;

  /**
   * Each view7f… field keeps one view that received a click listener, because unbind nulls the
   * fragment's own field for it first and the listener could not otherwise be reached to detach.
   * All fifteen are set only in the constructor.
   */
  private View view7f09020f;

  private View view7f09024b;

  private View view7f09024a;

  private View view7f090248;

  private View view7f090250;

  private View view7f090247;

  private View view7f09024c;

  private View view7f09024e;

  private View view7f090251;

  private View view7f090253;

  private View view7f090245;

  private View view7f090246;

  private View view7f090249;

  private View view7f09024d;

  private View view7f09015f;

  /**
   * source is the root to search under. Every lookup is required, so a layout missing any of these
   * ids, or holding a view of another type, fails with an IllegalStateException whose message
   * carries the quoted field description. Fields assigned before the failing lookup stay assigned
   * on the fragment.
   */
  public SlidingMenuFragment_ViewBinding(final SlidingMenuFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, which is found once, cast into the fragment field,
    // remembered, then given a listener.
    View view;
    // The description names both the field and the method, so the error for an absent id points to
    // both.
    view = Utils.findRequiredView(source, R.id.ll_my_park, "field 'll_my_park' and method 'onClick'");
    target.ll_my_park = Utils.castView(view, R.id.ll_my_park, "field 'll_my_park'", LinearLayout.class);
    view7f09020f = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // in a later main-thread post. Two taps landing before that post, even on different rows,
    // reach onClick only once. Every listener here calls the same target.onClick, so the fragment
    // tells rows apart only by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target here is the constructor parameter captured by the anonymous class, not the field,
        // so clearing this.target in unbind does not cut this reference; only removing the
        // listener does.
        target.onClick(v);
      }
    });
    // No listener is set on these two layouts, so this class does not route taps on them to
    // onClick.
    target.ll_sliding_top = Utils.findRequiredViewAsType(source, R.id.ll_sliding_top, "field 'll_sliding_top'", LinearLayout.class);
    target.ll_sliding_parking_status = Utils.findRequiredViewAsType(source, R.id.ll_sliding_parking_status, "field 'll_sliding_parking_status'", LinearLayout.class);
    // The same pattern repeats for each menu row; the order of these blocks decides only which
    // missing id is reported first.
    view = Utils.findRequiredView(source, R.id.ll_sliding_inout, "field 'll_sliding_inout' and method 'onClick'");
    target.ll_sliding_inout = Utils.castView(view, R.id.ll_sliding_inout, "field 'll_sliding_inout'", LinearLayout.class);
    view7f09024b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sliding_income, "field 'll_sliding_income' and method 'onClick'");
    target.ll_sliding_income = Utils.castView(view, R.id.ll_sliding_income, "field 'll_sliding_income'", LinearLayout.class);
    view7f09024a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sliding_consumable, "field 'll_sliding_consumable' and method 'onClick'");
    target.ll_sliding_consumable = Utils.castView(view, R.id.ll_sliding_consumable, "field 'll_sliding_consumable'", LinearLayout.class);
    view7f090248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sliding_regular, "field 'll_sliding_regular' and method 'onClick'");
    target.ll_sliding_regular = Utils.castView(view, R.id.ll_sliding_regular, "field 'll_sliding_regular'", LinearLayout.class);
    view7f090250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sliding_co, "field 'll_sliding_co' and method 'onClick'");
    target.ll_sliding_co = Utils.castView(view, R.id.ll_sliding_co, "field 'll_sliding_co'", LinearLayout.class);
    view7f090247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sliding_monitor, "field 'll_sliding_monitor' and method 'onClick'");
    target.ll_sliding_monitor = Utils.castView(view, R.id.ll_sliding_monitor, "field 'll_sliding_monitor'", LinearLayout.class);
    view7f09024c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sliding_park_manage, "field 'll_sliding_park_manage' and method 'onClick'");
    target.ll_sliding_park_manage = Utils.castView(view, R.id.ll_sliding_park_manage, "field 'll_sliding_park_manage'", LinearLayout.class);
    view7f09024e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sliding_shop_manage, "field 'll_sliding_shop_manage' and method 'onClick'");
    target.ll_sliding_shop_manage = Utils.castView(view, R.id.ll_sliding_shop_manage, "field 'll_sliding_shop_manage'", LinearLayout.class);
    view7f090251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sliding_web_discount, "field 'll_sliding_web_discount' and method 'onClick'");
    target.ll_sliding_web_discount = Utils.castView(view, R.id.ll_sliding_web_discount, "field 'll_sliding_web_discount'", LinearLayout.class);
    view7f090253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The ars, as, faq and noti rows get a layout field and a listener but, unlike the rows before
    // them, no icon or label field below.
    view = Utils.findRequiredView(source, R.id.ll_sliding_ars, "field 'll_sliding_ars' and method 'onClick'");
    target.ll_sliding_ars = Utils.castView(view, R.id.ll_sliding_ars, "field 'll_sliding_ars'", LinearLayout.class);
    view7f090245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sliding_as, "field 'll_sliding_as' and method 'onClick'");
    target.ll_sliding_as = Utils.castView(view, R.id.ll_sliding_as, "field 'll_sliding_as'", LinearLayout.class);
    view7f090246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sliding_faq, "field 'll_sliding_faq' and method 'onClick'");
    target.ll_sliding_faq = Utils.castView(view, R.id.ll_sliding_faq, "field 'll_sliding_faq'", LinearLayout.class);
    view7f090249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sliding_noti, "field 'll_sliding_noti' and method 'onClick'");
    target.ll_sliding_noti = Utils.castView(view, R.id.ll_sliding_noti, "field 'll_sliding_noti'", LinearLayout.class);
    view7f09024d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The logout control is an ImageView rather than a row layout, but its clicks go to the same
    // onClick as the menu rows.
    view = Utils.findRequiredView(source, R.id.iv_logout, "field 'iv_logout' and method 'onClick'");
    target.iv_logout = Utils.castView(view, R.id.iv_logout, "field 'iv_logout'", ImageView.class);
    view7f09015f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on every view is bound as a field only, so none needs a view7f… field or any
    // cleanup beyond nulling.
    target.tv_ceo_name = Utils.findRequiredViewAsType(source, R.id.tv_ceo_name, "field 'tv_ceo_name'", TextView.class);
    target.tv_park_name = Utils.findRequiredViewAsType(source, R.id.tv_park_name, "field 'tv_park_name'", TextView.class);
    // Ten icons, paired by name with the rows from parking_status to web_discount, each looked up
    // and cast in one call.
    target.iv_sliding_parking_status = Utils.findRequiredViewAsType(source, R.id.iv_sliding_parking_status, "field 'iv_sliding_parking_status'", ImageView.class);
    target.iv_sliding_inout = Utils.findRequiredViewAsType(source, R.id.iv_sliding_inout, "field 'iv_sliding_inout'", ImageView.class);
    target.iv_sliding_income = Utils.findRequiredViewAsType(source, R.id.iv_sliding_income, "field 'iv_sliding_income'", ImageView.class);
    target.iv_sliding_consumable = Utils.findRequiredViewAsType(source, R.id.iv_sliding_consumable, "field 'iv_sliding_consumable'", ImageView.class);
    target.iv_sliding_regular = Utils.findRequiredViewAsType(source, R.id.iv_sliding_regular, "field 'iv_sliding_regular'", ImageView.class);
    target.iv_sliding_co = Utils.findRequiredViewAsType(source, R.id.iv_sliding_co, "field 'iv_sliding_co'", ImageView.class);
    target.iv_sliding_monitor = Utils.findRequiredViewAsType(source, R.id.iv_sliding_monitor, "field 'iv_sliding_monitor'", ImageView.class);
    target.iv_sliding_park_manage = Utils.findRequiredViewAsType(source, R.id.iv_sliding_park_manage, "field 'iv_sliding_park_manage'", ImageView.class);
    target.iv_sliding_shop_manage = Utils.findRequiredViewAsType(source, R.id.iv_sliding_shop_manage, "field 'iv_sliding_shop_manage'", ImageView.class);
    target.iv_sliding_web_discount = Utils.findRequiredViewAsType(source, R.id.iv_sliding_web_discount, "field 'iv_sliding_web_discount'", ImageView.class);
    // The ten matching labels, bound the same way as the icons.
    target.tv_sliding_parking_status = Utils.findRequiredViewAsType(source, R.id.tv_sliding_parking_status, "field 'tv_sliding_parking_status'", TextView.class);
    target.tv_sliding_inout = Utils.findRequiredViewAsType(source, R.id.tv_sliding_inout, "field 'tv_sliding_inout'", TextView.class);
    target.tv_sliding_income = Utils.findRequiredViewAsType(source, R.id.tv_sliding_income, "field 'tv_sliding_income'", TextView.class);
    target.tv_sliding_consumable = Utils.findRequiredViewAsType(source, R.id.tv_sliding_consumable, "field 'tv_sliding_consumable'", TextView.class);
    target.tv_sliding_regular = Utils.findRequiredViewAsType(source, R.id.tv_sliding_regular, "field 'tv_sliding_regular'", TextView.class);
    target.tv_sliding_co = Utils.findRequiredViewAsType(source, R.id.tv_sliding_co, "field 'tv_sliding_co'", TextView.class);
    target.tv_sliding_monitor = Utils.findRequiredViewAsType(source, R.id.tv_sliding_monitor, "field 'tv_sliding_monitor'", TextView.class);
    target.tv_sliding_park_manage = Utils.findRequiredViewAsType(source, R.id.tv_sliding_park_manage, "field 'tv_sliding_park_manage'", TextView.class);
    target.tv_sliding_shop_manage = Utils.findRequiredViewAsType(source, R.id.tv_sliding_shop_manage, "field 'tv_sliding_shop_manage'", TextView.class);
    target.tv_sliding_web_discount = Utils.findRequiredViewAsType(source, R.id.tv_sliding_web_discount, "field 'tv_sliding_web_discount'", TextView.class);
  }

  /**
   * Drops every reference between the fragment and the bound views; a second call throws instead
   * of passing silently.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the fragment's fields are touched.
    SlidingMenuFragment target = this.target;
    // For example, calling unbind twice finds target null on the second call and throws
    // IllegalStateException with this message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so the guard above still holds if a later step throws.
    this.target = null;

    // Nulls all thirty-nine fields this class assigned, including those without listeners, so the
    // fragment no longer keeps any view from this layout alive.
    target.ll_my_park = null;
    target.ll_sliding_top = null;
    target.ll_sliding_parking_status = null;
    target.ll_sliding_inout = null;
    target.ll_sliding_income = null;
    target.ll_sliding_consumable = null;
    target.ll_sliding_regular = null;
    target.ll_sliding_co = null;
    target.ll_sliding_monitor = null;
    target.ll_sliding_park_manage = null;
    target.ll_sliding_shop_manage = null;
    target.ll_sliding_web_discount = null;
    target.ll_sliding_ars = null;
    target.ll_sliding_as = null;
    target.ll_sliding_faq = null;
    target.ll_sliding_noti = null;
    target.iv_logout = null;
    target.tv_ceo_name = null;
    target.tv_park_name = null;
    target.iv_sliding_parking_status = null;
    target.iv_sliding_inout = null;
    target.iv_sliding_income = null;
    target.iv_sliding_consumable = null;
    target.iv_sliding_regular = null;
    target.iv_sliding_co = null;
    target.iv_sliding_monitor = null;
    target.iv_sliding_park_manage = null;
    target.iv_sliding_shop_manage = null;
    target.iv_sliding_web_discount = null;
    target.tv_sliding_parking_status = null;
    target.tv_sliding_inout = null;
    target.tv_sliding_income = null;
    target.tv_sliding_consumable = null;
    target.tv_sliding_regular = null;
    target.tv_sliding_co = null;
    target.tv_sliding_monitor = null;
    target.tv_sliding_park_manage = null;
    target.tv_sliding_shop_manage = null;
    target.tv_sliding_web_discount = null;

    // Each remembered view loses its listener, which breaks the view-to-fragment link held by the
    // captured target, and then the remembered reference itself is dropped. The fifteen pairs
    // follow the order of the bindings.
    view7f09020f.setOnClickListener(null);
    view7f09020f = null;
    view7f09024b.setOnClickListener(null);
    view7f09024b = null;
    view7f09024a.setOnClickListener(null);
    view7f09024a = null;
    view7f090248.setOnClickListener(null);
    view7f090248 = null;
    view7f090250.setOnClickListener(null);
    view7f090250 = null;
    view7f090247.setOnClickListener(null);
    view7f090247 = null;
    view7f09024c.setOnClickListener(null);
    view7f09024c = null;
    view7f09024e.setOnClickListener(null);
    view7f09024e = null;
    view7f090251.setOnClickListener(null);
    view7f090251 = null;
    view7f090253.setOnClickListener(null);
    view7f090253 = null;
    view7f090245.setOnClickListener(null);
    view7f090245 = null;
    view7f090246.setOnClickListener(null);
    view7f090246 = null;
    view7f090249.setOnClickListener(null);
    view7f090249 = null;
    view7f09024d.setOnClickListener(null);
    view7f09024d = null;
    // Last pair, for the logout image; after it the instance holds no references, and any further
    // unbind call fails the guard.
    view7f09015f.setOnClickListener(null);
    view7f09015f = null;
  }
}
