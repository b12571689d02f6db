/*
 * Drives the parking-lot owner's corporate screens against the seeded server. It covers the
 * corporate page's counts and buttons; adding, editing and deleting corporations; a corporation's
 * cars; registering a car; filtering and searching the car list; and a car's balance, top-up and
 * deletion. Each test opens the home as the seed owner on lot one and taps the corporate tile.
 * Because Robolectric only records a started screen, a test starts the screen a button leads to
 * itself, from the intent the page fired. Expected counts and amounts follow the server's seed
 * data.
 */
package kr.co.solrolor.partner;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import kr.co.solrolor.partner.fragment.CorporateFragment;
import kr.co.solrolor.partner.ui.CorporateCarAddActivity;
import kr.co.solrolor.partner.ui.CorporateCarInfoActivity;
import kr.co.solrolor.partner.ui.CorporateCarManageActivity;
import kr.co.solrolor.partner.ui.CorporateDetailActivity;
import kr.co.solrolor.partner.ui.CorporateSettingActivity;
import kr.co.solrolor.partner.ui.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The parking-lot side's corporations and corporate cars. */
public class CeoCorporateJobsTest extends AppTestCase {

    @Before
    public void setUp() {
        // Sets the lot before home() logs in, so the home's startup requests are for lot one.
        ceoOnLotOne();
    }

