/*
 * Binds the six TextView fields of a CorporateCarManageListAdapter.ViewHolder to views found by id
 * in one inflated row, and nulls them again on unbind. ButterKnife.bind in the holder's
 * constructor creates this binder.
 */
package kr.co.solrolor.partner.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class CorporateCarManageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CorporateCarManageListAdapter.ViewHolder target;

  public CorporateCarManageListAdapter$ViewHolder_ViewBinding(
      CorporateCarManageListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the row lacks this id or the view
    // is not a TextView, so the row layout must hold all six ids.
    target.tv_regdate = Utils.findRequiredViewAsType(source, R.id.tv_regdate, "field 'tv_regdate'", TextView.class);
    target.tv_regtime = Utils.findRequiredViewAsType(source, R.id.tv_regtime, "field 'tv_regtime'", TextView.class);
    target.tv_car_number = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tv_car_number'", TextView.class);
    target.tv_cor_name = Utils.findRequiredViewAsType(source, R.id.tv_cor_name, "field 'tv_cor_name'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_remain_price = Utils.findRequiredViewAsType(source, R.id.tv_remain_price, "field 'tv_remain_price'", TextView.class);
  }

  @Override
  public void unbind() {
    CorporateCarManageListAdapter.ViewHolder target = this.target;
    // Clearing target first means a repeated unbind fails here rather than nulling an already
    // cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_regdate = null;
    target.tv_regtime = null;
    target.tv_car_number = null;
    target.tv_cor_name = null;
    target.tv_name = null;
    target.tv_remain_price = null;
  }
}
