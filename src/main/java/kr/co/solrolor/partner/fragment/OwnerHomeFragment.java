/*
 * Shows the partner owner's home screen and drives it from a chain of server requests. Creating
 * the view calls MyPageAPI, whose response sets the static status, user id and partner id and then
 * requests the parking-lot list and the store name. Each resume calls SlideMenuAPI, which decides
 * whether the new-notice badge shows. Clicks go through OnClick, which does nothing until the
 * status is known; menu items either show the approval popup or ask OwnerHomeActivity to switch to
 * an indexed screen. The park button toggles the lot list, and checktouch swaps touch listeners so
 * that, while the list is open, touching another menu item only closes it.
 */
package kr.co.solrolor.partner.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.adapter.OwnerHomeListAdapter;
import kr.co.solrolor.partner.model.ParkInfo;
import kr.co.solrolor.partner.popup.SignApprovePopup;
import kr.co.solrolor.partner.ui.OwnerHomeActivity;

import mobi.syviro.trunk.BaseFragment;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;
import mobi.syviro.util.Preference;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class OwnerHomeFragment extends BaseFragment {
    /**
     * Set from the my-page response. Because it is static, every instance shares it and it keeps
     * its value after the fragment is gone.
     */
    public static String userId;
    /**
     * Starts empty. The my-page response overwrites it with the last userPartnerInfo entry, and
     * the store-info response overwrites it too.
     */
    public static String partnerId = "";
    /**
     * Filled by the slide-menu response. OnClick treats both "" and the text "null" as no notice
     * to mark.
     */
    private String lastNoticeId = "";
    /**
     * The preference key is this prefix joined to the notice id, so each notice gets its own key.
     * For example, id 42 is stored under "lastNoticeId.partner42".
     */
    public final String KEY_LAST_NOTICE_ID = "lastNoticeId.partner";
    @BindView(R.id.iv_owner_webdiscount) ImageView iv_owner_webdiscount;
    @BindView(R.id.iv_owner_discount_buy) ImageView iv_owner_discount_buy;
    @BindView(R.id.iv_owner_id) ImageView iv_owner_id;
    @BindView(R.id.iv_owner_shop) ImageView iv_owner_shop;
    private OwnerHomeListAdapter adapter;
    ListView ohlist;
    RelativeLayout ohlistrl;
    ArrayList<ParkInfo> ownerhomearraylist;
    /**
     * The list the adapter renders. ParkingListAPI clears and refills it in place.
     */
    ArrayList<ParkInfo> parkInfos;
    @BindView(R.id.ll_owner_noti) LinearLayout ll_owner_noti;
    @BindView(R.id.ll_owner_faq) LinearLayout ll_owner_faq;
    @BindView(R.id.owner_home_park_number) TextView owner_home_park_number;
    @BindView(R.id.owner_home_park_btn) LinearLayout owner_home_park_btn;
    @BindView(R.id.owner_home_store_txt_tv) TextView owner_home_store_txt_tv;
    @BindView(R.id.owner_home_noti_new_iv) ImageView owner_home_noti_new_iv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_owner_home, container, false);
        ButterKnife.bind(OwnerHomeFragment.this,view);
        // The response handlers fill parkInfos and the adapter shows that same list. Both must exist
        // before a response arrives, so notifyDataSetChanged can update the rows.
        parkInfos = new ArrayList<ParkInfo>();
        // Starts the request chain that loads the status, the partner id, the parking lots and the
        // store name.
        MyPageAPI();
        ohlist = view.findViewById(R.id.owner_home_listview);
        adapter = new OwnerHomeListAdapter(getActivity(),parkInfos);
        ((ImageView) getActivity().findViewById(R.id.owner_home_gohome_btn_iv)).setVisibility(View.INVISIBLE);
        title_image = getActivity().findViewById(R.id.title_lee_iv);
        title_txt = getActivity().findViewById(R.id.title_lee_tv);
        // 4 is View.INVISIBLE. If the title image is hidden, it is shown again and the title text
        // is hidden in its place.
        if(title_image.getVisibility() == 4){
            title_image.setVisibility(View.VISIBLE);
            title_txt.setVisibility(View.INVISIBLE);
        }
        ohlist.setAdapter(adapter);
        ohlist.deferNotifyDataSetChanged();
        return view;
    }
    /**
     * Views of the host activity, looked up in onCreateView.
     */
    ImageView title_image;
    TextView title_txt;
    /**
     * Null until the my-page response arrives. OnClick compares it only with "waiting" and
     * "valid", so any other status makes every button do nothing.
     */
    public static String mystatus;
    /**
     * Each button maps to a screen index passed to setFragement: webdiscount 0, discount buy 1, id
     * 2, shop 3, faq 4, notice 5. The id and shop buttons open their screen in both statuses.
     * Every other button opens its screen only when valid and shows the approval popup when
     * waiting.
     */
    @OnClick({R.id.iv_owner_discount_buy, R.id.iv_owner_id, R.id.ll_owner_faq, R.id.ll_owner_noti, R.id.owner_home_park_btn, R.id.iv_owner_shop, R.id.iv_owner_webdiscount})
    public void OnClick(View v) {
        // Clicks that arrive before the my-page response has set a status are dropped.
        if(mystatus == null) return;
        switch(v.getId()){
            case R.id.iv_owner_webdiscount:
                if (mystatus.equals("waiting")) {
                    SignApprovePopup signApprovePopup =new SignApprovePopup(OwnerHomeFragment.this.getActivity());
                    signApprovePopup.show();
                } else if (mystatus.equals("valid")) {
                    iv_owner_webdiscount.setPressed(true);
                    ((OwnerHomeActivity) getActivity()).setFragement(0);
                }
                break;
            case R.id.iv_owner_discount_buy:
                if (mystatus.equals("waiting")) {
                    SignApprovePopup signApprovePopup =new SignApprovePopup(OwnerHomeFragment.this.getActivity());
                    signApprovePopup.show();
                } else if (mystatus.equals("valid")) {
                    iv_owner_discount_buy.setPressed(true);
                    ((OwnerHomeActivity) getActivity()).setFragement(1);
                }
                break;
            case R.id.iv_owner_id:
                if (mystatus.equals("waiting")) {
                    iv_owner_id.setPressed(true);
                    ((OwnerHomeActivity) getActivity()).setFragement(2);
                } else if (mystatus.equals("valid")) {
                    iv_owner_id.setPressed(true);
                    ((OwnerHomeActivity) getActivity()).setFragement(2);
                }
                break;
           case R.id.iv_owner_shop:
                if (mystatus.equals("waiting")) {
                    iv_owner_shop.setPressed(true);
                    ((OwnerHomeActivity) getActivity()).setFragement(3);
                } else if (mystatus.equals("valid")) {
                    iv_owner_shop.setPressed(true);
                    ((OwnerHomeActivity) getActivity()).setFragement(3);
                }
                break;
            case R.id.ll_owner_noti:
                if (mystatus.equals("waiting")) {
                    SignApprovePopup signApprovePopup =new SignApprovePopup(OwnerHomeFragment.this.getActivity());
                    signApprovePopup.show();
                } else if (mystatus.equals("valid")) {
                    ll_owner_noti.setPressed(true);
                    // Storing the current id marks it as seen, so the next SlideMenuAPI finds the
                    // key and hides the badge.
                    if (!lastNoticeId.equals("") && !lastNoticeId.equals("null")) {
                        Preference.setStringPreference(KEY_LAST_NOTICE_ID + lastNoticeId, lastNoticeId);
                    }
                    ((OwnerHomeActivity) getActivity()).setFragement(5);
                }
                break;
            case R.id.ll_owner_faq:
                if (mystatus.equals("waiting")) {
                    SignApprovePopup signApprovePopup =new SignApprovePopup(OwnerHomeFragment.this.getActivity());
                    signApprovePopup.show();
                } else if (mystatus.equals("valid")) {
                    ll_owner_faq.setPressed(true);
                    ((OwnerHomeActivity) getActivity()).setFragement(4);
                }
                break;
            // Only an INVISIBLE list is made visible, which also installs the close-on-touch
            // listeners. Any other visibility, VISIBLE or GONE, is switched to INVISIBLE and
            // normal touches are restored.
            case R.id.owner_home_park_btn:
                if (mystatus.equals("waiting")) {
                    SignApprovePopup signApprovePopup =new SignApprovePopup(OwnerHomeFragment.this.getActivity());
                    signApprovePopup.show();
                } else if (mystatus.equals("valid")) {
                    owner_home_park_btn.setPressed(true);
                    if (ohlist.getVisibility() == View.INVISIBLE) {
                        ohlist.setVisibility(View.VISIBLE);
                        checktouch(0);
                    } else {
                        ohlist.setVisibility(View.INVISIBLE);
                        checktouch(1);
                    }
                }
                break;
        }
    }

    /**
     * With p 0, the six menu views get listeners that consume every touch, hide the list and call
     * checktouch(1), so while the list is open the first touch on any menu item closes it instead
     * of acting. With p 1, faq and notice lose their listener and the four image views get
     * listeners that return false, which passes touches on to normal click handling. Any other
     * value changes nothing.
     */
    public void checktouch(int p){
        if(p == 0){
             ll_owner_faq.setOnTouchListener(new View.OnTouchListener() {
                 @Override
                 public boolean onTouch(View v, MotionEvent event) {
                     ohlist.setVisibility(View.INVISIBLE);
                       checktouch(1);
                     // Returning true consumes the event, so the view's own touch handling,
                     // including its click, does not receive it.
                     return true;
                 }
             });
            ll_owner_noti.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    ohlist.setVisibility(View.INVISIBLE);
                    checktouch(1);
                    return true;
                }
            });
            iv_owner_webdiscount.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    ohlist.setVisibility(View.INVISIBLE);
                    checktouch(1);
                    return true;
                }
            });
            iv_owner_discount_buy.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    ohlist.setVisibility(View.INVISIBLE);
                    checktouch(1);
                    return true;
                }
            });
            iv_owner_id.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    ohlist.setVisibility(View.INVISIBLE);
                    checktouch(1);
                    return true;
                }
            });
            iv_owner_shop.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    ohlist.setVisibility(View.INVISIBLE);
                    checktouch(1);
                    return true;
                }
            });
        }else if(p == 1){
            // Setting null removes the listener. The image views below get listeners that return
            // false instead, which has the same pass-through effect.
            ll_owner_faq.setOnTouchListener(null);
            ll_owner_noti.setOnTouchListener(null);
            iv_owner_webdiscount.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            iv_owner_discount_buy.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            iv_owner_id.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            iv_owner_shop.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, so the badge is checked again after the user returns from the
        // notice screen that stored the seen id.
        SlideMenuAPI();
    }

    /**
     * Reads the partner id, store name and parking lots from the store info response. Each lot is
     * appended to parkInfos and the count label shows the array length.
     */
    private void GetPartnerIdAPI() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("", "");
        APIManager.getInstance().callAPI(getActivity(), this, APIUrl.STORE_INFO, requestParams, new RequestHandler(getContext(), uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (response != null) {
                    // Only code 0 is handled. A null response or any other code leaves the fields,
                    // the list and the labels as they were.
                    if (response.optInt("code") == 0) {
                        JSONObject partner = response.optJSONObject("partner");
                        partnerId = partner.optString("partnerId");
                        storename = partner.optString("storeName");
                        owner_home_store_txt_tv.setText(storename);
                        JSONArray jsonArray = response.optJSONArray("parkinglotList");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.optJSONObject(i);
                            ParkInfo info = new ParkInfo();
                            info.setparkname(obj.optString("name"));
                            info.setaddress1(obj.optString("addr1"));
                            info.setaddress2(obj.optString("addr2"));
                            info.settel(obj.optString("tel"));
                            parkInfos.add(info);
                            // parkInfos is not cleared here, so these lots are added after any
                            // entries already in the list.
                            owner_home_park_number.setText(String.valueOf(jsonArray.length()));
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * On success it records the latest notice id. In every response case it then shows the badge
     * unless that id's key already exists in preferences.
     */
    private void SlideMenuAPI(){
        RequestParams requestParams = new RequestParams();
        APIManager.getInstance().callAPI(getActivity(), this, APIUrl.STORE_SLIDE_MENU, requestParams, new RequestHandler(getContext(), uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if(response != null) {
                    try{
                        if(response.optInt("code") == 0) {
                            JSONObject obj = response.optJSONObject("userInfo");
                            JSONObject obj1 = obj.optJSONObject("lastNoticeId");
                            lastNoticeId = obj1.optString("lastId");
                        }
                    }catch (Exception e){
                        // a missing userInfo or lastNoticeId keeps the previous id
                    } finally {
                        // the new-notice badge is hidden once this notice id has been stored
                        if (Preference.isContains(KEY_LAST_NOTICE_ID + lastNoticeId)) {
                            owner_home_noti_new_iv.setVisibility(View.GONE);
                        } else {
                            owner_home_noti_new_iv.setVisibility(View.VISIBLE);
                        }
                    }
                }else{
                    // With no response body, the badge is decided from whatever id is already
                    // held.
                    if (Preference.isContains(KEY_LAST_NOTICE_ID + lastNoticeId)) {
                        owner_home_noti_new_iv.setVisibility(View.GONE);
                    } else {
                        owner_home_noti_new_iv.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * On code 0 it sets mystatus and userId, then the partner id, then requests the parking list
     * in every case. It requests the store name only for "valid" or "waiting", and "waiting" also
     * shows the approval popup.
     */
    private void MyPageAPI() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("", "");
        APIManager.getInstance().callAPI(getActivity(), this, APIUrl.STORE_MYPAGE, requestParams, new RequestHandler(getContext(), uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (response != null) {
                    if (response.optInt("code") == 0) {
                        JSONObject user = response.optJSONObject("user");
                        mystatus = user.optString("status");
                        userId = user.optString("userId");
                        JSONArray partnerJsonArray = response.optJSONArray("userPartnerInfo");
                        // The last entry wins. For example, entries "p1" then "p2" leave partnerId
                        // as "p2". An empty array keeps the previous value.
                        for (int i = 0; i < partnerJsonArray.length(); i++) {
                            JSONObject obj = partnerJsonArray.optJSONObject(i);
                            partnerId = obj.optString("partnerId");
                        }
                        // Both requests start one after the other. The parking-list response
                        // copies storename, whatever it holds at that moment, into the label,
                        // while the store-name response writes only a non-empty name.
                        ParkingListAPI(partnerId);
                        if(mystatus.equals("valid")) {
                            StoreName_API(partnerId);
                        }else if(mystatus.equals("waiting")){
                            StoreName_API(partnerId);
                            SignApprovePopup signApprovePopup =new SignApprovePopup(OwnerHomeFragment.this.getActivity());
                            signApprovePopup.show();
                        }
                    }
                }
            }
        });
    }

    /**
     * Shared by every instance. Set by the store-name and store-info responses.
     */
    public static String storename;
    /**
     * On code 0 with a partnerInfo object, it replaces storename. The label is refreshed whenever
     * storename is non-empty, even after a failed response, so an earlier name stays visible.
     */
    private void StoreName_API(String partnerid){
        RequestParams requestParams = new RequestParams();
        requestParams.put("partnerId", partnerid);
        APIManager.getInstance().callAPI(getActivity(), this, APIUrl.STORE_DETAIL_INFO, requestParams, new RequestHandler(getContext(), uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (response != null) {
                    if (response.optInt("code") == 0) {
                        JSONObject obj = response.optJSONObject("partnerInfo");
                        if(obj != null) storename = obj.optString("storeName");
                    }
                }
                // StringUtils.isEmpty is true for both null and "", so the label is never blanked.
                if(!StringUtils.isEmpty(storename)) {owner_home_store_txt_tv.setText(storename);}
            }
        });
    }

    /**
     * Fetches the lots for the given partner, rebuilds parkInfos from partnerParkingLotList,
     * updates the count label and tells the adapter to redraw.
     */
    private void ParkingListAPI(String partnerid) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("partnerId", partnerid);
        APIManager.getInstance().callAPI(getActivity(), this, APIUrl.STORE_PARK_LIST, requestParams, new RequestHandler(getContext(), uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (response != null) {
                    if (response.optInt("code") == 0) {
                        // Clearing first means a repeated call replaces the rows instead of
                        // duplicating them.
                        parkInfos.clear();
                        owner_home_store_txt_tv.setText(storename);
                        JSONArray jsonArray = response.optJSONArray("partnerParkingLotList");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.optJSONObject(i);
                            ParkInfo info = new ParkInfo();
                            info.setparkname(obj.optString("name"));
                            info.setaddress1(obj.optString("addr1"));
                            info.setaddress2(obj.optString("addr2"));
                            info.settel(obj.optString("tel"));
                            parkInfos.add(info);
                            if(jsonArray.length() > 0) {
                                owner_home_park_number.setText(String.valueOf(jsonArray.length()));
                            }else{
                                owner_home_park_number.setText("0");
                            }
                        }
                        // The loop never runs for an empty array, so the count is set here as
                        // well. For example, 3 lots show "3" and none shows "0".
                        if(jsonArray.length() > 0) {
                            owner_home_park_number.setText(String.valueOf(jsonArray.length()));
                        }else{
                            owner_home_park_number.setText("0");
                        }
                        // parkInfos was changed in place, so the adapter must be told before the
                        // list redraws.
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }
}
