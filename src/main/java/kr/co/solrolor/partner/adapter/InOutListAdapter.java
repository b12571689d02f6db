/*
 * Supplies a list widget with one row per InoutInfo entry, showing use date, car number, entry and
 * leave times, stay time, price and a payment-type label. getCount sizes the list from the list
 * given to the constructor. getView inflates in_out_list_item only when no recycled row is passed
 * in, and keeps that row's TextViews in a ViewHolder stored as the view's tag. Every model field
 * is read as a string, and the literal text "null" is treated as an absent value.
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
import kr.co.solrolor.partner.model.InoutInfo;
import kr.co.solrolor.partner.util.CommonUtils;

public class InOutListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Reassigned on every getView call to the holder of the row being filled, so it carries
     * nothing from one row to the next.
     */
    private ViewHolder holder;

    /**
     * Stored as given rather than copied; getCount and getView index straight into it, so every
     * position the widget asks for must be below its size.
     */
    private ArrayList<InoutInfo> inoutInfos;


    public InOutListAdapter(Context context, ArrayList<InoutInfo> inoutInfos) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.inoutInfos = inoutInfos;

    }


    @Override
    public int getCount() {
        return inoutInfos.size();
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


        // A null convertView means there is no recycled row, so one is inflated with attachToRoot
        // false (the parent list adds it itself) and its holder is attached as the tag. Otherwise
        // the holder is taken back from the tag, which skips the view lookups.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.in_out_list_item, parent, false);
            holder = new InOutListAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (InOutListAdapter.ViewHolder) convertView.getTag();
        }

        // Dates come in as numeric strings for Long.parseLong. The text "null" blanks the field,
        // and any other non-numeric text throws NumberFormatException out of getView. getEnterDate
        // must return a non-null String, because equals is called on it.
        if (inoutInfos.get(position).getEnterDate().equals("null")) {
            holder.tv_usedate.setText("");
        } else {
            // The use date is taken from the entry time, but it goes through a different
            // CommonUtils formatter than tv_enterdate below.
            holder.tv_usedate.setText(CommonUtils.ConvertDateFull_Slash_Date(Long.parseLong(inoutInfos.get(position).getEnterDate())));
        }

        if (inoutInfos.get(position).getCarNo().equals("null")) {
            holder.tv_carno.setText("");
        } else {
            holder.tv_carno.setText(inoutInfos.get(position).getCarNo());
        }
        if (inoutInfos.get(position).getEnterDate().equals("null")) {
            holder.tv_enterdate.setText("");
        } else {
            holder.tv_enterdate.setText(CommonUtils.ConvertDateFull_Slash(Long.parseLong(inoutInfos.get(position).getEnterDate())));
        }
        if (inoutInfos.get(position).getLeaveDate().equals("null")) {
            holder.tv_leavedate.setText("");
        } else {
            holder.tv_leavedate.setText(CommonUtils.ConvertDateFull_Slash(Long.parseLong(inoutInfos.get(position).getLeaveDate())));
        }
        // A missing price shows a fixed zero-won text. Otherwise the raw price string is shown
        // unformatted with the s_won suffix, so "3000" appears as 3000 followed by that suffix.
        if (inoutInfos.get(position).getPrice().equals("null")) {
            holder.tv_useprice.setText("0원");

        } else {
            holder.tv_useprice.setText(inoutInfos.get(position).getPrice() + context.getResources().getString(R.string.s_won));

        }

        // Both "0" and "null" produce a fixed zero-minutes text, so convertMinuteToHour only ever
        // receives other values.
        if (inoutInfos.get(position).getStayMinutes().equals("0") || inoutInfos.get(position).getStayMinutes().equals("null")) {
            holder.tv_usetime.setText("0분");
        } else {
            holder.tv_usetime.setText(CommonUtils.convertMinuteToHour(inoutInfos.get(position).getStayMinutes()));
        }


        // Payment-type rules run in order and the first match wins. A row with no leave time gets
        // a blank label. After that come a corporate car id, recurrence "y", type "monthly", isApp
        // not "n", and then the payment methods cash, card, naverpay, kakaopay and tcard. For
        // example, a corporate car paid by card still shows the corporate label, because that test
        // comes first.
        if (inoutInfos.get(position).getLeaveDate().equals("null")) {
            holder.tv_paymenttype.setText("");
        }else if(inoutInfos.get(position).getCorporateCarId() != null && !inoutInfos.get(position).getCorporateCarId().equals("null")){ //법인
            holder.tv_paymenttype.setText(context.getResources().getString(R.string.s_in_out_pay_type_cor));
        }else if(inoutInfos.get(position).getRecurrence() != null && (inoutInfos.get(position).getRecurrence().equals("y"))){
            holder.tv_paymenttype.setText(context.getResources().getString(R.string.s_income_all_label_11));
        }else if(inoutInfos.get(position).getType() != null && (inoutInfos.get(position).getType().equals("monthly"))){ //정기권
            holder.tv_paymenttype.setText(context.getResources().getString(R.string.s_in_out_pay_type_monthly));
        }else if(inoutInfos.get(position).getIsApp() != null && !inoutInfos.get(position).getIsApp().equals("n") ){
            holder.tv_paymenttype.setText(context.getResources().getString(R.string.s_in_out_pay_type_app));
        }else if(inoutInfos.get(position).getPaymentMethod() != null && (inoutInfos.get(position).getPaymentMethod().equals("cash"))){ //현금
            holder.tv_paymenttype.setText(context.getResources().getString(R.string.s_in_out_pay_type_cash));
        }else if(inoutInfos.get(position).getPaymentMethod() != null && (inoutInfos.get(position).getPaymentMethod().equals("card"))){ //카드
            holder.tv_paymenttype.setText(context.getResources().getString(R.string.s_in_out_pay_type_card));
        }else if(inoutInfos.get(position).getPaymentMethod() != null && (inoutInfos.get(position).getPaymentMethod().equals("naverpay"))){ //네이버페이
            holder.tv_paymenttype.setText(context.getResources().getString(R.string.s_in_out_pay_type_naverpay));
        }else if(inoutInfos.get(position).getPaymentMethod() != null && (inoutInfos.get(position).getPaymentMethod().equals("kakaopay"))){ //카카오페이
            holder.tv_paymenttype.setText(context.getResources().getString(R.string.s_in_out_pay_type_kakaopay));
        }else if(inoutInfos.get(position).getPaymentMethod() != null && (inoutInfos.get(position).getPaymentMethod().equals("tcard"))){
            holder.tv_paymenttype.setText(context.getResources().getString(R.string.s_in_out_pay_type_tcard));
        }else{
            holder.tv_paymenttype.setText("");
        }




        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.tv_usedate)
        TextView tv_usedate;
        @BindView(R.id.tv_carno)
        TextView tv_carno;
        @BindView(R.id.tv_enterdate)
        TextView tv_enterdate;
        @BindView(R.id.tv_leavedate)
        TextView tv_leavedate;
        @BindView(R.id.tv_usetime)
        TextView tv_usetime;
        @BindView(R.id.tv_useprice)
        TextView tv_useprice;
        @BindView(R.id.tv_paymenttype)
        TextView tv_paymenttype;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