    @Test
    public void corporatePageCountsAndLeadsToItsScreens() {
        HomeActivity home = home();
        View page = tile(home, R.id.ll_corporate, CorporateFragment.class);
        // Counts fill in only after the page's request is answered, so the first is waited for
        // before the others are read directly.
        waitFor(() -> "3".equals(text(page, R.id.tv_reg_car_cnt)));
        assertEquals("2", text(page, R.id.tv_cor_cnt));
        assertEquals("강남 제1주차장", text(page, R.id.tv_park_name));

        // Each click records one started intent and nextStarted removes it, so each check sees the
        // screen of the button just tapped.
        click(page.findViewById(R.id.iv_co_setting));
        assertEquals(CorporateSettingActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        click(page.findViewById(R.id.ll_co_car_add));
        assertEquals(CorporateCarAddActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        click(page.findViewById(R.id.ll_co_car_manage));
        assertEquals(CorporateCarManageActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void settingListsAndAddsCorporations() {
        CorporateSettingActivity screen = open(R.id.iv_co_setting, CorporateSettingActivity.class);
        ListView list = screen.findViewById(R.id.lv_co_list);
        waitFor(() -> row(list, "미래물산") != null);
        assertEquals("(2)", total(list));

        // The add button sits in the adapter's last row, built fresh here, and tapping it opens
        // the entry popup.
        click(list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).findViewById(R.id.iv_cor_add));
        Dialog popup = ShadowDialog.getLatestDialog();
        type(popup.findViewById(R.id.et_cor_name), "새봄유통");
        type(popup.findViewById(R.id.et_pay_name), "오새봄");
        // With phone and registration number still empty, confirming shows the required-fields
        // alert and the popup stays open.
        click(popup.findViewById(R.id.tv_popup_ok));
        assertEquals("정보를 모두 입력해주세요.", dialogMessage());
        // The alert is dismissed so it does not stay the latest showing dialog for later lookups.
        ShadowDialog.getLatestDialog().dismiss();

        type(popup.findViewById(R.id.et_pay_phone), "01098765432");
        type(popup.findViewById(R.id.et_reg_number), "456-78-90123");
        click(popup.findViewById(R.id.tv_popup_ok));
        waitFor(() -> row(list, "새봄유통") != null);
        // Two seed corporations plus the new one make three.
        assertEquals("(3)", total(list));
    }

    @Test
    public void quickActionEditsAndDeletesACorporation() {
        CorporateSettingActivity screen = open(R.id.iv_co_setting, CorporateSettingActivity.class);
        ListView list = screen.findViewById(R.id.lv_co_list);
        waitFor(() -> row(list, "미래물산") != null);

        // The row's option icon opens the quick-action popup window, whose edit or delete icon is
        // then tapped.
        click(row(list, "미래물산").findViewById(R.id.ll_option_icon));
        click(option(R.id.iv_option_edit, R.id.iv_option_edit2));
        Dialog popup = ShadowDialog.getLatestDialog();
        // The edit popup comes filled with the corporation's current payer name.
        assertEquals("정미래", ((TextView) popup.findViewById(R.id.et_pay_name)).getText().toString());
        type(popup.findViewById(R.id.et_cor_name), "미래물산 본사");
        click(popup.findViewById(R.id.tv_popup_ok));
        waitFor(() -> row(list, "미래물산 본사") != null);

        click(row(list, "미래물산 본사").findViewById(R.id.ll_option_icon));
        click(option(R.id.iv_option_del, R.id.iv_option_del2));
        assertEquals("선택한 법인을 삭제하시겠습니까?", dialogMessage());
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> row(list, "미래물산 본사") == null);
        // Deleting one of the two seed corporations leaves one.
        assertEquals("(1)", total(list));
    }

    @Test
    public void aCorporationShowsItsCars() {
        CorporateSettingActivity setting = open(R.id.iv_co_setting, CorporateSettingActivity.class);
        ListView list = setting.findViewById(R.id.lv_co_list);
        waitFor(() -> row(list, "한빛상사") != null);
        clickRow(list, "한빛상사");
        Intent next = nextStarted(setting);
        assertEquals(CorporateDetailActivity.class.getName(), next.getComponent().getClassName());

        CorporateDetailActivity detail = start(CorporateDetailActivity.class, next);
        waitFor(() -> "한빛상사".equals(text(detail, R.id.tv_cor_name)));
        assertEquals("최한빛", text(detail, R.id.tv_pay_name));
        assertEquals("(2)", text(detail, R.id.tv_search_count));
        // A car row shows its amount formatted with a thousands separator.
        assertNotNull(row(detail.findViewById(R.id.ll_car_list), "80,000원"));

        click(row(detail.findViewById(R.id.ll_car_list), "12가3456"));
        // The car row passes the car's id, and the add button passes the corporation's id, both 1
        // in the seed data.
        assertEquals("1", nextStarted(detail).getStringExtra("corporateCarId"));
        click(detail.findViewById(R.id.ll_co_car_add));
        assertEquals("1", nextStarted(detail).getStringExtra("corporateId"));
    }

    @Test
    public void registeringACarOpensTheCarList() {
        CorporateCarAddActivity screen = open(R.id.ll_co_car_add, CorporateCarAddActivity.class);
        type(screen.findViewById(R.id.et_car_number), "99허1234");
        type(screen.findViewById(R.id.et_price), "20000");
        click(screen.findViewById(R.id.rl_co_car_add_regi));
        // Registering before a corporation is chosen is refused with an alert.
        assertEquals("법인을 선택해 주세요.", dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();

        click(screen.findViewById(R.id.rl_select_co));
        pick("미래물산");
        // Choosing a corporation fills its payer name, which shows the choice has been applied.
        waitFor(() -> "정미래".equals(text(screen, R.id.tv_name)));
        click(screen.findViewById(R.id.ll_card));
        click(screen.findViewById(R.id.rl_co_car_add_regi));
        Intent next = nextStarted(screen);
        assertEquals(CorporateCarManageActivity.class.getName(), next.getComponent().getClassName());

        CorporateCarManageActivity manage = start(CorporateCarManageActivity.class, next);
        ListView list = manage.findViewById(R.id.lv_co_car_manage_list);
        waitFor(() -> row(list, "99허1234") != null);
        // Three seed cars plus the one just registered.
        assertEquals("4건", text(manage, R.id.tv_total_count));
    }

    @Test
    public void carsAreFilteredByCorporationAndSearched() {
        CorporateCarManageActivity screen = open(R.id.ll_co_car_manage, CorporateCarManageActivity.class);
        ListView list = screen.findViewById(R.id.lv_co_car_manage_list);
        waitFor(() -> "3건".equals(text(screen, R.id.tv_total_count)));

        click(screen.findViewById(R.id.rl_co_select));
        pick("한빛상사");
        // Filtering by one corporation leaves its two cars; the other corporation's car is gone.
        waitFor(() -> "2건".equals(text(screen, R.id.tv_total_count)));
        assertNull(row(list, "78다9012"));

        search(screen.findViewById(R.id.et_word), "3456");
        // The search runs within the corporation filter and leaves one car.
        waitFor(() -> "1건".equals(text(screen, R.id.tv_total_count)));
        assertNotNull(row(list, "12가3456"));

        search(screen.findViewById(R.id.et_word), "12");
        // This search brings up the picker popup, and picking a car leaves that car listed alone.
        pick("34나1256");
        waitFor(() -> row(list, "34나1256") != null && "1건".equals(text(screen, R.id.tv_total_count)));

        search(screen.findViewById(R.id.et_word), "0000");
        // A word matching no car gives an alert instead of an empty list.
        assertEquals("검색 결과가 없습니다.", dialogMessage());
    }

    @Test
    public void aCarShowsItsBalanceAndUse() {
        CorporateCarInfoActivity screen = car("12가3456");
        waitFor(() -> "12가3456".equals(text(screen, R.id.tv_car_number)));
        assertEquals("한빛상사", text(screen, R.id.tv_cor_name));
        // The remaining balance and the total charged are shown in separate views.
        assertEquals("45,000", text(screen, R.id.tv_remain_price));
        assertEquals(" / 60,000원", text(screen, R.id.tv_stack_price));
        assertEquals("2건", text(screen, R.id.tv_total_count));
        assertNotNull(row(screen.findViewById(R.id.lv_co_car_use_list), "9000"));
    }

    @Test
    public void toppingUpShowsTheNewBalance() {
        CorporateCarInfoActivity screen = car("12가3456");
        waitFor(() -> "45,000".equals(text(screen, R.id.tv_remain_price)));

        click(screen.findViewById(R.id.rl_recharge));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        // Confirming with no amount entered gives an alert and charges nothing.
        assertEquals("충전 금액을 입력해 주세요.", dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();

        click(screen.findViewById(R.id.rl_recharge));
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("45,000원", ((TextView) popup.findViewById(R.id.tv_remain_price)).getText().toString());
        type(popup.findViewById(R.id.et_charge_price), "10000");
        click(popup.findViewById(R.id.ll_card));
        click(popup.findViewById(R.id.tv_ok));
        assertEquals("12가3456 차량에 10000원이 충전되었습니다.", dialogMessage());
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // 45,000 + 10,000 gives a balance of 55,000, and the total charged grows from 60,000 to
        // 70,000.
        waitFor(() -> "55,000".equals(text(screen, R.id.tv_remain_price)));
        assertEquals(" / 70,000원", text(screen, R.id.tv_stack_price));
    }

    @Test
    public void deletingACarClosesItAndDropsItFromTheList() {
        CorporateCarInfoActivity screen = car("78다9012");
        waitFor(() -> "78다9012".equals(text(screen, R.id.tv_car_number)));
        click(screen.findViewById(R.id.rl_car_delete));
        assertEquals("차량을 삭제하시겠습니까?", dialogMessage());
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The car screen closes itself once the deletion is confirmed.
        waitFor(screen::isFinishing);

        // A fresh list screen shows the three seed cars less the deleted one.
        CorporateCarManageActivity manage = start(CorporateCarManageActivity.class);
        waitFor(() -> "2건".equals(text(manage, R.id.tv_total_count)));
        assertNull(row(manage.findViewById(R.id.lv_co_car_manage_list), "78다9012"));
    }

    // ---- helpers ----

    /** The screen a button of the corporate page opens, started as the page starts it. */
    private <T extends Activity> T open(int button, Class<T> screen) {
        HomeActivity home = home();
        click(tile(home, R.id.ll_corporate, CorporateFragment.class).findViewById(button));
        // The home only records the started intent, so the screen is started from it here.
        return start(screen, nextStarted(home));
    }

    /** A car's screen, opened from its row of the corporate car list. */
    private CorporateCarInfoActivity car(String carNo) {
        CorporateCarManageActivity manage = open(R.id.ll_co_car_manage, CorporateCarManageActivity.class);
        ListView list = manage.findViewById(R.id.lv_co_car_manage_list);
        waitFor(() -> row(list, carNo) != null);
        clickRow(list, carNo);
        return start(CorporateCarInfoActivity.class, nextStarted(manage));
    }

    /** The count in the list's header. */
    private static String total(ListView list) {
        // The header is built fresh from adapter position 0 and read from that copy.
        return ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_total_count)).getText().toString();
    }

    /** The edit or delete icon of the QuickAction's layout shown (below the row, or above it). */
    private static View option(int below, int above) {
        // The quick action shows as a PopupWindow, found through the application shadow.
        View shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The layout shown below the row has the first id, the layout shown above has the second,
        // so whichever exists is taken.
        return shown.findViewById(below) != null ? shown.findViewById(below) : shown.findViewById(above);
    }

    private void clickRow(ListView list, String text) {
        View row = row(list, text);
        int position = list.getPositionForView(row);
        // Calls the list's item-click listener with the row's position and id, as a tap on the row
        // would.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        // Only the looper is idled, not settle, since the item click here only starts a screen.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
