/*
 * Loads one monthly-ticket registration from the server, lets the user edit its name, phone, car
 * number and group, and posts the changes back. onResume requests the detail, but only until it
 * has loaded, and reloads the group list each time. The detail response keeps the server values in
 * tName, tphone, tCarNumber and tGroupName. validation, onBackPressed and the back-arrow click
 * compare the current input with these to decide whether the save button is active and whether
 * leaving should first ask to save. Saving always passes through a confirm dialog before
 * regularCarInfoEditAPI, whose success dialog closes the screen.
 */
package kr.co.solrolor.partner.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.model.GroupInfo;
import kr.co.solrolor.partner.popup.SelectCarNumberPopup;
import kr.co.solrolor.partner.util.BackPressCloseSystem;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;
import mobi.syviro.util.Preference;

import org.json.JSONArray;
import org.json.JSONObject;

public class RegularCarInfoEditActivity extends BaseActivity {
    /**
     * Static, so it is shared by every instance, but each onCreate replaces it before reading the
     * parking lot id and name.
     */
    static private Preference preference;
    private String parkingLotId;
    private String parkingLotName;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_car_number)
    EditText et_car_number;
    @BindView(R.id.rl_group_list)
    RelativeLayout rl_group_list;
    @BindView(R.id.tv_group_name)
    TextView tv_group_name;
    @BindView(R.id.rl_regular_car_add)
    RelativeLayout rl_regular_car_add;
    @BindView(R.id.iv_regular_car_add)
    ImageView iv_regular_car_add;
    @BindView(R.id.tv_park_name)
    TextView tv_park_name;
    private BackPressCloseSystem backPressCloseSystem;
    /**
     * groupInfos and groupNames are filled in the same order, so an index picked from the names
     * popup also indexes groupInfos.
     */
    private ArrayList<GroupInfo> groupInfos;
    private ArrayList<String> groupNames;
    /**
     * Read from the launching intent in onCreate and sent with both the detail request and the
     * edit request; it stays null if the extra is absent.
     */
    private String monthlyTicketId;
    /**
     * Starts as the group id from the detail response and is replaced when a group is chosen in
     * the popup; the edit request sends whichever value is current.
     */
    private String monthlyTicketGroupId;

    /**
     * Server values captured when the detail loads; they stay null until then, and
     * String.equals(null) is false, so before loading every comparison reports the form as
     * changed.
     */
    private String tName;
    private String tphone;
    private String tCarNumber;
    private String tGroupName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regular_car_info_edit);
        ButterKnife.bind(this);
        backPressCloseSystem = new BackPressCloseSystem(this);
        preference = new Preference();
        parkingLotId = preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID);
        parkingLotName = preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_NAME);
        tv_park_name.setText(parkingLotName);
        groupInfos = new ArrayList<>();
        groupNames = new ArrayList<>();
        monthlyTicketId = getIntent().getStringExtra("monthlyTicketId");
    }

    @Override
    public void onBackPressed() {
        // Leaves through BackPressCloseSystem only when all four values match the loaded ones; any
        // difference, including a new group, opens the save prompt instead.
        if (et_name.getText().toString().equals(tName) &&
                et_car_number.getText().toString().equals(tCarNumber) &&
                et_phone.getText().toString().equals(tphone) &&
                tv_group_name.getText().toString().equals(tGroupName))
            backPressCloseSystem.onBackPressed();
        else showUpdatePopup();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The form is filled from the server only until the detail has loaded, so returning to
        // the screen keeps unsaved input.
        if (tName == null) regularCarInfoAPI(monthlyTicketId, "");
        // Runs on every resume; the response handler clears both lists before refilling them, so
        // repeated resumes do not duplicate groups.
        regularGroupListAPI(parkingLotId);
    }


    @OnClick({R.id.rl_back, R.id.rl_group_list, R.id.rl_regular_car_add})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.rl_back:
                // Unchanged input closes the screen directly here, unlike the hardware back key,
                // which goes through BackPressCloseSystem.
                if (et_name.getText().toString().equals(tName) &&
                        et_car_number.getText().toString().equals(tCarNumber) &&
                        et_phone.getText().toString().equals(tphone) &&
                        tv_group_name.getText().toString().equals(tGroupName))
                    finish();
                else showUpdatePopup();
                break;
            case R.id.rl_group_list:
                String title = getResources().getString(R.string.s_select_popup_title_1);
                // Nothing opens while the group list is empty, for example before its request has
                // returned.
                if (groupNames.size() != 0) {
                    final SelectCarNumberPopup popup = new SelectCarNumberPopup(this, title, groupNames);
                    popup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (popup.isOk()) {
                                tv_group_name.setText(popup.getResult());
                                int group_tag = popup.getGroup_tag();
                                // group_tag is the position picked in groupNames and is used as-is
                                // to find the matching group id in groupInfos.
                                monthlyTicketGroupId = groupInfos.get(group_tag).getMonthlyTicketGroupId();
                                // The group label is a TextView without a text watcher, so the
                                // save button state has to be rechecked here by hand.
                                validation();
                            }
                        }
                    });
                    popup.show();
                }
                break;

            case R.id.rl_regular_car_add:
                // The values are read when the button is tapped; anything typed while the dialog
                // is open is not sent.
                final String name = et_name.getText().toString();
                final String carNo = et_car_number.getText().toString();
                final String tel = et_phone.getText().toString();
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(getResources().getString(R.string.s_regular_info_eidt_popup_message_ask))
                        .setCancelable(false)
                        .setPositiveButton(getResources().getString(R.string.s_save), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                regularCarInfoEditAPI(monthlyTicketId, monthlyTicketGroupId, name, carNo, tel);
                            }
                        });
                // "No" finishes the activity and drops the edits, rather than only closing the
                // dialog.
                builder.setNegativeButton(getResources().getString(R.string.s_no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
                break;

        }
    }


    @OnTextChanged({R.id.et_name, R.id.et_phone, R.id.et_car_number})
    public void onTextChanged(Editable editable) {
        // 등록 버튼 활성화/비활성화
        validation();
    }

    private void validation() {
        // Active only when all three text fields are non-empty and at least one of the four values
        // differs from the loaded one. For example, loaded name "Kim" edited to "Kim2" with the
        // other fields unchanged enables it, but the group label may be empty.
        if (et_name.getText().length() > 0 && et_phone.getText().length() > 0 && et_car_number.getText().length() > 0 &&
                !(et_name.getText().toString().equals(tName) &&
                        et_phone.getText().toString().equals(tphone) && et_car_number.getText().toString().equals(tCarNumber) &&
                        tv_group_name.getText().toString().equals(tGroupName))) {
            // Clickability and the background are switched together so the button's look matches
            // whether a tap does anything.
            rl_regular_car_add.setClickable(true);
            iv_regular_car_add.setBackgroundResource(R.drawable.selector_btn_shadow);
        } else {
            rl_regular_car_add.setClickable(false);
            iv_regular_car_add.setBackgroundResource(R.drawable.btn_round_inactive);
        }
    }

    // 정기차량 상세
    private void regularCarInfoAPI(String monthlyTicketId, String lastHistoryId) {

        RequestParams params = new RequestParams();
        params.put("monthlyTicketId", monthlyTicketId);
        params.put("lastHistoryId", lastHistoryId);

        APIManager.getInstance().callAPI(this, this, APIUrl.REGULAR_DETAIL, params, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int i, Header[] headers, JSONObject object) {
                super.onSuccess(i, headers, object);
                if (object != null) {
                    int code = object.optInt("code");
                    // optInt returns 0 when "code" is missing, so only a present non-zero code is
                    // skipped.
                    if (code == 0) {
                        try {
                            JSONObject jsonObject = object.optJSONObject("monthlyTicket");

                            // The originals are stored before the fields are filled, because each
                            // setText fires onTextChanged and validation, which compare against
                            // them.
                            tName = jsonObject.optString("userName");
                            tphone = jsonObject.optString("tel");
                            tCarNumber = jsonObject.optString("carNo");
                            tGroupName = jsonObject.optString("groupName");

                            et_name.setText(jsonObject.optString("userName"));
                            et_phone.setText(jsonObject.optString("tel"));
                            et_car_number.setText(jsonObject.optString("carNo"));
                            tv_group_name.setText(jsonObject.optString("groupName"));

                            // This id is used if the user saves without choosing another group.
                            monthlyTicketGroupId = jsonObject.optString("monthlyTicketGroupId");

                        } catch (Exception e) {

                        } finally {
                            // Runs even when parsing throws, for example if "monthlyTicket" is
                            // missing. setText calls on the fields may have enabled the button
                            // partway through, so after loading it is always set back to inactive.
                            rl_regular_car_add.setClickable(false);
                            iv_regular_car_add.setBackgroundResource(R.drawable.btn_round_inactive);
                        }


                    }
                }
            }
        });
    }

    // 정기차량 그룹리스트
    private void regularGroupListAPI(String parkingLotId) {
        RequestParams param = new RequestParams();
        param.put("parkingLotId", parkingLotId);

        APIManager.getInstance().callAPI(this, this, APIUrl.REGULAR_GROUP_LIST_Y, param, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (response != null) {
                    int code = response.optInt("code");
                    if (code == 0) {
                        try {
                            JSONArray jsonArray = response.optJSONArray("monthlyTicketGroupList");
                            // Both lists are cleared together so they stay the same length and
                            // index-aligned.
                            groupInfos.clear();
                            groupNames.clear();

                            // If "monthlyTicketGroupList" is absent, jsonArray is null and the
                            // caught exception leaves both lists empty, which also keeps the group
                            // popup from opening.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.optJSONObject(i);
                                GroupInfo info = new GroupInfo();
                                info.setIsEnter(jsonObject.optString("isEnter"));
                                info.setName(jsonObject.optString("name"));
                                info.setMonthlyTicketGroupId(jsonObject.optString("monthlyTicketGroupId"));

                                groupInfos.add(info);

                                groupNames.add(jsonObject.optString("name"));
                            }


                        } catch (Exception e) {
                        }

                    }
                }
            }
        });
    }

    // 정기차량 수정
    private void regularCarInfoEditAPI(String monthlyTicketId, String monthlyTicketGroupId, String name, String carNo, String tel) {
        RequestParams params = new RequestParams();
        params.put("monthlyTicketId", monthlyTicketId);
        params.put("monthlyTicketGroupId", monthlyTicketGroupId);
        params.put("name", name);
        params.put("carNo", carNo);
        params.put("tel", tel);

        // On code 0 a non-cancelable dialog is shown, and its only button finishes the activity;
        // other codes leave the screen open with the edits intact.
        APIManager.getInstance().callAPI(this, this, APIUrl.REGULAR_INFO_EDIT, params, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int i, Header[] headers, JSONObject object) {
                super.onSuccess(i, headers, object);
                if (object != null) {
                    int code = object.optInt("code");
                    if (code == 0) {
                        try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(RegularCarInfoEditActivity.this);
                            builder.setMessage(getResources().getString(R.string.s_regular_info_edit_popup_message))
                                    .setCancelable(false)
                                    .setPositiveButton(getResources().getString(R.string.s_okok), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            finish();
                                        }
                                    });
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        } catch (Exception e) {

                        }
                    }
                }
            }
        });
    }


    /**
     * The same save-or-discard prompt as the save button, used by both back paths when the input
     * differs from the loaded values.
     */
    public void showUpdatePopup() {

        final String name = et_name.getText().toString();
        final String carNo = et_car_number.getText().toString();
        final String tel = et_phone.getText().toString();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.s_regular_info_eidt_popup_message_ask))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.s_save), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        regularCarInfoEditAPI(monthlyTicketId, monthlyTicketGroupId, name, carNo, tel);
                    }
                });
        builder.setNegativeButton(getResources().getString(R.string.s_no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
