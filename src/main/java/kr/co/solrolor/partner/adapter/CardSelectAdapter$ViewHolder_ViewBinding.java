/*
 * Fills and clears the three view fields of a CardSelectAdapter.ViewHolder, finding each by
 * resource id under the row view and casting it. unbind sets them to null and drops the holder, so
 * a second unbind throws IllegalStateException.
 */
package kr.co.solrolor.partner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class CardSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CardSelectAdapter.ViewHolder target;

  public CardSelectAdapter$ViewHolder_ViewBinding(CardSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class fails here, naming the field.
    target.p_card_name_tv = Utils.findRequiredViewAsType(source, R.id.p_card_name_tv, "field 'p_card_name_tv'", TextView.class);
    target.cs_ll = Utils.findRequiredViewAsType(source, R.id.cs_ll, "field 'cs_ll'", LinearLayout.class);
    target.p_card_img_iv = Utils.findRequiredViewAsType(source, R.id.p_card_img_iv, "field 'p_card_img_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    CardSelectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.p_card_name_tv = null;
    target.cs_ll = null;
    target.p_card_img_iv = null;
  }
}
