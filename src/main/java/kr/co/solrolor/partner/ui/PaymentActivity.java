/*
 * Shows a payment summary for the parking coupons passed in through the launching Intent, in a
 * list whose header holds the parking lot name and whose footer holds the order number, totals,
 * owner details, card choice and pay button. onCreate starts two asynchronous requests: one fills
 * the owner's name, email and phone, and the other loads the registered cards and preselects the
 * first one. The purchaseMenus string is built once from the coupon list. The pay button either
 * posts a card purchase with the selected card id or opens a Kakao web view with a form-style POST
 * body. A successful card purchase shows a confirmation popup, and dismissing it returns RESULT_OK
 * to the caller.
 */
package kr.co.solrolor.partner.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.adapter.PaymentAdapter;
import kr.co.solrolor.partner.fragment.OwnerHomeFragment;
import kr.co.solrolor.partner.model.CardSelectInfo;
import kr.co.solrolor.partner.model.ParkingCouponListInfo;
import kr.co.solrolor.partner.popup.CardSelectPopup;
import kr.co.solrolor.partner.popup.PaymentOkPopup;
import kr.co.solrolor.partner.util.CommonUtils;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;

import org.json.JSONArray;
import org.json.JSONObject;

public class PaymentActivity extends BaseActivity {

    /**
     * Footer views located in onCreate and written later by the MyPageAPI callback and by card
     * selection, so those callbacks depend on responses arriving after onCreate has assigned them.
     */
    TextView ownername,owneremail,ownerphone,pay_price,cardname;

