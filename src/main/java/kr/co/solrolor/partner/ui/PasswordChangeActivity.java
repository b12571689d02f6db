/*
 * Changes the account password. The confirm button is enabled only while all three fields
 * (current, new and confirmation) hold text. Tapping it sends the three values to the
 * password-change API, and a success code opens a non-cancelable dialog whose button closes the
 * screen. The back row closes the screen without sending anything.
 */
package kr.co.solrolor.partner.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class PasswordChangeActivity extends BaseActivity {

    @BindView(R.id.pw_change_ll) LinearLayout pw_change_ll;
    @BindView(R.id.pw_change_ok_tv) TextView pw_change_ok_tv;
    @BindView(R.id.pw_change_current_pw) EditText pw_change_current_pw;
    @BindView(R.id.pw_change_new_pw) EditText pw_change_new_pw;
    @BindView(R.id.pw_change_new_pw1) EditText pw_change_new_pw1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pw_change);
        ButterKnife.bind(this);

        pw_change_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        pw_change_ok_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The values are sent exactly as typed; nothing here compares the new password
                // with its confirmation before the request.
                PWChangeAPI(pw_change_current_pw.getText().toString(), pw_change_new_pw.getText().toString(), pw_change_new_pw1.getText().toString());
            }
        });

        // One watcher instance is shared by all fields, so the button state is recomputed from all
        // three lengths whichever field changed.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // beforeTextChanged still sees the text before the edit, so its result is
                // overwritten by the two later callbacks, which see the new text.
                if (pw_change_current_pw.getText().length() > 0 && pw_change_new_pw.getText().length() > 0 && pw_change_new_pw1.getText().length() > 0) {
                    pw_change_ok_tv.setEnabled(true);
                    pw_change_ok_tv.setBackgroundResource(R.drawable.selector_btn_rount_no_pre);
                } else if (pw_change_current_pw.getText().length() > 0 || pw_change_new_pw.getText().length() > 0 || pw_change_new_pw1.getText().length() > 0) {
                    pw_change_ok_tv.setEnabled(false);
                    pw_change_ok_tv.setBackgroundResource(R.drawable.btn_round_inactive);
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Enabled with the active background only when every field is non-empty; with some
                // but not all filled it is disabled with the inactive background. With all three
                // empty neither branch runs and the button keeps its last state; typing "a" in one
                // field and deleting it leaves the button disabled.
                if (pw_change_current_pw.getText().length() > 0 && pw_change_new_pw.getText().length() > 0 && pw_change_new_pw1.getText().length() > 0) {
                    pw_change_ok_tv.setEnabled(true);
                    pw_change_ok_tv.setBackgroundResource(R.drawable.selector_btn_rount_no_pre);
                } else if (pw_change_current_pw.getText().length() > 0 || pw_change_new_pw.getText().length() > 0 || pw_change_new_pw1.getText().length() > 0) {
                    pw_change_ok_tv.setEnabled(false);
                    pw_change_ok_tv.setBackgroundResource(R.drawable.btn_round_inactive);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (pw_change_current_pw.getText().length() > 0 && pw_change_new_pw.getText().length() > 0 && pw_change_new_pw1.getText().length() > 0) {
                    pw_change_ok_tv.setEnabled(true);
                    pw_change_ok_tv.setBackgroundResource(R.drawable.selector_btn_rount_no_pre);
                } else if (pw_change_current_pw.getText().length() > 0 || pw_change_new_pw.getText().length() > 0 || pw_change_new_pw1.getText().length() > 0) {
                    pw_change_ok_tv.setEnabled(false);
                    pw_change_ok_tv.setBackgroundResource(R.drawable.btn_round_inactive);
                }
            }
        };

        pw_change_current_pw.addTextChangedListener(watcher);
        pw_change_new_pw.addTextChangedListener(watcher);
        pw_change_new_pw1.addTextChangedListener(watcher);
        pw_change_ok_tv.addTextChangedListener(watcher);
    }

    //비밀번호 변경
    private void PWChangeAPI(String prePW, String changePW, String changePW1)
    {
        RequestParams params = new RequestParams();
        // prePassword, password and password2 carry the current, new and confirmation values in
        // that order.
        params.put("prePassword", prePW);
        params.put("password", changePW);
        params.put("password2", changePW1);

        APIManager.getInstance().callAPI(this, this, APIUrl.STORE_PW_CHANGE, params, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if(response != null) {
                    int code = response.optInt("code");
                    // Only code 0 leads to any action in this handler; other codes show nothing
                    // here and the screen stays open.
                    if(code == 0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(PasswordChangeActivity.this);
                        // setCancelable(false) stops back presses and outside taps from dismissing
                        // the dialog, so the positive button, which finishes the activity, is the
                        // way out.
                        builder.setMessage(PasswordChangeActivity.this.getResources().getString(R.string.s_pw_ok)).setCancelable(false).setPositiveButton(PasswordChangeActivity.this.getResources().getString(R.string.s_okok), new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                PasswordChangeActivity.this.finish();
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
