/*
 * Drives the app's account screens end to end under Robolectric against the test server. Each test
 * starts screens through AppTestCase.start, taps and types into their views, and follows the
 * intent each screen starts to the next one. Outcomes are checked by the class of the next
 * activity, by dialog and toast messages, and by the session kept in Preference under ENC_USER_ID.
 * The private helpers at the end chain the steps that span several screens. Some tests rely on
 * server state that an earlier step in the same test changed, such as a new password or a
 * withdrawn account.
 */
package kr.co.solrolor.partner;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import kr.co.solrolor.partner.fragment.EmailFindFragment;
import kr.co.solrolor.partner.fragment.FindPasswordFragment;
import kr.co.solrolor.partner.fragment.IdInfoManageFragment;
import kr.co.solrolor.partner.fragment.OwnerHomeFragment;
import kr.co.solrolor.partner.popup.FindEmailInfoPopup;
import kr.co.solrolor.partner.popup.FindPasswordInfoPopup;
import kr.co.solrolor.partner.ui.HomeActivity;
import kr.co.solrolor.partner.ui.JoinActivity;
import kr.co.solrolor.partner.ui.LoginActivity;
import kr.co.solrolor.partner.ui.NoticeDetailActivity;
import kr.co.solrolor.partner.ui.NotificationActivity;
import kr.co.solrolor.partner.ui.OwnerHomeActivity;
import kr.co.solrolor.partner.ui.PhoneAccessActivity;
import kr.co.solrolor.partner.ui.ResetPasswordActivity;
import kr.co.solrolor.partner.ui.SearchIDPWActivity;
import kr.co.solrolor.partner.ui.SplashActivity;
import kr.co.solrolor.partner.ui.StoreInfoRegActivity;
import kr.co.solrolor.partner.ui.TermsActivity;
import kr.co.solrolor.partner.ui.WithdrawalTermsActivity;
import mobi.syviro.util.Preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, sign up, find e-mail, reset password, withdraw, push notification, log out. */
public class AccountJobsTest extends AppTestCase {

    // ---- log in ----

    @Test
    public void loginRoutesEachAccountToItsHome() {
        // The ceo flag picks which account-type tab login taps. The ceo account lands on
        // HomeActivity and leaves its e-mail in USER_EMAIL. The two store logins differ only in
        // account yet lead to different screens, so the routing depends on what the server answers
        // for each account.
        assertEquals(HomeActivity.class, next(login("ceo@example.com", "ceo1234", true)));
        assertEquals("ceo@example.com", Preference.getStringPreference(Preference.PREFS_KEY.USER_EMAIL));
        assertEquals(OwnerHomeActivity.class, next(login("store@example.com", "store1234", false)));
        assertEquals(StoreInfoRegActivity.class, next(login("newstore@example.com", "new1234", false)));
    }

    @Test
    public void loginRefusesAWrongPasswordAndSendsNothingWithAnEmptyField() {
        // A wrong password must show the refusal, start no screen and store no ENC_USER_ID
        // session.
        LoginActivity wrong = login("store@example.com", "wrong", false);
        assertEquals("비밀번호가 일치하지 않습니다.", dialogMessage());
        assertNull(shadowOf(wrong).getNextStartedActivity());
        assertNull(Preference.getStringPreference(Preference.PREFS_KEY.ENC_USER_ID));

        // loadings counts the loading dialogs shown so far, and each request shows one. An
        // unchanged count after the empty-password tap means no request was sent, while the login
        // button is drawn from the inactive background.
        int sent = loadings();
        LoginActivity empty = login("store@example.com", "", false);
        assertEquals(R.drawable.btn_round_inactive, shadowOf(empty.findViewById(R.id.iv_login).getBackground()).getCreatedFromResId());
        assertEquals(sent, loadings());
        assertNull(shadowOf(empty).getNextStartedActivity());
    }

    // ---- sign up ----

