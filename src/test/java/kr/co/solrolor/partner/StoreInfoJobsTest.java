/*
 * Robolectric tests drive the partner-store owner's screens: account and password change, member
 * info edit with an SMS code, the store info page and its lot list, the store edit, FAQ and
 * notices, and first-time store registration. Most tests log in with a fixed session, open the
 * owner home, tap a tile, and then start each next activity from the intent the previous one
 * fired. Results are checked both on screen and in the server model tables. The private helpers
 * cover four things: reaching pages after their data loads, picking the two address levels in
 * sequence, finding rows by their text, and sending a real touch sequence where a listener handles
 * touches rather than clicks.
 */
package kr.co.solrolor.partner;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kr.co.solrolor.partner.fragment.OwnerHomeFragment;
import kr.co.solrolor.partner.popup.Addr1Popup;
import kr.co.solrolor.partner.popup.Addr2Popup;
import kr.co.solrolor.partner.ui.FAQActivity;
import kr.co.solrolor.partner.ui.LoginActivity;
import kr.co.solrolor.partner.ui.MemberInfoEditActivity;
import kr.co.solrolor.partner.ui.NoticeDetailActivity;
import kr.co.solrolor.partner.ui.NotifyActivity;
import kr.co.solrolor.partner.ui.OwnerHomeActivity;
import kr.co.solrolor.partner.ui.PasswordChangeActivity;
import kr.co.solrolor.partner.ui.PaymentCardInfoActivity;
import kr.co.solrolor.partner.ui.StoreInfoEditActivity;
import kr.co.solrolor.partner.ui.StoreInfoRegActivity;
import kr.co.solrolor.partner.ui.StoreManageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The store's account, store info and its edit, FAQ, notices and store registration. */
public class StoreInfoJobsTest extends AppTestCase {

