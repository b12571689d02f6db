/*
 * Connects a ParkingStatusFragment to the views of its inflated layout. The constructor looks up
 * each required view by id and stores it in the fragment's fields. It also routes clicks on the
 * edit button, the switch row and the refresh icon to the fragment's OnClick. unbind reverses that
 * work and may run only once per binding, because a second call throws. The three clicked views
 * are kept in this class as well, so their listeners can be removed on unbind.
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

public class ParkingStatusFragment_ViewBinding implements Unbinder {
  private ParkingStatusFragment target;

  /**
   * Clickable views are kept here only so unbind can detach their listeners after the fragment's
   * own fields are nulled.
   */
  private View btn_editView;

  private View ll_switchView;

  private View iv_refreshView;

  public ParkingStatusFragment_ViewBinding(final ParkingStatusFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description string, when
    // the id is absent from source or the view has another type, so a layout missing any of these
    // ids fails here at bind time.
    target.tv_park_name = Utils.findRequiredViewAsType(source, R.id.tv_park_name, "field 'tv_park_name'", TextView.class);
    target.tv_view_time = Utils.findRequiredViewAsType(source, R.id.tv_view_time, "field 'tv_view_time'", TextView.class);
    target.tv_total_count = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tv_total_count'", TextView.class);
    target.tv_current_parking_count = Utils.findRequiredViewAsType(source, R.id.tv_current_parking_count, "field 'tv_current_parking_count'", TextView.class);
    target.tv_parking_lot_status = Utils.findRequiredViewAsType(source, R.id.tv_parking_lot_status, "field 'tv_parking_lot_status'", TextView.class);
    target.tv_free_space = Utils.findRequiredViewAsType(source, R.id.tv_free_space, "field 'tv_free_space'", TextView.class);
    // Views with a click handler are looked up once as a plain View. Each is then cast for the
    // fragment field and kept locally for listener removal.
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btn_edit' and method 'OnClick'");
    target.btn_edit = Utils.castView(view, R.id.btn_edit, "field 'btn_edit'", TextView.class);
    btn_editView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the first has been
    // handled. All three listeners call the same OnClick, passing the clicked view so it can be
    // told apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_switch, "field 'll_switch' and method 'OnClick'");
    target.ll_switch = Utils.castView(view, R.id.ll_switch, "field 'll_switch'", LinearLayout.class);
    ll_switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.iv_switch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'iv_switch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'iv_refresh' and method 'OnClick'");
    target.iv_refresh = Utils.castView(view, R.id.iv_refresh, "field 'iv_refresh'", ImageView.class);
    iv_refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies and clears target first, so a repeated call hits the null check and throws instead of
    // clearing twice.
    ParkingStatusFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_park_name = null;
    target.tv_view_time = null;
    target.tv_total_count = null;
    target.tv_current_parking_count = null;
    target.tv_parking_lot_status = null;
    target.tv_free_space = null;
    target.btn_edit = null;
    target.ll_switch = null;
    target.iv_switch = null;
    target.iv_refresh = null;

    // Removing each listener drops the anonymous class that captured target, so the views no
    // longer reference the fragment.
    btn_editView.setOnClickListener(null);
    btn_editView = null;
    ll_switchView.setOnClickListener(null);
    ll_switchView = null;
    iv_refreshView.setOnClickListener(null);
    iv_refreshView = null;
  }
}
