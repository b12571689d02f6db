/*
 * Shows the order summary from the intent extras, then chains two requests. payInfoAPI fills in
 * the orderer's phone and email and the card list, then calls createOrderNumberAPI from its
 * finally block. The pay button does nothing until both a card id and an order number exist; then
 * easyPaymentAPI posts every field collected so far. A card picked in CardSelectPopup replaces the
 * preselected first card. A successful payment shows PaymentSuccessPopup, whose dismissal returns
 * RESULT_OK.
 */
package kr.co.solrolor.partner.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.model.CardSelectInfo;
import kr.co.solrolor.partner.popup.CardSelectPopup;
import kr.co.solrolor.partner.popup.PaymentSuccessPopup;
import kr.co.solrolor.partner.util.CommonUtils;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;
import mobi.syviro.util.Preference;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Pays a consumable order with a registered card (간편결제). ConsumableBuyActivity starts it for a
 * result with the extras itemId, itemName, payPrice, itemNum, name and addr (the typed recipient), all strings, and closes
 * itself on RESULT_OK. The orderer and the cards come from CONSUMABLE_PAY_INFO, the order number
 * from CONSUMABLE_ORDER_NUMBER_CREATE, and the payment goes to EASY_PAYMENT.
 */
public class ConsumablePayActivity extends BaseActivity {

    private TextView tv_pay_item_name;
    private TextView tv_pay_item_num;
    private TextView tv_pay_price;
    private TextView tv_pay_addr;
    private TextView tv_pay_name;
    private TextView tv_pay_phone;
    private TextView tv_pay_email;
    private TextView tv_pay_card;

    /**
     * These are copied from the intent in onCreate; an absent extra leaves the empty default.
     */
    private String itemId = "";
    private String itemName = "";
    private String payPrice = "";
    private String itemNum = "";
    private String addr = "";

    /**
     * Filled by payInfoAPI from the user object. phone is kept raw for the request, while the
     * screen shows it formatted.
     */
    private String userId = "";
    private String name = "";
    private String phone = "";
    private String email = "";
    /**
     * Stays empty until createOrderNumberAPI succeeds; the pay button checks it before sending
     * anything.
     */
    private String orderNumber = "";
    /**
     * The card id sent to EASY_PAYMENT. It is set either from the first listed card or from the
     * popup's pick.
     */
    private String cardId = "";

