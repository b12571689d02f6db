/*
 * Lets a user finish a password reset by entering a received authentication number and a new
 * password twice. onCreate binds the views and reads userId and phone from the launching intent.
 * Text changes in any of the three fields switch the confirm image between an inactive and an
 * active background. A confirm click sends all five values to the server, and a zero result code
 * shows a dialog that cannot be cancelled and whose button closes the screen. userId and phone are
 * read once and reused for every submission.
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

import kr.co.solrolor.partner.R;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;

import org.json.JSONObject;

public class ResetPasswordActivity extends BaseActivity {

    @BindView(R.id.et_ack_number) EditText et_ack_number;
    @BindView(R.id.et_new_password) EditText et_new_password;
    @BindView(R.id.et_ack_password) EditText et_ack_password;
    @BindView(R.id.tv_confirm) TextView tv_confirm;
    @BindView(R.id.iv_confirm) ImageView iv_confirm;
    @BindView(R.id.rl_confirm) RelativeLayout rl_confirm;

    private String phone;
    private String userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);

        // Either extra may be absent, which leaves the matching field null.
        userId = getIntent().hasExtra("userId") ? getIntent().getStringExtra("userId") : null;
        phone = getIntent().hasExtra("phone") ? getIntent().getStringExtra("phone") : null;

        tv_confirm.setEnabled(false);
    }

    @OnClick({R.id.iv_close, R.id.rl_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.rl_confirm:
                // The three fields are read at click time, together with the stored userId and
                // phone; both password entries are sent unchanged, and this class does not compare
                // them.
                passwordAuthCode(et_ack_number.getText().toString(), userId, phone, et_new_password.getText().toString(), et_ack_password.getText().toString());
                break;
        }
    }

    @OnTextChanged({R.id.et_ack_number, R.id.et_new_password, R.id.et_ack_password})
    public void onTextChanged(Editable editable) {
        if (et_ack_number.getText().length() == 0 || et_new_password.getText().length() == 0 ||
                et_ack_password.getText().length() == 0) {
            iv_confirm.setBackgroundResource(R.drawable.btn_round_inactive);
            return;
        }
        iv_confirm.setBackgroundResource(R.drawable.selector_btn_shadow);
    }

    private void passwordAuthCode(String authCode, String userId, String phone, String password, String password2) {

        RequestParams requestParams = new RequestParams();
        requestParams.put("authCode", authCode);
        requestParams.put("userId", userId);
        requestParams.put("phone", phone);
        requestParams.put("password", password);
        requestParams.put("password2", password2);


        // uuid is inherited from BaseActivity. The handler is subclassed only for the success
        // callback.
        APIManager.getInstance().callAPI(ResetPasswordActivity.this, this, APIUrl.RECEIVE_AUTH_CODE_CONFIRM, requestParams, new RequestHandler(ResetPasswordActivity.this, uuid) {
            @Override
            public void onSuccess(final int statusCode, final Header[] headers, final JSONObject response) {
                // The parent handler runs first. Only a response whose code is 0 counts as
                // success, and optInt yields 0 when the key is missing, so a response without code
                // also counts.
                super.onSuccess(statusCode, headers, response);

                if (response != null && response.optInt("code") == 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ResetPasswordActivity.this);
                    // Because setCancelable(false) stops the back key from dismissing the dialog,
                    // the button is the only way out, and it finishes the activity.
                    builder.setMessage(ResetPasswordActivity.this.getResources().getString(R.string.s_account_info_reset_popup_message))
                            .setCancelable(false)
                            .setPositiveButton(ResetPasswordActivity.this.getResources().getString(R.string.s_okok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    ResetPasswordActivity.this.finish();
                                }
                            });
                    builder.create().show();
                }
            }
        });
    }

}
