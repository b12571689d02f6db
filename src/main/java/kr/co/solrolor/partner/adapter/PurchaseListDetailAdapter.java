/*
 * Shows the line items of one payment's detail as list rows. Each row gets the item name, unit
 * price, quantity and total from the PaymentListDetailInfo at its position, and both prices are
 * passed through CommonUtils.setComma. Rows are recycled through the view tag, but the text views
 * are found again on every getView call and kept in adapter fields for the length of that call.
 */
package kr.co.solrolor.partner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.model.PaymentListDetailInfo;
import kr.co.solrolor.partner.util.CommonUtils;

public class PurchaseListDetailAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private ArrayList<PaymentListDetailInfo> paymentListDetailInfo;

    /**
     * Reassigned on each getView; this holder has no fields, so it only marks the row as already
     * inflated.
     */
    private ViewHolder pholder;

    /**
     * Shared across rows: these fields point at the views of whichever row getView bound last.
     */
    TextView name;
    TextView oneprice;
    TextView num;
    TextView total;

    public PurchaseListDetailAdapter(Context context, ArrayList<PaymentListDetailInfo> paymentListDetailInfo) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.paymentListDetailInfo = paymentListDetailInfo;
    }

    @Override
    public int getCount() {
        return paymentListDetailInfo.size();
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
    public View getView(int i, View view, ViewGroup viewGroup) {

        if (view == null) {
            view = layoutInflater.inflate(R.layout.purchase_list_detail_item, viewGroup, false);
            pholder = new ViewHolder(view);
            view.setTag(pholder);
        } else {
            pholder = (ViewHolder) view.getTag();
        }

        // look up the row's views every time so recycled rows update their own views
        name = view.findViewById(R.id.purchase_detail_couponname);
        oneprice = view.findViewById(R.id.purchase_detail_couponprice);
        num = view.findViewById(R.id.purchase_detail_couponnumber);
        total = view.findViewById(R.id.purchase_detail_totalprice);

        name.setText(paymentListDetailInfo.get(i).getNamepd());

        // The unit price is parsed as a long, so it must be an integer string; decimals or empty
        // text throw NumberFormatException.
        String comma = CommonUtils.setComma(Long.parseLong(paymentListDetailInfo.get(i).getOnePricepd()));

        oneprice.setText(comma);
        // The quantity is shown as given, with no formatting.
        num.setText(paymentListDetailInfo.get(i).getNumpd());

        // The total follows the same integer-string rule as the unit price.
        String comma2 = CommonUtils.setComma(Long.parseLong(paymentListDetailInfo.get(i).getPricepd()));

        total.setText(comma2);
        return view;
    }

    static class ViewHolder {
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
