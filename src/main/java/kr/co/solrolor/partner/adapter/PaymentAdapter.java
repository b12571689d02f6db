/*
 * Lists coupon purchases, showing each coupon's name, a unit price times quantity line and the
 * comma-formatted total in won. getView reuses recycled rows through the holder kept in each
 * view's tag. It fills the three text views from the list given to the constructor.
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
import kr.co.solrolor.partner.model.ParkingCouponListInfo;
import kr.co.solrolor.partner.util.CommonUtils;

public class PaymentAdapter extends BaseAdapter {

    /**
     * Holds the holder from the latest getView call; it is replaced on each call and only used
     * within that call.
     */
    private ViewHolder holder;
    private LayoutInflater layoutInflater;
    private Context context;
    private ArrayList<ParkingCouponListInfo> couponListInfos;

    public PaymentAdapter(Context context, ArrayList<ParkingCouponListInfo> list){
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        // The caller's list is kept by reference, so getCount and getView follow later changes to
        // it.
        this.couponListInfos = list;
    }

    @Override
    public int getCount() {
        return couponListInfos.size();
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
    public View getView(int position, View convertview, ViewGroup parent) {
        if (convertview==null){
            convertview = layoutInflater.inflate(R.layout.payment_item, parent, false);

            holder = new ViewHolder(convertview);

            convertview.setTag(holder);
        }
        else {
            holder = (ViewHolder)convertview.getTag();
        }

        if (couponListInfos.get(position).getTotalPrice() != "0") {
            // getTotalPrice must parse as a long; non-numeric text makes Long.parseLong throw, and
            // this row is not filled.
            String totalPriceText = CommonUtils.setComma(Long.parseLong(couponListInfos.get(position).getTotalPrice()));
            holder.pg_all_price.setText(totalPriceText + "원");
            holder.pg_coupon_name.setText(couponListInfos.get(position).getNamepc());
            // getOnePricepc has the same numeric requirement as the total price.
            String onePriceText = CommonUtils.setComma(Long.parseLong(couponListInfos.get(position).getOnePricepc()));
            // For example, a unit price of "1000" and getQuantity "3" give the setComma text of 1000,
            // then "원 * 3매".
            holder.pg_price_num.setText(onePriceText+ "원" + " * " + couponListInfos.get(position).getQuantity() + "매");
        }

        return convertview;
    }

    /**
     * Holds the three text views found once for each inflated row, so later getView calls skip the
     * lookups.
     */
    static class ViewHolder {
        @BindView(R.id.pg_coupon_name) TextView pg_coupon_name;
        @BindView(R.id.pg_price_num) TextView pg_price_num;
        @BindView(R.id.pg_all_price) TextView pg_all_price;

        public ViewHolder(View view){
            ButterKnife.bind(this,view);
        }

    }
}