    @BindView(R.id.payment_close_btn_ll)
    LinearLayout payment_close_btn_ll;
    @BindView(R.id.payment_lv)
    ListView payment_lv;
    private PaymentAdapter pAdapter;
    ArrayList<ParkingCouponListInfo> couponListInfos;
    /**
     * Starts empty and is appended to once per coupon in onCreate, then sent unchanged by both
     * payment paths.
     */
    String pmenus = "";
    /**
     * cardid stays null until CardListAPI1 preselects a card or the card popup returns a non-empty
     * choice.
     */
    String orderNumber, tp,parkingLotId1,cardid,parkname;
    String paymentmethod;
    private ArrayList<CardSelectInfo> cardSelectInfos;
    /**
     * Request code passed to startActivityForResult when the Kakao web view is opened.
     */
    private int Kakao = 288;
    CardSelectPopup cardSelectPopup;
    /**
     * Static, so the favCardId from the latest card list response is shared by every instance of
     * this activity.
     */
    public static String favcard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);

        MyPageAPI();
        CardListAPI1();


        final View header = getLayoutInflater().inflate(R.layout.payment_header, null);
        final View footer = getLayoutInflater().inflate(R.layout.payment_footer, null);
        couponListInfos = new ArrayList<>();
        cardSelectInfos = new ArrayList<>();
        payment_lv.addHeaderView(header);
        payment_lv.addFooterView(footer);
        // Replaces the empty list created above; if the "list" extra is absent this is null, and
        // the menu loop below throws.
        couponListInfos = (ArrayList<ParkingCouponListInfo>) getIntent().getSerializableExtra("list");
        orderNumber = getIntent().getStringExtra("orderNumber");
        tp = getIntent().getStringExtra("tp");
        Log.wtf("tp===============", tp);
        parkingLotId1 = getIntent().getStringExtra("parkinglotid");
        parkname = getIntent().getStringExtra("parkname");
        paymentmethod = getIntent().getStringExtra("paymentMethod");

        // The adapter gets the same list instance that the purchaseMenus loop reads.
        pAdapter = new PaymentAdapter(this, couponListInfos);

        TextView parkname_tv = header.findViewById(R.id.pay_parkname);
        parkname_tv.setText(parkname);
        TextView ordernumber_tv = footer.findViewById(R.id.pay_ordernumber);
        ordernumber_tv.setText(orderNumber);
        TextView totalprice_tv = footer.findViewById(R.id.pay_total_price);
        // tp must parse as a plain long here, so a missing or comma-formatted total throws before
        // any view is filled.
        totalprice_tv.setText(CommonUtils.setComma(Long.parseLong(tp)) + "원");

        ownername = footer.findViewById(R.id.pg_owner_name);
        owneremail = footer.findViewById(R.id.pg_owner_email);
        ownerphone = footer.findViewById(R.id.pg_owner_phone);
        pay_price = footer.findViewById(R.id.pg_totla_price_2);
        cardname = footer.findViewById(R.id.pg_card_name);

        // The second total view shows tp as received, without the comma formatting used above.
        pay_price.setText(tp);

        payment_close_btn_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // purchaseMenus: "menuId,quantity,totalPrice|" for every coupon
        for (int i = 0; i < couponListInfos.size(); i++) {

            String pw = couponListInfos.get(i).getPartnerWebDiscountMenuIdpc();

            String qn;

            // An empty quantity is sent as 0. A null quantity throws here.
            if (couponListInfos.get(i).getQuantity().length() > 0) {
                qn = couponListInfos.get(i).getQuantity();
            } else {
                qn = "0";
            }
            String pr = couponListInfos.get(i).getTotalPrice();


            // Two coupons ("7", "2", "3000") and ("9", "", "1500") give "7,2,3000|9,0,1500|"; the
            // trailing separator is kept.
            pmenus = pmenus + (pw + "," + qn + "," + pr + "|");

        }


        RelativeLayout payment_card_btn_rl = footer.findViewById(R.id.payment_card_btn_rl);
        payment_card_btn_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on each click from the current cardSelectInfos, so it shows
                // an empty list until the CardListAPI1 response has filled it.
                cardSelectPopup = new CardSelectPopup(PaymentActivity.this,cardSelectInfos);
                cardSelectPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // An empty result leaves the previously shown card name and cardid in
                        // place.
                        if (!cardSelectPopup.getResult().equals("")) {
                            cardname.setText(cardSelectPopup.getResult());
                            cardid = cardSelectPopup.getcardId();
                        }
                    }
                });
                cardSelectPopup.show();
            }
        });
        Button payment_btn = footer.findViewById(R.id.payment_button);
        payment_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.wtf("paymentmethod",paymentmethod);
                Log.wtf("partnerId",OwnerHomeFragment.partnerId);
                Log.wtf("parkingLotId1",parkingLotId1);
                Log.wtf("pmenus",pmenus);
                Log.wtf("orderNumber",orderNumber);
                Log.wtf("tp",tp);
                Log.wtf("cardid",cardid);

                // These two checks are independent; any other method value makes the button do
                // nothing, and a null method throws.
                if (paymentmethod.equals("card")) {
                    // cardid is sent as it currently stands, whether it came from the preselection
                    // in CardListAPI1 or from the popup.
                    WD_PURCHASE_API(OwnerHomeFragment.partnerId, parkingLotId1, pmenus, orderNumber, tp, paymentmethod, cardid);
                }
                if (paymentmethod.equals("kakaopay")) {
                    String url = APIUrl.STORE_PAYMENT_KAKAO.getUrl();
                    // Only the Kakao body includes userId, and commas are stripped from the total,
                    // so "12,000" is sent as "12000".
                    String postData = "userId=" + OwnerHomeFragment.userId + "&partnerId=" + OwnerHomeFragment.partnerId + "&parkingLotId=" + parkingLotId1 + "&purchaseMenus=" + pmenus + "&orderNumber=" + orderNumber + "&totalPrice=" + tp.replaceAll(",", "") + "&paymentMethod=" + paymentmethod;
                    Intent intent = new Intent(PaymentActivity.this, KakaoWebViewActivity.class);
                    intent.putExtra("type", "kakao");
                    intent.putExtra("url", url);
                    intent.putExtra("postData", postData);
                    // The web view's result comes back under request code 288.
                    startActivityForResult(intent, Kakao);
                }
            }
        });
        payment_lv.setAdapter(pAdapter);
    }

    /**
     * api파트
     */


    private void WD_PURCHASE_API(String partnerId, String parkingLotId, String purchaseMenus, String orderNumber, String totalPrice, String paymentMethod, String cardId) {

        RequestParams params = new RequestParams();
        params.put("partnerId", partnerId);
        params.put("parkingLotId", parkingLotId);
        params.put("purchaseMenus", purchaseMenus);
        params.put("orderNumber", orderNumber);
        params.put("totalPrice", totalPrice);
        params.put("paymentMethod", paymentMethod);
        params.put("cardId", cardId);
        APIManager.getInstance().callAPI(this, this, APIUrl.STORE_WD_PURCHASE, params, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (response == null) return;

                int code = response.optInt("code");

                if (code == 0) {

                    PaymentOkPopup paymentOkPopup = new PaymentOkPopup(PaymentActivity.this);
                    paymentOkPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            // RESULT_OK is set only once the user dismisses the confirmation
                            // popup, right before the activity closes.
                            PaymentActivity.this.setResult(RESULT_OK);
                            finish();
                        }
                    });
                    paymentOkPopup.show();
                }

            }
        });
    }

    /**
     * Requests the current user's profile with one empty key/value parameter and, on code 0,
     * copies email, name and phone from the "user" object into the footer views.
     */
    private void MyPageAPI() {
        RequestParams params = new RequestParams();
        params.put("", "");
        APIManager.getInstance().

                callAPI(this, this, APIUrl.STORE_MYPAGE, params, new

                        RequestHandler(this, uuid) {
                            @Override
                            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                                super.onSuccess(statusCode, headers, response);
                                if (response == null) return;

                                int code = response.optInt("code");

                                if (code == 0) {
                                    JSONObject userjson = response.optJSONObject("user");
                                    owneremail.setText(userjson.optString("email"));
                                    ownername.setText(userjson.optString("name"));
                                    ownerphone.setText(userjson.optString("phone"));
                                }

                            }
                        });
    }

    /**
     * Loads the registered cards like CardListAPI1 but opens the selection popup as soon as the
     * list arrives instead of preselecting a card; with no cards it shows a long toast.
     */
    @Deprecated
    private void CardListAPI() {
        RequestParams params = new RequestParams();
        params.put("", "");
        APIManager.getInstance().callAPI(this, this, APIUrl.STORE_CARD_LIST, params, new RequestHandler(this, uuid) {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (response == null) return;

                int code = response.optInt("code");

                if (code == 0) {
                    // Clearing first keeps repeated calls from stacking up entries.
                    cardSelectInfos.clear();
                    CardSelectInfo cardSelectInfo = new CardSelectInfo();
                    favcard = response.optString("favCardId");
                    JSONArray array = response.optJSONArray("userCardList");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject json = array.optJSONObject(i);
                        cardSelectInfo.setUserCardIdcs(json.optString("userCardId"));
                        cardSelectInfo.setNickNamecs(json.optString("nickName"));
                        cardSelectInfos.add(cardSelectInfo);
                        Log.wtf("cardid" + i, cardSelectInfos.get(i).getUserCardIdcs().toString());
                        Log.wtf("cardname" + i, cardSelectInfos.get(i).getNickNamecs().toString());
                    }
                    if (array.length() > 0) {
                        for (int i = 0; i < cardSelectInfos.size(); i++) {

                            Log.wtf("cardname" + i, cardSelectInfos.get(i).getNickNamecs().toString());
                        }

                        cardSelectPopup = new CardSelectPopup(PaymentActivity.this,cardSelectInfos);
                        cardSelectPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                if (!cardSelectPopup.getResult().equals("")) {
                                    cardname.setText(cardSelectPopup.getResult());
                                    cardid = cardSelectPopup.getcardId();
                                }
                            }
                        });
                        cardSelectPopup.show();
                    } else {
                        Toast.makeText(PaymentActivity.this, "카드를 등록 하세요", Toast.LENGTH_LONG).show();
                    }
                }

            }
        });
    }
    /**
     * Fetches the registered cards into cardSelectInfos, which the card popup in onCreate reads,
     * and stores favCardId in favcard. When at least one card exists, the first is preselected so
     * payment can go ahead without opening the popup; otherwise a long toast is shown and cardid
     * stays unset.
     */
    private void CardListAPI1() {

        RequestParams params = new RequestParams();
        params.put("", "");
        APIManager.getInstance().callAPI(this, this, APIUrl.STORE_CARD_LIST, params, new RequestHandler(this, uuid) {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (response == null) return;

                int code = response.optInt("code");

                if (code == 0) {
                    // Clearing before refilling means a repeated call replaces the list rather
                    // than appending to it.
                    cardSelectInfos.clear();
                    CardSelectInfo cardSelectInfo = new CardSelectInfo();
                    favcard = response.optString("favCardId");
                    JSONArray array = response.optJSONArray("userCardList");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject json = array.optJSONObject(i);
                        // A new object for each card keeps every list entry distinct.
                        CardSelectInfo cardSelectInfo1 = new CardSelectInfo();
                        cardSelectInfo1.setUserCardIdcs(json.optString("userCardId"));
                        cardSelectInfo1.setNickNamecs(json.optString("nickName"));
                        cardSelectInfos.add(cardSelectInfo1);
                        Log.wtf("cardid111" + i, cardSelectInfos.get(i).getUserCardIdcs().toString());
                        Log.wtf("cardname111" + i, cardSelectInfos.get(i).getNickNamecs().toString());
                    }
                    if (array.length() > 0) {
                        for (int i = 0; i < cardSelectInfos.size(); i++) {
                            Log.wtf("cardname" + i, cardSelectInfos.get(i).getNickNamecs().toString());
                        }

                        // preselect the first registered card
                        cardname.setText(cardSelectInfos.get(0).getNickNamecs());
                        // The first card's id becomes the default cardId for WD_PURCHASE_API.
                        cardid = cardSelectInfos.get(0).getUserCardIdcs();

                    } else {
                        Toast.makeText(PaymentActivity.this, "카드를 등록 하세요", Toast.LENGTH_LONG).show();
                    }
                }

            }
        });
    }
}