    @Test
    public void partnerSignsUpAndThenLogsIn() {
        // The title of the first terms item, saved by signUpTo, tells which account type's terms
        // the server sent.
        PhoneAccessActivity phone = signUpTo("joiner@example.com", false);
        assertEquals("서비스 이용약관 (제휴업체)", termsTitle);
        confirmPhone(phone, "박가입", "01090001111");
        assertEquals(StoreInfoRegActivity.class, next(phone));
        assertTrue(phone.isFinishing());
        // A session is stored right after joining, with no separate login.
        assertTrue(Preference.getStringPreference(Preference.PREFS_KEY.ENC_USER_ID).length() > 0);

        // Logging in afterwards with the password signUpTo types proves the account now exists on
        // the server.
        assertEquals(StoreInfoRegActivity.class, next(login("joiner@example.com", "join1234", false)));
    }

    @Test
    public void ceoSignsUpToItsHomeAndThenLogsIn() {
        PhoneAccessActivity phone = signUpTo("owner@example.com", true);
        assertEquals("서비스 이용약관 (주차장주)", termsTitle);
        confirmPhone(phone, "한주차", "01090002222");
        assertEquals(HomeActivity.class, next(phone));
        assertTrue(phone.isFinishing());

        assertEquals(HomeActivity.class, next(login("owner@example.com", "join1234", true)));
    }

    @Test
    public void aRotatedPhoneStepStillSignsUpTheTypedAccount() {
        // rotate destroys and rebuilds the phone screen through its controller. The e-mail typed
        // on the join screen must outlive that recreate, or the login at the end fails.
        PhoneAccessActivity phone = rotate(signUpTo("turner@example.com", false));
        confirmPhone(phone, "박회전", "01090004444");
        assertEquals(StoreInfoRegActivity.class, next(phone));
        assertEquals(StoreInfoRegActivity.class, next(login("turner@example.com", "join1234", false)));
    }

    @Test
    public void signUpRefusesAUsedEmailUnagreedTermsAndAWrongCode() {
        // This e-mail belongs to a seed account, so the join screen refuses it before any terms
        // screen starts.
        JoinActivity join = start(JoinActivity.class, nextStarted(clickJoin()));
        type(join.findViewById(R.id.et_join_email), "store@example.com");
        type(join.findViewById(R.id.et_join_password), "join1234");
        click(join.findViewById(R.id.rl_join_next));
        assertEquals("이미 사용 중인 이메일입니다.", dialogMessage());
        assertNull(shadowOf(join).getNextStartedActivity());

        // Clearing the recorded dialogs makes the dialogMessage calls below wait for new dialogs
        // instead of reading the leftover refusal.
        ShadowDialog.reset();
        PhoneAccessActivity phone = signUpTo("other@example.com", false);
        type(phone.findViewById(R.id.et_ceo_name), "박가입");
        type(phone.findViewById(R.id.et_ceo_phone), "01090003333");
        click(phone.findViewById(R.id.rl_give_number));
        assertEquals("인증번호가 발송되었습니다.", dialogMessage());
        ok();
        // Any text other than server.lastAuthCode for this number is refused.
        type(phone.findViewById(R.id.et_access_number), "wrong");
        click(phone.findViewById(R.id.rl_ok));
        assertEquals("인증번호가 일치하지 않습니다.", dialogMessage());
        assertNull(shadowOf(phone).getNextStartedActivity());
    }

    // ---- find e-mail, reset password ----

    @Test
    public void findEmailShowsTheAccountsEmail() {
        // search picks the login link that opens SearchIDPWActivity. page then finds the fragment
        // of the given class among the activity's fragments and returns its view.
        SearchIDPWActivity search = search("tv_find_email");
        View page = page(search, EmailFindFragment.class);
        find(page, "김주차", "010-1111-2222");
        // The popup only shows once the request is answered, so the test waits for the latest
        // dialog to be of this type.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof FindEmailInfoPopup);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("ceo@example.com", text(popup.findViewById(R.id.tv_email)));
        click(popup.findViewById(R.id.tv_confirm));
        assertTrue(search.isFinishing());

        // A name and phone with no matching account get the no-match message instead of the popup.
        SearchIDPWActivity unknown = search("tv_find_email");
        find(page(unknown, EmailFindFragment.class), "홍길동", "01000000000");
        assertEquals("일치하는 회원 정보가 없습니다.", dialogMessage());
    }

