/*
 * Shows a list of Smdata entries as rows of seven text fields, one row per list element. getView
 * inflates a row only when no recycled view is given, then rebinds the adapter's own TextView
 * fields to that row through ButterKnife before filling them. The fields are shared across all
 * rows, so they only hold the current row's views during a single getView call.
 */
package kr.co.solrolor.partner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.commons.Smdata;

/**
 * Lists Smdata entries. The row TextViews below are bound to each row's views through
 * StoreManageAdapter_ViewBinding.
 */
public class StoreManageAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<Smdata> storemanage_al;

    /**
     * Adapter-level fields rather than a per-row holder: each getView call repoints them at the
     * row being drawn.
     */
    @BindView(R.id.sm_store_name)
    TextView sm_store_name;
    @BindView(R.id.sm_store_address)
    TextView sm_store_address;
    @BindView(R.id.sm_store_available)
    TextView sm_store_available;
    @BindView(R.id.sm_store_call)
    TextView sm_store_call;
    @BindView(R.id.sm_store_ceo)
    TextView sm_store_ceo;
    @BindView(R.id.sm_store_date)
    TextView sm_store_date;
    @BindView(R.id.sm_store_email)
    TextView sm_store_email;


    public StoreManageAdapter(Context context, ArrayList<Smdata> storemanage_al  ) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.storemanage_al = storemanage_al;
    }

    @Override
    public int getCount() {
        // Row count follows the list size, so the list must be non-null when the adapter is first
        // asked for its count.
        return storemanage_al.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.store_manage_item, parent,false);
        }
        // The fields point at this row's views, whether it was just inflated or recycled.
        ButterKnife.bind(this, convertView);
        // Indexes the backing list directly; a position past its end throws
        // IndexOutOfBoundsException.
        Smdata smdata = storemanage_al.get(position);

        // A null entry skips all updates, so a recycled row keeps the text of whatever row it
        // showed before.
        if(smdata != null) {

            // Each text is written only when its view is non-null; a missing view leaves just that
            // field blank and the others still fill.
            if(sm_store_name != null)
                sm_store_name.setText(smdata.getName());
            if(sm_store_address != null)
                sm_store_address.setText(smdata.getAddress());
            if(sm_store_available != null)
                sm_store_available.setText(smdata.getswdAvailable());
            if(sm_store_call != null)
                sm_store_call.setText(smdata.getPhone());
            if(sm_store_ceo != null)
                sm_store_ceo.setText(smdata.getCeo());
            if(sm_store_date != null)
                sm_store_date.setText(smdata.getRegData());
            if(sm_store_email != null)
                sm_store_email.setText(smdata.getEmail());
        }
        return convertView;
    }
}
