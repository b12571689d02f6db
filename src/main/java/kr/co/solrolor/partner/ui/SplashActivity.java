/*
 * Picks the first screen at launch from what Preference holds. onCreate makes sure a DEVICE_ID
 * exists, then either calls goLogin at once or calls autoLoginAPI. The callback of autoLoginAPI
 * reads the server's user record and ends in goNext or goLogin. Both exits call finish, so this
 * screen never stays on the back stack, and goNext passes the launch extras on unchanged.
 */
package kr.co.solrolor.partner.ui;

import android.content.Intent;
import android.os.Bundle;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.UUID;

import kr.co.solrolor.partner.R;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;
import mobi.syviro.util.Preference;

import org.json.JSONObject;

/**
 * Launcher screen. It makes the device id on first start, then signs in again with the stored
 * encUserId (AUTO_LOGIN) and routes like LoginActivity. Without a stored session, or when the
 * server refuses it, it opens LoginActivity. The launch extras (notificationId, id) are passed on
 * to the next screen, so a notification that cold-starts the app still opens its notice.
 */
public class SplashActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // LoginActivity and PhoneAccessActivity send DEVICE_ID, so it is made once here. There is
        // no push service in the app, so PUSH_DEVICE_ID is left as it is.
        if (Preference.getStringPreference(Preference.PREFS_KEY.DEVICE_ID) == null) {
            // A random UUID string is stored only while none exists, so later launches skip this
            // branch and keep the same value.
            Preference.setStringPreference(Preference.PREFS_KEY.DEVICE_ID, UUID.randomUUID().toString());
        }

        // HomeActivity's logout removes ENC_USER_ID before it opens this screen, so a logout ends
        // on the login screen.
        String encUserId = Preference.getStringPreference(Preference.PREFS_KEY.ENC_USER_ID);
        // An empty stored value counts as no session, the same as null.
        if (encUserId == null || encUserId.equals("")) {
            goLogin();
        } else {
            autoLoginAPI(Preference.getStringPreference(Preference.PREFS_KEY.DEVICE_ID), Preference.getStringPreference(Preference.PREFS_KEY.PUSH_DEVICE_ID));
        }
    }

    private void goLogin() {
        Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
        startActivity(intent);
        // finish takes the splash off the back stack, so Back from the next screen does not return
        // here.
        finish();
    }

    /**
     * Opens the next screen with the launch extras, so HomeActivity and OwnerHomeActivity can open
     * the notice of a notification.
     */
    private void goNext(Class<?> next) {
        Intent intent = new Intent(SplashActivity.this, next);
        // getExtras is null when nothing was put in the launch intent; the copy is then skipped
        // and the next screen starts without extras.
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        finish();
    }

    /**
     * APIManager adds encUserId itself. A null pushDeviceId is dropped by RequestParams.
     */
    private void autoLoginAPI(String deviceId, String pushDeviceId) {

        RequestParams params = new RequestParams();
        params.put("deviceId", deviceId);
        params.put("pushDeviceId", pushDeviceId);

        APIManager.getInstance().callAPI(SplashActivity.this, SplashActivity.this, APIUrl.AUTO_LOGIN, params, new RequestHandler(SplashActivity.this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                // A refused session (any code other than 0) goes to the login screen.
                if (response == null || response.optInt("code") != 0) {
                    goLogin();
                    return;
                }

                // An answer without encUserId keeps the stored one, so the next launch tries that
                // same value again.
                if (!response.optString("encUserId").equals("")) {
                    Preference.setStringPreference(Preference.PREFS_KEY.ENC_USER_ID, response.optString("encUserId"));
                }
                // optString never returns null: a missing key gives "" and a JSON null gives the
                // text "null".
                String storeInfo = response.optString("storeInfo");
                JSONObject obj = response.optJSONObject("user");
                if (obj == null) {
                    goLogin();
                    return;
                }
                if (!obj.optString("email").equals("")) {
                    Preference.setStringPreference(Preference.PREFS_KEY.USER_EMAIL, obj.optString("email"));
                }

                // Routing by user type: "ceo" goes to HomeActivity and "partner" to one of two
                // screens. Any other type goes to login, and so does a missing one, since
                // optString then gives "".
                if (obj.optString("type").equals("ceo")) {
                    goNext(HomeActivity.class);
                } else if (obj.optString("type").equals("partner")) {
                    // partners without registered store info go to store registration first
                    if (storeInfo.equals("null")) {
                        // Only the exact text "null" counts as unregistered; a missing storeInfo
                        // key yields "" and so leads to OwnerHomeActivity.
                        goNext(StoreInfoRegActivity.class);
                    } else {
                        goNext(OwnerHomeActivity.class);
                    }
                } else {
                    goLogin();
                }
            }
        });
    }
}