    /**
     * Shared with CardSelectPopup, which is built with this list on every tap of the card row, so
     * it shows whatever payInfoAPI last loaded.
     */
    private ArrayList<CardSelectInfo> cardSelectInfos;
    /**
     * Kept in a field so the dismiss listener can read the popup's result after it closes.
     */
    private CardSelectPopup cardSelectPopup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consumable_pay);

        tv_pay_item_name = findViewById(R.id.tv_pay_item_name);
        tv_pay_item_num = findViewById(R.id.tv_pay_item_num);
        tv_pay_price = findViewById(R.id.tv_pay_price);
        tv_pay_addr = findViewById(R.id.tv_pay_addr);
        tv_pay_name = findViewById(R.id.tv_pay_name);
        tv_pay_phone = findViewById(R.id.tv_pay_phone);
        tv_pay_email = findViewById(R.id.tv_pay_email);
        tv_pay_card = findViewById(R.id.tv_pay_card);

        cardSelectInfos = new ArrayList<>();

        if (getIntent().hasExtra("itemId")) itemId = getIntent().getStringExtra("itemId");
        if (getIntent().hasExtra("itemName")) itemName = getIntent().getStringExtra("itemName");
        if (getIntent().hasExtra("payPrice")) payPrice = getIntent().getStringExtra("payPrice");
        if (getIntent().hasExtra("itemNum")) itemNum = getIntent().getStringExtra("itemNum");
        if (getIntent().hasExtra("addr")) addr = getIntent().getStringExtra("addr");
        if (getIntent().hasExtra("name")) name = getIntent().getStringExtra("name");

        tv_pay_item_name.setText(itemName);
        // Quantity and price are shown with unit suffixes from resources. The raw payPrice string,
        // not the formatted text, is what easyPaymentAPI posts.
        tv_pay_item_num.setText(itemNum + getResources().getString(R.string.s_ea));
        tv_pay_price.setText(CommonUtils.getNumberThreeEachFormat(payPrice) + getResources().getString(R.string.s_won));
        tv_pay_addr.setText(addr);
        tv_pay_name.setText(name);

        RelativeLayout rl_back = findViewById(R.id.rl_back);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LinearLayout ll_pay_card = findViewById(R.id.ll_pay_card);
        ll_pay_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is created on every tap. If payInfoAPI has not returned yet, the
                // popup gets an empty list.
                cardSelectPopup = new CardSelectPopup(ConsumablePayActivity.this, cardSelectInfos);
                cardSelectPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // An empty result keeps the card chosen before.
                        if (!cardSelectPopup.getResult().equals("")) {
                            // getResult supplies the text shown in the card row, and getcardId
                            // supplies the id sent with the payment.
                            tv_pay_card.setText(cardSelectPopup.getResult());
                            cardId = cardSelectPopup.getcardId();
                        }
                    }
                });
                cardSelectPopup.show();
            }
        });

        RelativeLayout rl_pay_ok = findViewById(R.id.rl_pay_ok);
        rl_pay_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent before a card and the order number are known.
                if (cardId.equals("") || orderNumber.equals("")) {
                    return;
                }
                easyPaymentAPI();
            }
        });

        // This is called last so the views and listeners above are ready when the response
        // arrives.
        payInfoAPI();
    }

    /*
     * 주문자 정보와 등록된 카드를 요청하는 api
     */
    private void payInfoAPI() {
        RequestParams params = new RequestParams();

        APIManager.getInstance().callAPI(this, ConsumablePayActivity.this, APIUrl.CONSUMABLE_PAY_INFO,
                params, new RequestHandler(ConsumablePayActivity.this, uuid) {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        // A null response or a non-zero code leaves the screen without phone,
                        // email or cards. The order number is then never requested, so the pay
                        // button stays inert.
                        if (response != null && response.optInt("code") == 0) {
                            try {
                                JSONObject userObj = response.optJSONObject("user");
                                if (userObj != null) {
                                    email = userObj.optString("email");
                                    phone = userObj.optString("phone");
                                    userId = userObj.optString("userId");
                                    tv_pay_phone.setText(CommonUtils.phoneNumberFormat(phone));
                                    tv_pay_email.setText(email);
                                }

                                // The list is cleared so it holds only this response's cards and
                                // never duplicates earlier ones.
                                cardSelectInfos.clear();
                                JSONArray array = response.optJSONArray("userCardList");
                                if (array != null) {
                                    for (int i = 0; i < array.length(); i++) {
                                        // A non-object entry makes json null, and the next call
                                        // then throws. The catch below ends the loop there,
                                        // keeping the cards already added, and the preselection
                                        // after the loop is skipped.
                                        JSONObject json = array.optJSONObject(i);
                                        CardSelectInfo cardSelectInfo = new CardSelectInfo();
                                        cardSelectInfo.setUserCardIdcs(json.optString("userCardId"));
                                        cardSelectInfo.setNickNamecs(json.optString("nickName"));
                                        cardSelectInfos.add(cardSelectInfo);
                                    }
                                }
                                // preselect the first registered card
                                if (cardSelectInfos.size() > 0) {
                                    tv_pay_card.setText(cardSelectInfos.get(0).getNickNamecs());
                                    // With no registered card, cardId stays empty and the pay
                                    // button does nothing until a card is picked.
                                    cardId = cardSelectInfos.get(0).getUserCardIdcs();
                                }
                            } catch (Exception e) {

                            } finally {
                                // Running in finally means the order number is still requested
                                // when parsing the user or the cards throws. It runs only inside
                                // the success branch, though.
                                createOrderNumberAPI();
                            }
                        }
                    }
                });
    }

    /*
     * 주문번호를 생성하는 api
     */
    private void createOrderNumberAPI() {
        RequestParams params = new RequestParams();
        APIManager.getInstance().callAPI(this, ConsumablePayActivity.this, APIUrl.CONSUMABLE_ORDER_NUMBER_CREATE,
                params, new RequestHandler(ConsumablePayActivity.this, uuid) {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        if (response != null && response.optInt("code") == 0) {
                            // optString yields an empty string when the key is missing, which
                            // keeps the pay button inert.
                            orderNumber = response.optString("orderNumber");
                        }
                    }
                });
    }

    /*
     * 간편결제 상품 구매 api. The fields are the ones the Kakao payment posts, with the card.
     */
    private void easyPaymentAPI() {
        RequestParams params = new RequestParams();
        // The parking lot id comes from stored preferences, not from this screen.
        params.put("parkingLotId", Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID));
        params.put("userId", userId);
        params.put("itemId", itemId);
        params.put("itemNum", itemNum);
        params.put("itemName", itemName);
        params.put("price", payPrice);
        params.put("name", name);
        params.put("addr", addr);
        params.put("email", email);
        params.put("phone", phone);
        params.put("orderNumber", orderNumber);
        // The method is fixed to card because this screen only pays with a registered card.
        params.put("paymentMethod", "card");
        params.put("cardId", cardId);

        APIManager.getInstance().callAPI(this, ConsumablePayActivity.this, APIUrl.EASY_PAYMENT,
                params, new RequestHandler(ConsumablePayActivity.this, uuid) {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        // On a non-zero code nothing is shown and the screen stays open. The user
                        // can press pay again, and the same order number is sent.
                        if (response != null && response.optInt("code") == 0) {
                            PaymentSuccessPopup popup = new PaymentSuccessPopup(ConsumablePayActivity.this);
                            // Closing the success popup returns RESULT_OK, which also closes the
                            // buy screen.
                            popup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            });
                            popup.show();
                        }
                    }
                });
    }
}
