/*
 * Signs a user in with email and password after they pick one of two account kinds. Text watchers
 * keep two flags saying whether each field is non-empty; the login button's look follows them, and
 * a login click is ignored until both are set. On a zero result code, the server's encrypted user
 * id and the user's email are stored in preferences. The returned user type, plus the store info
 * for partners, then decides which screen replaces this one. ButterKnife wires views and clicks in
 * onCreate before initView attaches the watchers.
 */
package kr.co.solrolor.partner.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

import kr.co.solrolor.partner.R;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;
import mobi.syviro.util.Preference;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.rl_login)
    RelativeLayout rl_login;
    @BindView(R.id.ll_forgot_login)
    LinearLayout ll_forgot_login;
    @BindView(R.id.rl_join)
    RelativeLayout rl_join;
    @BindView(R.id.iv_login)
    ImageView iv_login;
    @BindView(R.id.tv_find_email)
    TextView tv_find_email;
    @BindView(R.id.tv_find_password)
    TextView tv_find_password;
    /**
     * Set only by the watchers in initView; both must be true before a login request is sent.
     */
    private boolean email_check = false;
    private boolean password_check = false;
    /**
     * Read and written only by setUserType.
     */
    private boolean userType_check = true;
    private boolean storeType_check = false;
    private Preference preference;
    /**
     * Value sent as userType: "partner" for the shop choice, "ceo" for the park choice.
     */
    private String userType = "partner";
    /**
     * Raw storeInfo string from the login response, used to choose a partner's next screen.
     */
    private String storeInfo;
    private int userId;

    @BindView(R.id.rl_park_sel)
    RelativeLayout rl_park_sel;
    @BindView(R.id.iv_park_sel)
    ImageView iv_park_sel;
    @BindView(R.id.tv_park_sel)
    TextView tv_park_sel;
    @BindView(R.id.rl_shop_sel)
    RelativeLayout rl_shop_sel;
    @BindView(R.id.iv_shop_sel)
    ImageView iv_shop_sel;
    @BindView(R.id.tv_shop_sel)
    TextView tv_shop_sel;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        ButterKnife.bind(this);
        preference = new Preference();

        // Starts with the shop choice selected, matching the partner default in userType.
        iv_shop_sel.setSelected(true);
        tv_shop_sel.setSelected(true);
        iv_park_sel.setSelected(false);
        tv_park_sel.setSelected(false);

        userType = "partner";


        initView();
    }

    /**
     * ll_forgot_login is bound to this method but has no case in the switch, so its clicks do
     * nothing here.
     */
    @OnClick({R.id.rl_join, R.id.rl_login, R.id.rl_park_sel, R.id.rl_shop_sel, R.id.tv_find_email, R.id.tv_find_password, R.id.ll_forgot_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_join:
                Intent joinIntent = new Intent(LoginActivity.this, JoinActivity.class);
                startActivity(joinIntent);
                break;
            case R.id.rl_login:
                // With an empty field this click is a silent no-op; the push device id and device
                // id come from stored preferences.
                if (email_check && password_check) {
                    loginAPI(view, et_email.getText().toString(), et_password.getText().toString(), Preference.getStringPreference(Preference.PREFS_KEY.PUSH_DEVICE_ID), Preference.getStringPreference(Preference.PREFS_KEY.DEVICE_ID), userType);
                }
                break;
            case R.id.rl_park_sel:
                // Icon and label are selected together, and the other pair is cleared, so exactly
                // one choice shows as active.
                iv_park_sel.setSelected(true);
                tv_park_sel.setSelected(true);
                iv_shop_sel.setSelected(false);
                tv_shop_sel.setSelected(false);
                userType = "ceo";
                break;
            case R.id.rl_shop_sel:
                iv_park_sel.setSelected(false);
                tv_park_sel.setSelected(false);
                iv_shop_sel.setSelected(true);
                tv_shop_sel.setSelected(true);
                userType = "partner";
                break;
            case R.id.tv_find_email:
                // Find Email Start!!!
                Intent emailIntent = new Intent(LoginActivity.this, SearchIDPWActivity.class);
                emailIntent.putExtra("type", "email");
                startActivity(emailIntent);
                break;
            case R.id.tv_find_password:
                // Find Password Start!!!
                Intent intent = new Intent(LoginActivity.this, SearchIDPWActivity.class);
                intent.putExtra("type", "password");
                startActivity(intent);
                break;
        }
    }

    /**
     * The second block always overrides the first, so the net effect is a toggle driven by
     * userType_check. Tracing from the initial true: the park choice ends selected, userType
     * becomes ceo and the flag becomes false. A second call then selects shop, sets partner and
     * sets the flag back to true.
     */
    @Deprecated
    private void setUserType() {
        if (userType_check) {
            iv_shop_sel.setSelected(true);
            tv_shop_sel.setSelected(true);
            userType = "ceo";

            iv_park_sel.setSelected(false);
            tv_park_sel.setSelected(false);
        } else if (storeType_check) {
            iv_shop_sel.setSelected(true);
            tv_shop_sel.setSelected(true);
            userType_check = true;
            storeType_check = false;
        }

        if (userType_check) {
            iv_park_sel.setSelected(true);
            tv_park_sel.setSelected(true);
            iv_shop_sel.setSelected(false);
            tv_shop_sel.setSelected(false);
            userType_check = false;
            userType = "ceo";
        } else {
            iv_shop_sel.setSelected(true);
            tv_shop_sel.setSelected(true);
            iv_park_sel.setSelected(false);
            tv_park_sel.setSelected(false);
            userType_check = true;
            userType = "partner";
        }
    }

    private void initView() {

        TextWatcher emailWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any character counts, whitespace included; the button turns active only when the
                // password is present too.
                if (s.length() > 0) {
                    email_check = true;

                    if (email_check && password_check) {
                        iv_login.setBackgroundResource(R.drawable.selector_ok_btn);
                    }

                } else {
                    // Clearing either field deactivates the button and blocks login regardless of
                    // the other.
                    email_check = false;
                    iv_login.setBackgroundResource(R.drawable.btn_round_inactive);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        et_email.addTextChangedListener(emailWatcher);

        TextWatcher passwordWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    password_check = true;

                    if (email_check && password_check) {
                        iv_login.setBackgroundResource(R.drawable.selector_ok_btn);
                    }

                } else {
                    password_check = false;
                    iv_login.setBackgroundResource(R.drawable.btn_round_inactive);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        et_password.addTextChangedListener(passwordWatcher);
    }

    public void invisibleActivity() {
        finish();
    }

    /**
     * Sends the credentials, both device ids and the chosen account kind through APIManager; the
     * reply arrives in the RequestHandler, whose own onSuccess runs first.
     */
    private void loginAPI(View view, String email, String password, String pushDeviceId, String deviceId, String userType) {

        RequestParams params = new RequestParams();
        params.put("email", email);
        params.put("password", password);
        params.put("pushDeviceId", pushDeviceId);
        params.put("deviceId", deviceId);
        params.put("userType", userType);

        APIManager.getInstance().callAPI(LoginActivity.this, LoginActivity.this, APIUrl.USER_EMAIL_LOGIN, params, new RequestHandler(view, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                // A missing response or a non-zero code leaves the user on this screen; nothing
                // else is done here.
                if (response != null && response.optInt("code") == 0) {
                    preference.setStringPreference(Preference.PREFS_KEY.ENC_USER_ID, response.optString("encUserId"));
                    // optString yields "null" for a JSON null and an empty string for a missing
                    // key. Only an explicit null therefore sends a partner to store registration;
                    // a missing key leads to the owner home.
                    storeInfo = response.optString("storeInfo");
                    JSONObject obj = response.optJSONObject("user");
                    userId = obj.optInt("userId");
                    preference.setStringPreference(Preference.PREFS_KEY.USER_EMAIL, obj.optString("email"));

                    // A type other than ceo or partner starts nothing and keeps this screen open.
                    if(obj.optString("type").equals("ceo")){
                        Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                        startActivity(intent);
                        finish();
                    } else if(obj.optString("type").equals("partner")){
                        // partners without registered store info go to store registration first
                        if (storeInfo.equals(null) || storeInfo.equals("null")) {
                            Intent intent = new Intent(LoginActivity.this, StoreInfoRegActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent(LoginActivity.this, OwnerHomeActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                }
            }
        });
    }
}
