/*
 * Shows one month of a partner's discount records as per-day rows with a count and a price, under
 * a header that holds the month totals, a month picker, previous and next arrows and a parking-lot
 * selector. onCreate builds the header, requests the partner's parking lots and loads the current
 * month for all lots. Each change of month or lot first updates the shared fields m_calendar,
 * real, parkinglotid and pname, then calls WDLAPI, which refills wdli and redraws the list. The
 * lot list and the month data both arrive through RequestHandler callbacks on this activity.
 */
package kr.co.solrolor.partner.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.adapter.DiscountListAdapter;
import kr.co.solrolor.partner.fragment.OwnerHomeFragment;
import kr.co.solrolor.partner.model.CPParkInfo;
import kr.co.solrolor.partner.model.StoreWDParkListInfo;
import kr.co.solrolor.partner.model.WebDiscountListInfo;
import kr.co.solrolor.partner.popup.CPParkListPopup;
import kr.co.solrolor.partner.popup.CalendarOnePopup;
import kr.co.solrolor.partner.util.CommonUtils;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiscountListActivity extends BaseActivity {
    private DiscountListAdapter mAdapter;
    /**
     * Lots offered by the selector popup; once CP_PARK_LIST_API has answered, index 0 is the "all"
     * entry with an empty id.
     */
    private ArrayList<CPParkInfo> cpParkInfos;

    @BindView(R.id.web_discount_list_lv)
    ListView web_discount_list_lv;
    /**
     * Backing list of per-day rows that mAdapter shows; WDLAPI clears and refills it.
     */
    ArrayList<WebDiscountListInfo>wdli;
    /**
     * yy formats a month for the header (yyyy.MM), and tt formats it for the month request
     * parameter (yyyyMM).
     */
    SimpleDateFormat yy,tt;
    Date selectedDate;
    TextView  wdl_cal_month, wdl_month_count, wdl_month_total_price,wdlh_park_search;
    /**
     * real is the month last requested, in yyyyMM form; si is the header text set by an arrow
     * move.
     */
    String monthTotalPrice, monthTotalCount, real, si;
    ImageView wdl_pre_btn_iv, wdl_next_btn_iv;
    @BindView(R.id.dl_back_iv)
    ImageView dl_back_iv;
    ArrayAdapter adapter;
    ArrayList<StoreWDParkListInfo>parklist;
    CPParkListPopup cpParkListPopup;
    String pname;
    /**
     * The empty string means no lot filter, which matches the id of the "all" entry.
     */
    String parkinglotid = "";
    TextView search_null_tv;
    LinearLayout search_null_ll;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_discount_list);
        ButterKnife.bind(this);

        selectedDate = new Date();

        // The header is not part of the window when ButterKnife.bind runs, so its views are looked
        // up by hand from the inflated view.
        View header = getLayoutInflater().inflate(R.layout.web_discount_list_header, null);
        wdl_pre_btn_iv = header.findViewById(R.id.wdl_pre_btn_iv);
        wdl_next_btn_iv = header.findViewById(R.id.wdl_next_btn_iv);
        wdl_cal_month = header.findViewById(R.id.wdl_cal_month);
        wdl_month_count = header.findViewById(R.id.wdl_month_count);
        wdl_month_total_price = header.findViewById(R.id.wdl_month_total_price);
        wdlh_park_search = header.findViewById(R.id.wdlh_park_search);
        RelativeLayout wd_parking_inquiry_select_rl = header.findViewById(R.id.wd_parking_inquiry_select_rl);

        cpParkInfos = new ArrayList<>();
        // The lot request starts early; its response sets pname and parkinglotid to the "all"
        // entry and passes both to mAdapter.
        CP_PARK_LIST_API(OwnerHomeFragment.partnerId);

        // Until the lot list arrives, pname holds the selector's default text from the layout.
        pname = wdlh_park_search.getText().toString();
        wd_parking_inquiry_select_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.wtf("wdlh_park_search_gettext",wdlh_park_search.getText().toString());
                Log.wtf("pname_click",pname);

                cpParkListPopup = new CPParkListPopup(DiscountListActivity.this, cpParkInfos);
                cpParkListPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // A null or empty result means the popup closed without a pick; the
                        // previous name is restored and the current lot and month are loaded
                        // again.
                        if(cpParkListPopup.getResult() == null || cpParkListPopup.getResult().length() == 0 ){
                            Log.wtf("getresult2",cpParkListPopup.getResult());
                            wdlh_park_search.setText(pname);
                            Log.wtf("discountlist_parkinglotid",parkinglotid);
                            WDLAPI(OwnerHomeFragment.partnerId,parkinglotid,real);
                        }else{
                            // A picked lot replaces both the shown name and the id sent with later
                            // month requests and with a day's detail.
                            pname = cpParkListPopup.getResult();
                            parkinglotid = cpParkListPopup.getParkinglotid();
                            mAdapter.setParkingLotid(parkinglotid);
                            mAdapter.setpname(pname);

                            Log.wtf("pname and parkinglotid", "pname : " + pname + "parkinglotid : " + parkinglotid );
                            Log.wtf("getresult1",cpParkListPopup.getResult());
                            wdlh_park_search.setText(pname);


                            WDLAPI(OwnerHomeFragment.partnerId,parkinglotid,real);
                        }
                    }
                });
                cpParkListPopup.show();
            }
        });


        // m_calendar holds the month being shown; the arrows move it, the month popup resets it,
        // and each handler derives real from it with tt.
        final Calendar m_calendar = Calendar.getInstance();

        //실제 월은 m_calendar 에서 가져와야함
        yy = new SimpleDateFormat("yyyy.MM");
        tt = new SimpleDateFormat("yyyyMM");
        long now = System.currentTimeMillis();
        // For example, a current month of March shows in the header as the year, a dot and 03,
        // while real holds the year followed directly by 03.
        final Date date = new Date(now);
        wdl_cal_month.setText(yy.format(date));
        real = tt.format(date);
        m_calendar.setTime(date);

        wdl_cal_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CalendarOnePopup onePopup = new CalendarOnePopup(DiscountListActivity.this);
                onePopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // The rows are emptied before the request, so the old month does not stay
                        // on screen while the new one loads or if the request fails.
                        wdli.clear();
                        mAdapter.notifyDataSetChanged();
                        wdl_cal_month.setText(onePopup.getResult2());
                        selectedDate = onePopup.getResultDate();
                        m_calendar.setTime(selectedDate);
                        real = tt.format(m_calendar.getTime());
                        Log.wtf("real", real);
                        WDLAPI(OwnerHomeFragment.partnerId,parkinglotid, real);

                    }
                });
                onePopup.show();
            }
        });


        wdl_pre_btn_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calendar.add carries across years, so moving back from January gives December of
                // the previous year, and real changes year and month together.
                m_calendar.add(Calendar.MONTH, -1);
                si = yy.format(m_calendar.getTime());
                real = tt.format(m_calendar.getTime());

                wdl_cal_month.setText(si);
                wdli.clear();
                mAdapter.notifyDataSetChanged();
                WDLAPI(OwnerHomeFragment.partnerId,parkinglotid, real);

            }
        });


        wdl_next_btn_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works like the previous arrow, but forward: from December it moves to January of
                // the next year.
                m_calendar.add(Calendar.MONTH, +1);
                si = yy.format(m_calendar.getTime());
                real = tt.format(m_calendar.getTime());

                //그리고 다음달을 가져와야함
                wdl_cal_month.setText(si);
                wdli.clear();
                mAdapter.notifyDataSetChanged();
                WDLAPI(OwnerHomeFragment.partnerId,parkinglotid, real);


            }
        });
        // Created after the listeners that use it; those listeners run only on clicks, and by then
        // onCreate has finished.
        wdli = new ArrayList<WebDiscountListInfo>();

        Log.wtf("adapter_in_parkinglotid",parkinglotid);
        // Built with the starting empty id and the default name; CP_PARK_LIST_API and the lot
        // popup later pass the real selection through setParkingLotid and setpname.
        mAdapter = new DiscountListAdapter(DiscountListActivity.this,wdli,parkinglotid,pname);

        web_discount_list_lv.addHeaderView(header); //어댑터연결전에 반드시 헤더부터 붙이기#
        web_discount_list_lv.setAdapter(mAdapter);
        wdli.clear();

        // The first load asks for every lot by passing an empty id, which is the same value
        // parkinglotid starts with.
        WDLAPI(OwnerHomeFragment.partnerId,"",real);

        dl_back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }



    /**
     * Requests one month of discount data for a partner and a lot. On code 0 it replaces wdli with
     * the returned day rows, writes the month totals through CommonUtils.setComma, and shows
     * ll_empty when no rows come back. A null response or a nonzero code leaves the list and the
     * totals unchanged.
     */
    private void WDLAPI(String partnerId,String parkinglotid, String month) {
        RequestParams params = new RequestParams();
        params.put("partnerId", partnerId);
        params.put("parkingLotId",parkinglotid);
        params.put("month", month);

        APIManager.getInstance().callAPI(DiscountListActivity.this, DiscountListActivity.this,APIUrl.STORE_WD_MONTH_LIST, params, new RequestHandler(DiscountListActivity.this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (response != null && response.optInt("code") == 0) {
                    wdli.clear();

                    // getString throws when a key is missing; the exception is only printed, so
                    // the total fields keep whatever values they held before.
                    try {
                        monthTotalPrice = response.getString("monthTotalPrice");
                        monthTotalCount = response.getString("monthTotalCount");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String mtc = CommonUtils.setComma(Long.parseLong(monthTotalCount));
                    wdl_month_count.setText(mtc);
                    String mtp = CommonUtils.setComma(Long.parseLong(monthTotalPrice));
                    wdl_month_total_price.setText(mtp);


                    // Each element becomes one row, with its day, count and price kept as strings.
                    JSONArray list = response.optJSONArray("list");
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject obj = list.optJSONObject(i);
                        WebDiscountListInfo item = new WebDiscountListInfo();
                        item.setdate(obj.optString("day"));
                        item.setcount(obj.optString("count"));
                        item.setprice(obj.optString("price"));
                        wdli.add(item);

                    }

                    // The empty view is toggled after the list is rebuilt, so it matches the rows
                    // just received.
                    if(wdli.size() == 0 )ll_empty.setVisibility(View.VISIBLE);
                    else ll_empty.setVisibility(View.GONE);
                    mAdapter.notifyDataSetChanged();

                }
            }

        });

        }


    /**
     * Asks for parking lots and appends each returned id and name to parklist, then refreshes
     * adapter. Items are added without clearing the list, so each call adds further entries.
     * lastWebDiscountLogId is sent unchanged as a request parameter.
     */
    private void WDPIAPI(String parkinglotid,String partnerId, String lastWebDiscountLogId) {
        RequestParams params = new RequestParams();
        params.put("parkingLotId",parkinglotid );
        params.put("partnerId", partnerId);
        params.put("lastWebDiscountLogId", lastWebDiscountLogId);

        APIManager.getInstance().callAPI(DiscountListActivity.this, DiscountListActivity.this,APIUrl.STORE_WD_PARK_INQUIRY, params, new RequestHandler(DiscountListActivity.this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (response != null && response.optInt("code") == 0) {

                    JSONArray list  = response.optJSONArray("list");

                    for(int i=0; i < list.length(); i++){

                        JSONObject obj = list.optJSONObject(i);
                        StoreWDParkListInfo item = new StoreWDParkListInfo();

                        item.setparkinglotid(obj.optString("parkingLotId"));
                        item.setparkname(obj.optString("name"));

                        parklist.add(item);
                    }
                    adapter.notifyDataSetChanged();

                }
            }

        });

    }

    /**
     * Loads the partner's parking lots into cpParkInfos for the selector popup. It then makes the
     * "all" entry, which has an empty id, the current selection and updates the header text and
     * mAdapter to match.
     */
    private void CP_PARK_LIST_API(String partnerId){
        RequestParams params = new RequestParams();
        params.put("partnerId", partnerId);
        APIManager.getInstance().callAPI(DiscountListActivity.this, DiscountListActivity.this,APIUrl.STORE_CP_PARK_LIST, params, new RequestHandler(DiscountListActivity.this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (response != null && response.optInt("code") == 0) {

                    JSONArray list = response.optJSONArray("list");
                    // The list is cleared first, so a repeated response replaces the lots instead
                    // of adding to them.
                    cpParkInfos.clear();
                    Log.wtf("dl_arrayl_size : ", ""+list.length());
                    // one extra pass puts the "all" entry at the front
                    for(int i = 0; i <= list.length(); i++)
                    {
                        // When i equals the length, optJSONObject returns null, and obj is not
                        // read in that branch.
                        JSONObject obj = list.optJSONObject(i);

                        CPParkInfo cpParkInfo = new CPParkInfo();
                        // With two lots A and B, passes 0 and 1 append them and pass 2 inserts the
                        // "all" entry at index 0, giving all, A, B.
                        if (i != list.length()) {
                            cpParkInfo.setNamecp(obj.optString("name"));
                            cpParkInfo.setParkingLotIdcp(obj.optString("parkingLotId"));
                            cpParkInfos.add(cpParkInfo);
                        }
                        else if (i == list.length()){
                            cpParkInfo.setNamecp("전체");
                            cpParkInfo.setParkingLotIdcp("");
                            cpParkInfos.add(0,cpParkInfo);
                        }
                        Log.wtf("i : ", ""+i);
                    }
                    Log.wtf("cpparkinfos.size", ""+cpParkInfos.size());


                    // After the loop, index 0 is the "all" entry, so each load of the lot list
                    // resets the selection to all lots.
                    pname = cpParkInfos.get(0).getNamecp();
                    parkinglotid = cpParkInfos.get(0).getParkingLotIdcp();
                    wdlh_park_search.setText(pname);
                    mAdapter.setParkingLotid(parkinglotid);
                    mAdapter.setpname(pname);

                    mAdapter.notifyDataSetChanged();

                }

            }
        });

    }
}
