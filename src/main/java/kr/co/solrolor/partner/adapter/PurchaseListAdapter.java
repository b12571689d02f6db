/*
 * Binds coupon purchase records to list rows. getView reuses a row's ViewHolder through the view
 * tag, formats the registration time and the price, and fills the text views. It also sets a click
 * handler that opens the purchase detail screen, passing that record's fields as intent extras.
 * The row count follows the list given to the constructor, and the list is read again each time a
 * row is drawn.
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

import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.model.CouponPurchaseListInfo;
import kr.co.solrolor.partner.ui.PurchaseListDetailActivity;
import kr.co.solrolor.partner.util.CommonUtils;

public class PurchaseListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private ArrayList<CouponPurchaseListInfo> cpl;
    /**
     * Holder of the row currently being bound; it is reassigned on every getView call, so it only
     * means something within one call.
     */
    private ViewHolder holder;

    public PurchaseListAdapter(Context context, ArrayList<CouponPurchaseListInfo> cpl) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.cpl = cpl;
    }

    @Override
    public int getCount() {
        return cpl.size();
    }

    @Override
    public Object getItem(int i) {
        // No item objects are handed out; rows read cpl by position directly.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // New rows are inflated into the parent without being attached, and their views are looked
        // up once and stored in the tag; recycled rows take the stored holder back, so the lookups
        // run only on inflation.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.purchase_list_item, viewGroup, false);
            holder = new ViewHolder(view);
            holder.ll = view.findViewById(R.id.purchase_list_number_ll);
            holder.ordernumber = view.findViewById(R.id.purchase_couponnumber);
            holder.parkingname = view.findViewById(R.id.purchase_park_name);
            holder.couponname = view.findViewById(R.id.purchase_couponname);
            holder.regdate = view.findViewById(R.id.purchase_day1);
            holder.won = view.findViewById(R.id.purchase_won);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // regDate is epoch millis; format it for every row, recycled views included
        long l = Long.parseLong(cpl.get(position).getregDate());
        Date d = new Date(l);
        // The pattern gives year.month.day, two spaces, then a 24-hour time, in the device's
        // default time zone; a regDate that is not numeric makes parseLong throw
        // NumberFormatException.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd  HH:mm:ss");
        holder.date = sdf.format(d);

        // A new listener is set on each bind and captures the final position, so a recycled row
        // opens the record it currently shows.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PurchaseListDetailActivity.class);
                intent.putExtra("ordernumber", cpl.get(position).getOrderNumber());
                intent.putExtra("parkname", cpl.get(position).getparkingLotName());
                intent.putExtra("paymentmethod", cpl.get(position).getPaymentMethod());
                // regdate and total go out as the raw strings, not the formatted text shown in the
                // row.
                intent.putExtra("regdate", cpl.get(position).getregDate());
                intent.putExtra("total", cpl.get(position).getprice());
                intent.putExtra("myCardName", cpl.get(position).getMyCardName());
                context.startActivity(intent);
            }
        });

        holder.ordernumber.setText(cpl.get(position).getOrderNumber());
        holder.parkingname.setText(cpl.get(position).getparkingLotName());
        holder.couponname.setText(cpl.get(position).getdiscountName());
        holder.regdate.setText(" " + holder.date);
        // The price must be a plain integer string, because it is parsed to a long before
        // setComma; for example "15000" becomes 15000, and the result is shown with the won
        // suffix.
        String comma = CommonUtils.setComma(Long.parseLong(cpl.get(position).getprice()));
        Log.wtf("wonwonwonwon", comma);
        holder.won.setText(comma + "원");
        return view;
    }

    /**
     * Field holder for one row; the views are assigned by findViewById in getView, and date
     * carries the formatted time from the formatting step to setText.
     */
    static class ViewHolder {
        LinearLayout ll;
        TextView ordernumber;
        TextView parkingname;
        TextView couponname;
        TextView regdate;
        String date;
        TextView won;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
