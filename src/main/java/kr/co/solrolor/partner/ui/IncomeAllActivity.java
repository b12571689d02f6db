/*
 * Shows an income summary for one day, month or year, fetched from the INCOME_ALL endpoint.
 * onCreate reads the start date, period type, calendar kind and display text from the launching
 * Intent, parses the start date into one of three Date fields, and issues the first request.
 * incomeListAPI zeroes the counters, posts the request, and on the newest successful response sums
 * several JSON arrays into int fields and keeps three arrays. setDate then writes every value into
 * the views and rebuilds three lists. The back/forward buttons and the date pickers change the
 * selected period and request it again, and requestSeq makes sure only the latest response is
 * applied.
 */
package kr.co.solrolor.partner.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.popup.CalendarOnePopup;
import kr.co.solrolor.partner.popup.CustomYearMonthPickerPopup;
import kr.co.solrolor.partner.popup.CustomYearPickerPopup;
import kr.co.solrolor.partner.util.CommonUtils;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IncomeAllActivity extends BaseActivity {

    /**
     * Date key sent as the fromDate parameter, held as digits only (yyyyMMdd, yyyyMM or yyyy,
     * matching calType); prev/next and the month and year pickers overwrite it.
     */
    private String fromDate;
    /**
     * Sent unchanged as periodType on every request; only the day picker overwrites it, and it
     * sets it to "day".
     */
    private String periodType;
    /**
     * One of "day", "month" or "year"; it picks which Date field and which format are used. Any
     * other value leaves all three Dates null, so tapping the date label opens nothing.
     */
    private String calType;
    /**
     * Current selection for each calType; only the one matching calType is set. It stays null if
     * parsing in onCreate failed.
     */
    private Date mDateDay;
    private Date mDateMonth;
    private Date mDateYear;
    /**
     * Initial label text from the Intent; the label is later rewritten by preDate, nextDate and
     * the pickers.
     */
    private String askDate;
    /**
     * Incremented once per request; each callback compares its captured copy against it, so only
     * the newest request's response is applied.
     */
    private int requestSeq;
    /**
     * Cash and card totals summed from the "sales" array's totalPrice.
     */
    private int sales_totalPrice_cach;
    private int sales_totalPrice_card;
    /**
     * These four hold summed totalCount values from "salesSummary" (entry and exit counts), not
     * amounts, despite the price/monthly suffixes.
     */
    private int salesSummary_total_in_price;
    private int salesSummary_total_in_monthly;
    private int salesSummary_total_out_price;
    private int salesSummary_total_out_monthly;
    /**
     * Counts split by isRecurrence "y" and "n" from "salesPaymentRecurrence".
     */
    private int salesPaymentRecurrence_y;
    private int salesPaymentRecurrence_n;
    /**
     * Parking amounts (price) and counts (total) per payment method from "salesParking".
     */
    private int salesParking_price_cash;
    private int salesParking_price_card;
    private int salesParking_total_cash;
    private int salesParking_total_card;
    /**
     * Total of all "monthlyTicketNum" counts, and the single count from the "newMonthlyTicketNum"
     * object.
     */
    private int monthlyTicketNum;
    private int newMonthlyTicketNum;
    private int monthlyTicket_total_cash;
    private int monthlyTicket_total_card;
    /**
     * Raw arrays from the last applied response, rendered as row lists by setDate; a null array
     * renders an empty list.
     */
    private JSONArray salesDiscountInfoArray;
    private JSONArray webInfoArray;
    private int web_price;
    private int web_count;
    private JSONArray parkingLotArray;

    @BindView(R.id.tv_search_type)
    TextView tv_search_type;
    @BindView(R.id.tv_ask_date)
    TextView tv_ask_date;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_total_cash)
    TextView tv_total_cash;
    @BindView(R.id.tv_total_card)
    TextView tv_total_card;
    @BindView(R.id.tv_car_in)
    TextView tv_car_in;
    @BindView(R.id.tv_car_in_p)
    TextView tv_car_in_p;
    @BindView(R.id.tv_car_in_m)
    TextView tv_car_in_m;
    @BindView(R.id.tv_car_out)
    TextView tv_car_out;
    @BindView(R.id.tv_car_out_p)
    TextView tv_car_out_p;
    @BindView(R.id.tv_car_out_m)
    TextView tv_car_out_m;
    @BindView(R.id.tv_calculate)
    TextView tv_calculate;
    @BindView(R.id.tv_turn)
    TextView tv_turn;
    @BindView(R.id.tv_p_count)
    TextView tv_p_count;
    @BindView(R.id.tv_p_price)
    TextView tv_p_price;
    @BindView(R.id.tv_p_price_cash)
    TextView tv_p_price_cash;
    @BindView(R.id.tv_p_price_card)
    TextView tv_p_price_card;
    @BindView(R.id.tv_m_count)
    TextView tv_m_count;
    @BindView(R.id.tv_m_new_count)
    TextView tv_m_new_count;
    @BindView(R.id.tv_m_price)
    TextView tv_m_price;
    @BindView(R.id.tv_m_price_cash)
    TextView tv_m_price_cash;
    @BindView(R.id.tv_m_price_card)
    TextView tv_m_price_card;
    @BindView(R.id.tv_w_count)
    TextView tv_w_count;
    @BindView(R.id.tv_w_price)
    TextView tv_w_price;
    @BindView(R.id.ll_discount)
    LinearLayout ll_discount;
    @BindView(R.id.ll_discount2)
    LinearLayout ll_discount2;
    @BindView(R.id.ll_discount3)
    LinearLayout ll_discount3;
    @BindView(R.id.ll_cal_and_search_view)
    LinearLayout ll_cal_and_search_view;
    @BindView(R.id.rl_cal_pre)
    RelativeLayout rl_cal_pre;
    @BindView(R.id.rl_cal_next)
    RelativeLayout rl_cal_next;
    @BindView(R.id.ll_cal_view)
    LinearLayout ll_cal_view;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run after setContentView and before any bound view is touched, or
        // the fields are still null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_all);

        ButterKnife.bind(this);

        Intent intent = getIntent();
        fromDate = intent.getStringExtra("fromDate");
        periodType = intent.getStringExtra("periodType");
        calType = intent.getStringExtra("calType");
        askDate = intent.getStringExtra("askDate");


        // A ParseException is only printed, which leaves the matching Date null; the request is
        // still sent with the raw fromDate.
        try {
            if (calType.equals("day")) {
                mDateDay = new SimpleDateFormat("yyyyMMdd").parse(fromDate);
                tv_search_type.setText("일자별");
            } else if (calType.equals("month")) {
                mDateMonth = new SimpleDateFormat("yyyyMM").parse(fromDate);
                tv_search_type.setText("월별");
            } else if (calType.equals("year")) {
                mDateYear = new SimpleDateFormat("yyyy").parse(fromDate);
                tv_search_type.setText("년도별");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        init();
        tv_ask_date.setText(askDate);
        incomeListAPI(fromDate, periodType);
    }

    /**
     * Every counter is accumulated with += in the response handler, so it must be zeroed before
     * each request, or a second request would add onto the previous totals. The arrays are not
     * reset here; each response replaces them.
     */
    private void init() {
        sales_totalPrice_cach = 0;
        sales_totalPrice_card = 0;
        salesSummary_total_in_price = 0;
        salesSummary_total_in_monthly = 0;
        salesSummary_total_out_price = 0;
        salesSummary_total_out_monthly = 0;
        salesPaymentRecurrence_y = 0;
        salesPaymentRecurrence_n = 0;
        salesParking_price_cash = 0;
        salesParking_price_card = 0;
        salesParking_total_cash = 0;
        salesParking_total_card = 0;
        monthlyTicketNum = 0;
        newMonthlyTicketNum = 0;
        monthlyTicket_total_cash = 0;
        monthlyTicket_total_card = 0;
        web_price = 0;
        web_count = 0;
    }

    /**
     * Pushes all counters into the text views, formatting each through
     * CommonUtils.getNumberThreeEachFormat. Combined figures are summed here, for example cash
     * 3000 and card 2000 give a tv_total of 5000 before formatting.
     */
    private void setDate(){
        tv_total.setText(CommonUtils.getNumberThreeEachFormat(sales_totalPrice_cach + sales_totalPrice_card));
        tv_total_cash.setText(CommonUtils.getNumberThreeEachFormat(sales_totalPrice_cach));
        tv_total_card.setText(CommonUtils.getNumberThreeEachFormat(sales_totalPrice_card));
        tv_car_in.setText(CommonUtils.getNumberThreeEachFormat(salesSummary_total_in_price + salesSummary_total_in_monthly));
        tv_car_in_p.setText(CommonUtils.getNumberThreeEachFormat(salesSummary_total_in_price));
        tv_car_in_m.setText(CommonUtils.getNumberThreeEachFormat(salesSummary_total_in_monthly));
        tv_car_out.setText(CommonUtils.getNumberThreeEachFormat(salesSummary_total_out_price + salesSummary_total_out_monthly));
        tv_car_out_p.setText(CommonUtils.getNumberThreeEachFormat(salesSummary_total_out_price));
        tv_car_out_m.setText(CommonUtils.getNumberThreeEachFormat(salesSummary_total_out_monthly));
        // The non-recurring count goes to tv_calculate and the recurring count to tv_turn; both
        // get a count suffix.
        tv_calculate.setText(CommonUtils.getNumberThreeEachFormat(salesPaymentRecurrence_n) + "건");
        tv_turn.setText(CommonUtils.getNumberThreeEachFormat(salesPaymentRecurrence_y) + "건");

        // Clearing first keeps repeated calls from stacking duplicate rows; the same pattern is
        // used for the other two lists.
        ll_discount.removeAllViews();
        if(salesDiscountInfoArray != null) {
            for (int i = 0; i < salesDiscountInfoArray.length(); i++) {
                try {
                    JSONObject jsonObject = salesDiscountInfoArray.getJSONObject(i);
                    // Inflating with a null parent means the item root's layout_ attributes are
                    // not applied when the view is added.
                    View view = getLayoutInflater().inflate(R.layout.item_incomeall_discount, null);
                    TextView tv_name = view.findViewById(R.id.tv_name);
                    TextView tv_count = view.findViewById(R.id.tv_count);
                    tv_name.setText(jsonObject.optString("name"));
                    // optInt yields 0 for a missing or non-numeric totalCount, so a bad row shows
                    // 0 instead of failing.
                    tv_count.setText(CommonUtils.getNumberThreeEachFormat(jsonObject.optInt("totalCount")) + "건");

                    ll_discount.addView(view);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        tv_p_count.setText(CommonUtils.getNumberThreeEachFormat(salesParking_total_cash + salesParking_total_card));
        tv_p_price.setText(CommonUtils.getNumberThreeEachFormat(salesParking_price_cash + salesParking_price_card));
        tv_p_price_cash.setText(CommonUtils.getNumberThreeEachFormat(salesParking_price_cash));
        tv_p_price_card.setText(CommonUtils.getNumberThreeEachFormat(salesParking_price_card));

        tv_m_count.setText(CommonUtils.getNumberThreeEachFormat(monthlyTicketNum));
        tv_m_new_count.setText(CommonUtils.getNumberThreeEachFormat(newMonthlyTicketNum));
        tv_m_price.setText(CommonUtils.getNumberThreeEachFormat(monthlyTicket_total_cash + monthlyTicket_total_card));
        tv_m_price_cash.setText(CommonUtils.getNumberThreeEachFormat(monthlyTicket_total_cash));
        tv_m_price_card.setText(CommonUtils.getNumberThreeEachFormat(monthlyTicket_total_card));

        tv_w_count.setText(CommonUtils.getNumberThreeEachFormat(web_count));
        tv_w_price.setText(CommonUtils.getNumberThreeEachFormat(web_price));

        ll_discount2.removeAllViews();
        if(webInfoArray != null) {
            for (int i = 0; i < webInfoArray.length(); i++) {
                try {
                    JSONObject jsonObject = webInfoArray.getJSONObject(i);
                    View view = getLayoutInflater().inflate(R.layout.item_incomeall_discount2, null);
                    TextView tv_name = view.findViewById(R.id.tv_name);
                    TextView tv_count = view.findViewById(R.id.tv_count);
                    TextView tv_price = view.findViewById(R.id.tv_price);
                    tv_name.setText(jsonObject.optString("name"));
                    // Rows in this list show both a count and an amount, each with its own unit
                    // suffix.
                    tv_count.setText(CommonUtils.getNumberThreeEachFormat(jsonObject.optInt("totalCount")) + "매");
                    tv_price.setText(CommonUtils.getNumberThreeEachFormat(jsonObject.optInt("totalPrice")) + "원");

                    ll_discount2.addView(view);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Each parking-lot row gets three per-type totals from its own typeList.
        ll_discount3.removeAllViews();
        if(parkingLotArray != null) {
            for (int i = 0; i < parkingLotArray.length(); i++) {
                try {
                    JSONObject jsonObject = parkingLotArray.getJSONObject(i);
                    View view = getLayoutInflater().inflate(R.layout.item_incomeall_discount3, null);
                    TextView tv_name = view.findViewById(R.id.tv_name);
                    TextView tv_parking = view.findViewById(R.id.tv_parking);
                    TextView tv_monthly = view.findViewById(R.id.tv_monthly);
                    TextView tv_web = view.findViewById(R.id.tv_web);

                    tv_name.setText(jsonObject.optString("name"));
                    // getJSONArray throws when typeList is missing; the catch below then skips the
                    // row, and its inflated view is never added.
                    JSONArray jsonArray = jsonObject.getJSONArray("typeList");
                    // Sums totalPrice by type. For example, entries {parking 1000}, {parking 500}
                    // and {web 200} give parking 1500, monthly 0 and web 200; unknown types are
                    // ignored.
                    int parking = 0, monthly = 0, web = 0;
                    for(int j=0; j<jsonArray.length(); j++){
                        JSONObject object = jsonArray.getJSONObject(j);
                        if(object.optString("type").equals("parking")){
                            parking += object.optInt("totalPrice");
                        } else if(object.optString("type").equals("monthlyticket")){
                            monthly += object.optInt("totalPrice");
                        } else if(object.optString("type").equals("web")){
                            web += object.optInt("totalPrice");
                        }
                    }
                    tv_parking.setText(CommonUtils.getNumberThreeEachFormat(parking) + "원");
                    tv_monthly.setText(CommonUtils.getNumberThreeEachFormat(monthly) + "원");
                    tv_web.setText(CommonUtils.getNumberThreeEachFormat(web) + "원");

                    ll_discount3.addView(view);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A single handler for back, previous, next and the date label; the popups are final so the
     * dismiss listeners can read their results.
     */
    @OnClick({R.id.rl_back, R.id.rl_cal_pre, R.id.rl_cal_next, R.id.tv_ask_date})
    public void onClick(View view) {
        final CalendarOnePopup popup;
        final CustomYearMonthPickerPopup yearMonthPickerPopup;
        final CustomYearPickerPopup customYearPickerPopup;
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_cal_pre:
                // preDate moves the stored Date back one unit and rewrites the label; the returned
                // digits become the new fromDate.
                fromDate = preDate(calType);
                incomeListAPI(fromDate, periodType);
                break;
            case R.id.rl_cal_next:
                fromDate = nextDate(calType);
                incomeListAPI(fromDate, periodType);
                break;
            case R.id.tv_ask_date:
                // The popup opens only when the Date for the current calType exists, so a failed
                // parse or an unknown calType makes the tap do nothing.
                Date date = null;
                if (calType.equals("day")) {
                    date = mDateDay;
                } else if (calType.equals("month")) {
                    date = mDateMonth;
                } else if (calType.equals("year")) {
                    date = mDateYear;
                }
                if (date != null) {
                    if (calType.equals("day")) {
                        popup = new CalendarOnePopup(this, date);
                        popup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // An empty result means no date was picked, and nothing changes.
                                if(!popup.getResult().equals("")){
                                    tv_ask_date.setText(popup.getResult());
                                    String[] str;
                                    // The dot is escaped because split takes a regex and an
                                    // unescaped "." would match every character. The result must
                                    // have at least three parts, and they are joined as year,
                                    // month and day digits.
                                    str = popup.getResult().split("\\.");
                                    // Forces periodType to "day" for this request and for every
                                    // later one from this screen.
                                    periodType = "day";
                                    incomeListAPI(str[0]+str[1]+str[2], periodType);
                                    if (calType.equals("day")) {
                                        mDateDay = popup.getResultDate();
                                    } else if (calType.equals("month")) {
                                        mDateMonth = popup.getResultDate();
                                    } else if (calType.equals("year")) {
                                        mDateYear = popup.getResultDate();
                                    }
                                }
                            }
                        });
                        popup.show();
                    } else if (calType.equals("month")) {
                        // The label must be in year.month form: characters 0-4 are the year and
                        // 5-7 the month.
                        yearMonthPickerPopup = new CustomYearMonthPickerPopup(IncomeAllActivity.this, tv_ask_date.getText().toString().substring(0, 4), tv_ask_date.getText().toString().substring(5, 7));
                        yearMonthPickerPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {

                            @Override
                            public void onDismiss(DialogInterface dialog) {

                                // Only an "ok" result applies the pick; any other result leaves
                                // the state untouched.
                                if(yearMonthPickerPopup.getResult().equals("ok")){
                                    DateFormat oDateFormat = new SimpleDateFormat("yyyyMM");
                                    try {
                                        // A parse failure here leaves mDateMonth at its old value,
                                        // but fromDate and the request still use the picked value.
                                        mDateMonth = oDateFormat.parse(yearMonthPickerPopup.getResultDate());
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    fromDate = yearMonthPickerPopup.getResultDate();
                                    // Turns the picked yyyyMM back into the dotted year.month
                                    // label.
                                    tv_ask_date.setText(fromDate.substring(0, 4) + "." + fromDate.substring(4, 6));
                                    incomeListAPI(fromDate, periodType);
                                }

                            }
                        });
                        yearMonthPickerPopup.show();

                    } else if (calType.equals("year")) {
                        // The whole label is passed as the initial year, which holds when calType
                        // is "year" since the label then has no dots.
                        customYearPickerPopup = new CustomYearPickerPopup(IncomeAllActivity.this, tv_ask_date.getText().toString());
                        customYearPickerPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {

                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                if(customYearPickerPopup.getResult().equals("ok")){
                                    DateFormat oDateFormat = new SimpleDateFormat("yyyy");
                                    try {
                                        mDateYear = oDateFormat.parse(customYearPickerPopup.getResultDate());
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }

                                    fromDate = customYearPickerPopup.getResultDate();
                                    tv_ask_date.setText(fromDate);
                                    incomeListAPI(fromDate, periodType);
                                }
                            }
                        });
                        customYearPickerPopup.show();
                    }
                }
                break;
        }
    }

    /**
     * The parameters shadow the fields of the same names; this method never assigns to those
     * fields.
     */
    private void incomeListAPI(String fromDate, String periodType) {
        // Counters are zeroed when the request is sent rather than when it returns. An older reply
        // landing afterwards is dropped by the seq check, so it cannot add into the fresh totals.
        init();
        // A final copy is captured so the callback can tell whether a newer request has been
        // issued since.
        final int seq = ++requestSeq;
        RequestParams params = new RequestParams();
        params.put("fromDate", fromDate);
        params.put("periodType", periodType);

        APIManager.getInstance().callAPI(this, this, APIUrl.INCOME_ALL, params, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // Nothing happens for a null response or a stale one, and the views keep their
                // previous text.
                if (response != null && seq == requestSeq) {
                    // Only code 0 is processed; for any other code setDate is not called, even
                    // though init has already zeroed the counters.
                    if (response.optInt("code") == 0) {
                        try {
                            int j;
                            //매출
                            JSONArray sales = response.optJSONArray("sales");
                            // optJSONArray returns null for a missing key, and the
                            // NullPointerException from length() is caught below. setDate still
                            // runs with whatever was summed up to that point.
                            for(int i=0; i<sales.length();i++){
                                JSONObject jsonObject = sales.getJSONObject(i);
                                if(jsonObject.optString("paymentMethod").equals("cash")){
                                    sales_totalPrice_cach += jsonObject.optInt("totalPrice");
                                } else if(jsonObject.optString("paymentMethod").equals("card")){
                                    sales_totalPrice_card += jsonObject.optInt("totalPrice");
                                }
                            }

                            JSONArray salesSummary = response.optJSONArray("salesSummary");
                            //입차_시간 입차_월
                            //출차_시간 출차_월
                            for(int i=0; i<salesSummary.length(); i++){
                                JSONObject jsonObject = salesSummary.getJSONObject(i);
                                // "enter" or "prepayment" counts as entry and "payment" as exit.
                                // Type "price" goes to the price bucket and "monthly" or
                                // "monthly_temp" to the monthly bucket. For example, {payment,
                                // monthly_temp, 4} adds 4 to salesSummary_total_out_monthly; other
                                // combinations are ignored.
                                if((jsonObject.optString("status").equals("enter") || jsonObject.optString("status").equals("prepayment")) && jsonObject.optString("type").equals("price")){
                                    salesSummary_total_in_price += jsonObject.optInt("totalCount");
                                } else if((jsonObject.optString("status").equals("enter") || jsonObject.optString("status").equals("prepayment")) && (jsonObject.optString("type").equals("monthly") || jsonObject.optString("type").equals("monthly_temp"))){
                                    salesSummary_total_in_monthly += jsonObject.optInt("totalCount");
                                } else if(jsonObject.optString("status").equals("payment") && jsonObject.optString("type").equals("price")){
                                    salesSummary_total_out_price += jsonObject.optInt("totalCount");
                                } else if(jsonObject.optString("status").equals("payment") && (jsonObject.optString("type").equals("monthly") || jsonObject.optString("type").equals("monthly_temp"))){
                                    salesSummary_total_out_monthly += jsonObject.optInt("totalCount");
                                }
                            }

                            JSONArray salesPaymentRecurrence = response.optJSONArray("salesPaymentRecurrence");
                            //회전율 정산 수
                            for(int i=0; i<salesPaymentRecurrence.length(); i++){
                                JSONObject jsonObject = salesPaymentRecurrence.getJSONObject(i);
                                // Only "y" and "n" are counted; any other isRecurrence value is
                                // skipped.
                                if(jsonObject.optString("isRecurrence").equals("y")){
                                    salesPaymentRecurrence_y += jsonObject.optInt("totalCount");
                                } else if(jsonObject.optString("isRecurrence").equals("n")){
                                    salesPaymentRecurrence_n += jsonObject.optInt("totalCount");
                                }
                            }

                            // This array is stored as is; its rows are read only in setDate.
                            salesDiscountInfoArray = response.optJSONArray("salesDiscountInfo");

                            //주차건수 주차요금(cash, card)
                            JSONArray salesParking = response.getJSONArray("salesParking");
                            for(j=0; j<salesParking.length(); j++){
                                JSONObject jsonObject = salesParking.getJSONObject(j);
                                if(jsonObject.optString("paymentMethod").equals("cash")){
                                    salesParking_price_cash += jsonObject.optInt("totalPrice");
                                    salesParking_total_cash += jsonObject.optInt("totalCount");
                                } else if(jsonObject.optString("paymentMethod").equals("card")){
                                    salesParking_price_card += jsonObject.optInt("totalPrice");
                                    salesParking_total_card += jsonObject.optInt("totalCount");
                                }
                            }

                            //월정기권 건수, 신규 월정기권 건수
                            JSONArray monthlyTicketNum = response.optJSONArray("monthlyTicketNum");
                            for(j=0; j<monthlyTicketNum.length(); j++){
                                JSONObject jsonObject = monthlyTicketNum.getJSONObject(j);
                                // The local array named monthlyTicketNum hides the int field, so
                                // the field has to be qualified with IncomeAllActivity.this.
                                IncomeAllActivity.this.monthlyTicketNum += jsonObject.optInt("totalCount");
                            }
                            // optJSONObject gives null for a missing key, and calling optInt on it
                            // then throws, which is caught below.
                            newMonthlyTicketNum = response.optJSONObject("newMonthlyTicketNum").optInt("totalCount");

                            //월정산 금액(paymentMethod cash/card)
                            JSONArray monthlyTicket = response.optJSONArray("monthlyTicket");
                            // Amounts are split by payment method; other methods are ignored.
                            for(j=0; j<monthlyTicket.length(); j++){
                                JSONObject jsonObject = monthlyTicket.getJSONObject(j);
                                if(jsonObject.optString("paymentMethod").equals("cash")){
                                    monthlyTicket_total_cash += jsonObject.optInt("totalPrice");
                                } else if(jsonObject.optString("paymentMethod").equals("card")){
                                    monthlyTicket_total_card += jsonObject.optInt("totalPrice");
                                }
                            }

                            //WEB 정산 총 금액, 총 건수
                            JSONObject web = response.optJSONObject("web");
                            // getInt throws if either key is missing or not numeric, and the catch
                            // below handles it.
                            web_price = web.getInt("totalPrice");
                            web_count = web.getInt("totalCount");


                            // If an earlier step throws, these two arrays are never reassigned and
                            // keep the rows from the previous applied response.
                            webInfoArray = response.optJSONArray("webInfo");

                            parkingLotArray = response.optJSONArray("parkingLot");

                        } catch (Exception e){
                        } finally {
                            // Runs whether or not parsing threw, so the screen always shows the
                            // counters as far as they were accumulated.
                            setDate();
                        }
                    }
                }

            }
        });
    }

    /**
     * Steps the stored Date for calType back one day, month or year with Calendar.add, which rolls
     * over boundaries (stepping back from the first of a month lands on the previous month's last
     * day). It then writes the dotted label and returns it with the dots removed.
     */
    private String preDate(String calType) {
        Calendar cal = Calendar.getInstance();

        if (calType.equals("day")) {
            cal.setTime(mDateDay);
            cal.add(Calendar.DATE, -1);
            mDateDay = cal.getTime();
            SimpleDateFormat sdf;
            sdf = new SimpleDateFormat("yyyy.MM.dd");
            tv_ask_date.setText(sdf.format(mDateDay));
        } else if (calType.equals("month")) {
            cal.setTime(mDateMonth);
            cal.add(Calendar.MONTH, -1);
            mDateMonth = cal.getTime();
            SimpleDateFormat sdf;
            sdf = new SimpleDateFormat("yyyy.MM");
            tv_ask_date.setText(sdf.format(mDateMonth));
        } else if (calType.equals("year")) {
            cal.setTime(mDateYear);
            cal.add(Calendar.YEAR, -1);
            mDateYear = cal.getTime();
            SimpleDateFormat sdf;
            sdf = new SimpleDateFormat("yyyy");
            tv_ask_date.setText(sdf.format(mDateYear));
        }

        // The return value comes from the label, so the label format must drop to the same digit
        // pattern that onCreate parses. For an unknown calType the label is left unchanged and its
        // current text is returned without dots.
        return tv_ask_date.getText().toString().replace(".", "");
    }

    /**
     * Mirrors preDate one unit forward, with the same label and return rules.
     */
    private String nextDate(String calType) {
        Calendar cal = Calendar.getInstance();

        SimpleDateFormat sdf;
        if (calType.equals("day")) {
            cal.setTime(mDateDay);
            sdf = new SimpleDateFormat("yyyy.MM.dd");
            cal.add(Calendar.DATE, 1);
            mDateDay = cal.getTime();
            tv_ask_date.setText(sdf.format(mDateDay));
        } else if (calType.equals("month")) {
            cal.setTime(mDateMonth);
            sdf = new SimpleDateFormat("yyyy.MM");
            cal.add(Calendar.MONTH, 1);
            mDateMonth = cal.getTime();
            tv_ask_date.setText(sdf.format(mDateMonth));
        } else if (calType.equals("year")) {
            cal.setTime(mDateYear);
            sdf = new SimpleDateFormat("yyyy");
            cal.add(Calendar.YEAR, 1);
            mDateYear = cal.getTime();
            tv_ask_date.setText(sdf.format(mDateYear));
        }

        return tv_ask_date.getText().toString().replace(".", "");
    }
}
