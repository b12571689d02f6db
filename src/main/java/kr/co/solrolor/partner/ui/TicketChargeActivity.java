/*
 * Lets a partner charge discount tickets for the parking lot stored in preferences. onCreate wires
 * the payment and reason selectors and calls partnerTicketListAPI. On success that call fills
 * ticketListInfos, sizes chargeMenus and calls setDiscountView, which inflates one input row per
 * menu and then one OK row. Each row's text watchers keep chargeMenus[index] as
 * "menuId,count,total" and recompute resultPrice. items records which rows have a count. goPay
 * validates the input, setMenus joins the slots and partnerTicketBuyAPI posts them. Dismissing the
 * success popup returns to ShopDetailActivity.
 */
package kr.co.solrolor.partner.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.model.TicketListInfo;
import kr.co.solrolor.partner.popup.DefaultPopup;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;
import mobi.syviro.util.Preference;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * uuid is not declared here and comes from BaseActivity; every RequestHandler below is built with
 * it.
 */
public class TicketChargeActivity extends BaseActivity {

    /**
     * Read from the launching intent and passed back to ShopDetailActivity on every exit path, so
     * that screen can reload the same partner.
     */
    private String partnerId = "";
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;

    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.ll_discount_list)
    LinearLayout ll_discount_list;

    @BindView(R.id.tv_charge_reason)
    TextView tv_charge_reason;
    @BindView(R.id.ll_wrapper_reason)
    LinearLayout ll_wrapper_reason;
    @BindView(R.id.et_reason)
    EditText et_reason;

    /**
     * One entry per menu from the list API, in response order; row index i in ll_discount_list and
     * slot i in chargeMenus refer to entry i.
     */
    private ArrayList<TicketListInfo> ticketListInfos;
    /**
     * Sized in the list API success handler; slot i holds "menuId,count,total" for row i. For
     * example, 3 tickets at "1,500" give "id,3,4500", or "id,3,0" under freeCharge.
     */
    private String[] chargeMenus;
    /**
     * Rebuilt by setMenus as the chargeMenus slots joined with "|", then sent as the chargeMenus
     * parameter.
     */
    private String totalMenus = "";
    /**
     * Sum of the per-row totals shown in tv_total_price. The watchers recompute it and
     * setPayType(FREE) zeroes it; sent as totalPrice.
     */
    private int resultPrice = 0;
    /**
     * One of "cash", "card" or "freeCharge". The watchers compare against "freeCharge" to force
     * totals to zero.
     */
    private String paymentType = "cash";
    /**
     * "test", "systemError" or "typing" while a free-charge reason is chosen, and null after
     * switching to cash or card. goPay rejects freeCharge while this is empty.
     */
    private String freeTypeData = "";
    /**
     * Mirrors et_reason's text. It is checked only when freeTypeData is "typing", and cleared on
     * cash or card.
     */
    private String typingIssue = "";
    private ArrayList<String> prices;
    /**
     * Row indices, as strings, of rows whose count field is non-empty; each index is added at most
     * once. goPay compares its size with the menu count.
     */
    private ArrayList<String> items;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_charge);
        ButterKnife.bind(this);

        partnerId = getIntent().getStringExtra("partnerId");
        ticketListInfos = new ArrayList<>();
        prices = new ArrayList<>();
        items = new ArrayList<>();

        LinearLayout ll_cash = findViewById(R.id.ll_cash);
        ImageView iv_cash = findViewById(R.id.iv_cash);
        LinearLayout ll_card = findViewById(R.id.ll_card);
        ImageView iv_card = findViewById(R.id.iv_card);
        LinearLayout ll_free = findViewById(R.id.ll_free);
        ImageView iv_free = findViewById(R.id.iv_free);

        LinearLayout ll_reason_test = findViewById(R.id.ll_reason_test);
        ImageView iv_reason_test = findViewById(R.id.iv_reason_test);
        LinearLayout ll_reason_systemError = findViewById(R.id.ll_reason_systemError);
        ImageView iv_reason_systemError = findViewById(R.id.iv_reason_systemError);
        ImageView iv_reason_typing = findViewById(R.id.iv_reason_typing);

        // Cash is the starting payment type, so the reason section stays hidden until FREE is
        // chosen.
        iv_cash.setSelected(true);
        iv_card.setSelected(false);
        iv_free.setSelected(false);
        paymentType = "cash";

        tv_charge_reason.setVisibility(View.GONE);
        ll_wrapper_reason.setVisibility(View.GONE);

        ll_cash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPayType(Type.CASH, iv_cash, iv_card, iv_free);
            }
        });

        ll_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPayType(Type.CARD, iv_cash, iv_card, iv_free);
            }
        });

        ll_free.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPayType(Type.FREE, iv_cash, iv_card, iv_free);
            }
        });

        et_reason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Captured on every change, so typingIssue matches the field without reading it at
                // submit time.
                typingIssue = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        et_reason.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Touching the reason field selects the typing reason. Returning false lets the
                // EditText still take focus and place the cursor.
                setFreeChangeReason(Type.REASON_ETC, iv_reason_test, iv_reason_systemError, iv_reason_typing);
                return false;
            }
        });

        ll_reason_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setFreeChangeReason(Type.REASON_TEST, iv_reason_test, iv_reason_systemError, iv_reason_typing);
            }
        });

        ll_reason_systemError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setFreeChangeReason(Type.REASON_SYSTEM_ERROR, iv_reason_test, iv_reason_systemError, iv_reason_typing);
            }
        });

        // Rows exist only after this asynchronous call succeeds, so setPayType's loops do nothing
        // before then.
        partnerTicketListAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID), partnerId);
    }

    @OnClick({R.id.rl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                // Same navigation as onBackPressed: reopen ShopDetailActivity with partnerId and
                // finish this screen.
                Intent backIntent = new Intent(TicketChargeActivity.this, ShopDetailActivity.class);
                backIntent.putExtra("partnerId", partnerId);
                startActivity(backIntent);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity; ShopDetailActivity is still started with
        // partnerId, so the previous screen is rebuilt rather than simply resumed.
        super.onBackPressed();
        Intent intent = new Intent(TicketChargeActivity.this, ShopDetailActivity.class);
        intent.putExtra("partnerId", partnerId);
        startActivity(intent);
        finish();
    }

    /**
     * Builds rows in ticketListInfos order, so child i of ll_discount_list matches menu i. The OK
     * row is appended last, which is why later loops stop at getChildCount() - 1. With an empty
     * list no rows are added, not even the OK row.
     */
    private void setDiscountView() {
        for (int i = 0; i < ticketListInfos.size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.web_discount_list_item, null);
            LinearLayout ll_ticket = view.findViewById(R.id.ll_ticket);
            EditText et_charge_cnt = view.findViewById(R.id.et_charge_cnt);

            LinearLayout one_price_layout = view.findViewById(R.id.one_price_layout);
            EditText et_one_price = view.findViewById(R.id.et_one_price);
            TextView tv_one_price_cnt = view.findViewById(R.id.tv_one_price_cnt);
            TextView tv_one_price = view.findViewById(R.id.tv_one_price);

            LinearLayout total_price_layout = view.findViewById(R.id.total_price_layout);
            TextView tv_total_price = view.findViewById(R.id.tv_total_price);
            TextView tv_remain_ticket = view.findViewById(R.id.tv_remain_ticket);
            TextView tv_ticket_name = view.findViewById(R.id.tv_ticket_name);
            TextView tv_charge_cnt = view.findViewById(R.id.tv_charge_cnt);
            TextView tv_measure = view.findViewById(R.id.tv_measure);
            TextView tv_accept_cnt = view.findViewById(R.id.tv_accept_cnt);

            // Each view is tagged with its row index so the watchers can find their chargeMenus
            // slot and add it to items.
            ll_ticket.setTag(i);
            et_charge_cnt.setTag(i);
            et_one_price.setTag(i);
            tv_one_price.setTag(i);
            tv_total_price.setTag(i);
            tv_remain_ticket.setTag(i);
            tv_ticket_name.setTag(i);

            // "pricediscount" rows take an amount instead of a count and hide both price layouts.
            // "rent" rows use rental labels, and every other type uses ticket labels.
            if (ticketListInfos.get(i).getType().equals("pricediscount")) {
                tv_charge_cnt.setText(getResources().getString(R.string.s_shop_charge_price));
                tv_measure.setText(getResources().getString(R.string.s_shop_charge_measure2));
                tv_accept_cnt.setText(getResources().getString(R.string.s_shop_charge_remain_price));

                one_price_layout.setVisibility(View.GONE);
                total_price_layout.setVisibility(View.GONE);
            } else if (ticketListInfos.get(i).getType().equals("rent")) {
                tv_charge_cnt.setText(getResources().getString(R.string.s_shop_charge_rentcar_accept_cnt));
                tv_measure.setText(getResources().getString(R.string.s_number));
                tv_one_price_cnt.setText(getResources().getString(R.string.s_shop_charge_rentcar_one_price));
                tv_accept_cnt.setText(getResources().getString(R.string.s_shop_charge_rentcar_total_cnt));
            } else {
                tv_charge_cnt.setText(getResources().getString(R.string.s_shop_charge_cnt));
                tv_measure.setText(getResources().getString(R.string.s_shop_charge_measure));
                tv_one_price_cnt.setText(getResources().getString(R.string.s_shop_charge_ticket_price));
                tv_accept_cnt.setText(getResources().getString(R.string.s_shop_charge_remain_cnt));
            }

            et_one_price.addTextChangedListener(new TextWatcher() {
                // Per-row state shared between this watcher's callbacks; tag starts at 0 until it
                // is read from the view's tag.
                int total_price = 0;
                int tag = 0;
                int cnt = 0;

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Detached before setText below so the reformatting does not re-enter this
                    // watcher, then reattached at the end.
                    et_one_price.removeTextChangedListener(this);
                    try {
                        String userInput = editable.toString();
                        // 문자열에 콤마(,)가 포함되어 있을경우 제거
                        if (userInput.contains(",")) {
                            userInput = userInput.replaceAll(",", "");
                        }

                        // 문자열을 숫자로 변환
                        Long input = Long.parseLong(userInput);

                        // 천單위 마다 콤마가 포함된 문자열로 변환
                        DecimalFormat format = (DecimalFormat) NumberFormat.getInstance(Locale.US);
                        // Formats with US grouping, so "1500" is shown as "1,500"; parseLong on an
                        // empty or non-numeric entry throws and skips to the catch.
                        format.applyPattern("#,###,###,###");
                        String inputFormat = format.format(input);

                        // 완성된 문자열을 에디트 텍스트에 반영
                        et_one_price.setText(inputFormat);

                        // Moves the cursor to the end, because setText would otherwise leave it at
                        // the start.
                        et_one_price.setSelection(et_one_price.getText().length());

                        // The total is computed only once the count field has text; until then cnt
                        // and total_price keep their earlier values.
                        if (editable.length() > 0) {
                            tag = Integer.parseInt(et_one_price.getTag().toString());
                            String countStr = et_charge_cnt.getText().toString();
                            if (!StringUtils.isEmpty(countStr)) {
                                cnt = Integer.valueOf(countStr);
                                // Commas are stripped again because the field now holds the
                                // formatted text. A product past the int range wraps, and a price
                                // past int fails to parse and becomes 0.
                                String priceStr = et_one_price.getText().toString().replace(",", "");
                                try {
                                    total_price = cnt * Integer.parseInt(priceStr);
                                } catch (Exception e2) {
                                    total_price = 0;
                                }
                                // Under freeCharge the row shows 0 while total_price still holds
                                // the computed value; the zero is applied to chargeMenus just
                                // below.
                                if (!StringUtils.isEmpty(paymentType)) {
                                    if (paymentType.equals("freeCharge")) {
                                        tv_total_price.setText("0" + getResources().getString(R.string.s_won));
                                    } else {
                                        tv_total_price.setText(total_price + getResources().getString(R.string.s_won));
                                    }
                                }
                            }
                        } else {
                            tv_total_price.setText("0" + getResources().getString(R.string.s_won));
                        }

                        // tag is the last index read from the view's tag, 0 before any read, so
                        // this writes the slot for that row.
                        if (paymentType.equals("freeCharge")) {
                            chargeMenus[tag] = ticketListInfos.get(tag).getPartnerWebDiscountMenuId() + "," + cnt + "," + "0";
                        } else {
                            chargeMenus[tag] = ticketListInfos.get(tag).getPartnerWebDiscountMenuId() + "," + cnt + "," + total_price;
                        }

                        // Recomputed from the displayed totals of all input rows, skipping the
                        // trailing OK row. The currency suffix 원 is stripped and text that does
                        // not parse is left out of the sum.
                        resultPrice = 0;
                        for (int i = 0; i < ll_discount_list.getChildCount() - 1; i++) {
                            View child = ll_discount_list.getChildAt(i);
                            TextView price = child.findViewById(R.id.tv_total_price);
                            String priceStr = price.getText().toString().replace("원", "");
                            if (!StringUtils.isEmpty(priceStr)) {
                                try {
                                    int priceInt = Integer.parseInt(priceStr);
                                    resultPrice += priceInt;
                                } catch (Exception e) {

                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Resets tag from the count field's tag, which holds the same row index as
                    // this field.
                    tag = Integer.parseInt(et_charge_cnt.getTag().toString());
                    et_one_price.addTextChangedListener(this);
                }
            });

            // Runs the price watcher above with the menu's default one price, while the count
            // watcher is not yet attached.
            et_one_price.setText(ticketListInfos.get(i).getOnePrice());

            // Remaining stock is shown with the s_buying unit, or with the won unit for
            // amount-based pricediscount rows.
            String unit = getResources().getString(R.string.s_buying);
            if (ticketListInfos.get(i).getType().equals("pricediscount"))
                unit = getResources().getString(R.string.s_won);

            tv_remain_ticket.setText(ticketListInfos.get(i).getRemainNum() + unit);
            tv_ticket_name.setText(ticketListInfos.get(i).getName());

            // Count changes run the same total computation as price changes, and also add the row
            // to items or remove it.
            et_charge_cnt.addTextChangedListener(new TextWatcher() {
                int total_price = 0;
                int tag = 0;
                int cnt = 0;

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (charSequence.length() > 0) {
                        // tag and cnt keep their last values for afterTextChanged below. A count
                        // too large for an int counts as 0.
                        tag = Integer.parseInt(et_charge_cnt.getTag().toString());
                        try {
                            cnt = Integer.parseInt(et_charge_cnt.getText().toString());
                        } catch (NumberFormatException e) {
                            cnt = 0;
                        }
                        // Uses the price field's current text with commas stripped; an empty price
                        // from FREE mode fails to parse and gives a total of 0.
                        String priceStr = et_one_price.getText().toString().replace(",", "");
                        try {
                            total_price = cnt * Integer.parseInt(priceStr);
                        } catch (Exception e) {
                            total_price = 0;
                        }
                        if (!StringUtils.isEmpty(paymentType)) {
                            if (paymentType.equals("freeCharge")) {
                                tv_total_price.setText("0" + getResources().getString(R.string.s_won));
                            } else {
                                tv_total_price.setText(total_price + getResources().getString(R.string.s_won));
                            }
                        }

                        // Marks this row as filled so goPay can require a count on every row.
                        if (!items.contains(String.valueOf(tag))) {
                            items.add(String.valueOf(tag));
                        }

                    } else {
                        // An emptied count clears the row total and drops the row from items. cnt
                        // and total_price keep their last values, and afterTextChanged then writes
                        // them into the slot.
                        tv_total_price.setText("0" + getResources().getString(R.string.s_won));
                        inputCheck(String.valueOf(tag));
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Runs after every edit, including clearing, so the slot always reflects cnt
                    // and total_price as they now stand.
                    if (paymentType.equals("freeCharge")) {
                        chargeMenus[tag] = ticketListInfos.get(tag).getPartnerWebDiscountMenuId() + "," + cnt + "," + "0";
                    } else {
                        chargeMenus[tag] = ticketListInfos.get(tag).getPartnerWebDiscountMenuId() + "," + cnt + "," + total_price;
                    }

                    resultPrice = 0;
                    // The same summation as in the price watcher; the OK row is skipped because it
                    // is last.
                    for (int i = 0; i < ll_discount_list.getChildCount() - 1; i++) {
                        View child = ll_discount_list.getChildAt(i);
                        TextView price = child.findViewById(R.id.tv_total_price);
                        String priceStr = price.getText().toString().replace("원", "");
                        if (!StringUtils.isEmpty(priceStr)) {
                            try {
                                int priceInt = Integer.parseInt(priceStr);
                                resultPrice += priceInt;
                            } catch (Exception e) {

                            }
                        }
                    }
                }
            });

            // Only menus whose isUse is "y" show their ticket layout; hidden rows still sit in the
            // list and keep their slot.
            if (ticketListInfos.get(i).getIsUse().equals("y")) {
                ll_ticket.setVisibility(View.VISIBLE);
            } else {
                ll_ticket.setVisibility(View.GONE);
            }

            ll_discount_list.addView(view);

            // After the last menu row, the OK row is appended; its button is the only path to
            // goPay.
            if (i == ticketListInfos.size() - 1) {
                View viewOk = getLayoutInflater().inflate(R.layout.web_discount_ok, null);
                TextView tv_charge_ok = viewOk.findViewById(R.id.tv_charge_ok);
                tv_charge_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        goPay();
                    }
                });
                ll_discount_list.addView(viewOk);
            }

        }
    }

    /**
     * Removes every entry equal to tagUnique. Because onTextChanged adds each tag at most once,
     * this removes at most one.
     */
    private void inputCheck(String tagUnique) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).equals(tagUnique)) {
                items.remove(i);
            }
        }
    }

    /**
     * Payment choices and free-charge reasons share one enum; setPayType and setFreeChangeReason
     * each handle their own subset.
     */
    enum Type {
        CASH, CARD, FREE, REASON_TEST, REASON_SYSTEM_ERROR, REASON_ETC
    }

    /**
     * Updates the three selection icons and paymentType. It also syncs each input row's price
     * field, which fires that row's watchers and so refreshes totals and chargeMenus.
     */
    private void setPayType(Type type, ImageView iv_cash, ImageView iv_card, ImageView iv_free) {
        switch (type) {
            case CASH:
                iv_cash.setSelected(true);
                iv_card.setSelected(false);
                iv_free.setSelected(false);
                paymentType = "cash";

                // Leaving free mode drops the reason and hides the reason section.
                freeTypeData = null;
                typingIssue = "";
                tv_charge_reason.setVisibility(View.GONE);
                ll_wrapper_reason.setVisibility(View.GONE);

                // Restores each row's default one price and re-enables the field; the watchers
                // then recompute totals from the current counts.
                for (int i = 0; i < ll_discount_list.getChildCount() - 1; i++) {
                    View child = ll_discount_list.getChildAt(i);
                    EditText priceCnt = child.findViewById(R.id.et_one_price);
                    priceCnt.setText(ticketListInfos.get(i).getOnePrice());
                    priceCnt.setEnabled(true);
                }
                break;
            case CARD:
                iv_cash.setSelected(false);
                iv_card.setSelected(true);
                iv_free.setSelected(false);
                paymentType = "card";

                freeTypeData = null;
                typingIssue = "";
                tv_charge_reason.setVisibility(View.GONE);
                ll_wrapper_reason.setVisibility(View.GONE);

                for (int i = 0; i < ll_discount_list.getChildCount() - 1; i++) {
                    View child = ll_discount_list.getChildAt(i);
                    EditText priceCnt = child.findViewById(R.id.et_one_price);
                    priceCnt.setText(ticketListInfos.get(i).getOnePrice());
                    priceCnt.setEnabled(true);
                }
                break;
            case FREE:
                iv_cash.setSelected(false);
                iv_card.setSelected(false);
                iv_free.setSelected(true);
                // In free mode every price is cleared and locked, and all totals become 0.
                paymentType = "freeCharge";

                tv_charge_reason.setVisibility(View.VISIBLE);
                ll_wrapper_reason.setVisibility(View.VISIBLE);
                // Zeroed directly, because the loop below sets each row total to "0원" and blanks
                // the price.
                resultPrice = 0;

                for (int i = 0; i < ll_discount_list.getChildCount() - 1; i++) {
                    View child = ll_discount_list.getChildAt(i);
                    EditText priceCnt = child.findViewById(R.id.et_one_price);
                    priceCnt.setText("");
                    TextView price = child.findViewById(R.id.tv_total_price);
                    price.setText("0원");
                    // Keeps the menu id and count and replaces the total with 0: "12,3,4500"
                    // becomes "12,3," plus "0", giving "12,3,0". Slots not yet written are
                    // skipped.
                    if (chargeMenus[i] != null) {
                        chargeMenus[i] = chargeMenus[i].substring(0, chargeMenus[i].lastIndexOf(",") + 1) + "0";
                    }
                    // Disabled after the edits above, so the price cannot be typed while free.
                    priceCnt.setEnabled(false);
                }
                break;
        }
    }

    /**
     * Selects one of three reason icons and sets freeTypeData to the matching code sent to the
     * charge API.
     */
    private void setFreeChangeReason(Type type, ImageView iv_reason_test, ImageView iv_reason_systemError, ImageView iv_reason_typing) {
        switch (type) {
            case REASON_TEST:
                iv_reason_test.setSelected(true);
                iv_reason_systemError.setSelected(false);
                iv_reason_typing.setSelected(false);
                freeTypeData = "test";
                break;
            case REASON_SYSTEM_ERROR:
                iv_reason_test.setSelected(false);
                iv_reason_systemError.setSelected(true);
                iv_reason_typing.setSelected(false);
                freeTypeData = "systemError";
                break;
            case REASON_ETC:
                iv_reason_test.setSelected(false);
                iv_reason_systemError.setSelected(false);
                iv_reason_typing.setSelected(true);
                freeTypeData = "typing";
                break;
        }
    }

    /**
     * Joins every slot in index order with "|", for example "a,1,100" and "b,2,0" give
     * "a,1,100|b,2,0", then posts it with the current payment state.
     */
    private void setMenus() {
        totalMenus = "";
        for (int i = 0; i < chargeMenus.length; i++) {
            if (i == 0) {
                totalMenus += chargeMenus[i];
            } else {
                totalMenus += "|" + chargeMenus[i];
            }
        }
        partnerTicketBuyAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID),
                paymentType, String.valueOf(resultPrice), totalMenus, freeTypeData, typingIssue);
    }

    /**
     * Free charges need a reason first; the typing reason also needs non-empty text. Each failure
     * shows a dialog and stops.
     */
    private void goPay() {
        if (!StringUtils.isEmpty(paymentType)) {
            if (paymentType.equals("freeCharge")) {
                if (StringUtils.isEmpty(freeTypeData)) {
                    showErrorDialog("무료충전 사유를 선택해주세요.");
                    return;
                } else if (!StringUtils.isEmpty(freeTypeData) && freeTypeData.equals("typing")) {
                    if (StringUtils.isEmpty(typingIssue)) {
                        showErrorDialog("무료충전 사유를 입력해주세요.");
                        return;
                    }
                }
            }
        }
        // Proceeds only when items holds as many row indices as there are menus, meaning every row
        // has a non-empty count.
        if (ticketListInfos.size() == items.size()) {
            setMenus();
        } else {
            showErrorDialog("충전매수를 모두 입력해주세요.");
        }
    }

    /**
     * The dialog cannot be cancelled by back or outside touch; the OK button, with an empty
     * handler, closes it.
     */
    private void showErrorDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(TicketChargeActivity.this);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.s_okok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Loads the partner's discount menus for the given lot; only a non-null response with code 0
     * is handled.
     */
    private void partnerTicketListAPI(String parkingLotId, String partnerId) {

        RequestParams params = new RequestParams();
        params.put("parkingLotId", parkingLotId);
        params.put("partnerId", partnerId);

        APIManager.getInstance().callAPI(this, this, APIUrl.PARTNER_TICKET_LIST, params, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (response != null && response.optInt("code") == 0) {
                    try {
                        JSONArray partnerWebDiscountMenu = response.optJSONArray("partnerWebDiscountMenu");
                        // Cleared first so a repeated load does not append to older entries;
                        // optString gives "" for missing keys.
                        ticketListInfos.clear();
                        for (int i = 0; i < partnerWebDiscountMenu.length(); i++) {
                            JSONObject ticketObject = partnerWebDiscountMenu.optJSONObject(i);
                            TicketListInfo info = new TicketListInfo();
                            info.setPartnerWebDiscountMenuId(ticketObject.optString("partnerWebDiscountMenuId"));
                            info.setCount(ticketObject.optString("count"));
                            info.setOnePrice(ticketObject.optString("onePrice"));
                            info.setName(ticketObject.optString("name"));
                            info.setIsUse(ticketObject.optString("isUse"));
                            info.setRemainNum(ticketObject.optString("remainNum"));
                            info.setType(ticketObject.optString("type"));
                            ticketListInfos.add(info);
                        }
                        // chargeMenus gets one null slot per menu; the watchers and
                        // setPayType(FREE) fill them.
                        chargeMenus = new String[ticketListInfos.size()];
                        tv_shop_name.setText(response.optString("storeName"));

                    } catch (Exception e) {

                    } finally {
                        // Runs even if parsing threw part way, building rows from whatever entries
                        // were added.
                        setDiscountView();
                    }
                }
            }
        });
    }

    /**
     * Posts the charge with the joined menu string, total and free-charge reason fields.
     */
    private void partnerTicketBuyAPI(String parkingLotId, String paymentMethod,
                                     String totalPrice, String chargeMenus,
                                     String freeTypeData, String typingIssue) {

        RequestParams params = new RequestParams();
        params.put("parkingLotId", parkingLotId);
        params.put("paymentMethod", paymentMethod);
        params.put("totalPrice", totalPrice);
        params.put("chargeMenus", chargeMenus);
        params.put("freeTypeData", freeTypeData);
        params.put("typingIssue", typingIssue);

        APIManager.getInstance().callAPI(this, this, APIUrl.PARTNER_TICKET_CHARGE, params, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // On code 0 a success popup is shown; its confirm handler is empty and all
                // navigation happens on dismiss.
                if (response != null && response.optInt("code") == 0) {
                    DefaultPopup popup = new DefaultPopup(TicketChargeActivity.this);
                    popup.setTitle(R.string.charge_success);
                    popup.setOnConfirmClickListener(new DefaultPopup.OnConfirmClickListener() {
                        @Override
                        public void onConfirm() {
                        }
                    });
                    // Dismissal returns to ShopDetailActivity with partnerId and finishes this
                    // screen, as the back paths do.
                    popup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            Intent intent = new Intent(TicketChargeActivity.this, ShopDetailActivity.class);
                            intent.putExtra("partnerId", partnerId);
                            startActivity(intent);
                            finish();
                        }
                    });
                    popup.show();
                }
            }
        });
    }

}
