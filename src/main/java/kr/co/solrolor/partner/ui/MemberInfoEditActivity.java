/*
 * Lets a partner edit their name and phone number, and asks for an SMS code when the phone
 * changes. onCreate fills the two fields from the launching intent's name and phone extras and
 * keeps those values as the baseline. It then attaches one text watcher to the name, phone and
 * code fields. On each change the watcher compares the fields with the baseline, shows or hides
 * the code section, and replaces the OK button's touch listener: a listener returning true
 * swallows the touch so the click listener never runs, and one returning false lets the click
 * through. The code-request button and the OK button each post to the server through APIManager
 * and show a dialog when the response code is 0.
 */
package kr.co.solrolor.partner.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import kr.co.solrolor.partner.R;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;

import org.json.JSONObject;

public class MemberInfoEditActivity extends BaseActivity {


    private CountDownTimer countDownTimer;    //인증번호 입력 타이머
    /**
     * With tickInterval as the tick length, 122000 ms gives about 122 onTick calls. timeCount counts down
     * from 120 seconds.
     */
    private int maxTime = 122000;
    private int tickInterval = 1000;
    /**
     * Hold the minutes and seconds split out of timeCount on each tick; for example, timeCount 119
     * gives minute 1 and second 59.
     */
    private int second;
    private int minute;
    /**
     * Goes down by one on each tick and is set back to 120 in onFinish, so the next countdown
     * starts from the full value.
     */
    private int timeCount = 120;

    /**
     * Baseline values from the intent: the watcher treats the form as unedited only while both
     * fields equal these strings exactly.
     */
    String mie_name = "";
    String mie_phone = "";

    @BindView(R.id.mie_phone_number_et)
    EditText mie_phone_number_et;

    @BindView(R.id.mie_name_et)
    EditText mie_name_et;

    @BindView(R.id.mie_visible_layout_ll)
    LinearLayout mie_visible_layout_ll;

    @BindView(R.id.rl_ok)
    RelativeLayout rl_ok;

    @BindView(R.id.mie_ok_btn_rl)
    RelativeLayout mie_ok_btn_rl;

