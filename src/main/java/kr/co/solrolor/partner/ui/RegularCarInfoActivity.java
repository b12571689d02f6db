/*
 * Shows one monthly ticket with its details and a list of its added-payment history rows. From
 * here the user can edit the ticket, cancel it, change its period, add a payment or edit a history
 * payment. The ticket is chosen by the "monthlyTicketId" extra of the launching Intent, and the
 * detail views live in an inflated header that is not selectable. onResume calls
 * regularCarInfoAPI, so the header and list are refilled each time the screen comes back to the
 * foreground. Each action opens a dialog or popup whose callback posts a request through
 * APIManager, and most success handlers then reload the ticket through regularCarInfoAPI.
 */
package kr.co.solrolor.partner.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.adapter.RegularCarInfoListAdapter;
import kr.co.solrolor.partner.model.SelectRegularCarInfo;
import kr.co.solrolor.partner.popup.AddPaymentPopup;
import kr.co.solrolor.partner.popup.CalendarPopup;
import kr.co.solrolor.partner.util.CommonUtils;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 정기권정보 화면
 */
public class RegularCarInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Only the list and the back button are bound by ButterKnife.bind. The header views below come
     * from a separately inflated layout and are looked up by hand in onCreate.
     */
    @BindView(R.id.lv_regular_car_info_list)
    ListView lv_regular_car_info_list;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;


    /**
     * Backed by selectRegularCarInfos. That list object is cleared and refilled in place, so the
     * adapter keeps seeing it, and notifyDataSetChanged is then needed to redraw.
     */
    private RegularCarInfoListAdapter adapter;
    private ArrayList<SelectRegularCarInfo> selectRegularCarInfos;

    /**
     * Set from the inflated header in onCreate and null before that.
     */
    private RelativeLayout rl_info_edit;
    private RelativeLayout rl_car_delete;
    private RelativeLayout rl_period_edit;
    private RelativeLayout rl_add_payment;

    private TextView tv_car_number;
    private TextView tv_group_name;
    private TextView tv_user_name;
    private TextView tv_user_phone;
    private TextView tv_use_date;
    private TextView tv_total_price;
    private TextView tv_total_count;

    /**
     * Read once from the Intent and sent with every request this screen makes.
     */
    private String monthlyTicketId = "";
    /**
     * Sent as "lastHistoryId" in each info request. Nothing in this class assigns it after the
     * empty initial value.
     */
    private String lastHistoryId = "";

    /**
     * Hold the amount and method from the last confirmed payment popup. They are overwritten
     * before each add or edit request.
     */
    private String price = "";
    private String method = "";
    private String totalCount = "";

    /**
     * Filled with the ticket's period from the server in regularCarInfoAPI and handed to
     * CalendarPopup as its initial range. The calendar callback overwrites them with the chosen
     * dates.
     */
    private String fromDate = "";
    private String toDate = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regular_car_info);
        ButterKnife.bind(this);

        monthlyTicketId = getIntent().getStringExtra("monthlyTicketId");

        selectRegularCarInfos = new ArrayList<>();
        // Clicks inside list rows go to the inner onClickListener, which finds the row by the
        // view's tag.
        adapter = new RegularCarInfoListAdapter(this, selectRegularCarInfos, new onClickListener());
        // Inflated without a parent; ListView supplies the layout params when the view is added as
        // a header.
        View header = getLayoutInflater().inflate(R.layout.regular_car_info_list_header, null);

        rl_info_edit = header.findViewById(R.id.rl_info_edit);
        rl_car_delete = header.findViewById(R.id.rl_car_delete);
        rl_period_edit = header.findViewById(R.id.rl_period_edit);
        rl_add_payment = header.findViewById(R.id.rl_add_payment);

        // All four header buttons share this activity's onClick, which dispatches by view id.
        rl_info_edit.setOnClickListener(this);
        rl_car_delete.setOnClickListener(this);
        rl_period_edit.setOnClickListener(this);
        rl_add_payment.setOnClickListener(this);

        tv_car_number = header.findViewById(R.id.tv_car_number);
        tv_group_name = header.findViewById(R.id.tv_group_name);
        tv_user_name = header.findViewById(R.id.tv_user_name);
        tv_user_phone = header.findViewById(R.id.tv_user_phone);
        tv_use_date = header.findViewById(R.id.tv_use_date);
        tv_total_price = header.findViewById(R.id.tv_total_price);
        tv_total_count = header.findViewById(R.id.tv_total_count);

        // The false flag makes the header non-selectable. The header takes list position 0, so
        // ListView positions are one ahead of the selectRegularCarInfos indices. It is added
        // before setAdapter, which older platform versions require.
        lv_regular_car_info_list.addHeaderView(header, null, false);
        lv_regular_car_info_list.setAdapter(adapter);


    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreate means changes made in RegularCarInfoEditActivity
        // appear when the user returns. The cost is one request on every resume.
        regularCarInfoAPI(monthlyTicketId, lastHistoryId);
    }

    /**
     * Only rl_back is routed here; the binding class calls this method through a debouncing
     * listener.
     */
    @OnClick({R.id.rl_back})
    public void activityClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:  // 뒤로가기 클릭
                finish();
                break;
        }
    }


    @Override
    public void onClick(View v) {
        // Handles the four header buttons registered in onCreate.
        switch (v.getId()) {
            case R.id.rl_info_edit: // 정기권 정보 수정 클릭
                rl_info_edit.setPressed(true);
                Intent intent = new Intent(RegularCarInfoActivity.this, RegularCarInfoEditActivity.class);
                intent.putExtra("monthlyTicketId", monthlyTicketId);
                startActivity(intent);

                break;

            case R.id.rl_car_delete: // 정기권 해지하기 클릭
                rl_car_delete.setPressed(true);

                // setCancelable(false) stops the back key or an outside touch from closing the
                // dialog, so the user must choose OK or Cancel.
                AlertDialog.Builder deleteBuilder = new AlertDialog.Builder(this);
                deleteBuilder
                        .setMessage(getResources().getString(R.string.s_regular_delete_popup_message))
                        .setCancelable(false)
                        .setPositiveButton(getResources().getString(R.string.s_okok),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The cancel request is sent and the activity finishes
                                        // right away, without waiting for the server's answer.
                                        regularDeleteAPI(monthlyTicketId);
                                        finish();
                                    }
                                });
                // Cancel does nothing beyond the dialog closing itself.
                deleteBuilder.setNegativeButton(getResources().getString(R.string.s_cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                AlertDialog deleteAlert = deleteBuilder.create();
                deleteAlert.show();

                break;

            case R.id.rl_period_edit: // 기간 변경하기 클릭
                rl_period_edit.setPressed(true);

                // The popup opens on the stored period. Its result is checked in the dismiss
                // listener, so every way of closing it runs this code, but only an "ok" result
                // sends a request.
                CalendarPopup calendarPopup = new CalendarPopup(RegularCarInfoActivity.this, fromDate, toDate);
                calendarPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (calendarPopup.getBtn_result().equals("ok")) {
                            // Dots are removed from the popup's dates before they are stored and
                            // sent.
                            toDate = calendarPopup.getStartDate().replace(".", "");
                            fromDate = calendarPopup.getEndDate().replace(".", "");
                            regularPeriodEditAPI(monthlyTicketId, fromDate, toDate);
                        }
                    }
                });
                calendarPopup.show();

                break;

            case R.id.rl_add_payment:   // 요금 추가 하기 클릭
                rl_add_payment.setPressed(true);

                // Opens blank with "cash" preselected. The last argument is true here and false in
                // the row edit popup.
                AddPaymentPopup popup = new AddPaymentPopup(RegularCarInfoActivity.this, "", "cash", true);
                popup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Closing the popup any other way leaves price and method as they were and
                        // sends nothing.
                        if (popup.getTextBtn().equals("ok")) {
                            price = popup.getPriceResult();
                            method = popup.getTypeResult();

                            regularAddPayAPI(monthlyTicketId, price, method);

                        }
                    }
                });
                popup.show();

                break;
        }
    }

    /**
     * 정기권 정보 화면 API
     *
     * @param monthlyTicketId - 정기권아이디
     * @param lastHistoryId   - 히스토리 리스트 페이징용 마지막 히스토리 아이디
     */

    private void regularCarInfoAPI(String monthlyTicketId, String lastHistoryId) {
        // Requests the ticket and its history, fills the header and then replaces the list
        // contents. A null response or a code other than 0 leaves the screen unchanged.
        RequestParams params = new RequestParams();

        params.put("monthlyTicketId", monthlyTicketId);
        params.put("lastHistoryId", lastHistoryId);

        Log.wtf("sadf", params.toString());

        APIManager.getInstance().callAPI(this, this, APIUrl.REGULAR_CAR_INFO, params, new RequestHandler(this, uuid) {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (response == null)
                    return;

                int code = response.optInt("code");
                if (code == 0) {
                    try {
                        // Parsing stops at the first exception. The finally block still notifies
                        // the adapter, so the list shows whatever rows were added before the
                        // failure.
                        JSONObject jobj = response.optJSONObject("monthlyTicket");
                        Log.wtf("re", response.toString());
                        tv_car_number.setText(jobj.optString("carNo"));
                        tv_group_name.setText(jobj.optString("groupName"));
                        tv_user_name.setText(jobj.optString("userName"));
                        tv_user_phone.setText(CommonUtils.phoneNumberFormat(jobj.optString("tel")));
                        // Both dates go through the same CommonUtils converter with "/" as
                        // separator and are joined by " ~ ".
                        tv_use_date.setText(CommonUtils.convertDateOfEightNumberWithSeparator2(jobj.optString("fromDate"), "/") + " ~ " + CommonUtils.convertDateOfEightNumberWithSeparator2(jobj.optString("toDate"), "/"));
                        // The price is formatted by CommonUtils and followed by the s_won string.
                        tv_total_price.setText(CommonUtils.getNumberThreeEachFormat(jobj.optString("price")) + getResources().getString(R.string.s_won));

                        // The raw server values are kept unformatted because they seed
                        // CalendarPopup the next time the period is changed.
                        fromDate = jobj.optString("fromDate");
                        toDate = jobj.optString("toDate");

                        JSONArray array = response.optJSONArray("historys");

                        // Clearing before the loop makes a reload replace the rows instead of
                        // appending them, while the list object the adapter holds stays the same.
                        selectRegularCarInfos.clear();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jobj2 = array.optJSONObject(i);

                            SelectRegularCarInfo selectRegularCarInfo = new SelectRegularCarInfo();
                            selectRegularCarInfo.setRegDate(jobj2.optString("regDate"));
                            selectRegularCarInfo.setPrice(jobj2.optString("price"));
                            selectRegularCarInfo.setPaymentMethod(jobj2.optString("paymentMethod"));
                            selectRegularCarInfo.setMonthlyTicketAddPriceHistoryId(jobj2.optString("monthlyTicketAddPriceHistoryId"));
                            selectRegularCarInfo.setMonthlyTicketId(jobj2.optString("monthlyTicketId"));
                            // Every history row carries totalCount, but only the first row's value
                            // is displayed.
                            selectRegularCarInfo.setTotalCount(jobj2.optString("totalCount"));

                            selectRegularCarInfos.add(selectRegularCarInfo);
                        }

                        // With no rows the header shows "0" followed by s_count. Otherwise it uses
                        // the first row's totalCount, e.g. a first row with totalCount "3" shows
                        // "3" followed by the s_count text.
                        if (array.length() == 0) {
                            tv_total_count.setText("0" + getResources().getString(R.string.s_count));
                        } else {
                            tv_total_count.setText(selectRegularCarInfos.get(0).getTotalCount() + getResources().getString(R.string.s_count));
                        }

                    } catch (Exception e) {

                    } finally {
                        adapter.notifyDataSetChanged();
                    }
                }
            }

        });
    }

    /**
     * 정기권 삭제 API
     *
     * @param ticketId - 정기권아이디
     */

    private void regularDeleteAPI(String ticketId) {
        // Sends only the ticket id. On code 0 the adapter is notified, but the list data itself is
        // not changed here.
        RequestParams params = new RequestParams();

        params.put("monthlyTicketId", ticketId);


        APIManager.getInstance().callAPI(this, this, APIUrl.REGULAR_DELETE, params, new RequestHandler(this, uuid) {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (response == null)
                    return;

                int code = response.optInt("code");
                if (code == 0) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 정기권 요금 추가 API
     *
     * @param ticketId - 정기권아이디
     * @param price    - 금액
     * @param type     - 결제방식
     */

    private void regularAddPayAPI(String ticketId, String price, String type) {
        // Posts the amount and payment method. On code 0 the whole ticket is reloaded with the
        // same id, which also refreshes the header total and the history rows.
        RequestParams params = new RequestParams();

        params.put("monthlyTicketId", ticketId);
        params.put("price", price);
        params.put("paymentMethod", type);


        APIManager.getInstance().callAPI(this, this, APIUrl.REGULAR_ADD_PAY, params, new RequestHandler(this, uuid) {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (response == null)
                    return;

                int code = response.optInt("code");
                if (code == 0) {
                    try {
                        // The finally block redraws with the current rows. The reload's own
                        // handler redraws again with the new rows when its response arrives.
                        regularCarInfoAPI(ticketId, lastHistoryId);
                    } catch (Exception e) {

                    } finally {
                        adapter.notifyDataSetChanged();
                    }
                }
            }

        });
    }

    /**
     * 히스토리 요금 변경 API
     *
     * @param ticketId  - 정기권아이디
     * @param historyId - 히스토리 아이디
     * @param price     - 금액
     * @param type      - 결제방식
     */

    private void regularPayEditAPI(String ticketId, String historyId, String price, String type) {
        // Uses "targetMonthlyTicketId" as the ticket key, unlike the other requests, plus the
        // history row id. On code 0 it shows a non-cancelable confirmation, and data is reloaded
        // only when OK is pressed.
        RequestParams params = new RequestParams();

        params.put("targetMonthlyTicketId", ticketId);
        params.put("monthlyTicketAddPriceHistoryId", historyId);
        params.put("price", price);
        params.put("paymentMethod", type);

        APIManager.getInstance().callAPI(this, this, APIUrl.REGULAR_PRICE_EDIT, params, new RequestHandler(this, uuid) {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (response == null)
                    return;

                int code = response.optInt("code");
                if (code == 0) {
                    try {
                        AlertDialog.Builder builder = new AlertDialog.Builder(RegularCarInfoActivity.this);
                        builder
                                .setMessage(getResources().getString(R.string.s_park_info_edit_save))
                                .setCancelable(false)
                                .setPositiveButton(getResources().getString(R.string.s_okok),
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                // The reload uses the monthlyTicketId field rather
                                                // than the ticketId parameter. The only caller
                                                // passes that same field, so both are equal.
                                                regularCarInfoAPI(monthlyTicketId, lastHistoryId);
                                            }
                                        });
                        AlertDialog alert = builder.create();
                        alert.show();
                    } catch (Exception e) {

                    } finally {
                        adapter.notifyDataSetChanged();
                    }
                }
            }

        });
    }

    /**
     * 정기권 기간 변경 API
     *
     * @param ticketId - 정기권아이디
     * @param toDate   - 종료일
     * @param fromDate - 시작일
     */

    private void regularPeriodEditAPI(String ticketId, String toDate, String fromDate) {
        // Sends the ticket id and both dates. On code 0 it shows the same saved confirmation as
        // the payment edit, and pressing OK reloads the ticket so the header shows the period the
        // server now holds.
        RequestParams params = new RequestParams();

        params.put("monthlyTicketId", ticketId);
        params.put("toDate", toDate);
        params.put("fromDate", fromDate);


        APIManager.getInstance().callAPI(this, this, APIUrl.REGULAR_PERIOD_EDIT, params, new RequestHandler(this, uuid) {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (response == null)
                    return;

                int code = response.optInt("code");
                if (code == 0) {
                    try {
                        AlertDialog.Builder builder = new AlertDialog.Builder(RegularCarInfoActivity.this);
                        builder
                                .setMessage(getResources().getString(R.string.s_park_info_edit_save))
                                .setCancelable(false)
                                .setPositiveButton(getResources().getString(R.string.s_okok),
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                regularCarInfoAPI(ticketId, lastHistoryId);
                                            }
                                        });
                        AlertDialog alert = builder.create();
                        alert.show();
                    } catch (Exception e) {

                    } catch (Throwable th) {
                        throw th;

                    }
                }
            }
        });
    }


    /**
     * Receives clicks from inside list rows, passed to the adapter in onCreate. Only iv_pay_edit
     * clicks are handled.
     */
    private class onClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_pay_edit:  // 정기권 추가 요금 변경 클릭
                    // The row is identified by parsing the clicked view's tag as an index into
                    // selectRegularCarInfos, not by a ListView position. For example, tag "2"
                    // selects the third history entry.
                    final int tag = Integer.parseInt(v.getTag().toString());


                    String price2 = selectRegularCarInfos.get(tag).getPrice();
                    String type2 = selectRegularCarInfos.get(tag).getPaymentMethod();
                    final String id = selectRegularCarInfos.get(tag).getMonthlyTicketAddPriceHistoryId();
                    // Prefilled with the row's current price and method. The last argument is
                    // false here, where the add-payment popup passes true.
                    final AddPaymentPopup popup2 = new AddPaymentPopup(RegularCarInfoActivity.this, price2, type2, false);
                    popup2.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (popup2.getTextBtn().equals("ok")) {
                                // An empty price result keeps the row's existing price. Confirming
                                // without typing an amount therefore resends the old price with
                                // the possibly changed method.
                                if (popup2.getPriceResult().equals("")) {
                                    price = selectRegularCarInfos.get(tag).getPrice();
                                } else {
                                    price = popup2.getPriceResult();
                                }
                                method = popup2.getTypeResult();
                                // The history id is captured when the popup opens, so the request
                                // targets the row that was clicked.
                                regularPayEditAPI(monthlyTicketId, id, price, method);
                            }
                        }
                    });
                    popup2.show();

                    break;

            }
        }
    }
}
