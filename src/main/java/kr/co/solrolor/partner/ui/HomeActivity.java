/*
 * Runs the main screen of a parking-partner app: a left sliding menu of feature entries, a main
 * fragment area and a header whose icon switches between settings and home. Menu taps, the
 * settings button and menu open/close all first ask the PARK_ACCEPT endpoint whether the account
 * is approved, and only a "checked" value of "y" lets navigation through to setFragment. Opening
 * the menu refreshes the owner's name, email, parking-lot list and notice marker via homeInfoAPI,
 * while closing it refreshes name and email via parkNameAPI. The selected parking lot's id and
 * name live in Preference, so the park list, the search result and homeInfoAPI all read and write
 * the same two keys. currentPageIndex is the shared state that back, settings and the menu
 * highlight all depend on.
 */
package kr.co.solrolor.partner.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.fragment.CeoInfoEditFragment;
import kr.co.solrolor.partner.fragment.ConsumableFragment;
import kr.co.solrolor.partner.fragment.CorporateFragment;
import kr.co.solrolor.partner.fragment.HomeFragment;
import kr.co.solrolor.partner.fragment.InComeFragment;
import kr.co.solrolor.partner.fragment.InOutListFragment;
import kr.co.solrolor.partner.fragment.MonitoringFragment;
import kr.co.solrolor.partner.fragment.ParkASFragment;
import kr.co.solrolor.partner.fragment.ParkFAQFragment;
import kr.co.solrolor.partner.fragment.ParkInfoManageFragment;
import kr.co.solrolor.partner.fragment.ParkNotiFragment;
import kr.co.solrolor.partner.fragment.ParkingStatusFragment;
import kr.co.solrolor.partner.fragment.RegularFragment;
import kr.co.solrolor.partner.fragment.ShopManageFragment;
import kr.co.solrolor.partner.fragment.WebDCFragment;
import kr.co.solrolor.partner.model.SlidingParkInfo;
import kr.co.solrolor.partner.popup.AcceptPopup;
import kr.co.solrolor.partner.util.BackPressCloseSystem;
import kr.co.solrolor.partner.util.CommonUtils;

