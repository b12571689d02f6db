/*
 * UI tests for the seed store's ticket purchases by card and by web payment page, its purchase
 * history, receipt and payment cards. The home is built with an ActivityController kept in the
 * home field, so backHome can stop it, hand it the result of a payment screen and bring it back,
 * as when returning from another screen. openHome clears OwnerHomeFragment's static fields and
 * logs in before building; ticketList waits for the four ticket rows; footer renders a list's last
 * adapter item. Tests change server state along the way, adding cards and switching payment
 * approval, to drive each branch.
 */
package kr.co.solrolor.partner;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.merhold.extensiblepageindicator.ExtensiblePageIndicator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import kr.co.solrolor.partner.fragment.CouponPurchasFragment;
import kr.co.solrolor.partner.fragment.OwnerHomeFragment;
import kr.co.solrolor.partner.popup.CardNameUpdatePopup;
import kr.co.solrolor.partner.popup.CardSelectPopup;
import kr.co.solrolor.partner.popup.PaymentOkPopup;
import kr.co.solrolor.partner.ui.KakaoWebViewActivity;
import kr.co.solrolor.partner.ui.OwnerHomeActivity;
import kr.co.solrolor.partner.ui.PaymentActivity;
import kr.co.solrolor.partner.ui.PaymentCardInfoActivity;
import kr.co.solrolor.partner.ui.PurchaseListDetailActivity;
import kr.co.solrolor.partner.ui.ReceiptActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The store's ticket purchases (card, Kakao Pay), history, receipt and payment cards. */
public class StorePayJobsTest extends AppTestCase {

    /**
     * Set by openHome and used by backHome, so backHome only works after openHome in the same
     * test.
     */
    private ActivityController<OwnerHomeActivity> home;

