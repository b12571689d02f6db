/*
 * Shows one purchase order. The header and footer of a ListView are filled from intent extras
 * (order number, park name, payment method, date, total and card name), and the list rows are
 * fetched from the server by partner id and order number. Rows go into a list shared with
 * PurchaseListDetailAdapter, which is notified once the response is parsed. The footer's receipt
 * text opens ReceiptActivity for the same order, and the back image closes the screen.
 */
package kr.co.solrolor.partner.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.adapter.PurchaseListDetailAdapter;
import kr.co.solrolor.partner.fragment.OwnerHomeFragment;
import kr.co.solrolor.partner.model.PaymentListDetailInfo;
import kr.co.solrolor.partner.util.CommonUtils;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;

import org.json.JSONArray;
import org.json.JSONObject;

public class PurchaseListDetailActivity extends BaseActivity {

    @BindView(R.id.purchase_detail_back_iv)
    ImageView purchase_detail_back_iv;
    @BindView(R.id.purchase_detail_lv)
    ListView purchase_detail_lv;

    /**
     * All extras are strings. total and regdate must hold digits because they are parsed as long,
     * and paymentmethod and myCardName must be present because equals is called on them.
     */
    String parkname, paymentmethod, paytxt, regdatee, total, ordernumber, myCardName;

    ArrayList<PaymentListDetailInfo> paymentListDetailInfos;

    private PurchaseListDetailAdapter purchaseListDetailAdapter;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_list_detail);
         ButterKnife.bind(this);

         Intent intent = getIntent();
         ordernumber = intent.getStringExtra("ordernumber");
         parkname = intent.getStringExtra("parkname");
         paymentmethod = intent.getStringExtra("paymentmethod");
         regdatee = intent.getStringExtra("regdate");
         total = intent.getStringExtra("total");
         myCardName = intent.getStringExtra("myCardName");

        Log.wtf("paymentmethod",paymentmethod);

        // 리스트 헤더 & 푸터 영역
        View headeredview = getLayoutInflater().inflate(R.layout.purchase_list_detail_header, null);
        View footerview = getLayoutInflater().inflate(R.layout.purchase_list_detail_footer, null);


        // Header and footer are added before setAdapter below, which ListView required on older
        // platform versions.
        purchase_detail_lv.addHeaderView(headeredview);
        purchase_detail_lv.addFooterView(footerview);

        TextView card_nickname_tv = footerview.findViewById(R.id.card_nickname_tv);

        // The literal text "null" is shown as blank.
        card_nickname_tv.setText(myCardName.equals("null") ? "" : myCardName);

        // 쿠폰번호
        TextView purchase_couponnumber = headeredview.findViewById(R.id.purchase_couponnumber);
        purchase_couponnumber.setText(ordernumber);

        // 주차장이름
        TextView purchase_park_name = headeredview.findViewById(R.id.purchase_park_name);
        purchase_park_name.setText(parkname);

        // 결제 방법
        TextView pay_method_tv = footerview.findViewById(R.id.pay_method_tv);
        // "card" shows 간편결제, "kakaopay" shows 카카오 페이, and any other method leaves the text empty.
        if (paymentmethod.equals("card")){
            paytxt = "간편결제";
        }else if (paymentmethod.equals("kakaopay")){
            paytxt = "카카오 페이";
        }else {
            paytxt = "";
        }
        
        pay_method_tv.setText(paytxt);

        // 결제 금액
        TextView total_price1 = footerview.findViewById(R.id.total_price1);
        // The same formatted string fills both price views.
        String result = CommonUtils.setComma(Long.parseLong(total));
        total_price1.setText(result);

        //결제 금액 하단
        TextView total_price2 = footerview.findViewById(R.id.total_price2);
        total_price2.setText(result);

        // 날짜
        TextView purchase_date = footerview.findViewById(R.id.purchase_date);

        // regdate is read as milliseconds since the epoch and shown in the device's default time
        // zone, with two spaces between date and time, e.g. "2020.01.05  14:03:09".
        long now = Long.parseLong(regdatee);
        Date mDate = new Date(now);

        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy.MM.dd  HH:mm:ss");
        purchase_date.setText(simpleDate.format(mDate));

        TextView tvReceipt = footerview.findViewById(R.id.tv_receipt);

        tvReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PurchaseListDetailActivity.this, ReceiptActivity.class);
                // The partner id comes from the static OwnerHomeFragment.partnerId; the receipt
                // screen also gets the order number and card name.
                intent.putExtra("partnerId", OwnerHomeFragment.partnerId);
                intent.putExtra("orderNumber", ordernumber);
                intent.putExtra("cardName", myCardName);
                startActivity(intent);
            }
        });

        // 아답터에서 사용할 배열선언
        paymentListDetailInfos = new ArrayList<>();

        // 아답터 초기화
        purchaseListDetailAdapter = new PurchaseListDetailAdapter(this,paymentListDetailInfos);

        // 파트너아이디와 주문번호로 결제정보를 가져온다.
        Coupon_Purchase_Detail_List_API(OwnerHomeFragment.partnerId, ordernumber);

        purchase_detail_lv.setAdapter(purchaseListDetailAdapter);

        purchase_detail_back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void Coupon_Purchase_Detail_List_API(String partnerId, String orderNumber) {
        RequestParams params = new RequestParams();
        params.put("partnerId",partnerId);
        params.put("orderNumber",orderNumber);

        APIManager.getInstance().callAPI(this, this, APIUrl.STORE_PURCHASE_LIST_DETAIL, params, new RequestHandler(this, uuid){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                // 정상 응답일 때 code == 0
                if(response != null && response.optInt("code") == 0){
                    // The response must carry a webPurchases array, because optJSONArray returns
                    // null when the key is missing.
                    JSONArray joArray = response.optJSONArray("webPurchases");

                    for (int i = 0; i < joArray.length(); i++) {
                        JSONObject jo = joArray.optJSONObject(i);
                        PaymentListDetailInfo listDetailInfo = new PaymentListDetailInfo();

                        // optString yields an empty string for a missing key, so absent fields
                        // become "" rather than failing.
                        listDetailInfo.setPartnerWebDiscountMenuIdpd(jo.optString("partnerWebDiscountMenuId"));
                        listDetailInfo.setWebDiscountMenuPurchasesIdpd(jo.optString("webDiscountMenuPurchaseId"));
                        listDetailInfo.setOrderNumberpd(jo.optString("orderNumber"));
                        listDetailInfo.setOnePricepd(jo.optString("onePrice"));
                        listDetailInfo.setPricepd(jo.optString("price"));
                        listDetailInfo.setNumpd(jo.optString("num"));
                        listDetailInfo.setNamepd(jo.optString("name"));
                        listDetailInfo.setPaymentMethodpd(jo.optString("paymentMethod"));
                        listDetailInfo.setRegDatepd(jo.optString("regDate"));
                        listDetailInfo.setStatuspd(jo.optString("status"));

                        paymentListDetailInfos.add(listDetailInfo);
                    }


                    // One notify after the whole loop redraws the list once for all rows.
                    purchaseListDetailAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
