/*
 * Supplies rows of consumable items to a list widget. getCount reports the size of the caller's
 * list, and getView inflates consumable_list_item only when no recycled row is offered, keeps its
 * ViewHolder in the row's tag, then writes the item's name, formatted price and content. The buy
 * icon of each row carries its position as a tag and shares one click listener, which is how that
 * listener tells which item was chosen.
 */
package kr.co.solrolor.partner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.model.ConsumItemListInfo;
import kr.co.solrolor.partner.util.CommonUtils;

public class ConsumableListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Overwritten on every getView call, so it only ever refers to the holder of the row bound
     * last.
     */
    private ViewHolder holder;

    private ArrayList<ConsumItemListInfo> consumItemListInfos;
    private View.OnClickListener onClickListener;

    public ConsumableListAdapter(Context context, ArrayList<ConsumItemListInfo> consumItemListInfos, View.OnClickListener onClickListener) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        // The list is kept by reference, not copied, so later changes by the caller show up in
        // getCount and getView.
        this.consumItemListInfos = consumItemListInfos;
        this.onClickListener = onClickListener;
    }

    @Override
    public int getCount() {
        return consumItemListInfos.size();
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
            // Passing parent with false gives the row the parent's layout parameters without
            // adding it; the list widget attaches the returned view itself.
            convertView = layoutInflater.inflate(R.layout.consumable_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv_item_name.setText(consumItemListInfos.get(position).getName());
        // The shown price is the formatter's output followed directly by the s_won string
        // resource, with no space between them.
        holder.tv_item_price.setText(CommonUtils.getNumberThreeEachFormat(consumItemListInfos.get(position).getPrice()) + context.getResources().getString(R.string.s_won));
        holder.tv_item_des.setText(consumItemListInfos.get(position).getContent());
        // Set on every bind, not only on inflation, because a recycled row may now show another
        // position; a row at position 3 hands the listener an Integer 3 from getTag.
        holder.iv_buy.setTag(position);
        holder.iv_buy.setOnClickListener(onClickListener);

        return convertView;
    }
    /**
     * Fields stay package-private because the binder assigns them directly from outside this
     * class.
     */
    static class ViewHolder {
        @BindView(R.id.iv_buy)
        ImageView iv_buy;

        @BindView(R.id.tv_item_name)
        TextView tv_item_name;

        @BindView(R.id.tv_item_price)
        TextView tv_item_price;

        @BindView(R.id.tv_item_des)
        TextView tv_item_des;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