    @Test
    public void buyTicketsWithACard() {
        OwnerHomeActivity a = openHome(R.id.iv_owner_discount_buy);
        ListView tickets = ticketList(a);
        assertEquals("강남 제1주차장", text(header(tickets), R.id.cp_pl_name_tv));
        // One ticket type has no row in the purchase list, so row returns null for it.
        assertNull(row(tickets, "2시간 무료"));
        assertEquals("48000", text(row(tickets, "금액 할인"), R.id.coupon_purchase_parent_buyingnumber));

        // Typing 3 for the one-hour ticket gives a total of "3,000" with a grouping comma, which
        // is 3 × 1,000.
        type(row(tickets, "1시간 무료").findViewById(R.id.child_edittext), "3");
        assertEquals("3,000", text(footer(tickets), R.id.total_purchase_price_tv));
        click(footer(tickets).findViewById(R.id.simple_payment_btn_ll));
        // With no cards on the server, simple payment first asks to register one; the positive
        // button is pressed.
        assertEquals("등록된 카드가 없습니다. 카드를 등록하시겠습니까?", dialogMessage());
        click(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        // The cards go straight into the server model, so the second press of simple payment finds
        // them.
        addCard(1, "법인카드");
        addCard(2, "개인카드");
        click(footer(tickets).findViewById(R.id.simple_payment_btn_ll));
        Intent pay = nextStarted(a);
        // The "tp" extra carries the total as plain digits, with no grouping comma.
        assertEquals("3000", pay.getStringExtra("tp"));
        PaymentActivity payment = start(PaymentActivity.class, pay);
        ListView lines = payment.findViewById(R.id.payment_lv);
        View summary = footer(lines);
        // The first added card is shown by default, together with the owner name, once both have
        // loaded.
        waitFor(() -> text(summary, R.id.pg_card_name).equals("법인카드") && text(summary, R.id.pg_owner_name).equals("이제휴"));
        assertEquals(pay.getStringExtra("orderNumber"), text(summary, R.id.pay_ordernumber));
        click(summary.findViewById(R.id.payment_card_btn_rl));
        Dialog chooser = shown(CardSelectPopup.class);
        click(row(chooser.findViewById(R.id.popup_card_select_lv), "개인카드").findViewById(R.id.cs_ll));
        assertEquals("개인카드", text(summary, R.id.pg_card_name));

        // While the server does not approve payments the same button shows a refusal; after
        // approval is switched on, the next press reaches the success popup.
        click(summary.findViewById(R.id.payment_button));
        assertEquals("결제가 승인되지 않았습니다.", dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();
        server.setPaymentsApproved(true);
        click(summary.findViewById(R.id.payment_button));
        click(shown(PaymentOkPopup.class).findViewById(R.id.payment_ok_btn_ll));
        assertTrue(payment.isFinishing());

        // backHome delivers the payment screen's result, after which the home sits on the history
        // page (index 1) and shows the new order under the Intent's order number.
        backHome(pay, payment);
        assertEquals(1, CouponPurchasFragment.viewPager.getCurrentItem());
        View order = waitForRow(a, "1시간 무료");
        assertEquals(pay.getStringExtra("orderNumber"), text(order, R.id.purchase_couponnumber));
        assertEquals("3,000원", text(order, R.id.purchase_won));
    }

    // An amount too large for a count leaves the line out
    @Test
    public void anAmountTooLargeForACountLeavesTheLineOut() {
        ListView tickets = ticketList(openHome(R.id.iv_owner_discount_buy));
        // 9999999999 is beyond int's maximum of 2147483647; the line is left out, so the total
        // reads "0" and payment stays disabled.
        type(row(tickets, "금액 할인").findViewById(R.id.child_edittext), "9999999999");
        assertEquals("0", text(footer(tickets), R.id.total_purchase_price_tv));
        assertFalse(footer(tickets).findViewById(R.id.simple_payment_btn_ll).isEnabled());
    }

    // The purchase page opens again after another page was shown
    @Test
    public void ticketPageOpensAgainAfterWebDiscounts() {
        OwnerHomeActivity a = openHome(R.id.iv_owner_discount_buy);
        ticketList(a);
        // Switching to page 0 and back to 1 rebuilds the purchase page; the same row value proves
        // its list loads again.
        a.setFragement(0);
        settle();
        a.setFragement(1);
        settle();
        assertEquals("48000", text(row(ticketList(a), "금액 할인"), R.id.coupon_purchase_parent_buyingnumber));
    }

    // A declined payment goes to the store home, and the result reaches the purchase page.
    @Test
    public void buyTicketsWithKakaoPay() throws Exception {
        OwnerHomeActivity a = openHome(R.id.iv_owner_discount_buy);
        ListView tickets = ticketList(a);
        type(row(tickets, "당일 주차권").findViewById(R.id.child_edittext), "2");
        click(footer(tickets).findViewById(R.id.cacao_payment_btn_ll));
        Intent pay = nextStarted(a);
        String postData = pay.getStringExtra("postData");
        // Two day tickets make a line sum of 10000, that is 2 × 5,000; each line in purchaseMenus
        // ends with "|", and the total is sent on its own.
        assertTrue(postData.contains("&purchaseMenus=3,2,10000|&") && postData.contains("&totalPrice=10000&"));

        KakaoWebViewActivity declined = start(KakaoWebViewActivity.class, pay);
        // callPage hands the page a message built from the url and postData; with approvals off,
        // the page answers with a decline shown as a dialog.
        callPage(declined, pageMessage(pay.getStringExtra("url"), postData));
        assertEquals("잔액이 부족합니다.", dialogMessage());
        assertFalse(declined.isFinishing());
        // Confirming the decline starts the home and finishes the web screen.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(OwnerHomeActivity.class.getName(), nextStarted(declined).getComponent().getClassName());
        assertTrue(declined.isFinishing());

        server.setPaymentsApproved(true);
        // The second attempt reuses the same pay Intent, so the order data is identical and only
        // the server's approval differs.
        KakaoWebViewActivity web = start(KakaoWebViewActivity.class, pay);
        callPage(web, pageMessage(pay.getStringExtra("url"), postData));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("결제가 완료되었습니다."));
        assertTrue(web.isFinishing());
        backHome(pay, web);
        assertEquals(1, CouponPurchasFragment.viewPager.getCurrentItem());
        assertEquals("10,000원", text(waitForRow(a, "당일 주차권"), R.id.purchase_won));
    }

    @Test
    public void purchaseHistoryAndOneOrder() {
        OwnerHomeActivity a = openHome(R.id.iv_owner_discount_buy);
        // The history tab is selected through the fragment's static tabLayout instead of a tap.
        CouponPurchasFragment.tabLayout.getTabAt(1).select();
        View order = waitForRow(a, "20240110-0001");
        // The header counts orders, in parentheses; the seed store has one.
        assertEquals("(1)", text(header(a.findViewById(R.id.purchase_list_lv)), R.id.purchase_list_count_tv));
        assertEquals("1시간 무료, 당일 주차권", text(order, R.id.purchase_couponname));
        assertEquals("20,000원", text(order, R.id.purchase_won));
        click(order.findViewById(R.id.purchase_list_number_ll));

        PurchaseListDetailActivity detail = start(PurchaseListDetailActivity.class, nextStarted(a));
        ListView lines = detail.findViewById(R.id.purchase_detail_lv);
        waitFor(() -> rows(lines).size() == 2);
        View line = row(lines, "당일 주차권");
        assertEquals("5,000", text(line, R.id.purchase_detail_couponprice));
        assertEquals("2", text(line, R.id.purchase_detail_couponnumber));
        assertEquals("10,000", text(line, R.id.purchase_detail_totalprice));
        View sum = footer(lines);
        assertEquals("간편결제", text(sum, R.id.pay_method_tv));
        assertEquals("20,000", text(sum, R.id.total_price1));
        assertEquals("법인카드", text(sum, R.id.card_nickname_tv));
        // The expected date is formatted with the same pattern in the default time zone, so the
        // assert holds in any zone; the pattern has two spaces between date and time.
        assertEquals(new SimpleDateFormat("yyyy.MM.dd  HH:mm:ss").format(new Date(1704880800000L)), text(sum, R.id.purchase_date));

        click(sum.findViewById(R.id.tv_receipt));
        Intent receipt = nextStarted(detail);
        assertEquals(ReceiptActivity.class.getName(), receipt.getComponent().getClassName());
        assertEquals("20240110-0001", receipt.getStringExtra("orderNumber"));
        assertEquals("법인카드", receipt.getStringExtra("cardName"));
    }

    @Test
    public void receiptAndItsMail() {
        logIn("partner-session-2");
        // The receipt is opened straight from extras, with partner, order number and card name,
        // without going through the history.
        ReceiptActivity receipt = start(ReceiptActivity.class, new Intent().putExtra("partnerId", "1")
                .putExtra("orderNumber", "20240110-0001").putExtra("cardName", "법인카드"));
        waitFor(() -> text(receipt, R.id.tv_text_1).equals("강남 제1주차장"));
        assertEquals("김주차", text(receipt, R.id.tv_text_2));
        assertEquals("120-81-12345", text(receipt, R.id.tv_text_3));
        // One child view per order line, two for this order.
        assertEquals(2, ((ViewGroup) receipt.findViewById(R.id.ll_items)).getChildCount());
        assertEquals("20,000원", text(receipt, R.id.tv_text_10));
        assertEquals("법인카드", text(receipt, R.id.tv_text_11));
        assertEquals("30012345", text(receipt, R.id.tv_text_12));
        click(receipt.findViewById(R.id.tv_send_email));
        Intent mail = nextStarted(receipt);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("결제 내역 - 강남 제1주차장", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("당일 주차권"));

        // An order number with no record shows a dialog and leaves the mail button disabled.
        ReceiptActivity unknown = start(ReceiptActivity.class, new Intent().putExtra("partnerId", "1")
                .putExtra("orderNumber", "20990101-0001"));
        assertEquals("결제 내역이 없습니다.", dialogMessage());
        assertFalse(unknown.findViewById(R.id.tv_send_email).isEnabled());
    }

    @Test
    public void paymentCardsAddRenameFavouriteDelete() throws Exception {
        OwnerHomeActivity a = openHome(R.id.iv_owner_id);
        click(a.findViewById(R.id.iim_card_info_btn));
        PaymentCardInfoActivity cards = cardScreen(a);

        click(cards.findViewById(R.id.iv_card_add));
        registerCard(cards);
        CardNameUpdatePopup name = shown(CardNameUpdatePopup.class);
        // A newly registered card is offered the default name "카드 1".
        assertEquals("카드 1", text(name, R.id.et_card_name));
        type(name.findViewById(R.id.et_card_name), "법인카드");
        click(name.findViewById(R.id.tv_save));
        waitFor(() -> card(cards, "법인카드") != null);
        ViewGroup dots = cards.findViewById(R.id.rl_sub_parent);
        // Once a card exists, a page indicator is the last child of rl_sub_parent.
        assertTrue(dots.getChildAt(dots.getChildCount() - 1) instanceof ExtensiblePageIndicator);

        click(card(cards, "법인카드").findViewById(R.id.rl_edit));
        CardNameUpdatePopup rename = shown(CardNameUpdatePopup.class);
        // An empty name disables save in the rename popup.
        type(rename.findViewById(R.id.et_card_name), "");
        assertFalse(rename.findViewById(R.id.tv_save).isEnabled());
        type(rename.findViewById(R.id.et_card_name), "운영비 카드");
        click(rename.findViewById(R.id.tv_save));
        waitFor(() -> card(cards, "운영비 카드") != null);

        assertFalse(card(cards, "운영비 카드").findViewById(R.id.iv_card_fav).isSelected());
        click(card(cards, "운영비 카드").findViewById(R.id.iv_card_fav));
        waitFor(() -> card(cards, "운영비 카드").findViewById(R.id.iv_card_fav).isSelected());

        click(card(cards, "운영비 카드").findViewById(R.id.rl_del));
        // After the delete the card page is polled until card(cards, null) finds a view; the table
        // check then confirms the server row is gone.
        waitFor(() -> card(cards, null) != null);
        assertTrue(server.model().table("userCards").isEmpty());
    }

    // ---- helpers ----

    /** The seed store's home (partner-session-2) with one page opened from its tile. */
    private OwnerHomeActivity openHome(int tile) {
        // These statics survive between tests; clearing them forces a fresh status load, and the
        // waitFor below treats mystatus becoming non-null as the signal that it loaded.
        OwnerHomeFragment.mystatus = null;
        OwnerHomeFragment.partnerId = "";
        logIn("partner-session-2");
        // setup() runs the activity through create, start and resume, and the controller is kept
        // so backHome can move it through later lifecycle steps.
        home = Robolectric.buildActivity(OwnerHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OwnerHomeActivity.class)).setup();
        OwnerHomeActivity a = home.get();
        waitFor(() -> OwnerHomeFragment.mystatus != null && text(a, R.id.owner_home_park_number).length() > 0);
        click(a.findViewById(tile));
        return a;
    }

