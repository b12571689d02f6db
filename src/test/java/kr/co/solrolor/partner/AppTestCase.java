package kr.co.solrolor.partner;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.loopj.android.http.AsyncHttpClient;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mobi.syviro.trunk.api.APIManager;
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

    /** Requests handed to the HTTP library's thread pool and not yet run to their end. */
    private final AtomicInteger requests = new AtomicInteger();

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(Uri.parse(ApplicationData.getServerPrefix()).getPort());
        Field client = APIManager.class.getDeclaredField("client");
        client.setAccessible(true);
        ((AsyncHttpClient) client.get(APIManager.getInstance())).setThreadPool(
                new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue<>()) {
                    @Override
                    public void execute(Runnable request) {
                        requests.incrementAndGet();
                        super.execute(() -> {
                            try {
                                request.run();
                            } finally {
                                requests.decrementAndGet();
                            }
                        });
                    }
                });
    }

    @After
    public void stopServer() {
        settle();
        server.stop();
    }

    /** Stores a seed user's session, as a login leaves it. */
    protected void logIn(String encUserId) {
        Preference.setStringPreference(Preference.PREFS_KEY.ENC_USER_ID, encUserId);
    }

    /** Runs the main looper until the condition holds (requests are answered on other threads). */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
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
        T started = controller.setup().get();
        settle();
        return started;
    }

    /** The next screen the activity started, waited for. */
    protected Intent nextStarted(Activity activity) {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = Shadows.shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Taps a view, then waits for the requests it sends to be answered. */
    protected void click(View view) {
        view.performClick();
        settle();
    }

    /**
     * Runs the main looper until no request is on its way: none is left in the HTTP library's pool,
     * no thread runs the library's code (the parsing of an answer) or has just started, and nothing
     * is left to run.
     */
    protected void settle() {
        // The looper is asked last: what a finished thread posted is in its queue by then.
        waitFor(() -> requests.get() == 0 && Thread.getAllStackTraces().entrySet().stream()
                .noneMatch(t -> t.getValue().length == 0 && t.getKey().getThreadGroup() != null
                        && !"system".equals(t.getKey().getThreadGroup().getName())
                        || Arrays.stream(t.getValue()).anyMatch(e -> e.getClassName().startsWith("com.loopj.android.http.")))
                && Shadows.shadowOf(Looper.getMainLooper()).isIdle());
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

    /** The message the stand-in's page (GET, or POST of body) sends to the app's JS interface. */
    protected String pageMessage(String path, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(ApplicationData.getServerPrefix() + path).openConnection();
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        Matcher m = Pattern.compile("sendMessage\\('([^']*)'\\)")
                .matcher(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        if (!m.find()) {
            fail("no sendMessage on the page " + path);
        }
        return m.group(1);
    }

    /** Calls the "solrolor" interface the screen's WebView registers, as its page would. */
    protected void callPage(Activity activity, String message) throws Exception {
        Object bridge = Shadows.shadowOf((WebView) activity.findViewById(R.id.webView)).getJavascriptInterface("solrolor");
        Method send = bridge.getClass().getMethod("sendMessage", String.class);
        send.setAccessible(true);
        send.invoke(bridge, message);
        waitFor(() -> true);
    }
}
