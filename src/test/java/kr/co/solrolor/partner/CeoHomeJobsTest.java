/*
 * Robolectric tests for the home screen, lot switching, the occupancy board and the in/out car
 * list. This class overrides home() to keep the ActivityController, so later steps can run
 * homeController.pause().resume() and make the home reload after another screen has saved
 * something. Each step that makes the app talk to the stub server is wrapped in answered with a
 * number that differs from step to step. Seeded data is changed through server.model() or
 * Preference before home() is called, so the home screen sees the change on its first load.
 * Screens opened from the home are started by hand from the intent the home recorded.
 */
package kr.co.solrolor.partner;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import kr.co.solrolor.partner.fragment.HomeFragment;
import kr.co.solrolor.partner.fragment.InOutListFragment;
import kr.co.solrolor.partner.fragment.ParkingStatusFragment;
import kr.co.solrolor.partner.popup.AcceptPopup;
import kr.co.solrolor.partner.popup.ParkSelectPopup;
import kr.co.solrolor.partner.popup.SelectCarNumberPopup;
import kr.co.solrolor.partner.ui.EditParkingCountActivity;
import kr.co.solrolor.partner.ui.HomeActivity;
import kr.co.solrolor.partner.ui.InOutAddCarActivity;
import kr.co.solrolor.partner.ui.ParkSearchActivity;
import mobi.syviro.util.Preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The parking-lot side's home, lot switch, occupancy board and cars in and out. */
public class CeoHomeJobsTest extends AppTestCase {

    /**
     * Set by each call to home() and replaced by the next; tests that pause and resume the home
     * must call home() first.
     */
    private ActivityController<HomeActivity> homeController;

    // ---- home, service centre ----

    @Test
    public void homeShowsOwnerLotAndTheLotsMenus() {
        HomeActivity home = home();
        assertEquals("김주차", text(page(home).getView(), R.id.tv_ceoname));
        assertTrue(home.findViewById(R.id.ll_consumable).isClickable());
        // This line needs some dialog to have been created during startup, since getLatestDialog()
        // would otherwise be null; it checks that none is still showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        View drawer = openDrawer(home);
        assertEquals("ceo@example.com", text(drawer, R.id.tv_ceo_email));
        assertEquals("강남 제1주차장", text(drawer, R.id.tv_park_name));
        // The drawer's in/out row swaps the page and also changes the title bar.
        answered(4, () -> click(drawer.findViewById(R.id.ll_sliding_inout)));
        assertTrue(page(home) instanceof InOutListFragment);
        assertEquals("입출차 내역", ((TextView) home.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void unapprovedOwnerGetsTheApprovalPopupAndNoPage() {
        // Marking the seed user as "waiting" before the home starts makes the screen show the
        // approval popup instead of opening a page.
        server.model().find("users", "userId", 1).put("status", "waiting");
        logIn("ceo-session-1");
        // The plain start is used here rather than home(), because the home() override asks for a
        // different number of answers on startup.
        HomeActivity home = answered(2, () -> start(HomeActivity.class));
        assertEquals(1, showing(AcceptPopup.class));
        assertEquals("가입 승인 대기중", text(page(home).getView(), R.id.tv_park_name));
        ShadowDialog.getLatestDialog().dismiss();

        // A tile tapped while unapproved must leave HomeFragment in place and show the popup
        // again; the count is one again because the dismissed popup no longer counts as showing.
        answered(1, () -> click(home.findViewById(R.id.ll_inout)));
        assertTrue(page(home) instanceof HomeFragment);
        assertEquals(1, showing(AcceptPopup.class));
    }

    @Test
    public void drawerDialsTheServiceCentre() {
        HomeActivity home = home();
        click(openDrawer(home).findViewById(R.id.ll_sliding_ars));
        assertEquals("02-0000-0000로 전화를 거시겠습니까?", dialogMessage());
        // Only after the confirmation does the drawer start a dial intent, which opens the dialer
        // with the number and does not place a call.
        ok();

        Intent dial = nextStarted(home);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02-0000-0000", dial.getDataString());
    }

    // ---- lot switch (the tiles follow the chosen lot) ----

    @Test
    public void lotPopupAndDrawerRowSwitchTheLotAndItsMenus() {
        HomeActivity home = home();
        click(home.findViewById(R.id.rl_park_select));
        ParkSelectPopup popup = (ParkSelectPopup) ShadowDialog.getLatestDialog();
        answered(3, () -> click(choice(popup.findViewById(R.id.ll_add_view), "역삼 공영주차장")));
        assertEquals("역삼 공영주차장", text(page(home).getView(), R.id.tv_park_name));
        // The chosen lot's id is stored in preferences as the string "2", which later screens
        // read.
        assertEquals("2", Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID));
        assertTrue(home.findViewById(R.id.ll_parking_status).isClickable());
        // The tiles follow the lot: lot two has the occupancy tile enabled and the consumables
        // tile disabled, the reverse of lot one.
        assertFalse(home.findViewById(R.id.ll_consumable).isClickable());

        View drawer = openDrawer(home);
        // Switching back through the drawer list restores lot one's tiles.
        answered(6, () -> click(choice(drawer.findViewById(R.id.ll_drop_down), "강남 제1주차장")));
        assertEquals("강남 제1주차장", text(page(home).getView(), R.id.tv_park_name));
        assertEquals("1", Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID));
        assertTrue(home.findViewById(R.id.ll_consumable).isClickable());
    }

    @Test
    public void lotListKeepsTheDrawerHeaderOnTop() {
        View drawer = openDrawer(home());
        click(drawer.findViewById(R.id.ll_my_park));
        // Two taps open the lot list and close it again; the header must end at the top of the
        // drawer after layout.
        click(drawer.findViewById(R.id.ll_my_park));
        layOut(drawer);
        assertEquals(0, drawer.findViewById(R.id.ll_sliding_top).getTop());
    }

    @Test
    public void lotSearchPicksALotForTheHome() {
        HomeActivity home = home();
        View drawer = openDrawer(home);
        answered(2, () -> click(drawer.findViewById(R.id.ll_drop_down).findViewById(R.id.ll_search)));
        Intent open = nextStarted(home);
        // A copy of the intent is started so that open stays the intent the home recorded, which
        // receiveResult below needs to match the request.
        ParkSearchActivity search = answered(1, () -> start(ParkSearchActivity.class, new Intent(open)));

        type(search.findViewById(R.id.et_search), "서초");
        // A word with no match shows the empty notice.
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_empty).getVisibility());
        type(search.findViewById(R.id.et_search), "역삼");
        List<View> rows = rows(search.findViewById(R.id.lv_list));
        assertEquals(1, rows.size());
        click(rows.get(0).findViewById(R.id.tv_select_item));
        assertTrue(search.isFinishing());