    /** The purchase tab's ticket list, once loaded. */
    private ListView ticketList(OwnerHomeActivity a) {
        waitFor(() -> a.findViewById(R.id.coupon_purchase_lv) != null);
        ListView tickets = a.findViewById(R.id.coupon_purchase_lv);
        // Four rows is the count the seed store's list shows once it has loaded.
        waitFor(() -> rows(tickets).size() == 4);
        return tickets;
    }

    /** The home comes back to the front with the result of a screen it started. */
    private void backHome(Intent started, Activity screen) {
        // The home is stopped, receives the result, then restarts and resumes, matching the order
        // in which a real return delivers a result; code and data come from the finished screen's
        // shadow.
        home.pause().stop();
        shadowOf(home.get()).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        home.restart().resume();
    }

    /** The history tab's row showing a text, waited for. */
    private View waitForRow(OwnerHomeActivity a, String text) {
        // purchase_list_lv may not exist until the history tab is built, so the null check comes
        // first.
        waitFor(() -> a.findViewById(R.id.purchase_list_lv) != null
                && row(a.findViewById(R.id.purchase_list_lv), text) != null);
        return row(a.findViewById(R.id.purchase_list_lv), text);
    }

    /** A card of the seed store's user, as the card page and STORE_CARD_INSERT leave it. */
    private void addCard(int id, String nickName) {
        // The row carries the fields the card page reads; userId 2 ties it to the
        // partner-session-2 user, and cardKey is built from the id so each card's key differs.
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("userCardId", id);
        card.put("userId", 2);
        card.put("nickName", nickName);
        card.put("cardKey", "CK" + id);
        card.put("regDate", System.currentTimeMillis());
        server.model().insert("userCards", card);
    }

    private static View footer(ListView list) {
        // The footer is the adapter's last position; getView is passed null, so no old view is
        // reused.
        return list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
    }
}
