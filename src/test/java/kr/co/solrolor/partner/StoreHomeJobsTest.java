/*
 * Drives the store (partner) side under Robolectric, with OwnerHomeActivity opened for a session
 * token through home(). The session chooses the store: "partner-session-2" is the approved 행복 카페,
 * "-3" a store waiting for approval and "-5" a rent-car store. From the home page and its slide
 * menu, tests reach the web discount page. From there they cover CarDetailInfoActivity (apply,
 * cancel, correct), monthly and daily usage lists and RentcarManageActivity. Several assertions
 * read server.model() to confirm what an action stored. The helpers rebuild the page, a
 * single-match search or a detail Intent.
 */
package kr.co.solrolor.partner;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import kr.co.solrolor.partner.fragment.OwnerHomeFragment;
import kr.co.solrolor.partner.popup.CPParkListPopup;
import kr.co.solrolor.partner.popup.CalendarOnePopup;
import kr.co.solrolor.partner.popup.DiscountPopup;
import kr.co.solrolor.partner.popup.DiscountSelectPopup;
import kr.co.solrolor.partner.popup.HourPickerPopup;
import kr.co.solrolor.partner.popup.InputCarInquirListPopup;
import kr.co.solrolor.partner.popup.ModifyCarNumberPopup;
import kr.co.solrolor.partner.popup.OwnerHomeParkPopup;
import kr.co.solrolor.partner.popup.PreNoSelecCalPopup;
import kr.co.solrolor.partner.popup.SelectCarNumberPopup;
import kr.co.solrolor.partner.popup.SignApprovePopup;
import kr.co.solrolor.partner.ui.CarDetailInfoActivity;
import kr.co.solrolor.partner.ui.DiscountListActivity;
import kr.co.solrolor.partner.ui.DiscountListDetailActivity;
import kr.co.solrolor.partner.ui.LoginActivity;
import kr.co.solrolor.partner.ui.NotifyActivity;
import kr.co.solrolor.partner.ui.OwnerHomeActivity;
import kr.co.solrolor.partner.ui.RentcarManageActivity;
import me.kaelaela.verticalviewpager.VerticalViewPager;
import mobi.syviro.util.Preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The store home, its menu, web discounts, usage lists and rent cars. */
public class StoreHomeJobsTest extends AppTestCase {

    @Test
    public void homeShowsStoreAndItsLots() {
        OwnerHomeActivity a = home("partner-session-2");
        // The store name is waited for because it is filled after start; an approved store shows
        // no message.
        waitFor(() -> text(a, R.id.owner_home_store_txt_tv).equals("행복 카페"));
        assertEquals("1", text(a, R.id.owner_home_park_number));
        assertNull(shownMessage());

        ListView lots = a.findViewById(R.id.owner_home_listview);
        click(a.findViewById(R.id.owner_home_park_btn));
        assertEquals(View.VISIBLE, lots.getVisibility());
        click(row(lots, "강남 제1주차장").findViewById(R.id.owhli_ll));
        // The park button reveals the lot list, and tapping a lot's row opens OwnerHomeParkPopup
        // titled with that lot.
        Dialog popup = shown(OwnerHomeParkPopup.class);
        assertEquals("강남 제1주차장", text(popup, R.id.owner_home_popup_title));
        click(popup.findViewById(R.id.ll_owner_home_popup_call));
        Intent dial = shadowOf(a).getNextStartedActivity();
        // The call action starts ACTION_DIAL, which opens the dialer with the lot's tel: number
        // without placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0212345678", dial.getDataString());
    }

