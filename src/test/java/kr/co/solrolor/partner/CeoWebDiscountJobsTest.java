/*
 * Drives the parking-lot operator's web-discount screens under Robolectric, with ceoOnLotOne run
 * before each test. A search on HomeActivity's web discount tile produces an Intent whose
 * parkingId extra the test carries into WebDCCarDetailActivity. On that screen discounts are
 * chosen, applied and cancelled, and the plate is corrected. WebDiscountAllListActivity covers the
 * history by report type and rent-car releases. Counts such as "1건" follow from the server's data
 * for the signed-in lot. The helpers at the bottom rebuild the home page or a detail screen, so a
 * test can start partway through the flow.
 */
package kr.co.solrolor.partner;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import kr.co.solrolor.partner.fragment.WebDCFragment;
import kr.co.solrolor.partner.ui.HomeActivity;
import kr.co.solrolor.partner.ui.WebDCCarDetailActivity;
import kr.co.solrolor.partner.ui.WebDiscountAllListActivity;
import mobi.syviro.util.Preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The parking-lot side's web discounts. */
public class CeoWebDiscountJobsTest extends AppTestCase {

    @Before
    public void setUp() {
        // Every test here starts as the lot-one operator; applyOkClosesAndNoDiscountIsRefused
        // later replaces the stored lot id within the test.
        ceoOnLotOne();
    }

    @Test
    public void findsTheCarAndAppliesAChosenDiscount() {
        HomeActivity home = webDiscountPage();
        ViewGroup menus = home.findViewById(R.id.ll_discount_list);
        // The menu must hold two entries before the second is read, because getChildAt returns
        // null for an index past the end.
        waitFor(() -> menus.getChildCount() == 2);
        assertTrue(shows(menus.getChildAt(1), "2시간 무료"));
        // A four-digit number matching exactly one car skips the picker and starts the detail
        // screen directly.
        type(home.findViewById(R.id.et_car_search), "3456");
        click(home.findViewById(R.id.tv_car_search));
        // nextStarted only hands back the Intent, so the test starts the detail screen itself
        // below.
        Intent next = nextStarted(home);
        assertEquals(WebDCCarDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen is keyed by the matched car's parkingId, which is "101" for this car.
        assertEquals("101", next.getStringExtra("parkingId"));

        WebDCCarDetailActivity screen = start(WebDCCarDetailActivity.class, next);
        // Waiting on the car number ensures the detail load is done before the lot name, count and
        // rows are read.
        waitFor(() -> "12가3456".equals(text(screen, R.id.tv_car_number)));
        ListView list = screen.findViewById(R.id.lv_web_list);
        assertEquals("강남 제1주차장", text(screen, R.id.tv_park_name));
        assertEquals("1건", text(screen, R.id.tv_total_count));
        assertEquals(1, rows(list).size());
        // The preselected discount gets its own wait, because the car-number wait does not cover
        // it.
        waitFor(() -> "1시간 무료".equals(text(screen, R.id.tv_discount_name)));

        click(screen.findViewById(R.id.rl_select_discount));
        Dialog menu = popup(R.id.ll_add_view);
        // Choosing a row updates the discount name at once, so the assertion after it needs no
        // wait.
        click(row(menu.findViewById(R.id.ll_add_view), "2시간 무료"));
        assertEquals("2시간 무료", text(screen, R.id.tv_discount_name));
        type(screen.findViewById(R.id.et_note), "단골 고객");
        click(screen.findViewById(R.id.rl_discount_ok));
        // tv_popup_next keeps the user on this screen; tv_popup_ok, used in the next test,
        // finishes it.
        click(popup(R.id.tv_popup_next).findViewById(R.id.tv_popup_next));

        // The reloaded list grows from 1건 to 2건, and the new entry is row 0, so the newest entry
        // is listed first.
        waitFor(() -> "2건".equals(text(screen, R.id.tv_total_count)));
        View applied = rows(list).get(0);
        assertTrue(shows(applied, "강남 제1주차장"));
        assertTrue(shows(applied, "2시간 무료"));
        // The note is cleared after a successful apply, so the next discount does not reuse it.
        assertEquals("", text(screen, R.id.et_note));
    }

    // Several matches open a picker; the hour and date pickers narrow the search; the
    // server's 1297 message and "no car" show.
    @Test
    public void searchPickersAndRefusals() {
        HomeActivity home = webDiscountPage();
        type(home.findViewById(R.id.et_car_search), "5678");
        click(home.findViewById(R.id.tv_car_search));
        // "5678" matches two cars, so a car-list popup appears instead of a direct start.
        ListView cars = popup(R.id.lv_car_list).findViewById(R.id.lv_car_list);
        View vip = row(cars, "56다5678");
        assertEquals(2, rows(cars).size());
        // The row is chosen through performItemClick, with its position taken from
        // getPositionForView.
        cars.performItemClick(vip, cars.getPositionForView(vip), 0);
        Intent next = nextStarted(home);
        assertEquals("103", next.getStringExtra("parkingId"));
        WebDCCarDetailActivity screen = start(WebDCCarDetailActivity.class, next);
        waitFor(() -> "56다5678".equals(text(screen, R.id.tv_car_number))
                && "1시간 무료".equals(text(screen, R.id.tv_discount_name)));
        // Car 103 shows the VIP layout, and its holding time reads 0분.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ln_layout_vip).getVisibility());
        assertEquals("0분", text(screen, R.id.cd_header_holding_time_tv));

        click(home.findViewById(R.id.ll_sel_date));
        click(popup(R.id.cal_b_ok).findViewById(R.id.cal_b_ok));
        // OK without changing the date keeps today, shown as yyyy/MM/dd.
        assertEquals(new SimpleDateFormat("yyyy/MM/dd").format(new Date()), text(home, R.id.tv_sel_date));
        click(home.findViewById(R.id.tv_sel_time));
        click(popup(R.id.cal_a_ok).findViewById(R.id.cal_a_ok));
        // OK without moving the hour leaves 12, and at that date and hour the same "3456" that
        // matched earlier finds no car.
        assertEquals("12", text(home, R.id.tv_sel_time));
        type(home.findViewById(R.id.et_car_search), "3456");
        click(home.findViewById(R.id.tv_car_search));
        assertEquals("조회된 차량이 없습니다.", dialogMessage());

        type(home.findViewById(R.id.et_car_search), "34");
        click(home.findViewById(R.id.tv_car_search));
        // A two-digit entry is refused before any search; the message is waited for rather than
        // read at once.
        waitFor(() -> "4자리 이상 차량번호를 입력해 주세요.".equals(dialogMessage()));
    }

    // "ok" on the applied popup closes the screen; a lot without discounts is refused.
    @Test
    public void applyOkClosesAndNoDiscountIsRefused() {
        // detail starts the screen with the same extras a search would pass, so the home page is
        // skipped.
        WebDCCarDetailActivity screen = detail("12가3456", "101", "1시간 무료");
        click(screen.findViewById(R.id.rl_discount_ok));
        click(popup(R.id.tv_popup_ok).findViewById(R.id.tv_popup_ok));
        // After tv_popup_ok the screen is finishing, unlike after tv_popup_next.
        assertTrue(screen.isFinishing());

        Preference.setStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID, "2");
        // Lot 2 has no discounts, so detail waits for an empty discount name, and applying with
        // nothing chosen is refused.
        WebDCCarDetailActivity other = detail("11바2222", "106", "");
        click(other.findViewById(R.id.rl_discount_ok));
        assertEquals("적용할 할인을 선택해 주세요.", dialogMessage());
    }

