/*
 * Shows one row per corporate car from the caller's list of CorCarListInfo2. getView reuses a
 * recycled row and its tagged ViewHolder when one is offered, and otherwise inflates
 * co_car_manage_list_item. Each of the six cells is filled from a String getter: the literal text
 * "null" shows as an empty cell, and any other value is written as is or after conversion through
 * CommonUtils. Parsing happens inside getView, so malformed data throws while rows are being
 * bound.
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
import kr.co.solrolor.partner.model.CorCarListInfo2;
import kr.co.solrolor.partner.util.CommonUtils;

public class CorporateCarManageListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Shared across calls and reassigned on each getView, so it only describes the row bound last.
     */
    private ViewHolder holder;

    private ArrayList<CorCarListInfo2> corCarListInfos;


    public CorporateCarManageListAdapter(Context context, ArrayList<CorCarListInfo2> corCarListInfos) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.corCarListInfos = corCarListInfos;
    }

    @Override
    public int getCount() {
        return corCarListInfos.size();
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

        // A recycled row already carries its holder in the tag, which saves a new view lookup on
        // every scroll.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.co_car_manage_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only the literal text "null" counts as missing here; a getter returning an actual null
        // would make equals throw NullPointerException. Every cell is set in both branches so a
        // recycled row never keeps text from the item it showed before.
        if(corCarListInfos.get(position).getRegDate().equals("null")){
            holder.tv_regdate.setText("");
        }else{
            // Any value other than "null" must be plain integer digits, optionally signed, for
            // Long.parseLong, otherwise NumberFormatException leaves getView.
            holder.tv_regdate.setText(CommonUtils.ConvertDateFull_Slash_Date(Long.parseLong(corCarListInfos.get(position).getRegDate())));
        }

        // The time cell is derived from the same registration date, so this test repeats
        // getRegDate and both cells are either blank or filled together.
        if(corCarListInfos.get(position).getRegDate().equals("null")){
            holder.tv_regtime.setText("");}
        else{
            holder.tv_regtime.setText(CommonUtils.ConvertTimeFull(Long.parseLong(corCarListInfos.get(position).getRegDate())));
        }

        if(corCarListInfos.get(position).getCarNumber().equals("null")){
            holder.tv_car_number.setText("");}
        else{
            // Car number, company name and name are copied unchanged, with no formatting.
            holder.tv_car_number.setText(corCarListInfos.get(position).getCarNumber());
        }

        if(corCarListInfos.get(position).getCorName().equals("null")){
            holder.tv_cor_name.setText("");}
        else{
            holder.tv_cor_name.setText(corCarListInfos.get(position).getCorName());
        }
        if(corCarListInfos.get(position).getName().equals("null")){
            holder.tv_name.setText("");}
        else{
            holder.tv_name.setText(corCarListInfos.get(position).getName());
        }

        if(corCarListInfos.get(position).getRemainPrice().equals("null")){
            holder.tv_remain_price.setText("");}
        else{
            // The remaining price goes through Double.parseDouble before setComma, so decimal text
            // such as "1500.5" is accepted here, unlike the integer dates above.
            holder.tv_remain_price.setText(CommonUtils.setComma(Double.parseDouble(corCarListInfos.get(position).getRemainPrice())));
        }






        return convertView;
    }
    static class ViewHolder {

        @BindView(R.id.tv_regdate)
        TextView tv_regdate;

        @BindView(R.id.tv_regtime)
        TextView tv_regtime;

        @BindView(R.id.tv_car_number)
        TextView tv_car_number;

        @BindView(R.id.tv_cor_name)
        TextView tv_cor_name;

        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.tv_remain_price)
        TextView tv_remain_price;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
