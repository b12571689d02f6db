/*
 * Shows the details of one receipt and lets the user cancel it. onCreate binds the views, reads
 * the receipt id from the launching intent and requests the detail from the server. On a response
 * with code 0, the handler fills the text views from the "sales" object, builds the web discount
 * list and turns its count into a link to WebDiscountDetailActivity. The cancel button sends the
 * same stored receipt id and finishes the activity only when the server again answers with code 0.
 * setPayType and setType turn server codes into Korean display labels.
 */
package kr.co.solrolor.partner.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.model.WebDiscount;
import kr.co.solrolor.partner.util.CommonUtils;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;

import org.json.JSONArray;
import org.json.JSONObject;

public class IncomeDetailActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tv_pay_date)
    TextView tv_pay_date;
    @BindView(R.id.tv_payer_phone)
    TextView tv_payer_phone;
    @BindView(R.id.tv_payer_name)
    TextView tv_payer_name;
    @BindView(R.id.tv_label_car_num)
    TextView tv_label_car_num;
    @BindView(R.id.tv_car_number)
    TextView tv_car_number;
    @BindView(R.id.tv_park_name)
    TextView tv_park_name;
    @BindView(R.id.tv_addr)
    TextView tv_addr;
    @BindView(R.id.tv_payer_email)
    TextView tv_payer_email;
    @BindView(R.id.tv_use_point)
    TextView tv_use_point;
    @BindView(R.id.tv_item_type)
    TextView tv_item_type;
    @BindView(R.id.tv_item_price)
    TextView tv_item_price;
    @BindView(R.id.tv_parking_price)
    TextView tv_parking_price;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_discount_coupon)
    TextView tv_discount_coupon;
    @BindView(R.id.tv_discount_web)
    TextView tv_discount_web;
    @BindView(R.id.ll_item_price)
    LinearLayout ll_item_price;
    @BindView(R.id.ll_use_point)
    LinearLayout ll_use_point;
    @BindView(R.id.v_item_price)
    View v_item_price;
    @BindView(R.id.v_discount_price)
    View v_discount_price;
    @BindView(R.id.v_use_point)
    View v_use_point;


    /**
     * Set once in onCreate and reused by the cancel request, so the detail and cancel requests
     * target the same receipt.
     */
    private String receiptInfoId;
    /**
     * Built by the detail response and read by the web-discount link's click listener at the
     * moment of the tap.
     */
    private ArrayList<WebDiscount> webDiscountList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_detail);
        // ButterKnife.bind has to come after setContentView, since it looks up the bound ids in
        // the content that was just set.
        ButterKnife.bind(this);

        receiptInfoId = getIntent().getStringExtra("receiptInfoId");
        incomeDetailAPI(receiptInfoId);

    }

    /**
     * rl_back closes the screen directly, while the cancel button only sends the cancel request
     * and leaves closing to that request's success handler.
     */
    @OnClick({R.id.rl_back, R.id.tv_cancel_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;

            case R.id.tv_cancel_btn:
                incomeDeleteAPI(receiptInfoId);
                break;
        }
    }

    /**
     * Maps a payment method code to a Korean label: 'app' or 'App' becomes app, 'card' becomes
     * card and 'cash' becomes cash. Any other code, for example 'CARD', is returned unchanged
     * because matching is case sensitive.
     */
    private String setPayType(String orgType) {
        String type = orgType;
        switch (orgType) {
            case "app":
            case "App":
                type = "앱";
                break;
            case "card":
                type = "카드";
                break;
            case "cash":
                type = "현금";
                break;
        }
        return type;
    }

    /**
     * Maps a sale type code to a Korean label, with 'monthly' and 'monthlyticket' both giving the
     * same season-ticket label; unknown codes pass through unchanged.
     */
    private String setType(String orgType) {
        String type = orgType;
        switch (orgType) {
            case "parking":
                type = "일반권";
                break;
            case "monthly":
            case "monthlyticket":
                type = "정기권";
                break;
            case "web":
                type = "웹할인권";
                break;
            case "corporate":
                type = "법인";
                break;
        }
        return type;
    }

    private void incomeDetailAPI(String receiptInfoId) {

        final RequestParams params = new RequestParams();
        params.put("receiptInfoId", receiptInfoId);
        APIManager.getInstance().callAPI(this, this, APIUrl.INCOME_DETAIL, params, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // With a null body or any code other than 0, this handler does nothing further and
                // the views stay as laid out.
                if (response != null && response.optInt("code") == 0) {
                    // Everything below shares one try with an empty catch. The first exception
                    // stops the updates at that point: fields already set keep their values, and
                    // later ones stay as laid out.
                    try {
                        JSONObject sales = response.optJSONObject("sales");
                        String salesCnt = response.optString("salesCnt");

                        JSONArray webSalesList = response.optJSONArray("webSalesList");
                        // A fresh list replaces any earlier one. Each entry copies name, regDate
                        // and storeName, and optString yields an empty string for a missing key.
                        webDiscountList = new ArrayList<>();
                        for (int i = 0; i < webSalesList.length(); i++) {
                            JSONObject info = webSalesList.getJSONObject(i);
                            WebDiscount webDiscount = new WebDiscount();
                            webDiscount.setName(info.optString("name"));
                            webDiscount.setRegDate(info.optString("regDate"));
                            webDiscount.setStoreName(info.optString("storeName"));
                            webDiscountList.add(webDiscount);
                        }

                        // The count gets the '건' counter suffix and an underline over its full
                        // length. For example, salesCnt '3' gives '3건', underlined from 0 to 2.
                        SpannableString content = new SpannableString(salesCnt + "건");
                        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);

                        tv_discount_web.setText(content);
                        tv_discount_web.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(IncomeDetailActivity.this, WebDiscountDetailActivity.class);
                                // The listener reads the field when tapped, so it passes whichever
                                // list the latest response built.
                                intent.putExtra("list", webDiscountList);
                                startActivity(intent);
                            }
                        });

                        // paymentDate is parsed as a long before formatting, so a missing or
                        // non-numeric value throws here, before any of the fields below are set.
                        tv_pay_date.setText(CommonUtils.ConvertDateFull(Long.parseLong(sales.optString("paymentDate"))));
                        tv_payer_email.setText(CommonUtils.DataNullConvert(sales.optString("email")));
                        tv_payer_name.setText(CommonUtils.DataNullConvert(sales.optString("name")));
                        tv_order_number.setText(CommonUtils.DataNullConvert(sales.optString("orderNumber")));
                        tv_park_name.setText(CommonUtils.DataNullConvert(sales.optString("parkingLotName")));
                        tv_addr.setText(CommonUtils.DataNullConvert(sales.optString("addr")));
                        tv_item_type.setText(setType(CommonUtils.DataNullConvert(sales.optString("type"))));
                        // Amounts pass through DataNullConvert2 and Double.parseDouble before
                        // comma formatting. The won suffix comes from resources, while points get
                        // a literal 'p'.
                        tv_item_price.setText(CommonUtils.setComma(Double.parseDouble(CommonUtils.DataNullConvert2(sales.optString("price")))) + getResources().getString(R.string.s_won));
                        tv_parking_price.setText(CommonUtils.setComma(Double.parseDouble(CommonUtils.DataNullConvert2(sales.optString("parkingPrice")))) + getResources().getString(R.string.s_won));
                        tv_pay_type.setText(setPayType(CommonUtils.DataNullConvert(sales.optString("paymentMethod"))));
                        tv_use_point.setText(CommonUtils.setComma(Double.parseDouble(CommonUtils.DataNullConvert2(sales.optString("point")))) + "p");
                        tv_payer_phone.setText(CommonUtils.DataNullConvert(sales.optString("phone")));
                        tv_discount_coupon.setText(CommonUtils.DataNullConvert(sales.optString("coupon")));
                        // optString gives the text 'null' for a JSON null and '' for a missing
                        // key, so both are checked. Without a car number, the row is relabelled
                        // and shows the store name instead.
                        if (!sales.optString("carNo").equals("null") && !sales.optString("carNo").equals("")) {
                            tv_label_car_num.setText(getResources().getString(R.string.s_income_detail_car_number));
                            tv_car_number.setText(CommonUtils.DataNullConvert(sales.optString("carNo")));
                        } else {
                            tv_label_car_num.setText(getResources().getString(R.string.s_income_detail_store_name));
                            tv_car_number.setText(CommonUtils.DataNullConvert(sales.optString("storeName")));
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    /**
     * Cancels the receipt on the server. The activity finishes only on code 0; otherwise it stays
     * open with the details unchanged.
     */
    private void incomeDeleteAPI(String receiptInfoId) {

        final RequestParams params = new RequestParams();
        params.put("receiptInfoId", receiptInfoId);
        APIManager.getInstance().callAPI(this, this, APIUrl.INCOME_CANCEL, params, new RequestHandler(this, uuid) {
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
}
