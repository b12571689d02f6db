/*
 * Runs the phone-verification step of sign-up. Once a name and phone number are typed, the
 * give-number button asks the server to send a code, and a successful send starts a two-minute
 * countdown that enables the ok button. The ok button sends the typed code for confirmation. A
 * confirmed code triggers the join request, which combines this screen's name and phone with the
 * email, password and type held in static Commons fields and with device ids from Preference. A
 * successful join stores encUserId and, after a dialog, opens the next screen chosen by
 * JoinActivity.store_alliance_number; the three text watchers keep the boolean flags that gate
 * both buttons.
 */
package kr.co.solrolor.partner.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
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
import kr.co.solrolor.partner.commons.Commons;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;
import mobi.syviro.util.Preference;

import org.json.JSONObject;

public class PhoneAccessActivity extends BaseActivity {

    @BindView(R.id.et_ceo_name)
    EditText et_ceo_name;
    @BindView(R.id.et_ceo_phone)
    EditText et_ceo_phone;
    @BindView(R.id.rl_give_number)
    RelativeLayout rl_give_number;
    @BindView(R.id.et_access_number)
    EditText et_access_number;
    @BindView(R.id.rl_ok)
    RelativeLayout rl_ok;
    @BindView(R.id.iv_give_number)
    ImageView iv_give_number;
    @BindView(R.id.iv_ok)
    ImageView iv_ok;
    @BindView(R.id.ll_limit_time)
    LinearLayout ll_limit_time;
    @BindView(R.id.tv_limit_time)
    TextView tv_limit_time;
    @BindView(R.id.rl_cancel)
    RelativeLayout rl_cancel;

    private CountDownTimer countDownTimer; // 카운트다운 타이머(제한시간 보여주기 위한)
    /**
     * Total run handed to CountDownTimer; the text shown comes from timeCount, not from the
     * timer's remaining milliseconds.
     */
    private int maxTime = 122000; // 최대 시간, 밀리세컨 단위
    private int tickInterval = 1 * 1000; // onTick(틱 주기), 밀리세컨 단위
    /**
     * Scratch values written only in onTick before formatting.
     */
    private int minute, second;
    /**
     * Decremented once per tick and reset to 120 in onFinish; phoneAccessSendAPI reads 120 as "no
     * countdown running".
     */
    private int timeCount = 120; // 타이머가 실제로 보여주는 시간표기

    /**
     * name_check and phone_check mirror whether those fields are non-empty, and both must be true
     * for a give-number tap to send a request.
     */
    private boolean name_check = false;
    private boolean phone_check = false;
    /**
     * Mirrors whether the code field has text and is checked before the confirm request.
     */
    private boolean access_check = false;
    private boolean limit_check = false;

    /**
     * Used only in the join dialogs, to call invisibleActivity() before the next screen starts.
     */
    private LoginActivity loginActivity;

