/*
 * Shows a regular car's payment history as list rows. Each row shows the payment date and time
 * taken from one registration timestamp, the price, a Korean label for the payment method, and an
 * edit icon. Rows are recycled through a ViewHolder bound by ButterKnife and stored in the view
 * tag. Every row's edit icon uses the one listener given to the constructor, which tells the rows
 * apart by the position stored in the icon's tag.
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
import kr.co.solrolor.partner.model.SelectRegularCarInfo;
import kr.co.solrolor.partner.util.CommonUtils;

public class RegularCarInfoListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private ArrayList<SelectRegularCarInfo> selectRegularCarInfos;

    /**
     * Holder for the row being bound in the current getView call only.
     */
    private ViewHolder holder;
    /**
     * Shared by the edit icons of all rows; the clicked view's tag holds the row position as an
     * Integer.
     */
    private View.OnClickListener onClickListener;

    public RegularCarInfoListAdapter(Context context, ArrayList<SelectRegularCarInfo> selectRegularCarInfos, View.OnClickListener onClickListener) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.selectRegularCarInfos = selectRegularCarInfos;
        this.onClickListener = onClickListener;
    }

    @Override
    public int getCount() {
        return selectRegularCarInfos.size();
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
        // Inflated rows are bound once by the ViewHolder constructor, and recycled rows reuse the
        // holder kept in their tag.
        if (v == null) {
            v = layoutInflater.inflate(R.layout.regular_car_info_list_item, vg, false);
            holder = new ViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        // Absent fields arrive as the text "null" and clear the view, so a recycled row does not
        // keep the previous item's text.
        if (selectRegularCarInfos.get(position).getRegDate().equals("null")) {
            holder.tv_pay_date.setText("");
        } else {
            holder.tv_pay_date.setText(CommonUtils.ConvertDateWithFormat(Long.parseLong(selectRegularCarInfos.get(position).getRegDate()), "yy/MM/dd"));
        }

        // The time comes from the same millisecond timestamp as the date, formatted with HH:mm:ss
        // instead of yy/MM/dd.
        if (selectRegularCarInfos.get(position).getRegDate().equals("null")) {
            holder.tv_pay_time.setText("");
        } else {
            holder.tv_pay_time.setText(CommonUtils.ConvertDateWithFormat(Long.parseLong(selectRegularCarInfos.get(position).getRegDate()), "HH:mm:ss"));
        }

        if (selectRegularCarInfos.get(position).getPrice().equals("null")) {
            holder.tv_price.setText("");
        } else {
            holder.tv_price.setText(CommonUtils.getNumberThreeEachFormat(selectRegularCarInfos.get(position).getPrice()));
        }

        if (selectRegularCarInfos.get(position).getPaymentMethod().equals("null")) {
            holder.tv_pay_type.setText("");
        } else {
            // Known method codes map to Korean labels for card, cash and two mobile payment
            // services; any other code shows empty text.
            if (selectRegularCarInfos.get(position).getPaymentMethod().equals("card")) {
                holder.tv_pay_type.setText("카드");
            } else if (selectRegularCarInfos.get(position).getPaymentMethod().equals("cash")) {
                holder.tv_pay_type.setText("현금");
            } else if (selectRegularCarInfos.get(position).getPaymentMethod().equals("kakaopay")) {
                holder.tv_pay_type.setText("카카오페이");
            } else if (selectRegularCarInfos.get(position).getPaymentMethod().equals("naverpay")) {
                holder.tv_pay_type.setText("네이버페이");
            } else {
                holder.tv_pay_type.setText("");
            }
        }

        // the row position lets the shared click listener find the item
        holder.iv_pay_edit.setTag(position);
        // Reattached on each bind; because the tag is refreshed just before, a recycled row
        // reports its current position.
        holder.iv_pay_edit.setOnClickListener(onClickListener);

        return v;
    }

    /**
     * The annotated fields are assigned by the generated binding class when the constructor calls
     * ButterKnife.bind, so they must stay non-private.
     */
    static class ViewHolder {
        @BindView(R.id.tv_pay_date)
        TextView tv_pay_date;

        @BindView(R.id.tv_pay_time)
        TextView tv_pay_time;

        @BindView(R.id.tv_price)
        TextView tv_price;

        @BindView(R.id.tv_pay_type)
        TextView tv_pay_type;

        @BindView(R.id.iv_pay_edit)
        ImageView iv_pay_edit;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
