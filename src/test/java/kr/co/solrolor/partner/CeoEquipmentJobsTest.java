/*
 * Robolectric tests that drive the home screen's monitoring page and the screens it opens, against
 * a stub server's model. Each test reaches the page through home() and tile(), then uses waitFor
 * to wait for the lists, which fill after the page loads. Taps are checked through the intent the
 * page records with nextStarted, the dialog ShadowDialog reports last, or the commands the server
 * logs in equipmentCommands(). Setting status "0" on the lot's equipmentHosts row puts the device
 * host off line, either before the page loads or partway through a flow. The open and kiosk
 * helpers start the next screen by hand from the recorded intent, because Robolectric records a
 * started activity but never launches it.
 */
package kr.co.solrolor.partner;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import kr.co.solrolor.partner.fragment.HomeFragment;
import kr.co.solrolor.partner.fragment.MonitoringFragment;
import kr.co.solrolor.partner.ui.ErrorListActivity;
import kr.co.solrolor.partner.ui.HomeActivity;
import kr.co.solrolor.partner.ui.MonitorActivity;
import kr.co.solrolor.partner.ui.OpenShutActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The parking-lot side's equipment monitoring. */
public class CeoEquipmentJobsTest extends AppTestCase {

    @Before
    public void setUp() {
        // Every test below assumes the state this call sets up, including the model rows looked up
        // by parkingLotId 1.
        ceoOnLotOne();
    }