import me.leolin.shortcutbadger.ShortcutBadger;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;
import mobi.syviro.util.Preference;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Hosts the fragment container fl_main and builds the sliding menu in code, so the menu's views
 * are looked up by hand from menu.getMenu() rather than bound with ButterKnife.
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Page code last passed to setFragment: 0 is home, 1 to 12 and 15 each swap in a fragment, and
	 * 13 and 14 only change this value and the icon. Back and the settings button return to home
	 * whenever this is not 0.
	 */
	int currentPageIndex = 0;

	@BindView(R.id.ll_menubtn)
	LinearLayout ll_menubtn;
	@BindView(R.id.ll_settingbtn)
	LinearLayout ll_settingbtn;
	@BindView(R.id.tv_title)
	TextView tv_title;
	@BindView(R.id.iv_icon)
	ImageView iv_icon;

	private SlidingMenu menu;
	private BackPressCloseSystem backPressCloseSystem;

	private LinearLayout ll_sliding_parking_status;
	private LinearLayout ll_sliding_inout;
	private LinearLayout ll_sliding_income;
	private LinearLayout ll_sliding_consumable;
	private LinearLayout ll_sliding_regular;
	private LinearLayout ll_sliding_co;
	private LinearLayout ll_sliding_monitor;
	private LinearLayout ll_sliding_park_manage;
	private LinearLayout ll_sliding_shop_manage;
	private LinearLayout ll_sliding_web_discount;
	private LinearLayout ll_sliding_ars;
	private LinearLayout ll_sliding_as;
	private LinearLayout ll_sliding_faq;
	private LinearLayout ll_my_park;
	private LinearLayout ll_sliding_top;
	private LinearLayout ll_drop_down;
	private ScrollView sc_drop_down;
	private ImageView iv_sliding_parking_status;
	private ImageView iv_sliding_inout;
	private ImageView iv_sliding_income;
	private ImageView iv_sliding_consumable;
	private ImageView iv_sliding_regular;
	private ImageView iv_sliding_co;
	private ImageView iv_sliding_monitor;
	private ImageView iv_sliding_park_manage;
	private ImageView iv_sliding_shop_manage;
	private ImageView iv_sliding_web_discount;
	private TextView tv_sliding_parking_status;
	private TextView tv_sliding_inout;
	private TextView tv_sliding_income;
	private TextView tv_sliding_consumable;
	private TextView tv_sliding_regular;
	private TextView tv_sliding_co;
	private TextView tv_sliding_monitor;
	private TextView tv_sliding_park_manage;
	private TextView tv_sliding_shop_manage;
	private TextView tv_sliding_web_discount;
	private TextView tv_ceo_name;
	private TextView tv_ceo_email;
	private TextView tv_park_name;
	/**
	 * Marker in the menu that is shown when the latest notice id from homeInfoAPI has no matching
	 * preference key yet.
	 */
	private TextView tv_notice_new;
	private LinearLayout ll_sliding_noti;
	private ImageView iv_logout;

	/**
	 * notificationId value in the launch extras that routes to the notice detail screen in
	 * onCreate.
	 */
	private final int CEO_NOTICE = 1004;

	private ArrayList<SlidingParkInfo> slidingParkInfos;
	private Preference preference;
	/**
	 * True while the park drop-down is collapsed, so the next tap on ll_my_park opens it. It flips
	 * only when the drop-down animation ends, not when it starts.
	 */
	private boolean parkListCheck = true;
	/**
	 * Overlay that is visible only while the sliding menu is open, toggled by the menu's open and
	 * close listeners.
	 */
	@BindView(R.id.v_cover)
	View v_cover;
	@BindView(R.id.ll_navi_home)
	LinearLayout ll_navi_home;

	/**
	 * Request code for ParkSearchActivity, matched again in onActivityResult.
	 */
	private static final int SELECT_PARK = 10000;
	/**
	 * Prefix of the preference key that records a notice as seen: the key is this prefix followed
	 * by the notice id, for example id 57 gives "lastNoticeId.ceo57".
	 */
	public static final String LAST_NOTICE_ID = "lastNoticeId.ceo";
	/**
	 * Latest notice id from homeInfoAPI. It starts empty, and setFragment(12) skips the
	 * seen-marker write while it is empty or "null".
	 */
	private String lastNoticeId = "";
	/**
	 * Set when a park is picked from the drop-down list, alongside the copy saved in Preference.
	 */
	public String parkingLotId;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		ButterKnife.bind(this);

		backPressCloseSystem = new BackPressCloseSystem(this);
		preference = new Preference();

		// Home is shown first, so the starting value 0 of currentPageIndex matches the fragment on
		// screen.
		getSupportFragmentManager().beginTransaction().replace(R.id.fl_main, new HomeFragment()).commit();

		slidingParkInfos = new ArrayList<>();

		// The menu slides in from the left, can be dragged open only from the screen edge, and is
		// attached over the content so the content itself slides.
		menu = new SlidingMenu(this);
		menu.setMode(SlidingMenu.LEFT);
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
		menu.setShadowWidthRes(R.dimen.shadow_width);
		menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		menu.setFadeDegree(0.7f);
		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		menu.setMenu(R.layout.fragment_sliding_menu);
		menu.setOnOpenListener(new SlidingMenu.OnOpenListener() {
			@Override
			public void onOpen() {
				v_cover.setVisibility(View.VISIBLE);
				// Passing true makes the approval check reload the full home info (owner, park
				// list, notice marker) when the account is approved.
				ceoAcceptAPI(true);
			}
		});
		menu.setOnCloseListener(new SlidingMenu.OnCloseListener() {
			@Override
			public void onClose() {
				v_cover.setVisibility(View.GONE);
				// A park list still open when the menu closes is collapsed with the closing
				// animation, so it starts closed the next time.
				if (!parkListCheck) {
					visibItem(false);
				}
				// Passing false makes the approval check show the accept popup if the account is
				// not approved, then refresh the owner's name and email.
				ceoAcceptAPI(false);
			}
		});
		View v = menu.getMenu();

		iv_logout = v.findViewById(R.id.iv_logout);
		iv_sliding_parking_status = v.findViewById(R.id.iv_sliding_parking_status);
		iv_sliding_inout = v.findViewById(R.id.iv_sliding_inout);
		iv_sliding_income = v.findViewById(R.id.iv_sliding_income);
		iv_sliding_consumable = v.findViewById(R.id.iv_sliding_consumable);
		iv_sliding_regular = v.findViewById(R.id.iv_sliding_regular);
		iv_sliding_co = v.findViewById(R.id.iv_sliding_co);
		iv_sliding_monitor = v.findViewById(R.id.iv_sliding_monitor);
		iv_sliding_park_manage = v.findViewById(R.id.iv_sliding_park_manage);
		iv_sliding_shop_manage = v.findViewById(R.id.iv_sliding_shop_manage);
		iv_sliding_web_discount = v.findViewById(R.id.iv_sliding_web_discount);
		ll_sliding_parking_status = v.findViewById(R.id.ll_sliding_parking_status);
		ll_sliding_inout = v.findViewById(R.id.ll_sliding_inout);
		ll_sliding_income = v.findViewById(R.id.ll_sliding_income);
		ll_sliding_consumable = v.findViewById(R.id.ll_sliding_consumable);
		ll_sliding_regular = v.findViewById(R.id.ll_sliding_regular);
		ll_sliding_co = v.findViewById(R.id.ll_sliding_co);
		ll_sliding_monitor = v.findViewById(R.id.ll_sliding_monitor);
		ll_sliding_park_manage = v.findViewById(R.id.ll_sliding_park_manage);
		ll_sliding_shop_manage = v.findViewById(R.id.ll_sliding_shop_manage);
		ll_sliding_web_discount = v.findViewById(R.id.ll_sliding_web_discount);
		ll_sliding_ars = v.findViewById(R.id.ll_sliding_ars);
		ll_sliding_as = v.findViewById(R.id.ll_sliding_as);
		ll_sliding_faq = v.findViewById(R.id.ll_sliding_faq);
		ll_sliding_noti = v.findViewById(R.id.ll_sliding_noti);
		ll_my_park = v.findViewById(R.id.ll_my_park);
		ll_sliding_top = v.findViewById(R.id.ll_sliding_top);
		ll_drop_down = v.findViewById(R.id.ll_drop_down);
		sc_drop_down = v.findViewById(R.id.sc_drop_down);

		tv_sliding_parking_status = v.findViewById(R.id.tv_sliding_parking_status);
		tv_sliding_inout = v.findViewById(R.id.tv_sliding_inout);
		tv_sliding_income = v.findViewById(R.id.tv_sliding_income);
		tv_sliding_consumable = v.findViewById(R.id.tv_sliding_consumable);
		tv_sliding_regular = v.findViewById(R.id.tv_sliding_regular);
		tv_sliding_co = v.findViewById(R.id.tv_sliding_co);
		tv_sliding_monitor = v.findViewById(R.id.tv_sliding_monitor);
		tv_sliding_park_manage = v.findViewById(R.id.tv_sliding_park_manage);
		tv_sliding_shop_manage = v.findViewById(R.id.tv_sliding_shop_manage);
		tv_sliding_web_discount = v.findViewById(R.id.tv_sliding_web_discount);
		tv_ceo_name = v.findViewById(R.id.tv_ceo_name);
		tv_ceo_email = v.findViewById(R.id.tv_ceo_email);
		tv_park_name = v.findViewById(R.id.tv_park_name);
		tv_notice_new = v.findViewById(R.id.tv_notice_new);

		// All menu entries share this activity's onClick, which tells them apart by view id.
		ll_sliding_parking_status.setOnClickListener(this);
		ll_sliding_inout.setOnClickListener(this);
		ll_sliding_income.setOnClickListener(this);
		ll_sliding_consumable.setOnClickListener(this);
		ll_sliding_regular.setOnClickListener(this);
		ll_sliding_co.setOnClickListener(this);
		ll_sliding_monitor.setOnClickListener(this);
		ll_sliding_park_manage.setOnClickListener(this);
		ll_sliding_shop_manage.setOnClickListener(this);
		ll_sliding_web_discount.setOnClickListener(this);
		ll_sliding_ars.setOnClickListener(this);
		ll_sliding_as.setOnClickListener(this);
		ll_sliding_faq.setOnClickListener(this);
		ll_sliding_noti.setOnClickListener(this);
		ll_my_park.setOnClickListener(this);
		iv_logout.setOnClickListener(this);


		Bundle b = getIntent().getExtras();

		if (b != null) {
			// -1 means the activity was not opened from a notification and no extra screen is
			// started.
			int type = b.getInt("notificationId", -1);

			// Falls back to "0" when the extras carry no "id", so NoticeDetailActivity always gets
			// a boardId.
			String id = "0";

			if (b.containsKey("id")) {
				id = b.getString("id");
			}

			if (type != -1) {
				Intent intent = null;

				// Only CEO_NOTICE is routed. Any other notificationId leaves intent null and
				// nothing is started, and HomeActivity still stays underneath the started screen.
				switch (type) {
					case CEO_NOTICE:
						intent = new Intent(HomeActivity.this, NoticeDetailActivity.class);
						intent.putExtra("boardId", id);
						break;
				}
				if (intent != null) {
					startActivity(intent);
				}
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Each return to this screen resets the stored badge count to 0 and clears the launcher
		// icon badge.
		Preference.setIntPreference(Preference.PREFS_KEY.BADGE_COUNT, 0);
		ShortcutBadger.removeCount(this);
	}

	@Override
	public void onClick(View view) {
		// Feature entries pass their page code to ceoAcceptAPI2, which opens the page only after
		// the server reports the account as approved. The codes match the cases of setFragment,
		// for example parking status is 15 and notices are 12.
		switch (view.getId()) {
			case R.id.ll_sliding_parking_status:
				ceoAcceptAPI2(15);
				break;
			case R.id.ll_sliding_inout:
				ceoAcceptAPI2(1);
				break;
			case R.id.ll_sliding_income:
				ceoAcceptAPI2(2);
				break;
			case R.id.ll_sliding_consumable:
				ceoAcceptAPI2(3);
				break;
			case R.id.ll_sliding_regular:
				ceoAcceptAPI2(4);
				break;
			case R.id.ll_sliding_co:
				ceoAcceptAPI2(5);
				break;
			case R.id.ll_sliding_monitor:
				ceoAcceptAPI2(6);
				break;
			case R.id.ll_sliding_park_manage:
				ceoAcceptAPI2(7);
				break;
			case R.id.ll_sliding_shop_manage:
				ceoAcceptAPI2(8);
				break;
			case R.id.ll_sliding_web_discount:
				ceoAcceptAPI2(9);
				break;
			case R.id.ll_sliding_as:
				ceoAcceptAPI2(10);
				break;
			case R.id.ll_sliding_faq:
				ceoAcceptAPI2(11);
				break;
			case R.id.ll_sliding_noti:
				ceoAcceptAPI2(12);
				break;
			case R.id.ll_sliding_ars:
				// Asks before calling, using the call-center number string in both the message and
				// the tel: URI. ACTION_DIAL only fills in the dialer, so the user still places the
				// call.
				AlertDialog.Builder alertDialogBuild = new AlertDialog.Builder(this);
				alertDialogBuild.setMessage(getResources().getString(R.string.s_accept_popup_callcenter) + "로 전화를 거시겠습니까?")
						.setCancelable(false)
						.setPositiveButton(getResources().getString(R.string.s_okok), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								// 확인
								Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getResources().getString(R.string.s_accept_popup_callcenter)));
								startActivity(intent);
							}
						});
				alertDialogBuild.setNegativeButton(getResources().getString(R.string.s_cancel), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(final DialogInterface dialog, final int id) {
						// 취소
					}
				});

				final AlertDialog alert = alertDialogBuild.create();
				alert.show();
				break;
			case R.id.iv_logout:
				logoutAPI();
				break;
			case R.id.ll_my_park:
				// Before opening, the drop-down, its top bar and its scroll view are raised in
				// that order so the list draws above the other menu items. When closing, the
				// layering is left as it is.
				if (parkListCheck) {
					ll_drop_down.bringToFront();
					ll_sliding_top.bringToFront();
					sc_drop_down.bringToFront();
					visibItem(parkListCheck);
				} else {
					visibItem(parkListCheck);
				}
				break;
		}
	}

	@OnClick({R.id.ll_menubtn, R.id.ll_settingbtn})
	public void activityClick(View view) {
		switch (view.getId()) {
			// Hides the keyboard first so an open input on the current page does not cover or
			// resize the opened menu.
			case R.id.ll_menubtn:
				CommonUtils.hideSoftKeyboard(this);
				menu.showMenu();
				break;
			case R.id.ll_settingbtn:
				// On home the settings button opens the owner-info edit page through an approval
				// check using code 14. On any other page it acts as a home button with no server
				// call.
				if (currentPageIndex == 0) {
					ceoAcceptAPI3(14);
				} else {
					setFragment(0);
				}
				break;
		}
	}

	@Override
	public void onBackPressed() {
		// Only on home does back go to BackPressCloseSystem, which decides whether to leave the
		// app. Elsewhere back always returns to home.
		if (currentPageIndex == 0) {
			backPressCloseSystem.onBackPressed();
		} else {
			setFragment(0);
		}
	}

	/**
	 * Swaps the fragment for a page code, records the code in currentPageIndex, updates the header
	 * icon and title, then highlights the matching menu row. Home shows the logo as the title
	 * background with empty text, and other pages show a text title with the background cleared.
	 * Codes outside 0 to 15 change no page and leave currentPageIndex as it was.
	 */
	public void setFragment(int type) {
		switch (type) {
			case 0:
				getSupportFragmentManager().beginTransaction().replace(R.id.fl_main, new HomeFragment()).commit();
				currentPageIndex = 0;
				setIcon();
				tv_title.setText("");
				tv_title.setBackgroundResource(R.drawable.navbar_logo);
				break;
			case 1:
				getSupportFragmentManager().beginTransaction().replace(R.id.fl_main, new InOutListFragment()).commit();
				currentPageIndex = 1;
				setIcon();
				tv_title.setText(getResources().getString(R.string.s_main_inoutlist_title));
				tv_title.setBackground(null);
				break;
			case 2:
				getSupportFragmentManager().beginTransaction().replace(R.id.fl_main, new InComeFragment()).commit();
				currentPageIndex = 2;
				setIcon();
				tv_title.setText(getResources().getString(R.string.s_main_income_title));
				tv_title.setBackground(null);
				break;
			case 3:
				getSupportFragmentManager().beginTransaction().replace(R.id.fl_main, new ConsumableFragment()).commit();
				currentPageIndex = 3;
				setIcon();
				tv_title.setText(getResources().getString(R.string.s_main_consumable_title));
				tv_title.setBackground(null);
				break;
			case 4:
				getSupportFragmentManager().beginTransaction().replace(R.id.fl_main, new RegularFragment()).commit();
				currentPageIndex = 4;
				setIcon();
				tv_title.setText(getResources().getString(R.string.s_main_regular_title));
				tv_title.setBackground(null);
				break;
			case 5:
				getSupportFragmentManager().beginTransaction().replace(R.id.fl_main, new CorporateFragment()).commit();
				currentPageIndex = 5;
				setIcon();
				tv_title.setText(getResources().getString(R.string.s_main_corporate_title));
				tv_title.setBackground(null);
				break;
			case 6:
				getSupportFragmentManager().beginTransaction().replace(R.id.fl_main, new MonitoringFragment()).commit();
				currentPageIndex = 6;
				setIcon();
				tv_title.setText(getResources().getString(R.string.s_main_monitor_title));
				tv_title.setBackground(null);
				break;
			case 7:
				getSupportFragmentManager().beginTransaction().replace(R.id.fl_main, new ParkInfoManageFragment()).commit();
				currentPageIndex = 7;
				setIcon();
				tv_title.setText(getResources().getString(R.string.s_main_parkmanage_title));
				tv_title.setBackground(null);
				break;
			case 8:
				getSupportFragmentManager().beginTransaction().replace(R.id.fl_main, new ShopManageFragment()).commit();
				currentPageIndex = 8;
				setIcon();
				tv_title.setText(getResources().getString(R.string.s_main_storemanage_title));
				tv_title.setBackground(null);
				break;
			case 9:
				getSupportFragmentManager().beginTransaction().replace(R.id.fl_main, new WebDCFragment()).commit();
				currentPageIndex = 9;
				setIcon();
				tv_title.setText(getResources().getString(R.string.s_main_webdiscount_title));
				tv_title.setBackground(null);
				break;
			case 10:
				getSupportFragmentManager().beginTransaction().replace(R.id.fl_main, new ParkASFragment()).commit();
				currentPageIndex = 10;
				setIcon();
				tv_title.setText(getResources().getString(R.string.s_main_as_title));
				tv_title.setBackground(null);
				break;
			case 11:
				getSupportFragmentManager().beginTransaction().replace(R.id.fl_main, new ParkFAQFragment()).commit();
				currentPageIndex = 11;
				setIcon();
				tv_title.setText(getResources().getString(R.string.s_main_faq));
				tv_title.setBackground(null);
				break;
			case 12:
				// Opening notices records the latest notice as seen, so homeInfoAPI hides the
				// "new" marker on its next run.
				if (!lastNoticeId.equals("") && !lastNoticeId.equals("null")) {
					Preference.setStringPreference(LAST_NOTICE_ID + lastNoticeId, lastNoticeId);
				}
				getSupportFragmentManager().beginTransaction().replace(R.id.fl_main, new ParkNotiFragment()).commit();
				currentPageIndex = 12;
				setIcon();
				tv_title.setText(getResources().getString(R.string.s_main_notice));
				tv_title.setBackground(null);
				break;
			// Code 13 swaps no fragment and leaves the title alone. It only marks the state as not
			// home, so back and settings lead to home.
			case 13:
				currentPageIndex = 13;
				setIcon();
				break;
			case 14:
				// setMove runs before currentPageIndex is set to 14, because it reads the old
				// index: from home it opens CeoInfoEditFragment, otherwise it goes home. The title
				// is not changed in this case.
				CommonUtils.hideSoftKeyboard(this);
				setMove();
				currentPageIndex = 14;
				setIcon();
				break;
			case 15:
				getSupportFragmentManager().beginTransaction().replace(R.id.fl_main, new ParkingStatusFragment()).commit();
				currentPageIndex = 15;
				setIcon();
				tv_title.setText(getResources().getString(R.string.s_parking_status));
				tv_title.setBackground(null);
				break;
		}
		// Row i is highlighted when currentPageIndex is i + 1, so codes 1 to 9 light one row. For
		// example code 3 selects ll_sliding_consumable. Codes 0 and 10 and above, including
		// parking status 15, fall outside the array and leave every row unselected.
		View[] v = new View[]{ll_sliding_inout, ll_sliding_income, ll_sliding_consumable, ll_sliding_regular, ll_sliding_co, ll_sliding_monitor, ll_sliding_park_manage, ll_sliding_shop_manage, ll_sliding_web_discount};
		for (int i = 0; i < v.length; i++) {
			if ((currentPageIndex - 1) == i) {
				v[i].setSelected(true);
			} else {
				v[i].setSelected(false);
			}
		}
	}

	// settings icon on the home page, home icon elsewhere
	private void setIcon() {
		if (currentPageIndex == 0) {
			iv_icon.setBackgroundResource(R.drawable.selector_settings);
		} else {
			iv_icon.setBackgroundResource(R.drawable.selector_home_btn);
		}
	}

	/**
	 * Opens the owner-info edit fragment when called from home, without changing currentPageIndex,
	 * and otherwise sends the user home through setFragment(0).
	 */
	private void setMove() {
		if (currentPageIndex == 0) {
			getSupportFragmentManager().beginTransaction().replace(R.id.fl_main, new CeoInfoEditFragment()).commit();
		} else {
			setFragment(0);
		}
	}

	/**
	 * Saves the chosen parking lot id and name under the two preference keys that homeInfoAPI and
	 * the getters below read.
	 */
	public void setParkInfo(String parkLotId, String parkInfo) {
		Preference.setStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID, parkLotId);
		Preference.setStringPreference(Preference.PREFS_KEY.PARKING_LOT_NAME, parkInfo);
	}

	public String getParkLotId() {
		return Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID);
	}

	public String getParkInfo() {
		return Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_NAME);
	}

	/**
	 * Enables or disables the ten menu features from m, which is a menulevel string or a
	 * "|"-joined list of keys. Each key is matched with contains, so any substring hit counts. For
	 * example "item|monitoring" enables only consumables (index 3) and monitoring (index 6). An
	 * empty string disables all ten. The four arrays are matched by position and must keep the
	 * same order.
	 */
	private void setMenu(String m) {
		String[] menu = new String[]{
				"realTime_parking",
				"entrance_history",
				"sales_inquiry",
				"item",
				"monthly_ticket",
				"corporate",
				"monitoring",
				"infomation",
				"partner",
				"webdiscount"
		};
		View[] slidingLayouts = new View[]{
				ll_sliding_parking_status,
				ll_sliding_inout,
				ll_sliding_income,
				ll_sliding_consumable,
				ll_sliding_regular,
				ll_sliding_co,
				ll_sliding_monitor,
				ll_sliding_park_manage,
				ll_sliding_shop_manage,
				ll_sliding_web_discount
		};
		View[] slidingImages = new View[]{
				iv_sliding_parking_status,
				iv_sliding_inout,
				iv_sliding_income,
				iv_sliding_consumable,
				iv_sliding_regular,
				iv_sliding_co,
				iv_sliding_monitor,
				iv_sliding_park_manage,
				iv_sliding_shop_manage,
				iv_sliding_web_discount
		};
		int[] activeImages = new int[]{
				R.drawable.selector_slider_parking_status,
				R.drawable.selector_slider_innout,
				R.drawable.selector_slider_income,
				R.drawable.selector_slider_supplies,
				R.drawable.selector_slider_regular,
				R.drawable.selector_slider_corporate,
				R.drawable.selector_slider_monitor,
				R.drawable.selector_slider_parkinglot,
				R.drawable.selector_slider_store,
				R.drawable.selector_slider_discount
		};
		int[] inActiveImages = new int[]{
				R.drawable.slider_parking_status_inactive,
				R.drawable.slider_innout_inactive,
				R.drawable.slider_income_inactive,
				R.drawable.slider_supplies_inactive,
				R.drawable.slider_regular_inactive,
				R.drawable.slider_corporate_inactive,
				R.drawable.slider_monitor_inactive,
				R.drawable.slider_parkinglot_inactive,
				R.drawable.slider_store_inactive,
				R.drawable.slider_discount_inactive
		};
		for (int i = 0; i < menu.length; i++) {
			// A matching entry gets click handling and its selector icon. A non-matching entry
			// stops responding to taps and shows a fixed inactive image.
			if (m.contains(menu[i])) {
				slidingLayouts[i].setClickable(true);
				slidingImages[i].setBackgroundResource(activeImages[i]);
			} else {
				slidingLayouts[i].setClickable(false);
				slidingImages[i].setBackgroundResource(inActiveImages[i]);
			}
		}
	}

	/**
	 * Plays the open (true) or close (false) animation on the park drop-down. The drop-down is
	 * shown or hidden, and parkListCheck flipped, only in onAnimationEnd, so a tap during the
	 * animation sees the old value and repeats the same direction.
	 */
	private void visibItem(boolean check) {
		Animation anim = null;
		if (check) {
			anim = AnimationUtils.loadAnimation(this, R.anim.drop_down_1);
			anim.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					ll_drop_down.setVisibility(View.VISIBLE);
					sc_drop_down.setSmoothScrollingEnabled(true);
					// Each opening starts the list at its top rather than at the last scroll
					// position.
					sc_drop_down.setScrollY(0);
					parkListCheck = false;
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}
			});
		} else {
			anim = AnimationUtils.loadAnimation(this, R.anim.drop_down_2);
			anim.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					ll_drop_down.setVisibility(View.GONE);
					parkListCheck = true;
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}
			});
		}
		// With fill-after off the animated transform is dropped at the end, leaving the final
		// visibility set in onAnimationEnd as the only lasting result.
		anim.setFillAfter(false);
		ll_drop_down.startAnimation(anim);
	}

	/**
	 * Rebuilds the park drop-down from slidingParkInfos. With n parks it adds a spacer, the search
	 * row, n park rows and a closing spacer, so 3 parks give 6 children. With no parks the loop
	 * never runs and the drop-down stays empty, search row included.
	 */
	private void setParkList() {
		ll_drop_down.removeAllViews();
		View empty1 = getLayoutInflater().inflate(R.layout.sliding_park_empty, null);
		View empty2 = getLayoutInflater().inflate(R.layout.sliding_park_empty, null);
		View search = getLayoutInflater().inflate(R.layout.sliding_park_search, null);
		search.findViewById(R.id.ll_search).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The pick from ParkSearchActivity comes back through onActivityResult under
				// SELECT_PARK, and the menu is closed at once.
				startActivityForResult(new Intent(HomeActivity.this, ParkSearchActivity.class), SELECT_PARK);
				menu.showContent();
			}
		});
		for (int i = 0; i < slidingParkInfos.size(); i++) {
			if (i == 0) {
				ll_drop_down.addView(empty1);
				ll_drop_down.addView(search);
			}
			View v = getLayoutInflater().inflate(R.layout.sliding_park_item, null);
			TextView tv_park_name = v.findViewById(R.id.tv_park_name);
			// The row's list position is stored as its tag and parsed back on click to find its
			// SlidingParkInfo.
			v.setTag(i);
			tv_park_name.setText(slidingParkInfos.get(i).getName());
			v.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Picking a park saves its id and name, reloads the home fragment for it and
					// closes the menu. The menu's other state is left as it was until the next
					// open runs homeInfoAPI.
					int index = Integer.parseInt(view.getTag().toString());
					parkingLotId = slidingParkInfos.get(index).getParkingLotId();
					setParkInfo(slidingParkInfos.get(index).getParkingLotId(), slidingParkInfos.get(index).getName());
					setFragment(0);
					menu.showContent();
				}
			});
			ll_drop_down.addView(v);
			if (i == slidingParkInfos.size() - 1) {
				ll_drop_down.addView(empty2);
			}
		}
	}

	private void homeInfoAPI() {

		RequestParams params = null;
		params = new RequestParams();

		APIManager.getInstance().callAPI(this, this, APIUrl.HOME_DETAIL, params, new RequestHandler(this, uuid) {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);

				if (response != null) {
					// Only code 0 updates the menu. Any other code leaves the owner details, park
					// list and notice marker as they were.
					if (response.optInt("code") == 0) {
						JSONObject user = response.optJSONObject("user");
						tv_ceo_name.setText(user.optString("name"));
						tv_ceo_email.setText(user.optString("email"));
						JSONArray ja = response.optJSONArray("userParkingLotList");
						// With no linked parking lots the park line shows the s_home_join_approve
						// string, the drop-down cannot be opened and every feature is disabled.
						if (ja.length() == 0) {
							tv_park_name.setText(getResources().getString(R.string.s_home_join_approve));
							ll_my_park.setClickable(false);
							setMenu("");
						} else {
							// The list is cleared first because this runs on every menu open while
							// approved, and appending would repeat parks.
							slidingParkInfos.clear();
							for (int i = 0; i < ja.length(); i++) {
								JSONObject object = ja.optJSONObject(i);
								SlidingParkInfo parkInfoModel = new SlidingParkInfo();
								parkInfoModel.setName(object.optString("name"));
								parkInfoModel.setMenulevel(object.optString("menulevel"));
								parkInfoModel.setParkingLotId(object.optString("parkingLotId"));
								slidingParkInfos.add(parkInfoModel);
							}

							String parkInfo = getParkInfo();

							// When no park name is stored yet, the first park in the server list
							// is taken and saved as the current one. This path does not call
							// setMenu, so the feature states stay as they were.
							if (TextUtils.isEmpty(parkInfo)) {
								tv_park_name.setText(slidingParkInfos.get(0).getName());
								preference.setStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID, slidingParkInfos.get(0).getParkingLotId());
								preference.setStringPreference(Preference.PREFS_KEY.PARKING_LOT_NAME, slidingParkInfos.get(0).getName());
							} else {
								tv_park_name.setText(parkInfo);
								// The stored park is found by name, not by id, and every park with
								// that name applies its menulevel, so the last one matched
								// decides.
								for (int i = 0; i < slidingParkInfos.size(); i++) {
									if (slidingParkInfos.get(i).getName().equals(parkInfo)) {
										setMenu(slidingParkInfos.get(i).getMenulevel());
									}
								}
							}

							JSONObject lastNoticeIdObj = response.optJSONObject("lastNoticeId");
							lastNoticeId = lastNoticeIdObj.optString("lastNoticeId");
							// A preference key for this notice id exists only after the notices
							// page has been opened, so its presence hides the "new" marker.
							if (Preference.isContains(LAST_NOTICE_ID + lastNoticeId)) {
								tv_notice_new.setVisibility(View.GONE);
							} else {
								tv_notice_new.setVisibility(View.VISIBLE);
							}
							ll_my_park.setClickable(true);
							setParkList();
						}
					}
				}
			}
		});
	}

	private void logoutAPI() {

		RequestParams params = null;
		params = new RequestParams();

		APIManager.getInstance().callAPI(this, this, APIUrl.PARK_LOGOUT, params, new RequestHandler(this, uuid) {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);

				if (response != null) {
					// On code 0 only the stored user id and email are removed, and the app
					// restarts from SplashActivity. finish() removes this screen so back cannot
					// return to it. The stored parking lot keys are not touched here.
					if (response.optInt("code") == 0) {
						Preference.removeValuePreference(Preference.PREFS_KEY.ENC_USER_ID);
						Preference.removeValuePreference(Preference.PREFS_KEY.USER_EMAIL);

						Intent intent = new Intent(HomeActivity.this, SplashActivity.class);
						startActivity(intent);

						finish();
					}
				}
			}
		});

	}

	/**
	 * Checks approval through PARK_ACCEPT. check is true when the menu opens and false when it
	 * closes, and the two branches do different work. Nothing happens unless the response code is
	 * 0.
	 */
	private void ceoAcceptAPI(boolean check) {
		RequestParams params = null;
		params = new RequestParams();

		APIManager.getInstance().callAPI(this, this, APIUrl.PARK_ACCEPT, params, new RequestHandler(this, uuid) {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);

				if (response != null) {
					if (response.optInt("code") == 0) {
						if (check) {
							// Approved on open reloads the full home info. Not approved enables
							// every menu entry with active icons and shows the s_home_join_approve
							// string on the park line in color c_95a0b0.
							if (response.optString("checked").equals("y")) {
								homeInfoAPI();
							} else {
								setMenu("realTime_parking|entrance_history|sales_inquiry|item|monthly_ticket|corporate|monitoring|infomation|partner|webdiscount");
								tv_park_name.setText(getResources().getString(R.string.s_home_join_approve));
								tv_park_name.setTextColor(getResources().getColor(R.color.c_95a0b0));
							}
						} else {

							// On close the popup is shown only when not approved, while the name
							// and email refresh through parkNameAPI runs in both cases.
							if (!response.optString("checked").equals("y")) {
								setMenu("realTime_parking|entrance_history|sales_inquiry|item|monthly_ticket|corporate|monitoring|infomation|partner|webdiscount");
								tv_park_name.setText(getResources().getString(R.string.s_home_join_approve));
								tv_park_name.setTextColor(getResources().getColor(R.color.c_95a0b0));
								AcceptPopup acceptPopup = new AcceptPopup(HomeActivity.this);
								acceptPopup.show();
							}
							parkNameAPI();
						}
					}
				}
			}
		});
	}

	/**
	 * Loads only the owner's name and email for the menu header. Any exception from a missing
	 * "user" object is caught and ignored, leaving the previous text.
	 */
	private void parkNameAPI() {
		RequestParams params = null;
		params = new RequestParams();

		APIManager.getInstance().callAPI(this, this, APIUrl.PARK_NAME_AND_EMAIL, params, new RequestHandler(this, uuid) {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);

				if (response != null) {
					if (response.optInt("code") == 0) {
						try {
							JSONObject parkingLotObj = response.optJSONObject("user");
							tv_ceo_name.setText(parkingLotObj.optString("name"));
							tv_ceo_email.setText(parkingLotObj.optString("email"));
						} catch (Exception e) {
						}
					}
				}
			}
		});
	}

	/**
	 * Approval check for a tapped menu entry: "y" opens page check through setFragment, anything
	 * else leaves the page as it is and marks the park line with the s_home_join_approve string.
	 * On code 0 the menu is closed in both branches.
	 */
	private void ceoAcceptAPI2(final int check) {
		RequestParams params = null;
		params = new RequestParams();

		APIManager.getInstance().callAPI(this, this, APIUrl.PARK_ACCEPT, params, new RequestHandler(this, uuid) {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);

				if (response != null) {
					if (response.optInt("code") == 0) {
						if (response.optString("checked").equals("y")) {
							setFragment(check);
							menu.showContent();
						} else {
							setMenu("realTime_parking|entrance_history|sales_inquiry|item|monthly_ticket|corporate|monitoring|infomation|partner|webdiscount");
							tv_park_name.setText(getResources().getString(R.string.s_home_join_approve));
							tv_park_name.setTextColor(getResources().getColor(R.color.c_95a0b0));
							menu.showContent();
						}
					}
				}
			}
		});
	}

	/**
	 * Same approval check for the settings button with page code check, usually 14. If not
	 * approved it shows AcceptPopup and leaves the menu as it is instead of closing it.
	 */
	private void ceoAcceptAPI3(final int check) {
		RequestParams params = null;
		params = new RequestParams();

		APIManager.getInstance().callAPI(this, this, APIUrl.PARK_ACCEPT, params, new RequestHandler(this, uuid) {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);

				if (response != null) {
					if (response.optInt("code") == 0) {
						if (response.optString("checked").equals("y")) {
							setFragment(check);
							menu.showContent();
						} else {
							setMenu("realTime_parking|entrance_history|sales_inquiry|item|monthly_ticket|corporate|monitoring|infomation|partner|webdiscount");
							tv_park_name.setText(getResources().getString(R.string.s_home_join_approve));
							tv_park_name.setTextColor(getResources().getColor(R.color.c_95a0b0));
							AcceptPopup acceptPopup = new AcceptPopup(HomeActivity.this);
							acceptPopup.show();
						}
					}
				}
			}
		});
	}

	@Deprecated
	private void showPopup() {
		androidx.appcompat.app.AlertDialog.Builder alertDialogBuild = new androidx.appcompat.app.AlertDialog.Builder(this);
		alertDialogBuild.setMessage("서버 연결 상태가 원활하지 않습니다.")
				.setCancelable(false)
				.setPositiveButton(getResources().getString(R.string.s_okok), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
					}
				});
		alertDialogBuild.create().show();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Either extra is enough to accept the result, so a missing one is saved as null. Only
		// Preference is updated here, and the menu shows the new name after the next homeInfoAPI
		// run.
		if (resultCode == RESULT_OK && requestCode == SELECT_PARK && (data.hasExtra("name") || data.hasExtra("parkingLotId"))) {
			Log.wtf(">>>>", data.getStringExtra("name") + " - " + data.getStringExtra("parkingLotId"));
			setParkInfo(data.getStringExtra("parkingLotId"), data.getStringExtra("name"));
		}
	}

	@Deprecated
	public void SlidingMotion() {
	}

}
