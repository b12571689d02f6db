/*
 * Tests for the operator's support pages: A/S requests, FAQ, notices, account details, password
 * change and payment cards. Each test builds the home activity from an intent, either empty or
 * carrying push extras. It then opens a page with tile or through the settings button in myInfo
 * and checks the views against the server's seed data. Message dialogs are read with message() and
 * closed with ok() before the next step, so later dialogs are not hidden behind them. The server
 * model is read, and sometimes changed before a page opens, to check what was stored or to set up
 * an empty case.
 */
package kr.co.solrolor.partner;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import kr.co.solrolor.partner.fragment.CeoInfoEditFragment;
import kr.co.solrolor.partner.fragment.HomeFragment;
import kr.co.solrolor.partner.fragment.ParkASFragment;
import kr.co.solrolor.partner.fragment.ParkFAQFragment;
import kr.co.solrolor.partner.fragment.ParkNotiFragment;
import kr.co.solrolor.partner.popup.CardNameUpdatePopup;
import kr.co.solrolor.partner.ui.ASReceiveActivity;
import kr.co.solrolor.partner.ui.CeoInfoEditActivity;
import kr.co.solrolor.partner.ui.CeoPasswordChangeActivity;
import kr.co.solrolor.partner.ui.HomeActivity;
import kr.co.solrolor.partner.ui.LoginActivity;
import kr.co.solrolor.partner.ui.NoticeDetailActivity;
import kr.co.solrolor.partner.ui.ParkNotiDetailActivity;
import kr.co.solrolor.partner.ui.PaymentCardInfoActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The parking-lot side's A/S, FAQ, notices, my account and payment cards. */
public class CeoSupportJobsTest extends AppTestCase {

