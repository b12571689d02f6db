/*
 * Feeds a ListView from webCarDCListInfos, held by reference. getView inflates item_web_dc_list
 * only for new rows and stores a ViewHolder, filled by ButterKnife, in the row's tag, so recycled
 * rows skip the id lookups. It then fills the holder from the entry at that position. The single
 * cancel listener reads the position back from the button's tag to find the entry.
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
import kr.co.solrolor.partner.model.WebCarDCListInfo;
import kr.co.solrolor.partner.util.CommonUtils;

/**
 * Rows of the web discounts applied to one car: date and time, store name, group name, a free mark
 * and a cancel button. The cancel button is tagged with its row index and sends taps to the
 * listener passed in.
 */
public class WebDCListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private ArrayList<WebCarDCListInfo> webCarDCListInfos;
    private View.OnClickListener onClickListener;
    /**
     * Holds the row bound last; getView reassigns it at the start of every call, so it is only
     * meaningful inside that call.
     */
    private ViewHolder holder;

    public WebDCListAdapter(Context context, ArrayList<WebCarDCListInfo> webCarDCListInfos, View.OnClickListener onClickListener) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.webCarDCListInfos = webCarDCListInfos;
        this.onClickListener = onClickListener;
    }

    @Override
    public int getCount() {
        return webCarDCListInfos.size();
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
            convertView = layoutInflater.inflate(R.layout.item_web_dc_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row carries the holder that was stored when it was inflated, so this cast
            // relies on every row coming from this adapter.
            holder = (ViewHolder) convertView.getTag();
        }

        WebCarDCListInfo info = webCarDCListInfos.get(position);

        // regDate must be epoch milliseconds as text, or parseLong throws.
        holder.tv_dc_date.setText(CommonUtils.ConvertDateFull_Slash_Date(Long.parseLong(info.getRegDate())));
        // The same regDate is parsed a second time, this time into a time of day.
        holder.tv_dc_time.setText(CommonUtils.ConvertTimeFull(Long.parseLong(info.getRegDate())));
        holder.tv_dc_store_name.setText(info.getStoreName());
        holder.tv_dc_group_name.setText(info.getGroup_name());

        // Only "y" marks the discount free.
        if ("y".equals(info.getIsFreeDiscount())) {
            holder.tv_dc_isfree.setVisibility(View.VISIBLE);
        } else {
            // GONE frees the space, and this branch is needed because a recycled row may still
            // show the mark from its previous entry.
            holder.tv_dc_isfree.setVisibility(View.GONE);
        }

        // The tag is set on every bind, because recycled rows come back at other positions.
        holder.iv_discount_cancle.setTag(position);
        holder.iv_discount_cancle.setOnClickListener(onClickListener);

        return convertView;
    }

    /**
     * Static, so it keeps no reference to the adapter; WebDCListAdapter$ViewHolder_ViewBinding
     * fills these package-private fields.
     */
    static class ViewHolder {
        @BindView(R.id.tv_dc_date) TextView tv_dc_date;
        @BindView(R.id.tv_dc_time) TextView tv_dc_time;
        @BindView(R.id.tv_dc_store_name) TextView tv_dc_store_name;
        @BindView(R.id.tv_dc_group_name) TextView tv_dc_group_name;
        @BindView(R.id.tv_dc_isfree) TextView tv_dc_isfree;
        @BindView(R.id.iv_discount_cancle) ImageView iv_discount_cancle;

        public ViewHolder(View view) {
            // Runs once per inflated row. The returned Unbinder is dropped, so the fields stay set
            // for as long as the row lives.
            ButterKnife.bind(this, view);
        }
    }
}
