/*
 * Robolectric tests walk the parking-lot operator through the sales and consumables screens, using
 * the test server's seed data. Each test opens a drawer page on the home activity with openPage
 * and waits for its rows to load. It then clicks through the app, starting each next activity from
 * the intent the previous screen launched (nextStarted, then start). The server model is shared
 * state: tests toggle its payment-approval flag and read its tables, as assertTypedOrder does for
 * orders. Every read that depends on a load goes through waitFor, so no list or label is checked
 * before it has filled.
 */
package kr.co.solrolor.partner;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kr.co.solrolor.partner.fragment.ConsumableFragment;
import kr.co.solrolor.partner.fragment.InComeFragment;
import kr.co.solrolor.partner.ui.ConsumableBuyActivity;
import kr.co.solrolor.partner.ui.ConsumableDeliveryActivity;
import kr.co.solrolor.partner.ui.ConsumablePayActivity;
import kr.co.solrolor.partner.ui.HomeActivity;
import kr.co.solrolor.partner.ui.IncomeAllActivity;
import kr.co.solrolor.partner.ui.IncomeDetailActivity;
import kr.co.solrolor.partner.ui.PaymentWebViewActivity;
import kr.co.solrolor.partner.ui.WebDiscountDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The parking-lot side's sales and consumables. */
public class CeoSalesJobsTest extends AppTestCase {

    // ---- sales ----