    /**
     * Read for the push and device ids sent with the join request, and written with the encUserId
     * the join returns.
     */
    private Preference preference;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_access);
        // Binding must follow setContentView so the ids resolve in the inflated layout.
        ButterKnife.bind(this);

        preference = new Preference();

        loginActivity = new LoginActivity();

        // initView attaches watchers to the bound EditTexts, so it has to run after
        // ButterKnife.bind.
        initView();
    }

    @OnClick({R.id.rl_cancel, R.id.rl_give_number, R.id.rl_ok})
    public void onClick(View v){
        // All three buttons reach this one handler through the binding class, and the view id
        // picks the action.
        switch (v.getId()){
            case R.id.rl_cancel:
                // Cancel drops the sign-up values held in Commons, then closes the screen.
                deleteInfo();

                finish();
                break;

            case R.id.rl_give_number:
                // With an empty name or phone the tap does nothing and shows no message.
                if(name_check && phone_check){
                    phoneAccessSendAPI(v, et_ceo_phone.getText().toString(), Commons.TYPE);
                }
                break;

            case R.id.rl_ok:
                // Only the code field's emptiness is checked here; after a timeout, taps are
                // blocked instead by rl_ok's clickable state.
                if(access_check){
                    accessConfirmAPI(v, et_ceo_phone.getText().toString(), et_access_number.getText().toString());
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try{
            // countDownTimer is null if no code was sent or onFinish already ran; the empty catch
            // absorbs the resulting NullPointerException.
            countDownTimer.cancel(); // 타이머 종료
        } catch(Exception e){ }

        countDownTimer = null;

        // Runs whenever the screen is left for good, including finish() after a successful join,
        // so the Commons values never outlive it. A screen rebuilt after a rotation still needs
        // them.
        if (isFinishing()) {
            deleteInfo();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Leaving by back clears the Commons sign-up values, the same as cancel.
        deleteInfo();

        finish();
    }

    private void initView(){
        // Each watcher acts in onTextChanged on the full current length. The give-number
        // background turns active only when both flags are true: if the name is typed first, it
        // stays inactive until the phone field gets its first character, and emptying either field
        // turns it inactive again.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() > 0){
                    name_check = true;

                    if(name_check && phone_check){
                        iv_give_number.setBackgroundResource(R.drawable.selector_btn_round_gy);
                    }
                } else{
                    name_check = false;

                    iv_give_number.setBackgroundResource(R.drawable.btn_round_inactive);
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        };
        et_ceo_name.addTextChangedListener(watcher);

        // Same logic as the name watcher with the roles swapped, so the button is right whichever
        // field is filled last.
        TextWatcher watcher_phone = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() > 0){
                    phone_check = true;

                    if(name_check && phone_check){
                        iv_give_number.setBackgroundResource(R.drawable.selector_btn_round_gy);
                    }
                } else{
                    phone_check = false;

                    iv_give_number.setBackgroundResource(R.drawable.btn_round_inactive);
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        };
        et_ceo_phone.addTextChangedListener(watcher_phone);

        // The ok background follows only whether the code field has text.
        TextWatcher access_watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() > 0){
                    access_check = true;

                    iv_ok.setBackgroundResource(R.drawable.selector_ok_btn);
                } else{
                    access_check = false;

                    iv_ok.setBackgroundResource(R.drawable.btn_round_inactive);
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        };
        et_access_number.addTextChangedListener(access_watcher);
    }

    /**
     * Shows the remaining-time row and starts a timer of maxTime with tickInterval ticks; the send
     * handler calls it when timeCount is 120.
     */
    public void countDownTimer() {
        ll_limit_time.setVisibility(View.VISIBLE);

        //카운트 다운 타이머(최대시간, onTick 시간(간격))
        countDownTimer = new CountDownTimer(maxTime, tickInterval) {
            public void onTick(long millisUntilFinished) { // 특정 간격(트릭)으로 onTick 안으로 메서드들이 들어옴
                // Example: timeCount 75 gives minute 1 and second 15, shown as "01분 15초"; at 120
                // the text is "02분 00초".
                minute = (int) Math.floor(timeCount / 60); // timeCount를 60으로 나눈 후 내림(1분 미만의 수를 버리기 위해)
                second = timeCount % 60; // timeCount를 60으로 나눈 나머지(60초 이상의 수를 버리기 위해)

                tv_limit_time.setText(String.format("%02d분 %02d초", minute, second));
                // The shown seconds count ticks rather than reading millisUntilFinished.
                timeCount -= 1; // 반복하면서 timeCount 1초씩 감소
            }

            // 시간이 다 되면 타이머 종료
            public void onFinish() {
                // On timeout the ok button stops taking taps and looks inactive; a later
                // successful send turns both back on.
                rl_ok.setClickable(false);

                iv_ok.setBackgroundResource(R.drawable.btn_round_inactive);

                try{
                    countDownTimer.cancel(); // 타이머 종료
                } catch(Exception e){ }

                countDownTimer = null;

                // Resetting to 120 lets the next successful send start a fresh countdown.
                timeCount = 120;

                ll_limit_time.setVisibility(View.INVISIBLE);
            }
        }.start(); // 타이머 실행
        // The ok button is enabled as soon as the timer starts.
        rl_ok.setClickable(true);

        iv_ok.setBackgroundResource(R.drawable.selector_ok_btn);
    }

    /**
     * Empties the three static sign-up values that joinAPI reads. It runs on cancel, on back and
     * on a finishing destroy.
     */
    private void deleteInfo(){
        Commons.CEO_EMAIL = "";
        Commons.CEO_PASSWORD = "";
        Commons.TYPE = "";
    }

    /**
     * Asks the server to text a code to phone, sending the user type from Commons.TYPE.
     */
    private void phoneAccessSendAPI(View view, String phone, String userType){
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("userType", userType);

        APIManager.getInstance().callAPI(this, this, APIUrl.PHONE_SEND_ACCESS_NUMBER, params, new RequestHandler(view, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                // A response code of 0 means success; any other code or a null response is ignored
                // without a message.
                if(response != null && response.optInt("code") == 0){
                    // 120 means no countdown is active, either because none has started or because
                    // onFinish has reset it, so one starts here; otherwise the running countdown
                    // continues and only the dialog is shown again.
                    if(timeCount == 120){
                        countDownTimer();

                        AlertDialog.Builder builder = new AlertDialog.Builder(PhoneAccessActivity.this);
                        builder.setMessage(getResources().getString(R.string.s_phone_access_send_popup_message)).setCancelable(false)
                                .setPositiveButton(getResources().getString(R.string.s_okok),
                                        new DialogInterface.OnClickListener() {
                                            // The dialog's only button just dismisses it.
                                            public void onClick(DialogInterface dialog, int id) {

                                            }
                                        });

                        AlertDialog alert = builder.create();
                        alert.show();
                    } else{
                        AlertDialog.Builder builder = new AlertDialog.Builder(PhoneAccessActivity.this);
                        builder.setMessage(getResources().getString(R.string.s_phone_access_send_popup_message)).setCancelable(false)
                                .setPositiveButton(getResources().getString(R.string.s_okok),
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {

                                            }
                                        });

                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                }
            }
        });
    }

    /**
     * Sends the phone number together with the typed code for the server to check.
     */
    private void accessConfirmAPI(View view, String phone, String authCode){
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("authCode", authCode);

        APIManager.getInstance().callAPI(this, this, APIUrl.PHONE_ACCESS_CONFIRM, params, new RequestHandler(view, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                if(response != null && response.optInt("code") == 0){
                    // The name is read when the code is confirmed, so edits made after the code
                    // was sent are used.
                    String name = et_ceo_name.getText().toString();
                    String pushDeviceId = preference.getStringPreference(Preference.PREFS_KEY.PUSH_DEVICE_ID);
                    String deviceId = preference.getStringPreference(Preference.PREFS_KEY.DEVICE_ID);

                    // The Commons values must still be set here; after deleteInfo they would go
                    // out as empty strings.
                    joinAPI(Commons.CEO_EMAIL, Commons.CEO_PASSWORD, name, phone, Commons.TYPE, pushDeviceId, deviceId);
                }
            }
        });
    }

    private String JOIN = "JOIN";

    private void joinAPI(String email, String password, String name, String phone, String type, String pushDeviceId, String deviceID){
        RequestParams params = new RequestParams();
        params.put("email", email);
        params.put("password", password);
        params.put("name", name);
        params.put("phone", phone);
        params.put("type", type);
        params.put("pushDeviceId", pushDeviceId);
        params.put("deviceId", deviceID);

        APIManager.getInstance().callAPI(this, this, APIUrl.USER_REGISTER, params, new RequestHandler(PhoneAccessActivity.this) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                if (response != null && response.optInt("code") == 0) {
                    // 1 (a parking-lot owner) leads to HomeActivity, as a ceo login does, and 2 (a
                    // partner) leads to store info registration. Any other value stores no encUserId and shows no
                    // dialog.
                    if(JoinActivity.store_alliance_number == 1){
                        // encUserId is saved before the dialog appears, so it is stored even
                        // before the user taps OK.
                        preference.setStringPreference(Preference.PREFS_KEY.ENC_USER_ID, response.optString("encUserId"));

                        AlertDialog.Builder builder = new AlertDialog.Builder(PhoneAccessActivity.this);
                        builder.setMessage(getResources().getString(R.string.s_join_popup_message)).setCancelable(false)
                                .setPositiveButton(getResources().getString(R.string.s_okok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        loginActivity.invisibleActivity();

                                        Intent intent = new Intent(PhoneAccessActivity.this, HomeActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                });

                        AlertDialog alert = builder.create();
                        alert.show();
                    }

                    if(JoinActivity.store_alliance_number == 2){
                        preference.setStringPreference(Preference.PREFS_KEY.ENC_USER_ID, response.optString("encUserId"));

                        AlertDialog.Builder builder = new AlertDialog.Builder(PhoneAccessActivity.this);
                        builder.setMessage(getResources().getString(R.string.s_join_popup_message)).setCancelable(false)
                                .setPositiveButton(getResources().getString(R.string.s_okok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        loginActivity.invisibleActivity();

                                        Intent intent = new Intent(PhoneAccessActivity.this, StoreInfoRegActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                });

                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                }
            }
        });
    }
}
