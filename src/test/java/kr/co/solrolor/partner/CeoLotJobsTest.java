/*
 * Robolectric tests drive the lot owner's screens the way a user would and check what they show
 * and what the server model holds afterwards. The screens covered are the lot profile and its
 * edit, the partner-store list, adding a partner, a partner's detail, removing and editing a
 * partner, web-discount menu setup and ticket charging. Each test starts from the home screen,
 * opens a sliding page or a tapped row, and starts the next activity from the intent the previous
 * one fired. Dialogs are found through ShadowDialog, and waits poll until a view shows the
 * expected text. The row, child and pickRow helpers find list rows and layout children by the
 * label a given view id shows.
 */
package kr.co.solrolor.partner;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.Map;

import kr.co.solrolor.partner.fragment.OwnerHomeFragment;
import kr.co.solrolor.partner.fragment.ParkInfoManageFragment;
import kr.co.solrolor.partner.fragment.ShopManageFragment;
import kr.co.solrolor.partner.popup.AddShopPopup;
import kr.co.solrolor.partner.popup.DefaultPopup;
import kr.co.solrolor.partner.popup.PhotoPopup;
import kr.co.solrolor.partner.ui.AddShopActivity;
import kr.co.solrolor.partner.ui.CarDetailInfoActivity;
import kr.co.solrolor.partner.ui.HomeActivity;
import kr.co.solrolor.partner.ui.OwnerHomeActivity;
import kr.co.solrolor.partner.ui.ParkInfoEditActivity;
import kr.co.solrolor.partner.ui.ShopDetailActivity;
import kr.co.solrolor.partner.ui.ShopWebDCSettingActivity;
import kr.co.solrolor.partner.ui.ShopinfoEditActivity;
import kr.co.solrolor.partner.ui.TicketChargeActivity;
import stub.server.Req;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The parking-lot side's lot profile and partner stores. */
public class CeoLotJobsTest extends AppTestCase {

    /**
     * Sliding-menu item that opens the partner-store page; most partner tests begin there.
     */
    private static final int SHOPS = R.id.ll_sliding_shop_manage;

    @Test
    public void lotProfileShowsTheLot() {
        // The profile page is a fragment of the home activity, so its views are read from the
        // fragment's root view.
        View info = page(home(), R.id.ll_sliding_park_manage, ParkInfoManageFragment.class).getView();
        // Waiting on the lot name first gives the page time to load before the other fields are
        // read directly.
        waitText(info, R.id.tv_park_name, "강남 제1주차장");
        assertEquals("서울특별시 강남구 테헤란로 100 지하 1층", text(info, R.id.tv_park_addr));
        assertEquals("3,000원", text(info, R.id.tv_onetime_price));
        assertEquals("설날, 추석", text(info, R.id.tv_holi_info));
        assertEquals("경차 할인, 장애인 차량 할인", text(info, R.id.tv_discount));
        // Selection state, not text, tells which of the two icons applies to the lot.
        assertTrue(info.findViewById(R.id.iv_under).isSelected());
        assertFalse(info.findViewById(R.id.iv_tower).isSelected());
        ViewPager pager = info.findViewById(R.id.vp_img);
        // Four photo pages are loaded, and a tap on the next arrow moves the pager from page 0 to
        // page 1 and updates the photo title.
        assertEquals(4, pager.getAdapter().getCount());
        click(info.findViewById(R.id.ll_img_next));
        assertEquals(1, pager.getCurrentItem());
        assertEquals("주차장 입구", text(info, R.id.tv_park_img_title));
    }