    // A store waiting for approval gets the approval popup, on load and on the gated tiles.
    @Test
    public void waitingStoreSeesApprovalPopup() {
        OwnerHomeActivity a = home("partner-session-3");
        // mystatus is a static field on OwnerHomeFragment, so the loaded status can be read
        // without reaching the fragment.
        assertEquals("waiting", OwnerHomeFragment.mystatus);
        assertEquals("0", text(a, R.id.owner_home_park_number));
        SignApprovePopup popup = shown(SignApprovePopup.class);
        assertTrue(text(popup, R.id.tv_title).startsWith("가입 승인 대기 중입니다."));
        popup.dismiss();

        click(a.findViewById(R.id.iv_owner_webdiscount));
        // The gated tile shows a new SignApprovePopup instead of switching pages, so fl_owner_main
        // still holds OwnerHomeFragment.
        assertTrue(shown(SignApprovePopup.class) != popup);
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.fl_owner_main) instanceof OwnerHomeFragment);
    }

    @Test
    public void menuShowsAccountStoreAndNoticeBadge() {
        OwnerHomeActivity a = home("partner-session-2");
        click(a.findViewById(R.id.ll_owner_menubtn));
        waitFor(() -> text(a, R.id.slide_store_name_tv).equals("행복 카페"));
        assertEquals("이제휴", text(a, R.id.slide_name_tv));
        assertEquals("store@example.com", text(a, R.id.slide_email));
        // slide_new_iv marks an unread notice; opening NotifyActivity and reopening the menu hides
        // it.
        assertEquals(View.VISIBLE, a.findViewById(R.id.slide_new_iv).getVisibility());

        click(a.findViewById(R.id.sliding_noti_ll));
        assertEquals(NotifyActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        click(a.findViewById(R.id.ll_owner_menubtn));
        waitFor(() -> a.findViewById(R.id.slide_new_iv).getVisibility() == View.GONE);

        click(a.findViewById(R.id.center_call_ll));
        assertEquals("02-0000-0000로 전화를 거시겠습니까?", dialogMessage());
        click(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The call-centre item asks first, and only the positive button starts the tel: Intent.
        assertEquals("tel:02-0000-0000", shadowOf(a).getNextStartedActivity().getDataString());

        click(a.findViewById(R.id.slide_logout_iv));
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        // Logout starts LoginActivity and finishes home; the cleared ENC_USER_ID is waited for
        // rather than asserted at once.
        waitFor(() -> Preference.getStringPreference(Preference.PREFS_KEY.ENC_USER_ID) == null);
    }

    // Without any notice the menu still opens.
    @Test
    public void menuOpensWithoutNotices() {
        // Emptying the notices table before home starts leaves the menu with no notice, yet the
        // badge is still VISIBLE.
        server.model().table("notices").clear();
        OwnerHomeActivity a = home("partner-session-2");
        click(a.findViewById(R.id.ll_owner_menubtn));
        waitFor(() -> text(a, R.id.slide_store_name_tv).equals("행복 카페"));
        assertEquals("이제휴", text(a, R.id.slide_name_tv));
        assertEquals(View.VISIBLE, a.findViewById(R.id.slide_new_iv).getVisibility());
    }

    // One match opens the car; a ticket applied lowers its remaining count.
    @Test
    public void appliesATicketToTheFoundCar() {
        OwnerHomeActivity a = webDiscountPage("partner-session-2");
        // The page's balances use thousands grouping, so one thousand reads "1,000".
        waitFor(() -> text(a, R.id.wd_total_price).equals("1,000"));
        assertEquals("1,000", text(a, R.id.wd_month_price));

        CarDetailInfoActivity car = start(CarDetailInfoActivity.class, search(a, "3456"));
        // lili_tv counts the applied discounts; the header shows the selected ticket and its
        // remaining count, 20.
        waitFor(() -> text(car, R.id.lili_tv).equals("1건"));
        assertEquals("12가3456", text(car, R.id.cd_header_carno_tv));
        assertEquals("강남 제1주차장", text(car, R.id.cd_header_parkname_tv));
        assertEquals("1시간 무료", text(car, R.id.cddi_header_select_tv));
        assertEquals("20", text(car, R.id.cddi_header_select_num_tv));
        assertEquals(View.VISIBLE, car.findViewById(R.id.jan_tv).getVisibility());
        assertTrue(shows(rows(car.findViewById(R.id.lv_car_detail_info)).get(0), "1시간 무료"));

        click(car.findViewById(R.id.car_detail_apply_btn));
        click(shown(DiscountPopup.class).findViewById(R.id.tv_popup_next));
        waitFor(() -> text(car, R.id.lili_tv).equals("2건"));
        // Applying with tv_popup_next keeps the screen open: the applied count goes from 1건 to 2건
        // and the remaining count from 20 to 19.
        waitFor(() -> text(car, R.id.cddi_header_select_num_tv).equals("19"));
    }

    // A period ticket shows its own checkout time and asks for the checkout day.
    @Test
    public void periodTicketNeedsCheckoutDay() {
        CarDetailInfoActivity car = start(CarDetailInfoActivity.class,
                search(webDiscountPage("partner-session-2"), "3456"));
        waitFor(() -> text(car, R.id.lili_tv).equals("1건"));
        pickTicket(car, "당일 주차권");
        // A period ticket shows its own checkout time, 22:00, and reveals ll_stay_view for
        // choosing the checkout day.
        assertEquals("22:00", text(car, R.id.tv_outtime));
        assertEquals(View.VISIBLE, car.findViewById(R.id.ll_stay_view).getVisibility());

        click(car.findViewById(R.id.car_detail_apply_btn));
        assertEquals("퇴실일을 선택해주세요.", dialogMessage());
        // The refusal dialog is dismissed so that the calendar popup opened next is the one found.
        ShadowDialog.getLatestDialog().dismiss();
        click(car.findViewById(R.id.rl_select_end_time));
        click(shown(PreNoSelecCalPopup.class).findViewById(R.id.cal_b_ok));
        String today = new SimpleDateFormat("yyyy.MM.dd").format(new Date());
        // OK without moving the calendar picks today, shown as yyyy.MM.dd.
        assertEquals(today, text(car, R.id.tv_end_date));

        click(car.findViewById(R.id.car_detail_apply_btn));
        click(shown(DiscountPopup.class).findViewById(R.id.tv_popup_ok));
        assertTrue(car.isFinishing());
        Map<String, Object> applied = server.model().find("webDiscounts", "group_name", "당일 주차권");
        // tv_popup_ok applies and finishes the screen; the stored outDate is the same day without
        // dots, for example 2024.03.01 becomes 20240301.
        assertEquals(today.replace(".", ""), applied.get("outDate"));
    }

    // A price ticket is paid from the balance; a rent ticket past its time limit is refused.
    @Test
    public void priceTicketUsesBalanceAndLateRentIsRefused() {
        webDiscountPage("partner-session-2");
        // carIntent builds the detail extras for car 104 directly instead of going through a
        // search.
        CarDetailInfoActivity car = start(CarDetailInfoActivity.class, carIntent("78라9012", "104"));
        waitFor(() -> text(car, R.id.tv_month_price).equals("10000원"));
        // This store starts with tv_month_price at 10000원 and tv_remain_price at 38000원.
        assertEquals("38000원", text(car, R.id.tv_remain_price));
        pickTicket(car, "2시간 무료");
        assertEquals("2000", text(car, R.id.cddi_header_select_num_tv));
        assertEquals("원", text(car, R.id.mae_tv));
        click(car.findViewById(R.id.car_detail_apply_btn));
        click(shown(DiscountPopup.class).findViewById(R.id.tv_popup_next));
        // A price ticket shows its amount, 2000, with mae_tv reading 원, and applying it lowers
        // tv_month_price by that amount: 10000 - 2000 = 8000원.
        waitFor(() -> text(car, R.id.tv_month_price).equals("8000원"));

        pickTicket(car, "렌터카 보관");
        click(car.findViewById(R.id.car_detail_apply_btn));
        // The rent ticket is refused because car 104's enterDate is past the one-hour window that
        // the message names.
        assertEquals("렌터카 할인 적용 가능 시간이 초과되었습니다. 적용 가능 시간은 입차시작으로부터 1시간 이내입니다.",
                dialogMessage());
    }

    // Several matches open the list popup; none, a too short number and a later hour are handled.
    @Test
    public void searchListsSeveralCarsOrTellsWhyNone() {
        OwnerHomeActivity a = webDiscountPage("partner-session-2");
        type(a.findViewById(R.id.web_discount_edit_text), "5678");
        click(a.findViewById(R.id.web_discount_inquiry));
        ListView cars = shown(InputCarInquirListPopup.class).findViewById(R.id.lv_input_car_inquiry_list);
        assertEquals(2, rows(cars).size());
        click(row(cars, "56다5678").findViewById(R.id.iv_input_car_inquiry_list));
        // The detail is started from the list popup, so the Intent is read from the application
        // rather than from the activity.
        Intent next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("103", next.getStringExtra("parkingId"));
        CarDetailInfoActivity vip = start(CarDetailInfoActivity.class, next);
        // Car 103 shows the VIP layout on this side too.
        waitFor(() -> vip.findViewById(R.id.ln_layout_vip).getVisibility() == View.VISIBLE);

        type(a.findViewById(R.id.web_discount_edit_text), "56");
        click(a.findViewById(R.id.web_discount_inquiry));
        assertEquals("4자리 이상 차량번호를 입력해 주세요.", dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();

        click(a.findViewById(R.id.web_discount_calendar));
        click(shown(CalendarOnePopup.class).findViewById(R.id.cal_b_ok));
        assertEquals(new SimpleDateFormat("yyyy.MM.dd").format(new Date()), text(a, R.id.wd_calendar));
        click(a.findViewById(R.id.wd_time_picker));
        Dialog hours = shown(HourPickerPopup.class);
        ((VerticalViewPager) hours.findViewById(R.id.vp_year_list)).setCurrentItem(23);
        click(hours.findViewById(R.id.cal_a_ok));
        assertEquals("23", text(a, R.id.wd_time_picker));
        type(a.findViewById(R.id.web_discount_edit_text), "3456");
        click(a.findViewById(R.id.web_discount_inquiry));
        assertEquals("조회된 차량이 없습니다.", dialogMessage());
    }

    // Cancelling the last applied discount empties the list and gives the ticket back.
    @Test
    public void cancelsAnAppliedDiscount() {
        CarDetailInfoActivity car = start(CarDetailInfoActivity.class,
                search(webDiscountPage("partner-session-2"), "3456"));
        ListView list = car.findViewById(R.id.lv_car_detail_info);
        waitFor(() -> text(car, R.id.lili_tv).equals("1건"));
        click(rows(list).get(0).findViewById(R.id.car_detail_info_btn_iv));
        assertEquals("할인을 취소하시겠습니까?", dialogMessage());
        click(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> text(car, R.id.lili_tv).equals("0건"));
        assertEquals(0, rows(list).size());
        // Cancelling hands the ticket back: the applied count goes from 1건 to 0건 and the remaining
        // count from 20 to 21.
        waitFor(() -> text(car, R.id.cddi_header_select_num_tv).equals("21"));
    }

    @Test
    public void correctsThePlateNumber() {
        CarDetailInfoActivity car = start(CarDetailInfoActivity.class,
                search(webDiscountPage("partner-session-2"), "3456"));
        click(car.findViewById(R.id.iv_discount_num));
        Dialog popup = shown(ModifyCarNumberPopup.class);
        TextView number = popup.findViewById(R.id.et_car_number);
        assertEquals("12가3456", number.getText().toString());
        type(number, "");
        assertFalse(popup.findViewById(R.id.tv_popup_ok).isEnabled());

        type(number, "12가3457");
        click(popup.findViewById(R.id.tv_popup_ok));
        waitFor(() -> !popup.isShowing());
        assertEquals("12가3457", text(car, R.id.cd_header_carno_tv));
        // The enterCars row for parkingId 101 holds the corrected plate, so the change reached the
        // server, not just the header.
        assertEquals("12가3457", server.model().find("enterCars", "parkingId", 101).get("carNo"));
    }

    // Usage by month, a lot picked, then the day's detail for that lot.
    @Test
    public void usageByMonthThenDayForAPickedLot() {
        OwnerHomeActivity a = webDiscountPage("partner-session-2");
        click(a.findViewById(R.id.web_discount_list_ll));
        DiscountListActivity month = start(DiscountListActivity.class, nextStarted(a));
        ListView days = month.findViewById(R.id.web_discount_list_lv);
        waitFor(() -> text(month, R.id.wdl_month_total_price).equals("1,000"));
        assertEquals("1", text(month, R.id.wdl_month_count));
        String today = new SimpleDateFormat("yy/MM/dd").format(new Date());
        // Usage is grouped by day: today's row, labelled yy/MM/dd, shows 1,000, and the month has
        // one use.
        assertTrue(shows(row(days, today), "1,000"));

        click(month.findViewById(R.id.wd_parking_inquiry_select_rl));
        click(row(shown(CPParkListPopup.class).findViewById(R.id.popup_cp_park_list_lv), "강남 제1주차장")
                .findViewById(R.id.cp_parking_list_name_tv));
        assertEquals("강남 제1주차장", text(month, R.id.wdlh_park_search));
        // Picking a lot reloads the day rows, hence the wait for today's row before it is tapped.
        waitFor(() -> row(days, today) != null);
        click(row(days, today).findViewById(R.id.detail_go_ll));
        Intent open = nextStarted(month);
        // The day detail receives the picked lot's id, "1", as the parkingLotid extra.
        assertEquals("1", open.getStringExtra("parkingLotid"));

        DiscountListDetailActivity day = start(DiscountListDetailActivity.class, open);
        ListView cars = day.findViewById(R.id.lv_discount_detail_list);
        waitFor(() -> text(day, R.id.wdl_daytotalcount_tv).equals("1건"));
        assertEquals("강남 제1주차장", text(day, R.id.textView10));
        View first = rows(cars).get(0);
        assertTrue(shows(first, "12가3456"));
        assertTrue(shows(first, "1시간 무료"));
        click(day.findViewById(R.id.wddl_pre_btn_iv));
        // The previous day has no uses for this lot, so the count drops to 0건.
        waitFor(() -> text(day, R.id.wdl_daytotalcount_tv).equals("0건"));

        click(month.findViewById(R.id.wdl_pre_btn_iv));
        waitFor(() -> month.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        // The expected label comes from Calendar.add with -1 month, which also carries January
        // back to December of the previous year.
        assertEquals(new SimpleDateFormat("yyyy.MM").format(last.getTime()), text(month, R.id.wdl_cal_month));
    }

    // The rent-car store lists its held cars, releases one that left and picks a lot.
    @Test
    public void rentCarsHeldAndReleased() {
        OwnerHomeActivity a = webDiscountPage("partner-session-5");
        waitFor(() -> text(a, R.id.tv_rentcar_in_total_cnt).equals("2"));
        // The page counts two rent cars in total and one currently in.
        assertEquals("1", text(a, R.id.tv_rentcar_in_cnt));
        click(a.findViewById(R.id.ll_rentcar_management));
        Intent open = nextStarted(a);
        // RentcarManageActivity is opened with this store's partnerId, "3".
        assertEquals("3", open.getStringExtra("partnerId"));

        RentcarManageActivity rent = start(RentcarManageActivity.class, open);
        ListView list = rent.findViewById(R.id.lv_rentcar_list);
        waitFor(() -> text(rent, R.id.tv_total_count).equals("2건"));
        assertTrue(shows(row(list, "78라9012"), "입차"));
        View left = row(list, "90마3456");
        assertTrue(shows(left, "출차"));
        click(left.findViewById(R.id.iv_release));
        // Releasing a car that has already left shows the done dialog straight away, with no
        // confirmation popup first.
        assertEquals("출차 처리되었습니다.", dialogMessage());
        click(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> text(rent, R.id.tv_total_count).equals("1건"));
        assertNull(row(list, "90마3456"));

        click(rent.findViewById(R.id.tv_filter_out));
        waitFor(() -> row(list, "90마3456") != null);
        click(rent.findViewById(R.id.rl_store_select));
        click(row(shown(SelectCarNumberPopup.class).findViewById(R.id.ll_add_view), "강남 제1주차장")
                .findViewById(R.id.tv_select_item));
        assertEquals("강남 제1주차장", text(rent, R.id.tv_store_name));
        // After the filter brings released cars back, choosing 강남 제1주차장 narrows the list to one
        // car.
        waitFor(() -> text(rent, R.id.tv_total_count).equals("1건"));
    }

    // ---- helpers ----

    /** The home's web discount page (page 0), opened from its tile. */
    private OwnerHomeActivity webDiscountPage(String session) {
        OwnerHomeActivity a = home(session);
        click(a.findViewById(R.id.iv_owner_webdiscount));
        // Waiting for web_discount_inquiry ensures the page's views exist before callers use them.
        waitFor(() -> a.findViewById(R.id.web_discount_inquiry) != null);
        return a;
    }

    /** Searches a number that matches one car; the detail screen's intent. */
    private Intent search(OwnerHomeActivity a, String carNo) {
        type(a.findViewById(R.id.web_discount_edit_text), carNo);
        click(a.findViewById(R.id.web_discount_inquiry));
        Intent next = nextStarted(a);
        // This assertion fails when the number matches several cars, because a popup appears
        // instead of the detail screen.
        assertEquals(CarDetailInfoActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The extras WDC_INQUIRY gives the fragment for a car of lot 1. */
    private Intent carIntent(String carNo, String parkingId) {
        // enterDate is read from the server model as a Number in milliseconds; durationMinute is
        // the elapsed time divided by 60000 and rounded down, so 5,999,999 ms gives "99".
        long enter = ((Number) server.model().find("enterCars", "parkingId", parkingId).get("enterDate")).longValue();
        return new Intent().putExtra("carNum", carNo).putExtra("url", "/upload/car/" + parkingId + ".jpg")
                .putExtra("parkingLotName", "강남 제1주차장").putExtra("enterDate", String.valueOf(enter))
                .putExtra("parkingLotId", "1").putExtra("parkingId", parkingId).putExtra("paymentMethod", "")
                .putExtra("durationMinute", String.valueOf((System.currentTimeMillis() - enter) / 60000));
    }

    /** Picks a ticket in the chooser, once the screen's loads (the ticket list comes twice) are done. */
    private void pickTicket(CarDetailInfoActivity car, String name) {
        waitFor(() -> text(car, R.id.cddi_header_select_tv).length() > 0);
        // After the first ticket name shows, settle lets the remaining load run, so the pick made
        // below is the one the header keeps.
        settle();
        click(car.findViewById(R.id.car_detail_s_rl));
        ListView tickets = shown(DiscountSelectPopup.class).findViewById(R.id.popup_CDDI_lv);
        // The chooser row is tapped through its cddi_ll child, and the header must show the chosen
        // name right away.
        click(row(tickets, name).findViewById(R.id.cddi_ll));
        assertEquals(name, text(car, R.id.cddi_header_select_tv));
    }
}
