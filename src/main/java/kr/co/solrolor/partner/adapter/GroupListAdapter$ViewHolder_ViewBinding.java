/*
 * Connects the six view fields of a GroupListAdapter row holder to a row inflated from its layout:
 * the name and delete areas, the name and car count labels, the on/off switch and the edit icon.
 * Each lookup is required, so a missing id or wrong view type throws from ButterKnife; unbind
 * nulls all six.
 */
package kr.co.solrolor.partner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class GroupListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupListAdapter.ViewHolder target;

  public GroupListAdapter$ViewHolder_ViewBinding(GroupListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // These ids must exist in the row layout that GroupListAdapter inflates, or binding fails as
    // soon as the first row is created.
    target.ll_group_name = Utils.findRequiredViewAsType(source, R.id.ll_group_name, "field 'll_group_name'", LinearLayout.class);
    target.ll_group_del = Utils.findRequiredViewAsType(source, R.id.ll_group_del, "field 'll_group_del'", LinearLayout.class);
    target.tv_group_name = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tv_group_name'", TextView.class);
    target.tv_car_cnt = Utils.findRequiredViewAsType(source, R.id.tv_car_cnt, "field 'tv_car_cnt'", TextView.class);
    target.iv_regular_on_off = Utils.findRequiredViewAsType(source, R.id.iv_regular_on_off, "field 'iv_regular_on_off'", ImageView.class);
    target.iv_name_edit = Utils.findRequiredViewAsType(source, R.id.iv_name_edit, "field 'iv_name_edit'", ImageView.class);
  }

  @Override
  public void unbind() {
    GroupListAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_group_name = null;
    target.ll_group_del = null;
    target.tv_group_name = null;
    target.tv_car_cnt = null;
    target.iv_regular_on_off = null;
    target.iv_name_edit = null;
  }
}
