/*
 * Drives the parking-lot operator's monthly-ticket screens end to end under Robolectric, starting
 * each test from the home screen's monthly-ticket menu page. Tests move between screens the way
 * the app does: a tap fires an intent, startNext checks its target class, and only then is the
 * next activity started. The assertions rest on the seeded server data (four cars, three groups,
 * two ticket products, fixed counts), so tests that change that data reopen a screen from the menu
 * to see the saved state. The helpers at the end do this shared routing and index list rows past
 * header views.
 */
package kr.co.solrolor.partner;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import kr.co.solrolor.partner.fragment.RegularFragment;
import kr.co.solrolor.partner.popup.AddPaymentPopup;
import kr.co.solrolor.partner.popup.CalendarPopup;
import kr.co.solrolor.partner.popup.GroupAddPopup;
import kr.co.solrolor.partner.popup.GroupRenamePopup;
import kr.co.solrolor.partner.ui.HomeActivity;
import kr.co.solrolor.partner.ui.RegularCarAddActivity;
import kr.co.solrolor.partner.ui.RegularCarInfoActivity;
import kr.co.solrolor.partner.ui.RegularCarInfoEditActivity;
import kr.co.solrolor.partner.ui.RegularCarManageListActivity;
import kr.co.solrolor.partner.ui.RegularPolicyActivity;
import kr.co.solrolor.partner.ui.RegularSettingActivity;
import kr.co.solrolor.partner.ui.TcktManageActivity;
import kr.co.solrolor.partner.ui.TcktManageEditActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The parking-lot side's monthly (regular) tickets, groups and ticket products. */
public class CeoMonthlyJobsTest extends AppTestCase {

    // ---- the counts ----

    @Test
    public void menuPageShowsCounts() {
        // The counts arrive after the page is shown, so the test waits on the first one and then
        // reads the other three straight from the same view.
        RegularFragment page = regularPage();
        View v = page.getView();
        // Polling on the total count is what makes the three plain asserts below valid, because
        // they assume the same load has already filled their fields.
        waitFor(() -> "20".equals(text(v, R.id.tv_total_ticket)));
        assertEquals("2", text(v, R.id.tv_use_ticket));
        assertEquals("5", text(v, R.id.tv_free_total_ticket));
        assertEquals("1", text(v, R.id.tv_free_use_ticket));
    }

    // ---- register a monthly car ----

    @Test
    public void registerCarLandsOnItsList() {
        RegularCarAddActivity add = open(RegularCarAddActivity.class);
        click(add.findViewById(R.id.rl_select_group));
        pick("방문객");
        click(add.findViewById(R.id.rl_select_start_date));
        click(shown(CalendarPopup.class).findViewById(R.id.cal_a_ok));
        type(add.findViewById(R.id.et_name), "신규등록");
        type(add.findViewById(R.id.et_phone), "01077778888");
        type(add.findViewById(R.id.et_car_number), "99허9999");
        type(add.findViewById(R.id.et_price), "120000");
        click(add.findViewById(R.id.ll_card));
        click(add.findViewById(R.id.rl_regular_car_add));
        // Submitting must both fire the intent to the list screen and finish the add screen, so a
        // back press does not return to a stale form.
        Intent next = nextStarted(add);
        assertTrue(add.isFinishing());

        RegularCarManageListActivity list = startNext(next, RegularCarManageListActivity.class);
        // The seeded list holds four cars, so five here proves the registration was stored.
        waitFor(() -> "5건".equals(text(list, R.id.tv_total_cnt)));
        // The new car is expected at row 0, which relies on the list putting the latest
        // registration first.
        View row = row(list.findViewById(R.id.lv_inout_list), 0);
        assertEquals("99허9999", text(row, R.id.tv_car_number));
        assertEquals("방문객", text(row, R.id.tv_group_name));
        assertEquals("유료", text(row, R.id.tv_paymenttype));
        // The yy/MM/dd pattern matches the short date format the row uses, built from the device
        // clock like the popup's default day.
        String today = new SimpleDateFormat("yy/MM/dd").format(new Date());
        assertEquals(today, text(row, R.id.tv_fromdate));
    }

