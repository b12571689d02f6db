/*
 * Binds GateSetActivity's list view from the layout and releases it. The constructor needs the id
 * to exist with the right type, and unbind may be called only once.
 */
package kr.co.solrolor.partner.ui;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class GateSetActivity_ViewBinding implements Unbinder {
    private GateSetActivity target;

    public GateSetActivity_ViewBinding(GateSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GateSetActivity_ViewBinding(GateSetActivity target, View source) {
        this.target = target;

        // Throws during binding if lv_gate_set_list is missing or is not a ListView.
        target.lv_gate_set_list = Utils.findRequiredViewAsType(source, R.id.lv_gate_set_list, "field 'lv_gate_set_list'", ListView.class);
    }

    @Override
    public void unbind() {
        GateSetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call throw.
        this.target = null;

        target.lv_gate_set_list = null;
    }
}
