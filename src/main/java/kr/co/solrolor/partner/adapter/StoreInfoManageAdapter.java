/*
 * Lists parking lots from StoreParkListInfo records, showing name, joined address, formatted phone
 * and CEO name, with a call button on each row. getView inflates or reuses a row, then on every
 * call looks its views up with findViewById and binds a fresh click listener that captures that
 * position. Pressing the call button opens a confirmation dialog that cannot be cancelled, and
 * confirming sends the lot's phone number to the dialer.
 */
package kr.co.solrolor.partner.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.model.StoreParkListInfo;

public class StoreInfoManageAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Holds the last holder created or read in getView. The holder binds no views, so the row's
     * views are found with findViewById instead.
     */
    private ViewHolder sholder;
    private View.OnClickListener onClickListener;

    private ArrayList<StoreParkListInfo> parkInfos;

    public StoreInfoManageAdapter(Context context, ArrayList<StoreParkListInfo> parkInfos){
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.onClickListener = onClickListener;
        this.parkInfos = parkInfos;
    }

    @Override
    public int getCount() {
        return parkInfos.size();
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
    public View getView(final int position, final View convertView, ViewGroup parent) {
        View v = convertView;
        // A new row is inflated and gets its holder tag here. The text and the call listener
        // below are bound on every call, so a recycled row shows and dials this position's lot.
        if(v == null){
            // attachToRoot is false so the list, not the inflater, adds the row to parent.
            v = layoutInflater.inflate(R.layout.store_info_manage_list_item, parent, false);
            sholder = new ViewHolder(v);

            v.setTag(sholder);

        } else{
            sholder = (ViewHolder) v.getTag();
        }

        LinearLayout sim_call_btn_ll=v.findViewById(R.id.sim_call_btn_ll);
        sim_call_btn_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder;
                builder = new AlertDialog.Builder(context);
                // setCancelable(false) stops the back key and outside touches from closing the
                // dialog, so it ends only through one of the two buttons.
                builder.setMessage(parkInfos.get(position).gettel() + "로 전화를 거시겠습니까?")
                        .setCancelable(false)
                        .setPositiveButton(context.getResources().getString(R.string.s_okok), new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                // ACTION_DIAL opens the dialer with the number filled in and does
                                // not place the call, so no call permission is needed. The number
                                // is read from the list when the user confirms.
                                Intent it = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + parkInfos.get(position).gettel()));
                                context.startActivity(it);
                            }
                        });
                        // The empty handler still closes the dialog, because AlertDialog buttons
                        // dismiss it after their listener runs.
                        builder.setNegativeButton(context.getResources().getString(R.string.s_cancel), new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                            }
                        });
                builder.create().show();
            }
        });

        ((TextView)v.findViewById(R.id.sim_name)).setText(parkInfos.get(position).getparkname());
        ((TextView)v.findViewById(R.id.sim_addr1)).setText(parkInfos.get(position).getaddress1()+" "+parkInfos.get(position).getaddress2());
        ((TextView)v.findViewById(R.id.sim_tel)).setText(PhoneNumberUtils.formatNumber(parkInfos.get(position).gettel()));
        ((TextView)v.findViewById(R.id.sim_ceoname)).setText(parkInfos.get(position).getceoname());

        // Returning v rather than the final parameter convertView hands back the newly inflated
        // row when there was none to recycle.
        return v;
    }

    static class ViewHolder{

        public ViewHolder(View v){
            ButterKnife.bind(this, v);
        }
    }
}
