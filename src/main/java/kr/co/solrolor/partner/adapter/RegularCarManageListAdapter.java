/*
 * Lists registered regular cars, using one of two row blocks chosen by a list-wide flag that is
 * true by default. getView recycles rows through a ButterKnife-bound ViewHolder kept in the view
 * tag. It fills the registration date and time, group name, car number, start and end dates, and a
 * Korean paid, free or waiting label from the RegularCarInfo at that position. setListType
 * switches the flag for all rows at once.
 */
package kr.co.solrolor.partner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.model.RegularCarInfo;
import kr.co.solrolor.partner.util.CommonUtils;

public class RegularCarManageListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private ArrayList<RegularCarInfo> regularCarInfos;

    private ViewHolder holder;
    /**
     * Defaults to true, so the first filter block shows until setListType(false) is called.
     */
    private boolean waitCheck = true;

    public RegularCarManageListAdapter(Context context, ArrayList<RegularCarInfo> regularCarInfos) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.regularCarInfos = regularCarInfos;
    }

    /**
     * Only the flag changes; rows pick up the new value when getView next binds them, so the list
     * must be redrawn for the change to show.
     */
    public void setListType(boolean waitCheck) {
        this.waitCheck = waitCheck;
    }

    @Override
    public int getCount() {
        return regularCarInfos.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View v, ViewGroup vg) {
        if (v == null) {
            v = layoutInflater.inflate(R.layout.regular_car_manage_item, vg, false);
            holder = new ViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        // Both blocks are set on every bind, because a recycled row may still carry the other
        // block's visibility.
        if (waitCheck) {
            holder.ll_first_filter.setVisibility(View.VISIBLE);
            holder.ll_second_filter.setVisibility(View.GONE);
        } else {
            holder.ll_first_filter.setVisibility(View.GONE);
            holder.ll_second_filter.setVisibility(View.VISIBLE);
        }

        // Each pair of views gets the same value, so the visible block shows the date either way;
        // the text "null" clears both.
        if (regularCarInfos.get(position).getRegDate().equals("null")) {
            holder.tv_regdate.setText("");
            holder.tv_regdate2.setText("");
        } else {
            holder.tv_regdate.setText(CommonUtils.ConvertDateWithFormat(Long.parseLong(regularCarInfos.get(position).getRegDate()), "yy/MM/dd"));
            holder.tv_regdate2.setText(CommonUtils.ConvertDateWithFormat(Long.parseLong(regularCarInfos.get(position).getRegDate()), "yy/MM/dd"));
        }

        // The time uses the same timestamp as the date, formatted with HH:mm:ss instead of
        // yy/MM/dd.
        if (regularCarInfos.get(position).getRegDate().equals("null")) {
            holder.tv_regtime.setText("");
            holder.tv_regtime2.setText("");
        } else {
            holder.tv_regtime.setText(CommonUtils.ConvertDateWithFormat(Long.parseLong(regularCarInfos.get(position).getRegDate()), "HH:mm:ss"));
            holder.tv_regtime2.setText(CommonUtils.ConvertDateWithFormat(Long.parseLong(regularCarInfos.get(position).getRegDate()), "HH:mm:ss"));
        }

        if (regularCarInfos.get(position).getGroupName().equals("null")) {
            holder.tv_group_name.setText("");
        } else {
            holder.tv_group_name.setText(regularCarInfos.get(position).getGroupName());
        }

        if (regularCarInfos.get(position).getCarNumber().equals("null")) {
            holder.tv_car_number.setText("");
            holder.tv_car_number2.setText("");
        } else {
            holder.tv_car_number.setText(regularCarInfos.get(position).getCarNumber());
            holder.tv_car_number2.setText(regularCarInfos.get(position).getCarNumber());
        }

        // The start and end dates are strings handed to CommonUtils with "/" as the separator;
        // "null" leaves the field blank.
        if (regularCarInfos.get(position).getFromDate().equals("null")) {
            holder.tv_fromdate.setText("");
        } else {
            holder.tv_fromdate.setText(CommonUtils.convertDateOfEightNumberWithSeparator(regularCarInfos.get(position).getFromDate(), "/"));
        }

        if (regularCarInfos.get(position).getToDate().equals("null")) {
            holder.tv_todate.setText("");
        } else {
            holder.tv_todate.setText(CommonUtils.convertDateOfEightNumberWithSeparator(regularCarInfos.get(position).getToDate(), "/"));
        }

        // div can be a null reference or the text "null", and both clear the label.
        if (regularCarInfos.get(position).getDiv() == null || regularCarInfos.get(position).getDiv().equals("null")) {
            holder.tv_paymenttype.setText("");
        } else {
            // The codes pay, free and waiting map to Korean labels for paid, free and waiting; any
            // other code shows empty text, so a recycled row loses its old label.
            if (regularCarInfos.get(position).getDiv().equals("pay")) {
                holder.tv_paymenttype.setText("유료");
            } else if (regularCarInfos.get(position).getDiv().equals("free")) {
                holder.tv_paymenttype.setText("무료");
            } else if (regularCarInfos.get(position).getDiv().equals("waiting")) {
                holder.tv_paymenttype.setText("대기");
            } else {
                holder.tv_paymenttype.setText("");
            }
        }

        return v;
    }

    /**
     * The annotated fields are assigned by the generated _ViewBinding class through
     * ButterKnife.bind in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.ll_first_filter)
        LinearLayout ll_first_filter;

        @BindView(R.id.ll_second_filter)
        LinearLayout ll_second_filter;

        @BindView(R.id.tv_regdate)
        TextView tv_regdate;

        @BindView(R.id.tv_regtime)
        TextView tv_regtime;

        @BindView(R.id.tv_group_name)
        TextView tv_group_name;

        @BindView(R.id.tv_car_number)
        TextView tv_car_number;

        @BindView(R.id.tv_fromdate)
        TextView tv_fromdate;

        @BindView(R.id.tv_todate)
        TextView tv_todate;

        @BindView(R.id.tv_paymenttype)
        TextView tv_paymenttype;

        @BindView(R.id.tv_cnt)
        TextView tv_cnt;

        @BindView(R.id.tv_regdate2)
        TextView tv_regdate2;

        @BindView(R.id.tv_regtime2)
        TextView tv_regtime2;

        @BindView(R.id.tv_car_number2)
        TextView tv_car_number2;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