    @Test
    public void cancelsAnAppliedDiscount() {
        WebDCCarDetailActivity screen = detail("12가3456", "101", "1시간 무료");
        ListView list = screen.findViewById(R.id.lv_web_list);
        click(rows(list).get(0).findViewById(R.id.iv_discount_cancle));
        assertEquals("할인을 취소하시겠습니까?", dialogMessage());
        // This confirmation is an androidx AlertDialog, hence the cast to the appcompat class to
        // reach its positive button.
        click(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> "0건".equals(text(screen, R.id.tv_total_count)));
        // Cancelling the only applied discount brings the count to 0건 and leaves the list empty.
        assertEquals(0, rows(list).size());
    }

    @Test
    public void correctsTheCarNumber() {
        WebDCCarDetailActivity screen = detail("12가3456", "101", "1시간 무료");
        click(screen.findViewById(R.id.iv_discount_num));
        Dialog popup = popup(R.id.et_car_number);
        TextView number = popup.findViewById(R.id.et_car_number);
        assertEquals("12가3456", number.getText().toString());
        type(number, "");
        // The correction popup is prefilled with the current plate, and its OK stays disabled
        // while the field is empty.
        assertFalse(popup.findViewById(R.id.tv_popup_ok).isEnabled());

        type(number, "12가3457");
        click(popup.findViewById(R.id.tv_popup_ok));
        // The corrected plate reaches the screen after the update, by which time the popup has
        // closed.
        waitFor(() -> "12가3457".equals(text(screen, R.id.tv_car_number)));
        assertFalse(popup.isShowing());
    }

