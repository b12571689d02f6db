/*
 * Loads one parking lot's details from the server and shows them read-only, with a paged photo
 * viewer and a button that opens the edit screen. Each onResume requests the lot whose id is saved
 * in preferences. The success callback refills the photo list, sorts it by seq so the front,
 * entrance and office shots come first, then fills the text fields, the feature icons and inflated
 * rows for extra opening times and extra prices. The pager and the previous/next buttons share
 * pageIndex. The lists and the adapter are created in onCreateView, so that method has to run
 * before the API callback uses them.
 */
package kr.co.solrolor.partner.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.adapter.ParkImgListAdapter;
import kr.co.solrolor.partner.model.ParkImgListInfo;
import kr.co.solrolor.partner.ui.ParkInfoEditActivity;
import kr.co.solrolor.partner.util.CommonUtils;

import mobi.syviro.trunk.BaseFragment;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;
import mobi.syviro.util.Preference;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class ParkInfoManageFragment extends BaseFragment {

    @BindView(R.id.tv_info_edit) TextView tv_info_edit;
    @BindView(R.id.tv_park_img_title) TextView tv_park_img_title;
    @BindView(R.id.ll_img_pre) LinearLayout ll_img_pre;
    @BindView(R.id.ll_img_next) LinearLayout ll_img_next;
    @BindView(R.id.iv_pre) ImageView iv_pre;
    @BindView(R.id.iv_next) ImageView iv_next;
    @BindView(R.id.vp_img) ViewPager vp_img;

    //기본정보
    @BindView(R.id.tv_park_name) TextView tv_park_name;
    @BindView(R.id.tv_park_addr) TextView tv_park_addr;
    @BindView(R.id.tv_park_tel) TextView tv_park_tel;
    @BindView(R.id.tv_park_size) TextView tv_park_size;
    @BindView(R.id.tv_parking_size) TextView tv_parking_size;
    @BindView(R.id.iv_ajpass) ImageView iv_ajpass;
    @BindView(R.id.tv_ajpass) TextView tv_ajpass;
    @BindView(R.id.iv_suv) ImageView iv_suv;
    @BindView(R.id.tv_suv) TextView tv_suv;
    @BindView(R.id.iv_female) ImageView iv_female;
    @BindView(R.id.tv_female) TextView tv_female;
    @BindView(R.id.iv_handicap) ImageView iv_handicap;
    @BindView(R.id.tv_handicap) TextView tv_handicap;
    @BindView(R.id.iv_mechanic) ImageView iv_mechanic;
    @BindView(R.id.tv_mechanic) TextView tv_mechanic;
    @BindView(R.id.iv_ground) ImageView iv_ground;
    @BindView(R.id.tv_ground) TextView tv_ground;
    @BindView(R.id.iv_tower) ImageView iv_tower;
    @BindView(R.id.tv_tower) TextView tv_tower;
    @BindView(R.id.iv_under) ImageView iv_under;
    @BindView(R.id.tv_under) TextView tv_under;
    @BindView(R.id.tv_discount) TextView tv_discount;

    //운영시간
    @BindView(R.id.tv_daily_time) TextView tv_daily_time;
    @BindView(R.id.tv_sat_time) TextView tv_sat_time;
    @BindView(R.id.tv_holi_time) TextView tv_holi_time;
    @BindView(R.id.tv_holi_info) TextView tv_holi_info;
    @BindView(R.id.tv_free_open) TextView tv_free_open;
    @BindView(R.id.ll_etc_list) LinearLayout ll_etc_list; //기타운영시간

    //요금
    @BindView(R.id.tv_onetime_price) TextView tv_onetime_price;
    @BindView(R.id.tv_daily_price) TextView tv_daily_price;
    @BindView(R.id.tv_monthly_price) TextView tv_monthly_price;
    @BindView(R.id.ll_etc_price_list) LinearLayout ll_etc_price_list; //기타요금
    @BindView(R.id.tv_garage_state) TextView tv_garage_state;

    //주차장 안내문
    @BindView(R.id.tv_comment) TextView tv_comment;

    /**
     * Index of the page shown in vp_img. onPageSelected writes it and the arrow handler moves it
     * by one, so the arrows step from the visible page even after a swipe.
     */
    private int pageIndex = 0;

    /**
     * Parallel lists: the i-th name goes with the i-th info. setEtc adds to both together, and
     * setEtcTime reads them by the same index.
     */
    private ArrayList<String> etcNames;
    private ArrayList<String> etcInfos;
    /**
     * Filled by position from two separate pipe-split strings. setEtcPrice loops over the titles
     * and reads the price at the same index.
     */
    private ArrayList<String> etcPriceTitles;
    private ArrayList<String> etcPrices;

    /**
     * Rebuilt from scratch on each successful response from the three discount fields, then shown
     * in tv_discount.
     */
    private String discounts = "";
    private ParkImgListAdapter adapter;
    /**
     * Handed to the adapter when it is created. The callback clears and refills this same list,
     * sorts it, and then calls notifyDataSetChanged.
     */
    private ArrayList<ParkImgListInfo> parkImgListInfos;

    /**
     * Orders images by ascending seq. Equal seq returns 0, and Collections.sort is stable, so ties
     * keep their server order. For example, seqs 12, 0, 11, 2 sort to 0, 2, 11, 12.
     */
    private static final java.util.Comparator<ParkImgListInfo> comparator = new Comparator<ParkImgListInfo>() {
        @Override
        public int compare(ParkImgListInfo info1, ParkImgListInfo info2) {
            int seq1 = info1.getSeq();
            int seq2 = info2.getSeq();

            if(seq1 > seq2)
                return 1;
            else if(seq1 == seq2)
                return 0;
            else
                return -1;
        }
    };

    private Preference preference;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_park_info_manage, container, false);
        ButterKnife.bind(this, view);

        preference = new Preference();

        // The lists must exist before the adapter is built on parkImgListInfos and before any API
        // callback clears them.
        parkImgListInfos = new ArrayList<>();
        etcNames = new ArrayList<>();
        etcInfos = new ArrayList<>();
        etcPriceTitles = new ArrayList<>();
        etcPrices = new ArrayList<>();

        adapter = new ParkImgListAdapter(getActivity(), parkImgListInfos);
        vp_img.setAdapter(adapter);

        // The pager opens on page 0, so the previous arrow starts disabled and dimmed to 0.3 alpha
        // until the page changes.
        ll_img_pre.setEnabled(false);
        iv_pre.setAlpha(0.3f);

        vp_img.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Pages 0 to 2 take fixed resource titles by position, matching the seq values 0
                // to 2 given to front view, entrance and office. The size check below is reached
                // only for index 3 or higher.
                if(i == 0) {
                    tv_park_img_title.setText(getResources().getString(R.string.s_park_info_front));
                    ll_img_pre.setEnabled(false);
                    iv_pre.setAlpha(0.3f);
                } else if(i == 1) {
                    tv_park_img_title.setText(getResources().getString(R.string.s_park_info_entrance));
                    ll_img_pre.setEnabled(true);
                    iv_pre.setAlpha(1.0f);
                    ll_img_next.setEnabled(true);
                    iv_next.setAlpha(1.0f);
                } else if(i == 2) {
                    tv_park_img_title.setText(getResources().getString(R.string.s_park_info_office));
                    ll_img_pre.setEnabled(true);
                    iv_pre.setAlpha(1.0f);
                    ll_img_next.setEnabled(true);
                    iv_next.setAlpha(1.0f);
                } else if(i == parkImgListInfos.size() - 1) {
                    tv_park_img_title.setText(parkImgListInfos.get(i).getTitle());
                    ll_img_next.setEnabled(false);
                    iv_next.setAlpha(0.3f);
                } else {
                    tv_park_img_title.setText(parkImgListInfos.get(i).getTitle());
                    ll_img_pre.setEnabled(true);
                    iv_pre.setAlpha(1.0f);
                    ll_img_next.setEnabled(true);
                    iv_next.setAlpha(1.0f);
                }
                // Recording the index here keeps swipes and arrow taps in agreement.
                pageIndex = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requesting in onResume also reloads the data after returning from ParkInfoEditActivity,
        // so saved edits appear on screen.
        parkDetailAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID));
    }

    @OnClick({R.id.tv_info_edit, R.id.ll_img_pre, R.id.ll_img_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_info_edit:
                startActivity(new Intent(getActivity(), ParkInfoEditActivity.class));
                break;
            case R.id.ll_img_pre:
                // The first page has nothing before it. Returning here leaves pageIndex unchanged.
                if(pageIndex == 0)
                    return;
                pageIndex--;
                // When the item changes, the pager calls onPageSelected, which updates the title
                // and arrow states and writes the same index back.
                vp_img.setCurrentItem(pageIndex);
                break;
            case R.id.ll_img_next:
                // Stops on the last photo. With an empty list the limit is -1, so pageIndex 0
                // passes this check.
                if(pageIndex == parkImgListInfos.size() - 1)
                    return;
                pageIndex++;
                vp_img.setCurrentItem(pageIndex);
                break;
        }
    }

    /**
     * Removes the old rows first, so repeated loads do not stack up. It then inflates one
     * park_info_etc_time_item per entry in etcNames and takes the text at the same index from
     * etcInfos.
     */
    private void setEtcTime() {
        ll_etc_list.removeAllViews();
        for(int i = 0 ; i < etcNames.size() ; i++) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.park_info_etc_time_item, null);
            TextView tv_etc_name = view.findViewById(R.id.tv_etc_name);
            TextView tv_etc_time = view.findViewById(R.id.tv_etc_time);
            tv_etc_name.setText(etcNames.get(i));
            tv_etc_time.setText(etcInfos.get(i));
            ll_etc_list.addView(view);
        }
    }

    /**
     * Reuses the etc time row layout for price rows. An empty title or price leaves that text view
     * as inflated. A price is parsed as an int and grouped, so "15000" becomes "15,000원". A
     * non-numeric price throws NumberFormatException, which stops parsing in the callback's catch.
     */
    private void setEtcPrice() {
        ll_etc_price_list.removeAllViews();
        for(int i = 0 ; i < etcPriceTitles.size() ; i++) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.park_info_etc_time_item, null);
            TextView tv_etc_name = view.findViewById(R.id.tv_etc_name);
            TextView tv_etc_time = view.findViewById(R.id.tv_etc_time);

            if(!StringUtils.isEmpty(etcPriceTitles.get(i))){
                tv_etc_name.setText(etcPriceTitles.get(i));
            }

            if(!StringUtils.isEmpty(etcPrices.get(i))) {
                tv_etc_time.setText(String.format("%,d", Integer.parseInt(etcPrices.get(i)) ) + "원" );
            }
            ll_etc_price_list.addView(view);
        }
    }

    /**
     * String.split takes a regex, so the pipe is escaped. For example, "Sun/10-12|Hol/9-13" gives
     * two pieces, and each piece goes to setEtc.
     */
    private void valueEtcInfo(String values) {
        final String[] data = values.split("\\|");

        for(int i = 0 ; i < data.length ; i++) {
            setEtc(data[i]);
        }
    }

    /**
     * Splits a piece on "/": the part before the first slash is the name and the next part is the
     * info. Any later parts are dropped. A piece with no slash throws
     * ArrayIndexOutOfBoundsException at etc[1] after the name has already been added.
     */
    private void setEtc(String value) {
        String[] etc = value.split("/");
        etcNames.add(etc[0]);
        etcInfos.add(etc[1]);
    }

    /**
     * Clears both lists and splits prices and titles on "|" separately, then pairs them by
     * position and redraws. For example, prices "1000|2000" with titles "A|B" give the rows A
     * 1,000원 and B 2,000원.
     */
    private  void setEtcPriceValue(String prices, String titles){

        etcPrices.clear();
        etcPriceTitles.clear();

        String[] etcPrice = prices.split("\\|");

        for(int i = 0 ; i < etcPrice.length ; i++) {

            etcPrices.add(etcPrice[i]);

        }


        String[] etcTitles = titles.split("\\|");

        for(int i = 0 ; i < etcTitles.length ; i++) {

            etcPriceTitles.add(etcTitles[i]);

        }

        setEtcPrice();

    }

    /**
     * Sends the lot id as the parkingLotId request parameter. The response is handled by a
     * RequestHandler subclass built with this fragment's uuid from BaseFragment.
     */
    private void parkDetailAPI(String parkingLotId) {

        RequestParams params = new RequestParams();
        params.put("parkingLotId", parkingLotId);

        APIManager.getInstance().callAPI(getActivity(), this, APIUrl.PARK_INFO_DETAIL, params, new RequestHandler(getActivity(), uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                // A null response or a nonzero code leaves every view and list as it was, so the
                // data from the previous load stays on screen.
                if(response == null || response.optInt("code") != 0) {
                    return;
                }
                    try {
                        // Cleared on each load, because valueEtcInfo only appends. The rows built
                        // from these lists are redrawn in finally.
                        etcNames.clear();
                        etcInfos.clear();

                        // optJSONArray returns null when the key is missing. array.length() then
                        // throws, which jumps to the catch before any field is filled.
                        JSONArray array = response.optJSONArray("parkingLotImageList");
                        parkImgListInfos.clear();

                        for(int i = 0 ; i < array.length() ; i++) {
                            JSONObject object = array.optJSONObject(i);
                            ParkImgListInfo info = new ParkImgListInfo();
                            info.setImageId(object.optString("imageId"));
                            info.setUrl(object.optString("url"));
                            // An "extra" image uses the server's title. Other images use their
                            // type string, though the pager shows fixed titles for pages 0 to 2.
                            info.setTitle(object.optString("type").equals("extra") ? object.optString("title") : object.optString("type"));
                            info.setType(object.optString("type"));

                            // Known types get seq 0 to 2. Every other image gets its array index
                            // plus 10, which keeps it after those three and in server order. For
                            // example, types [extra, office, frontview, extra] get seqs 10, 2, 0,
                            // 13 and sort to frontview, office, extra, extra.
                            if(object.optString("type").equals("frontview")) {           // 주차장 정면
                                info.setSeq(0);
                            } else if(object.optString("type").equals("entrance")) {     // 주차장 출입구
                                info.setSeq(1);
                            } else if(object.optString("type").equals("office")) {       // 고객센터
                                info.setSeq(2);
                            } else {
                                info.setSeq(i + 10);
                            }

                            parkImgListInfos.add(info);
                        }

                        Collections.sort(parkImgListInfos, comparator);

                        final JSONObject parkingLotInfo = response.optJSONObject("parkingLotInfo");

                        tv_park_name.setText(parkingLotInfo.optString("name"));
                        tv_park_addr.setText(parkingLotInfo.optString("addr1") + " " + parkingLotInfo.optString("addr2"));
                        tv_park_tel.setText(CommonUtils.phoneNumberFormat(parkingLotInfo.optString("tel")));

                        tv_park_size.setText(parkingLotInfo.optString("spaceSize"));

                        // Only the exact value "y" shows the wide label. Any other value,
                        // including the empty string optString returns for a missing key, shows
                        // the standard label.
                        if(parkingLotInfo.optString("isWidewidth").equals("y")) {
                            tv_parking_size.setText("광폭");
                        } else {
                            tv_parking_size.setText("일반");
                        }

                        // Flags count as off only for the exact values "n" (pass, SUV) or "0"
                        // (female and disabled space counts). Any other value, including an empty
                        // or missing one, shows the icon selected in the darker text color.
                        if(parkingLotInfo.optString("isAjpass").equals("n")) {
                            iv_ajpass.setSelected(false);
                            tv_ajpass.setTextColor(getResources().getColor(R.color.c_cacfd7));
                        } else {
                            iv_ajpass.setSelected(true);
                            tv_ajpass.setTextColor(getResources().getColor(R.color.c_707070));
                        }
                        if(parkingLotInfo.optString("isSuvRv").equals("n")) {
                            iv_suv.setSelected(false);
                            tv_suv.setTextColor(getResources().getColor(R.color.c_cacfd7));
                        } else {
                            iv_suv.setSelected(true);
                            tv_suv.setTextColor(getResources().getColor(R.color.c_707070));
                        }
                        if(parkingLotInfo.optString("femaleSpaceNum").equals("0")) {
                            iv_female.setSelected(false);
                            tv_female.setTextColor(getResources().getColor(R.color.c_cacfd7));
                        } else {
                            iv_female.setSelected(true);
                            tv_female.setTextColor(getResources().getColor(R.color.c_707070));
                        }

                        if(parkingLotInfo.optString("disableSpaceNum").equals("0")) {
                            iv_handicap.setSelected(false);
                            tv_handicap.setTextColor(getResources().getColor(R.color.c_cacfd7));
                        } else {
                            iv_handicap.setSelected(true);
                            tv_handicap.setTextColor(getResources().getColor(R.color.c_707070));
                        }

                        // All four space-type icons are first reset to off, so a type dropped
                        // since the last load turns grey. Then each comma-separated token turns
                        // its icon on in red. Tokens are not trimmed, so " tower" with a leading
                        // space matches no case, and unknown tokens are ignored.
                        String[] spaceType = parkingLotInfo.optString("spaceType").split(",");

                        iv_mechanic.setSelected(false);
                        tv_mechanic.setTextColor(getResources().getColor(R.color.c_cacfd7));
                        iv_ground.setSelected(false);
                        tv_ground.setTextColor(getResources().getColor(R.color.c_cacfd7));
                        iv_tower.setSelected(false);
                        tv_tower.setTextColor(getResources().getColor(R.color.c_cacfd7));
                        iv_under.setSelected(false);
                        tv_under.setTextColor(getResources().getColor(R.color.c_cacfd7));

                        for(String ch : spaceType) {
                            switch (ch) {
                                case "mechanical":
                                    iv_mechanic.setSelected(true);
                                    tv_mechanic.setTextColor(getResources().getColor(R.color.c_f6343c));
                                    break;
                                case "ground":
                                    iv_ground.setSelected(true);
                                    tv_ground.setTextColor(getResources().getColor(R.color.c_f6343c));
                                    break;
                                case "tower":
                                    iv_tower.setSelected(true);
                                    tv_tower.setTextColor(getResources().getColor(R.color.c_f6343c));
                                break;
                                case "basement":
                                    iv_under.setSelected(true);
                                    tv_under.setTextColor(getResources().getColor(R.color.c_f6343c));
                                    break;
                            }
                        }

                        // Each discount counts as absent when the field is "0" or the literal text
                        // "null". A missing key gives "", which counts as present. For example,
                        // smallCar 1, disable 0, merit 500 gives "경차 할인, 국가 유공자 할인".
                        if (parkingLotInfo.optString("smallCarDiscount").equals("0") || parkingLotInfo.optString("smallCarDiscount").equals("null")){
                            discounts = "";
                        }else{
                            discounts = "경차 할인";
                        }
                        if(parkingLotInfo.optString("disableCarDiscount").equals("0") || parkingLotInfo.optString("disableCarDiscount").equals("null")) {
                            discounts = discounts + "";
                        } else {
                            discounts = discounts + ", 장애인 차량 할인";
                        }

                        if(parkingLotInfo.optString("manOfMeritDiscount").equals("0") || parkingLotInfo.optString("manOfMeritDiscount").equals("null")) {
                            discounts = discounts + "";
                        } else {
                            discounts = discounts + ", 국가 유공자 할인";
                        }

                        tv_discount.setText(discounts);


                        tv_daily_time.setText(parkingLotInfo.optString("dailyOpenTime"));
                        tv_sat_time.setText(parkingLotInfo.optString("satOpenTime"));
                        tv_holi_time.setText(parkingLotInfo.optString("holOpenTime"));


                        // Each price is formatted by the CommonUtils grouping helper, with the
                        // s_won unit string appended.
                        tv_onetime_price.setText(CommonUtils.getNumberThreeEachFormat(parkingLotInfo.optString("oneHourPrice")) + getResources().getString(R.string.s_won));
                        tv_daily_price.setText(CommonUtils.getNumberThreeEachFormat(parkingLotInfo.optString("dailyPrice")) + getResources().getString(R.string.s_won));
                        tv_monthly_price.setText(CommonUtils.getNumberThreeEachFormat(parkingLotInfo.optString("monthlyTicketPrice")) + getResources().getString(R.string.s_won));

                        // Splits holidayInfo on "|" and joins the parts with ", ". For example,
                        // "Mon|Tue" becomes "Mon, Tue", and a value with no pipe is shown
                        // unchanged.
                        final String infos[] = parkingLotInfo.optString("holidayInfo").split("\\|");

                        String holidayString = "";

                        for(int i = 0 ; i < infos.length ; i++) {
                            if(infos.length == 1) {
                                holidayString = infos[i];
                            } else if(i == 0) {
                                holidayString += infos[i];
                            } else {
                                holidayString += ", " + infos[i];
                            }
                        }

                        tv_holi_info.setText(holidayString);

                        // The free opening text is set only when the field holds a real value, and
                        // cleared otherwise. The
                        // pipe-separated parts are joined with single spaces, so "a|b" becomes "a
                        // b".
                        if(!parkingLotInfo.optString("freeOpenInfo").equals("null") && !parkingLotInfo.optString("freeOpenInfo").equals("")) {

                            final String freeOpenInfos[] = parkingLotInfo.optString("freeOpenInfo").split("\\|");

                            String freeOpenString = "";

                            for(int i = 0 ; i < freeOpenInfos.length ; i++) {

                                if(freeOpenInfos.length == 1) {
                                    freeOpenString = freeOpenInfos[i];
                                } else if(i == 0) {
                                    freeOpenString += freeOpenInfos[i];
                                } else {
                                    freeOpenString += " " + freeOpenInfos[i];
                                }
                            }
                            tv_free_open.setText(freeOpenString);
                        } else {
                            tv_free_open.setText("");
                        }

                        // Only fills etcNames and etcInfos here. The rows are drawn in finally. If
                        // the field is absent, the lists stay empty after the clear at the start.
                        if(!parkingLotInfo.optString("etcOpenTime").equals("null") && !parkingLotInfo.optString("etcOpenTime").equals("")){
                            final String etcOpenTime = parkingLotInfo.optString("etcOpenTime");

                            valueEtcInfo(etcOpenTime);

                        }

                        // Only the exact value "0" shows the no-garage text. Anything else,
                        // including a missing field, shows the has-garage text.
                        if(parkingLotInfo.optString("garageNum").equals("0")) {
                            tv_garage_state.setText(getResources().getString(R.string.s_park_info_garage_no));
                        } else {
                            tv_garage_state.setText(getResources().getString(R.string.s_park_info_garage_yes));
                        }

                        // The extra price rows are rebuilt when prices are present and cleared
                        // otherwise. Titles
                        // are read alongside them and matched to prices by position.
                        if(!parkingLotInfo.optString("additionalPriceInfoPrice").equals("null") && !parkingLotInfo.optString("additionalPriceInfoPrice").equals("")){

                            final String etcOpenPrice = parkingLotInfo.optString("additionalPriceInfoPrice");
                            final String etcOpenTitle = parkingLotInfo.optString("additionalPriceInfoTitle");

                            setEtcPriceValue(etcOpenPrice, etcOpenTitle);

                        } else {
                            ll_etc_price_list.removeAllViews();
                        }


                        // Read last, so a throw anywhere earlier in the try leaves the comment
                        // showing the previous load's text.
                        tv_comment.setText(parkingLotInfo.optString("comment"));

                    } catch (Exception e) {
                        // parse errors are ignored; whatever was read is still shown below
                    } finally {
                        // This runs in finally, so the etc time rows and the pager refresh still
                        // happen when parsing above stopped partway. The rows are rebuilt
                        // when etcOpenTime holds a real value and removed otherwise.
                        if(!response.optJSONObject("parkingLotInfo").optString("etcOpenTime").equals("null") && !response.optJSONObject("parkingLotInfo").optString("etcOpenTime").equals("")) {
                            setEtcTime();
                        } else {
                            ll_etc_list.removeAllViews();
                        }
                        // Tells the pager that the refilled and sorted image list changed, even
                        // when parsing stopped partway.
                        adapter.notifyDataSetChanged();
                    }
                }

        });
    }
}
