/*
 * Lets the owner edit their name and phone number, with a code required when the phone changes.
 * onCreate fills both fields from the launching intent. One text watcher, shared by the name,
 * phone and code fields, then decides on every edit whether the confirm button may be pressed.
 * Pressing rl_ok asks the server to send a code to the typed phone. Pressing the confirm button
 * sends the code, name and phone to the edit endpoint and closes the screen after a success
 * dialog. The confirm button is gated through its touch listener, not through setEnabled.
 */
package kr.co.solrolor.partner.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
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

public class CeoInfoEditActivity extends BaseActivity {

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

    /**
     * Set by countDownTimer and cancelled from the timer's own onFinish.
     */
    private CountDownTimer countDownTimer;
    /**
     * 120,000 plus 2,000 ms, so the timer runs 122 seconds at one tick per tickInterval.
     */
    private int maxTime = 120000 + 2000;
    //1초 1000, 3분 180000
    private int tickInterval = 1000;

    private int minute;
    private int second;
    /**
     * Remaining seconds. onTick lowers it by one per tick, and it is reset to 120 when the timer
     * finishes.
     */
    private int timeCount = 120;

    /**
     * Values from the intent. The watcher compares the edited text against these to tell whether
     * anything changed.
     */
    String mie_name = "";
    String mie_phone = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ceo_info_edit);
        ButterKnife.bind(this);

        mie_name = getIntent().getStringExtra("name");
        mie_phone = getIntent().getStringExtra("phone");
        // The text is filled before the watcher is attached, so this initial fill triggers no
        // re-evaluation.
        mie_name_et.setText(mie_name);
        mie_phone_number_et.setText(mie_phone);

        mie_visible_layout_ll.setVisibility(View.VISIBLE);
        // Returning true consumes every touch, so the click listener set below never fires. The
        // confirm button starts blocked until an edit unblocks it.
        mie_ok_btn_rl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Enables the confirm button only when the name or phone differs from the original
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // With the name or phone empty, nothing changes: the button keeps whichever touch
                // listener the previous edit left.
                if (mie_phone_number_et.getText().length() == 0 || mie_name_et.getText().length() == 0) {
                } else {
                    mie_visible_layout_ll.setVisibility(View.VISIBLE);
                    // Both fields are back to their originals, so the button looks inactive and
                    // swallows touches.
                    if (mie_name.equals(mie_name_et.getText().toString()) && mie_phone.equals(mie_phone_number_et.getText().toString())) {
                        mie_ok_btn_iv.setBackgroundResource(R.drawable.btn_round_inactive);
                        mie_ok_btn_rl.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return true;
                            }
                        });
                    }
                    else if (!mie_name.equals(mie_name_et.getText().toString()) && !mie_phone.equals(mie_phone_number_et.getText().toString())) {
                        mie_ok_btn_iv.setBackgroundResource(R.drawable.selector_ok_btn);
                        // With no code typed, touches are blocked. The
                        // button may look active while still blocking touches.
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
                    else if (!mie_name.equals(mie_name_et.getText().toString()) && mie_phone.equals(mie_phone_number_et.getText().toString())) {
                        mie_ok_btn_iv.setBackgroundResource(R.drawable.selector_ok_btn);
                        mie_ok_btn_rl.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return false;
                            }
                        });
                    }
                    else if (mie_name.equals(mie_name_et.getText().toString()) && !mie_phone.equals(mie_phone_number_et.getText().toString())) {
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
                    else {
                        mie_visible_layout_ll.setVisibility(View.INVISIBLE);
                        mie_ok_btn_iv.setBackgroundResource(R.drawable.btn_round_inactive);
                        if (mie_code_et.getText().length() == 0) {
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
            public void afterTextChanged(Editable editable) {
            }
        };
        // One watcher instance serves all three fields, so an edit in any of them re-evaluates the
        // whole state.
        mie_phone_number_et.addTextChangedListener(textWatcher);
        mie_name_et.addTextChangedListener(textWatcher);

        mie_code_et.addTextChangedListener(textWatcher);

        rl_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requests a code for the phone as currently typed, not the original one, with the
                // user type fixed to ceo.
                CEO_MEMBER_EDIT_AUTH_API(mie_phone_number_et.getText().toString(), "ceo");
            }
        });

        mie_ok_btn_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends whatever the three fields hold at click time. This runs only when the
                // current touch listener lets the touch through.
                ceoPhoneChangeOkAPI(mie_code_et.getText().toString(), mie_name_et.getText().toString(), mie_phone_number_et.getText().toString());
            }
        });

        ll_member_info_edit_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    @Deprecated
    public void countDownTimer() {
        // Starts a countdown that makes rl_ok clickable at once and non-clickable when it ends,
        // while onTick steps timeCount down by one second per tick.
        countDownTimer = new CountDownTimer(maxTime, tickInterval) {
            @Override
            public void onTick(long arg0) {
                //남은 시간 계산
                minute = (int) Math.floor(timeCount / 60);
                second = timeCount % 60;
                timeCount = timeCount - 1;
            }

            @Override
            public void onFinish() {
                // When the timer finishes, the button stops accepting clicks and timeCount returns
                // to 120, so a later start counts from two minutes again.
                rl_ok.setClickable(false);
                try {
                    countDownTimer.cancel();
                } catch (Exception e) {
                }
                countDownTimer = null;
                timeCount = 120;
            }
        }.start ();
        // Runs right after start, so rl_ok is clickable for the whole countdown.
        rl_ok.setClickable(true);
    }
    /**
     * Calls the edit endpoint. Only a response whose code is 0 shows the completion dialog, whose
     * button closes the activity. optInt yields 0 when code is missing or not a number, so such a
     * response also takes that path. Any other code gets no handling here.
     */
    private void ceoPhoneChangeOkAPI(String smsNum, String name, String phone) {
        RequestParams params = new RequestParams();
        params.put("smsNum", smsNum);
        params.put("name", name);
        params.put("phone", phone);

        APIManager.getInstance().callAPI(this, this, APIUrl.STORE_MEMEBER_EDIT, params, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (response != null) {
                    int code = response.optInt("code");
                    if (code == 0) {
                        // The dialog cannot be cancelled by back or outside taps, so the screen
                        // ends only through its button.
                        AlertDialog.Builder builder = new AlertDialog.Builder(CeoInfoEditActivity.this);
                        builder.setMessage(getResources().getString(R.string.s_member_info_edit_comp))
                                .setCancelable(false)
                                .setPositiveButton(getResources().getString(R.string.s_okok),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                finish();
                                            }
                                        });
                        builder.create().show();
                    }
                }
            }
        });
    }
    /**
     * Asks the server to send a verification code to the phone. On code 0 it shows a notice whose
     * button only closes the dialog, which leaves the user on this screen to enter the code.
     */
    private void CEO_MEMBER_EDIT_AUTH_API(String phone, String userType) {
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("userType", userType);
        APIManager.getInstance().callAPI(this, this, APIUrl.CEO_MEMBER_EDIT_AUTH, params, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (response != null) {
                    int code = response.optInt("code");
                    if (code == 0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(CeoInfoEditActivity.this);
                        builder.setMessage(getResources().getString(R.string.s_auth_number))
                                .setCancelable(false)
                                .setPositiveButton(getResources().getString(R.string.s_okok),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                            }
                                        });
                        builder.create().show();
                    }
                }
            }
        });
    }
}
