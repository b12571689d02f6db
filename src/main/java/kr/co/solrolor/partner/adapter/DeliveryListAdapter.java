/*
 * Supplies list rows for DeliveryListInfo entries, each showing order number, item name, unit
 * price, item count, total price, payment date, delivery company and shipment id. getView reuses
 * views through the ViewHolder stored in the tag and refills every field from the entry at the
 * given position. Prices and counts are formatted by CommonUtils.getNumberThreeEachFormat with a
 * unit string from resources appended. The total is computed in getView, not read from the entry.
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
import kr.co.solrolor.partner.model.DeliveryListInfo;
import kr.co.solrolor.partner.util.CommonUtils;

public class DeliveryListAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    /**
     * Only the last bound holder; rewritten on each getView call.
     */
    private DeliveryListAdapter.ViewHolder holder;
    private Context context;

    private ArrayList<DeliveryListInfo> deliveryListInfos;

    public DeliveryListAdapter(Context context, ArrayList<DeliveryListInfo> deliveryListInfos) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);

        this.deliveryListInfos = deliveryListInfos;
    }

    @Override
    public int getCount() {
        // The count follows the list given to the constructor, which is kept by reference.
        return deliveryListInfos.size();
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
            // A new row is inflated only when convertView is null; otherwise the holder saved in
            // its tag is reused.
            convertView = layoutInflater.inflate(R.layout.delivery_item, parent, false);
            holder = new DeliveryListAdapter.ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (DeliveryListAdapter.ViewHolder) convertView.getTag();
        }
        holder.tv_order_number.setText(deliveryListInfos.get(position).getOrderNumber());
        holder.tv_item_name.setText(deliveryListInfos.get(position).getItemName());
        // The price text is the formatted price followed by the s_won string.
        holder.tv_item_price.setText((CommonUtils.getNumberThreeEachFormat(
                        deliveryListInfos.get(position).getPrice()) +
                        context.getResources().getString(R.string.s_won)));
        // The item count is formatted the same way, with the s_ea string appended.
        holder.tv_item_count.setText(CommonUtils.getNumberThreeEachFormat(
                deliveryListInfos.get(position).getItemNum()) +
                context.getResources().getString(R.string.s_ea));
        // getPaymentDate must hold a numeric string; Long.parseLong throws NumberFormatException
        // on anything else, and nothing here catches it, so getView fails.
        holder.tv_pay_date.setText(CommonUtils.ConvertDateFull(
                Long.parseLong(deliveryListInfos.get(position).getPaymentDate())));
        // An empty company shows a single space, while an empty shipment id shows an empty string;
        // both are always set so reused rows are overwritten.
        holder.tv_delivery_company.setText(CommonUtils.isEmpty(deliveryListInfos.get(position).getDeliveryCompany()) ? " " : deliveryListInfos.get(position).getDeliveryCompany());
        holder.tv_delivery_number.setText(CommonUtils.isEmpty(deliveryListInfos.get(position).getShipmentId()) ? "" : deliveryListInfos.get(position).getShipmentId());

        // Both strings must parse as ints. The total is their int product, for example 3 items at
        // 12000 giving 36000, which is then formatted and suffixed like the unit price. Products
        // above Integer.MAX_VALUE wrap around.
        int num = Integer.parseInt(deliveryListInfos.get(position).getItemNum());
        int price = Integer.parseInt(deliveryListInfos.get(position).getPrice());
        holder.tv_total_price.setText(CommonUtils.getNumberThreeEachFormat(
                        String.valueOf(num * price)) +
                context.getResources().getString(R.string.s_won));
        return convertView;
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

        @BindView(R.id.tv_delivery_company)
        TextView tv_delivery_company;

        @BindView(R.id.tv_delivery_number)
        TextView tv_delivery_number;


        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