    @Test
    public void salesByDayWithFiltersByMonthAndByCar() {
        HomeActivity home = openPage(R.id.ll_sliding_income, InComeFragment.class);
        ListView list = home.findViewById(R.id.lv_income_list);
        // The default day view shows today's four seed sales, and every later check on this list
        // waits the same way.
        waitFor(() -> rows(list).size() == 4);
        assertTrue(text(rows(list).get(0)).contains("행복 카페"));
        assertTrue(text(rows(list).get(3)).contains("12가3456"));

        // The card filter narrows the list to three sales and updates the count label without
        // opening any dialog.
        click(home.findViewById(R.id.tv_income_card));
        waitFor(() -> rows(list).size() == 3);
        assertFalse(dialogShowing());
        assertEquals("3건", ((TextView) home.findViewById(R.id.tv_search_count)).getText().toString());

        click(home.findViewById(R.id.tv_case_month));
        // Month rows are labelled by day in yy/MM/dd form, so today's row is found by text; it
        // must total 185,000.
        String today = new SimpleDateFormat("yy/MM/dd").format(new Date());
        waitFor(() -> rows(list).stream().anyMatch(r -> text(r).contains(today)));
        View day = rows(list).stream().filter(r -> text(r).contains(today)).findFirst().get();
        assertEquals("185,000", ((TextView) day.findViewById(R.id.tv_pay_price)).getText().toString());
        // One month back has no seed sales, so the list empties; confirming the date picker then
        // returns it to the current month.
        click(home.findViewById(R.id.rl_cal_pre));
        waitFor(() -> rows(list).isEmpty());
        click(home.findViewById(R.id.tv_ask_date));
        // Both conditions are needed: a dialog can be showing before the calendar's OK button
        // exists, and clicking a missing view would fail.
        waitFor(() -> dialogShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.cal_a_ok) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cal_a_ok));
        waitFor(() -> rows(list).stream().anyMatch(r -> text(r).contains(today)));
        assertEquals(new SimpleDateFormat("yyyy.MM").format(new Date()),
                ((TextView) home.findViewById(R.id.tv_ask_date)).getText().toString());

        // A partial plate lists the matching cars in a dialog. The seed gives two; picking the
        // first leaves two sales, the second being that car's.
        click(home.findViewById(R.id.rl_case_search));
        type(home.findViewById(R.id.et_word), "12가");
        click(home.findViewById(R.id.tv_car_search));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ViewGroup cars = ShadowDialog.getLatestDialog().findViewById(R.id.ll_add_view);
        assertEquals(2, cars.getChildCount());
        click(cars.getChildAt(0).findViewById(R.id.tv_select_item));
        waitFor(() -> rows(list).size() == 2 && text(rows(list).get(1)).contains("12가3456"));

        // A plate with no match produces the no-results message instead of the car dialog.
        type(home.findViewById(R.id.et_word), "00허0000");
        click(home.findViewById(R.id.tv_car_search));
        assertEquals("검색 결과가 없습니다.", dialogMessage());
    }

    @Test
    public void oneSaleShowsItsWebDiscountsAndIsCancelled() {
        HomeActivity home = openPage(R.id.ll_sliding_income, InComeFragment.class);
        ListView list = home.findViewById(R.id.lv_income_list);
        waitFor(() -> rows(list).size() == 4);
        // The fourth row is receipt 1, and its intent carries that id as a string.
        click(rows(list).get(3).findViewById(R.id.ll_first_list));
        Intent open = nextStarted(home);
        assertEquals("1", open.getStringExtra("receiptInfoId"));
        IncomeDetailActivity detail = start(IncomeDetailActivity.class, open);
        TextView discounts = detail.findViewById(R.id.tv_discount_web);
        // The detail screen fills after loading, so the web-discount count is awaited before the
        // other fields are read.
        waitFor(() -> "1건".equals(discounts.getText().toString()));
        assertEquals("12가3456", ((TextView) detail.findViewById(R.id.tv_car_number)).getText().toString());
        assertEquals("5,000원", ((TextView) detail.findViewById(R.id.tv_item_price)).getText().toString());
        assertEquals("강남 제1주차장", ((TextView) detail.findViewById(R.id.tv_park_name)).getText().toString());

        // The discount count is clickable and opens the web-discount list; its row names the
        // discount and the store.
        click(discounts);
        WebDiscountDetailActivity webDiscounts = start(WebDiscountDetailActivity.class, nextStarted(detail));
        String row = text(webDiscounts.findViewById(R.id.ll_web_dc_rows));
        assertTrue(row.contains("1시간 무료") && row.contains("행복 카페"));

        // Cancelling from the detail screen closes it without any confirmation step.
        click(detail.findViewById(R.id.tv_cancel_btn));
        waitFor(detail::isFinishing);

        // The list's own cancel icon cancels another payment and reloads: both show as cancelled.
        click(rows(list).get(2).findViewById(R.id.iv_pay_cancel));
        // After the reload a cancelled row hides its first section and shows its third, and row 3
        // (receipt 1) is now in that state too.
        waitFor(() -> rows(list).get(2).findViewById(R.id.ll_third_list).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, rows(list).get(3).findViewById(R.id.ll_third_list).getVisibility());
        assertEquals(View.GONE, rows(list).get(3).findViewById(R.id.ll_first_list).getVisibility());

        // Restarting with the same intent reloads receipt 1; a second cancel only shows the
        // already-cancelled message and the screen stays open.
        IncomeDetailActivity again = start(IncomeDetailActivity.class, open);
        click(again.findViewById(R.id.tv_cancel_btn));
        assertEquals("이미 취소된 결제입니다.", dialogMessage());
        assertFalse(again.isFinishing());
    }

    @Test
    public void overallSummaryOfTheDayAndTheDayBefore() {
        HomeActivity home = openPage(R.id.ll_sliding_income, InComeFragment.class);
        waitFor(() -> rows(home.findViewById(R.id.lv_income_list)).size() == 4);
        click(home.findViewById(R.id.iv_sales_overall));
        Intent open = nextStarted(home);
        // The overall summary opens on today's date, passed as yyyyMMdd in fromDate.
        assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()), open.getStringExtra("fromDate"));
        IncomeAllActivity all = start(IncomeAllActivity.class, open);
        TextView total = all.findViewById(R.id.tv_total);
        // The day's totals come from the seed: 197,000 overall, 4,000 cash and 30,000 in the w
        // price field, plus a per-lot breakdown naming both lots.
        waitFor(() -> "197,000".equals(total.getText().toString()));
        assertEquals("4,000", ((TextView) all.findViewById(R.id.tv_total_cash)).getText().toString());
        assertEquals("30,000", ((TextView) all.findViewById(R.id.tv_w_price)).getText().toString());
        String lots = text(all.findViewById(R.id.ll_discount3));
        assertTrue(lots.contains("강남 제1주차장") && lots.contains("역삼 공영주차장") && lots.contains("8,000원"));

        // On this screen the previous arrow steps one day back, where the total falls to 6,000 and
        // the w price to 0.
        click(all.findViewById(R.id.rl_cal_pre));
        waitFor(() -> "6,000".equals(total.getText().toString()));
        assertEquals("0", ((TextView) all.findViewById(R.id.tv_w_price)).getText().toString());
    }

    @Test
    public void dayViewOpensOnTodayAndStepsOneDayAtATime() {
        HomeActivity home = openPage(R.id.ll_sliding_income, InComeFragment.class);
        ListView list = home.findViewById(R.id.lv_income_list);
        waitFor(() -> rows(list).size() == 4);
        // The day view has no range chosen, so the start and end labels still show their
        // placeholder words.
        assertEquals("시작일", ((TextView) home.findViewById(R.id.tv_cal_start)).getText().toString());
        assertEquals("종료일", ((TextView) home.findViewById(R.id.tv_cal_end)).getText().toString());

        // The previous day holds two seed sales in this order, and the next arrow brings back
        // today's four.
        click(home.findViewById(R.id.rl_cal_pre));
        waitFor(() -> rows(list).size() == 2);
        assertTrue(text(rows(list).get(0)).contains("12가3456") && text(rows(list).get(1)).contains("56다7890"));
        click(home.findViewById(R.id.rl_cal_next));
        waitFor(() -> rows(list).size() == 4);
    }

    // ---- consumables ----

    /** The latest consumable order holds the name and address typed on the buy screen. */
    private void assertTypedOrder() {
        // This assumes the new order is the last row of itemOrders. An empty table would make
        // orders.size() - 1 equal -1 and throw.
        List<Map<String, Object>> orders = server.model().table("itemOrders");
        Map<String, Object> order = orders.get(orders.size() - 1);
        assertEquals("박소모", order.get("name"));
        assertEquals("마포구 합정동 1", order.get("addr"));
    }

    @Test
    public void buyWithKakaoPayUnpaidThenPaid() throws Exception {
        HomeActivity home = openPage(R.id.ll_sliding_consumable, ConsumableFragment.class);
        ConsumableBuyActivity buy = openItem(home);
        // One press of plus must bring the total to 24,000, the same amount that later appears on
        // the held order.
        click(buy.findViewById(R.id.iv_plus));
        assertEquals("24,000원", ((TextView) buy.findViewById(R.id.tv_total_price)).getText().toString());
        type(buy.findViewById(R.id.et_name), "박소모");
        type(buy.findViewById(R.id.et_addr), "마포구 합정동 1");
        // Kakao Pay starts PaymentWebViewActivity with url and postData extras, which the test
        // replays as the page's reply.
        click(buy.findViewById(R.id.ll_kakao_pay));
        Intent pay = nextStarted(buy);
        PaymentWebViewActivity web = start(PaymentWebViewActivity.class, pay);

        // The server is not approving payments yet, so the reply yields a not-approved toast and
        // the web screen stays open.
        callPage(web, pageMessage(pay.getStringExtra("url"), pay.getStringExtra("postData")));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("결제가 승인되지 않았습니다."));
        assertFalse(web.isFinishing());

        // Once approvals are on, the same reply finishes the web screen. Its result is handed to
        // the buy screen by hand, because the two screens are started separately here.
        server.setPaymentsApproved(true);
        callPage(web, pageMessage(pay.getStringExtra("url"), pay.getStringExtra("postData")));
        assertTrue(web.isFinishing());
        shadowOf(buy).receiveResult(pay, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        // The buy screen finishes only after the success popup's confirm is pressed.
        confirmPaymentSuccess();
        assertTrue(buy.isFinishing());

        // The hold list had one seed order, so the new order makes two and sits first.
        ListView hold = openDelivery(home).findViewById(R.id.lv_nodelivery);
        waitFor(() -> rows(hold).size() == 2);
        assertTrue(text(rows(hold).get(0)).contains("영수증 용지 (10롤)") && text(rows(hold).get(0)).contains("24,000"));
        assertTypedOrder();
    }

    @Test
    public void buyWithACardRegisteredOnTheWay() throws Exception {
        HomeActivity home = openPage(R.id.ll_sliding_consumable, ConsumableFragment.class);
        ConsumableBuyActivity buy = openItem(home);
        // An empty name is caught on the buy screen before any card check runs.
        type(buy.findViewById(R.id.et_name), "");
        click(buy.findViewById(R.id.ll_easy_pay));
        assertEquals("배송 정보를 모두 입력해주세요.", dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();

        type(buy.findViewById(R.id.et_name), "박소모");
        type(buy.findViewById(R.id.et_addr), "마포구 합정동 1");
        click(buy.findViewById(R.id.ll_easy_pay));
        // With the delivery fields filled, the missing card is reported next. The test dismisses
        // the prompt with its negative button, registers a card itself and waits until the server
        // has stored it.
        assertEquals("등록된 카드가 없습니다. 카드를 등록해주세요.", dialogMessage());
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        registerCard(buy);
        waitFor(() -> !server.model().table("userCards").isEmpty());

        // With a card stored, easy pay starts ConsumablePayActivity and passes the item name
        // along.
        click(buy.findViewById(R.id.ll_easy_pay));
        Intent pay = nextStarted(buy);
        assertEquals("영수증 용지 (10롤)", pay.getStringExtra("itemName"));
        ConsumablePayActivity payment = start(ConsumablePayActivity.class, pay);
        // The card label is read only after orderNumber is set; the first registered card shows
        // the default name "카드 1".
        waitForField(payment, "orderNumber");
        assertEquals("카드 1", ((TextView) payment.findViewById(R.id.tv_pay_card)).getText().toString());
        // A refused payment shows a dialog and leaves the screen open. After approval the success
        // popup is confirmed and the screen finishes.
        server.setPaymentsApproved(false);
        click(payment.findViewById(R.id.rl_pay_ok));
        assertEquals("결제가 승인되지 않았습니다.", dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();
        server.setPaymentsApproved(true);
        click(payment.findViewById(R.id.rl_pay_ok));
        confirmPaymentSuccess();
        assertTrue(payment.isFinishing());
        // Only the result code is passed back, with no data intent, and that alone is enough for
        // the buy screen to finish.
        shadowOf(buy).receiveResult(pay, shadowOf(payment).getResultCode(), null);
        assertTrue(buy.isFinishing());
        assertEquals("박소모", ((TextView) payment.findViewById(R.id.tv_pay_name)).getText().toString());
        assertTypedOrder();
    }

    @Test
    public void orderAndDeliveryHistory() {
        HomeActivity home = openPage(R.id.ll_sliding_consumable, ConsumableFragment.class);
        ConsumableDeliveryActivity history = openDelivery(home);
        ListView hold = history.findViewById(R.id.lv_nodelivery);
        // The seed has exactly one undelivered order, identified by its order number.
        waitFor(() -> rows(hold).size() == 1);
        assertTrue(text(rows(hold).get(0)).contains("20240105-0001"));

        ((TabLayout) history.findViewById(R.id.tl_delivery)).getTabAt(1).select();
        // The delivered list is looked up only after the tab switch, because it may not exist
        // until the second tab's content is built.
        waitFor(() -> history.findViewById(R.id.lv_delivery) != null);
        ListView sent = history.findViewById(R.id.lv_delivery);
        waitFor(() -> rows(sent).size() == 1);
        String row = text(rows(sent).get(0));
        assertTrue(row.contains("주차권 카드 (100매)") && row.contains("CJ대한통운") && row.contains("6543210987"));
    }

    // ---- helpers ----

    /** The seed ceo's home with one menu page opened from the drawer. */
    private HomeActivity openPage(int drawerRow, Class<? extends Fragment> page) {
        // The seed operator's home activity, switched to the given drawer page.
        HomeActivity home = home();
        page(home, drawerRow, page);
        return home;
    }

    /** The first consumable's buy screen, loaded up to its order number. */
    private ConsumableBuyActivity openItem(HomeActivity home) throws Exception {
        // The seed has three consumables, and the header shows 1 held order. The buy screen is
        // usable once orderNumber is set, with the address already prefilled.
        ListView items = home.findViewById(R.id.lv_consum_list);
        waitFor(() -> rows(items).size() == 3);
        assertTrue(text(rows(items).get(0)).contains("영수증 용지 (10롤)"));
        assertEquals("1", ((TextView) header(items).findViewById(R.id.tv_nodelivery)).getText().toString());
        click(rows(items).get(0).findViewById(R.id.iv_buy));
        ConsumableBuyActivity buy = start(ConsumableBuyActivity.class, nextStarted(home));
        waitForField(buy, "orderNumber");
        assertEquals("서울특별시 강남구 테헤란로 100 지하 1층", ((TextView) buy.findViewById(R.id.et_addr)).getText().toString());
        return buy;
    }

    private ConsumableDeliveryActivity openDelivery(HomeActivity home) {
        ListView items = home.findViewById(R.id.lv_consum_list);
        // The order history opens from the list header, not from a row.
        click(header(items).findViewById(R.id.ll_buy_list));
        return start(ConsumableDeliveryActivity.class, nextStarted(home));
    }

    private void confirmPaymentSuccess() {
        // The popup is found by the id of its confirm view, and that same view is clicked.
        click(popup(R.id.tv_confirm).findViewById(R.id.tv_confirm));
    }

    /** Waits until a screen's String field (filled by its last load step) is set. */
    private void waitForField(Object screen, String name) throws Exception {
        // getDeclaredField looks only at the screen's own class, not its superclasses. A missing
        // field throws NoSuchFieldException out of this method.
        Field f = screen.getClass().getDeclaredField(name);
        f.setAccessible(true);
        waitFor(() -> {
            try {
                // The field must be neither null nor an empty string. An IllegalAccessException
                // becomes an AssertionError because the wait condition cannot throw checked
                // exceptions.
                return f.get(screen) != null && !"".equals(f.get(screen));
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }

    private boolean dialogShowing() {
        // The latest dialog is null before any dialog has been created.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing();
    }

    /** The texts of a view's visible TextViews. */
    private static String text(View v) {
        // Hidden views add nothing, so a cancelled row's hidden first section drops out of its
        // text.
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (v instanceof TextView) {
            // The separator keeps neighbouring texts apart; visible "A" and "B" give "A | B | ".
            return ((TextView) v).getText() + " | ";
        }
        StringBuilder b = new StringBuilder();
        // A view that is neither a TextView nor a group contributes an empty string.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                b.append(text(((ViewGroup) v).getChildAt(i)));
            }
        }
        return b.toString();
    }
}
