/*
 * Shows the receipt for one order. onCreate reads the partner id, order number and card name from
 * the launching intent, and requests the receipt from the server only when the first two are
 * present. The response handler fills the item field with the header data and the list field with
 * the purchased rows. It then renders both into the bound views and enables the email button only
 * when a header was parsed. sendMail later reads those same fields and the rendered text views to
 * build a plain-text share message, so it depends on the request having completed.
 */
package kr.co.solrolor.partner.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.model.Receipt;
import kr.co.solrolor.partner.util.CommonUtils;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReceiptActivity extends BaseActivity {
    @BindView(R.id.tv_label_from)
    TextView tv_label_from;
    @BindView(R.id.tv_text_1)
    TextView tv_text_1;//이름
    @BindView(R.id.tv_text_2)
    TextView tv_text_2;//대표자
    @BindView(R.id.tv_text_3)
    TextView tv_text_3;//사업자번호
    @BindView(R.id.tv_text_4)
    TextView tv_text_4;//대표번호
    @BindView(R.id.tv_text_5)
    TextView tv_text_5;//주문번호
    @BindView(R.id.tv_text_6)
    TextView tv_text_6;//결제일시
    @BindView(R.id.ll_items)
    LinearLayout ll_items;//결제상품 내역
    @BindView(R.id.tv_text_10)
    TextView tv_text_10;//결제금액
    @BindView(R.id.tv_text_11)
    TextView tv_text_11;//결제수단
    @BindView(R.id.tv_text_12)
    TextView tv_text_12;//승인번호
    @BindView(R.id.tv_text_13)
    TextView tv_text_13;//카드명
    @BindView(R.id.tv_text_14)
    TextView tv_text_14;//승인금액
    @BindView(R.id.tv_send_email)
    TextView tv_send_email;//이메일 전송
    /**
     * Purchased rows from the response's list array; rows are only appended, and both the renderer
     * and sendMail read them.
     */
    private List<Receipt> list = new ArrayList<>();
    /**
     * Receipt header from receiptInfo; it stays null until a response with code 0 carries one,
     * which keeps the email button disabled.
     */
    private Receipt item;
    private String partnerId;
    private String orderNumber;
    /**
     * Payment method text from the intent, shown in tv_text_11; it defaults to empty when the
     * extra is absent.
     */
    private String mCardName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt);
        ButterKnife.bind(this);
        // partnerId is only checked for presence here; it is not sent with the request.
        partnerId = getIntent().hasExtra("partnerId") ? getIntent().getStringExtra("partnerId") : null;
        orderNumber = getIntent().hasExtra("orderNumber") ? getIntent().getStringExtra("orderNumber") : null;
        mCardName = getIntent().hasExtra("cardName") ? getIntent().getStringExtra("cardName") : "";
        // Without either id no request is made, so the views keep their layout defaults.
        if (partnerId == null) {
            return;
        }
        if (orderNumber == null) {
            return;
        }
        getReceipt(orderNumber);
    }

    @OnClick({R.id.iv_close, R.id.tv_send_email})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_send_email:
                sendMail();
                break;
            default:
                break;
        }
    }

    private void sendMail() {
        // Reads item, which the response handler sets before it enables the email button.
        String subject = "결제 내역 - " + item.getName();
        String text = "";
        // Builds one block per purchased row, each ending with a blank line; for two rows the text
        // holds two name, count and price blocks in list order.
        for (int i = 0; i < list.size(); i++) {
            text += getResources().getString(R.string.s_receipt_label_7) + list.get(i).getName() + "\n" + getResources().getString(R.string.s_receipt_label_8) + list.get(i).getNum() + "매\n" + getResources().getString(R.string.s_receipt_label_9) + CommonUtils.getNumberThreeEachFormat(list.get(i).getPrice()) + "원\n\n";
        }
        // The body copies the already rendered header and payment views, so it matches what is on
        // screen rather than re-reading item.
        String body = getResources().getString(R.string.s_receipt_label_1) + tv_text_1.getText().toString() + "\n"
                + getResources().getString(R.string.s_receipt_label_2) + tv_text_2.getText().toString() + "\n"
                + getResources().getString(R.string.s_receipt_label_3) + tv_text_3.getText().toString() + "\n"
                + getResources().getString(R.string.s_receipt_label_4) + tv_text_4.getText().toString() + "\n"
                + getResources().getString(R.string.s_receipt_label_5) + tv_text_5.getText().toString() + "\n"
                + getResources().getString(R.string.s_receipt_label_6) + tv_text_6.getText().toString() + "\n\n"
                + text
                + getResources().getString(R.string.s_receipt_label_10) + tv_text_10.getText().toString() + "\n"
                + getResources().getString(R.string.s_receipt_label_11) + tv_text_11.getText().toString() + "\n"
                + getResources().getString(R.string.s_receipt_label_12) + tv_text_12.getText().toString() + "\n"
                + getResources().getString(R.string.s_receipt_label_13) + tv_text_13.getText().toString() + "\n"
                + getResources().getString(R.string.s_receipt_label_14) + tv_text_14.getText().toString() + "\n";
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, item.getEmail());
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        // ACTION_SEND with text/plain lets the system offer any app that accepts shared text, such
        // as a mail client.
        intent.setType("text/plain");
        startActivity(intent);
    }

    /**
     * Posts the order number to the receipt endpoint; results arrive asynchronously in the handler
     * below, which writes the item and list fields and then updates the views.
     */
    private void getReceipt(String orderNum) {
        RequestParams params = new RequestParams();
        params.put("orderNumber", orderNum);
        APIManager.getInstance().callAPI(this, this, APIUrl.STORE_WEBDISCOUNT_TICKET_RECEIPT_SELECT,
                params, new RequestHandler(this, uuid) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        try {
                            // Any code other than 0 skips parsing, so item is left as it was; on
                            // the first load that means null, and the finally block disables the
                            // email button.
                            if (response.getInt("code") == 0) {
                                JSONObject jsonObject = response.getJSONObject("receiptInfo");
                                if (jsonObject != null) {
                                    item = new Receipt();
                                    item.setName(jsonObject.optString("name"));
                                    item.setOwnerName(jsonObject.optString("ownerName"));
                                    item.setCompanyNumber(jsonObject.optString("companyNumber"));
                                    item.setTel(jsonObject.optString("tel"));
                                    item.setOrderNumber(jsonObject.optString("orderNumber"));
                                    item.setPaymentDate(jsonObject.optLong("paymentDate"));
                                    item.setPrice(jsonObject.optString("price"));
                                    // The literal text "null" is turned into an empty string for
                                    // these four fields so that it is never displayed.
                                    item.setCardName(jsonObject.optString("cardName").equals("null") ? "" : jsonObject.optString("cardName"));
                                    item.setApprovalNo(jsonObject.optString("approvalNo").equals("null") ? "" : jsonObject.optString("approvalNo"));
                                    item.setIssuer(jsonObject.optString("issuer").equals("null") ? "" : jsonObject.optString("issuer"));
                                    // An empty approvedPrice makes the renderer show nothing for
                                    // the approved amount.
                                    item.setApprovedPrice(jsonObject.optString("approvedPrice").equals("null") ? "" : jsonObject.optString("approvedPrice"));
                                }
                                JSONArray listArr = response.getJSONArray("list");
                                for (int j = 0; j < listArr.length(); j++) {
                                    JSONObject jsonObject1 = listArr.getJSONObject(j);
                                    // This local item shadows the field, so the header parsed
                                    // above is not overwritten by row data.
                                    Receipt item = new Receipt();
                                    item.setName(jsonObject1.optString("name"));
                                    item.setNum(jsonObject1.optInt("num"));
                                    item.setPrice(jsonObject1.optString("price"));
                                    list.add(item);
                                }
                            }
                        } catch (JSONException e) {
                            // whatever was parsed so far is still shown below
                        } finally {
                            // Rendering sits in finally, so it happens on every exit from the try,
                            // including a response whose code is not 0.
                            if (item != null) {
                                tv_text_1.setText(item.getName());
                                tv_text_2.setText(item.getOwnerName());
                                tv_text_3.setText(item.getCompanyNumber());
                                tv_text_4.setText(item.getTel());
                                tv_text_5.setText(item.getOrderNumber());
                                tv_text_6.setText(item.getPaymentDate() != null ? CommonUtils.ConvertDateFull(item.getPaymentDate()) : "");
                                // Clearing first drops rows from any earlier render; each row then
                                // inflates receipt_item and fills its three text views.
                                ll_items.removeAllViews();
                                for (int j = 0; j < list.size(); j++) {
                                    View view = getLayoutInflater().inflate(R.layout.receipt_item, null);
                                    TextView tv_text_7 = view.findViewById(R.id.tv_text_7);
                                    TextView tv_text_8 = view.findViewById(R.id.tv_text_8);
                                    TextView tv_text_9 = view.findViewById(R.id.tv_text_9);
                                    tv_text_7.setText(list.get(j).getName());
                                    // The count is suffixed with 매 and the price with 원, the same
                                    // units sendMail writes.
                                    tv_text_8.setText(list.get(j).getNum() + "매");
                                    tv_text_9.setText(CommonUtils.getNumberThreeEachFormat(list.get(j).getPrice()) + "원");
                                    ll_items.addView(view);
                                }
                                // An empty total price shows as blank instead of a formatted
                                // amount.
                                tv_text_10.setText(!CommonUtils.isEmpty(item.getPrice()) ? CommonUtils.getNumberThreeEachFormat(item.getPrice()) + "원" : "");
                                // The payment method comes from the intent, while tv_text_13 shows
                                // the card name from the response.
                                tv_text_11.setText(mCardName);
                                tv_text_12.setText(item.getApprovalNo());
                                tv_text_13.setText(item.getCardName());
                                tv_text_14.setText(!item.getApprovedPrice().equals("") ? CommonUtils.getNumberThreeEachFormat(item.getApprovedPrice()) + "원" : "");
                                // Enabled only once a header exists, since sendMail reads item's
                                // name and email.
                                tv_send_email.setEnabled(true);
                            } else {
                                tv_send_email.setEnabled(false);
                            }
                        }
                    }
                });
    }
}
