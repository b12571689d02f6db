/*
 * Renders a list of WebDCDetailListInfo items as rows of one shared layout that holds five
 * sections, and shows exactly one section per row. reportType picks accept, cancel, charge or
 * rent; for rent, inOutType picks the in or out section, and company controls the stay-day block
 * in accept rows. getView reads these settings on every call, so setters take effect on rows drawn
 * after they change. In rent-in rows, tapping the release image opens a RentReleasePopup for that
 * item. Confirming the popup passes the item to the listener given to the constructor.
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

import cz.msebera.android.httpclient.util.TextUtils;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.model.WebDCDetailListInfo;
import kr.co.solrolor.partner.popup.RentReleasePopup;
import kr.co.solrolor.partner.util.CommonUtils;

public class WebDCDetailListAdapter extends BaseAdapter {
    /**
     * The context supplies the inflater, string and color resources, and the popup context.
     * showReleaseDialog checks it for null, but getView uses it without a check.
     */
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * The caller's list is stored as the same reference, not copied, and getCount calls size() on
     * it, so it must not be null. Every getView call reads the item at the given position directly
     * from this list.
     */
    private ArrayList<WebDCDetailListInfo> webDCDetailListInfos;
    /**
     * This value is compared with equals against "accept", "cancel", "charge" and "rent". Any
     * other value matches no branch in getView, so the row is returned with whatever visibility
     * and text it already had.
     */
    private String reportType = "accept";
    /**
     * getView reads this only when reportType is "rent". Exactly "in" selects the rentcar-in
     * section, and any other value selects the out section.
     */
    private String inOutType = "in";
    /**
     * This listener is called only after a release popup is confirmed. It may be null, and
     * showReleaseDialog checks for that before calling it.
     */
    private WebDCDetailItemClickListener onClickListener;
    /**
     * Only the exact value "y" shows the stay line and stay-day block in accept rows; any other
     * value hides them.
     */
    private String company = "n";
    /**
     * A single holder field is shared by every getView call and reassigned to the current row's
     * holder each time. It is meaningful only during the call that set it.
     */
    private ViewHolder holder;

    public WebDCDetailListAdapter(Context context, ArrayList<WebDCDetailListInfo> webDCDetailListInfoList, WebDCDetailItemClickListener listener) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.webDCDetailListInfos = webDCDetailListInfoList;
        onClickListener = listener;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public void setInOutType(String in_out_type) {
        this.inOutType = in_out_type;
        // The log prints the field and the argument, which are equal because the assignment runs
        // just before it.
        Log.d("this, normal", inOutType + "," + in_out_type);
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getInOutType() {
        return inOutType;
    }

    @Override
    public int getCount() {
        // The row count is the list size at the moment of the call, so items added to the caller's
        // list count on the next layout pass.
        return webDCDetailListInfos.size();
    }

    @Override
    public Object getItem(int position) {
        // Every position returns null here and 0 from getItemId. Code that needs the row's data
        // receives it through WebDCDetailItemClickListener, not through AdapterView item lookups.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when no recycled view is offered. Its holder is stored as the
        // tag, so a recycled row reuses the views already looked up instead of searching again.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.web_discount_detail_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every branch sets all five section containers explicitly, because a recycled row may
        // last have shown a different section.
        if (reportType.equals("accept")) { //기본 Accept List
            holder.ll_accept_list.setVisibility(View.VISIBLE);
            holder.ll_cancel_list.setVisibility(View.GONE);
            holder.ll_charge_list.setVisibility(View.GONE);
            holder.ll_rentcar_in_list.setVisibility(View.GONE);
            holder.ll_rentcar_out_list.setVisibility(View.GONE);

            holder.tv_car_number.setText(webDCDetailListInfos.get(position).getCarNo());
            holder.tv_store_name.setText(webDCDetailListInfos.get(position).getStoreName());
            holder.tv_item_name.setText(webDCDetailListInfos.get(position).getName());
            // In this section, an absent enter date is the literal text "null", not a Java null;
            // getEnterDate must return a non-null string because equals is called on it. Any other
            // value must be numeric, or Long.parseLong throws NumberFormatException. The parsed
            // number is formatted twice by CommonUtils, once for the date text and once for the
            // time text.
            if (webDCDetailListInfos.get(position).getEnterDate().equals("null")) {
                holder.tv_enter_date.setText("");
                holder.tv_enter_time.setText("");
            } else {
                holder.tv_enter_date.setText(CommonUtils.ConvertDateFull_Slash_Date(Long.parseLong(webDCDetailListInfos.get(position).getEnterDate())));
                holder.tv_enter_time.setText(CommonUtils.ConvertTimeFull(Long.parseLong(webDCDetailListInfos.get(position).getEnterDate())));
            }

            if (webDCDetailListInfos.get(position).getRegDate().equals("null")) {
                holder.tv_discount_date.setText("");
                holder.tv_discount_time.setText("");
            } else {
                holder.tv_discount_date.setText(CommonUtils.ConvertDateFull_Slash_Date(Long.parseLong(webDCDetailListInfos.get(position).getRegDate())));
                holder.tv_discount_time.setText(CommonUtils.ConvertTimeFull(Long.parseLong(webDCDetailListInfos.get(position).getRegDate())));
            }

            // The "(무료)" label appears only when the flag is exactly "y"; for any other value the
            // label is hidden. Its text is left unchanged when hidden.
            if (webDCDetailListInfos.get(position).getIsFreeDiscount().equals("y")) {
                holder.tv_isfree.setText("(무료)");
                holder.tv_isfree.setVisibility(View.VISIBLE);
            } else {
                holder.tv_isfree.setVisibility(View.GONE);
            }

            // A stay value of exactly "0" blanks the text. Otherwise the raw value is joined with
            // the s_stay string, so "3" becomes "3" followed by that string's text.
            if (webDCDetailListInfos.get(position).getStayDate().equals("0")) {
                holder.tv_stay_day.setText("");
            } else {
                holder.tv_stay_day.setText(webDCDetailListInfos.get(position).getStayDate() + context.getResources().getString(R.string.s_stay));
            }

            // The stay text is filled in whether or not company is "y"; this check only decides if
            // the stay line and container are shown.
            if (company.equals("y")) {
                holder.v_stay_line.setVisibility(View.VISIBLE);
                holder.ll_stay_view.setVisibility(View.VISIBLE);
            } else {
                holder.v_stay_line.setVisibility(View.GONE);
                holder.ll_stay_view.setVisibility(View.GONE);
            }
        } else if (reportType.equals("cancel")) { // Cancel List
            holder.ll_accept_list.setVisibility(View.GONE);
            holder.ll_cancel_list.setVisibility(View.VISIBLE);
            holder.ll_charge_list.setVisibility(View.GONE);
            holder.ll_rentcar_in_list.setVisibility(View.GONE);
            holder.ll_rentcar_out_list.setVisibility(View.GONE);

            holder.tv_car_number2.setText(webDCDetailListInfos.get(position).getCarNo());
            holder.tv_partner_name.setText(webDCDetailListInfos.get(position).getStoreName());
            holder.tv_item_name2.setText(webDCDetailListInfos.get(position).getName());
            holder.tv_cancel_store_name.setText(webDCDetailListInfos.get(position).getCancelStoreName());

            // Here an absent cancel date is null or empty, as tested by TextUtils.isEmpty, instead
            // of the "null" text used for the other dates. Any other value is passed to
            // Long.parseLong.
            if (TextUtils.isEmpty(webDCDetailListInfos.get(position).getCancelDate())) {
                holder.tv_cancel_date.setText("");
                holder.tv_cancel_time.setText("");
            } else {
                holder.tv_cancel_date.setText(CommonUtils.ConvertDateFull_Slash_Date(Long.parseLong(webDCDetailListInfos.get(position).getCancelDate())));
                holder.tv_cancel_time.setText(CommonUtils.ConvertTimeFull(Long.parseLong(webDCDetailListInfos.get(position).getCancelDate())));
            }

            if (webDCDetailListInfos.get(position).getIsFreeDiscount().equals("y")) {
                holder.tv_isfree2.setText("(무료)");
                holder.tv_isfree2.setVisibility(View.VISIBLE);
            } else {
                holder.tv_isfree2.setVisibility(View.GONE);
            }

        } else if (reportType.equals("charge")) { // Charge List
            holder.ll_accept_list.setVisibility(View.GONE);
            holder.ll_cancel_list.setVisibility(View.GONE);
            holder.ll_charge_list.setVisibility(View.VISIBLE);
            holder.ll_rentcar_in_list.setVisibility(View.GONE);
            holder.ll_rentcar_out_list.setVisibility(View.GONE);

            // The charge name, count and price are set exactly as the model returns them, with no
            // number formatting.
            holder.tv_partner_name2.setText(webDCDetailListInfos.get(position).getStoreName());
            holder.tv_discount_name.setText(webDCDetailListInfos.get(position).getChargeName());
            holder.tv_ticket_count.setText(webDCDetailListInfos.get(position).getChargeNum());
            holder.tv_payment_price.setText(webDCDetailListInfos.get(position).getChargePrice());

            // The charge date follows the same rule as the accept dates: the literal "null" blanks
            // both fields, and anything else must parse as a long.
            if (webDCDetailListInfos.get(position).getChargeDate().equals("null")) {
                holder.tv_charge_date.setText("");
                holder.tv_charge_time.setText("");
            } else {
                holder.tv_charge_date.setText(CommonUtils.ConvertDateFull_Slash_Date(Long.parseLong(webDCDetailListInfos.get(position).getChargeDate())));
                holder.tv_charge_time.setText(CommonUtils.ConvertTimeFull(Long.parseLong(webDCDetailListInfos.get(position).getChargeDate())));
            }
        } else if (reportType.equals("rent")) {
            // In the rent sections, an absent car number, store name or registration date is the
            // empty string, not the "null" text checked in the accept and charge sections.
            if (inOutType.equals("in")) { // 렌트사 주차장 In 목록
                holder.ll_accept_list.setVisibility(View.GONE);
                holder.ll_cancel_list.setVisibility(View.GONE);
                holder.ll_charge_list.setVisibility(View.GONE);
                holder.ll_rentcar_out_list.setVisibility(View.GONE);
                holder.ll_rentcar_in_list.setVisibility(View.VISIBLE);

                if (webDCDetailListInfos.get(position).getCarNo().equals("")) {
                    holder.tv_rent_car_number.setText("");
                } else {
                    holder.tv_rent_car_number.setText(webDCDetailListInfos.get(position).getCarNo());
                }

                if (webDCDetailListInfos.get(position).getStoreName().equals("")) {
                    holder.tv_in_shop.setText("");
                } else {
                    holder.tv_in_shop.setText(webDCDetailListInfos.get(position).getStoreName());
                }

                // A registration date of exactly "" blanks both date and time. Any other value,
                // including the text "null", goes to Long.parseLong.
                if (webDCDetailListInfos.get(position).getRegDate().equals("")) {
                    holder.tv_rent_in_accept_date.setText("");
                    holder.tv_rent_in_accept_time.setText("");
                } else {
                    holder.tv_rent_in_accept_date.setText(CommonUtils.ConvertDateFull_Slash_Date(Long.parseLong(webDCDetailListInfos.get(position).getRegDate())));
                    holder.tv_rent_in_accept_time.setText(CommonUtils.ConvertTimeFull(Long.parseLong(webDCDetailListInfos.get(position).getRegDate())));
                }

                // A status of exactly "enter" shows the in label in color c_707070. Any other
                // status, including empty, shows the out label in color c_f6343c.
                if (webDCDetailListInfos.get(position).getStatus().equals("enter")) {
                    holder.tv_in_out_value.setText(context.getResources().getString(R.string.s_web_dc_list_rent_car_in));
                    holder.tv_in_out_value.setTextColor(context.getResources().getColor(R.color.c_707070));
                } else {
                    holder.tv_in_out_value.setText(context.getResources().getString(R.string.s_web_dc_list_rent_car_out));
                    holder.tv_in_out_value.setTextColor(context.getResources().getColor(R.color.c_f6343c));
                }

                holder.iv_release.setBackgroundResource(R.drawable.selector_in_out_value);
                // The listener is replaced on every bind and captures this call's position. A
                // recycled image view therefore opens the popup for the row it currently shows.
                // The item is read from the list when the tap happens, not when the row is bound.
                holder.iv_release.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showReleaseDialog(webDCDetailListInfos.get(position));
                    }
                });

            } else { // 렌트사 주차장 Out 목록
                // Out rows show only car number, shop and date; they have no time field, status
                // label or release button.
                holder.ll_accept_list.setVisibility(View.GONE);
                holder.ll_cancel_list.setVisibility(View.GONE);
                holder.ll_charge_list.setVisibility(View.GONE);
                holder.ll_rentcar_in_list.setVisibility(View.GONE);
                holder.ll_rentcar_out_list.setVisibility(View.VISIBLE);

                if (webDCDetailListInfos.get(position).getCarNo().equals("")) {
                    holder.tv_rent_out_car_number.setText("");
                } else {
                    holder.tv_rent_out_car_number.setText(webDCDetailListInfos.get(position).getCarNo());
                }

                if (webDCDetailListInfos.get(position).getStoreName().equals("")) {
                    holder.tv_rent_out_shop.setText("");
                } else {
                    holder.tv_rent_out_shop.setText(webDCDetailListInfos.get(position).getStoreName());
                }

                if (webDCDetailListInfos.get(position).getRegDate().equals("")) {
                    holder.tv_rent_out_accept_date.setText("");
                } else {
                    // The date formatter here is ConvertDateFull_Slash, not the _Date variant used
                    // by the other sections, and no time text is set.
                    holder.tv_rent_out_accept_date.setText(CommonUtils.ConvertDateFull_Slash(Long.parseLong(webDCDetailListInfos.get(position).getRegDate())));
                }
            }
        }
        // The same view, whether inflated or recycled, is returned with its tag still holding the
        // holder for later recycling.
        return convertView;
    }

    /**
     * 렌트사 보유한 출차, 입차 처리
     */
    private void showReleaseDialog(WebDCDetailListInfo dcDetailListInfo) {
        // Without a context the popup cannot be created, so the tap does nothing.
        if (context == null) {
            return;
        }
        // A new popup is created on every tap. Its text is the car number, and the listener fires
        // only from its confirm callback, never on dismissal.
        RentReleasePopup popup = new RentReleasePopup(context);
        popup.setContent(dcDetailListInfo.getCarNo());
        popup.setOnConfirmClickListener(new RentReleasePopup.OnConfirmClickListener() {
            @Override
            public void onConfirm() {
                if (onClickListener != null) {
                    // The callback receives the same item object held in the adapter's list, not a
                    // copy made here.
                    onClickListener.onClick(dcDetailListInfo);
                }
            }
        });
        popup.show();
    }

    /**
     * This callback receives a rent-in row's item after its release popup is confirmed.
     */
    public interface WebDCDetailItemClickListener {
        void onClick(WebDCDetailListInfo dcDetailListInfo);
    }

    /**
     * Holds one row's views, grouped by section. The fields are package-private so the binding
     * class can assign them and clear them again.
     */
    static class ViewHolder {
        /* Accept 타입 */
        @BindView(R.id.ll_accept_list)
        LinearLayout ll_accept_list;
        @BindView(R.id.tv_car_number)
        TextView tv_car_number;
        @BindView(R.id.tv_enter_date)
        TextView tv_enter_date;
        @BindView(R.id.tv_enter_time)
        TextView tv_enter_time;
        @BindView(R.id.tv_store_name)
        TextView tv_store_name;
        @BindView(R.id.tv_item_name)
        TextView tv_item_name;
        @BindView(R.id.tv_isfree)
        TextView tv_isfree;
        @BindView(R.id.tv_discount_date)
        TextView tv_discount_date;
        @BindView(R.id.tv_discount_time)
        TextView tv_discount_time;
        @BindView(R.id.v_stay_line)
        View v_stay_line;
        @BindView(R.id.ll_stay_view)
        LinearLayout ll_stay_view;
        @BindView(R.id.tv_stay_day)
        TextView tv_stay_day;

        /* Cancel 타입 */
        @BindView(R.id.ll_cancel_list)
        LinearLayout ll_cancel_list;
        @BindView(R.id.tv_car_number2)
        TextView tv_car_number2;
        @BindView(R.id.tv_partner_name)
        TextView tv_partner_name;
        @BindView(R.id.tv_item_name2)
        TextView tv_item_name2;
        @BindView(R.id.tv_isfree2)
        TextView tv_isfree2;

        @BindView(R.id.tv_cancel_store_name)
        TextView tv_cancel_store_name;
        @BindView(R.id.tv_cancel_date)
        TextView tv_cancel_date;
        @BindView(R.id.tv_cancel_time)
        TextView tv_cancel_time;

        /* Charge 타입 */
        @BindView(R.id.ll_charge_list)
        LinearLayout ll_charge_list;
        @BindView(R.id.tv_partner_name2)
        TextView tv_partner_name2;
        @BindView(R.id.tv_charge_date)
        TextView tv_charge_date;
        @BindView(R.id.tv_charge_time)
        TextView tv_charge_time;
        @BindView(R.id.tv_discount_name)
        TextView tv_discount_name;
        @BindView(R.id.tv_ticket_count)
        TextView tv_ticket_count;
        @BindView(R.id.tv_payment_price)
        TextView tv_payment_price;

        /* RentCar In 타입 */
        @BindView(R.id.ll_rentcar_in_list)
        LinearLayout ll_rentcar_in_list;
        @BindView(R.id.tv_rent_car_number)
        TextView tv_rent_car_number;
        @BindView(R.id.tv_in_shop)
        TextView tv_in_shop;
        @BindView(R.id.tv_rent_in_accept_date)
        TextView tv_rent_in_accept_date;
        @BindView(R.id.tv_rent_in_accept_time)
        TextView tv_rent_in_accept_time;
        @BindView(R.id.tv_in_out_value)
        TextView tv_in_out_value;
        @BindView(R.id.iv_release)
        ImageView iv_release;

        /* RentCar Out 타입 */
        @BindView(R.id.ll_rentcar_out_list)
        LinearLayout ll_rentcar_out_list;
        @BindView(R.id.tv_rent_out_car_number)
        TextView tv_rent_out_car_number;
        @BindView(R.id.tv_rent_out_shop)
        TextView tv_rent_out_shop;
        @BindView(R.id.tv_rent_out_accept_date)
        TextView tv_rent_out_accept_date;

        /**
         * ButterKnife.bind fills every annotated field from the row view. Each id must exist in
         * web_discount_detail_item, or binding fails when the row is first inflated.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
