/*
 * Shows one day's web-discount records and day totals for a partner's parking lot, and lets the
 * user step the day backward or forward or switch to another lot. onCreate reads the starting days
 * and the lot from the Intent. It also starts the lot-list request that fills cpParkInfos for the
 * picker popup, and the day-list request that clears and refills wdDayListInfos. The adapter
 * shares that same list, so each refill followed by notifyDataSetChanged redraws the ListView. The
 * previous and next buttons move one Calendar, seeded from the "day2" extra, a day at a time and
 * request that day again. Dismissing the lot popup requests the current day again for whichever
 * lot is then selected.
 */
package kr.co.solrolor.partner.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.adapter.DiscountListDetailAdapter;
import kr.co.solrolor.partner.fragment.OwnerHomeFragment;
import kr.co.solrolor.partner.model.CPParkInfo;
import kr.co.solrolor.partner.model.WDDayListInfo;
import kr.co.solrolor.partner.popup.CPParkListPopup;
import kr.co.solrolor.partner.util.CommonUtils;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;

import org.json.JSONArray;
import org.json.JSONObject;

public class DiscountListDetailActivity extends BaseActivity {

    @BindView(R.id.lv_discount_detail_list)
    ListView lv_discount_detail_list;
    @BindView(R.id.dld_back_iv)
    ImageView dld_back_iv;
    @BindView(R.id.wdl_daytotalcount_tv)
    TextView wdl_daytotalcount_tv;
    @BindView(R.id.wdl_daytotalprice_tv)
    TextView wdl_daytotalprice_tv;
    @BindView(R.id.wddl_pre_btn_iv)
    ImageView wddl_pre_btn_iv;
    @BindView(R.id.wddl_next_btn_iv)
    ImageView wddl_next_btn_iv;
    @BindView(R.id.wddl_cal_tv)
    TextView wddl_cal_tv;

    private DiscountListDetailAdapter dlAdapter;
    ArrayList<WDDayListInfo> wdDayListInfos;

    /**
     * days is the day sent to the server. It starts as the "day" extra and becomes yyyyMMdd after
     * any navigation. days1 is the first label shown, si the label after navigation, days2 the
     * yyyy-MM-dd seed date, and parkinglotid and pname the selected lot.
     */
    String days, days1, si, days2, dayTotalCount, dayTotalPrice, real, pname, parkinglotid;

    /**
     * yy formats the on-screen label (yyyy.MM.dd) and tt formats the request value (yyyyMMdd);
     * both are applied to the same Calendar time on each button press.
     */
    SimpleDateFormat yy, tt;
    TextView tvParkName;

    private ArrayList<CPParkInfo> cpParkInfos;

    /**
     * Parsed from the "day2" extra and used only to seed the navigation Calendar.
     */
    Date to;

