/*
 * Screen that collects a monthly-ticket registration (group, period, name, phone, car number,
 * price, and cash or card payment) and posts it to the server. Each input sets one of six boolean
 * flags. infoCheck combines them into total_check, which restyles the add button and gates the
 * submit branch of onClick. The group list is fetched each time the group row is tapped and kept
 * as two parallel lists: names for the picker, and ids for the request, indexed by the position
 * the picker returns. Dates come from a CalendarPopup and are sent with their dots removed. A
 * successful add opens RegularCarManageListActivity and closes this screen.
 */
package kr.co.solrolor.partner.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.popup.CalendarPopup;
import kr.co.solrolor.partner.popup.SelectCarNumberPopup;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;
import mobi.syviro.util.Preference;

import org.json.JSONArray;
import org.json.JSONObject;

public class RegularCarAddActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.rl_select_group)
    RelativeLayout rl_select_group;
    @BindView(R.id.rl_select_start_date)
    RelativeLayout rl_select_start_date;
    @BindView(R.id.rl_select_end_date)
    RelativeLayout rl_select_end_date;
    @BindView(R.id.rl_regular_car_add)
    RelativeLayout rl_regular_car_add;
    @BindView(R.id.iv_regular_car_add)
    ImageView iv_regular_car_add;
    @BindView(R.id.tv_start_date)
    TextView tv_start_date;
    @BindView(R.id.tv_end_date)
    TextView tv_end_date;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_car_number)
    EditText et_car_number;
    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.ll_cash)
    LinearLayout ll_cash;
    @BindView(R.id.ll_card)
    LinearLayout ll_card;
    @BindView(R.id.iv_cash)
    ImageView iv_cash;
    @BindView(R.id.iv_card)
    ImageView iv_card;
    @BindView(R.id.tv_group_name)
    TextView tv_group_name;
    @BindView(R.id.tv_park_name)
    TextView tv_park_name;

    /**
     * True means cash and false means card. setType turns this flag into paymentMethod and the
     * icon selection. It starts true, so cash is the default.
     */
    private boolean pay_type_check = true;
    /**
     * Each of these six flags tracks one input. infoCheck ANDs them into total_check, so all six
     * must be true before submit does anything.
     */
    private boolean group_check = false;
    private boolean name_check = false;
    private boolean phone_check = false;
    private boolean car_check = false;
    private boolean date_check = false;
    private boolean price_check = false;
    private boolean total_check = false;
    /**
     * group_names and group_ids are filled together in response order, so index i of one always
     * matches index i of the other.
     */
    private ArrayList<String> group_names;
    private ArrayList<String> group_ids;
    /**
     * Position chosen in the group popup, used as the index into group_ids.
     */
    private int tag;
    private String selected_group_id;
    /**
     * Sent to the server as is; setType keeps it in step with pay_type_check.
     */
    private String paymentMethod = "cash";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regular_car_add);
        ButterKnife.bind(this);

        group_names = new ArrayList<>();
        group_ids = new ArrayList<>();
        tv_park_name.setText(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_NAME));
        // Applies the default cash selection to the two payment icons so they match paymentMethod
        // from the start.
        setType();
    }

    @OnClick({R.id.rl_back, R.id.rl_select_group, R.id.rl_select_start_date, R.id.rl_select_end_date, R.id.ll_cash, R.id.ll_card, R.id.rl_regular_car_add})
    public void onClick(View view) {
        // A fresh popup with empty initial values is built on every click, but only the two date
        // cases use it.
        final CalendarPopup calendarPopup = new CalendarPopup(this, "", "");
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_select_group:
                // The result arrives asynchronously; the group popup is opened from the response
                // handler, not here.
                regularGroupListAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID));
                break;
            case R.id.rl_select_start_date:
                // Only an "ok" result applies. Any other dismissal leaves the date texts and
                // date_check unchanged. The popup returns both ends of the range, so this row sets
                // both texts.
                calendarPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (calendarPopup.getBtn_result().equals("ok")) {
                            tv_start_date.setText(calendarPopup.getStartDate());
                            tv_end_date.setText(calendarPopup.getEndDate());
                            tv_start_date.setTextColor(ContextCompat.getColor(RegularCarAddActivity.this, R.color.c_000000));
                            tv_end_date.setTextColor(ContextCompat.getColor(RegularCarAddActivity.this, R.color.c_000000));
                            date_check = true;
                            infoCheck();
                        }
                    }
                });
                calendarPopup.show();
                break;
            // Same handling as the start-date row; either row picks the whole period with one
            // popup.
            case R.id.rl_select_end_date:
                calendarPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (calendarPopup.getBtn_result().equals("ok")) {
                            tv_start_date.setText(calendarPopup.getStartDate());
                            tv_end_date.setText(calendarPopup.getEndDate());
                            tv_start_date.setTextColor(ContextCompat.getColor(RegularCarAddActivity.this, R.color.c_000000));
                            tv_end_date.setTextColor(ContextCompat.getColor(RegularCarAddActivity.this, R.color.c_000000));
                            date_check = true;
                            infoCheck();
                        }
                    }
                });
                calendarPopup.show();
                break;
            case R.id.ll_cash:
                pay_type_check = true;
                setType();
                break;
            case R.id.ll_card:
                pay_type_check = false;
                setType();
                break;
            case R.id.rl_regular_car_add:
                // Without every flag set, a tap here does nothing and shows no message.
                if (total_check) {
                    String groupId = selected_group_id;
                    // Each date is split on dots and its first three parts are concatenated, so
                    // text of the form x.y.z is sent as xyz. Text with fewer than three parts
                    // would throw ArrayIndexOutOfBoundsException, and parts after the third are
                    // dropped.
                    String[] tempStart = tv_start_date.getText().toString().split("\\.");
                    String[] tempEnd = tv_end_date.getText().toString().split("\\.");
                    String name = et_name.getText().toString();
                    String tel = et_phone.getText().toString();
                    String carNo = et_car_number.getText().toString();
                    String price = et_price.getText().toString();
                    regularAddCarAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID), groupId, carNo, tempStart[0] + tempStart[1] + tempStart[2], tempEnd[0] + tempEnd[1] + tempEnd[2], paymentMethod, price, name, tel);
                }
                break;
        }
    }

    /**
     * Runs for edits in any of the four fields. It ignores s and recomputes every flag from the
     * current text of all four, so the result does not depend on which field changed.
     */
    @OnTextChanged({R.id.et_name, R.id.et_phone, R.id.et_car_number, R.id.et_price})
    public void onTextChanged(Editable s){
        if(et_name.getText().length() > 0){
            name_check = true;
            infoCheck();
        }else{
            name_check = false;
            infoCheck();
        }
        if(et_phone.getText().length() > 0){
            phone_check = true;
            infoCheck();
        }else{
            phone_check = false;
            infoCheck();
        }
        if(et_car_number.getText().length() > 0){
            car_check = true;
            infoCheck();
        }else{
            car_check = false;
            infoCheck();
        }
        // A price is only accepted once a period has been chosen.
        if(et_price.getText().length() > 0){
            // The date views are compared with two fixed label texts. If either view still shows
            // its label, the entered price is rejected.
            if(!tv_start_date.getText().equals("시작일") && !tv_end_date.getText().equals("종료일")){
                price_check = true;
                infoCheck();
                // A filled price is right-aligned; an empty one is left-aligned below.
                et_price.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            }else{
                // a price can only be entered once a period has been chosen
                et_price.setText("");
                // The setText("") above re-enters this method through the text watcher, where the
                // empty branch resets price_check and left-aligns the field. The dialog then
                // explains the rule, and its button only closes it.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(getResources().getString(R.string.s_regular_add_car_message))
                        .setCancelable(false)
                        .setPositiveButton(getResources().getString(R.string.s_okok), new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {

                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        }else{
            price_check = false;
            infoCheck();
            et_price.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        }
    }

    /**
     * Keeps paymentMethod and the selected state of both icons consistent with pay_type_check;
     * called at startup and on each payment tap.
     */
    private void setType() {
        if (pay_type_check) {
            paymentMethod = "cash";
            iv_cash.setSelected(true);
            iv_card.setSelected(false);
        } else {
            paymentMethod = "card";
            iv_cash.setSelected(false);
            iv_card.setSelected(true);
        }
    }

    /**
     * Recomputes total_check from the six flags and swaps the add button's background between
     * active and inactive, so the button look and the submit gate always agree.
     */
    private void infoCheck() {
        if (name_check && phone_check && car_check && price_check && group_check && date_check) {
            total_check = true;
            iv_regular_car_add.setBackgroundResource(R.drawable.selector_btn_shadow);
        } else {
            total_check = false;
            iv_regular_car_add.setBackgroundResource(R.drawable.btn_round_inactive);
        }
    }

    /**
     * Requests the lot's groups and, on success, shows either a "nothing to select" message or a
     * picker built from the names.
     */
    private void regularGroupListAPI(final String parkingLotId) {
        RequestParams params = new RequestParams();
        params.put("parkingLotId", parkingLotId);
        APIManager.getInstance().callAPI(this, RegularCarAddActivity.this, APIUrl.REGULAR_GROUP_LIST_Y, params, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // Code 0 means success; a null response or any other code ends here without
                // changing the lists.
                if(response == null || response.optInt("code") != 0)
                    return;

                try{
                    final JSONArray jsonArray = response.optJSONArray("monthlyTicketGroupList");
                    // Clearing first makes a repeated tap replace the lists rather than append
                    // duplicates that would break the index match.
                    group_names.clear();
                    group_ids.clear();
                    for(int i = 0; i < jsonArray.length(); i++){
                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                        group_names.add(jsonObject.optString("name"));
                        group_ids.add(jsonObject.optString("monthlyTicketGroupId"));
                    }
                    // An empty group list shows a message instead of an empty picker, so
                    // group_check stays false.
                    if (jsonArray.length() == 0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(RegularCarAddActivity.this);
                        builder.setMessage(getResources().getString(R.string.s_no_select_list))
                                .setCancelable(false)
                                .setPositiveButton(getResources().getString(R.string.s_okok), new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, final int id) {

                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();
                    } else {
                        final String title = getResources().getString(R.string.s_select_popup_title_1);
                        final SelectCarNumberPopup popup = new SelectCarNumberPopup(RegularCarAddActivity.this
                                , title, group_names);
                        popup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // Only a confirmed choice updates the label, the flag and
                                // selected_group_id.
                                if (popup.isOk()) {
                                    tv_group_name.setTextColor(getResources().getColor(R.color.c_000000));
                                    tv_group_name.setText(popup.getResult());
                                    group_check = true;
                                    tag = popup.getGroup_tag();
                                    // The picker was built from group_names, so its position
                                    // selects the matching id.
                                    selected_group_id = group_ids.get(tag);
                                    infoCheck();
                                }
                            }
                        });
                        popup.show();
                    }
                }catch(Exception e){

                }
            }
        });
    }

    /**
     * Sends one add request, with each argument as one form parameter; the dates are expected
     * already joined without dots.
     */
    private void regularAddCarAPI(final String parkingLotId, final String groupId, final String carNo, final String startDate, final String endDate, final String paymentMethod, final String price, final String name, final String tel){
        RequestParams params = new RequestParams();
        params.put("parkingLotId", parkingLotId);
        params.put("monthlyTicketGroupId", groupId);
        params.put("carNo", carNo);
        params.put("fromDate", startDate);
        params.put("toDate", endDate);
        params.put("paymentMethod", paymentMethod);
        params.put("price", price);
        params.put("name", name);
        params.put("tel", tel);

        APIManager.getInstance().callAPI(this, RegularCarAddActivity.this, APIUrl.REGULAR_ADD_CAR, params, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // On a null response or non-zero code, the screen stays open with its input
                // intact.
                if(response == null || response.optInt("code") != 0)
                    return;
                // On success, opens the list screen and finishes this one, so Back does not return
                // to the filled form.
                Intent intent = new Intent(RegularCarAddActivity.this, RegularCarManageListActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }


}
