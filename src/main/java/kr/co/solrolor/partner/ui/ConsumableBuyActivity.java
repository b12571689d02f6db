/*
 * Shows one consumable item for sale and takes the buyer through one of two payment paths. Opening
 * the screen chains three server calls in order: item detail fills the item views, unit price and
 * address; its completion starts the order-info call, which fills the buyer fields; that call's
 * completion requests an order number. The plus and minus buttons change the quantity, and the
 * shown total and payPrice are recomputed from the unit price. The ll_easy_pay path needs a name
 * and an address, then either offers card registration or opens the pay screen; paymentKakao posts
 * an encoded form to a web view. Results from all of these child screens come back through
 * onActivityResult, keyed by the three request codes.
 */
package kr.co.solrolor.partner.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.popup.PaymentSuccessPopup;
import kr.co.solrolor.partner.util.CommonUtils;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;
import mobi.syviro.util.Preference;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ConsumableBuyActivity extends BaseActivity {

    /**
     * Request codes matched in onActivityResult: CheckPayment for the card registration web view,
     * KAKAO_PAYMENT for PaymentWebViewActivity and QUICKPAYMENT for ConsumablePayActivity.
     */
    public static final int CheckPayment = 1000;
    public static final int KAKAO_PAYMENT = 1001;
    public static final int QUICKPAYMENT = 1002;

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.ll_easy_pay)
    LinearLayout ll_easy_pay;
    @BindView(R.id.ll_kakao_pay)
    LinearLayout ll_kakao_pay;
    @BindView(R.id.tv_item_name)
    TextView tv_item_name;
    @BindView(R.id.tv_item_price)
    TextView tv_item_price;
    @BindView(R.id.tv_item_content)
    TextView tv_item_content;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_addr)
    EditText et_addr;
    @BindView(R.id.iv_minus)
    ImageView iv_minus;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.iv_plus)
    ImageView iv_plus;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.tv_park_name)
    TextView tv_park_name;

    /**
     * The buyer fields start empty and are filled by orderInfoAPI; until that response arrives,
     * paymentKakao sends them as empty strings.
     */
    private String userId = "";
    private String name = "";
    private String phone = "";
    private String email = "";
    private String itemId = "";
    private String itemName = "";
    /**
     * The total as a decimal string. It is set to price after item detail loads and to price *
     * count after every quantity change.
     */
    private String payPrice = "";
    private String addr = "";
    /**
     * Fixed value sent as paymentMethod in every form built by paymentKakao.
     */
    private String paymentMethod = "kakaopay";

    /**
     * Quantity starts at 1; the minus branch returns early at 1, so it never goes lower.
     */
    private int count = 1;
    /**
     * Unit price from item detail. It stays 0 until that response arrives, so totals computed
     * before then are 0.
     */
    private int price;

    /**
     * Null until createOrderNumberAPI succeeds; before that, encode sends the text "null".
     */
    private String orderNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consumable_buy);
        ButterKnife.bind(this);
        // The parking lot name and id are read from stored preferences; the item id comes from the
        // launching intent's "itemId" extra.
        tv_park_name.setText(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_NAME));
        itemId = getIntent().getStringExtra("itemId");
        // Starts the chain item detail → order info → order number.
        itemDetailAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID), itemId);

    }

    @OnClick({R.id.rl_back, R.id.ll_easy_pay, R.id.ll_kakao_pay, R.id.iv_minus, R.id.iv_plus})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_easy_pay:
                // Both fields must be non-empty; otherwise a message dialog appears whose button
                // only dismisses it, and no server call is made.
                if(et_name.getText().length() ==0 || et_addr.getText().length() ==0)
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(getResources().getString(R.string.s_payment_popup_no_list_mesage))
                            .setCancelable(false)
                            .setPositiveButton(getResources().getString(R.string.s_okok), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
                else
                    registCardCheckAPI();
                break;
            // This path runs no name or address check and sends whatever the two fields hold.
            case R.id.ll_kakao_pay:
                paymentKakao();
                break;
            case R.id.iv_minus:
                if (count == 1)
                    return;

                count--;
                tv_count.setText("" + count);
                // Example: price 12000 and count going from 4 to 3 gives "36000", which is
                // formatted by CommonUtils.getNumberThreeEachFormat and followed by the won
                // suffix; payPrice also becomes "36000".
                tv_total_price.setText(CommonUtils.getNumberThreeEachFormat(price * count + "") + getResources().getString(R.string.s_won));
                payPrice = price * count + "";
                break;
            case R.id.iv_plus:

                // No upper limit applies here; each tap adds one more unit.
                count++;
                tv_count.setText("" + count);
                tv_total_price.setText(CommonUtils.getNumberThreeEachFormat(price * count + "") + getResources().getString(R.string.s_won));
                payPrice = price * count + "";
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as the user backing out, is ignored for all three
        // request codes.
        if (resultCode != RESULT_OK)
            return;

        switch (requestCode) {
            case CheckPayment:
                // The hasExtra check makes a missing "Success" extra count as failure, so the
                // default true passed to getBooleanExtra is never used.
                if (data.hasExtra("Success") && data.getBooleanExtra("Success", true))
                    StoreCardInsert(data.getStringExtra("keycode"));
                break;
            case KAKAO_PAYMENT:
                Log.wtf("asdf", data.toString());
                if (data.hasExtra("isSuccess") && data.getBooleanExtra("isSuccess", true)) {
                    Log.wtf("kakao payment", "결제 성공");
                    // Dismissing the success popup in any way closes this screen as well.
                    PaymentSuccessPopup popup = new PaymentSuccessPopup(this);
                    popup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            finish();
                        }
                    });
                    popup.show();
                }
                break;
            case QUICKPAYMENT:
                // Any OK result from the pay screen closes this screen with no further checks
                // here.
                finish();
                break;
        }
    }

    private void paymentKakao()
    {
        // Builds a key=value&key=value body in which every value except itemNum passes through
        // encode; itemNum is a plain int and needs no escaping. Example: a typed name "Kim Min" is
        // sent as name=Kim+Min. The body and the KAKAO_PAYMENT URL are handed to
        // PaymentWebViewActivity as the "postData" and "url" extras.
        String postData = "parkingLotId=" + encode(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID)) +
                "&userId=" + encode(userId) +
                "&itemId=" +encode(itemId) +
                "&itemNum=" +count +
                "&itemName=" +encode(itemName) +
                "&price=" +encode(payPrice) +
                "&name=" +encode(et_name.getText()) +
                "&addr=" +encode(et_addr.getText()) +
                "&email=" + encode(email) +
                "&phone=" + encode(phone) +
                "&orderNumber=" +encode(orderNumber) +
                "&paymentMethod=" +encode(paymentMethod);

        Intent intent = new Intent(this, PaymentWebViewActivity.class);
        intent.putExtra("type", "kakao");
        intent.putExtra("url", APIUrl.KAKAO_PAYMENT.getUrl());
        intent.putExtra("postData", postData);
        startActivityForResult(intent, KAKAO_PAYMENT);
    }

    /**
     * String.valueOf turns null into "null" and an Editable into its text. URLEncoder with UTF-8
     * turns spaces into '+' and non-ASCII characters into %XX bytes. If the charset is rejected,
     * the raw text is returned unencoded.
     */
    private static String encode(Object value) {
        String text = String.valueOf(value);
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    /*
     * 카드정보를 등록하는 API
     */
    private void StoreCardInsert(String cardKey) {

        // Sends the key returned by the card registration screen as cardKey. Unlike the other
        // calls, this handler is built without uuid.
        RequestParams params = new RequestParams();
        params.put("cardKey", cardKey);

        APIManager.getInstance().callAPI(this, ConsumableBuyActivity.this, APIUrl.STORE_CARD_INSERT,
                params, new RequestHandler(ConsumableBuyActivity.this) {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        if (response != null) {
                            response.optInt("code");
                        }
                    }
                });
    }

    /*
     * 상품 상세 정보를 요청하는 api
     */
    private void itemDetailAPI(String parkingLotId, String itemId) {

        // Both values are sent as form parameters: the lot id from preferences and the item id
        // from the intent.
        RequestParams params = new RequestParams();
        params.put("parkingLotId", parkingLotId);
        params.put("itemId", itemId);

        APIManager.getInstance().callAPI(this, ConsumableBuyActivity.this, APIUrl.CONSUMABLE_ITEM_DETAIL,
                params, new RequestHandler(ConsumableBuyActivity.this, uuid) {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        if (response != null) {
                            int code = response.optInt("code");
                            // As with every call here, only code 0 proceeds; optInt yields 0 when
                            // "code" is absent.
                            if (code == 0) {
                                try {
                                    // If "item" or "parkingLot" is missing, the
                                    // NullPointerException that follows is caught and the
                                    // remaining assignments are skipped.
                                    JSONObject itemObj = response.optJSONObject("item");
                                    itemName = itemObj.optString("name");
                                    tv_item_name.setText(itemObj.optString("name"));
                                    tv_item_price.setText(CommonUtils.getNumberThreeEachFormat(itemObj.optString("price")) + getResources().getString(R.string.s_won));
                                    // The total starts equal to the unit price, matching the
                                    // starting count of 1.
                                    tv_total_price.setText(CommonUtils.getNumberThreeEachFormat(itemObj.optString("price")) + getResources().getString(R.string.s_won));
                                    tv_item_content.setText(itemObj.optString("content"));
                                    // optInt reads the same "price" value as a number, and a
                                    // non-numeric value yields 0.
                                    price = itemObj.optInt("price");
                                    payPrice = String.valueOf(price);
                                    JSONObject placeObj = response.optJSONObject("parkingLot");
                                    // addr1 and addr2 are joined with one space (for example "A"
                                    // and "B" give "A B") and prefilled into et_addr, where the
                                    // user can still edit the text.
                                    addr = placeObj.optString("addr1") + " " +placeObj.optString("addr2");
                                    et_addr.setText(placeObj.optString("addr1") + " " +placeObj.optString("addr2"));

                                } catch (Exception e) {

                                }finally {
                                    // In finally, so orderInfoAPI starts whether or not parsing
                                    // above threw.
                                    orderInfoAPI();
                                }
                            }
                        }
                    }
                });
    }

    /*
    * 주문정보 조회하는 api
    * */
    private void orderInfoAPI() {

        // Sent with no parameters.
        RequestParams params = new RequestParams();

        APIManager.getInstance().callAPI(this, ConsumableBuyActivity.this, APIUrl.CONSUMABLE_PAY_INFO,
                params, new RequestHandler(ConsumableBuyActivity.this, uuid) {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        if (response != null) {
                            int code = response.optInt("code");
                            if (code == 0) {

                                try {
                                    // Fills the buyer fields that paymentKakao sends, and prefills
                                    // et_name with the name.
                                    JSONObject userObj = response.optJSONObject("user");
                                    name = userObj.optString("name");
                                    email = userObj.optString("email");
                                    phone = userObj.optString("phone");
                                    userId = userObj.optString("userId");
                                    et_name.setText(name);
                                }catch (Exception e)
                                {

                                }
                                finally {
                                    // In finally, so the order number is requested even when
                                    // "user" is missing or parsing threw.
                                    createOrderNumberAPI();
                                }
                            }
                        }
                    }
                });
    }

    /*
     * 기등록된 카드 유무 api
     * */
    private void registCardCheckAPI() {

        // Calls the same endpoint as orderInfoAPI but reads only "userCardList".
        RequestParams params = new RequestParams();

        APIManager.getInstance().callAPI(this, ConsumableBuyActivity.this, APIUrl.CONSUMABLE_PAY_INFO,
                params, new RequestHandler(ConsumableBuyActivity.this, uuid) {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        if (response != null) {
                            int code = response.optInt("code");
                            if (code == 0) {

                                try {
                                    // An empty list shows a dialog with two choices: the positive
                                    // button only dismisses it, and the negative one opens
                                    // WebViewActivity under CheckPayment to register a card. A
                                    // missing list throws, the exception is caught, and nothing is
                                    // shown.
                                    if (response.optJSONArray("userCardList").length() == 0) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(ConsumableBuyActivity.this);
                                        builder.setMessage(getResources().getString(R.string.s_consumable_no_card_popup_message))
                                                .setCancelable(false)
                                                .setPositiveButton(getResources().getString(R.string.s_okok), new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                    }
                                                });
                                        builder.setNegativeButton(getResources().getString(R.string.s_reg_card), new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                Intent intent = new Intent(ConsumableBuyActivity.this, WebViewActivity.class);
                                                startActivityForResult(intent, CheckPayment);
                                            }
                                        });
                                        AlertDialog alert = builder.create();
                                        alert.show();

                                    } else {
                                        // A card is already registered, so the pay screen gets the
                                        // item, total price, quantity and the typed name and address, all as strings.
                                        Intent intent = new Intent(ConsumableBuyActivity.this, ConsumablePayActivity.class);
                                        intent.putExtra("itemId", itemId);
                                        intent.putExtra("itemName", itemName);
                                        intent.putExtra("payPrice", payPrice);
                                        intent.putExtra("itemNum", String.valueOf(count));
                                        intent.putExtra("name", et_name.getText().toString());
                                        intent.putExtra("addr", et_addr.getText().toString());
                                        startActivityForResult(intent, QUICKPAYMENT);
                                    }
                                } catch (Exception e) {

                                }
                            }
                        }
                    }
                });
    }

    /*
     * 주문번호를 생성하는 api
     */
    private void createOrderNumberAPI() {
        // Sent with no parameters; the result is stored in orderNumber for paymentKakao.
        RequestParams params = new RequestParams();
        APIManager.getInstance().callAPI(this, ConsumableBuyActivity.this, APIUrl.CONSUMABLE_ORDER_NUMBER_CREATE,
                params, new RequestHandler(ConsumableBuyActivity.this, uuid) {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        if (response != null) {
                            int code = response.optInt("code");
                            if (code == 0) {
                                try {
                                    // optString returns an empty string when "orderNumber" is
                                    // absent.
                                    orderNumber = response.optString("orderNumber");
                                } catch (Exception e) {

                                }
                            }
                        }
                    }
                });
    }
}
