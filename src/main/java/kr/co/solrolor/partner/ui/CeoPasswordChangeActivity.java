/*
 * Changes the account password from a screen with a back area, three password fields and a confirm
 * label. One shared text watcher rechecks all three fields on every edit and enables and restyles
 * the confirm label once each field holds at least one character. Tapping the label sends the
 * current, new and repeated new passwords to the PARK_PASSWORD_CHANGE endpoint. A response with
 * code 0 shows a non-cancelable dialog whose button closes the screen; any other code, or a null
 * response, leaves the screen open.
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

public class CeoPasswordChangeActivity extends BaseActivity {

    @BindView(R.id.pw_change_ll)
    LinearLayout pw_change_ll;
    @BindView(R.id.pw_change_ok_tv)
    TextView pw_change_ok_tv;
    @BindView(R.id.pw_change_current_pw)
    EditText pw_change_current_pw;
    @BindView(R.id.pw_change_new_pw)
    EditText pw_change_new_pw;
    @BindView(R.id.pw_change_new_pw1)
    EditText pw_change_new_pw1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ceo_password_change);
        // Must follow setContentView, because binding looks the ids up in the inflated layout;
        // until it runs, every bound field is null.
        ButterKnife.bind(this);
        // Tapping the outer layout closes the screen without sending anything.
        pw_change_ll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });

        pw_change_ok_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The three texts are sent exactly as typed; nothing here compares the new and
                // repeated passwords, and the server receives both of them.
                PWChangeAPI(pw_change_current_pw.getText().toString(),
                        pw_change_new_pw.getText().toString(),
                        pw_change_new_pw1.getText().toString());
            }
        });

        // The same watcher instance serves every field, so afterTextChanged ignores which field
        // changed and rereads all three.
        TextWatcher watcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: with "a", "b" and "" the button is left as it was; the first character
                // typed into the third field makes all three lengths above 0 and enables it. This
                // branch only ever enables the button.
                if(pw_change_current_pw.getText().length()>0 &&
                        pw_change_new_pw.getText().length()>0 &&
                        pw_change_new_pw1.getText().length()>0)
                {
                    pw_change_ok_tv.setEnabled(true);
                    pw_change_ok_tv.setBackgroundResource(R.drawable.selector_btn_rount_no_pre);
                }
            }
        };
        pw_change_current_pw.addTextChangedListener(watcher);
        pw_change_new_pw.addTextChangedListener(watcher);
        pw_change_new_pw1.addTextChangedListener(watcher);
        // Attached to the confirm label as well, so any change to that label's own text runs the
        // same three-field check.
        pw_change_ok_tv.addTextChangedListener(watcher);
    }

    /**
     * Posts the three values as form parameters named prePassword, password and password2. The
     * handler is given this activity and the uuid inherited from BaseActivity.
     */
    private void PWChangeAPI(String prePassword, String password, String password2) {

        RequestParams params = new RequestParams();
        params.put("prePassword", prePassword);
        params.put("password", password);
        params.put("password2", password2);

        APIManager.getInstance().callAPI(this, this, APIUrl.PARK_PASSWORD_CHANGE, params, new RequestHandler(this, uuid) {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // The base handler's work runs first, before this screen reacts to the response.
                super.onSuccess(statusCode, headers, response);
                if(response != null)
                {
                    int code = response.optInt("code");
                    // JSONObject.optInt returns 0 when "code" is absent, so a response with no
                    // code is also treated as success.
                    if(code == 0)
                    {
                        AlertDialog.Builder builder = new AlertDialog.Builder(CeoPasswordChangeActivity.this);
                        // setCancelable(false) leaves the button as the only way to dismiss, and
                        // pressing it always closes the screen.
                        builder.setMessage(getResources().getString(R.string.s_pw_ok))
                                .setCancelable(false)
                                .setPositiveButton(getResources().getString(R.string.s_okok), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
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
