/*
 * Wires the seven text views of a StoreManageAdapter row into the adapter's fields and clears them
 * again. The constructor looks up each view in the given row by id and type. unbind() drops the
 * references and may run only once per binding.
 */
package kr.co.solrolor.partner.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class StoreManageAdapter_ViewBinding implements Unbinder {
    private StoreManageAdapter target;

    public StoreManageAdapter_ViewBinding(StoreManageAdapter target, View source) {
        this.target = target;

        // Fails if the view is missing or of another type; the quoted field name is only used in
        // that error.
        target.sm_store_name = Utils.findRequiredViewAsType(source, R.id.sm_store_name, "field 'sm_store_name'", TextView.class);
        target.sm_store_address = Utils.findRequiredViewAsType(source, R.id.sm_store_address, "field 'sm_store_address'", TextView.class);
        target.sm_store_available = Utils.findRequiredViewAsType(source, R.id.sm_store_available, "field 'sm_store_available'", TextView.class);
        target.sm_store_call = Utils.findRequiredViewAsType(source, R.id.sm_store_call, "field 'sm_store_call'", TextView.class);
        target.sm_store_ceo = Utils.findRequiredViewAsType(source, R.id.sm_store_ceo, "field 'sm_store_ceo'", TextView.class);
        target.sm_store_date = Utils.findRequiredViewAsType(source, R.id.sm_store_date, "field 'sm_store_date'", TextView.class);
        target.sm_store_email = Utils.findRequiredViewAsType(source, R.id.sm_store_email, "field 'sm_store_email'", TextView.class);
    }

    @Override
    public void unbind() {
        StoreManageAdapter target = this.target;
        // A second unbind() on the same binding throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are nulled, so this binding no longer refers to
        // the adapter.
        this.target = null;

        target.sm_store_name = null;
        target.sm_store_address = null;
        target.sm_store_available = null;
        target.sm_store_call = null;
        target.sm_store_ceo = null;
        target.sm_store_date = null;
        target.sm_store_email = null;
    }
}
