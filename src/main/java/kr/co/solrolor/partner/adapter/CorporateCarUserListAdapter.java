/*
 * Presents CorCarInoutInfo records, one co_car_use_list_item row each. getView recycles a row with
 * its tagged ViewHolder or inflates a new one, then fills five cells from String getters. The two
 * dates are parsed as integers and converted by CommonUtils.ConvertDate. The other three values
 * are shown as received. Any value whose text is exactly "null" shows as an empty cell.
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
import kr.co.solrolor.partner.model.CorCarInoutInfo;
import kr.co.solrolor.partner.util.CommonUtils;

public class CorporateCarUserListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Reassigned on each getView, so it holds only the holder of the most recently bound row.
     */
    private ViewHolder holder;

    private ArrayList<CorCarInoutInfo> corCarInoutInfos;


    public CorporateCarUserListAdapter(Context context, ArrayList<CorCarInoutInfo> corCarInoutInfos) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        // Stored by reference; the adapter reflects whatever the caller's list holds when getCount
        // and getView run.
        this.corCarInoutInfos = corCarInoutInfos;
    }

    @Override
    public int getCount() {
        return corCarInoutInfos.size();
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
            // Inflated without attaching, as the list widget adds the returned row itself.
            convertView = layoutInflater.inflate(R.layout.co_car_use_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches set the cell so a recycled row loses its old text; non-"null" text that is
        // not an integer makes Long.parseLong throw out of getView.
        if(corCarInoutInfos.get(position).getEnterDate().equals("null")){
            holder.tv_in_pay_date.setText("");
        }else{
            holder.tv_in_pay_date.setText(CommonUtils.ConvertDate(Long.parseLong(corCarInoutInfos.get(position).getEnterDate())));
        }
        if(corCarInoutInfos.get(position).getLeaveDate().equals("null")){
            holder.tv_out_pay_date.setText("");}
        else{
            holder.tv_out_pay_date.setText(CommonUtils.ConvertDate(Long.parseLong(corCarInoutInfos.get(position).getLeaveDate())));
        }
        // Use time, price and remaining price get no number formatting, unlike the dates; each is
        // still blanked when its text is "null".
        if(corCarInoutInfos.get(position).getPeriodMinute().equals("null")){
            holder.tv_use_time.setText("");}
        else{
            holder.tv_use_time.setText(corCarInoutInfos.get(position).getPeriodMinute());
        }
        if(corCarInoutInfos.get(position).getPrice().equals("null")){
            holder.tv_use_price.setText("");}
        else{
            holder.tv_use_price.setText(corCarInoutInfos.get(position).getPrice());
        }
        if(corCarInoutInfos.get(position).getCorporateCarRemainPrice().equals("null")){
            holder.tv_remain_price.setText("");}
        else{
            holder.tv_remain_price.setText(corCarInoutInfos.get(position).getCorporateCarRemainPrice());
        }




        return convertView;
    }
    static class ViewHolder {
        @BindView(R.id.tv_in_pay_date)
        TextView tv_in_pay_date;

        @BindView(R.id.tv_out_pay_date)
        TextView tv_out_pay_date;

        @BindView(R.id.tv_use_time)
        TextView tv_use_time;

        @BindView(R.id.tv_use_price)
        TextView tv_use_price;

        @BindView(R.id.tv_remain_price)
        TextView tv_remain_price;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