    // The request sent is counted and heads the history.
    @Test
    public void asRequestIsCountedAndListed() {
        HomeActivity home = home(new Intent());
        View as = tile(home, R.id.ll_as, ParkASFragment.class);
        // The seed holds one request, and the form is prefilled with the account's name and phone.
        waitFor(() -> text(as, R.id.tv_count).equals("(1)"));
        assertEquals("김주차", text(as, R.id.et_name));
        assertEquals("01011112222", text(as, R.id.et_tel));
        // Submit becomes clickable only once a comment has been typed.
        assertFalse(as.findViewById(R.id.tv_as_submit).isClickable());
        type(as.findViewById(R.id.et_comment), "정산기 화면이 꺼집니다.");
        assertTrue(as.findViewById(R.id.tv_as_submit).isClickable());
        click(as.findViewById(R.id.tv_as_submit));
        assertEquals("A/S 접수가 완료되었습니다.", message());
        ok();
        // A successful submit clears the comment and reloads the count to two.
        assertEquals("", text(as, R.id.et_comment));
        waitFor(() -> text(as, R.id.tv_count).equals("(2)"));

        click(as.findViewById(R.id.ll_as_list));
        // The history lists the newest request first, so the one just sent is group 0 and the seed
        // request is group 1.
        ExpandableListView list = start(ASReceiveActivity.class, nextStarted(home)).findViewById(R.id.as_receive_el);
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 2);
        View newest = list.getExpandableListAdapter().getGroupView(0, false, null, list);
        assertEquals("김주차", text(newest, R.id.as_parent_name_tv));
        assertEquals("01011112222", text(newest, R.id.as_parent_phone_tv));
        // With no group expanded, flat position 0 is group 0, so this click expands it and exposes
        // the comment as its child.
        list.performItemClick(null, 0, 0);
        assertTrue(list.isGroupExpanded(0));
        assertEquals("정산기 화면이 꺼집니다.",
                text(list.getExpandableListAdapter().getChildView(0, 0, true, null, list), R.id.as_child_con_tv));
        assertEquals("2024.01.22", text(list.getExpandableListAdapter().getGroupView(1, false, null, list), R.id.as_parent_date_tv));
    }

    // A cleared name is refused by the server and nothing is counted.
    @Test
    public void asRequestWithoutNameIsRefused() {
        View as = tile(home(new Intent()), R.id.ll_as, ParkASFragment.class);
        waitFor(() -> text(as, R.id.tv_count).equals("(1)"));
        type(as.findViewById(R.id.et_name), "");
        type(as.findViewById(R.id.et_comment), "차단기 고장");
        click(as.findViewById(R.id.tv_as_submit));
        assertEquals("필수 항목을 입력해 주세요.", message());
        // The stored requests for lot 1 still number one, so the refused submit saved nothing.
        assertEquals(1, server.model().findAll("asRequests", "parkingLotId", 1).size());
    }

    @Test
    public void faqShowsQuestionsAndTheAnswerOfTheOneOpened() {
        View faq = tile(home(new Intent()), R.id.ll_faq, ParkFAQFragment.class);
        ExpandableListView list = faq.findViewById(R.id.faq_elv);
        // The seed has two operator questions.
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 2);
        assertEquals("입출차 기록은 얼마나 보관되나요?",
                text(list.getExpandableListAdapter().getGroupView(0, false, null, list), R.id.faq_parent_q_txt));
        // Group 0 is collapsed, so flat position 1 is group 1; expanding it exposes its answer.
        list.performItemClick(null, 1, 1);
        assertTrue(list.isGroupExpanded(1));
        assertEquals("정기권 메뉴의 정책 설정에서 요금을 바꿀 수 있습니다.",
                text(list.getExpandableListAdapter().getChildView(1, 0, true, null, list), R.id.faq_child_con));
        assertEquals(View.GONE, faq.findViewById(R.id.ll_empty).getVisibility());
    }

    @Test
    public void faqWithoutQuestionsShowsThePlaceholder() {
        // The operator FAQs are removed before the page opens, so its first load finds none and
        // shows the placeholder.
        server.model().table("faqs").removeIf(f -> "ceo".equals(f.get("userType")));
        View faq = tile(home(new Intent()), R.id.ll_faq, ParkFAQFragment.class);
        waitFor(() -> faq.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
    }

    // List -> detail
    @Test
    public void noticeListOpensTheNotice() {
        HomeActivity home = home(new Intent());
        ListView list = tile(home, R.id.ll_noti, ParkNotiFragment.class).findViewById(R.id.noti_lv);
        // Two notices are listed, newest first.
        waitFor(() -> list.getAdapter().getCount() == 2);
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("주차장 관리 앱 업데이트 안내", text(first, R.id.notice_title_tv));
        assertEquals("2024.02.15", text(first, R.id.notice_date_tv));
        // The second row opens notice 3; the detail text is read through the decor view because
        // the text helper takes a view.
        click(list.getAdapter().getView(1, null, list).findViewById(R.id.noti_item_ll));
        Intent open = nextStarted(home);
        assertEquals("3", open.getStringExtra("boardId"));
        ParkNotiDetailActivity detail = start(ParkNotiDetailActivity.class, open);
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.nd_title_tv).equals("정산 시스템 점검 안내"));
        assertEquals("1월 20일 새벽 2시부터 4시까지 정산 시스템 점검이 있습니다.", text(detail.getWindow().getDecorView(), R.id.nd_con_tv));
        assertEquals("2024.01.15", text(detail.getWindow().getDecorView(), R.id.nd_date_tv));
    }

    // A pushed notice opens with its own text.
    @Test
    public void pushedNoticeShowsThatNotice() {
        // These push extras make home open the notice detail straight away, for the notice id in
        // the extras.
        HomeActivity home = home(new Intent().putExtra("notificationId", 1004).putExtra("id", "4"));
        NoticeDetailActivity detail = start(NoticeDetailActivity.class, nextStarted(home));
        View screen = detail.getWindow().getDecorView();
        waitFor(() -> text(screen, R.id.nd_title_tv).equals("주차장 관리 앱 업데이트 안내"));
        assertEquals("A/S 접수 내역을 앱에서 바로 확인할 수 있습니다.", text(screen, R.id.nd_con_tv));
    }

    @Test
    public void myInfoShowsNameEmailAndCardCount() {
        View info = myInfo(home(new Intent()));
        assertEquals("ceo@example.com", text(info, R.id.iim_email));
        // The card count loads after the page and starts at zero.
        waitFor(() -> text(info, R.id.ceo_card_count_tv).equals("0"));
    }

    // A wrong current password is refused; the new one then logs in.
    @Test
    public void changePasswordThenLogInWithIt() {
        HomeActivity home = home(new Intent());
        click(myInfo(home).findViewById(R.id.iim_pw_ch_btn));
        CeoPasswordChangeActivity pw = start(CeoPasswordChangeActivity.class, nextStarted(home));
        // Only the current password is retyped after the refusal; the new password fields keep
        // what was typed.
        type(pw.findViewById(R.id.pw_change_current_pw), "ceo9999");
        type(pw.findViewById(R.id.pw_change_new_pw), "park5678");
        type(pw.findViewById(R.id.pw_change_new_pw1), "park5678");
        click(pw.findViewById(R.id.pw_change_ok_tv));
        assertEquals("현재 비밀번호가 일치하지 않습니다.", message());
        ok();
        type(pw.findViewById(R.id.pw_change_current_pw), "ceo1234");
        click(pw.findViewById(R.id.pw_change_ok_tv));
        assertEquals("비밀번호가 변경되었습니다.", message());
        ok();
        assertTrue(pw.isFinishing());

        // A fresh login screen accepts the new password, shown by HomeActivity being started next.
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.rl_park_sel));
        type(login.findViewById(R.id.et_email), "ceo@example.com");
        type(login.findViewById(R.id.et_password), "park5678");
        click(login.findViewById(R.id.rl_login));
        assertEquals(HomeActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    // A new phone needs the SMS code; a wrong code is refused.
    @Test
    public void changeNameAndPhoneWithTheSmsCode() {
        HomeActivity home = home(new Intent());
        View info = myInfo(home);
        CeoInfoEditActivity edit = start(CeoInfoEditActivity.class, editIntent(home, info, "01011112222"));
        assertEquals("김주차", text(edit.getWindow().getDecorView(), R.id.mie_name_et));
        type(edit.findViewById(R.id.mie_name_et), "김사장");
        type(edit.findViewById(R.id.mie_phone_number_et), "01099998888");
        click(edit.findViewById(R.id.rl_ok));
        assertEquals("인증번호가 발송되었습니다.", message());
        ok();
        String code = server.lastAuthCode("01099998888");
        // The wrong code is whichever of the two six-digit strings differs from the code sent, so
        // it can never match by chance.
        type(edit.findViewById(R.id.mie_code_et), code.equals("000000") ? "111111" : "000000");
        click(edit.findViewById(R.id.mie_ok_btn_rl));
        assertEquals("인증번호가 일치하지 않습니다.", message());
        ok();
        type(edit.findViewById(R.id.mie_code_et), code);
        click(edit.findViewById(R.id.mie_ok_btn_rl));
        assertEquals("회원정보가 수정되었습니다.", message());
        ok();
        assertTrue(edit.isFinishing());

        // My info is reopened to confirm the saved name, and the edit intent now carries the new
        // phone.
        View again = myInfo(home);
        waitFor(() -> text(again, R.id.iim_ceoname).equals("김사장"));
        assertEquals("김사장", editIntent(home, again, "01099998888").getStringExtra("name"));
    }

    // Add (the billing page refuses until payments are approved), name, favourite, rename, delete.
    @Test
    public void paymentCardsAddFavouriteRenameDelete() throws Exception {
        HomeActivity home = home(new Intent());
        click(myInfo(home).findViewById(R.id.iim_card_info_btn));
        PaymentCardInfoActivity cards = cardScreen(home);

        click(cards.findViewById(R.id.iv_card_add));
        registerCard(cards);
        // Registering a card opens the naming popup with a default name; saving a new name shows
        // up in the list and in my info's count.
        CardNameUpdatePopup name = shown(CardNameUpdatePopup.class);
        assertEquals("카드 1", text(name.getWindow().getDecorView(), R.id.et_card_name));
        type(name.findViewById(R.id.et_card_name), "운영비 카드");
        click(name.findViewById(R.id.tv_save));
        waitFor(() -> card(cards, "운영비 카드") != null);
        View info = myInfo(home);
        waitFor(() -> text(info, R.id.ceo_card_count_tv).equals("1"));

        // The favourite mark stays selected through the rename, and an empty name disables save.
        click(card(cards, "운영비 카드").findViewById(R.id.iv_card_fav));
        waitFor(() -> card(cards, "운영비 카드").findViewById(R.id.iv_card_fav).isSelected());
        click(card(cards, "운영비 카드").findViewById(R.id.rl_edit));
        CardNameUpdatePopup rename = shown(CardNameUpdatePopup.class);
        type(rename.findViewById(R.id.et_card_name), "");
        assertFalse(rename.findViewById(R.id.tv_save).isEnabled());
        type(rename.findViewById(R.id.et_card_name), "법인카드");
        click(rename.findViewById(R.id.tv_save));
        waitFor(() -> card(cards, "법인카드") != null && card(cards, "법인카드").findViewById(R.id.iv_card_fav).isSelected());
        // After the delete, my info's card count returns to zero.
        click(card(cards, "법인카드").findViewById(R.id.rl_del));
        waitFor(() -> card(cards, null) != null);
        View after = myInfo(home);
        waitFor(() -> text(after, R.id.ceo_card_count_tv).equals("0"));
    }

    // ---- helpers ----

    /** My info (page 14), opened from the toolbar of the home page, once it shows the name. */
    private View myInfo(HomeActivity home) {
        // From any other page the settings button first leads back to the home page, and a second
        // press opens my info.
        if (!(page(home) instanceof HomeFragment)) {
            click(home.findViewById(R.id.ll_settingbtn));
            waitFor(() -> page(home) instanceof HomeFragment);
        }
        click(home.findViewById(R.id.ll_settingbtn));
        // The page counts as ready only once the name label is filled, which shows the account has
        // loaded.
        waitFor(() -> page(home) instanceof CeoInfoEditFragment && page(home).getView() != null
                && text(page(home).getView(), R.id.iim_ceoname).length() > 0);
        return page(home).getView();
    }

    /** The edit screen's intent from my info's edit button, with the phone it carries checked. */
    private Intent editIntent(HomeActivity home, View info, String phone) {
        click(info.findViewById(R.id.iim_info_edit_btn));
        Intent edit = nextStarted(home);
        // The phone extra shows which number the edit screen starts from, before and after a
        // change.
        assertEquals(phone, edit.getStringExtra("phone"));
        return edit;
    }

    /** The message of the dialog showing one (a later request's loading dialog may be the latest). */
    private String message() {
        // This waits for a dialog that has a message, because a plain latest-dialog lookup could
        // return a loading dialog.
        waitFor(() -> messageDialog() != null);
        return ((TextView) messageDialog().findViewById(android.R.id.message)).getText().toString();
    }
}
