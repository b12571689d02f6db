package kr.co.solrolor.partner;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import mobi.syviro.util.ApplicationData;
import mobi.syviro.util.Preference;
import stub.server.StubServer;

import static org.junit.Assert.fail;

/**
 * Base of the app's tests: the server stand-in runs on the port of the app's server_prefix setting,
 * screens start as the program starts them, and the main looper runs while a request is answered.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(Uri.parse(ApplicationData.getServerPrefix()).getPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Stores a seed user's session, as a login leaves it. */
    protected void logIn(String encUserId) {
        Preference.setStringPreference(Preference.PREFS_KEY.ENC_USER_ID, encUserId);
    }

    /** Runs the main looper until the condition holds (requests are answered on other threads). */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected <T extends Activity> T start(Class<T> activity) {
        return start(activity, new Intent());
    }

    protected <T extends Activity> T start(Class<T> activity, Intent intent) {
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), activity);
        ActivityController<T> controller = Robolectric.buildActivity(activity, intent);
        return controller.setup().get();
    }

    /** The next screen the activity started, waited for. */
    protected Intent nextStarted(Activity activity) {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = Shadows.shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Taps a view; ButterKnife's debounce is cleared by the looper. */
    protected void click(View view) {
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    protected void type(View view, String text) {
        ((TextView) view).setText(text);
    }

    /** The message of the latest dialog, once one shows. */
    protected String dialogMessage() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
