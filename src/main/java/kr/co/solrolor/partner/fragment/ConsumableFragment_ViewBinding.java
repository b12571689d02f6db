/*
 * Binds ConsumableFragment's list and park name views by id with ButterKnife's required lookups,
 * and unbind sets both back to null. A second unbind throws, because the first one clears target.
 */
package kr.co.solrolor.partner.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class ConsumableFragment_ViewBinding implements Unbinder {
  private ConsumableFragment target;

  public ConsumableFragment_ViewBinding(ConsumableFragment target, View source) {
    this.target = target;

    target.lv_consum_list = Utils.findRequiredViewAsType(source, R.id.lv_consum_list, "field 'lv_consum_list'", ListView.class);
    target.tv_park_name = Utils.findRequiredViewAsType(source, R.id.tv_park_name, "field 'tv_park_name'", TextView.class);
  }

  @Override
  public void unbind() {
    ConsumableFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_consum_list = null;
    target.tv_park_name = null;
  }
}
