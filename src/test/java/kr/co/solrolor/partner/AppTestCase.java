package kr.co.solrolor.partner;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;

import com.loopj.android.http.AsyncHttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kr.co.solrolor.partner.fragment.OwnerHomeFragment;
import kr.co.solrolor.partner.popup.PhotoPopup;
import kr.co.solrolor.partner.ui.HomeActivity;
import kr.co.solrolor.partner.ui.OwnerHomeActivity;
import kr.co.solrolor.partner.ui.PaymentCardInfoActivity;
import kr.co.solrolor.partner.ui.WebViewActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.widget.LoadingProgressDialog;
import mobi.syviro.util.ApplicationData;
import mobi.syviro.util.Preference;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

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
        controllers.put(started, controller);
        settle();
        return started;
    }

    private final Map<Activity, ActivityController<?>> controllers = new IdentityHashMap<>();

    /** Leaves a started screen for another app and comes back to it. */
    protected void leaveAndReturn(Activity activity) {
        controllers.get(activity).pause().stop().restart().start().resume();
        settle();
    }

    /** Rotates a started screen: it is destroyed and built again, and the new one is returned. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T rotate(T activity) {
        ActivityController<T> controller = (ActivityController<T>) controllers.remove(activity);
        T rebuilt = controller.recreate().get();
        controllers.put(rebuilt, controller);
        settle();
        return rebuilt;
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
     * no thread runs the library's code (the parsing of an answer) or has just been started by the
     * app, and nothing is left to run.
     */
    protected void settle() {
        // The looper is asked last: what a finished thread posted is in its queue by then.
        waitFor(() -> requests.get() == 0 && Thread.getAllStackTraces().entrySet().stream()
                .noneMatch(t -> t.getValue().length == 0 && t.getKey().getThreadGroup() == Thread.currentThread().getThreadGroup()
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

    // ---- helpers shared by the job tests ----

    /** Logs the seed owner in on lot one (강남 제1주차장). */
    protected void ceoOnLotOne() {
        logIn("ceo-session-1");
        Preference.setStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID, "1");
        Preference.setStringPreference(Preference.PREFS_KEY.PARKING_LOT_NAME, "강남 제1주차장");
    }

    /** The seed owner's home, once its startup requests are answered. */
    protected HomeActivity home() {
        return home(new Intent());
    }

    /** The seed owner's home (with the intent's extras), once its startup requests are answered. */
    protected HomeActivity home(Intent intent) {
        logIn("ceo-session-1");
        return answered(3, () -> start(HomeActivity.class, intent));
    }

    /** Runs the action, then waits for the n requests it leads to (each shows a loading dialog while it runs). */
    protected <T> T answered(int n, Supplier<T> action) {
        int before = loadings();
        T t = action.get();
        waitFor(() -> loadings() >= before + n && ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof LoadingProgressDialog && d.isShowing()));
        settle();
        return t;
    }

    /** Runs the action, then waits for the n requests it leads to. */
    protected void answered(int n, Runnable action) {
        answered(n, () -> {
            action.run();
            return null;
        });
    }

    /** How many requests have shown their loading dialog. */
    protected static int loadings() {
        return (int) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof LoadingProgressDialog).count();
    }

    /** The home's current page. */
    protected static Fragment page(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.fl_main);
    }

    /** Opens a page from the drawer and returns its (new) fragment once its view exists. */
    protected <F extends Fragment> F page(HomeActivity home, int drawerRow, Class<F> type) {
        Fragment before = page(home);
        click(home.findViewById(R.id.ll_menubtn));
        click(((View) home.findViewById(R.id.ll_sliding_top).getParent()).findViewById(drawerRow));
        waitFor(() -> {
            Fragment f = page(home);
            return f != before && type.isInstance(f) && f.getView() != null;
        });
        return type.cast(page(home));
    }

    /** Taps a home tile and returns the view of the page it opens. */
    protected View tile(HomeActivity home, int tile, Class<? extends Fragment> type) {
        click(home.findViewById(R.id.fl_main).findViewById(tile));
        waitFor(() -> type.isInstance(page(home)) && page(home).getView() != null);
        return page(home).getView();
    }

    /** The store home of a seed session, once its status and lots have loaded. */
    protected OwnerHomeActivity home(String session) {
        OwnerHomeFragment.mystatus = null;
        OwnerHomeFragment.partnerId = "";
        OwnerHomeFragment.storename = null;
        logIn(session);
        OwnerHomeActivity a = start(OwnerHomeActivity.class);
        waitFor(() -> OwnerHomeFragment.mystatus != null
                && text(a, R.id.owner_home_park_number).length() > 0);
        return a;
    }

    /** The latest dialog, once one holding the view shows. */
    protected Dialog popup(int id) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The latest shown dialog of a type, waited for. */
    protected <T extends Dialog> T shown(Class<T> type) {
        final List<T> found = new ArrayList<>();
        waitFor(() -> {
            found.clear();
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(d) && d.isShowing()) {
                    found.add(type.cast(d));
                }
            }
            return !found.isEmpty();
        });
        return found.get(found.size() - 1);
    }

    /** The latest showing dialog with a message (a later loading dialog may be the latest dialog), or null. */
    protected static Dialog messageDialog() {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            found = d.isShowing() && d.findViewById(android.R.id.message) != null ? d : found;
        }
        return found;
    }

    /** The message of a showing dialog, or null. */
    protected static String shownMessage() {
        Dialog d = messageDialog();
        return d == null ? null : ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    /** Taps the positive button of the latest alert showing a message. */
    protected void ok() {
        Dialog d = messageDialog();
        click(d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((androidx.appcompat.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Picks a row of the SelectCarNumberPopup once it shows. */
    protected void pick(String text) {
        click(row(popup(R.id.ll_add_view).findViewById(R.id.ll_add_view), text).findViewById(R.id.tv_select_item));
    }

    /** Types a word in a search field and presses its search key. */
    protected void search(TextView field, String word) {
        type(field, word);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The text of a screen's TextView. */
    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of a TextView under the view. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of a dialog's TextView. */
    protected static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** The list's first view as its adapter draws it (its header). */
    protected static View header(ListView list) {
        return list.getAdapter().getView(0, null, list);
    }

    /** Measures and lays out a view in full (1080 wide). */
    protected static void layOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    /** The list's item rows (headers and footers left out), laid out in full. */
    protected static List<View> rows(ListView list) {
        layOut(list);
        List<View> out = new ArrayList<>();
        int items = list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getFooterViewsCount();
        for (int i = list.getHeaderViewsCount(); i < items && i < list.getChildCount(); i++) {
            out.add(list.getChildAt(i));
        }
        return out;
    }

    /** The item row of a list, or the child of a row holder, laid out in full, that shows exactly the text; or null. */
    protected static View row(ViewGroup holder, String text) {
        List<View> children = new ArrayList<>();
        if (holder instanceof ListView) {
            children = rows((ListView) holder);
        } else {
            layOut(holder);
            for (int i = 0; i < holder.getChildCount(); i++) {
                children.add(holder.getChildAt(i));
            }
        }
        for (View v : children) {
            if (shows(v, text)) {
                return v;
            }
        }
        return null;
    }

    /** True when a visible TextView in the view shows exactly the text. */
    protected static boolean shows(View v, String text) {
        if (v.getVisibility() == View.VISIBLE && v instanceof TextView
                && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && v.getVisibility() == View.VISIBLE
                && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The card screen's page showing the card named so (null: the empty placeholder), or null. */
    protected static View card(PaymentCardInfoActivity cards, String name) {
        ViewGroup pager = cards.findViewById(R.id.vp_card_list);
        layOut(pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View p = pager.getChildAt(i);
            if (name == null ? p.findViewById(R.id.iv_card_bg_empty).getVisibility() == View.VISIBLE
                    : p.findViewById(R.id.ll_card).getVisibility() == View.VISIBLE && name.equals(text(p, R.id.tv_card_name))) {
                return p;
            }
        }
        return null;
    }

    /** The card screen the activity started (not as a step of joining), once it shows. */
    protected PaymentCardInfoActivity cardScreen(Activity activity) {
        Intent open = nextStarted(activity);
        assertFalse(open.getBooleanExtra("join", true));
        PaymentCardInfoActivity cards = start(PaymentCardInfoActivity.class, open);
        waitFor(() -> card(cards, null) != null);
        return cards;
    }

    /** Registers a card on the billing page the activity started: refused, then accepted once payments are approved. */
    protected void registerCard(Activity activity) throws Exception {
        Intent regist = nextStarted(activity);
        WebViewActivity web = start(WebViewActivity.class, regist);
        String path = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl()
                .substring(ApplicationData.getServerPrefix().length());
        callPage(web, pageMessage(path, null));
        assertFalse(web.isFinishing());
        server.setPaymentsApproved(true);
        callPage(web, pageMessage(path, null));
        assertTrue(web.isFinishing());
        shadowOf(activity).receiveResult(regist, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
    }

    /** Chooses the gallery in PhotoPopup and hands back a picture under the app's files dir. */
    protected void pickPhoto(Activity activity, String name) throws Exception {
        click(shown(PhotoPopup.class).findViewById(R.id.photo_ll_gallery));
        File file = new File(activity.getFilesDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Uri uri = Uri.parse("content://gallery/images/" + name.hashCode());
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Arrays.asList(MediaStore.Images.Media.DATA));
        cursor.setResults(new Object[][]{{file.getPath()}});
        shadowOf(activity.getContentResolver()).setCursor(uri, cursor);
        Intent pick = nextStarted(activity);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
    }
}
