/*
 * Drives the partner home screen: it checks with the server whether the business is approved,
 * loads the owner name and the list of parking lots, and enables or greys out each menu tile
 * according to the selected lot's level string. onResume starts the chain: either
 * selectParkInfoAPI for a lot id handed over by HomeActivity, or ceoAcceptAPI directly. An
 * approved result then triggers homeInfoAPI. Tile taps re-check approval through ceoAcceptAPI2
 * before asking HomeActivity to switch screens. The fragment shares state with its host through
 * HomeActivity.parkingLotId, getParkInfo, setParkInfo and getParkLotId, and with later sessions
 * through Preference keys.
 */
package kr.co.solrolor.partner.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.popup.AcceptPopup;
import kr.co.solrolor.partner.popup.ParkSelectPopup;
import kr.co.solrolor.partner.ui.HomeActivity;

import mobi.syviro.trunk.BaseFragment;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;
import mobi.syviro.util.Preference;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment {

    /**
     * Prefix for the Preference key that marks a notice as seen; the notice id is appended, so
     * each notice id gets its own key.
     */
    public static final String LAST_NOTICE_ID = "lastNoticeId.ceo";

    @BindView(R.id.tv_ceoname)
    TextView tv_ceoname;

    @BindView(R.id.tv_park_name)
    TextView tv_park_name;

    @BindView(R.id.rl_park_select)
    RelativeLayout rl_park_select;

    @BindView(R.id.iv_park_manage)
    ImageView iv_park_manage;

    @BindView(R.id.tv_park_manage)
    TextView tv_park_manage;

    @BindView(R.id.ll_park_manage)
    LinearLayout ll_park_manage;

    @BindView(R.id.tv_notice_new)
    TextView tv_notice_new;

    private static final int SELECT_PARK = 10000;

    /**
     * Name currently shown in tv_park_name, kept so the label can be restored when the lot picker
     * is cancelled.
     */
    private String parkName = "";
    /**
     * parkNames, parkIds and menuLevels are parallel lists filled together in homeInfoAPI, so one
     * index addresses the same lot in all three; the picker's result index relies on this.
     */
    private ArrayList<String> parkNames;
    private ArrayList<String> parkIds;
    private ArrayList<String> menuLevels;
    /**
     * Id of the newest notice from the last homeInfoAPI reply; tapping the notice tile stores it
     * so the "new" badge hides next time.
     */
    private String lastNoticeId = "";

    @BindView(R.id.ll_parking_status)
    LinearLayout ll_parking_status;
    @BindView(R.id.iv_parking_status)
    ImageView iv_parking_status;
    @BindView(R.id.tv_parking_status)
    TextView tv_parking_status;

    @BindView(R.id.ll_inout)
    LinearLayout ll_inout;
    @BindView(R.id.iv_inout)
    ImageView iv_inout;
    @BindView(R.id.tv_inout)
    TextView tv_inout;

    @BindView(R.id.ll_income)
    LinearLayout ll_income;
    @BindView(R.id.iv_income)
    ImageView iv_income;
    @BindView(R.id.tv_income)
    TextView tv_income;

    @BindView(R.id.ll_consumable)
    LinearLayout ll_consumable;
    @BindView(R.id.iv_consumable)
    ImageView iv_consumable;
    @BindView(R.id.tv_consumable)
    TextView tv_consumable;

    @BindView(R.id.ll_season)
    LinearLayout ll_season;
    @BindView(R.id.iv_season)
    ImageView iv_season;
    @BindView(R.id.tv_season)
    TextView tv_season;

    @BindView(R.id.ll_corporate)
    LinearLayout ll_corporate;
    @BindView(R.id.iv_corporate)
    ImageView iv_corporate;
    @BindView(R.id.tv_corporate)
    TextView tv_corporate;

    @BindView(R.id.ll_monitor)
    LinearLayout ll_monitor;
    @BindView(R.id.iv_monitor)
    ImageView iv_monitor;
    @BindView(R.id.tv_monitor)
    TextView tv_monitor;

    @BindView(R.id.iv_shop)
    ImageView iv_shop;
    @BindView(R.id.tv_shop)
    TextView tv_shop;
    @BindView(R.id.ll_shop)
    LinearLayout ll_shop;

    @BindView(R.id.iv_web_discount)
    ImageView iv_web_discount;
    @BindView(R.id.tv_web_discount)
    TextView tv_web_discount;
    @BindView(R.id.ll_web_discount)
    LinearLayout ll_web_discount;

    @BindView(R.id.ll_as)
    LinearLayout ll_as;
    @BindView(R.id.ll_faq)
    LinearLayout ll_faq;

    @BindView(R.id.ll_noti)
    LinearLayout ll_noti;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Fields annotated with @BindView are only valid after this bind, so every API callback
        // that touches views depends on onCreateView having run.
        ButterKnife.bind(this, view);

        // Created here, not at declaration, so every new view starts with empty lists until
        // homeInfoAPI refills them.
        parkNames = new ArrayList<String>();
        parkIds = new ArrayList<String>();
        menuLevels = new ArrayList<String>();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host must be a HomeActivity or this cast throws. A pending lot id is consumed once
        // and cleared at once, so by the time selectParkInfoAPI's follow-up ceoAcceptAPI runs it
        // sees null and goes on to homeInfoAPI.
        if (((HomeActivity)getActivity()).parkingLotId != null){
            selectParkInfoAPI(((HomeActivity)getActivity()).parkingLotId);
            ((HomeActivity)getActivity()).parkingLotId = null;
        }else {
            ceoAcceptAPI();
        }
        // Runs on every resume, independent of the approval chain, so the owner name is refreshed
        // even when the business is not approved.
        parkNameAPI();
    }

    @OnClick({R.id.rl_park_select, R.id.ll_parking_status, R.id.ll_inout, R.id.ll_income, R.id.ll_consumable,
            R.id.ll_season, R.id.ll_corporate, R.id.ll_monitor, R.id.ll_park_manage, R.id.ll_shop, R.id.ll_as, R.id.ll_faq, R.id.ll_web_discount, R.id.ll_noti})
    public void OnClick(View view){
        ParkSelectPopup popup;

        switch (view.getId()){
            case R.id.rl_park_select:
                // The picker gets the same parkNames list homeInfoAPI filled; if that call has not
                // succeeded yet, the list is empty.
                popup = new ParkSelectPopup(getActivity(), parkNames);
                popup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // An empty result means the picker was cancelled, so only the label is
                        // reset to the remembered parkName.
                        if (popup.getResult().equals("")){ // 취소 버튼 누름
                            tv_park_name.setText(parkName);
                        }else {
                            // The result is an index in text form; for example "2" picks
                            // parkIds.get(2) and parkNames.get(2), which name the same lot because
                            // both lists are filled in one loop.
                            int position = Integer.parseInt(popup.getResult());
                            Preference.setStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID, parkIds.get(position)); //주차장아이디
                            Preference.setStringPreference(Preference.PREFS_KEY.PARKING_LOT_NAME, parkNames.get(position)); // 주차장 명
                            // The id is saved to Preference first and then read back, so the
                            // request uses exactly what was stored.
                            selectParkInfoAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID));
                        }

                    }
                });
                popup.show();

                break;
            case R.id.ll_parking_status:
                // Each tile re-checks approval before navigating; the number passed is handed
                // unchanged to HomeActivity.setFragment when approved.
                ceoAcceptAPI2(15);
                break;
            case R.id.ll_inout:
                ceoAcceptAPI2(1);
                break;
            case R.id.ll_income:
                ceoAcceptAPI2(2);
                break;
            case R.id.ll_consumable:
                ceoAcceptAPI2(3);
                break;
            case R.id.ll_season:
                ceoAcceptAPI2(4);
                break;
            case R.id.ll_corporate:
                ceoAcceptAPI2(5);
                break;
            case R.id.ll_monitor:
                ceoAcceptAPI2(6);
                break;
            case R.id.ll_park_manage:
                ceoAcceptAPI2(7);
                break;
            case R.id.ll_shop:
                ceoAcceptAPI2(8);
                break;
            case R.id.ll_as:
                ceoAcceptAPI2(10);
                break;
            case R.id.ll_faq:
                ceoAcceptAPI2(11);
                break;
            case R.id.ll_noti:
                // The seen-marker is stored before navigating, so the badge test in homeInfoAPI
                // finds it on return. An empty id and the literal text "null" are skipped so no
                // meaningless key is written; for example, id 57 stores key "lastNoticeId.ceo57".
                if (!lastNoticeId.equals("") && !lastNoticeId.equals("null")){
                    Preference.setStringPreference(LAST_NOTICE_ID+lastNoticeId, lastNoticeId);
                }
                ceoAcceptAPI2(12);
                break;
            case R.id.ll_web_discount:
                ceoAcceptAPI2(9);
                break;
        }
    }

    /**
     * @desc 사용가능한 메뉴 표시하기
     * @param level
     */
    private void setMenu(String level){

        // All six arrays are positional: entry i of menuName controls view i, icon i, text i and
        // drawables i, so adding a tile means inserting into every array at the same index.
        String menuName[] = {"realTime_parking","entrance_history","sales_inquiry","item","monthly_ticket","corporate",
                "monitoring","infomation","partner","webdiscount"};

        View menuViews[] = {ll_parking_status, ll_inout, ll_income, ll_consumable, ll_season, ll_corporate,
        ll_monitor, ll_park_manage, ll_shop, ll_web_discount};
        View menuIcons[] = {iv_parking_status, iv_inout, iv_income, iv_consumable, iv_season, iv_corporate,
        iv_monitor, iv_park_manage, iv_shop, iv_web_discount};
        TextView menuText[] = {tv_parking_status, tv_inout, tv_income, tv_consumable, tv_season, tv_corporate,
        tv_monitor, tv_park_manage, tv_shop, tv_web_discount};

        int iconSelector[] = {R.drawable.selector_home_parking_status, R.drawable.selector_home_innout, R.drawable.selector_income,
                R.drawable.selector_home_sullies, R.drawable.selector_home_regular, R.drawable.selector_home_corporate,
                R.drawable.selector_home_monitor, R.drawable.selector_home_parkinglot, R.drawable.selector_home_store,
                R.drawable.selector_discount_hor};

        int unSeletorIcon[] = {R.drawable.home_parking_status_inactive, R.drawable.home_innout_inactive, R.drawable.home_income_inactive,
                R.drawable.home_supplies_inactive, R.drawable.home_regular_inactive,
                R.drawable.home_corporate_inactive, R.drawable.home_monitor_inactive, R.drawable.home_parkinglot_inactive, R.drawable.home_store_inactive_p,
                R.drawable.home_discount_inactive_p};

        // The level string is searched for each menu name. For example, "item|partner" enables
        // index 3 (ll_consumable) and index 8 (ll_shop), and greys out and makes non-clickable the
        // other eight.
        for (int i=0; i<menuName.length; i++){
            // This is a substring test, not an exact token match, so any level text containing a
            // menu name enables that tile regardless of separators.
            if (level.contains(menuName[i])){
                menuViews[i].setClickable(true);
                menuIcons[i].setBackgroundResource(iconSelector[i]);
                menuText[i].setTextColor(getResources().getColor(R.color.c_414143));
            }else {
                menuViews[i].setClickable(false);
                menuIcons[i].setBackgroundResource(unSeletorIcon[i]);
                menuText[i].setTextColor(getResources().getColor(R.color.c_d6dae2));
            }
        }

    }

    /**
     * 홈 정보 API
     */
    private void homeInfoAPI(){
        RequestParams params = new RequestParams();

        APIManager.getInstance().callAPI(getActivity(), this, APIUrl.HOME_DETAIL, params, new RequestHandler(getActivity(), uuid){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                if (response != null && response.optInt("code") == 0){
                    try {
                        // Lists are cleared before refilling so repeated resumes do not append
                        // duplicate lots.
                        parkNames.clear();
                        parkIds.clear();
                        menuLevels.clear();

                        JSONObject user = response.optJSONObject("user");
                        tv_ceoname.setText(user.optString("name"));

                        // If the reply lacks "user" or "userParkingLotList", the null dereference
                        // is caught below and the rest of this method's updates are skipped.
                        JSONArray array = response.optJSONArray("userParkingLotList");
                        for (int i=0; i<array.length(); i++){
                            JSONObject object = array.optJSONObject(i);
                            parkNames.add(object.optString("name"));
                            parkIds.add(object.optString("parkingLotId"));
                            menuLevels.add(object.optString("menulevel"));
                        }

                        // A lot already chosen in HomeActivity takes priority; otherwise the first
                        // lot in the list becomes the current one and is stored back into the
                        // activity.
                        String parkName = ((HomeActivity) getActivity()).getParkInfo();
                        if (TextUtils.isEmpty(parkName)){
                            // With an empty lot list, get(0) throws and the empty catch swallows
                            // it, leaving the menu and the notice badge unchanged.
                            HomeFragment.this.parkName = parkNames.get(0);
                            tv_park_name.setText(HomeFragment.this.parkName);
                            tv_park_name.setTextColor(getResources().getColor(R.color.c_f6343c));
                            ((HomeActivity) getActivity()).setParkInfo(parkIds.get(0), parkNames.get(0));

                        }else {
                            HomeFragment.this.parkName = parkName;
                            tv_park_name.setText(parkName);
                            tv_park_name.setTextColor(getResources().getColor(R.color.c_f6343c));
                        }
                        rl_park_select.setClickable(true);

                        // Menu access follows the current lot's level (the first lot's when none is saved).
                        setMenu(menuLevels.get(Math.max(0, parkIds.indexOf(((HomeActivity) getActivity()).getParkLotId()))));

                        // The badge is hidden only if the key for this exact notice id was stored
                        // by an earlier tap on ll_noti; a newer id has no key yet, so the badge
                        // shows.
                        JSONObject lastId = response.optJSONObject("lastNoticeId");
                        lastNoticeId = lastId.optString("lastNoticeId");

                        // 최신 공지사항 표시
                        if (Preference.isContains(LAST_NOTICE_ID+lastNoticeId)){
                            tv_notice_new.setVisibility(View.GONE);
                        }else {
                            tv_notice_new.setVisibility(View.VISIBLE);
                        }
                    }catch (Exception e){

                    }
                }

            }
        });
    }

    /**
     * 업체 인증 여부 확인
     */
    private void ceoAcceptAPI(){
        RequestParams params = new RequestParams();

        APIManager.getInstance().callAPI(getActivity(), this, APIUrl.PARK_ACCEPT, params, new RequestHandler(getActivity(), uuid){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                if (response != null && response.optInt("code") == 0){
                    // Only the exact text "y" counts as approved; a missing field gives "" and
                    // takes the unapproved branch.
                    if (response.optString("checked").equals("y")){
                        // 인증된 업체
                        if (((HomeActivity) getActivity()).parkingLotId == null){
                            // homeInfoAPI is skipped while the activity still holds a pending lot
                            // id; in that case selectParkInfoAPI is expected to handle the lot
                            // first.
                            homeInfoAPI();
                        }
                    }else {
                        // 미인증된 업체
                        setMenu("realTime_parking|entrance_history|sales_inquiry|item|monthly_ticket|corporate|monitoring|infomation|partner|webdiscount");

                        // In the unapproved branch, the setMenu string contains every menu name,
                        // so all ten tiles are enabled. The lot label is replaced by the approval
                        // notice, the picker is disabled, and AcceptPopup is shown.
                        tv_park_name.setText(getResources().getString(R.string.s_home_join_approve));
                        tv_park_name.setTextColor(getResources().getColor(R.color.c_95a0b0));
                        rl_park_select.setClickable(false);

                        new AcceptPopup(getActivity()).show();
                    }
                }

                // Clears any pending lot id even when the reply was not code 0; the instanceof
                // check avoids a cast failure if the fragment is no longer attached to a
                // HomeActivity.
                if (getActivity() instanceof HomeActivity && ((HomeActivity) getActivity()).parkingLotId != null){
                    ((HomeActivity) getActivity()).parkingLotId = null;
                }
            }
        });
    }


    /**
     * 업체 인증 여부 확인
     */
    private void ceoAcceptAPI2(int pos){
        RequestParams params = new RequestParams();

        APIManager.getInstance().callAPI(getActivity(), this, APIUrl.PARK_ACCEPT, params, new RequestHandler(getActivity(), uuid){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                if (response != null && response.optInt("code") == 0){
                    // Navigation happens only on an approved reply; the null check covers a reply
                    // that arrives after the fragment has detached.
                    if (response.optString("checked").equals("y")){
                        // 인증된 업체
                        if (getActivity() != null){
                            ((HomeActivity) getActivity()).setFragment(pos);
                        }

                    }else {
                        // 미인증된 업체
                        setMenu("realTime_parking|entrance_history|sales_inquiry|item|monthly_ticket|corporate|monitoring|infomation|partner|webdiscount");

                        tv_park_name.setText(getResources().getString(R.string.s_home_join_approve));
                        tv_park_name.setTextColor(getResources().getColor(R.color.c_95a0b0));
                        rl_park_select.setClickable(false);

                        new AcceptPopup(getActivity()).show();
                    }
                }
            }
        });
    }




    /**
     * 주차장 변경이 있을 경우 표시해 줄 정보 API
     */
    private void selectParkInfoAPI(final String parkId){
        RequestParams params = new RequestParams();
        // The lot id is the only parameter, taken from either the activity's pending id or the
        // saved Preference value.
        params.put("parkingLotId", parkId);

        APIManager.getInstance().callAPI(getActivity(), this, APIUrl.PARK_INFO_DETAIL, params, new RequestHandler(getActivity(), uuid){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                if (response != null && response.optInt("code") == 0){
                    try {
                        JSONObject info = response.optJSONObject("parkingLotInfo");
                        tv_park_name.setText(info.optString("name"));
                        tv_park_name.setTextColor(getResources().getColor(R.color.c_f6343c));
                        rl_park_select.setClickable(true);

                        // The menu follows the chosen lot's own level string, so switching lots
                        // can enable or disable different tiles.
                        setMenu(info.optString("level"));

                    }catch (Exception e){

                    }finally {
                        // Approval is re-checked even when parsing failed, but only when the reply
                        // code was 0; a non-zero code ends the chain here.
                        ceoAcceptAPI();
                    }
                }

            }
        });
    }


    /**
     * 사업자 이름을 표시
     */
    private void parkNameAPI(){
        RequestParams params = new RequestParams();

        // The reply's user name overwrites tv_ceoname, the same view homeInfoAPI also sets, so
        // whichever reply lands last wins.
        APIManager.getInstance().callAPI(getActivity(), this, APIUrl.PARK_NAME_AND_EMAIL, params, new RequestHandler(getActivity(), uuid){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                if (response != null && response.optInt("code") == 0){
                    try {
                        JSONObject user = response.optJSONObject("user");
                        tv_ceoname.setText(user.optString("name"));
                    }catch (Exception e){

                    }
                }

            }
        });
    }


    /**
     * Builds a non-cancelable dialog whose only button has an empty handler, so pressing it just
     * closes the dialog.
     */
    private void showPopup(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The message says the server connection is not working well, and the dialog cannot be
        // dismissed by back or outside touch.
        builder.setMessage("서버 연결 상태가 원활하지 않습니다.")
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.s_okok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }



}