    @Test
    public void registerCarRefusals() {
        RegularCarAddActivity add = open(RegularCarAddActivity.class);
        // With no period chosen yet, typing a price is refused: a dialog appears and the price
        // field is cleared again.
        type(add.findViewById(R.id.et_price), "50000");
        assertEquals("기간을 먼저 선택해주세요.", dialogMessage());
        assertEquals("", text(add, R.id.et_price));
        pressButton(DialogInterface.BUTTON_POSITIVE);

        click(add.findViewById(R.id.rl_select_group));
        pick("입주사");
        click(add.findViewById(R.id.rl_select_end_date));
        click(shown(CalendarPopup.class).findViewById(R.id.cal_a_ok));
        type(add.findViewById(R.id.et_name), "중복");
        type(add.findViewById(R.id.et_phone), "01000000000");
        // This car number already has a seeded ticket, so submitting is refused with a duplicate
        // message and the form stays open.
        type(add.findViewById(R.id.et_car_number), "12가3456");
        type(add.findViewById(R.id.et_price), "50000");
        click(add.findViewById(R.id.rl_regular_car_add));
        assertEquals("이미 정기권이 등록된 차량입니다.", dialogMessage());
        assertFalse(add.isFinishing());
    }

    // ---- browse and search monthly cars ----

    @Test
    public void browseByStatusAndGroup() {
        RegularCarManageListActivity list = open(RegularCarManageListActivity.class);
        ListView lv = list.findViewById(R.id.lv_inout_list);
        // Four is the seeded total. Waiting on it ensures the list and its header are built before
        // the header is tapped.
        waitFor(() -> "4건".equals(text(list, R.id.tv_total_cnt)));
        // A tap on the header's bare part opens nothing.
        lv.performItemClick(header(lv), 0, 0);
        // Position 0 is the header itself, so nothing may start. A null next intent proves the
        // click handler ignores header taps.
        assertNull(Shadows.shadowOf(list).getNextStartedActivity());

        // The waiting filter narrows four cars to one. That row shows its car number in
        // tv_car_number2, a different field from the one in normal rows.
        click(header(lv).findViewById(R.id.tv_wait));
        waitFor(() -> "1건".equals(text(list, R.id.tv_total_cnt)));
        assertEquals("78라1234", text(row(lv, 0), R.id.tv_car_number2));

        // Going back to all cars first makes the group filter below start from the full four, so
        // the one-car result comes from the group alone.
        click(header(lv).findViewById(R.id.tv_all));
        waitFor(() -> "4건".equals(text(list, R.id.tv_total_cnt)));
        click(header(lv).findViewById(R.id.rl_select_group));
        pick("임직원");
        waitFor(() -> "1건".equals(text(list, R.id.tv_total_cnt)));
        assertEquals("56다7890", text(row(lv, 0), R.id.tv_car_number));
        assertEquals("무료", text(row(lv, 0), R.id.tv_paymenttype));
    }

    @Test
    public void searchCarPicksAmongMatches() {
        RegularCarManageListActivity list = open(RegularCarManageListActivity.class);
        ListView lv = list.findViewById(R.id.lv_inout_list);
        EditText word = header(lv).findViewById(R.id.et_word);
        waitFor(() -> "4건".equals(text(list, R.id.tv_total_cnt)));

        // A word that matches no car gives a no-result dialog, which must be dismissed before the
        // next search.
        search(word, "없는차");
        assertEquals("검색 결과가 없습니다.", dialogMessage());
        pressButton(DialogInterface.BUTTON_POSITIVE);

        // The word matches more than one car, so a choice list appears. Picking one entry narrows
        // the list to that car.
        search(word, "34");
        pick("34나5678");
        waitFor(() -> "1건".equals(text(list, R.id.tv_total_cnt)));
        assertEquals("34나5678", text(row(lv, 0), R.id.tv_car_number));
    }

    // ---- a ticket and its payment history ----

    @Test
    public void ticketShowsHolderAndPayments() {
        // The list header holds the holder, period and totals, and the rows below it are that
        // ticket's payments.
        RegularCarInfoActivity info = openTicket("12가3456");
        ListView lv = info.findViewById(R.id.lv_regular_car_info_list);
        assertEquals("입주사", text(header(lv), R.id.tv_group_name));
        assertEquals("최입주", text(header(lv), R.id.tv_user_name));
        assertEquals("2024/01/01 ~ 2024/12/31", text(header(lv), R.id.tv_use_date));
        // The seeded ticket has two payments, which add up to this total. Row 0 is one of them.
        assertEquals("200,000원", text(header(lv), R.id.tv_total_price));
        assertEquals("2건", text(header(lv), R.id.tv_total_count));
        View pay = row(lv, 0);
        assertEquals("100,000", text(pay, R.id.tv_price));
        assertEquals("카드", text(pay, R.id.tv_pay_type));
    }

