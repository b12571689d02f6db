/*
 * Renders CorporateListInfo entries into co_setting_list_item rows, each with six text cells and
 * an option container. getView reuses the tagged ViewHolder of a recycled row or inflates a new
 * one, then sets every cell, showing the literal text "null" as blank. The option container of
 * each row carries its position as a tag, and all rows share the listener passed in, which is how
 * a click finds its item. getItemId returns the position itself, so ids shift when rows are
 * inserted or removed.
 */
package kr.co.solrolor.partner.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.model.CorporateListInfo;
import kr.co.solrolor.partner.util.CommonUtils;

public class CorporateListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Reassigned on every getView call, so it refers only to the last bound row's holder.
     */
    private ViewHolder holder;

    private ArrayList<CorporateListInfo> corporateListInfos;
    /**
     * One listener serves every row's option container; it receives the tapped view, whose tag
     * holds the row position.
     */
    private View.OnClickListener onClickListener;

    public CorporateListAdapter(Context context, ArrayList<CorporateListInfo> corporateListInfos, View.OnClickListener onClickListener) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.corporateListInfos = corporateListInfos;
        this.onClickListener = onClickListener;
    }

    @Override
    public int getCount() {
        return corporateListInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Logs each requested position at the wtf level before returning it; position 4 gives id
        // 4.
        Log.wtf("position"," : "+position);
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Log.wtf("position"," : "+position);
        // A recycled row brings its holder in the tag, so views are looked up only when a row is
        // first inflated.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.co_setting_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every cell is set in both branches so a recycled row never shows data from its previous
        // item; a getter returning a real null would make equals throw NullPointerException.
        if(corporateListInfos.get(position).getCorporateName().equals("null")){
            holder.tv_cor_name.setText("");
        }else{
            holder.tv_cor_name.setText(corporateListInfos.get(position).getCorporateName());
        }
        if(corporateListInfos.get(position).getRegDate().equals("null")){
            holder.tv_reg_date.setText("");}
        else{
            // Registration date text other than "null" must be an integer for Long.parseLong, or
            // NumberFormatException escapes getView.
            holder.tv_reg_date.setText(CommonUtils.ConvertDate(Long.parseLong(corporateListInfos.get(position).getRegDate())));
        }
        if(corporateListInfos.get(position).getCarsCount().equals("null")){
            holder.tv_car_cnt.setText("");}
        else{
            // The car count is wrapped in parentheses, so "12" is shown as (12).
            holder.tv_car_cnt.setText("("+ corporateListInfos.get(position).getCarsCount()+")");
        }
        if(corporateListInfos.get(position).getName().equals("null")){
            holder.tv_pay_name.setText("");}
        else{
            holder.tv_pay_name.setText(corporateListInfos.get(position).getName());
        }
        if(corporateListInfos.get(position).getPhone().equals("null")){
            holder.tv_pay_phone.setText("");}
        else{
            // The phone text goes through CommonUtils.phoneNumberFormat before display; the other
            // text cells are copied unchanged.
            holder.tv_pay_phone.setText(CommonUtils.phoneNumberFormat(corporateListInfos.get(position).getPhone()));
        }
        if(corporateListInfos.get(position).getRegistrationNum().equals("null")){
            holder.tv_reg_number.setText("");}
        else{
            holder.tv_reg_number.setText(corporateListInfos.get(position).getRegistrationNum());
        }

        // Re-tagged on every bind because a recycled row may now stand for another position;
        // tapping the option container on row 2 gives the listener an Integer 2.
        holder.ll_option_icon.setTag(position);
        holder.ll_option_icon.setOnClickListener(onClickListener);


        return convertView;
    }
    /**
     * Fields stay package-private because the binder assigns them directly, and the holder lives
     * in the row's tag for reuse.
     */
    static class ViewHolder {
        @BindView(R.id.tv_cor_name)
        TextView tv_cor_name;

        @BindView(R.id.tv_reg_date)
        TextView tv_reg_date;

        @BindView(R.id.tv_car_cnt)
        TextView tv_car_cnt;

        @BindView(R.id.tv_pay_name)
        TextView tv_pay_name;

        @BindView(R.id.tv_pay_phone)
        TextView tv_pay_phone;

        @BindView(R.id.tv_reg_number)
        TextView tv_reg_number;

        @BindView(R.id.ll_option_icon)
        LinearLayout ll_option_icon;

        @BindView(R.id.iv_option_icon)
        ImageView iv_option_icon;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
