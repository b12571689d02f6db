/*
 * Connects the lv_delivery field of DeliveryFragment to the ListView with that id, failing with an
 * exception if the view is missing or has another type, and clears the field on unbind.
 */
package kr.co.solrolor.partner.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class DeliveryFragment_ViewBinding implements Unbinder {
    private DeliveryFragment target;

    public DeliveryFragment_ViewBinding(DeliveryFragment target, View source) {
        this.target = target;

        target.lv_delivery = Utils.findRequiredViewAsType(source, R.id.lv_delivery, "field 'lv_delivery'", ListView.class);
    }

    @Override
    public void unbind() {
        DeliveryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv_delivery = null;
    }
}