    @Test
    public void resetPasswordWithTheSmsCodeChangesTheLogin() {
        SearchIDPWActivity search = search("tv_find_password");
        View page = page(search, FindPasswordFragment.class);
        // This selects the store account type before the search.
        click(page.findViewById(R.id.rl_shop_sel));
        find(page, "이제휴", "01033334444");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof FindPasswordInfoPopup);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // The popup's confirm starts the reset screen and finishes the search screen. userId
        // arrives as a String extra, "2" for this seed account.
        Intent open = nextStarted(search);
        assertEquals("2", open.getStringExtra("userId"));
        assertTrue(search.isFinishing());

        ResetPasswordActivity reset = start(ResetPasswordActivity.class, open);
        // A wrong code is refused first. The password fields stay filled, so the retry only
        // replaces the code.
        type(reset.findViewById(R.id.et_ack_number), "wrong");
        type(reset.findViewById(R.id.et_new_password), "fresh5678");
        type(reset.findViewById(R.id.et_ack_password), "fresh5678");
        click(reset.findViewById(R.id.rl_confirm));
        assertEquals("인증번호가 일치하지 않습니다.", dialogMessage());
        ok();

        // lastAuthCode reads the code the server last issued for this number.
        type(reset.findViewById(R.id.et_ack_number), server.lastAuthCode("01033334444"));
        click(reset.findViewById(R.id.rl_confirm));
        assertEquals("비밀번호가 재설정 되었습니다.", dialogMessage());
        ok();
        assertTrue(reset.isFinishing());

