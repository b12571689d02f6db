/*
 * Runs the partner owner's main screen: a left sliding menu over the fl_owner_main frame, whose
 * content setFragement swaps by page index, while the FAQ and notice pages open separate
 * activities. Menu taps go through onClick, which checks the static OwnerHomeFragment.mystatus
 * before navigating, showing an approval popup or calling setFragement. Three server calls feed
 * the menu: the slide-menu call fills name, email and lastNoticeId and toggles the "new" badge,
 * the store-info call fills the store name, and logout removes the stored encrypted user id.
 * currentPageIndex is shared by setFragement, onBackPressed and onActivityResult.
 */
package kr.co.solrolor.partner.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.fragment.CouponPurchasFragment;
import kr.co.solrolor.partner.fragment.IdInfoManageFragment;
import kr.co.solrolor.partner.fragment.OwnerHomeFragment;
import kr.co.solrolor.partner.fragment.StoreInfoManageFragment;
import kr.co.solrolor.partner.fragment.WebDiscountFragment;
import kr.co.solrolor.partner.model.ParkingCouponListInfo;
import kr.co.solrolor.partner.popup.SignApprovePopup;
import kr.co.solrolor.partner.util.CommonUtils;
import kr.co.solrolor.partner.util.StoreBackPressCloseSystem;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;
import mobi.syviro.util.Preference;

import org.json.JSONObject;

