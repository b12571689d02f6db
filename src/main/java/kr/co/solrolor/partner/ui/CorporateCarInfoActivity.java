/*
 * Shows one affiliated company car's details and its parking history for the parking lot stored in
 * preferences, and lets the user delete the car or charge its balance. onCreate inflates a header
 * holding the summary text views and the delete and recharge buttons, and places it above the
 * history list. Each time the screen resumes, a detail request fills that header and refills the
 * list the adapter shares. The balance strings saved from the latest detail response seed the
 * charge popup. A successful charge shows a confirmation whose OK button fetches the details
 * again, and a successful delete closes the screen.
 */
package kr.co.solrolor.partner.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import kr.co.solrolor.partner.adapter.CorporateCarUserListAdapter;
import kr.co.solrolor.partner.model.CorCarInoutInfo;
import kr.co.solrolor.partner.popup.PriceChargePopup;
import kr.co.solrolor.partner.util.CommonUtils;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;
import mobi.syviro.util.Preference;

import org.json.JSONArray;
import org.json.JSONObject;

public class CorporateCarInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Bound by ButterKnife.bind in onCreate; the header view is added to this list before its
     * adapter is set.
     */
    @BindView(R.id.lv_co_car_use_list)
    ListView lv_co_car_use_list; // 리스트뷰

    @BindView(R.id.rl_back)
    RelativeLayout rl_back; // 이전버튼

    /**
     * These views live in the inflated header, not in the activity layout, so onCreate looks them
     * up on the header instead of binding them.
     */
    private TextView tv_no_list;
    private RelativeLayout rl_car_delete, rl_recharge; // 차량삭제버튼, 금액충전버튼
    private TextView tv_car_number, tv_cor_name, tv_regdate, tv_name, tv_phone, tv_reg_number, tv_remain_price, tv_stack_price, tv_total_count; // 각텍스트뷰

    private CorporateCarUserListAdapter adapter;
    /**
     * The adapter holds this same instance, so each detail response clears and refills it in place
     * and then calls notifyDataSetChanged; swapping in a new list would leave the adapter on the
     * old one.
     */
    private ArrayList<CorCarInoutInfo> corCarInoutInfos;

    /**
     * Taken from the "corporateCarId" intent extra and sent with the detail, delete and charge
     * requests.
     */
    private String corporateCarId;
    private String lastParkingId = "";
    /**
     * Raw balance strings from the last successful detail response, empty until one arrives; they
     * are handed to PriceChargePopup when recharge is tapped.
     */
    private String remainPrice = "";
    private String stackPrice = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_corporate_car_info);
        // Must run after setContentView so the ids for the list and back button resolve in the
        // activity layout.
        ButterKnife.bind(this);

        corporateCarId = getIntent().getStringExtra("corporateCarId");

        corCarInoutInfos = new ArrayList<>();
        adapter = new CorporateCarUserListAdapter(this, corCarInoutInfos);

        LayoutInflater inflater = getLayoutInflater();
        // Inflated without a parent because ListView attaches it itself through addHeaderView.
        View header = inflater.inflate(R.layout.co_car_info_header, null);

        tv_no_list = header.findViewById(R.id.tv_no_list);
        rl_car_delete = header.findViewById(R.id.rl_car_delete);
        rl_recharge = header.findViewById(R.id.rl_recharge);
        tv_car_number = header.findViewById(R.id.tv_car_number);
        tv_cor_name = header.findViewById(R.id.tv_cor_name);
        tv_regdate = header.findViewById(R.id.tv_regdate);
        tv_name = header.findViewById(R.id.tv_name);
        tv_phone = header.findViewById(R.id.tv_phone);
        tv_reg_number = header.findViewById(R.id.tv_reg_number);
        tv_remain_price = header.findViewById(R.id.tv_remain_price);
        tv_stack_price = header.findViewById(R.id.tv_stack_price);
        tv_total_count = header.findViewById(R.id.tv_total_count);

        rl_car_delete.setOnClickListener(this);
        rl_recharge.setOnClickListener(this);

        // The false flag makes the header unselectable, so taps on it are not treated as list item
        // clicks.
        lv_co_car_use_list.addHeaderView(header, null, false);
        lv_co_car_use_list.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs after onCreate and again whenever the screen returns to the foreground, so the
        // balances and history are refreshed each time.
        corporateCarDetailAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID), corporateCarId, lastParkingId);
    }

    @OnClick(R.id.rl_back)
    public void activityClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back : // 뒤로가기
                finish();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_car_delete : // 차량삭제버튼 클릭 시
                // The dialog is not cancelable, so only OK, which sends the delete request, or
                // Cancel, which does nothing, can close it.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(getResources().getString(R.string.s_co_car_cancel_popup_message))
                        .setCancelable(false)
                        .setPositiveButton(getResources().getString(R.string.s_okok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                corporateCarDeleteAPI(corporateCarId);
                            }
                        });
                builder.setNegativeButton(getResources().getString(R.string.s_cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
                break;
            case R.id.rl_recharge : // 제휴사 회원 차량정보 조회시 충전하기 버튼 클릭 시
                // The popup gets the current balances; after it closes, the charge request is sent
                // only when its result is "ok", using the price and payment type the user chose.
                PriceChargePopup priceChargePopup = new PriceChargePopup(this, remainPrice, stackPrice);
                priceChargePopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (priceChargePopup.getResult().equals("ok")) { // 제휴사 회원 차량정보 조회 페이지에서 "충전하기" api 호출하는 부분
                            String price = priceChargePopup.getPrice();
                            String type = priceChargePopup.getType();
                            corporateCarChargeAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID), corporateCarId, price, type);
                        }
                    }
                });
                priceChargePopup.show();
                break;
        }
    }

    /**
     * 주차장 제휴사 회원 차량정보 조회
     * @param parkingLotId
     * @param corporateCarId
     * @param lastParkingId
     */
    private void corporateCarDetailAPI (String parkingLotId, String corporateCarId, String lastParkingId) {
        RequestParams params = new RequestParams();
        params.put("parkingLotId", parkingLotId);
        params.put("corporateCarId", corporateCarId);
        params.put("lastParkingId", lastParkingId);

        // Only a response whose "code" is 0 updates the screen here.
        APIManager.getInstance().callAPI(this, CorporateCarInfoActivity.this, APIUrl.CORPORATE_CAR_DETAIL, params, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (response != null && response.optInt("code") == 0) {
                    try {
                        JSONObject corporateCar = response.optJSONObject("corporateCar");
                        tv_car_number.setText(corporateCar.optString("carNo"));
                        tv_cor_name.setText(corporateCar.optString("corporateName"));
                        // regDate arrives as a numeric string parsed to a long before formatting;
                        // text that is not numeric throws, skips to the empty catch, and leaves
                        // every later view unchanged.
                        tv_regdate.setText(CommonUtils.ConvertDate(Long.parseLong(corporateCar.optString("regDate"))));
                        tv_name.setText(corporateCar.optString("name"));
                        tv_phone.setText(CommonUtils.phoneNumberFormat(corporateCar.optString("tel")));
                        tv_reg_number.setText(corporateCar.optString("registrationNum"));
                        // Both balances are parsed as doubles for comma formatting; the
                        // accumulated amount gets a " / " prefix and the won suffix, so the two
                        // views read as remaining / accumulated.
                        tv_remain_price.setText(CommonUtils.setComma(Double.parseDouble(corporateCar.optString("remainPrice"))));
                        tv_stack_price.setText(" / " +CommonUtils.setComma(Double.parseDouble(corporateCar.optString("stackPrice"))) + getResources().getString(R.string.s_won));

                        // These are stored only after both parses above succeed, so a failed parse
                        // keeps the earlier values for the popup.
                        remainPrice = corporateCar.optString("remainPrice");
                        stackPrice = corporateCar.optString("stackPrice");
                        JSONArray parkingList = response.optJSONArray("parkingList");

                        // Cleared before refilling so repeated fetches do not duplicate rows; if
                        // "parkingList" is absent, the loop condition throws after this clear and
                        // the list is left empty.
                        corCarInoutInfos.clear();
                        for (int k = 0; k < parkingList.length(); k++) {
                            JSONObject item = parkingList.optJSONObject(k);
                            CorCarInoutInfo carCarInoutInfo = new CorCarInoutInfo();
                            carCarInoutInfo.setEnterDate(item.optString("enterDate"));
                            carCarInoutInfo.setLeaveDate(item.optString("leaveDate"));
                            carCarInoutInfo.setPeriodMinute(item.optString("periodMinute"));
                            carCarInoutInfo.setPrice(item.optString("price"));
                            carCarInoutInfo.setCorporateCarRemainPrice(item.optString("corporateCarRemainPrice"));
                            carCarInoutInfo.setTotalCount(item.optString("totalCount"));
                            corCarInoutInfos.add(carCarInoutInfo);
                        }
                        // With no rows the count shows "0"; otherwise it is read from the first
                        // row's totalCount, the field every row carries.
                        if (parkingList.length() == 0) {
                            tv_no_list.setVisibility(View.VISIBLE);
                            tv_total_count.setText("0" + getResources().getString(R.string.s_count));
                        } else {
                            tv_no_list.setVisibility(View.GONE);
                            tv_total_count.setText(corCarInoutInfos.get(0).getTotalCount() + getResources().getString(R.string.s_count));
                        }
                    } catch (Exception e) {
                    } finally {
                        // In finally so the adapter is told about the cleared or refilled list
                        // even when parsing stopped partway.
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * 주차장 제휴사 회원 차량정보 삭제
     * @param corporateCarId
     */
    private void corporateCarDeleteAPI (String corporateCarId) {
        RequestParams params = new RequestParams();
        params.put("corporateCarId", corporateCarId);

        // Only the car id is sent; on code 0 the screen finishes and returns to the previous one.
        APIManager.getInstance().callAPI(this, CorporateCarInfoActivity.this, APIUrl.CORPORATE_CAR_DELETE, params, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (response != null && response.optInt("code") == 0) {
                    try {
                        finish();
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    /**
     * 제휴사 회원 차량정보 조회 페이지에서 "충전하기" api 호출
     * @param parkingLotId
     * @param corporateCarId
     * @param price
     * @param paymentMethod
     */
    private void corporateCarChargeAPI (String parkingLotId, String corporateCarId, final String price, String paymentMethod) {
        RequestParams params = new RequestParams();
        params.put("parkingLotId", parkingLotId);
        params.put("corporateCarId", corporateCarId);
        params.put("price", price);
        params.put("paymentMethod", paymentMethod);

        // price is final so this callback can put the charged amount into the confirmation
        // message.
        APIManager.getInstance().callAPI(this, CorporateCarInfoActivity.this, APIUrl.CORPORATE_CAR_CHARGE, params, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (response != null && response.optInt("code") == 0) {
                    try {
                        // The car number is read back from the header, so the message uses the
                        // value shown by the last detail fetch.
                        String carNo = tv_car_number.getText().toString();
                        AlertDialog.Builder builder = new AlertDialog.Builder(CorporateCarInfoActivity.this);
                        builder.setMessage(carNo + getResources().getString(R.string.s_co_car_recharge_popup_message1) + price + getResources().getString(R.string.s_co_car_recharge_popup_message2))
                                .setCancelable(false)
                                .setPositiveButton(getResources().getString(R.string.s_okok), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Fetching the details again shows the new remaining and
                                        // accumulated balances after the charge.
                                        corporateCarDetailAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID), corporateCarId, lastParkingId);
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();
                    } catch (Exception e) {
                    }
                }
            }
        });
    }
}