        // The new password logs in and the old one is refused, so the change took effect on the
        // server.
        assertEquals(OwnerHomeActivity.class, next(login("store@example.com", "fresh5678", false)));
        login("store@example.com", "store1234", false);
        assertEquals("비밀번호가 일치하지 않습니다.", dialogMessage());
    }

    // ---- withdraw ----

    @Test
    public void withdrawFromTheAccountPageEndsTheAccount() {
        // home clears OwnerHomeFragment's static fields, stores the session and waits until the
        // status and lot number have loaded.
        OwnerHomeActivity home = home("partner-session-2");
        click(home.findViewById(R.id.sliding_id_manage_ll));
        View account = page(home, IdInfoManageFragment.class);
        // Waiting for the owner's name makes sure the account page has loaded before withdrawal.
        // Here userId is an int extra, unlike the String extra on the reset screen.
        waitFor(() -> text(account.findViewById(R.id.iim_ceoname)).equals("이제휴"));
        click(account.findViewById(R.id.iv_withdrawal));
        Intent open = nextStarted(home);
        assertEquals(2, open.getIntExtra("userId", 0));

        WithdrawalTermsActivity terms = start(WithdrawalTermsActivity.class, open);
        waitFor(() -> text(terms.findViewById(R.id.tv_terms)).startsWith("회원 탈퇴 안내"));
        // With the agree box unticked, tapping withdraw sends no request, as the unchanged loading
        // count shows.
        int sent = loadings();
        click(terms.findViewById(R.id.tv_process_withdrawal));
        assertEquals(sent, loadings());

        click(terms.findViewById(R.id.cb_agree_terms));
        click(terms.findViewById(R.id.tv_process_withdrawal));
        assertEquals(LoginActivity.class, next(terms));
        assertEquals("회원 탈퇴가 완료되었습니다.", ShadowToast.getTextOfLatestToast());
        assertNull(Preference.getStringPreference(Preference.PREFS_KEY.ENC_USER_ID));

        // After withdrawal the same login is told the e-mail is not registered.
        login("store@example.com", "store1234", false);
        assertEquals("가입되지 않은 이메일입니다.", dialogMessage());
    }

    @Test
    public void withdrawBeforeTheAccountPageLoadedShowsTheRefusal() {
        logIn("partner-session-2");
        // userId 0 is the value getIntExtra gives when the extra is absent. The server refuses the
        // withdrawal, and confirming the refusal closes the screen.
        WithdrawalTermsActivity terms = start(WithdrawalTermsActivity.class, new Intent().putExtra("userId", 0));
        click(terms.findViewById(R.id.cb_agree_terms));
        click(terms.findViewById(R.id.tv_process_withdrawal));
        assertEquals("잘못된 요청으로 탈퇴할 수 없습니다.", dialogMessage());
        ok();
        assertTrue(terms.isFinishing());
    }

    // ---- push notification ----

    @Test
    public void pushWhileTheAppIsVisibleOpensTheNotice() {
        // With LoginActivity already started, NotificationActivity opens NoticeDetailActivity
        // directly and passes the push's id on as boardId.
        start(LoginActivity.class);
        Intent notice = nextStarted(start(NotificationActivity.class, push(1004, "7")));
        assertEquals(NoticeDetailActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("7", notice.getStringExtra("boardId"));
    }

    @Test
    public void pushOnAClosedAppGoesThroughSplashToTheCeoHomesNotice() {
        logIn("ceo-session-1");
        assertEquals("3", coldPush(1004, "3", HomeActivity.class).getStringExtra("boardId"));
    }

    @Test
    public void pushOnAClosedAppGoesThroughSplashToThePartnerHomesNotice() {
        // coldPush reaches the partner home without the home helper, so mystatus is cleared here
        // in the same way.
        OwnerHomeFragment.mystatus = null;
        logIn("partner-session-2");
        assertEquals("2", coldPush(1005, "2", OwnerHomeActivity.class).getStringExtra("boardId"));
    }

    // ---- log out ----

    @Test
    public void ceoLogsOutFromTheDrawer() {
        logIn("ceo-session-1");
        HomeActivity home = start(HomeActivity.class);
        click(home.findViewById(R.id.ll_menubtn));
        // The drawer's e-mail only shows once its request is answered, so the test waits for it
        // before tapping log out.
        waitFor(() -> text(home.findViewById(R.id.tv_ceo_email)).equals("ceo@example.com"));
        click(home.findViewById(R.id.iv_logout));
        // Logging out from the ceo drawer goes through SplashActivity, finishes the home and
        // clears the session. The splash then routes to LoginActivity.
        Intent splash = nextStarted(home);
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertNull(Preference.getStringPreference(Preference.PREFS_KEY.ENC_USER_ID));
        assertEquals(LoginActivity.class, next(start(SplashActivity.class, splash)));

        // Storing the seed session again does not bring the splash back to a home; it still routes
        // to LoginActivity.
        logIn("ceo-session-1");
        assertEquals(LoginActivity.class, next(start(SplashActivity.class)));
    }

    @Test
    public void partnerLogsOutFromTheMenu() {
        OwnerHomeActivity home = home("partner-session-2");
        // The partner's logout goes straight to LoginActivity. The session is cleared only after
        // the tap settles, hence the waitFor.
        click(home.findViewById(R.id.slide_logout_iv));
        assertEquals(LoginActivity.class, next(home));
        assertTrue(home.isFinishing());
        waitFor(() -> Preference.getStringPreference(Preference.PREFS_KEY.ENC_USER_ID) == null);
        assertEquals(LoginActivity.class, next(start(SplashActivity.class)));

        logIn("partner-session-2");
        assertEquals(LoginActivity.class, next(start(SplashActivity.class)));
    }

    // ---- helpers ----

    private String termsTitle;

    /**
     * The activity is returned without waiting, so callers read its next screen or its dialog
     * themselves.
     */
    private LoginActivity login(String email, String password, boolean ceo) {
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(ceo ? R.id.rl_park_sel : R.id.rl_shop_sel));
        type(login.findViewById(R.id.et_email), email);
        type(login.findViewById(R.id.et_password), password);
        click(login.findViewById(R.id.rl_login));
        return login;
    }

    /**
     * The LoginActivity is returned so that callers can take the JoinActivity intent from it with
     * nextStarted.
     */
    private LoginActivity clickJoin() {
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.rl_join));
        return login;
    }

    /** Login -> Join (type, e-mail, password) -> Terms (all agreed) -> the phone step. */
    private PhoneAccessActivity signUpTo(String email, boolean ceo) {
        JoinActivity join = start(JoinActivity.class, nextStarted(clickJoin()));
        click(join.findViewById(ceo ? R.id.rl_park_sel : R.id.rl_shop_sel));
        type(join.findViewById(R.id.et_join_email), email);
        type(join.findViewById(R.id.et_join_password), "join1234");
        click(join.findViewById(R.id.rl_join_next));
        TermsActivity terms = start(TermsActivity.class, nextStarted(join));
        // Both subjects come from the server, so the test waits for both before reading the first
        // one.
        waitFor(() -> text(terms.findViewById(R.id.tv_subject3)).length() > 0
                && text(terms.findViewById(R.id.tv_subject1)).length() > 0);
        termsTitle = text(terms.findViewById(R.id.tv_subject1));
        // Ticking only the first box and tapping next must start nothing. Only the tick-all row
        // lets the next tap open the phone step.
        click(terms.findViewById(R.id.rl_check_first));
        click(terms.findViewById(R.id.iv_next));
        assertNull(shadowOf(terms).getNextStartedActivity());
        click(terms.findViewById(R.id.rl_check_all));
        click(terms.findViewById(R.id.iv_next));
        return start(PhoneAccessActivity.class, nextStarted(terms));
    }

    /** Sends the SMS code, types the one the stand-in's log shows and confirms the join dialog. */
    private void confirmPhone(PhoneAccessActivity phone, String name, String number) {
        type(phone.findViewById(R.id.et_ceo_name), name);
        type(phone.findViewById(R.id.et_ceo_phone), number);
        click(phone.findViewById(R.id.rl_give_number));
        assertEquals("인증번호가 발송되었습니다.", dialogMessage());
        ok();
        // The code is read only after the send dialog has been confirmed, so the server has issued
        // it by then.
        type(phone.findViewById(R.id.et_access_number), server.lastAuthCode(number));
        click(phone.findViewById(R.id.rl_ok));
        assertEquals("회원가입이 완료되었습니다.", dialogMessage());
        ok();
    }

    private SearchIDPWActivity search(String link) {
        LoginActivity login = start(LoginActivity.class);
        // Any link other than "tv_find_email" opens the find-password link.
        click(login.findViewById("tv_find_email".equals(link) ? R.id.tv_find_email : R.id.tv_find_password));
        return start(SearchIDPWActivity.class, nextStarted(login));
    }

    /**
     * The caller passes the page view of the search fragment; the request runs on the tap and is
     * settled by click.
     */
    private void find(View page, String name, String phone) {
        type(page.findViewById(R.id.et_name), name);
        type(page.findViewById(R.id.et_phone), phone);
        click(page.findViewById(R.id.tv_find));
    }

    /** NotificationActivity with the app closed -> Splash -> the home, which opens the notice. */
    private Intent coldPush(int notificationId, String id, Class<? extends Activity> home) {
        // This reads the next started intent at once, without nextStarted's waiting, because
        // NotificationActivity starts the splash while it is set up.
        Intent splash = shadowOf(start(NotificationActivity.class, push(notificationId, id))).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        Intent next = nextStarted(start(SplashActivity.class, splash));
        assertEquals(home.getName(), next.getComponent().getClassName());
        // Starting the home with the splash's intent carries the extras that make the home open
        // the notice itself.
        Activity opened = start(home, next);
        Intent notice = shadowOf(opened).getNextStartedActivity();
        assertEquals(NoticeDetailActivity.class.getName(), notice.getComponent().getClassName());
        return notice;
    }

    /**
     * Builds the extras NotificationActivity reads: the int notificationId and the String id,
     * which ends up as the notice's boardId.
     */
    private static Intent push(int notificationId, String id) {
        Intent intent = new Intent();
        intent.putExtra("notificationId", notificationId);
        intent.putExtra("id", id);
        return intent;
    }

    /**
     * Returns the view of the first fragment of the type, which is null if that fragment has no
     * view. If no such fragment exists, the test fails with the type's name.
     */
    private static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /**
     * Waits for the started intent and turns its component name into a Class, so tests compare
     * classes directly. An unknown name fails the test.
     */
    private Class<?> next(Activity activity) {
        try {
            return Class.forName(nextStarted(activity).getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The cast throws ClassCastException when the view is not a TextView.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