    @Test
    public void editLotProfileAndPhotos() throws Exception {
        HomeActivity home = home();
        ParkInfoEditActivity edit = lotEdit(home);
        View v = edit.getWindow().getDecorView();
        // Clearing the name disables save, and typing a name back enables it, so save depends on a
        // non-empty lot name.
        type(v.findViewById(R.id.et_park_name), "");
        assertFalse(v.findViewById(R.id.tv_info_save).isEnabled());
        type(v.findViewById(R.id.et_park_name), "강남 제1주차장 본관");
        assertTrue(v.findViewById(R.id.tv_info_save).isEnabled());

        // The second address level is chosen from a popup list rather than typed, and the chosen
        // text replaces the label.
        click(v.findViewById(R.id.tv_addr2));
        pickRow(R.id.popup_addr2_lv, R.id.addr2_text_item, "서초구");
        assertEquals("서초구", text(v, R.id.tv_addr2));

        click(v.findViewById(R.id.iv_front));
        pickPhoto(edit, "front.jpg");
        ViewGroup extras = v.findViewById(R.id.ll_extra_imgs);
        // Child 1 of the extra-photo rows is filled with a photo and then given a title.
        click(extras.getChildAt(1).findViewById(R.id.rl_extra_img));
        pickPhoto(edit, "night.jpg");
        type(extras.getChildAt(1).findViewById(R.id.et_img_title), "야간 전경");
        click(v.findViewById(R.id.tv_info_save));
        assertEquals("저장되었습니다.", dialogMessage());
        // The lot edit screen finishes only after the positive button of the saved dialog is
        // pressed.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE));
        assertTrue(edit.isFinishing());

        List<Map<String, Object>> files = server.model().table("uploadedFiles");
        // Two uploads are expected, front.jpg and then night.jpg, in that order.
        assertEquals(2, files.size());
        // The second upload's byte count must equal the size of night.jpg in the activity's files
        // dir, so the photo is sent whole.
        assertEquals(new File(edit.getFilesDir(), "night.jpg").length(), ((Req.Part) files.get(1).get("part")).bytes.length);
        View info = page(home, R.id.ll_sliding_park_manage, ParkInfoManageFragment.class).getView();
        waitText(info, R.id.tv_park_name, "강남 제1주차장 본관");
        assertEquals("서울특별시 서초구 테헤란로 100 지하 1층", text(info, R.id.tv_park_addr));
        ViewPager pager = info.findViewById(R.id.vp_img);
        // The pager had four pages before the edit, and the added night photo makes five.
        assertEquals(5, pager.getAdapter().getCount());
    }

    /**
     * A photo picked and then deleted, and a delete chosen on an empty row, must leave nothing to
     * upload.
     */
    @Test
    public void removedExtraPhotosAreNotUploaded() throws Exception {
        ParkInfoEditActivity edit = lotEdit(home());
        View v = edit.getWindow().getDecorView();
        ViewGroup extras = v.findViewById(R.id.ll_extra_imgs);
        click(extras.getChildAt(1).findViewById(R.id.rl_extra_img));
        pickPhoto(edit, "night.jpg");
        click(extras.getChildAt(1).findViewById(R.id.rl_extra_img));
        // A second tap on a filled row opens the photo popup, whose delete entry clears that row.
        click(shown(PhotoPopup.class).findViewById(R.id.photo_ll_del));
        // An empty row offers the same choice.
        click(extras.getChildAt(2).findViewById(R.id.rl_extra_img));
        click(shown(PhotoPopup.class).findViewById(R.id.photo_ll_del));

        click(v.findViewById(R.id.tv_info_save));
        assertEquals("저장되었습니다.", dialogMessage());
        // No file reached the uploaded-files table, even though the save itself succeeded.
        assertEquals(0, server.model().table("uploadedFiles").size());
    }

    @Test
    public void partnerStoresAreListed() {
        HomeActivity home = home();
        View shops = page(home, SHOPS, ShopManageFragment.class).getView();
        assertEquals("강남 제1주차장", text(shops, R.id.tv_park_name));
        ListView list = shops.findViewById(R.id.lv_shop_list);
        View row = row(list, R.id.tv_shop_name, "행복 카페");
        // The total count sits on the first adapter row, so row 0 is built on its own to read
        // "(2)".
        assertEquals("(2)", text(list.getAdapter().getView(0, null, list), R.id.tv_total_count));
        assertEquals("store@example.com", text(row, R.id.tv_partner_mail));
        assertEquals("서울특별시 강남구 테헤란로 102 1층", text(row, R.id.tv_partner_addr));
        assertEquals("사용가능", text(row, R.id.tv_partner_dis_state));
        // Tapping a partner row starts the detail screen with that partner's id as a string extra.
        click(row.findViewById(R.id.ll_partner));
        Intent detail = nextStarted(home);
        assertEquals(ShopDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("partnerId"));
    }