    @Test
    public void historyListsAcceptsCancelsAndCharges() {
        HomeActivity home = webDiscountPage();
        click(home.findViewById(R.id.ll_web_discount_list));
        WebDiscountAllListActivity screen = start(WebDiscountAllListActivity.class, nextStarted(home));
        ListView list = screen.findViewById(R.id.lv_web_discount_list);
        // The history's first load holds one entry, from store 행복 카페, which also appears in the
        // ll_discount_list2 summary.
        waitFor(() -> "1건".equals(text(screen, R.id.tv_total_count)));
        assertTrue(shows(rows(list).get(0), "12가3456"));
        assertTrue(shows(rows(list).get(0), "행복 카페"));
        assertTrue(shows(screen.findViewById(R.id.ll_discount_list2), "행복 카페"));

        click(screen.findViewById(R.id.rl_store_select));
        click(row(popup(R.id.ll_store_list).findViewById(R.id.ll_store_list), "행복 카페").findViewById(R.id.tv_store_name));
        click(screen.findViewById(R.id.tv_search));
        // After a store is picked and searched, the summary names that partner, which confirms the
        // filter was applied.
        waitFor(() -> shows(screen.findViewById(R.id.ll_summary_partner_name), "행복 카페"));
        assertTrue(shows(screen.findViewById(R.id.ll_discount_list2), "1시간 무료"));
        assertEquals("1건", text(screen, R.id.tv_discount_total_count));

        pickType(screen, R.id.tv_cancel);
        click(screen.findViewById(R.id.tv_search));
        // The cancel type lists a single cancelled discount, for 34나5678.
        waitFor(() -> rows(list).size() == 1 && shows(rows(list).get(0), "34나5678"));
        assertTrue(shows(rows(list).get(0), "2시간 무료"));

        pickType(screen, R.id.tv_charge);
        click(screen.findViewById(R.id.tv_search));
        // The charge type lists one row, matched by the text "10" together with its discount name.
        waitFor(() -> rows(list).size() == 1 && shows(rows(list).get(0), "10"));
        assertTrue(shows(rows(list).get(0), "1시간 무료"));
    }

    @Test
    public void rentCarsAreListedInAndReleased() {
        // Started with no Intent extras, the list still loads one entry for the operator.
        WebDiscountAllListActivity screen = start(WebDiscountAllListActivity.class);
        ListView list = screen.findViewById(R.id.lv_web_discount_list);
        waitFor(() -> "1건".equals(text(screen, R.id.tv_total_count)));
        pickType(screen, R.id.tv_rentcar);
        click(screen.findViewById(R.id.tv_search));
        // The rent-car type lists two cars, one in (입차) and one out (출차).
        waitFor(() -> rows(list).size() == 2);
        View held = row(list, "78라9012");
        assertTrue(shows(held, "입차"));
        assertTrue(shows(row(list, "90마3456"), "출차"));

        click(held.findViewById(R.id.iv_release));
        Dialog confirm = popup(R.id.btn_ok);
        assertEquals("78라9012 차량을 출고시키겠습니까?", text(confirm, R.id.tv_content));
        click(confirm.findViewById(R.id.btn_ok));
        // Release first asks in a custom popup that names the plate, then reports through an
        // android.app AlertDialog, not the androidx one used for cancelling.
        assertEquals("출차 처리되었습니다.", dialogMessage());
        click(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> rows(list).size() == 1);
        // The released car drops out of the default list, leaving one row.
        assertNull(row(list, "78라9012"));

        click(screen.findViewById(R.id.tv_filter_out));
        waitFor(() -> row(list, "78라9012") != null);
        // The tv_filter_out filter lists released cars, and 78라9012 is now the only one.
        assertEquals(1, rows(list).size());
    }

    // ---- helpers ----

    /** The home, on the web discount page (its tile). */
    private HomeActivity webDiscountPage() {
        HomeActivity home = home();
        // The home page is switched to the web discount tile, which is expected to hold
        // WebDCFragment.
        tile(home, R.id.ll_web_discount, WebDCFragment.class);
        return home;
    }

    /** The car's detail, started with the search's extras, once it and the lot's first discount show. */
    private WebDCCarDetailActivity detail(String carNo, String parkingId, String firstDiscount) {
        // Only carNo and parkingId are passed, the two extras a search result carries.
        WebDCCarDetailActivity screen = start(WebDCCarDetailActivity.class,
                new Intent().putExtra("carNo", carNo).putExtra("parkingId", parkingId));
        // Waits for both the plate and the preselected discount; an empty firstDiscount suits a
        // lot that has no discounts.
        waitFor(() -> carNo.equals(text(screen, R.id.tv_car_number))
                && firstDiscount.equals(text(screen, R.id.tv_discount_name)));
        return screen;
    }

    private void pickType(WebDiscountAllListActivity screen, int type) {
        click(screen.findViewById(R.id.rl_report_type));
        // The option is looked up by its view id inside the popup that contains it, then tapped.
        click(popup(type).findViewById(type));
    }
}
