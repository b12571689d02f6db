/*
 * Assigns the detail list and back button of a CarDetailInfoActivity from views found under the
 * given root, which defaults to the window's decor view. No listeners are attached, so unbind only
 * nulls the two fields and rejects a repeated call.
 */
package kr.co.solrolor.partner.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class CarDetailInfoActivity_ViewBinding implements Unbinder {
  private CarDetailInfoActivity target;

  public CarDetailInfoActivity_ViewBinding(CarDetailInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarDetailInfoActivity_ViewBinding(CarDetailInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so a layout missing
    // either view fails here.
    target.lv_car_detail_info = Utils.findRequiredViewAsType(source, R.id.lv_car_detail_info, "field 'lv_car_detail_info'", ListView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CarDetailInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_car_detail_info = null;
    target.rl_back = null;
  }
}
