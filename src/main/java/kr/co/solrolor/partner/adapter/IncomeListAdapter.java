/*
 * Renders income rows for a list widget from InComeListInfo entries, in one of two modes. With
 * dateType true, the default, each row is one payment. It uses the first section for a normal
 * payment, or the third section, with cancel date and time, when cancelDate is non-zero. With
 * dateType false, the second section shows per-day paid, discount, parking and point amounts.
 * setCancelEnabled and dateType only change fields that getView reads, so rows already on screen
 * keep their old look until they are rebuilt.
 */
package kr.co.solrolor.partner.adapter;

import android.content.Context;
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
import kr.co.solrolor.partner.model.InComeListInfo;
import kr.co.solrolor.partner.util.CommonUtils;

import mobi.syviro.util.Preference;

public class IncomeListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Reassigned on every getView call to the holder of the row being filled.
     */
    private ViewHolder holder;

    /**
     * Defaults to false, so the cancel icon stays hidden until setCancelEnabled(true) is called.
     */
    private boolean cancelEnabled;
    /**
     * True selects the per-payment layout and false the daily summary layout; it applies to every
     * row alike.
     */
    private boolean dateType = true;

    private ArrayList<InComeListInfo> inComeListInfos;

    /**
     * A single listener serves both row clicks and cancel-icon clicks. It has to tell them apart
     * by the clicked view and read the Integer position from its tag.
     */
    private View.OnClickListener onClickListener;

    private Preference preference;


    public IncomeListAdapter(Context context, ArrayList<InComeListInfo> inComeListInfos, View.OnClickListener onClickListener) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.inComeListInfos = inComeListInfos;
        this.onClickListener = onClickListener;
        preference = new Preference();
    }

    public void setCancelEnabled(boolean enabled) {
        cancelEnabled = enabled;
    }

    public void dateType(boolean dateType) {
        this.dateType = dateType;
    }

    @Override
    public int getCount() {
        return inComeListInfos.size();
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

        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.income_list_item, parent, false);
            holder = new IncomeListAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (IncomeListAdapter.ViewHolder) convertView.getTag();
        }
        // The tag is rewritten on every bind, so a recycled row reports its current position
        // rather than the one it was first built for.
        holder.ll_first_list.setTag(position);
        holder.ll_first_list.setOnClickListener(onClickListener);
        // The tag and listener are set only while cancelling is enabled. A row that was hidden
        // keeps its old listener but cannot be clicked, because the icon is GONE.
        if (cancelEnabled) {
            holder.iv_pay_cancel.setVisibility(View.VISIBLE);
            holder.iv_pay_cancel.setTag(position);
            holder.iv_pay_cancel.setOnClickListener(onClickListener);
        } else {
            holder.iv_pay_cancel.setVisibility(View.GONE);
        }
        if (dateType) {
            holder.ll_second_list.setVisibility(View.GONE);
            // A Long cancelDate that is null or 0 means the payment was not cancelled. The null
            // test must come first, because the == 0 comparison unboxes the value.
            if (inComeListInfos.get(position).getCancelDate() == null || inComeListInfos.get(position).getCancelDate() == 0) { // 0이면 취소X
                holder.ll_first_list.setVisibility(View.VISIBLE);
                holder.ll_third_list.setVisibility(View.GONE);
                // Any failure to parse or format paymentDate, including a null or non-numeric
                // string, blanks both the date and the time.
                try {
                    holder.tv_reg_date.setText(CommonUtils.ConvertDateFull_Slash_Date(Long.parseLong(inComeListInfos.get(position).getPaymentDate())));
                    holder.tv_reg_time.setText(CommonUtils.ConvertTimeFull(Long.parseLong(inComeListInfos.get(position).getPaymentDate())));
                } catch (Exception e) {
                    holder.tv_reg_date.setText("");
                    holder.tv_reg_time.setText("");
                }

                // A point value that converts to "0" shows a dash. Other values are formatted by
                // getNumberThreeEachFormat and given the s_point suffix.
                if (CommonUtils.DataNullConvert2(inComeListInfos.get(position).getPoint()).equals("0")) {
                    holder.tv_point.setText("-");
                } else {
                    holder.tv_point.setText(CommonUtils.getNumberThreeEachFormat(CommonUtils.DataNullConvert2(inComeListInfos.get(position).getPoint())) + context.getResources().getString(R.string.s_point));
                }

                holder.tv_car_number.setText(inComeListInfos.get(position).getCarNo());

                // "monthly" and "monthlyticket" share one label. Any unlisted or null type leaves
                // the label blank, which also clears text left over from a recycled row.
                String itemType = "";
                if (inComeListInfos.get(position).getType() != null) {
                    switch (inComeListInfos.get(position).getType()) {
                        case "web":
                            itemType = "웹할인권";
                            break;
                        case "monthly":
                        case "monthlyticket":
                            itemType = "정기권";
                            break;
                        case "corporate":
                            itemType = "법인";
                            break;
                        case "parking":
                            itemType = "일반권";
                            break;
                    }
                }
                holder.tv_item_type.setText(itemType);
                holder.tv_price.setText(CommonUtils.getNumberThreeEachFormat(CommonUtils.DataNullConvert2(inComeListInfos.get(position).getPrice())) + context.getResources().getString(R.string.s_won));

                String payType = "";

                // The switch is case-sensitive, so only "App" and "app" map to the app label.
                // Other methods, including null, give a blank label.
                if (inComeListInfos.get(position).getPaymentMethod() != null) {
                    switch (inComeListInfos.get(position).getPaymentMethod()) {
                        case "card":
                            payType = "카드";
                            break;
                        case "cash":
                            payType = "현금";
                            break;
                        case "App":
                            payType = "앱";
                            break;
                        case "app":
                            payType = "앱";
                            break;
                    }
                }
                holder.tv_pay_type.setText(payType);

            } else { // 결제 취소 건
                holder.ll_first_list.setVisibility(View.GONE);
                holder.ll_third_list.setVisibility(View.VISIBLE);

                try {
                    holder.tv_reg_date_3.setText(CommonUtils.ConvertDateFull_Slash_Date(Long.parseLong(inComeListInfos.get(position).getPaymentDate())));
                    holder.tv_reg_time_3.setText(CommonUtils.ConvertTimeFull(Long.parseLong(inComeListInfos.get(position).getPaymentDate())));
                } catch (Exception e) {
                    holder.tv_reg_date_3.setText("");
                    holder.tv_reg_time_3.setText("");
                }

                try {
                    // The Long is passed where a long is expected, so it is unboxed automatically;
                    // any exception from formatting blanks both cancel fields.
                    holder.tv_cancel_date_3.setText(CommonUtils.ConvertDateFull_Slash_Date(inComeListInfos.get(position).getCancelDate()));
                    holder.tv_cancel_time_3.setText(CommonUtils.ConvertTimeFull(inComeListInfos.get(position).getCancelDate()));
                } catch (Exception e) {
                    holder.tv_cancel_date_3.setText("");
                    holder.tv_cancel_time_3.setText("");
                }


                holder.tv_car_number_3.setText(inComeListInfos.get(position).getCarNo());
                // This uses the same type-to-label mapping as the first section, repeated here for
                // the third section's own field.
                String itemType = "";
                if (inComeListInfos.get(position).getType() != null) {
                    switch (inComeListInfos.get(position).getType()) {
                        case "web":
                            itemType = "웹할인권";
                            break;
                        case "monthly":
                        case "monthlyticket":
                            itemType = "정기권";
                            break;
                        case "corporate":
                            itemType = "법인";
                            break;
                        case "parking":
                            itemType = "일반권";
                            break;
                    }
                }
                holder.tv_item_type_3.setText(itemType);

                holder.tv_price_3.setText(CommonUtils.getNumberThreeEachFormat(CommonUtils.DataNullConvert2(inComeListInfos.get(position).getPrice())) + context.getResources().getString(R.string.s_won));
            }
        } else {
            // Only the daily section is shown; the other two are hidden so that a recycled
            // per-payment row leaves no visible content behind.
            holder.ll_second_list.setVisibility(View.VISIBLE);
            holder.ll_first_list.setVisibility(View.GONE);
            holder.ll_third_list.setVisibility(View.GONE);

            // getDay must be non-null, because equals is called on it. An empty string blanks the
            // date.
            if (inComeListInfos.get(position).getDay().equals("")) {
                holder.tv_pay_date.setText("");
            } else {
                try {
                    // A dashed day "YYYY-MM-DD" becomes "YY/MM/DD" by swapping the dashes and
                    // taking characters 2 to 9. A shorter string makes substring throw
                    // StringIndexOutOfBoundsException, which sends it to the fallback.
                    holder.tv_pay_date.setText(inComeListInfos.get(position).getDay().replace("-", "/").substring(2, 10));
                } catch (Exception e) {
                    // The fallback reads characters 2 to 5 of the original string and puts a slash
                    // in the middle, so "YYYYMM" gives "YYMM" and then "YY/MM". A string under six
                    // characters throws here as well, and the exception leaves getView.
                    String temp = inComeListInfos.get(position).getDay().substring(2, 6);
                    String left = temp.substring(0, 2);
                    String right = temp.substring(2, 4);
                    holder.tv_pay_date.setText(left + "/" + right);

                }
            }
            // Daily amounts are formatted with getNumberThreeEachFormat but, unlike the
            // per-payment price, get no currency suffix.
            holder.tv_pay_price.setText(CommonUtils.getNumberThreeEachFormat(CommonUtils.DataNullConvert2(inComeListInfos.get(position).getRealPrice())));
            holder.tv_discount_price.setText(CommonUtils.getNumberThreeEachFormat(CommonUtils.DataNullConvert2(inComeListInfos.get(position).getDiscountPrice())));
            holder.tv_parking_price.setText(CommonUtils.getNumberThreeEachFormat(CommonUtils.DataNullConvert2(inComeListInfos.get(position).getParkingPrice())));


            // Zero used points show a dash; other values get the s_point suffix, as in the
            // per-payment point field.
            if (CommonUtils.DataNullConvert2(inComeListInfos.get(position).getUsePoint()).equals("0")) {
                holder.tv_use_point.setText("-");
            } else {
                holder.tv_use_point.setText(CommonUtils.getNumberThreeEachFormat(CommonUtils.DataNullConvert2(inComeListInfos.get(position).getUsePoint())) + context.getResources().getString(R.string.s_point));
            }
        }
        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.ll_first_list)
        LinearLayout ll_first_list;
        @BindView(R.id.ll_second_list)
        LinearLayout ll_second_list;
        @BindView(R.id.ll_third_list)
        LinearLayout ll_third_list;

        @BindView(R.id.tv_reg_date)
        TextView tv_reg_date;
        @BindView(R.id.tv_reg_time)
        TextView tv_reg_time;
        @BindView(R.id.tv_car_number)
        TextView tv_car_number;
        @BindView(R.id.tv_item_type)
        TextView tv_item_type;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_point)
        TextView tv_point;
        @BindView(R.id.tv_pay_type)
        TextView tv_pay_type;
        @BindView(R.id.iv_pay_cancel)
        ImageView iv_pay_cancel;
        @BindView(R.id.tv_reg_date_3)
        TextView tv_reg_date_3;
        @BindView(R.id.tv_reg_time_3)
        TextView tv_reg_time_3;
        @BindView(R.id.tv_cancel_date_3)
        TextView tv_cancel_date_3;
        @BindView(R.id.tv_cancel_time_3)
        TextView tv_cancel_time_3;
        @BindView(R.id.tv_car_number_3)
        TextView tv_car_number_3;
        @BindView(R.id.tv_item_type_3)
        TextView tv_item_type_3;
        @BindView(R.id.tv_price_3)
        TextView tv_price_3;
        @BindView(R.id.tv_pay_date)
        TextView tv_pay_date;
        @BindView(R.id.tv_pay_price)
        TextView tv_pay_price;
        @BindView(R.id.tv_discount_price)
        TextView tv_discount_price;
        @BindView(R.id.tv_parking_price)
        TextView tv_parking_price;
        @BindView(R.id.tv_use_point)
        TextView tv_use_point;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
