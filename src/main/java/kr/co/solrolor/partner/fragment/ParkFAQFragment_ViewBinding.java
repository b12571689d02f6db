/*
 * Connects the fragment's two view fields to views in its inflated layout and sets them back to
 * null on unbind.
 */
package kr.co.solrolor.partner.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class ParkFAQFragment_ViewBinding implements Unbinder {

    private ParkFAQFragment target;


    /**
     * Binds the views of the target fragment
     *
     * @param target - ParkFAQFragment
     * @param source - View
     */
    public ParkFAQFragment_ViewBinding(ParkFAQFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType finds each id under source and casts it to the given class, and
        // the quoted field name goes into the error it raises when a view is missing.
        target.faq_elv = Utils.findRequiredViewAsType(source, R.id.faq_elv, "field 'faq_elv'", ExpandableListView.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ParkFAQFragment target = this.target;
        // The first unbind sets target to null, so any later call fails here with
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.faq_elv = null;
        target.ll_empty = null;
    }
}