        Intent result = Shadows.shadowOf(search).getResultIntent();
        // The search screen's result is handed to the home by hand, since Robolectric does not
        // return it by itself.
        Shadows.shadowOf(home).receiveResult(open, Activity.RESULT_OK, result);
        // Pausing and resuming runs the home's resume path, which is where it picks up the lot
        // chosen in search.
        answered(3, () -> homeController.pause().resume());
        assertEquals("역삼 공영주차장", text(page(home).getView(), R.id.tv_park_name));
        assertFalse(home.findViewById(R.id.ll_consumable).isClickable());
    }

    // ---- occupancy board, parked-car count ----

    @Test
    public void boardShowsOccupancyAndTogglesExposure() {
        HomeActivity home = home();
        View board = openPage(home, R.id.ll_parking_status, ParkingStatusFragment.class);
        assertEquals("50", text(board, R.id.tv_total_count));
        assertEquals("32", text(board, R.id.tv_current_parking_count));
        // Free spaces are total minus parked: 50 − 32 = 18.
        assertEquals("18", text(board, R.id.tv_free_space));
        TextView status = board.findViewById(R.id.tv_parking_lot_status);
        assertEquals("보통", status.getText().toString());
        assertEquals(Color.parseColor("#3E5EA9"), status.getCurrentTextColor());
        assertTrue(board.findViewById(R.id.ll_switch).isSelected());

        answered(1, () -> click(board.findViewById(R.id.ll_switch)));
        assertFalse(board.findViewById(R.id.ll_switch).isSelected());
        answered(1, () -> click(board.findViewById(R.id.iv_refresh)));
        // A refresh reloads the board and the switch stays off, so it is not reset to on by the
        // reload.
        assertFalse(board.findViewById(R.id.ll_switch).isSelected());
    }

    @Test
    public void boardOfALotNoLongerOwnedShowsTheRefusalAndGoesHome() {
        // Lot id "9" is stored as the current lot before the home starts, so the board is asked
        // for a lot that the seed owner does not have.
        Preference.setStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID, "9");
        Preference.setStringPreference(Preference.PREFS_KEY.PARKING_LOT_NAME, "폐업 주차장");
        HomeActivity home = home();
        answered(2, () -> click(home.findViewById(R.id.ll_parking_status)));
        assertEquals("주차장 정보가 없습니다.", dialogMessage());
        answered(3, this::ok);
        // Confirming the notice returns the home to HomeFragment.
        assertTrue(page(home) instanceof HomeFragment);
    }

    @Test
    public void correctedCountShowsOnTheBoard() {
        HomeActivity home = home();
        View board = openPage(home, R.id.ll_parking_status, ParkingStatusFragment.class);
        click(board.findViewById(R.id.btn_edit));
        EditParkingCountActivity edit = start(EditParkingCountActivity.class, nextStarted(home));
        assertEquals("32", text(edit.findViewById(android.R.id.content), R.id.et_count));

        type(edit.findViewById(R.id.et_count), "");
        click(edit.findViewById(R.id.tv_done));
        // An empty count is refused with an alert, and the edit screen stays open.
        assertEquals("주차 면수를 입력해주세요.", dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();

        type(edit.findViewById(R.id.et_count), "45");
        click(edit.findViewById(R.id.tv_done));
        assertEquals("수정되었습니다.", dialogMessage());
        ok();
        assertTrue(edit.isFinishing());

        // Resuming the home reloads the board, which still holds the view read before the edit.
        answered(1, () -> homeController.pause().resume());
        assertEquals("45", text(board, R.id.tv_current_parking_count));
        // With the corrected count, 50 − 45 = 5 free, and the status label changes to "혼잡".
        assertEquals("5", text(board, R.id.tv_free_space));
        assertEquals("혼잡", text(board, R.id.tv_parking_lot_status));
    }

    // ---- cars in and out, a car entered by hand ----

    @Test
    public void inOutListFollowsPresetsTabsRangeAndCarSearch() {
        HomeActivity home = home();
        View list = openPage(home, R.id.ll_inout, InOutListFragment.class);
        // The default range lists five cars; the one-week preset widens the range to seven.
        assertEquals("5건", text(list, R.id.tv_total_count));
        assertEquals("[56다5678, 34나5678, 12가3456, 22사7777, 33아4444]", carNos(list).toString());

        answered(1, () -> click(list.findViewById(R.id.tv_one_week)));
        assertEquals("7건", text(list, R.id.tv_total_count));
        answered(1, () -> click(list.findViewById(R.id.tv_filter_out)));
        // The out tab keeps only the cars that have left, and the first of those rows shows the
        // fee and payment type.
        assertEquals("[33아4444, 90마3456]", carNos(list).toString());
        View row = rows(list.findViewById(R.id.lv_inout_list)).get(0);
        assertEquals("1500원", text(row, R.id.tv_useprice));
        assertEquals("카드", text(row, R.id.tv_paymenttype));

        type(list.findViewById(R.id.et_word), "5678");
        answered(1, () -> click(list.findViewById(R.id.tv_search)));
        // Under the out tab, "5678" matches no car, so the search shows an alert.
        assertEquals("검색 결과가 없습니다.", dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();

        answered(1, () -> click(list.findViewById(R.id.tv_filter_in)));
        // Under the in tab the same word matches more than one car, so a picker popup is shown,
        // and the choice narrows the list to one row.
        answered(1, () -> click(list.findViewById(R.id.tv_search)));
        SelectCarNumberPopup picker = (SelectCarNumberPopup) ShadowDialog.getLatestDialog();
        answered(1, () -> click(choice(picker.findViewById(R.id.ll_add_view), "56다5678")));
        assertEquals("[56다5678]", carNos(list).toString());

        type(list.findViewById(R.id.et_word), "9012");
        // "9012" matches one car, so the list is filtered at once without a picker.
        answered(2, () -> click(list.findViewById(R.id.tv_search)));
        assertEquals("[78라9012]", carNos(list).toString());

        click(list.findViewById(R.id.tv_cal_start));
        Dialog calendar = ShadowDialog.getLatestDialog();
        // Confirming the calendar without a change sets the start date to today, and the count
        // goes back to five.
        answered(1, () -> click(calendar.findViewById(R.id.cal_a_ok)));
        String today = new java.text.SimpleDateFormat("yyyy.MM.dd").format(new java.util.Date());
        assertEquals(today, text(list, R.id.tv_cal_start));
        assertEquals("5건", text(list, R.id.tv_total_count));
    }

    @Test
    public void carEnteredByHandShowsInTheList() {
        HomeActivity home = home();
        View list = openPage(home, R.id.ll_inout, InOutListFragment.class);
        click(list.findViewById(R.id.ll_add_car));
        Intent open = nextStarted(home);
        // addCar starts from a copy of open, so the same intent is used again at the second entry.
        InOutAddCarActivity add = addCar(open, "99자9999");
        // The time picker's 9 and 5 are shown as "09:05:00".
        assertEquals("09:05:00", text(add.findViewById(android.R.id.content), R.id.tv_set_time));
        assertEquals("입차 등록되었습니다.", dialogMessage());
        ok();
        assertTrue(add.isFinishing());

        answered(1, () -> homeController.pause().resume());
        // The home is resumed to reload the list, which grows from five rows to six.
        assertEquals("6건", text(list, R.id.tv_total_count));
        assertTrue(carNos(list).contains("99자9999"));

        // Entering the same number again must fail, because that car is already in.
        addCar(open, "99자9999");
        assertEquals("입차 등록에 실패했습니다.", dialogMessage());
        // The reason comes from an earlier dialog than the failure alert, so every dialog shown is
        // searched rather than only the latest one.
        assertTrue(messages().contains("이미 입차 중인 차량입니다."));
    }

    // ---- helpers ----

    /** The seed owner's home, once its startup requests are answered; its controller is kept. */
    @Override
    protected HomeActivity home() {
        // The session is set before the activity is built, so the home's first load runs as the
        // seed owner.
        logIn("ceo-session-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        // setup() takes the activity through create, start and resume, so its startup requests are
        // made inside answered.
        homeController = answered(3, () -> Robolectric.buildActivity(HomeActivity.class, intent).setup());
        return homeController.get();
    }

    /** Taps a home tile and returns the page it opens. */
    private View openPage(HomeActivity home, int tile, Class<? extends Fragment> page) {
        // The tile's click is what loads the page, so it is wrapped in answered.
        answered(2, () -> click(home.findViewById(tile)));
        // Fails early with a clear assertion when the tile opened some other page.
        assertTrue(page.isInstance(page(home)));
        return page(home).getView();
    }

    private View openDrawer(HomeActivity home) {
        answered(2, () -> click(home.findViewById(R.id.ll_menubtn)));
        // The header's parent is returned, so lookups cover both the header and the lot lists
        // below it.
        return (View) home.findViewById(R.id.ll_sliding_top).getParent();
    }

    /** Fills in and confirms the manual entry screen: the car number at 09:05 today. */
    private InOutAddCarActivity addCar(Intent open, String carNo) {
        InOutAddCarActivity add = start(InOutAddCarActivity.class, new Intent(open));
        type(add.findViewById(R.id.et_car_number), carNo);
        click(add.findViewById(R.id.rl_cal_time));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Sets 09:05 on the picker; only the positive button passes it back to the screen.
        time.updateTime(9, 5);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
        click(add.findViewById(R.id.rl_inout_car_add));
        // The confirmation must name the typed car number, which shows the field was read before
        // confirming.
        assertEquals("차량번호 [" + carNo + "] 차량을 입차 등록하시겠습니까?", dialogMessage());
        answered(1, this::ok);
        return add;
    }

    /** How many dialogs of the class are showing. */
    private static int showing(Class<? extends Dialog> type) {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // getShownDialogs also keeps dismissed dialogs, so only those still showing are
            // counted.
            n += type.isInstance(d) && d.isShowing() ? 1 : 0;
        }
        return n;
    }

    /** The messages of every alert shown so far. */
    private List<String> messages() {
        List<String> l = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView m = d.findViewById(android.R.id.message);
            // Custom popups have no standard message view and are skipped.
            if (m != null) {
                l.add(m.getText().toString());
            }
        }
        return l;
    }

    /** The row of a popup or drawer list that shows the text (its text where that takes the tap). */
    private static View choice(ViewGroup parent, String text) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            ArrayList<View> hits = new ArrayList<>();
            // findViewsWithText matches text views whose text contains the search text, ignoring
            // case, so the first row containing it wins.
            v.findViewsWithText(hits, text, View.FIND_VIEWS_WITH_TEXT);
            if (!hits.isEmpty()) {
                // Some rows take the tap on the text view itself and others on the row, so the one
                // with a click listener is returned.
                return hits.get(0).hasOnClickListeners() ? hits.get(0) : v;
            }
        }
        // Failing here keeps a missing row from turning into a NullPointerException at the click.
        throw new AssertionError("no row " + text);
    }

    private static List<String> carNos(View inOutList) {
        List<String> l = new ArrayList<>();
        // Keeps the list's row order, which the tests compare as one string.
        for (View row : rows(inOutList.findViewById(R.id.lv_inout_list))) {
            l.add(text(row, R.id.tv_carno));
        }
        return l;
    }
}
