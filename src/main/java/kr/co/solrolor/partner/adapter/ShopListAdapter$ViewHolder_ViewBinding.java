/*
 * Binds the ten child views of one shop list row to the fields of a ShopListAdapter.ViewHolder and
 * clears them again in unbind. The constructor runs when the holder calls ButterKnife.bind and
 * looks up each id under the row root. unbind nulls the same ten fields and forgets the holder.
 */
package kr.co.solrolor.partner.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class ShopListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopListAdapter.ViewHolder target;

  /**
   * source is the inflated shop_list_item root passed to the holder's constructor.
   */
  public ShopListAdapter$ViewHolder_ViewBinding(ShopListAdapter.ViewHolder target, View source) {
    this.target = target;

    // If an id is missing from the row layout or names a view of another class, the lookup throws
    // with the quoted field name, so the layout and these fields must change together.
    target.ll_partner = Utils.findRequiredViewAsType(source, R.id.ll_partner, "field 'll_partner'", LinearLayout.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_partner_mail = Utils.findRequiredViewAsType(source, R.id.tv_partner_mail, "field 'tv_partner_mail'", TextView.class);
    target.tv_partner_addr = Utils.findRequiredViewAsType(source, R.id.tv_partner_addr, "field 'tv_partner_addr'", TextView.class);
    target.tv_partner_tel = Utils.findRequiredViewAsType(source, R.id.tv_partner_tel, "field 'tv_partner_tel'", TextView.class);
    target.tv_partner_name = Utils.findRequiredViewAsType(source, R.id.tv_partner_name, "field 'tv_partner_name'", TextView.class);
    target.tv_partner_regDate = Utils.findRequiredViewAsType(source, R.id.tv_partner_regDate, "field 'tv_partner_regDate'", TextView.class);
    target.tv_partner_dis_state = Utils.findRequiredViewAsType(source, R.id.tv_partner_dis_state, "field 'tv_partner_dis_state'", TextView.class);
    target.tv_web_discount_setting = Utils.findRequiredViewAsType(source, R.id.tv_web_discount_setting, "field 'tv_web_discount_setting'", TextView.class);
    target.tv_discount_ticket_charge = Utils.findRequiredViewAsType(source, R.id.tv_discount_ticket_charge, "field 'tv_discount_ticket_charge'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopListAdapter.ViewHolder target = this.target;
    // A binding can be cleared only once; a second unbind sees the nulled target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_partner = null;
    target.tv_shop_name = null;
    target.tv_partner_mail = null;
    target.tv_partner_addr = null;
    target.tv_partner_tel = null;
    target.tv_partner_name = null;
    target.tv_partner_regDate = null;
    target.tv_partner_dis_state = null;
    target.tv_web_discount_setting = null;
    target.tv_discount_ticket_charge = null;
  }
}
