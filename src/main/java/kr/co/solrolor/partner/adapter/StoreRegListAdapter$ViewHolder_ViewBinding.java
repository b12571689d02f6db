/*
 * Fills the ok-button field of a StoreRegListAdapter row holder from the row view and clears it on
 * unbind. unbind() throws if the binding was already cleared.
 */
package kr.co.solrolor.partner.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class StoreRegListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private StoreRegListAdapter.ViewHolder target;

    public StoreRegListAdapter$ViewHolder_ViewBinding(StoreRegListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.srl_ok_btn = Utils.findRequiredViewAsType(source, R.id.srl_ok_btn, "field 'srl_ok_btn'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        StoreRegListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Drops the holder reference first; calling unbind() again then hits the check above.
        this.target = null;

        target.srl_ok_btn = null;
    }
}