    CPParkListPopup cpParkListPopup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_discount_list_detail);
        ButterKnife.bind(this);

        wdDayListInfos = new ArrayList<WDDayListInfo>();

        // Fills cpParkInfos so the lot popup has entries to show; until this succeeds the popup
        // receives an empty list.
        CP_PARK_LIST_API(OwnerHomeFragment.partnerId);

        Calendar now = Calendar.getInstance();

        //년월일 분리
        yy = new SimpleDateFormat("yyyy.MM.dd");
        tt = new SimpleDateFormat("yyyyMMdd");

        tvParkName = findViewById(R.id.textView10);

        cpParkInfos = new ArrayList<>();

        days1 = getIntent().getStringExtra("day1");
        days = getIntent().getStringExtra("day");
        days2 = getIntent().getStringExtra("day2");
        parkinglotid = getIntent().getStringExtra("parkingLotid");
        pname = getIntent().getStringExtra("pname");
        tvParkName.setText(pname);
        Log.wtf("day1", days1);
        Log.wtf("dyas2", days2);

        // The "day2" extra must match this yyyy-MM-dd pattern for the Calendar to start at that
        // day.
        SimpleDateFormat transFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            to = transFormat.parse(days2);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long nowMillis = System.currentTimeMillis();

        Date today = new Date(nowMillis);

        wddl_cal_tv.setText(days1);
        real = tt.format(today);

        // Navigation counts from the day2 date rather than from today, so the first "previous"
        // press shows the day before day2.
        now.setTime(to);

        Log.wtf("dayday", days);
        Log.wtf("--parkinglotid--", parkinglotid);
        // Initial request uses the "day" extra unchanged, and an empty lastWebDiscountParkingId to
        // ask for the list from its start.
        WD_DAY_LIST_API(OwnerHomeFragment.partnerId, parkinglotid, days, "");

        // The adapter holds wdDayListInfos itself, so later clear/add calls on that list plus
        // notifyDataSetChanged are how the rows change.
        dlAdapter = new DiscountListDetailAdapter(this, new OnClickListener(), wdDayListInfos);
        lv_discount_detail_list.setAdapter(dlAdapter);

        tvParkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on each tap from the current cpParkInfos, so it reflects
                // the latest lot-list response.
                cpParkListPopup = new CPParkListPopup(DiscountListDetailActivity.this, cpParkInfos);
                cpParkListPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                        // An empty result means no lot was picked, so the previous name and id
                        // stay. The day is requested again either way.
                        if (cpParkListPopup.getResult().length() != 0) {
                            pname = cpParkListPopup.getResult();
                            parkinglotid = cpParkListPopup.getParkinglotid();

                            tvParkName.setText(pname);
                        }

                        WD_DAY_LIST_API(OwnerHomeFragment.partnerId, parkinglotid, days, "");
                        tvParkName.setText(pname);
                    }
                });

                cpParkListPopup.show();
            }
        });

        dld_back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DiscountListDetailActivity.this.finish();
            }
        });

        wddl_pre_btn_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calendar.add carries across month and year boundaries; moving back from the
                // first of a month gives the last day of the previous month.
                now.add(Calendar.DATE, -1);
                si = yy.format(now.getTime()); //SimpleDateFormat형태
                days = tt.format(now.getTime());
                wddl_cal_tv.setText(si);
                // Clearing before the request empties the list at once, so rows from the old day
                // are not shown while the new response is pending.
                wdDayListInfos.clear();
                dlAdapter.notifyDataSetChanged();
                WD_DAY_LIST_API(OwnerHomeFragment.partnerId, parkinglotid, days, "");
            }
        });
        wddl_next_btn_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                now.add(Calendar.DATE, 1);
                si = yy.format(now.getTime()); //SimpleDateFormat형태
                days = tt.format(now.getTime());

                wddl_cal_tv.setText(si);
                wdDayListInfos.clear();
                dlAdapter.notifyDataSetChanged();
                WD_DAY_LIST_API(OwnerHomeFragment.partnerId, parkinglotid, days, "");
            }
        });
    }

    /**
     * Posts partner, lot, day and a paging cursor. Only a non-null response with code 0 replaces
     * the totals and rows; otherwise the screen keeps what it had.
     */
    private void WD_DAY_LIST_API(String partnerId, String ParkingLotId, String day, String lastWebDiscountParkingId) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("partnerId", partnerId);
        requestParams.put("parkingLotId", ParkingLotId);
        requestParams.put("day", day);
        requestParams.put("lastWebDiscountParkingId", lastWebDiscountParkingId);

        APIManager.getInstance().callAPI(this, this, APIUrl.STORE_WD_DAY_LIST, requestParams, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                if (response != null) {
                    if (response.optInt("code") == 0) {
                        wdDayListInfos.clear();

                        dayTotalCount = response.optString("dayTotalCount");
                        dayTotalPrice = response.optString("dayTotalPrice");

                        // Both totals go through Long.parseLong, so the server must send them as
                        // whole-number strings before they are comma-formatted.
                        String dayTotalCount_ = CommonUtils.setComma(Long.parseLong(dayTotalCount));
                        String dayTotalPrice_ = CommonUtils.setComma(Long.parseLong(dayTotalPrice));

                        wdl_daytotalcount_tv.setText(dayTotalCount_ + "건");
                        wdl_daytotalprice_tv.setText(dayTotalPrice_ + "원");

                        // Each list element becomes one WDDayListInfo, kept in server order.
                        JSONArray ja = response.optJSONArray("list");
                        for (int i = 0; i < ja.length(); i++) {

                            JSONObject jo = ja.optJSONObject(i);

                            WDDayListInfo wdDayListInfo = new WDDayListInfo();
                            wdDayListInfo.setDiscountNamewd(jo.optString("discountName"));
                            wdDayListInfo.setWebDiscountParkingIdwd(jo.optString("webDiscountParkingId"));
                            wdDayListInfo.setCarNowd(jo.optString("carNo"));
                            wdDayListInfo.setDiscountPricewd(jo.optString("discountPrice"));
                            wdDayListInfo.setRegDatewd(jo.optString("regDate"));
                            wdDayListInfo.setParkingIdwd(jo.optString("parkingId"));
                            wdDayListInfo.setParkingLotName(jo.optString("name"));
                            wdDayListInfos.add(wdDayListInfo);
                        }

                        dlAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Fetches the partner's lots for the picker popup, replacing cpParkInfos on code 0.
     */
    private void CP_PARK_LIST_API(String partnerId) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("partnerId", partnerId);
        APIManager.getInstance().callAPI(this, this, APIUrl.STORE_CP_PARK_LIST, requestParams, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (response != null) {
                    if (response.optInt("code") == 0) {
                        cpParkInfos.clear();
                        JSONArray ja = response.optJSONArray("list");
                        // The loop runs one step past the last element. On that extra step it
                        // inserts an entry named "전체" with an empty lot id at position 0. For
                        // example, three lots yield four entries with "전체" first; choosing it
                        // sends an empty parkingLotId.
                        for (int i = 0; i <= ja.length(); i++) {
                            JSONObject jo = ja.optJSONObject(i);
                            CPParkInfo cpParkInfo = new CPParkInfo();
                            if (i != ja.length()) {
                                cpParkInfo.setNamecp(jo.optString("name"));
                                cpParkInfo.setParkingLotIdcp(jo.optString("parkingLotId"));
                                cpParkInfos.add(cpParkInfo);
                            } else if (i == ja.length()) {
                                cpParkInfo.setNamecp("전체");
                                cpParkInfo.setParkingLotIdcp("");
                                cpParkInfos.add(0, cpParkInfo);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Passed to the adapter as its click handler; its onClick body is empty, so clicks routed here
     * do nothing.
     */
    public class OnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
        }
    }
}