    @Test
    public void monitoringPageShowsEachDevicesState() {
        HomeActivity home = home();
        View page = tile(home, R.id.ll_monitor, MonitoringFragment.class);
        ViewGroup kiosks = page.findViewById(R.id.ll_kiosk_list);
        // Waiting for the "출구 무인정산기" row means the kiosk list has filled before both rows' icons
        // are read.
        waitFor(() -> row(kiosks, "출구 무인정산기") != null);
        // The two kiosks must map to different icon resources, one the OK drawable and one the NG
        // drawable, so the page takes each row's icon from that device's own state.
        assertEquals(R.drawable.error_ok, state(row(kiosks, "입구 무인정산기")));
        assertEquals(R.drawable.error_ng, state(row(kiosks, "출구 무인정산기")));
        // Gates are listed separately from kiosks; two gate rows are expected.
        assertEquals(2, ((ViewGroup) page.findViewById(R.id.ll_lpr_list)).getChildCount());

        click(row(kiosks, "출구 무인정산기").findViewById(R.id.ll_lpr));
        Intent next = nextStarted(home);
        assertEquals(MonitorActivity.class.getName(), next.getComponent().getClassName());
        // The kiosk's id reaches the device screen as the string extra "2", not as an int.
        assertEquals("2", next.getStringExtra("equipmentId"));
        // Each click below is checked against the intent that click produced, so the clicks and
        // checks must stay in this order.
        click(page.findViewById(R.id.ll_online_list));
        assertEquals(OpenShutActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        click(page.findViewById(R.id.ll_error_list));
        assertEquals(ErrorListActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    // The lot's device host off line
    @Test
    public void disconnectedHostSendsTheUserBackHome() {
        // Because the host row is changed before home() runs, the page sees the host off line on
        // its first load.
        server.model().find("equipmentHosts", "parkingLotId", 1).put("status", "0");
        HomeActivity home = home();
        tile(home, R.id.ll_monitor, MonitoringFragment.class);
        waitFor(() -> popupShowing(R.string.s_monitoring_disconnect_popup_message));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        // Dismissing the disconnect notice must put HomeFragment back in the main container;
        // waitFor allows for the swap happening after the click returns.
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.fl_main) instanceof HomeFragment);
    }

    @Test
    public void gateOpensUnlessTheHostIsOffLine() {
        HomeActivity home = home();
        ViewGroup gates = tile(home, R.id.ll_monitor, MonitoringFragment.class).findViewById(R.id.ll_lpr_list);
        waitFor(() -> row(gates, "출구 차단기") != null);
        click(row(gates, "출구 차단기").findViewById(R.id.ll_kiosk_open));
        waitFor(() -> popupShowing(R.string.s_lpr_open_popup_message));
        // The open command is logged before its confirmation is tapped, and it carries the gate's
        // id "4".
        assertEquals("4", lastCommand("open").get("equipmentId"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));

        // The host goes off line only after the first gate has opened, so the same page has to
        // check the host state again at the second tap.
        server.model().find("equipmentHosts", "parkingLotId", 1).put("status", "0");
        click(row(gates, "입구 차단기").findViewById(R.id.ll_kiosk_open));
        waitFor(() -> popupShowing(R.string.s_monitoring_disconnect_popup_message));
        // The count stays at one, the earlier open, so the second tap sent no command.
        assertEquals(1, server.equipmentCommands().size());
    }

    @Test
    public void restartingCheckedDevicesClosesTheScreen() {
        MonitorActivity screen = kiosk("출구 무인정산기");
        ViewGroup grid = screen.findViewById(R.id.gv_list);
        waitFor(() -> row(grid, "영수증 프린터") != null);
        assertEquals("출구 무인정산기", ((TextView) screen.findViewById(R.id.tv_lpr_name)).getText().toString());

        click(screen.findViewById(R.id.monitor_restart_btn));
        // Restart with nothing checked must not raise a confirmation; the null check covers the
        // case where no dialog has been created at all.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        click(row(grid, "영수증 프린터").findViewById(R.id.ll_lpr_item));
        click(screen.findViewById(R.id.monitor_restart_btn));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        // Confirming the restart closes the device screen, so a new screen is needed for the
        // second half of the test.
        waitFor(screen::isFinishing);
        // One checked row sends only that device's id, "4".
        assertEquals("4", lastCommand("restart").get("equipmentKioskIds"));

        screen = kiosk("출구 무인정산기");
        ViewGroup grid2 = screen.findViewById(R.id.gv_list);
        waitFor(() -> row(grid2, "영수증 프린터") != null);
        // Select-all checks every device, and the ids are joined with "|", giving "3|4".
        click(screen.findViewById(R.id.btn_monitor_all));
        click(screen.findViewById(R.id.monitor_restart_btn));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        waitFor(screen::isFinishing);
        assertEquals("3|4", lastCommand("restart").get("equipmentKioskIds"));
    }

    @Test
    public void checksAreClearedWhenTheScreenReloads() {
        MonitorActivity screen = kiosk("출구 무인정산기");
        ViewGroup grid = screen.findViewById(R.id.gv_list);
        waitFor(() -> row(grid, "영수증 프린터") != null);
        click(row(grid, "영수증 프린터").findViewById(R.id.ll_lpr_item));
        // After the screen is left and shown again, the grid reloads; the wait below relies on the
        // reloaded rows.
        leaveAndReturn(screen);
        waitFor(() -> row(grid, "영수증 프린터") != null);

        click(screen.findViewById(R.id.monitor_restart_btn));
        // No confirmation appears, so the check made before leaving did not survive the reload.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    // The lot's device host off line
    @Test
    public void restartOnADisconnectedHostShowsTheNotice() {
        MonitorActivity screen = kiosk("출구 무인정산기");
        ViewGroup grid = screen.findViewById(R.id.gv_list);
        waitFor(() -> row(grid, "정산기 PC") != null);
        // The host goes off line after the grid has loaded, so only the check made when restart is
        // confirmed can catch it.
        server.model().find("equipmentHosts", "parkingLotId", 1).put("status", "0");
        click(screen.findViewById(R.id.btn_monitor_all));
        click(screen.findViewById(R.id.monitor_restart_btn));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));

        waitFor(() -> popupShowing(R.string.s_monitoring_disconnect_popup_message));
        // The screen stays open and no command is logged, so a failed host check stops the whole
        // restart.
        assertFalse(screen.isFinishing());
        assertTrue(server.equipmentCommands().isEmpty());
    }