public class OwnerHomeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These five fields are filled by ButterKnife.bind in onCreate and stay null until then, so
     * nothing may touch them before that call.
     */
    @BindView(R.id.ll_owner_menubtn) LinearLayout ll_owner_menubtn;
    @BindView(R.id.v_owner_cover) View v_owner_cover;
    @BindView(R.id.title_lee_iv) ImageView home_activity_title_iv;
    @BindView(R.id.title_lee_tv) TextView home_activity_title_tv;
    @BindView(R.id.top_line_view) View top_line_view;
    /**
     * Reassigned on every onCreate and shared by all instances; the preference reads and writes in
     * this class go through static Preference methods, not this instance.
     */
    public static Preference preference;
    public static SharedPreferences sharedPreferences;

    /**
     * Built in onCreate; the views inside its menu layout are outside the activity's content view,
     * so they are looked up on menu.getMenu() rather than bound by ButterKnife.
     */
    private SlidingMenu menu;
    /**
     * setSelectMenu recolours the first four to mark the current page; slide_call_tv supplies the
     * number offered for dialling.
     */
    private TextView
            slide_wd_tv, slide_coupon_tv, slide_id_tv, slide_store_tv,
            slide_call_tv, slide_store_name_tv,
            slide_name_tv, slide_email_tv;
    private LinearLayout sliding_web_dis_ll, center_call_ll, sliding_coupon_payment_ll, sliding_id_manage_ll, sliding_store_manage_ll, sliding_faq_ll, sliding_noti_ll;
    private ImageView iv_new, slide_logout_iv;
    /**
     * Consulted only when back is pressed on the home page (index 6).
     */
    private StoreBackPressCloseSystem backPressCloseSystem;
    /**
     * Created once and reused each time page 1 is shown, so onActivityResult can call setPage on
     * the same instance that is on screen.
     */
    private CouponPurchasFragment fragment;
    /**
     * The notificationId extra value that makes onCreate open a notice detail screen.
     */
    private final int PARTNER_NOTICE = 1005;
    /**
     * Holds the last index passed to setFragement (0 to 6). Indexes 4 and 5 are recorded even
     * though they open other activities, so a back press after returning from FAQ goes to home
     * rather than closing.
     */
    private int currentPageIndex = 0;
    /**
     * Latest notice id from the slide-menu response. A notice counts as seen when a preference
     * exists under KEY_LAST_NOTICE_ID plus this id, e.g. id "42" gives key
     * "lastNoticeId.partner42".
     */
    public String lastNoticeId = "";
    public final String KEY_LAST_NOTICE_ID = "lastNoticeId.partner";
    /**
     * Request code shared by movePayment and onActivityResult.
     */
    private final int PAYMENT = 1000;

    @Override
    public void onBackPressed() {
        // Order matters: an open menu is closed first, any other page falls back to home, and only
        // on home is the close handler asked. Example: on page 3, back shows home; a second back
        // goes to backPressCloseSystem.
        if (menu.isMenuShowing()) {
            menu.showContent();
        } else {
            if (currentPageIndex == 6) {
                backPressCloseSystem.onBackPressed();
            } else {
                setFragement(6);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, because bind looks the required views up in the
        // window's decor view and throws when one is missing.
        setContentView(R.layout.activity_owner_home);
        ButterKnife.bind(this);

        preference = new Preference();

        backPressCloseSystem = new StoreBackPressCloseSystem(this);

        fragment = new CouponPurchasFragment();

        menu = new SlidingMenu(this);

        menu.setMode(SlidingMenu.LEFT);
        menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
        menu.setShadowWidthRes(R.dimen.shadow_width);
        menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        menu.setFadeDegree(0.7f);
        menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        // Inflates the menu layout; the findViewById calls on menu.getMenu() below depend on this
        // having run.
        menu.setMenu(R.layout.fragment_owner_sliding_menu);
        // Opening by swipe or by button shows the cover and reloads the menu data each time.
        menu.setOnOpenListener(new SlidingMenu.OnOpenListener() {
            @Override
            public void onOpen() {
                v_owner_cover.setVisibility(View.VISIBLE);
                SlideMenuAPI();
            }
        });

        menu.setOnCloseListener(new SlidingMenu.OnCloseListener() {
            @Override
            public void onClose() {
                v_owner_cover.setVisibility(View.GONE);
            }
        });

        home_activity_title_iv.setVisibility(View.VISIBLE);
        home_activity_title_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the content directly instead of through setFragement, so
                // currentPageIndex and the menu highlighting keep their previous values.
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_owner_main, new OwnerHomeFragment()).commitAllowingStateLoss();
            }
        });

        home_activity_title_tv.setVisibility(View.INVISIBLE);

        // Must come before setFragement(6), because setSelectMenu uses these menu views and would
        // hit null fields if called earlier.
        View menuView = menu.getMenu();
        iv_new = menuView.findViewById(R.id.slide_new_iv);
        slide_name_tv = menuView.findViewById(R.id.slide_name_tv);
        slide_email_tv = menuView.findViewById(R.id.slide_email);
        slide_store_name_tv = menuView.findViewById(R.id.slide_store_name_tv);
        slide_logout_iv = menuView.findViewById(R.id.slide_logout_iv);
        sliding_web_dis_ll = menuView.findViewById(R.id.sliding_web_dis_ll);
        sliding_coupon_payment_ll = menuView.findViewById(R.id.sliding_coupon_payment_ll);
        sliding_id_manage_ll = menuView.findViewById(R.id.sliding_id_manage_ll);
        sliding_store_manage_ll = menuView.findViewById(R.id.sliding_store_manage_ll);
        center_call_ll = menuView.findViewById(R.id.center_call_ll);
        sliding_faq_ll = menuView.findViewById(R.id.sliding_faq_ll);
        sliding_noti_ll = menuView.findViewById(R.id.sliding_noti_ll);
        slide_wd_tv = menuView.findViewById(R.id.slide_wd_tv);
        slide_coupon_tv = menuView.findViewById(R.id.slide_coupon_tv);
        slide_id_tv = menuView.findViewById(R.id.slide_id_tv);
        slide_store_tv = menuView.findViewById(R.id.slide_store_tv);
        slide_call_tv = menuView.findViewById(R.id.slide_call_tv);

        ll_owner_menubtn.setOnClickListener(this);
        slide_logout_iv.setOnClickListener(this);
        sliding_web_dis_ll.setOnClickListener(this);
        sliding_coupon_payment_ll.setOnClickListener(this);
        sliding_id_manage_ll.setOnClickListener(this);
        sliding_store_manage_ll.setOnClickListener(this);
        center_call_ll.setOnClickListener(this);
        sliding_faq_ll.setOnClickListener(this);
        sliding_noti_ll.setOnClickListener(this);

        setFragement(6);
        // Loads user info and the notice badge at start, before the menu is ever opened.
        SlideMenuAPI();


        // A launch carrying notificationId 1005 opens NoticeDetailActivity on top of the home
        // page, passing the "id" extra as boardId ("0" when absent). A missing id (-1) or any
        // other value opens nothing.
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            int extra_notificationId = extra.getInt("notificationId", -1);
            String extra_stringId = "0";
            if (extra.containsKey("id")) {
                extra_stringId = extra.getString("id");
            }
            if (extra_notificationId != -1) {
                Intent i = null;
                switch (extra_notificationId) {
                    case PARTNER_NOTICE: {
                        i = new Intent(OwnerHomeActivity.this, NoticeDetailActivity.class);
                        i.putExtra("boardId", extra_stringId);
                    }
                    break;
                }
                if (i != null) {
                    startActivity(i);
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes the menu whenever the activity leaves the screen, including after FAQ or notices
        // start, since those cases never call showContent.
        menu.showContent();
    }

    //0: 웹할인 리스트(web discount)
    //1: 주차권 구입(buy parking tickets)
    //2: 아이디관리(id manage)
    //3: 업장관리(store manage)
    //4: FAQ
    //5: 공지사항(public notice)
    //6: MainFragment
    public void setFragement(int index) {
        // Runs for every index; for 4 and 5 it only resets the four items to unselected and
        // enabled and leaves the text colours as they were.
        setSelectMenu(index);

        switch (index) {
            case 0: {
                // Cases 0 to 3 and 6 replace the content with commitAllowingStateLoss, so a switch
                // after state saving does not throw, though it may be lost on restore; each also
                // closes the menu and sets the top line for that page.
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_owner_main, new WebDiscountFragment()).commitAllowingStateLoss();
                currentPageIndex = 0;
                menu.showContent();
                top_line_view.setVisibility(View.VISIBLE);
            }
            break;
            case 1: {
                // Reuses the single field instance rather than creating a new fragment.
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_owner_main, fragment).commitAllowingStateLoss();
                currentPageIndex = 1;
                menu.showContent();
                top_line_view.setVisibility(View.INVISIBLE);
            }
            break;
            case 2: {
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_owner_main, new IdInfoManageFragment()).commitAllowingStateLoss();
                currentPageIndex = 2;
                menu.showContent();
                top_line_view.setVisibility(View.VISIBLE);
            }
            break;
            case 3: {
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_owner_main, new StoreInfoManageFragment()).commitAllowingStateLoss();
                currentPageIndex = 3;
                menu.showContent();
                top_line_view.setVisibility(View.VISIBLE);
            }
            break;
            case 4: {
                Intent i = new Intent(getApplicationContext(), FAQActivity.class);
                startActivity(i);
                currentPageIndex = 4;
            }
            break;
            case 5: {
                // Marks the latest notice as seen only when an id was received and is not the text
                // "null"; SlideMenuAPI then finds the key and hides the badge.
                if (!lastNoticeId.equals("") && !lastNoticeId.equals("null")) {
                    Preference.setStringPreference(KEY_LAST_NOTICE_ID + lastNoticeId, lastNoticeId);
                }
                Intent noti = new Intent(getApplicationContext(), NotifyActivity.class);
                startActivity(noti);
                currentPageIndex = 5;
            }
            break;
            case 6: {
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_owner_main, new OwnerHomeFragment()).commitAllowingStateLoss();
                currentPageIndex = 6;
                menu.showContent();
                top_line_view.setVisibility(View.INVISIBLE);
            }
            break;
        }
    }

    @Deprecated
    public CouponPurchasFragment changeFragement(int index) {
        setSelectMenu(index);

        CouponPurchasFragment cpf = null;
        switch (index) {
            case 1: {
                cpf = new CouponPurchasFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_owner_main, cpf).commitAllowingStateLoss();
                currentPageIndex = 1;
                menu.showContent();
                top_line_view.setVisibility(View.INVISIBLE);
            }
        }
        return cpf;
    }

    /**
     * Resets the four items, then selects and disables the chosen one so tapping it again does
     * nothing. The current item gets text colour #414143 (index 0 through the colour resource) and
     * the rest #959595; index 6 greys all four.
     */
    private void setSelectMenu(int index) {
        sliding_web_dis_ll.setSelected(false);
        sliding_web_dis_ll.setEnabled(true);
        sliding_coupon_payment_ll.setSelected(false);
        sliding_coupon_payment_ll.setEnabled(true);
        sliding_id_manage_ll.setSelected(false);
        sliding_id_manage_ll.setEnabled(true);
        sliding_store_manage_ll.setSelected(false);
        sliding_store_manage_ll.setEnabled(true);

        switch (index) {
            case 0: {
                sliding_web_dis_ll.setSelected(true);
                sliding_web_dis_ll.setEnabled(false);
                slide_wd_tv.setTextColor(this.getResources().getColor(R.color.c_414143));
                slide_coupon_tv.setTextColor(Color.parseColor("#959595"));
                slide_id_tv.setTextColor(Color.parseColor("#959595"));
                slide_store_tv.setTextColor(Color.parseColor("#959595"));
            }
            break;
            case 1: {
                sliding_coupon_payment_ll.setSelected(true);
                sliding_coupon_payment_ll.setEnabled(false);
                slide_wd_tv.setTextColor(Color.parseColor("#959595"));
                slide_coupon_tv.setTextColor(Color.parseColor("#414143"));
                slide_id_tv.setTextColor(Color.parseColor("#959595"));
                slide_store_tv.setTextColor(Color.parseColor("#959595"));
            }
            break;
            case 2: {
                sliding_id_manage_ll.setSelected(true);
                sliding_id_manage_ll.setEnabled(false);
                slide_wd_tv.setTextColor(Color.parseColor("#959595"));
                slide_coupon_tv.setTextColor(Color.parseColor("#959595"));
                slide_id_tv.setTextColor(Color.parseColor("#414143"));
                slide_store_tv.setTextColor(Color.parseColor("#959595"));
            }
            break;
            case 3: {
                sliding_store_manage_ll.setSelected(true);
                sliding_store_manage_ll.setEnabled(false);
                slide_wd_tv.setTextColor(Color.parseColor("#959595"));
                slide_coupon_tv.setTextColor(Color.parseColor("#959595"));
                slide_id_tv.setTextColor(Color.parseColor("#959595"));
                slide_store_tv.setTextColor(Color.parseColor("#414143"));
            }
            break;
            case 6: {
                sliding_store_manage_ll.setSelected(false);
                sliding_store_manage_ll.setEnabled(true);

                slide_wd_tv.setTextColor(Color.parseColor("#959595"));
                slide_coupon_tv.setTextColor(Color.parseColor("#959595"));
                slide_id_tv.setTextColor(Color.parseColor("#959595"));
                slide_store_tv.setTextColor(Color.parseColor("#959595"));
            }
            break;
        }
    }

    @Override
    public void onClick(View view) {
        // Until OwnerHomeFragment.mystatus is loaded (null), every tap except the menu button,
        // logout and call center is ignored. After that, "waiting" shows the approval popup for
        // web discount, coupons, FAQ and notices, ID and store management open for both "waiting"
        // and "valid", and any other status does nothing.
        if (view.getId() != R.id.ll_owner_menubtn
                && view.getId() != R.id.slide_logout_iv &&
                view.getId() != R.id.center_call_ll &&
                OwnerHomeFragment.mystatus == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_owner_menubtn:
                // Besides opening the menu, reloads the store name; the open listener also calls
                // SlideMenuAPI, so opening by button can send that request twice.
                menu.showMenu();
                SlideMenuAPI();
                GetPartnerIdAPI();
                CommonUtils.hideSoftKeyboard(this);
                break;
            case R.id.slide_logout_iv:
                // The logout request is sent and the login screen opened at once, without waiting
                // for the response; the stored user id is removed only if the response arrives
                // with code 0.
                LogoutAPI();
                Intent intent = new Intent(OwnerHomeActivity.this, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
            case R.id.center_call_ll:
                // The number is read from the menu text at tap time; ACTION_DIAL only fills the
                // dialler and leaves placing the call to the user.
                final String phoneNumber = slide_call_tv.getText().toString();
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(phoneNumber + "로 전화를 거시겠습니까?").setCancelable(false).setPositiveButton(getResources().getString(R.string.s_okok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                                startActivity(dial);
                            }
                        });

                builder.setNegativeButton(getResources().getString(R.string.s_cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // 'No'
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
                break;
            case R.id.sliding_web_dis_ll:
                if (OwnerHomeFragment.mystatus.equals("waiting")) {
                    (new SignApprovePopup(this)).show();
                } else if (OwnerHomeFragment.mystatus.equals("valid")) {
                    setFragement(0);
                }
                break;
            case R.id.sliding_coupon_payment_ll:
                if (OwnerHomeFragment.mystatus.equals("waiting")) {
                    (new SignApprovePopup(this)).show();
                } else if (OwnerHomeFragment.mystatus.equals("valid")) {
                    setFragement(1);
                }
                break;
            case R.id.sliding_id_manage_ll:
                if (OwnerHomeFragment.mystatus.equals("waiting")) {
                    setFragement(2);
                } else if (OwnerHomeFragment.mystatus.equals("valid")) {
                    setFragement(2);
                }
                break;
            case R.id.sliding_store_manage_ll:
                if (OwnerHomeFragment.mystatus.equals("waiting")) {
                    setFragement(3);
                } else if (OwnerHomeFragment.mystatus.equals("valid")) {
                    setFragement(3);
                }
                break;
            case R.id.sliding_faq_ll:
                if (OwnerHomeFragment.mystatus.equals("waiting")) {
                    (new SignApprovePopup(this)).show();
                } else if (OwnerHomeFragment.mystatus.equals("valid")) {
                    setFragement(4);
                }

                break;
            case R.id.sliding_noti_ll:
                if (OwnerHomeFragment.mystatus.equals("waiting")) {
                    (new SignApprovePopup(this)).show();
                } else if (OwnerHomeFragment.mystatus.equals("valid")) {
                    setFragement(5);
                }
                break;
            default:
                break;
        }
    }

    private void LogoutAPI() {
        RequestParams params = new RequestParams();
        params.put("", "");
        // uuid comes from BaseActivity; only a response with code 0 removes ENC_USER_ID.
        APIManager.getInstance().callAPI(this, this, APIUrl.STORE_LOGOUT, params, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int m, Header[] h, JSONObject json) {
                super.onSuccess(m, h, json);
                if (json != null) {
                    int code = json.optInt("code");
                    if (code == 0) {
                        Preference.removeValuePreference(Preference.PREFS_KEY.ENC_USER_ID);
                    }
                }
            }
        });
    }

    private void SlideMenuAPI() {
        RequestParams params = new RequestParams();
        params.put("", "");
        // A missing userInfo or lastNoticeId throws inside the try and is swallowed, keeping
        // earlier values. The finally block runs even on a null response or non-zero code, so the
        // badge always reflects the current lastNoticeId; with it still "" the key checked is just
        // "lastNoticeId.partner".
        APIManager.getInstance().callAPI(this, this, APIUrl.STORE_SLIDE_MENU, params, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int m, Header[] h, JSONObject json) {
                super.onSuccess(m, h, json);
                try {
                    if (json != null) {
                        int cd = json.optInt("code");
                        if (cd == 0) {
                            JSONObject obj = json.optJSONObject("userInfo");
                            slide_name_tv.setText(obj.optString("name"));
                            slide_email_tv.setText(obj.optString("email"));

                            JSONObject lastNoticeIdIo = obj.optJSONObject("lastNoticeId");
                            lastNoticeId = lastNoticeIdIo.optString("lastId");
                        }
                    }
                } catch (Exception e) {
                    // a missing userInfo or lastNoticeId keeps the previous id
                } finally {
                    // show the "new" badge until the latest notice has been seen
                    String myLastNoticeId = KEY_LAST_NOTICE_ID + lastNoticeId;
                    if (Preference.isContains(myLastNoticeId))
                        iv_new.setVisibility(View.GONE);
                    else
                        iv_new.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void GetPartnerIdAPI() {
        RequestParams params = new RequestParams();
        params.put("", "");
        // Sets the store name only on code 0 and when the "partner" value is not the text "null";
        // other responses leave the menu text unchanged.
        APIManager.getInstance().callAPI(this, this, APIUrl.STORE_INFO, params, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int m, Header[] h, JSONObject json) {
                super.onSuccess(m, h, json);
                if (json != null) {
                    int cd = json.optInt("code");
                    if (cd == 0) {
                        JSONObject obj = json.optJSONObject("partner");
                        if (!json.optString("partner").equals("null")) {
                            slide_store_name_tv.setText(obj.optString("storeName"));
                        }
                    }
                }
            }
        });
    }

    @Deprecated
    public void movePayment(ArrayList<ParkingCouponListInfo> list, String tp, String parkName, String orderNumber, String parkingLotId, String paymentMethod) {
        Intent i = new Intent(this, PaymentActivity.class);
        i.putExtra("list", list);
        i.putExtra("tp", tp);
        i.putExtra("parkname", parkName);
        i.putExtra("orderNumber", orderNumber);
        i.putExtra("parkinglotid", parkingLotId);
        i.putExtra("paymentMethod", paymentMethod);
        startActivityForResult(i, PAYMENT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on a successful payment result: if the coupon page is still current, it moves
        // the reused fragment to page 1; every other case is only logged.
        if (resultCode == RESULT_OK) {
            if (requestCode == PAYMENT) {
                if (currentPageIndex == 1 && fragment != null) {
                    Log.wtf("asdf", "asdf");
                    fragment.setPage(1);
                } else {
                    Log.wtf("asdf", "철수씨 힘내!");
                }
            }
        }
    }
}