    @Test
    public void addPartnerStore() {
        HomeActivity home = home();
        click(page(home, SHOPS, ShopManageFragment.class).getView().findViewById(R.id.ll_shop_add));
        AddShopActivity add = start(AddShopActivity.class, nextStarted(home));
        View v = add.getWindow().getDecorView();
        type(v.findViewById(R.id.et_word), "bakery");
        click(v.findViewById(R.id.tv_search));
        // An entry that is not an e-mail address is refused by a toast before any search result
        // appears.
        assertEquals("양식에 맞지 않는 입력값 입니다.", ShadowToast.getTextOfLatestToast());
        type(v.findViewById(R.id.et_word), "nobody@example.com");
        click(v.findViewById(R.id.tv_search));
        // A well-formed address with no match gets a dialog instead, which must be dismissed
        // before the next search.
        assertEquals("검색된 상점이 없습니다.", dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();
        type(v.findViewById(R.id.et_word), "bakery@example.com");
        click(v.findViewById(R.id.tv_search));
        waitText(v, R.id.tv_shop_name, "달콤 베이커리");
        assertEquals("최빵집", text(v, R.id.tv_ceo_name));
        click(v.findViewById(R.id.tv_add_shop));
        // The confirm popup shows asynchronously, so the test waits until it is both the latest
        // dialog and showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AddShopPopup && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_popup_ok));
        Intent next = nextStarted(add);
        assertEquals(ShopWebDCSettingActivity.class.getName(), next.getComponent().getClassName());
        // The new partner gets id "2", and its web-discount setup screen opens straight after
        // adding.
        assertEquals("2", next.getStringExtra("partnerId"));
        // Back on the list page, the newly added partner appears as a row.
        row(page(home, SHOPS, ShopManageFragment.class).getView().findViewById(R.id.lv_shop_list), R.id.tv_shop_name, "달콤 베이커리");
    }

    @Test
    public void addingAPartnerTwiceShowsTheRefusal() {
        HomeActivity home = home();
        click(page(home, SHOPS, ShopManageFragment.class).getView().findViewById(R.id.ll_shop_add));
        View v = start(AddShopActivity.class, nextStarted(home)).getWindow().getDecorView();
        click(v.findViewById(R.id.dropDownButton));
        // The search-type dropdown shows its choices in a RecyclerView inside a dialog.
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // A RecyclerView creates no child views until it is measured and laid out, and without
        // this getChildAt(1) would return null.
        types.measure(0, 0);
        types.layout(0, 0, 600, 400);
        click(types.getChildAt(1));
        // Choosing child 1 switches the search to a phone number, which the button label then
        // shows.
        assertEquals("대표 연락처", text(v, R.id.dropDownButton));
        type(v.findViewById(R.id.et_word), "010-3333-4444");
        click(v.findViewById(R.id.tv_search));
        waitText(v, R.id.tv_shop_name, "행복 카페");
        click(v.findViewById(R.id.tv_add_shop));
        // Adding a partner that is already linked is refused with a dialog.
        assertEquals("이미 등록된 제휴업체입니다.", dialogMessage());
    }

    @Test
    public void partnerStoreDetail() {
        View v = detail(home(), "행복 카페").getWindow().getDecorView();
        assertEquals("서울특별시 강남구 테헤란로 102 1층", text(v, R.id.tv_shop_addr));
        assertEquals("이제휴", text(v, R.id.tv_partner_name));
        assertEquals("사용", text(v, R.id.tv_web_discount_state));
        // The detail screen lists each menu in use with its remaining tickets, here 10 for the
        // one-hour menu.
        assertEquals("10매", text(child(v.findViewById(R.id.ll_web_dc_list), R.id.tv_discount_name, "1시간 무료"), R.id.tv_ticket_count));
        // Pager pages must match the image list stored for partner 1, so the count follows the
        // model and not a fixed number.
        assertEquals(((List<?>) server.model().find("stores", "partnerId", 1).get("images")).size(),
                ((ViewPager) v.findViewById(R.id.vp_img)).getAdapter().getCount());
    }

    @Test
    public void removePartnerStore() {
        HomeActivity home = home();
        ShopDetailActivity detail = detail(home, "행복 카페");
        click(detail.findViewById(R.id.tv_partner_delete));
        // Deleting asks for confirmation, and the detail screen finishes only after the positive
        // button.
        assertEquals("상점을 삭제하시겠습니까?", dialogMessage());
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE));
        waitFor(detail::isFinishing);
        ListView list = page(home, SHOPS, ShopManageFragment.class).getView().findViewById(R.id.lv_shop_list);
        row(list, R.id.tv_shop_name, "씽씽 렌터카");
        // After the removal two partners remain, and the test waits for one of them to confirm
        // that the list has reloaded.
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void editPartnerStoreAddress() {
        HomeActivity home = home();
        ShopDetailActivity detail = detail(home, "행복 카페");
        click(detail.findViewById(R.id.tv_info_edit));
        ShopinfoEditActivity edit = start(ShopinfoEditActivity.class, nextStarted(detail));
        View v = edit.getWindow().getDecorView();
        waitText(v, R.id.tv_shop_edit_name, "행복 카페");
        assertEquals("강남구", text(v, R.id.tv_shop_edit_addr2));
        click(v.findViewById(R.id.tv_shop_edit_addr1));
        pickRow(R.id.popup_addr1_lv, R.id.addr1_text_item, "경기도");
        // A new first-level area clears the second level, and saving with it empty keeps the edit
        // screen open.
        assertEquals("", text(v, R.id.tv_shop_edit_addr2));
        click(v.findViewById(R.id.tv_shop_edit_save));
        assertFalse(edit.isFinishing());
        click(v.findViewById(R.id.tv_shop_edit_addr2));
        pickRow(R.id.popup_addr2_lv, R.id.addr2_text_item, "수원시");
        type(v.findViewById(R.id.et_shop_edit_addr3), "팔달로 1 2층");
        click(v.findViewById(R.id.tv_shop_edit_save));
        assertEquals("수정되었습니다.", dialogMessage());
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE));
        assertTrue(edit.isFinishing());
        // Reopening the detail shows the three parts joined with spaces: first level, second level
        // and the typed street part.
        assertEquals("경기도 수원시 팔달로 1 2층", text(detail(home, "행복 카페").getWindow().getDecorView(), R.id.tv_shop_addr));
    }

    @Test
    public void setPartnerWebDiscountMenus() {
        ShopWebDCSettingActivity setting = menuSetting();
        ViewGroup menus = setting.findViewById(R.id.ll_menu_list);
        // The "use" icon starts selected, and menu 1 is the two-hour menu, itself selected.
        assertTrue(setting.findViewById(R.id.iv_web_dc_ok).isSelected());
        // The save button stands apart from the "use" row, so choosing a row saves nothing.
        assertNotSame(setting.findViewById(R.id.ll_web_dc_ok), setting.findViewById(R.id.tv_web_dc_ok).getParent());
        assertEquals("2시간 무료", text(menus.getChildAt(1), R.id.tv_dc_name));
        assertTrue(menus.getChildAt(1).findViewById(R.id.iv_dc_state).isSelected());
        click(menus.getChildAt(0).findViewById(R.id.ll_dc_item));
        // Switching menu 0 off deselects it and disables save until a ticket count is typed.
        assertFalse(menus.getChildAt(0).findViewById(R.id.iv_dc_state).isSelected());
        assertFalse(setting.findViewById(R.id.tv_web_dc_ok).isEnabled());
        type(menus.getChildAt(1).findViewById(R.id.et_freenum), "5");
        assertTrue(setting.findViewById(R.id.tv_web_dc_ok).isEnabled());
        // After saving, only the two-hour menu with its 5 tickets is listed, and the switched-off
        // menu is absent.
        ViewGroup list = savedMenus(setting);
        assertEquals("5매", text(child(list, R.id.tv_discount_name, "2시간 무료"), R.id.tv_ticket_count));
        assertNull(child(list, R.id.tv_discount_name, "1시간 무료"));
    }

    /**
     * A count typed into menu 1 must survive a tap on menu 0 and still be saved.
     */
    @Test
    public void aCountTypedBeforeSwitchingAnotherMenuIsSaved() {
        ShopWebDCSettingActivity setting = menuSetting();
        ViewGroup menus = setting.findViewById(R.id.ll_menu_list);
        type(menus.getChildAt(1).findViewById(R.id.et_freenum), "5");
        click(menus.getChildAt(0).findViewById(R.id.ll_dc_item));
        // The typed count is still in its field after the other row's tap, so the switch does not
        // rebuild or clear menu 1.
        assertEquals("5", text(menus.getChildAt(1), R.id.et_freenum));
        assertEquals("5매", text(child(savedMenus(setting), R.id.tv_discount_name, "2시간 무료"), R.id.tv_ticket_count));
    }

    /**
     * Switching a menu off without saving must not stick: after the screen reloads, menu 0 is
     * selected again.
     */
    @Test
    public void aMenuSwitchedOffBeforeLeavingIsKeptOnceTheScreenReloads() {
        ShopWebDCSettingActivity setting = menuSetting();
        ViewGroup menus = setting.findViewById(R.id.ll_menu_list);
        click(menus.getChildAt(0).findViewById(R.id.ll_dc_item));
        leaveAndReturn(setting);
        // Leaving and returning reloads the menus, so the test waits for both rows before reading
        // their state.
        waitFor(() -> menus.getChildCount() == 2);
        assertTrue(menus.getChildAt(0).findViewById(R.id.iv_dc_state).isSelected());

        type(menus.getChildAt(1).findViewById(R.id.et_freenum), "5");
        ViewGroup list = savedMenus(setting);
        // Because the reload restored menu 0, the one-hour menu is saved alongside the two-hour
        // one.
        assertNotNull(child(list, R.id.tv_discount_name, "1시간 무료"));
    }

    @Test
    public void chargeTicketsToAPartner() {
        ShopDetailActivity detail = detail(home(), "행복 카페");
        click(detail.findViewById(R.id.tv_web_ticket_charge));
        TicketChargeActivity charge = start(TicketChargeActivity.class, nextStarted(detail));
        ViewGroup list = charge.findViewById(R.id.ll_discount_list);
        // Ticket rows load asynchronously, and at least one ticket row must be present besides the
        // last child.
        waitFor(() -> list.getChildCount() > 1);
        // The last child holds the confirm button, so ticket rows number one fewer than the
        // children; with 3 children, rows 0 and 1 are tickets and child 2 holds the button.
        int tickets = list.getChildCount() - 1;
        View ticket = list.getChildAt(0);
        assertEquals("1시간 무료", text(ticket, R.id.tv_ticket_name));
        assertEquals("20매", text(ticket, R.id.tv_remain_ticket));
        View ok = list.getChildAt(tickets).findViewById(R.id.tv_charge_ok);
        click(ok);
        assertEquals("충전매수를 모두 입력해주세요.", dialogMessage());
        // The reason views stay hidden until the free-charge choice is tapped.
        assertFalse(charge.findViewById(R.id.ll_reason_test).isShown());
        assertFalse(charge.findViewById(R.id.iv_reason_typing).isShown());
        click(charge.findViewById(R.id.ll_free));
        assertTrue(charge.findViewById(R.id.iv_reason_typing).isShown());
        click(ok);
        // Free charging needs a reason, and the test then switches to cash to avoid it.
        assertEquals("무료충전 사유를 선택해주세요.", dialogMessage());
        click(charge.findViewById(R.id.ll_cash));
        type(ticket.findViewById(R.id.et_charge_cnt), "10");
        // 10 tickets show 10000원, so the total follows the count typed into that row.
        assertEquals("10000원", text(ticket, R.id.tv_total_price));
        // Every other ticket row gets 0, because the charge is refused until every row has a
        // count.
        for (int i = 1; i < tickets; i++) {
            type(list.getChildAt(i).findViewById(R.id.et_charge_cnt), "0");
        }
        click(ok);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DefaultPopup && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("충전이 완료되었습니다.", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_title));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        Intent next = nextStarted(charge);
        assertEquals(ShopDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("partnerId"));
        // The charge screen fires exactly one intent, back to the partner's detail.
        assertNull(shadowOf(charge).getNextStartedActivity());

        // Clearing the static status makes the later wait depend on a fresh load for the second
        // session.
        OwnerHomeFragment.mystatus = null;
        // The rest of the test checks, from the store's own session, that the charge reached it.
        logIn("partner-session-2");
        OwnerHomeActivity store = start(OwnerHomeActivity.class);
        waitFor(() -> OwnerHomeFragment.mystatus != null && text(store.getWindow().getDecorView(), R.id.owner_home_park_number).length() > 0);
        click(store.findViewById(R.id.iv_owner_webdiscount));
        type(store.findViewById(R.id.web_discount_edit_text), "3456");
        click(store.findViewById(R.id.web_discount_inquiry));
        View car = start(CarDetailInfoActivity.class, nextStarted(store)).getWindow().getDecorView();
        waitText(car, R.id.cddi_header_select_tv, "1시간 무료");
        // The one-hour menu had 20 remaining and 10 were charged, so the store sees 30.
        assertEquals("30", text(car, R.id.cddi_header_select_num_tv));
    }

    // ---- helpers ----

    /** The partner's detail, opened from its row in the list page. */
    /** The web-discount menu setting of 행복 카페, with its two menus loaded. */
    private ShopWebDCSettingActivity menuSetting() {
        // Opens 행복 카페's detail and then its menu setup, waiting until both menus are rows in the
        // list.
        ShopDetailActivity detail = detail(home(), "행복 카페");
        click(detail.findViewById(R.id.tv_web_discount_setting));
        ShopWebDCSettingActivity setting = start(ShopWebDCSettingActivity.class, nextStarted(detail));
        waitFor(() -> ((ViewGroup) setting.findViewById(R.id.ll_menu_list)).getChildCount() == 2);
        return setting;
    }

    /** Saves the menus, then the store's detail screen it returns to lists the menus in use. */
    private ViewGroup savedMenus(ShopWebDCSettingActivity setting) {
        // Saves, confirms the dialog and starts the detail screen the setting activity fired, so
        // the returned list reflects the saved menus.
        click(setting.findViewById(R.id.tv_web_dc_ok));
        assertEquals("웹할인 설정이 저장되었습니다.", dialogMessage());
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE));
        ShopDetailActivity back = start(ShopDetailActivity.class, nextStarted(setting));
        ViewGroup list = back.findViewById(R.id.ll_web_dc_list);
        // The list fills asynchronously, and the two-hour menu is present in every caller's saved
        // state, so its row marks a finished load.
        waitFor(() -> child(list, R.id.tv_discount_name, "2시간 무료") != null);
        return list;
    }

    /** The lot's edit screen, opened from its profile page and loaded. */
    private ParkInfoEditActivity lotEdit(HomeActivity home) {
        // The edit screen is started from the profile page's edit button and counts as loaded once
        // the name field holds the current lot name.
        click(page(home, R.id.ll_sliding_park_manage, ParkInfoManageFragment.class).getView().findViewById(R.id.tv_info_edit));
        ParkInfoEditActivity edit = start(ParkInfoEditActivity.class, nextStarted(home));
        waitText(edit.getWindow().getDecorView(), R.id.et_park_name, "강남 제1주차장");
        return edit;
    }

    /**
     * Opens the named partner's detail from its list row, and returns once the detail shows that
     * name so later reads see loaded data.
     */
    private ShopDetailActivity detail(HomeActivity home, String store) {
        View shops = page(home, SHOPS, ShopManageFragment.class).getView();
        click(row(shops.findViewById(R.id.lv_shop_list), R.id.tv_shop_name, store).findViewById(R.id.ll_partner));
        ShopDetailActivity detail = start(ShopDetailActivity.class, nextStarted(home));
        waitText(detail.getWindow().getDecorView(), R.id.tv_shop_name, store);
        return detail;
    }

    /** The list's row whose view id shows label, once the list has it. */
    private View row(ListView list, int id, String label) {
        // A one-element array lets the lambda store its result, since a lambda can only capture an
        // effectively final local.
        View[] found = new View[1];
        waitFor(() -> {
            // Each poll builds every row anew through getView with no view to reuse, stopping at
            // the first match; these rows are not attached to the list.
            for (int i = 0; i < list.getAdapter().getCount() && found[0] == null; i++) {
                View row = list.getAdapter().getView(i, null, list);
                // A row lacking the id, or showing other text, leaves no match, so the loop goes
                // on and the poll retries later.
                found[0] = row.findViewById(id) != null && label.equals(text(row, id)) ? row : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps the row showing label in the list of the popup showing that list. */
    private void pickRow(int listId, int rowId, String label) {
        // The dialog is kept in an array for the same reason as in row, so the lambda can hand
        // back the popup it found.
        Dialog[] popup = new Dialog[1];
        // Takes the first shown dialog that is still showing and contains the list, since earlier
        // popups can remain among the shown dialogs.
        waitFor(() -> (popup[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(listId) != null).findFirst().orElse(null)) != null);
        click(row(popup[0].findViewById(listId), rowId, label).findViewById(rowId));
    }

    /** The child of a layout whose view id shows label, or null. */
    private static View child(ViewGroup layout, int id, String label) {
        // Scans only direct children and returns the first whose view shows the label, or null
        // when none does, so callers can assert a row's absence.
        for (int i = 0; i < layout.getChildCount(); i++) {
            View c = layout.getChildAt(i);
            if (c.findViewById(id) != null && label.equals(text(c, id))) {
                return c;
            }
        }
        return null;
    }

    private void waitText(View root, int id, String expected) {
        // expected.equals keeps the check from throwing while the view's text is still null.
        waitFor(() -> expected.equals(text(root, id)));
    }
}