    @Test
    public void passwordChangeThenLogInWithTheNewOne() {
        OwnerHomeActivity a = accountPage();
        // The account page shows zero cards, and accountPage waits for this count before
        // returning.
        assertEquals("0", text(a, R.id.card_count_tv));
        click(a.findViewById(R.id.iim_pw_ch_btn));
        PasswordChangeActivity pw = start(PasswordChangeActivity.class, nextStarted(a));
        type(pw.findViewById(R.id.pw_change_current_pw), "store1234");
        type(pw.findViewById(R.id.pw_change_new_pw), "new5678");
        // Save stays disabled until the confirmation field is filled as well.
        assertFalse(pw.findViewById(R.id.pw_change_ok_tv).isEnabled());
        type(pw.findViewById(R.id.pw_change_new_pw1), "new5678");
        assertTrue(pw.findViewById(R.id.pw_change_ok_tv).isEnabled());
        click(pw.findViewById(R.id.pw_change_ok_tv));
        assertEquals("비밀번호가 변경되었습니다.", dialogMessage());
        ok();
        // The password screen finishes only after the success dialog is confirmed.
        assertTrue(pw.isFinishing());

        // A fresh login with the new password must lead to the store home, which proves that the
        // server stored it.
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.rl_shop_sel));
        type(login.findViewById(R.id.et_email), "store@example.com");
        type(login.findViewById(R.id.et_password), "new5678");
        click(login.findViewById(R.id.rl_login));
        assertEquals(OwnerHomeActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    // A wrong current password is refused and shown.
    @Test
    public void passwordChangeRefusesWrongCurrentPassword() {
        logIn("partner-session-2");
        PasswordChangeActivity pw = start(PasswordChangeActivity.class);
        type(pw.findViewById(R.id.pw_change_current_pw), "wrong");
        type(pw.findViewById(R.id.pw_change_new_pw), "new5678");
        type(pw.findViewById(R.id.pw_change_new_pw1), "new5678");
        click(pw.findViewById(R.id.pw_change_ok_tv));
        assertEquals("현재 비밀번호가 일치하지 않습니다.", dialogMessage());
        assertFalse(pw.isFinishing());
        // The stored password is unchanged after a refused change.
        assertEquals("store1234", server.model().find("users", "userId", 2).get("password"));
    }

    @Test
    public void memberEditWithSmsCodeShowsOnAccountPage() {
        OwnerHomeActivity a = accountPage();
        click(a.findViewById(R.id.iim_info_edit_btn));
        MemberInfoEditActivity edit = start(MemberInfoEditActivity.class, nextStarted(a));
        assertEquals("01033334444", text(edit, R.id.mie_phone_number_et));
        type(edit.findViewById(R.id.mie_phone_number_et), "01099998888");
        type(edit.findViewById(R.id.mie_name_et), "이수정");
        // Editing the phone reveals the code-entry section.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.mie_visible_layout_ll).getVisibility());
        tap(edit.findViewById(R.id.mie_ok_btn_rl));    // a new phone is blocked until a code is typed
        settle();
        // Without a code the tap shows no message at all, so the block is silent.
        assertNull(shownMessage());

        click(edit.findViewById(R.id.rl_ok));
        assertEquals("인증번호가 발송되었습니다.", dialogMessage());
        ok();
        // The code typed is the one the server last issued for the new number.
        type(edit.findViewById(R.id.mie_code_et), server.lastAuthCode("01099998888"));
        tap(edit.findViewById(R.id.mie_ok_btn_rl));
        assertEquals("회원정보가 수정되었습니다.", dialogMessage());
        ok();
        assertTrue(edit.isFinishing());

        // Going home and reopening the account tile reloads the page, and it then shows the edited
        // name.
        click(a.findViewById(R.id.owner_home_gohome_btn_iv));
        click(a.findViewById(R.id.iv_owner_id));
        waitFor(() -> text(a, R.id.iim_ceoname).equals("이수정"));
    }

    // A wrong code is refused and the phone stays.
    @Test
    public void memberEditRefusesWrongCode() {
        logIn("partner-session-2");
        // The screen is started directly with name and phone extras, bypassing the account page.
        MemberInfoEditActivity edit = start(MemberInfoEditActivity.class,
                new Intent().putExtra("name", "이제휴").putExtra("phone", "01033334444"));
        type(edit.findViewById(R.id.mie_phone_number_et), "01099998888");
        click(edit.findViewById(R.id.rl_ok));
        assertEquals("인증번호가 발송되었습니다.", dialogMessage());
        ok();
        // Picks a code that is certain to differ from the issued one: if the real code is 000000
        // then 111111 is typed, otherwise 000000.
        String wrong = server.lastAuthCode("01099998888").equals("000000") ? "111111" : "000000";
        type(edit.findViewById(R.id.mie_code_et), wrong);
        tap(edit.findViewById(R.id.mie_ok_btn_rl));
        assertEquals("인증번호가 일치하지 않습니다.", dialogMessage());
        // The phone in the model keeps its old value after the refusal.
        assertEquals("01033334444", server.model().find("users", "userId", 2).get("phone"));
    }

    @Test
    public void storeInfoPageShowsStoreAndCallsALot() {
        OwnerHomeActivity a = storePage("partner-session-2");
        View header = header(a);
        assertEquals("서울특별시 강남구 테헤란로 102 1층", text(header, R.id.sim_detail_store_address1));
        assertEquals("이제휴", text(header, R.id.sim_detail_ceo_name));
        // The header counts one linked lot, and two store photos fill the pager.
        assertEquals("(1)", text(header, R.id.parking_count_tv));
        assertEquals(2, ((ViewPager) header.findViewById(R.id.sim_vp)).getAdapter().getCount());

        click(waitForRow(a.findViewById(R.id.lv_sim), "강남 제1주차장").findViewById(R.id.sim_call_btn_ll));
        // Tapping a lot's call button asks first, and confirming starts a dial intent, not a call,
        // with a tel: URI of the lot's number.
        assertEquals("0212345678로 전화를 거시겠습니까?", dialogMessage());
        ok();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0212345678", dial.getDataString());
    }

    // A lot row that the list reuses for another lot shows and calls that lot.
    @Test
    public void aReusedLotRowShowsAndCallsItsNewLot() {
        // Linking the store to lots 1 and 2 gives the list two lot rows to test view reuse.
        server.model().find("stores", "partnerId", 1).put("parkingLotIds", Arrays.asList(1, 2));
        OwnerHomeActivity a = storePage("partner-session-2");
        ListView lots = a.findViewById(R.id.lv_sim);
        ListAdapter rows = lots.getAdapter();
        // Adapter positions include header views, so the first lot row sits at the header count.
        int first = lots.getHeaderViewsCount();
        // The first lot's row is passed as the view to reuse for the second lot, the way a
        // scrolling list recycles rows, and it must then show the second lot's name and number.
        View reused = rows.getView(first + 1, rows.getView(first, null, lots), lots);
        assertEquals("역삼 공영주차장", text(reused, R.id.sim_name));
        click(reused.findViewById(R.id.sim_call_btn_ll));
        assertEquals("0212349999로 전화를 거시겠습니까?", dialogMessage());
    }

    // The store list screen shows each store in its row.
    @Test
    public void storeListRowsShowTheirStores() {
        StoreManageActivity a = start(StoreManageActivity.class);
        View row = waitForRow(a.findViewById(R.id.store_manage_lv), "파크 스크린골프");
        assertEquals("02-0000-0000", text(row, R.id.sm_store_call));
    }

    // A partner without a store is told there is no info.
    @Test
    public void storeInfoPageWithoutStoreSaysSo() {
        // Session 3 belongs to a partner with no store, so the store tile only shows a message.
        OwnerHomeActivity a = home("partner-session-3");
        click(a.findViewById(R.id.iv_owner_shop));
        waitFor(() -> "정보가 없습니다.".equals(shownMessage()));
    }

    @Test
    public void storeEditIsShownOnStoreInfoPage() throws Exception {
        OwnerHomeActivity a = storePage("partner-session-2");
        click(a.findViewById(R.id.sim_edit_button));
        StoreInfoEditActivity edit = start(StoreInfoEditActivity.class, nextStarted(a));
        assertEquals("행복 카페", text(edit, R.id.sie_store_name_et));
        assertEquals("서울특별시", text(edit, R.id.sie_addr1));
        assertEquals("강남구", text(edit, R.id.sie_addr1_1));

        // An empty store name blocks saving with a dialog, and the screen stays open.
        type(edit.findViewById(R.id.sie_store_name_et), "");
        click(edit.findViewById(R.id.store_info_edit_save));
        assertEquals("필수 항목을 입력해 주세요.", dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();
        assertFalse(edit.isFinishing());

        type(edit.findViewById(R.id.sie_store_name_et), "행복 카페 수원점");
        pickAddress(edit, R.id.sie_addr1, R.id.sie_addr1_1, "경기도", "수원시");
        type(edit.findViewById(R.id.sie_addr2), "팔달로 1");
        click(edit.findViewById(R.id.sie_img1_iv));    // the second photo is replaced
        pickPhoto(edit, "inside2.jpg");
        click(edit.findViewById(R.id.store_info_edit_save));
        assertEquals("수정되었습니다.", dialogMessage());
        ok();
        assertTrue(edit.isFinishing());

        click(a.findViewById(R.id.owner_home_gohome_btn_iv));
        click(a.findViewById(R.id.iv_owner_shop));
        // The header is read again each poll, because the page reloads after returning home.
        waitFor(() -> text(header(a), R.id.sim_detail_store_name).equals("행복 카페 수원점"));
        assertEquals("경기도 수원시 팔달로 1", text(header(a), R.id.sim_detail_store_address1));
        // Still two photos, because the picked photo replaced one rather than being added.
        assertEquals(2, ((ViewPager) header(a).findViewById(R.id.sim_vp)).getAdapter().getCount());
        assertTrue(uploaded("inside2.jpg") > 0);
    }

    // Without a store name nothing is sent.
    @Test
    public void storeEditNeedsStoreName() {
        logIn("partner-session-2");
        // Starts the edit screen with an empty name extra, so the name field starts empty.
        StoreInfoEditActivity edit = start(StoreInfoEditActivity.class, new Intent().putExtra("storename", "")
                .putExtra("storeaddress1", "서울특별시 강남구").putExtra("storeaddress2", "테헤란로 102 1층")
                .putExtra("storetel", "01033334444").putExtra("store_ceo_name", "이제휴"));
        settle();
        click(edit.findViewById(R.id.store_info_edit_save));
        settle();
        assertFalse(edit.isFinishing());
        // The stored name is unchanged because nothing was sent.
        assertEquals("행복 카페", server.model().find("stores", "partnerId", 1).get("storeName"));
    }

    @Test
    public void faqShowsQuestionsAndAnswers() {
        // The FAQ tile on the home page fires the intent that starts this screen.
        FAQActivity faq = start(FAQActivity.class, nextStarted(page(R.id.ll_owner_faq)));
        ExpandableListView list = faq.findViewById(R.id.faq_elv);
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 2);
        View question = waitForRow(list, "할인권 결제 내역은 어디서 보나요?");
        // Clicking the question's group row expands it, and the answer then appears as a row.
        list.performItemClick(question, list.indexOfChild(question), 1);
        assertNotNull(waitForRow(list, "할인권 구매 메뉴의 결제 내역 탭에서 확인할 수 있습니다."));
        assertEquals(View.GONE, faq.findViewById(R.id.ll_empty).getVisibility());
    }

    // No FAQ shows the empty view.
    @Test
    public void faqEmptyShowsPlaceholder() {
        // Emptying the FAQ table before the screen loads makes the empty view appear.
        server.model().table("faqs").clear();
        FAQActivity faq = start(FAQActivity.class);
        waitFor(() -> faq.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void noticeListOpensDetail() {
        NotifyActivity list = start(NotifyActivity.class, nextStarted(page(R.id.ll_owner_noti)));
        ListView rows = list.findViewById(R.id.noti_lv);
        waitFor(() -> rows.getAdapter().getCount() == 2);
        // The first row is the New Year notice, so the list keeps the server's order.
        assertEquals("설 연휴 고객센터 운영 안내", text(rows(rows).get(0), R.id.notice_title_tv));
        click(waitForRow(rows, "웹할인권 서비스 오픈 안내").findViewById(R.id.noti_item_ll));
        NoticeDetailActivity detail = start(NoticeDetailActivity.class, nextStarted(list));
        assertEquals("웹할인권 서비스 오픈 안내", text(detail, R.id.nd_title_tv));
        assertEquals("제휴업체 웹할인권 서비스가 시작되었습니다.", text(detail, R.id.nd_con_tv));
    }

    // A notice pushed to the store opens with its text.
    @Test
    public void pushedNoticeShowsThatNotice() {
        // The static status is cleared so that home loads afresh for this session.
        OwnerHomeFragment.mystatus = null;
        logIn("partner-session-2");
        // Notification extras make home open the notice detail for id "2" at once.
        OwnerHomeActivity a = start(OwnerHomeActivity.class,
                new Intent().putExtra("notificationId", 1005).putExtra("id", "2"));
        NoticeDetailActivity detail = start(NoticeDetailActivity.class, nextStarted(a));
        waitFor(() -> text(detail, R.id.nd_title_tv).equals("설 연휴 고객센터 운영 안내"));
        assertEquals("설 연휴 기간에는 고객센터가 오전 10시부터 오후 4시까지 운영됩니다.", text(detail, R.id.nd_con_tv));
    }

    @Test
    public void registerStoreThenCardScreenThenHomeShowsIt() throws Exception {
        // A new account logging in goes to store registration rather than home.
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.rl_shop_sel));
        type(login.findViewById(R.id.et_email), "newstore@example.com");
        type(login.findViewById(R.id.et_password), "new1234");
        click(login.findViewById(R.id.rl_login));
        StoreInfoRegActivity reg = start(StoreInfoRegActivity.class, nextStarted(login));
        View save = reg.findViewById(R.id.store_edit_reg_save);

        type(reg.findViewById(R.id.sir_store_name_et), "신규 분식");
        type(reg.findViewById(R.id.sir_ceo_name_et), "박신규");
        type(reg.findViewById(R.id.sir_ceo_phone_et), "01055556666");
        type(reg.findViewById(R.id.sir_addr2), "매산로 5");
        // Save stays disabled with text fields filled until both address levels are picked.
        assertFalse(save.isEnabled());
        settle();
        pickAddress(reg, R.id.sir_addr1, R.id.sir_addr1_1, "경기도", "수원시");
        assertTrue(save.isEnabled());
        click(reg.findViewById(R.id.sieradius_iv));
        pickPhoto(reg, "front.jpg");
        click(reg.findViewById(R.id.sieradius2_iv));
        pickPhoto(reg, "menu.jpg");
        click(save);
        assertEquals("상점 정보가 등록되었습니다.", dialogMessage());
        ok();
        // The new store belongs to user 3, and its first address holds both levels joined by a
        // space.
        Map<String, Object> store = server.model().find("stores", "userId", 3);
        assertEquals("경기도 수원시", store.get("addr1"));
        assertEquals(2, ((List<?>) store.get("images")).size());
        assertTrue(uploaded("front.jpg") > 0 && uploaded("menu.jpg") > 0);

        PaymentCardInfoActivity cards = start(PaymentCardInfoActivity.class, nextStarted(reg));
        // Skipping the card screen leads to the store home.
        click(cards.findViewById(R.id.tv_later));
        Intent next = nextStarted(cards);
        assertEquals(OwnerHomeActivity.class.getName(), next.getComponent().getClassName());
        // The static status is reset so the new home loads the newly registered store and shows
        // its name.
        OwnerHomeFragment.mystatus = null;
        OwnerHomeActivity home = start(OwnerHomeActivity.class, next);
        waitFor(() -> text(home, R.id.owner_home_store_txt_tv).equals("신규 분식"));
    }

    // ---- helpers ----

    /** The store home after a tap on one of its tiles. */
    private OwnerHomeActivity page(int tile) {
        // Every tile page uses session 2's store home.
        OwnerHomeActivity a = home("partner-session-2");
        click(a.findViewById(tile));
        return a;
    }

    private OwnerHomeActivity accountPage() {
        OwnerHomeActivity a = page(R.id.iv_owner_id);
        // The page counts as loaded once both the e-mail and the card count are shown.
        waitFor(() -> text(a, R.id.iim_email).equals("store@example.com") && text(a, R.id.card_count_tv).equals("0"));
        return a;
    }

    private OwnerHomeActivity storePage(String session) {
        OwnerHomeActivity a = home(session);
        click(a.findViewById(R.id.iv_owner_shop));
        // A non-empty store name in the header marks loaded data, and settle lets the remaining
        // work run.
        waitFor(() -> text(header(a), R.id.sim_detail_store_name).length() > 0);
        settle();
        return a;
    }

    /** The store info page's list header (details and photo pager). */
    private View header(Activity a) {
        ListView list = a.findViewById(R.id.lv_sim);
        // The list is laid out first so that it has children, whose first is the header.
        layOut(list);
        return list.getChildAt(0);
    }

    /** Picks the two address levels in Addr1Popup and Addr2Popup. */
    private void pickAddress(Activity activity, int addr1, int addr2, String first, String second) {
        click(activity.findViewById(addr1));
        // The first level must be set before the second-level popup is opened, and settle in
        // between lets that choice take effect.
        click(waitForRow(shown(Addr1Popup.class).findViewById(R.id.popup_addr1_lv), first).findViewById(R.id.addr1_text_item));
        settle();
        click(activity.findViewById(addr2));
        click(waitForRow(shown(Addr2Popup.class).findViewById(R.id.popup_addr2_lv), second).findViewById(R.id.addr2_text_item));
        // Both labels are read under the content root to check that each shows its picked level.
        assertEquals(first, text(activity.findViewById(android.R.id.content), addr1));
        assertEquals(second, text(activity.findViewById(android.R.id.content), addr2));
    }

    /** Bytes the stand-in kept for an uploaded file of that name (0 when none). */
    private int uploaded(String name) {
        // Files are matched by a URL ending in "_" plus the name, and the first match's byte count
        // is returned.
        for (Map<String, Object> f : server.model().table("uploadedFiles")) {
            if (String.valueOf(f.get("url")).endsWith("_" + name)) {
                return ((stub.server.Req.Part) f.get("part")).bytes.length;
            }
        }
        return 0;
    }

    /** A finger tap (touch down and up), which a view's touch listener may consume. */
    private static void tap(View v) {
        // Down and up share the same down time, the up coming 50 ms later at point (1,1), so the
        // pair forms one gesture.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // Idling the main looper runs the work that the touch listener posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of a list that shows the text, waited for. */
    private View waitForRow(ViewGroup list, String text) {
        // The row is looked up again after the wait, because the lambda cannot return what it
        // found.
        waitFor(() -> row(list, text) != null);
        return row(list, text);
    }
}
