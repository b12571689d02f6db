/*
 * Binds NoDeliveryFragment's single ListView by id for ButterKnife and clears that reference on
 * unbind; a second unbind throws IllegalStateException because target is already null.
 */
package kr.co.solrolor.partner.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class NoDeliveryFragment_ViewBinding implements Unbinder {
    private NoDeliveryFragment target;

    public NoDeliveryFragment_ViewBinding(NoDeliveryFragment target, View source) {
        this.target = target;

        target.lv_nodelivery = Utils.findRequiredViewAsType(source, R.id.lv_nodelivery, "field 'lv_nodelivery'", ListView.class);
    }

    @Override
    public void unbind() {
        NoDeliveryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv_nodelivery = null;
    }
}