    @BindView(R.id.ll_member_info_edit_back)
    LinearLayout ll_member_info_edit_back;
    @BindView(R.id.mie_code_et)
    EditText mie_code_et;
    @BindView(R.id.mie_ok_btn_iv)
    ImageView mie_ok_btn_iv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_info_edit);
        ButterKnife.bind(this);
        mie_name = getIntent().getStringExtra("name");
        mie_phone = getIntent().getStringExtra("phone");
        mie_name_et.setText(mie_name);
        mie_phone_number_et.setText(mie_phone);

        // OK starts out blocked: returning true consumes every touch, so the click listener set
        // below does not fire until the watcher installs a listener that returns false.
        mie_ok_btn_rl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        Log.wtf("mie_name111", mie_name);
        Log.wtf("mie_phone111", mie_phone);
        Log.wtf("mie_phone_number_et.getText()111", mie_phone_number_et.getText().toString());
        Log.wtf("mie_name_et.getText()111", mie_name_et.getText().toString());
        // One watcher serves all three fields, so any edit, including typing in the code field,
        // re-checks the whole form and not only the field that changed.
        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.wtf("mie_name", mie_name);
                Log.wtf("mie_phone", mie_phone);
                Log.wtf("mie_phone_number_et.getText()", mie_phone_number_et.getText().toString());
                Log.wtf("mie_name_et.getText()", mie_name_et.getText().toString());
                // Both fields match the baseline, so the code section is hidden and the button is
                // drawn inactive.
                if (mie_name_et.getText().toString().equals(mie_name) && mie_phone_number_et.getText().toString().equals(mie_phone)) {      //처음 이름과 전화번호를 수정을 안 했을 때,
                    if (mie_name_et.getText().toString().equals(mie_name) && mie_phone_number_et.getText().toString().equals(mie_phone)) {      //처음 이름과 전화번호를 수정을 안 했을 때,
                            mie_visible_layout_ll.setVisibility(View.INVISIBLE);
                            mie_ok_btn_iv.setBackgroundResource(R.drawable.btn_round_inactive);
                            // The block is put back only when the code field is empty; if a code
                            // is typed, the listener left by the previous change stays in place.
                            if (mie_code_et.getText().length() == 0) {
                                mie_ok_btn_rl.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View v, MotionEvent event) {
                                        return true;
                                    }
                                });
                            }
                    }
                } else {     //처음 이름과 전화번호를 수정을 했을 때,
                    // At least one field differs from the baseline here, so the code section is
                    // shown; the branches below choose by which field changed.
                    mie_visible_layout_ll.setVisibility(View.VISIBLE);
                    if (mie_name.equals(mie_name_et.getText().toString()) && mie_phone.equals(mie_phone_number_et.getText().toString())) {      //처음 이름과 전화번호를 수정을 안 했을 때,
                        //전화번호, 이름 부분이 수정 되기 전 상태이면
                        mie_ok_btn_iv.setBackgroundResource(R.drawable.btn_round_inactive);
                        mie_ok_btn_rl.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return true;
                            }
                        });
                    } else if (!mie_name.equals(mie_name_et.getText().toString()) && !mie_phone.equals(mie_phone_number_et.getText().toString())) {      //이름과 전화번호를 모두 수정했을 경우
                        // The button is drawn active at once, but it is unblocked only once a code
                        // has been entered. Until then, OK is blocked.
                        mie_ok_btn_iv.setBackgroundResource(R.drawable.selector_ok_btn);
                        //인증번호가 입력되었을 때 활성화
                        if (mie_code_et.getText().length() > 0) {
                            mie_ok_btn_rl.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    return false;
                                }
                            });
                        } else {
                            mie_ok_btn_rl.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    return true;
                                }
                            });
                        }

                    } else if (!mie_name.equals(mie_name_et.getText().toString()) && mie_phone.equals(mie_phone_number_et.getText().toString())) {      //이름 부분만 수정했을 경우
                        // A change to the name alone needs no SMS code, so OK is unblocked at
                        // once, whatever the code field holds.
                        mie_ok_btn_iv.setBackgroundResource(R.drawable.selector_ok_btn);
                        mie_ok_btn_rl.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return false;
                            }
                        });

                    } else if (mie_name.equals(mie_name_et.getText().toString()) && !mie_phone.equals(mie_phone_number_et.getText().toString())) {      //전화번호 부분만 수정했을 경우

                        // A phone change needs the SMS code. With the code field empty, OK is
                        // blocked.
                        mie_ok_btn_iv.setBackgroundResource(R.drawable.selector_ok_btn);
                        if (mie_code_et.getText().length() > 0) {
                            mie_ok_btn_rl.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    return false;
                                }
                            });
                        } else {
                            mie_ok_btn_rl.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    return true;
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        // The watcher is registered after the initial setText calls, so loading the intent values
        // does not set off these checks.
        mie_phone_number_et.addTextChangedListener(textWatcher);
        mie_name_et.addTextChangedListener(textWatcher);
        mie_code_et.addTextChangedListener(textWatcher);


        // Sends whatever the phone field holds at the moment of the click, whether or not it
        // differs from the baseline, with "partner" as the user type.
        rl_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {       //전화번호 인증하기 버튼 누른 경우
                STORE_MEMBER_EDIT_AUTH_API(mie_phone_number_et.getText().toString(), "partner");
            }
        });
        // Runs only while the current touch listener returns false. Sends the code, name and phone
        // together, so a name-only edit submits an empty code.
        mie_ok_btn_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.wtf("mie_name_et_api", mie_name_et.getText().toString());
                Log.wtf("mie_phone_number_Et_api", mie_phone_number_et.getText().toString());
                STORE_MEMBER_EDIT_API(mie_code_et.getText().toString(),mie_name_et.getText().toString(), mie_phone_number_et.getText().toString());
            }
        });
        ll_member_info_edit_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Starts a 122-second countdown and makes the code-request button clickable. When the
     * countdown ends, the button becomes unclickable again and timeCount is reset to 120.
     */
    @Deprecated
    public void countDownTimer() {  //타이머 메소드

        countDownTimer = new CountDownTimer(maxTime, tickInterval) {
            public void onTick(long millisUntilFinished) {//시간 줄이는 구간
                // timeCount / 60 is integer division, and both values are taken before the
                // decrement: 120 gives minute 2 and second 0, then 119 gives 1 and 59.
                minute = (int) Math.floor(timeCount / 60);
                second = timeCount % 60;
                timeCount--;

            }

            public void onFinish() {//시간 종료 후 동작
                // After the countdown ends, rl_ok stops responding to clicks until
                // countDownTimer() runs again.
                rl_ok.setClickable(false);
                try {
                    // The timer has already finished at this point; any exception from cancel is
                    // ignored before the field is cleared.
                    countDownTimer.cancel();
                } catch (Exception e) {
                }
                countDownTimer = null;
                timeCount = 120;
            }
        };
        countDownTimer.start();

        // Made clickable right after start, so the request button works for the timer's whole run.
        rl_ok.setClickable(true);
    }

    /**
     * 사용자 마이페이지 정보 조회
     */
    private void STORE_MYPAGE_API() {
        RequestParams params = new RequestParams();
        params.put("", "");
        APIManager.getInstance().callAPI(this, this, APIUrl.STORE_MYPAGE, params, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                // A null response or a nonzero code leaves the fields as they are.
                if (response == null) return;
                if (response.optInt("code") == 0) {
                    JSONObject jsonObject = response.optJSONObject("user");

                    // These setText calls pass through the watcher, but mie_name and mie_phone are
                    // not updated, so the loaded text is still compared against the intent
                    // baseline.
                    mie_name_et.setText(jsonObject.optString("name"));
                    mie_phone_number_et.setText(jsonObject.optString("phone"));
                    return;
                }
            }
        });
    }

    /**
     * Submits the edit, with smsNum carrying the code field's text. On response code 0, a dialog
     * that cannot be cancelled confirms the change, and its button finishes the activity; for
     * other codes this override shows nothing.
     */
    private void STORE_MEMBER_EDIT_API(String code, String name, String phone) {
        RequestParams params = new RequestParams();
        params.put("smsNum", code);
        params.put("name", name);
        params.put("phone", phone);
        APIManager.getInstance().callAPI(this, this, APIUrl.STORE_MEMEBER_EDIT, params, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                if (response == null) return;
                if (response.optInt("code") == 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MemberInfoEditActivity.this);
                    builder.setMessage(getResources().getString(R.string.s_member_info_edit_comp)).setCancelable(false)
                            .setPositiveButton(getResources().getString(R.string.s_okok), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    finish();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();

                }
            }
        });
    }

    /**
     * Asks the server to send a code to the given phone. On response code 0, a dialog that cannot
     * be cancelled shows the s_auth_number message, and its button only dismisses it.
     */
    private void STORE_MEMBER_EDIT_AUTH_API(String phone, String userType) {
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("userType", userType);
        APIManager.getInstance().callAPI(this, this, APIUrl.STORE_MEMBER_EDIT_AUTH, params, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                if (response == null) return;
                if (response.optInt("code") == 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MemberInfoEditActivity.this);
                    builder.setMessage(getResources().getString(R.string.s_auth_number)).setCancelable(false)
                            .setPositiveButton(getResources().getString(R.string.s_okok), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();

                }
            }
        });
    }
}
