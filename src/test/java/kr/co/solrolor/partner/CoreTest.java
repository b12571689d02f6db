/*
 * Exercises APIManager.callAPI and RequestHandler, both directly and through LoginActivity's login
 * form, against the test server. The first test checks that a response reaches onSuccess on the
 * main looper, already parsed to JSON. The second checks that a refused login shows the server's
 * message and starts no activity. The third checks that the listener given to a RequestHandler
 * runs once its error dialog is dismissed.
 */
package kr.co.solrolor.partner;

import android.os.Looper;

import com.loopj.android.http.RequestParams;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cz.msebera.android.httpclient.Header;
import kr.co.solrolor.partner.ui.LoginActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** APIManager and RequestHandler against the server stand-in. */
public class CoreTest extends AppTestCase {

    @Test
    public void callApiAnswersOnTheMainLooper() {
        LoginActivity activity = start(LoginActivity.class);
        // One-element arrays let the anonymous handler store results for the test, since captured
        // locals must be effectively final.
        final JSONObject[] answer = new JSONObject[1];
        final boolean[] onMain = new boolean[1];
        RequestParams params = new RequestParams();
        params.put("userType", "ceo");
        APIManager.getInstance().callAPI(activity, activity, APIUrl.TERMS_LIST, params, new RequestHandler(activity, "uuid") {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // The base onSuccess still runs before the thread and the response are recorded.
                super.onSuccess(statusCode, headers, response);
                onMain[0] = Looper.myLooper() == Looper.getMainLooper();
                answer[0] = response;
            }
        });
        waitFor(() -> answer[0] != null);

        assertTrue(onMain[0]);
        assertEquals(0, answer[0].optInt("code"));
        // For userType "ceo", TERMS_LIST answers with code 0 and three terms.
        assertEquals(3, answer[0].optJSONArray("terms").length());
    }

    @Test
    public void refusedLoginShowsTheServersMessage() {
        LoginActivity activity = start(LoginActivity.class);
        click(activity.findViewById(R.id.rl_park_sel));
        type(activity.findViewById(R.id.et_email), "ceo@example.com");
        type(activity.findViewById(R.id.et_password), "wrong");
        click(activity.findViewById(R.id.rl_login));

        assertEquals("비밀번호가 일치하지 않습니다.", dialogMessage());
        // No activity is started after a refused login.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void dismissingTheErrorDialogReachesTheListener() {
        LoginActivity activity = start(LoginActivity.class);
        final boolean[] dismissed = new boolean[1];
        APIManager.getInstance().callAPI(activity, activity, APIUrl.AUTO_LOGIN, new RequestParams(),
                new RequestHandler(activity, () -> dismissed[0] = true));
        dialogMessage();
        ShadowDialog.getLatestDialog().dismiss();
        // Dialog dismiss listeners are delivered through a message on the main looper, so the
        // looper is idled before the flag is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dismissed[0]);
    }
}
