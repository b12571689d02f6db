/*
 * Lists orders that have not been delivered. Each row shows the order number, item name, unit
 * price and count with suffixes from resources, the payment time, and a total computed from count
 * and price. All values arrive as strings and are parsed inside getView, so a malformed number
 * surfaces as an exception while the list is being drawn.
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
import kr.co.solrolor.partner.model.NoDeliveryInfo;
import kr.co.solrolor.partner.util.CommonUtils;

public class NoDeliveryListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private ArrayList<NoDeliveryInfo> noDeliveryInfos;
    private ViewHolder holder;

    public NoDeliveryListAdapter(Context context, ArrayList<NoDeliveryInfo> noDeliveryInfos) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.noDeliveryInfos = noDeliveryInfos;
    }

    @Override
    public int getCount() {
        return noDeliveryInfos.size();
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
    public View getView(int position, View view, ViewGroup viewGroup) {
        if(view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = layoutInflater.inflate(R.layout.no_delivery_item, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        holder.tv_order_number.setText(noDeliveryInfos.get(position).getOrderNumber());
        holder.tv_item_name.setText(noDeliveryInfos.get(position).getItemName());
        // Price and count are passed to the grouping formatter as strings and followed by the
        // currency and piece suffixes, so a recycled row never keeps stale text.
        holder.tv_item_price.setText(CommonUtils.getNumberThreeEachFormat(noDeliveryInfos.get(position).getPrice())
                + context.getResources().getString(R.string.s_won));
        holder.tv_item_count.setText(CommonUtils.getNumberThreeEachFormat(noDeliveryInfos.get(position).getItemNum())
                + context.getResources().getString(R.string.s_ea));
        // The payment date is epoch milliseconds as text and is parsed to long before CommonUtils
        // formats it.
        holder.tv_pay_date.setText(CommonUtils.ConvertDateFull(Long.parseLong(noDeliveryInfos.get(position).getPaymentDate())));
        // The total is count times unit price in int arithmetic. For example, count "3" and price
        // "12000" give 36000, which becomes "36000" again for grouping. A product beyond
        // 2147483647 wraps around.
        int num = Integer.parseInt(noDeliveryInfos.get(position).getItemNum());
        int price = Integer.parseInt(noDeliveryInfos.get(position).getPrice());

        holder.tv_total_price.setText(CommonUtils.getNumberThreeEachFormat(num * price + "")
                + context.getResources().getString(R.string.s_won));

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_order_number)
        TextView tv_order_number;
        @BindView(R.id.tv_item_name)
        TextView tv_item_name;
        @BindView(R.id.tv_item_price)
        TextView tv_item_price;
        @BindView(R.id.tv_item_count)
        TextView tv_item_count;
        @BindView(R.id.tv_total_price)
        TextView tv_total_price;
        @BindView(R.id.tv_pay_date)
        TextView tv_pay_date;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
