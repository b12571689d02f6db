/*
 * Supplies rows of individual discount records, each showing the registration date and time, car
 * number, discount name, discount price and parking lot name. getView reuses views through the
 * ViewHolder in the tag and refills every field from the entry at the given position. The
 * registration value is a millisecond count turned into a Date and formatted twice, once for the
 * date cell and once for the time cell.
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

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.model.WDDayListInfo;

public class DiscountListDetailAdapter extends BaseAdapter {

    /**
     * Only the last bound holder; it is overwritten on every getView call.
     */
    private ViewHolder dldholder;


    private LayoutInflater layoutInflater;
    private Context context;
    private ArrayList<WDDayListInfo> wdDayListInfos;
    private View.OnClickListener onClickListener;

    public DiscountListDetailAdapter(Context context, View.OnClickListener onClickListener, ArrayList<WDDayListInfo> wdDayListInfos) {

        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.onClickListener = onClickListener;
        this.wdDayListInfos = wdDayListInfos;
    }

    @Override
    public int getCount() {
        // The count follows the list given to the constructor, which is stored by reference.
        return wdDayListInfos.size();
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

            // A row is inflated only when there is no view to reuse; otherwise the holder saved in
            // the tag is used.
            convertView = layoutInflater.inflate(R.layout.discount_list_detail_item, parent, false);
            dldholder = new ViewHolder(convertView);
            convertView.setTag(dldholder);
        } else {
            dldholder = (ViewHolder) convertView.getTag();
        }

        wdDayListInfos.get(position).getWebDiscountParkingIdwd();

        // getRegDatewd must be a numeric string of milliseconds since the epoch, since
        // Long.parseLong throws NumberFormatException otherwise.
        long days = Long.parseLong(wdDayListInfos.get(position).getRegDatewd());

        // Both patterns use the device's default locale and time zone, so the same instant gives a
        // two-digit-year date and a 24-hour time that depend on the device settings.
        SimpleDateFormat sdf = new SimpleDateFormat ( "yy/MM/dd");

        SimpleDateFormat sdf1 = new SimpleDateFormat ( "HH:mm:ss");

        Date date = new Date(days);

        String dsDateDis = sdf.format(date);
        String dsDateDis1 = sdf1.format(date);




        dldholder.dld_day1_tv.setText(dsDateDis);
        dldholder.dld_day2_tv.setText(dsDateDis1);
        dldholder.dld_carno_tv.setText(wdDayListInfos.get(position).getCarNowd());
        dldholder.dld_discountname_tv.setText(wdDayListInfos.get(position).getDiscountNamewd());


        DecimalFormat formatter = new DecimalFormat("###,###");
        String discountPrice = wdDayListInfos.get(position).getDiscountPricewd();
        // The discount price is shown exactly as received, with no digit grouping.
        dldholder.dld_discountprice_tv.setText(discountPrice);


        // Each row shows its own lot name from its entry, not one name passed to the adapter.
        dldholder.dld_parkingname_tv.setText(wdDayListInfos.get(position).getParkingLotName());



        return convertView;
    }


    static class ViewHolder {


        @BindView(R.id.dld_day1_tv)
        TextView dld_day1_tv;

        @BindView(R.id.dld_day2_tv)
        TextView dld_day2_tv;

        @BindView(R.id.dld_carno_tv)
        TextView dld_carno_tv;

        @BindView(R.id.dld_dicountname_tv)
        TextView dld_discountname_tv;

        @BindView(R.id.dld_discountprice_tv)
        TextView dld_discountprice_tv;


        @BindView(R.id.dld_parkingname_tv)
        TextView dld_parkingname_tv;

        /**
         * ButterKnife.bind fills the annotated fields through the generated ViewBinding class and
         * throws if any id is missing from v.
         */
        public ViewHolder(View v) {

            ButterKnife.bind(this, v);

        }



    }
}
