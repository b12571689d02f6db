/*
 * Collects the sign-up type, e-mail and password, asks the server whether that e-mail may be used,
 * and only on a zero result code copies the values into Commons statics and opens TermsActivity.
 * onCreate binds the views, preselects the partner type and attaches one TextWatcher to both
 * fields, so the next button's look always follows isFilled. onClick sends the two type toggles to
 * setUserType, the next button to emailCheckAPI and cancel to finish. userType is the state they
 * share: setUserType writes it and the next click reads it, so the type sent is the toggle tapped
 * last.
 */
package kr.co.solrolor.partner.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.commons.Commons;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;

import org.json.JSONObject;

/**
 * First sign-up step: the user type, e-mail and password. "next" checks the e-mail with the
 * server and then opens TermsActivity. The values go through Commons, because TermsActivity and
 * PhoneAccessActivity read them from there.
 */
public class JoinActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read by PhoneAccessActivity after a successful registration: 1 (주차장주, "ceo") opens
     * HomeActivity, 2 (제휴업체, "partner") opens StoreInfoRegActivity.
     */
    public static int store_alliance_number;

    /**
     * All of these are assigned in onCreate before setUserType runs, because setUserType changes
     * the toggles and their labels and would fail on unassigned fields.
     */
    private RelativeLayout rl_park_sel;
    private TextView tv_park_sel;
    private RelativeLayout rl_shop_sel;
    private TextView tv_shop_sel;
    private EditText et_join_email;
    private EditText et_join_password;
    private RelativeLayout rl_join_next;
    private ImageView iv_join_next;
    private RelativeLayout rl_join_cancel;

    /**
     * Holds either "ceo" or "partner". The next click sends it as userType to CEO_EMAIL_CHECK, and
     * a success stores it in Commons.TYPE.
     */
    private String userType = "partner";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join);

        rl_park_sel = findViewById(R.id.rl_park_sel);
        tv_park_sel = findViewById(R.id.tv_park_sel);
        rl_shop_sel = findViewById(R.id.rl_shop_sel);
        tv_shop_sel = findViewById(R.id.tv_shop_sel);
        et_join_email = findViewById(R.id.et_join_email);
        et_join_password = findViewById(R.id.et_join_password);
        rl_join_next = findViewById(R.id.rl_join_next);
        iv_join_next = findViewById(R.id.iv_join_next);
        rl_join_cancel = findViewById(R.id.rl_join_cancel);

        rl_park_sel.setOnClickListener(this);
        rl_shop_sel.setOnClickListener(this);
        rl_join_next.setOnClickListener(this);
        rl_join_cancel.setOnClickListener(this);

        // The partner type is preselected, as on the login screen.
        setUserType("partner");

        // One watcher serves both fields and ignores which one changed. It recomputes isFilled on
        // every change, so clearing either field makes the button inactive again.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isFilled()) {
                    iv_join_next.setBackgroundResource(R.drawable.selector_ok_btn);
                } else {
                    iv_join_next.setBackgroundResource(R.drawable.btn_round_inactive);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        et_join_email.addTextChangedListener(watcher);
        et_join_password.addTextChangedListener(watcher);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_park_sel:
                setUserType("ceo");
                break;
            case R.id.rl_shop_sel:
                setUserType("partner");
                break;
            case R.id.rl_join_next:
                // The button only changes its look and stays clickable, so the empty check is
                // repeated here. With an empty field the tap does nothing.
                if (isFilled()) {
                    emailCheckAPI(et_join_email.getText().toString(), userType);
                }
                break;
            case R.id.rl_join_cancel:
                finish();
                break;
        }
    }

    /**
     * Only checks that each field has at least one character. No format or length rule is applied
     * to the e-mail or the password.
     */
    private boolean isFilled() {
        return et_join_email.getText().length() > 0 && et_join_password.getText().length() > 0;
    }

    /**
     * The selected toggle shows the active button background, the other one the inactive one.
     */
    private void setUserType(String type) {
        userType = type;
        // Any value other than "ceo" is shown as partner. For example, setUserType("partner")
        // selects tv_shop_sel and gives rl_shop_sel the active background.
        boolean ceo = type.equals("ceo");
        tv_park_sel.setSelected(ceo);
        tv_shop_sel.setSelected(!ceo);
        rl_park_sel.setBackgroundResource(ceo ? R.drawable.selector_ok_btn : R.drawable.btn_round_inactive);
        rl_shop_sel.setBackgroundResource(ceo ? R.drawable.btn_round_inactive : R.drawable.selector_ok_btn);
    }

    /**
     * 이메일 중복 체크. A taken e-mail comes back with a non-zero code, whose message the request
     * handler shows; the user then stays here.
     */
    private void emailCheckAPI(final String email, final String type) {
        // type is captured as a final parameter when "next" is tapped. A toggle tapped while the
        // request is pending therefore does not change what gets stored on success.
        RequestParams params = new RequestParams();
        params.put("email", email);
        params.put("userType", type);

        APIManager.getInstance().callAPI(JoinActivity.this, JoinActivity.this, APIUrl.CEO_EMAIL_CHECK, params, new RequestHandler(JoinActivity.this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                // optInt returns 0 when "code" is missing, so a response without a code also
                // counts as success here.
                if (response != null && response.optInt("code") == 0) {
                    // Set at "next" time: TermsActivity and PhoneAccessActivity clear them when
                    // the user backs out, and this screen stays below them.
                    Commons.TYPE = type;
                    Commons.CEO_EMAIL = email;
                    // The password is read from the field again when the answer arrives, so an
                    // edit made while the request was pending is the value that gets stored.
                    Commons.CEO_PASSWORD = et_join_password.getText().toString();
                    // For example, type "ceo" gives 1, while "partner" or any other value gives 2.
                    store_alliance_number = type.equals("ceo") ? 1 : 2;

                    Intent intent = new Intent(JoinActivity.this, TermsActivity.class);
                    startActivity(intent);
                }
            }
        });
    }
}