    // ---- add or correct a payment ----

    @Test
    public void addThenCorrectPayment() {
        RegularCarInfoActivity info = openTicket("12가3456");
        click(head(info).findViewById(R.id.rl_add_payment));
        AddPaymentPopup add = shown(AddPaymentPopup.class);
        // No payment method is tapped, so the popup's default method is kept. Row 0 later shows
        // cash, and that is where the new payment lands.
        type(add.findViewById(R.id.et_add_price), "50000");
        click(add.findViewById(R.id.tv_ok));
        // Worked total: 200,000 seeded plus 50,000 added gives 250,000, and the count goes from 2
        // to 3.
        waitFor(() -> "250,000원".equals(text(head(info), R.id.tv_total_price)));
        assertEquals("3건", text(head(info), R.id.tv_total_count));
        // head(info) is looked up again on every read because it always fetches the current
        // header.
        ListView lv = info.findViewById(R.id.lv_regular_car_info_list);
        assertEquals("현금", text(row(lv, 0), R.id.tv_pay_type));

        click(row(lv, 0).findViewById(R.id.iv_pay_edit));
        // The edit popup must come up filled with the row's amount, unformatted. The test replaces
        // that amount and switches the method to card.
        AddPaymentPopup edit = shown(AddPaymentPopup.class);
        assertEquals("50000", ((TextView) edit.findViewById(R.id.et_add_price)).getText().toString());
        type(edit.findViewById(R.id.et_add_price), "70000");
        click(edit.findViewById(R.id.ll_card));
        click(edit.findViewById(R.id.tv_ok));
        assertEquals("저장되었습니다.", dialogMessage());
        pressButton(DialogInterface.BUTTON_POSITIVE);
        // The edit replaces the old amount instead of adding to it: 250,000 minus 50,000 plus
        // 70,000 gives 270,000.
        waitFor(() -> "270,000원".equals(text(head(info), R.id.tv_total_price)));
        assertEquals("카드", text(row(lv, 0), R.id.tv_pay_type));
        assertEquals("70,000", text(row(lv, 0), R.id.tv_price));
    }

    // ---- change the period ----

    @Test
    public void changePeriod() {
        RegularCarInfoActivity info = openTicket("34나5678");
        click(head(info).findViewById(R.id.rl_period_edit));
        CalendarPopup cal = shown(CalendarPopup.class);
        // Only the end date is changed, to the last day of the month the end calendar shows.
        Calendar c = ((MaterialCalendarView) cal.findViewById(R.id.cal_b)).getCurrentDate().getCalendar();
        // For a 30-day month this gives 30, and tapDay then looks for the cell labelled "30".
        int last = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        // tapDay returns false when no visible day cell carries that label, so the assert fails
        // instead of silently saving an unchanged period.
        assertTrue(tapDay(cal.findViewById(R.id.cal_b), String.valueOf(last)));
        click(cal.findViewById(R.id.cal_a_ok));
        assertEquals("저장되었습니다.", dialogMessage());
        pressButton(DialogInterface.BUTTON_POSITIVE);
        // The same Calendar is moved to the tapped day to build the expected end date.
        c.set(Calendar.DAY_OF_MONTH, last);
        // The start stays at the seeded value because only cal_b was tapped.
        String period = "2024/02/01 ~ " + new SimpleDateFormat("yyyy/MM/dd").format(c.getTime());
        waitFor(() -> period.equals(text(head(info), R.id.tv_use_date)));
    }

    // ---- terminate a ticket ----