    @Test
    public void onlineLogListsNewestFirst() {
        OpenShutActivity screen = open(R.id.ll_online_list, OpenShutActivity.class);
        ViewGroup list = screen.findViewById(R.id.lv_open_shut);
        waitFor(() -> row(list, "출구 무인정산기 오프라인") != null);
        // The newest entry must come first, as child 0.
        View first = list.getChildAt(0);
        assertEquals("출구 무인정산기 오프라인", ((TextView) first.findViewById(R.id.textView2)).getText().toString());
        // The date is formatted here with the pattern the row uses and the default time zone, so
        // the check gives the same result in any zone.
        assertEquals(new SimpleDateFormat("yy/MM/dd HH:mm:ss").format(1705971600000L),
                ((TextView) first.findViewById(R.id.tv_regdate)).getText().toString());
        assertEquals(2, list.getChildCount());
    }

    @Test
    public void errorLogShowsEachFault() {
        ErrorListActivity screen = open(R.id.ll_error_list, ErrorListActivity.class);
        ViewGroup list = screen.findViewById(R.id.lv_error_list);
        waitFor(() -> row(list, "카드 리더 응답 없음") != null);
        View fault = row(list, "카드 리더 응답 없음");
        assertEquals("출구 무인정산기", ((TextView) fault.findViewById(R.id.tv_machine_name)).getText().toString());
        assertEquals("카드 단말기", ((TextView) fault.findViewById(R.id.tv_machine_type)).getText().toString());
        // The error list shows only the day part of the same timestamp, in "yy/MM/dd" form.
        assertEquals(new SimpleDateFormat("yy/MM/dd").format(1705971600000L),
                ((TextView) fault.findViewById(R.id.tv_reg_date)).getText().toString());
        assertEquals(2, list.getChildCount());
    }

    // ---- helpers ----

    /** The screen a button of the monitoring page opens, started as the page starts it. */
    private <T extends Activity> T open(int button, Class<T> screen) {
        // Goes through home() every time, so each call starts a fresh home screen.
        HomeActivity home = home();
        click(tile(home, R.id.ll_monitor, MonitoringFragment.class).findViewById(button));
        // The intent is the one the page recorded, so extras set by the page reach the screen
        // unchanged.
        return start(screen, nextStarted(home));
    }

    /** A kiosk's device screen, opened from its row of the monitoring page. */
    private MonitorActivity kiosk(String name) {
        HomeActivity home = home();
        ViewGroup kiosks = tile(home, R.id.ll_monitor, MonitoringFragment.class).findViewById(R.id.ll_kiosk_list);
        // Kiosk rows appear only after the list loads, so tapping the row before this wait could
        // find nothing.
        waitFor(() -> row(kiosks, name) != null);
        click(row(kiosks, name).findViewById(R.id.ll_lpr));
        return start(MonitorActivity.class, nextStarted(home));
    }

    /** The state icon of a kiosk row. */
    private static int state(View row) {
        // Reads the resource id that the state icon's background drawable was created from, which
        // the tests compare with R.drawable ids.
        return shadowOf(row.findViewById(R.id.iv_lpr_state).getBackground()).getCreatedFromResId();
    }

    private Map<String, Object> lastCommand(String command) {
        List<Map<String, Object>> commands = server.equipmentCommands();
        // Only the most recent entry is read, so when the log is empty, get(-1) throws
        // IndexOutOfBoundsException.
        Map<String, Object> last = commands.get(commands.size() - 1);
        // Checking the command name makes a call after the wrong action fail here, rather than at
        // a missing field.
        assertEquals(command, last.get("command"));
        return last;
    }

    /** True while the latest dialog shows the text. */
    private static boolean popupShowing(int text) {
        // Returns false when no dialog has been created yet, or when the latest one has been
        // dismissed.
        Dialog d = ShadowDialog.getLatestDialog();
        // The text is resolved from the dialog's own context and searched for through the whole
        // decor view, so any text view in a custom popup layout can match.
        return d != null && d.isShowing() && row((ViewGroup) d.getWindow().getDecorView(),
                d.getContext().getString(text)) != null;
    }
}
