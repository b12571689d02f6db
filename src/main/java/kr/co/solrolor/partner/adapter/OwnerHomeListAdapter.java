/*
 * Shows one row per ParkInfo with the park name, and opens an OwnerHomeParkPopup with that park's
 * phone, address and name when the row is tapped. getView reuses a recycled row when one is given
 * and keeps a holder in the view's tag. It finds the row layout and the text view by id on every
 * call instead of through the holder, which has no bound fields.
 */
package kr.co.solrolor.partner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.model.ParkInfo;
import kr.co.solrolor.partner.popup.OwnerHomeParkPopup;

public class OwnerHomeListAdapter extends BaseAdapter {

    private ViewHolder holder;
    private LayoutInflater layoutInflater;
    private Context context;
    private ArrayList<ParkInfo> ownerhomelist;
    private View.OnClickListener onClickListener;

    public OwnerHomeListAdapter(Context context, ArrayList<ParkInfo> ownerhomelist){
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.onClickListener = onClickListener;
        this.ownerhomelist = ownerhomelist;
    }

    @Override
    public int getCount() {
        return ownerhomelist.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Uses the position itself as the row id, so row 3 has id 3.
        return position;
    }

    @Override
    public View getView(int position, View convertview, ViewGroup parent) {
        if (convertview==null){
            convertview = layoutInflater.inflate(R.layout.owner_home_list_item, parent, false);

            // The holder only marks the row as already set up; the lookups below still go through
            // findViewById.
            holder = new ViewHolder(convertview);

            convertview.setTag(holder);
        } else {
            holder = (ViewHolder)convertview.getTag();
        }

        // Bound on every call so a recycled row opens the popup for its current position
        ((LinearLayout)convertview.findViewById(R.id.owhli_ll)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The phone, address and name are read from the list when the row is tapped, at
                // the position this row was last bound to.
                OwnerHomeParkPopup ownerHomeParkPopup = new OwnerHomeParkPopup(context,
                        ownerhomelist.get(position).gettel(),ownerhomelist.get(position).getaddress1(),
                        ownerhomelist.get(position).getparkname());
                ownerHomeParkPopup.show();

            }
        });

        ((TextView)convertview.findViewById(R.id.owner_home_listtxt)).setText(ownerhomelist.get(position).getparkname());

        return convertview;
    }

    /**
     * Has no bound fields; ButterKnife.bind here finds nothing to set on it.
     */
    static class ViewHolder {
        public ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