    @Test
    public void terminateTicket() {
        RegularCarInfoActivity info = openTicket("56다7890");
        click(head(info).findViewById(R.id.rl_car_delete));
        assertEquals("정기권을 해지하시겠습니까?", dialogMessage());
        // Cancelling must leave the ticket screen open and the ticket in place.
        pressButton(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(info.isFinishing());

        click(head(info).findViewById(R.id.rl_car_delete));
        // Confirming finishes the screen straight away, but the delete on the server may land
        // later.
        pressButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(info.isFinishing());
        // The test waits until the server model no longer holds ticket 3 (this car's seeded
        // ticket) before reopening the list. Otherwise the list could still count it.
        waitFor(() -> server.model().find("monthlyTickets", "monthlyTicketId", 3) == null);
        RegularCarManageListActivity list = open(RegularCarManageListActivity.class);
        // Removing one of the four seeded cars leaves three.
        waitFor(() -> "3건".equals(text(list, R.id.tv_total_cnt)));
    }

    // ---- edit the holder ----

    @Test
    public void editHolder() {
        RegularCarInfoActivity info = openTicket("12가3456");
        click(head(info).findViewById(R.id.rl_info_edit));
        // Editing opens a separate screen through an intent, and the test checks that screen's
        // class before starting it.
        RegularCarInfoEditActivity edit = startNext(nextStarted(info), RegularCarInfoEditActivity.class);
        waitFor(() -> "최입주".equals(text(edit, R.id.et_name)));
        // Save stays disabled until a field changes from the loaded values.
        assertFalse(edit.findViewById(R.id.rl_regular_car_add).isClickable());

        type(edit.findViewById(R.id.et_name), "");
        // An empty name keeps save disabled, even though the field changed.
        assertFalse(edit.findViewById(R.id.rl_regular_car_add).isClickable());
        type(edit.findViewById(R.id.et_name), "최수정");
        click(edit.findViewById(R.id.rl_group_list));
        pick("일반");
        // Leaving and returning checks that the typed name and the chosen group survive the screen
        // being paused and resumed.
        leaveAndReturn(edit);
        assertEquals("최수정", text(edit, R.id.et_name));
        assertTrue(edit.findViewById(R.id.rl_regular_car_add).isClickable());
        click(edit.findViewById(R.id.rl_regular_car_add));
        assertEquals("변경한 내용을 저장하시겠습니까?", dialogMessage());
        pressButton(DialogInterface.BUTTON_POSITIVE);
        // Saving asks for confirmation first. The success dialog is awaited because it appears
        // only after the server responds.
        waitFor(() -> "정기권 정보가 수정되었습니다.".equals(dialogMessage()));
        pressButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(edit.isFinishing());

        // Reopening the ticket from the list shows whether the new name and group were saved on
        // the server, not only on the edit screen.
        RegularCarInfoActivity again = openTicket("12가3456");
        assertEquals("최수정", text(head(again), R.id.tv_user_name));
        assertEquals("일반", text(head(again), R.id.tv_group_name));
    }

    // ---- the policy ----

    @Test
    public void savePolicy() {
        RegularPolicyActivity policy = open(RegularPolicyActivity.class);
        // Waiting on the seeded policy text makes sure the three selector states below are read
        // after loading.
        waitFor(() -> text(policy, R.id.et_regular_content).startsWith("정기권은"));
        assertTrue(policy.findViewById(R.id.iv_current_check).isSelected());
        assertTrue(policy.findViewById(R.id.iv_total).isSelected());
        assertTrue(policy.findViewById(R.id.iv_tag_yes).isSelected());

        click(policy.findViewById(R.id.ll_one_month));
        click(policy.findViewById(R.id.ll_tag_no));
        type(policy.findViewById(R.id.et_regular_content), "1개월 단위로 연장합니다.");
        click(policy.findViewById(R.id.rl_regular_add));
        assertEquals("정기권 정책이 저장되었습니다.", dialogMessage());
        pressButton(DialogInterface.BUTTON_POSITIVE);
        // A successful save closes the policy screen once its dialog is dismissed.
        assertTrue(policy.isFinishing());

        RegularPolicyActivity again = open(RegularPolicyActivity.class);
        waitFor(() -> "1개월 단위로 연장합니다.".equals(text(again, R.id.et_regular_content)));
        assertTrue(again.findViewById(R.id.iv_one_check).isSelected());
        assertEquals(View.GONE, again.findViewById(R.id.rl_type).getVisibility());
        assertTrue(again.findViewById(R.id.iv_tag_no).isSelected());
    }

    // ---- the lot's defaults ----

    @Test
    public void saveLotDefaults() {
        RegularSettingActivity setting = open(RegularSettingActivity.class);
        // Twenty paid and five free are the seeded limits that the menu page shows too.
        waitFor(() -> "20".equals(text(setting, R.id.et_paid_cnt)));
        assertEquals("5", text(setting, R.id.et_free_cnt));
        assertEquals("1대", text(head(setting), R.id.tv_car_cnt));
        assertTrue(head(setting).findViewById(R.id.ll_ticket_yes).isSelected());
        // Save starts disabled and is only enabled once a value differs from the loaded one.
        assertFalse(setting.findViewById(R.id.rl_regular_group_save).isClickable());

        type(setting.findViewById(R.id.et_paid_cnt), "30");
        click(head(setting).findViewById(R.id.ll_ticket_extention_yes));
        assertTrue(setting.findViewById(R.id.rl_regular_group_save).isClickable());
        click(setting.findViewById(R.id.rl_regular_group_save));
        assertEquals("설정이 저장되었습니다.", dialogMessage());
        pressButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(setting.isFinishing());

        RegularSettingActivity again = open(RegularSettingActivity.class);
        waitFor(() -> "30".equals(text(again, R.id.et_paid_cnt)));
        assertTrue(head(again).findViewById(R.id.ll_ticket_extention_yes).isSelected());
    }

    // ---- groups ----

    @Test
    public void addRenameToggleAndDeleteGroups() {
        RegularSettingActivity setting = open(RegularSettingActivity.class);
        ListView lv = setting.findViewById(R.id.lv_regular_group_list);
        // Three seeded groups, and the first one holds two cars. That matters for the refused
        // delete below.
        waitFor(() -> count(lv) == 3);
        assertEquals("입주사", text(row(lv, 0), R.id.tv_group_name));
        assertEquals("2대", text(row(lv, 0), R.id.tv_car_cnt));

        // Adapter positions run header, items, footer, so with one header the footer sits at count
        // plus one. For three groups that is position 4.
        click(lv.getAdapter().getView(count(lv) + 1, null, lv).findViewById(R.id.iv_group_add)); // the footer
        GroupAddPopup add = shown(GroupAddPopup.class);
        type(add.findViewById(R.id.et_group_name), "협력사");
        click(add.findViewById(R.id.tv_popup_ok));
        waitFor(() -> count(lv) == 4);
        // A new group is added at the end of the list, index 3 after the three seeded ones.
        assertEquals("협력사", text(row(lv, 3), R.id.tv_group_name));

        click(row(lv, 3).findViewById(R.id.ll_group_name));
        GroupRenamePopup rename = shown(GroupRenamePopup.class);
        type(rename.findViewById(R.id.et_group_name), "협력업체");
        click(rename.findViewById(R.id.tv_popup_ok));
        waitFor(() -> "협력업체".equals(text(row(lv, 3), R.id.tv_group_name)));

        // Toggling a group's switch needs confirmation. The result is read from the drawable
        // resource the switch background was made from.
        click(row(lv, 1).findViewById(R.id.iv_regular_on_off));
        assertEquals("저장되었습니다.", dialogMessage());
        pressButton(DialogInterface.BUTTON_POSITIVE);
        // row() builds a fresh view each time, so this poll sees the switch state once the
        // adapter's data has changed.
        waitFor(() -> Shadows.shadowOf(row(lv, 1).findViewById(R.id.iv_regular_on_off).getBackground())
                .getCreatedFromResId() == R.drawable.list_switch_on);

        // Row 0 still has cars, so deleting it is refused with a dialog and nothing is removed.
        click(row(lv, 0).findViewById(R.id.ll_group_del));
        assertEquals("등록된 차량이 있는 그룹은 삭제할 수 없습니다.", dialogMessage());
        pressButton(DialogInterface.BUTTON_POSITIVE);
        // Row 2 has no cars, so it is deleted after confirming, and the renamed group moves up
        // from index 3 to 2.
        click(row(lv, 2).findViewById(R.id.ll_group_del));
        assertEquals("그룹을 삭제하시겠습니까?", dialogMessage());
        pressButton(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> count(lv) == 3);
        assertEquals("협력업체", text(row(lv, 2), R.id.tv_group_name));

        // The groups open to entry are what registration offers.
        RegularCarAddActivity reg = open(RegularCarAddActivity.class);
        // The group picked here must be one that registration still offers after the switch toggle
        // and delete above.
        click(reg.findViewById(R.id.rl_select_group));
        pick("임직원");
        assertEquals("임직원", text(reg, R.id.tv_group_name));
    }

    // ---- ticket products ----

    @Test
    public void addTicketProduct() {
        TcktManageActivity products = open(TcktManageActivity.class);
        ListView lv = products.findViewById(R.id.lv_list);
        // Two seeded products. The list has no header here, so row 0 is the first product.
        waitFor(() -> count(lv) == 2);
        assertEquals("평일 주간권", text(row(lv, 0), R.id.tv_name));
        assertEquals("150,000원", text(row(lv, 0), R.id.tv_price));

        click(products.findViewById(R.id.ll_regular_car_add));
        TcktManageEditActivity add = startNext(nextStarted(products), TcktManageEditActivity.class);
        type(add.findViewById(R.id.et_name), "야간권");
        type(add.findViewById(R.id.et_price), "90000");
        click(add.findViewById(R.id.tv_mon));
        click(add.findViewById(R.id.tv_tue));
        setTime(add.findViewById(R.id.tv_start_time), 19, 0);
        // An end time earlier than the start is refused: a dialog appears, the end field is
        // cleared and add stays disabled.
        setTime(add.findViewById(R.id.tv_end_time), 7, 0);
        assertEquals("종료시간이 시작시간보다 일찍일 수 없습니다.", dialogMessage());
        pressButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("", text(add, R.id.tv_end_time));
        assertFalse(add.findViewById(R.id.ll_add).isEnabled());
        // 23:00 comes after the 19:00 start, so with name, price, days and both times set, add
        // becomes enabled.
        setTime(add.findViewById(R.id.tv_end_time), 23, 0);
        assertTrue(add.findViewById(R.id.ll_add).isEnabled());
        click(add.findViewById(R.id.ll_add));
        assertEquals("등록되었습니다.", dialogMessage());
        pressButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(add.isFinishing());

        TcktManageActivity again = open(TcktManageActivity.class);
        ListView lv2 = again.findViewById(R.id.lv_list);
        waitFor(() -> count(lv2) == 3);
        // The new product shows up third, after the two seeded ones, with its price formatted with
        // a thousands separator.
        assertEquals("야간권", text(row(lv2, 2), R.id.tv_name));
        assertEquals("90,000원", text(row(lv2, 2), R.id.tv_price));
    }

    @Test
    public void editAndDeleteTicketProduct() {
        TcktManageActivity products = open(TcktManageActivity.class);
        ListView lv = products.findViewById(R.id.lv_list);
        waitFor(() -> count(lv) == 2);
        click(row(lv, 0).findViewById(R.id.rl_rootlayout));
        TcktManageEditActivity edit = startNext(nextStarted(products), TcktManageEditActivity.class);
        waitFor(() -> "평일 주간권".equals(text(edit, R.id.et_name)));
        // The first product is seeded with Monday on and Saturday off. The edit turns Saturday on
        // and raises the price.
        assertTrue(edit.findViewById(R.id.tv_mon).isSelected());
        assertFalse(edit.findViewById(R.id.tv_sat).isSelected());
        assertEquals("09:00", text(edit, R.id.tv_start_time));
        type(edit.findViewById(R.id.et_price), "160000");
        click(edit.findViewById(R.id.tv_sat));
        click(edit.findViewById(R.id.tv_update));
        assertEquals("수정되었습니다.", dialogMessage());
        pressButton(DialogInterface.BUTTON_POSITIVE);

        // The old products list is reused here. row() rebuilds row 1 from the adapter, which still
        // holds the second seeded product.
        click(row(lv, 1).findViewById(R.id.rl_rootlayout));
        TcktManageEditActivity weekend = startNext(nextStarted(products), TcktManageEditActivity.class);
        waitFor(() -> "주말권".equals(text(weekend, R.id.et_name)));
        click(weekend.findViewById(R.id.tv_delete));
        assertEquals("삭제되었습니다.", dialogMessage());
        pressButton(DialogInterface.BUTTON_POSITIVE);

        TcktManageActivity again = open(TcktManageActivity.class);
        ListView lv2 = again.findViewById(R.id.lv_list);
        // After one edit and one delete, only the edited product is left, showing the new price.
        waitFor(() -> count(lv2) == 1);
        assertEquals("160,000원", text(row(lv2, 0), R.id.tv_price));
    }

    // ---- helpers ----

    /** The monthly-ticket menu page, reached from the home as the seed ceo (lot 1). */
    private RegularFragment regularPage() {
        // Starts from home and switches to the monthly-ticket tab. page() then returns the
        // fragment that is showing, so the cast depends on the tile's fragment class.
        HomeActivity home = home();
        tile(home, R.id.ll_season, RegularFragment.class);
        return (RegularFragment) page(home);
    }

    /** Opens a screen from its button on the monthly-ticket menu page. */
    private <T extends Activity> T open(Class<T> screen) {
        // Maps each screen class to its menu button. Any class not listed, such as
        // TcktManageActivity, falls back to tv_tckt_etc.
        int button = screen == RegularCarAddActivity.class ? R.id.ll_regular_car_add
                : screen == RegularCarManageListActivity.class ? R.id.ll_regular_car_manage
                : screen == RegularPolicyActivity.class ? R.id.tv_tckt_manage
                : screen == RegularSettingActivity.class ? R.id.tv_tckt_setting : R.id.tv_tckt_etc;
        RegularFragment page = regularPage();
        click(page.getView().findViewById(button));
        // The intent is fired by the page's host activity, so that activity is where the next
        // started intent is read from.
        return startNext(nextStarted(page.getActivity()), screen);
    }

    /** A ticket's screen, opened from its row in the list, once loaded. */
    private RegularCarInfoActivity openTicket(String carNo) {
        // Every call opens a fresh list, so rows reflect the server state at that moment.
        RegularCarManageListActivity list = open(RegularCarManageListActivity.class);
        ListView lv = list.findViewById(R.id.lv_inout_list);
        // Waiting for at least one row keeps the search below from running on an empty adapter.
        waitFor(() -> count(lv) > 0);
        for (int i = 0; i < count(lv); i++) {
            if (carNo.equals(text(row(lv, i), R.id.tv_car_number))) {
                // The list position is i + 1 because the list's single header takes position 0,
                // while row() counts from the first item.
                lv.performItemClick(row(lv, i), i + 1, 0);
            }
        }
        RegularCarInfoActivity info = startNext(nextStarted(list), RegularCarInfoActivity.class);
        // The ticket screen loads asynchronously, so it is returned only once its header shows the
        // requested car number.
        waitFor(() -> carNo.equals(text(head(info), R.id.tv_car_number)));
        return info;
    }

    private <T extends Activity> T startNext(Intent next, Class<T> screen) {
        // Comparing class names fails fast when a tap opens the wrong screen. This needs an
        // explicit intent with a component.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return start(screen, next);
    }

    private void pressButton(int which) {
        // ShadowDialog gives the most recently shown dialog. The cast assumes it is an AppCompat
        // AlertDialog, which is true for every dialog these tests answer.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which));
    }

    /** Taps a day of the month shown in a calendar of a CalendarPopup. */
    private boolean tapDay(ViewGroup g, String day) {
        // A depth-first search through the calendar's views that stops at the first visible
        // CheckedTextView whose text equals the day label.
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            // Hidden cells that carry the same label are skipped, so only a day that is on screen
            // is tapped.
            if (c instanceof CheckedTextView && c.getVisibility() == View.VISIBLE
                    && day.equals(((TextView) c).getText().toString())) {
                click(c);
                return true;
            }
            // Returning as soon as a nested search succeeds makes sure only one cell is ever
            // tapped.
            if (c instanceof ViewGroup && tapDay((ViewGroup) c, day)) {
                return true;
            }
        }
        return false;
    }

    private void setTime(View field, int hour, int minute) {
        // Tapping the field opens its time picker. updateTime then sets the time, and the positive
        // button confirms it the way a user would.
        click(field);
        TimePickerDialog picker = shown(TimePickerDialog.class);
        picker.updateTime(hour, minute);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Row i of a list with header views, made by its adapter. */
    private View row(ListView lv, int i) {
        // Passing null as the convertView builds a new view from the adapter's current data. The
        // header offset makes i count list items only.
        return lv.getAdapter().getView(lv.getHeaderViewsCount() + i, null, lv);
    }

    /** The list header of a ticket's screen or of the settings screen. */
    private View head(Activity a) {
        // The ticket screen keeps its summary in the header of its payment list, and the settings
        // screen keeps its controls in the header of its group list.
        return header(a.findViewById(a instanceof RegularCarInfoActivity ? R.id.lv_regular_car_info_list
                : R.id.lv_regular_group_list));
    }

    private int count(ListView lv) {
        // Counts only data rows. For the settings list with three groups, one header and one
        // footer, the adapter reports 5 and this gives 3.
        return lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }
}
