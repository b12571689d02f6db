/*
 * Lists per-day discount totals for one parking lot. Each row shows a shortened date, a grouped
 * count and a comma-formatted total. Tapping a row opens DiscountListDetailActivity with that
 * day's date in three forms, plus the lot id and lot name. Each ViewHolder keeps the adapter's
 * list, its row position and the lot values. getView rewrites the position and lot values on every
 * bind, and onClick reads them when tapped.
 */
package kr.co.solrolor.partner.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.model.WebDiscountListInfo;
import kr.co.solrolor.partner.ui.DiscountListDetailActivity;
import kr.co.solrolor.partner.util.CommonUtils;

public class DiscountListAdapter extends BaseAdapter {


    /**
     * Only the most recently bound holder; getView overwrites it on every call.
     */
    private ViewHolder dlholder;

    String plainDate;
    Date tempdate;

    String pname;

    String parkingLotid;


    private LayoutInflater layoutInflater;
    private Context context;
    private ArrayList<WebDiscountListInfo> wdli;

    /**
     * The lot id and name are handed to each holder on every bind.
     */
    public DiscountListAdapter(Context context, ArrayList<WebDiscountListInfo> wdli, String parkingLotid,String pname) {

        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.wdli = wdli;
        this.parkingLotid = parkingLotid;
        this.pname = pname;
    }

    /**
     * The new lot id reaches holders on their next getView call; rows already on screen keep the
     * old value until they are bound again.
     */
    public void setParkingLotid(String parkingLotid) {
        this.parkingLotid = parkingLotid;
    }

    /**
     * Same timing as the lot id: only rows bound after this call get the new name.
     */
    public void setpname(String pname) {
        this.pname = pname;
    }

    @Override
    public int getCount() {
        return wdli.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {

            convertView = layoutInflater.inflate(R.layout.web_discount_list_item_store, parent, false);


            // The position passed here is only the row that caused the inflation; the lines below
            // overwrite it on every bind.
            dlholder = new ViewHolder(convertView, context, wdli, position,parkingLotid,pname);

            convertView.setTag(dlholder);
        } else {
            dlholder = (ViewHolder) convertView.getTag();
        }

        //get하고있는 getprice()는 전체 할인금액

        String totalPrice = CommonUtils.setComma(Long.parseLong(wdli.get(position).getprice()));
        // getprice must be a numeric string, since Long.parseLong throws on anything else;
        // CommonUtils.setComma formats it.
        dlholder.wdl_list_totalprice.setText(totalPrice);

        String date = wdli.get(position).getdate();
        // A dashed year-month-day string like YYYY-MM-DD becomes YY/MM/DD: dashes turn into
        // slashes and the first two characters are dropped. A string shorter than two characters
        // makes substring throw.
        String displayDate = date.replace("-", "/").substring(2);

        Log.wtf("position",""+position);

        plainDate = date.replace("-", "");

        dlholder.wdl_list_date.setText(displayDate);

        // These three values are reassigned on every bind because a reused holder may last have
        // shown another position, and onClick reads them.
        dlholder.vPosition = position;
        dlholder.parkingLotid = parkingLotid;
        dlholder.parkName = pname;


        // getcountl must parse as a long. The "###,###" pattern groups by thousands, so 1234567
        // shows as 1,234,567 with the default locale's separator.
        long count = Long.parseLong(wdli.get(position).getcountl());
        Log.wtf("discount",""+count);

        DecimalFormat df = new DecimalFormat("###,###");
        String number = df.format(count);

        dlholder.wdl_list_count.setText(number);


        return convertView;
    }


    /**
     * Besides the bound views, the holder carries the data onClick needs to start the detail
     * screen.
     */
    static class ViewHolder {


        @BindView(R.id.ll_discount_list_date_btn)
        LinearLayout ll_discount_list_date_btn;

        @BindView(R.id.wdl_list_count)
        TextView wdl_list_count;

        @BindView(R.id.wdl_list_totalprice)
        TextView wdl_list_totalprice;

        @BindView(R.id.wdl_list_date)
        TextView wdl_list_date;

        @BindView(R.id.detail_go_ll)
        LinearLayout detail_go_ll;


        String parkingLotid;
        String parkName;

        public Context context;

        private int vPosition;

        /**
         * The constructor replaces this empty list with the adapter's list, so every holder reads
         * the same list as the adapter.
         */
        private ArrayList<WebDiscountListInfo> wdli = new ArrayList<WebDiscountListInfo>();


        public ViewHolder(View v, Context context, ArrayList<WebDiscountListInfo> wdli, int vPosition, String parkingLotid,String pname) {

            ButterKnife.bind(this, v);

            this.context = context;
            this.wdli = wdli;
            this.vPosition = vPosition;
            this.parkingLotid = parkingLotid;
            this.parkName = pname;
        }


        @OnClick(R.id.detail_go_ll)
        public void onClick(View view) {

            // Only detail_go_ll is bound to this method, so this check always matches the click
            // that arrives through the binding.
            if (view.getId() == R.id.detail_go_ll) {

                Intent intent = new Intent(context, DiscountListDetailActivity.class);
                // The entry is read at click time using the position from the last bind, so it
                // reflects the list's contents when the tap happens.
                String date = wdli.get(vPosition).getdate();
                // From YYYY-MM-DD this gives YYYYMMDD, YYYY.MM.DD and YYYY-MM-DD; the third
                // replace leaves the string unchanged.
                String dayPlain = date.replace("-", "");
                String dayDotted = date.replace("-", ".");
                String dayDashed = date.replace("-", "-");
                Log.wtf("vPosition",""+vPosition);


                Log.wtf("day=====",dayPlain);
                Log.wtf("day1",dayDotted);
                intent.putExtra("day",dayPlain);
                intent.putExtra("day1",dayDotted);
                intent.putExtra("day2",dayDashed);
                // The lot id and name come from the last bind, which copied them from the adapter
                // at that time.
                intent.putExtra("parkingLotid",parkingLotid);
                intent.putExtra("pname",parkName);

                context.startActivity(intent);




            }
        }

    }
}
