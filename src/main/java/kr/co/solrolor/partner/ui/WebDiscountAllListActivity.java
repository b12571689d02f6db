/*
 * Shows a parking lot's web discount records in a ListView, filtered by date and time range,
 * record type, store and in/out status. onCreate inflates a filter-and-summary header, adds it to
 * the list, and keeps a floating sticky bar aligned with it as the list scrolls. Every search path
 * rebuilds the same "yyyyMMdd HH:mm:ss" range strings from the shared filter fields and calls
 * parkWebDCALLListAPI. That method clears and refills webDCDetailListInfos and accepInfos from the
 * response, then refreshes the adapter. Store choices come from partnerListAPI, and tapping a rent
 * row calls rentCarReleaseAPI, which reloads the list once the user confirms.
 */
package kr.co.solrolor.partner.ui;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.adapter.WebDCDetailListAdapter;
import kr.co.solrolor.partner.model.AccepInfo;
import kr.co.solrolor.partner.model.ShopInfo;
import kr.co.solrolor.partner.model.WebDCDetailListInfo;
import kr.co.solrolor.partner.popup.CalendarOnePopup;
import kr.co.solrolor.partner.popup.DiscountStoreSelPopup;
import kr.co.solrolor.partner.popup.RepotTypeSelPopup;
import kr.co.solrolor.partner.util.CommonUtils;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;
import mobi.syviro.util.Preference;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class WebDiscountAllListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_park_name)                TextView tv_park_name;
    @BindView(R.id.rl_back)                     RelativeLayout rl_back;

    @BindView(R.id.ll_discount_list)            LinearLayout ll_discount_list;
    @BindView(R.id.ll_accep_summary)            LinearLayout ll_accep_summary;
    @BindView(R.id.tv_total_count)              TextView tv_total_count;
    @BindView(R.id.tv_filter_in)                TextView tv_filter_in;
    @BindView(R.id.tv_filter_out)               TextView tv_filter_out;
    /**
     * Floating bar that the scroll listener in onCreate moves so it tracks the s_space spacer in
     * the list header, and pins at the top once that spacer scrolls past.
     */
    @BindView(R.id.ll_sticky)                   LinearLayout ll_sticky;
    @BindView(R.id.ll_top_back_view)            LinearLayout ll_top_back_view;

    /**
     * Column header layouts for each record type. setListOption shows exactly one of ll_accept,
     * ll_cancel, ll_charge or ll_rentcar_in, and the rent branch of parkWebDCALLListAPI can swap
     * ll_rentcar_in for ll_rentcar_out.
     */
    @BindView(R.id.ll_accept)                   LinearLayout ll_accept;
    @BindView(R.id.ll_cancel)                   LinearLayout ll_cancel;
    @BindView(R.id.ll_charge)                   LinearLayout ll_charge;

    @BindView(R.id.ll_in_out)                   LinearLayout ll_in_out;

    @BindView(R.id.ll_rentcar_in)               LinearLayout ll_rentcar_in;
    @BindView(R.id.ll_rentcar_out)              LinearLayout ll_rentcar_out;

    @BindView(R.id.lv_web_discount_list)        ListView lv_web_discount_list;

    @BindView(R.id.tv_stay_tab)                 TextView tv_stay_tab;

    /**
     * Kept in display form "yyyy.MM.dd". Every query strips the dots before sending, so both
     * values must keep this pattern for the parse in onClick and the API string to work.
     */
    private String startDate = "", endDate = ""; // 검색 시작, 끝 날자
    /**
     * Time labels shown in the header. They are separate from startTime and endTime below, which
     * hold the "HH:mm:ss" values actually sent to the server.
     */
    private String settingStartTime = "00시00분"; // Setting Start, End Time
    private String settingEndTime = "23시59분";

    /**
     * Adapter over webDCDetailListInfos. The list object is created once and only cleared and
     * refilled in place, so the adapter always sees the same instance.
     */
    private WebDCDetailListAdapter adapter;
    private ArrayList<WebDCDetailListInfo> webDCDetailListInfos;

    /**
     * Spacer inside the list header whose top offset positions the sticky bar during scrolling.
     */
    private View s_space;

    /**
     * Partner stores from the last partnerListAPI response. A numeric result from the store popup
     * is used as an index into this list.
     */
    private ArrayList<ShopInfo> shopInfos;
    /**
     * Creation time of the screen, used only to set today as both the start and end date.
     */
    private Date date;

    /**
     * These views live in the inflated list header rather than the activity layout, so they are
     * looked up from that header view in onCreate instead of being bound by ButterKnife.
     */
    private LinearLayout ll_start_date, ll_start_time, ll_end_date, ll_end_time,
            ll_accep_summary2, ll_discount_list2, ll_top_view, ll_summary_total_cnt,
            ll_summary_header, ll_summary_partner_name, ll_summary_body;

    private RelativeLayout rl_report_type, rl_store_select;
    private TextView tv_start_date, tv_start_time, tv_end_date, tv_end_time, tv_no_list,
            tv_search, tv_report_type, tv_store_name, tv_discount_total_count, tv_summary_title,
            tv_accept_cnt, tv_partner_name;

    /**
     * Per-store or per-item rows for the summary block, rebuilt on each list response and drawn by
     * setDiscountSummary2.
     */
    private ArrayList<AccepInfo> accepInfos;

    /**
     * Record type sent to the server and used to choose the parse branch. The code handles
     * "accept", "cancel", "charge" and "rent", and it changes only through the report type popup.
     */
    private String type = "accept";
    /**
     * Index string of the store last picked in the store popup.
     */
    private String tag = "";
    /**
     * Store filter: "" means all stores, "admin" and "parkingLot" are special choices, and any
     * other value is a partner id taken from shopInfos.
     */
    private String company = "";
    /**
     * Name shown in the summary's partner row when a single store, admin or the parking lot is
     * selected.
     */
    private String partnerName = "";
    /**
     * In/out filter, either "in" or "out", switched by the two filter tabs and sent with every
     * query.
     */
    private String status = "in";

    /**
     * Period type of the selected partner store. Only "y" turns on the stay column in accept
     * results, and choosing all, admin or parkingLot resets it to "".
     */
    private String periodType = "";

    /**
     * Sets the date fields to today, builds the adapter, inflates the filter header and wires its
     * click handlers, then attaches the header and the scroll listener that moves the sticky bar.
     * No query runs here, because onResume loads the first page right after this method.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_discount_all_list);
        ButterKnife.bind(this);

        tv_park_name.setText(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_NAME)); // 주차장 이름 설정
        // Start and end both default to today, so the first query spans 00:00:01 through 23:59:59
        // of the current day.
        date = new Date();
        startDate = CommonUtils.getTimeStampString(date, "yyyy.MM.dd");
        endDate = CommonUtils.getTimeStampString(date, "yyyy.MM.dd"); // 시작, 끝 날자 초기화
        shopInfos = new ArrayList<>();
        webDCDetailListInfos = new ArrayList<>();
        accepInfos = new ArrayList<>();
        // The adapter's item callback only fires with a release request. A null item is ignored,
        // so only real rows reach rentCarReleaseAPI.
        adapter = new WebDCDetailListAdapter(this, webDCDetailListInfos, new WebDCDetailListAdapter.WebDCDetailItemClickListener() {
            @Override
            public void onClick(WebDCDetailListInfo item) {
                if (item != null) {
                    rentCarReleaseAPI(item.getWebDiscountParkingId());
                }
            }
        });

        // Inflated with a null parent because the view is later handed to addHeaderView. From here
        // on, every filter control is found on this view.
        View view = getLayoutInflater().inflate(R.layout.web_discount_sitcky, null);
        tv_no_list = view.findViewById(R.id.tv_no_list); // 목록 없음 텍스트
        tv_discount_total_count = view.findViewById(R.id.tv_discount_total_count);//누적 수
        ll_accep_summary2 = view.findViewById(R.id.ll_accep_summary2); // 누적 정보 포함 레이아웃
        ll_discount_list2 = view.findViewById(R.id.ll_discount_list2); // 누적 정보 포함 레이아웃
        ll_top_view = view.findViewById(R.id.ll_top_view); // 항목 누적 Wrapper
        s_space = view.findViewById(R.id.s_space);

        ll_start_date = view.findViewById(R.id.ll_start_date); // 시작 날자
        ll_start_time = view.findViewById(R.id.ll_start_time); // 시작 시간
        ll_end_date = view.findViewById(R.id.ll_end_date);   // 끝 날자
        ll_end_time = view.findViewById(R.id.ll_end_time);    //  끝 시간
        ll_summary_total_cnt = view.findViewById(R.id.ll_summary_total_cnt);//누적 수

        rl_report_type = view.findViewById(R.id.rl_report_type); // 신고 유형
        rl_store_select = view.findViewById(R.id.rl_store_select); // 업장 선택

        tv_start_date = view.findViewById(R.id.tv_start_date);
        tv_start_time = view.findViewById(R.id.tv_start_time);
        tv_end_date = view.findViewById(R.id.tv_end_date);
        tv_end_time = view.findViewById(R.id.tv_end_time);
        tv_search = view.findViewById(R.id.tv_search);
        tv_report_type = view.findViewById(R.id.tv_report_type);
        tv_store_name = view.findViewById(R.id.tv_store_name);
        tv_summary_title = view.findViewById(R.id.tv_summary_title);
        tv_accept_cnt = view.findViewById(R.id.tv_accept_cnt);
        ll_summary_header = view.findViewById(R.id.ll_summary_header);
        ll_summary_body = view.findViewById(R.id.ll_summary_body);
        tv_partner_name = view.findViewById(R.id.tv_partner_name);

        ll_summary_partner_name = view.findViewById(R.id.ll_summary_partner_name);

        // Tapping the summary header collapses or expands the summary body. The selected state is
        // flipped in the same step, so the header's look stays in sync with the body.
        ll_summary_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_summary_header.setSelected(!ll_summary_header.isSelected());

                ll_summary_body.setVisibility(ll_summary_body.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });


        // All filter controls share the activity's onClick, which tells them apart by view id.
        ll_start_date.setOnClickListener(this);
        ll_start_time.setOnClickListener(this);
        ll_end_date.setOnClickListener(this);
        ll_end_time.setOnClickListener(this);
        rl_report_type.setOnClickListener(this);
        rl_store_select.setOnClickListener(this);
        tv_search.setOnClickListener(this);

        tv_start_date.setText(startDate); // 시작 날자 Setting
        tv_end_date.setText(endDate);  // 끝 날자 Setting
        // Labels start at "00시00분" and "23시59분", while the query values start at "00:00:01" and
        // "23:59:59".
        tv_start_time.setText(settingStartTime); // 시작 시간 Setting
        tv_end_time.setText(settingEndTime); // 끝 시간 Setting

        // Passing false makes the header non-selectable. Because the header takes list position 0,
        // data rows start at position 1.
        lv_web_discount_list.addHeaderView(view, null, false);


        lv_web_discount_list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any touch scroll or fling hides the soft keyboard. Idle does nothing.
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        CommonUtils.hideSoftKeyboard(WebDiscountAllListActivity.this);
                        break;

                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        CommonUtils.hideSoftKeyboard(WebDiscountAllListActivity.this);
                        break;

                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                    default:
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Only runs while the header is still the first visible row. Once it scrolls fully
                // out, the sticky bar keeps its last position, which is the pinned value of 0.
                int firstVisiblePosition = lv_web_discount_list.getFirstVisiblePosition();
                if (firstVisiblePosition == 0) {
                    // With the header at position 0, child 0 is the header itself, so its top is
                    // how far the header has scrolled, at zero or below.
                    View firstVisibleItem1 = lv_web_discount_list.getChildAt(0);
                    int translationY1 = firstVisibleItem1 != null ? firstVisibleItem1.getTop() : 0;
                    // Worked example: a header top of -120 and a spacer top of 300 give 180, so
                    // the bar sits 180 px down. With a header top of -400, the sum is -100 and
                    // Math.max pins the bar at 0.
                    int translationY2 = s_space.getTop() + translationY1;
                    ll_sticky.setY(Math.max(0, translationY2));
                    // The back view moves at half the scroll distance, giving a parallax effect. A
                    // header top of -120 places it at -60.
                    ll_top_back_view.setY(translationY1 * 0.5f);
                }
            }
        });

        lv_web_discount_list.setAdapter(adapter);

        // The "in" tab is highlighted at start to match the default status "in".
        tv_filter_in.setBackground(getResources().getDrawable(R.drawable.shape_date_sel));
        tv_filter_in.setTextColor(getResources().getColor(R.color.c_414143));

    }

    /**
     * Runs after onCreate and again each time the screen returns to the front, so the list is
     * reloaded with whatever filters are set at that moment.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The date loses its dots and gains the query time. The default start becomes the
        // "yyyyMMdd" date followed by " 00:00:01".
        String sDate = startDate.replace(".", "") + " " + startTime;
        String eDate = endDate.replace(".", "") + " " + endTime;
        parkWebDCALLListAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID), sDate, eDate, type, company, "", status);

    }

    /**
     * Back closes the screen. The in and out tabs change the status filter, restyle both tabs and
     * reload at once, unlike the date, time and type controls, which wait for the search button.
     */
    @OnClick({R.id.rl_back, R.id.tv_filter_in, R.id.tv_filter_out})
    public void activityClick(View view) {

        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_filter_in:
                status = "in";
                // The adapter is told the new in/out mode before the reload, so rows already drawn
                // follow the new mode as soon as the list refreshes.
                adapter.setInOutType("in");
                tv_filter_in.setBackground(getResources().getDrawable(R.drawable.shape_date_sel));
                tv_filter_in.setTextColor(getResources().getColor(R.color.c_414143));
                tv_filter_out.setBackgroundResource(android.R.color.transparent);
                tv_filter_out.setTextColor(getResources().getColor(R.color.c_95a0b0));
                // The range is rebuilt the same way as in onResume, so the current date and time
                // choices are kept.
                String sDate = startDate.replace(".", "") + " " + startTime;
                String eDate = endDate.replace(".", "") + " " + endTime;
                parkWebDCALLListAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID), sDate, eDate, type, company, "",status);

                break;


            case R.id.tv_filter_out:
                status = "out";
                adapter.setInOutType("out");
                tv_filter_out.setBackground(getResources().getDrawable(R.drawable.shape_date_sel));
                tv_filter_out.setTextColor(getResources().getColor(R.color.c_414143));
                tv_filter_in.setBackgroundResource(android.R.color.transparent);
                tv_filter_in.setTextColor(getResources().getColor(R.color.c_95a0b0));
                String sDate1 = startDate.replace(".", "") + " " + startTime;
                String eDate1 = endDate.replace(".", "") + " " + endTime;
                parkWebDCALLListAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID), sDate1, eDate1, type, company, "",status);

                break;

        }
    }

    /**
     * Handles the header filter controls. Date, time and report type changes only update fields
     * and labels, store select fetches the partner list first, and only search sends the list
     * query.
     */
    @Override
    public void onClick(View v) { // 항목 리스너 ( 시작날자 , 끝날자 , 신고유형 )

        // Matches the dot-stripped form of startDate and endDate, for example "yyyy.MM.dd" read as
        // "yyyyMMdd".
        DateFormat format = new SimpleDateFormat("yyyyMMdd");
        switch (v.getId()) {
            case R.id.ll_start_date:
                Date startDay = null;
                try {
                    // If parsing fails, the exception is printed and a null date is passed to the
                    // calendar popup.
                    startDay = format.parse(startDate.replace(".", ""));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                final CalendarOnePopup calendarOnePopup = new CalendarOnePopup(this, startDay);
                calendarOnePopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // An empty result means the popup closed without a choice, so the earlier
                        // date stays.
                        if (!calendarOnePopup.getResult().equals("")) {
                            startDate = calendarOnePopup.getResult();
                            tv_start_date.setText(startDate);
                        }
                    }
                });
                calendarOnePopup.show();
                break;

            case R.id.ll_end_date:
                Date endDay = null;
                try {
                    endDay = format.parse(endDate.replace(".", ""));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Same flow as the start date, but it updates endDate. No check ties the end date
                // to the start date.
                final CalendarOnePopup calendarOnePopup2 = new CalendarOnePopup(this, endDay);
                calendarOnePopup2.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (!calendarOnePopup2.getResult().equals("")) {
                            endDate = calendarOnePopup2.getResult();
                            tv_end_date.setText(endDate);
                        }
                    }
                });
                calendarOnePopup2.show();
                break;


            case R.id.ll_start_time:
                // The picker always opens at 12:30 in 24-hour mode, not at the current start time.
                // start_listener stores the choice.
                new TimePickerDialog(WebDiscountAllListActivity.this, start_listener, 12, 30, true).show();
                break;

            case R.id.ll_end_time:
                new TimePickerDialog(WebDiscountAllListActivity.this, end_listener, 12, 30, true).show();
                break;

            case R.id.rl_report_type:
                // The chosen type takes effect on the next search or tab change. An empty result
                // keeps the current type.
                final RepotTypeSelPopup repotTypeSelPopup = new RepotTypeSelPopup(this);
                repotTypeSelPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (!repotTypeSelPopup.getResult().equals("")) {
                            type = repotTypeSelPopup.getResult();
                            tv_report_type.setText(repotTypeSelPopup.getTypeName());
                        }
                    }
                });
                repotTypeSelPopup.show();
                break;
            case R.id.rl_store_select: // 업장 선택
                // Store choices are not cached: each tap requests the partner list again, and the
                // popup opens from that response.
                partnerListAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID), "");
                break;
            case R.id.tv_search:
                // Runs the query with the current dates, times, type, store and status. lastId is
                // always "", so only the first page is requested.
                String sdate = startDate.replace(".", "") + " " + startTime;
                String edate = endDate.replace(".", "") + " " + endTime;
                parkWebDCALLListAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID), sdate, edate, type, company, "", status);
                break;
        }
    }

    /**
     * Query times in "HH:mm:ss". The default start second is 01, and picked times always end in
     * ":00".
     */
    private String startTime = "00:00:01";
    private String endTime = "23:59:59";

    /**
     * Writes both the label and the query value. Worked example: 9 h 5 min gives "09시05분" and
     * "09:05:00".
     */
    private TimePickerDialog.OnTimeSetListener start_listener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            settingStartTime = setTime(hourOfDay) + "시" + setTime(minute) + "분";
            startTime = setTime(hourOfDay) + ":" + setTime(minute) + ":00";
            tv_start_time.setText(settingStartTime);
        }
    };

    /**
     * Same as start_listener for the end time. 23 h 59 min gives "23:59:00", not the default
     * "23:59:59".
     */
    private TimePickerDialog.OnTimeSetListener end_listener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            settingEndTime = setTime(hourOfDay) + "시" + setTime(minute) + "분";
            endTime = setTime(hourOfDay) + ":" + setTime(minute) + ":00";
            tv_end_time.setText(settingEndTime);
        }
    };

    /**
     * Pads to two digits: 7 becomes "07" and 15 stays "15". Values of 10 or more are used
     * unchanged.
     */
    private String setTime(int time) {
        String time_str = "";
        if (time > 9) {
            time_str = String.valueOf(time);
        } else {
            time_str = "0" + String.valueOf(time);
        }
        return time_str;
    }

    /**
     * Shows the one column header that matches the record type and passes the type to the adapter
     * so it draws rows to match.
     */
    private void setListOption(String type) {
        if (type.equals("accept")) {
            ll_accept.setVisibility(View.VISIBLE);
            ll_cancel.setVisibility(View.GONE);
            ll_charge.setVisibility(View.GONE);
            ll_rentcar_in.setVisibility(View.GONE);
            ll_rentcar_out.setVisibility(View.GONE);
        } else if (type.equals("cancel")) {
            ll_accept.setVisibility(View.GONE);
            ll_cancel.setVisibility(View.VISIBLE);
            ll_charge.setVisibility(View.GONE);
            ll_rentcar_in.setVisibility(View.GONE);
            ll_rentcar_out.setVisibility(View.GONE);

        } else if (type.equals("charge")) {
            ll_accept.setVisibility(View.GONE);
            ll_cancel.setVisibility(View.GONE);
            ll_charge.setVisibility(View.VISIBLE);
            ll_rentcar_in.setVisibility(View.GONE);
            ll_rentcar_out.setVisibility(View.GONE);

        } else {
            // Any type other than accept, cancel or charge, such as "rent", shows the rent-in
            // header. The rent branch of the list response then switches to rent-out when status
            // is "out".
            ll_rentcar_in.setVisibility(View.VISIBLE);
            ll_rentcar_out.setVisibility(View.GONE);
            ll_accept.setVisibility(View.GONE);
            ll_cancel.setVisibility(View.GONE);
            ll_charge.setVisibility(View.GONE);
            Log.d("asd", status);

        }
        adapter.setReportType(type);
    }

    /**
     * Rebuilds the summary rows from accepInfos, one inflated item per entry with its count and
     * unit. allCountFlag true, used for the all-stores view, hides the partner name row.
     */
    private void setDiscountSummary2(boolean allCountFlag) { // 누적 수 설명
        // Old rows are removed first, so repeated responses never stack rows.
        ll_discount_list2.removeAllViews();
        for (int i = 0; i < accepInfos.size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.partner_discount_item, null);
            TextView tv_discount_item_name = view.findViewById(R.id.tv_discount_item_name);
            TextView tv_discount_count = view.findViewById(R.id.tv_discount_count);
            tv_discount_item_name.setText(accepInfos.get(i).getName());
            tv_discount_count.setText(accepInfos.get(i).getCount() + getResources().getString(R.string.s_count));

            // The divider is shown only under the last row. With an empty accepInfos, no rows or
            // dividers are added, but the partner row and the block are still updated.
            if (i == accepInfos.size() - 1) view.findViewById(R.id.v_divider).setVisibility(View.VISIBLE);

            ll_discount_list2.addView(view);
        }
        tv_partner_name.setText(partnerName);
        // The admin and parkingLot paths call this with false and an empty accepInfos, so only the
        // partner name appears.
        ll_summary_partner_name.setVisibility(allCountFlag ? View.GONE : View.VISIBLE);
        ll_accep_summary2.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the list query and, on success, clears and refills webDCDetailListInfos and accepInfos
     * based on type and company. The parameters shadow the fields of the same names, so the
     * response is parsed with the values given at call time, while periodType and status inside
     * the rent branch come from the parameter or field as written.
     */
    private void parkWebDCALLListAPI(String parkingLotId, String startDate, String endDate, final String type, String company, String lastId, String status) { // 전체 리스트 Call
        RequestParams params = new RequestParams();

        params.put("parkingLotId", parkingLotId);
        params.put("startDate", startDate); // 시작 날자 + " " + 시작 시간
        params.put("endDate", endDate);     // 끝 날자 + " " + 끝 시간
        params.put("type", type);
        params.put("company", company);
        params.put("lastId", lastId);
        params.put("status", status);
        Log.wtf("param", params.toString());
        APIManager.getInstance().callAPI(this, this, APIUrl.WEB_DISCOUNT_ALL_LIST, params, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // A missing "code" reads as 0 through optInt, so it passes this check. Any
                // non-zero code leaves the list unchanged, without clearing it or notifying the
                // adapter.
                if (response == null || response.optInt("code") != 0) return;
                try {



                    // Column headers and the adapter type are switched before the rows are
                    // rebuilt, so they match the rows added below.
                    setListOption(type);
                    // Clearing comes before parsing. If parsing throws partway, the finally block
                    // shows only the rows added before the failure.
                    webDCDetailListInfos.clear();

                    // Accept records: rows carry the car, entry, store, name, free flag,
                    // registration and stay fields. The summary source depends on the store
                    // filter, as described below.
                    if (type.equals("accept")) {
                        ll_accep_summary.setVisibility(View.GONE);
                        ll_accep_summary2.setVisibility(View.VISIBLE);

                        ll_in_out.setVisibility(View.GONE);

                        // Only a partner whose periodType is "y" shows the stay tab. Choosing all,
                        // admin or parkingLot resets periodType to "", which hides it.
                        if (periodType.equals("y")) {
                            tv_stay_tab.setVisibility(View.VISIBLE);
                            adapter.setCompany("y");
                        } else {
                            tv_stay_tab.setVisibility(View.GONE);

                            adapter.setCompany("n");
                        }


                        // optJSONArray returns null when "list" is missing. length() then throws,
                        // the catch prints it, and the finally still refreshes the adapter.
                        JSONArray array = response.optJSONArray("list");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.optJSONObject(i);
                            WebDCDetailListInfo item = new WebDCDetailListInfo();

                            item.setCarNo(obj.optString("carNo"));
                            item.setEnterDate(obj.optString("enterDate"));
                            item.setStoreName(obj.optString("storeName"));
                            item.setName(obj.optString("name"));
                            item.setIsFreeDiscount(obj.optString("isFreeDiscount"));
                            item.setRegDate(obj.optString("regDate"));
                            item.setStayDate(obj.optString("stayDate"));
                            webDCDetailListInfos.add(item);
                        }

                        // Summary rows are rebuilt on each response. The admin and parkingLot
                        // choices leave them empty.
                        accepInfos.clear();

                        String totalCount = "";
                        // Three summary sources: admin and parkingLot show only the partner name,
                        // the all-stores choice reads per-store "viewList" counts, and a single
                        // partner reads its "acceptInfo" breakdown.
                        if (company.equals("admin")||company.equals("parkingLot")) {
                            setDiscountSummary2(false);
                        } else {
                            // Empty company means all stores. Each viewList entry maps storeName
                            // and allCounts to one summary row, and the row total comes from
                            // "viewListCount".
                            if (StringUtils.isEmpty(company)) {
                                JSONArray summaryArray = response.optJSONArray("viewList");
                                for (int i = 0; i < summaryArray.length(); i++) {
                                    JSONObject obj = summaryArray.optJSONObject(i);
                                    AccepInfo item = new AccepInfo();
                                    item.setName(obj.optString("storeName"));
                                    item.setCount(obj.optString("allCounts"));
                                    accepInfos.add(item);
                                }

                                // A missing key yields the "" default, the same value that admin
                                // and parkingLot leave in totalCount.
                                totalCount = response.optString("viewListCount", "");

                                setDiscountSummary2(true);
                            } else {
                                JSONArray summaryArray = response.optJSONArray("acceptInfo");
                                for (int i = 0; i < summaryArray.length(); i++) {
                                    JSONObject obj = summaryArray.optJSONObject(i);
                                    AccepInfo item = new AccepInfo();
                                    item.setName(obj.optString("name"));
                                    item.setCount(obj.optString("count"));
                                    accepInfos.add(item);
                                }

                                totalCount = response.optString("totalCount", "");

                                setDiscountSummary2(false);
                            }
                        }


                        // The count passes through CommonUtils.DataNullConvert2 before the unit
                        // string is appended.
                        String dc_total_cnt = CommonUtils.DataNullConvert2(totalCount);
                        tv_discount_total_count.setText(dc_total_cnt + getResources().getString(R.string.s_count));

                        // The empty-list message depends only on this response's "list" length,
                        // not on the summary rows.
                        if (array.length() == 0) {
                            tv_no_list.setVisibility(View.VISIBLE);
                        } else {
                            tv_no_list.setVisibility(View.GONE);
                        }
                        tv_summary_title.setText(getResources().getString(R.string.discount_history));
                        ll_summary_header.setVisibility(View.VISIBLE);
                        // The top total always comes from the response's "totalCount", separate
                        // from the summary total above. A missing key shows just the unit.
                        tv_total_count.setText(response.optString("totalCount") + getResources().getString(R.string.s_count)); // 검색된 총 개수
                    } else if (type.equals("cancel")) {
                        // Cancel records follow the same summary logic as accept, but rows carry
                        // cancel store and cancel date fields, and the stay-tab and adapter
                        // company setup is skipped.
                        ll_accep_summary.setVisibility(View.GONE);
                        ll_accep_summary2.setVisibility(View.VISIBLE);
                        ll_in_out.setVisibility(View.GONE);

                        JSONArray array = response.optJSONArray("list");

                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.optJSONObject(i);
                            WebDCDetailListInfo item = new WebDCDetailListInfo();

                            item.setCarNo(obj.optString("carNo"));
                            item.setStoreName(obj.optString("storeName"));
                            item.setName(obj.optString("name"));
                            item.setIsFreeDiscount(obj.optString("isFreeDiscount"));
                            item.setCancelStoreName(obj.optString("cancelStoreName"));
                            item.setCancelDate(obj.optString("cancelDate"));

                            webDCDetailListInfos.add(item);
                        }

                        if (array.length() == 0) {
                            tv_no_list.setVisibility(View.VISIBLE);

                        } else {
                            tv_no_list.setVisibility(View.GONE);
                        }

                        tv_summary_title.setText(getResources().getString(R.string.discount_cancel_history));
                        ll_summary_header.setVisibility(View.VISIBLE);


                        // The array variable is reused for the summary source, so the empty-list
                        // check above must run before this point.
                        accepInfos.clear();

                        String totalCount = "";

                        if (company.equals("admin")||company.equals("parkingLot")) {
                            setDiscountSummary2(false);
                        } else {
                            if (StringUtils.isEmpty(company)) {
                                array = response.optJSONArray("viewList");
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject obj = array.optJSONObject(i);
                                    AccepInfo item = new AccepInfo();
                                    item.setName(obj.optString("storeName"));
                                    item.setCount(obj.optString("allCounts"));
                                    accepInfos.add(item);
                                }

                                totalCount = response.optString("viewListCount", "");

                                setDiscountSummary2(true);
                            } else {

                                array = response.optJSONArray("acceptInfo");
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject obj = array.optJSONObject(i);
                                    AccepInfo item = new AccepInfo();
                                    item.setName(obj.optString("name"));
                                    item.setCount(obj.optString("count"));
                                    accepInfos.add(item);
                                }

                                totalCount = response.optString("totalCount", "");

                                setDiscountSummary2(false);
                            }
                        }


                        String dc_total_cnt = CommonUtils.DataNullConvert2(totalCount);
                        tv_discount_total_count.setText(dc_total_cnt + getResources().getString(R.string.s_count));

                        tv_total_count.setText(response.optString("totalCount") + getResources().getString(R.string.s_count)); // 검색된 총 개수
                    } else if (type.equals("charge")) {
                        // Charge records hold prepaid charge rows. For a single partner, the
                        // summary total is read from "chargeCount" instead of "totalCount".
                        ll_accep_summary.setVisibility(View.GONE);
                        ll_accep_summary2.setVisibility(View.VISIBLE);
                        ll_in_out.setVisibility(View.GONE);
                        JSONArray array = response.optJSONArray("list");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.optJSONObject(i);
                            WebDCDetailListInfo item = new WebDCDetailListInfo();

                            item.setChargeName(obj.optString("chargeName"));
                            item.setStoreName(obj.optString("storeName"));
                            item.setChargeNum(obj.optString("chargeNum"));
                            item.setChargeDate(obj.optString("chargeDate"));
                            item.setChargePrice(obj.optString("chargePrice"));

                            webDCDetailListInfos.add(item);
                        }


                        if (array.length() == 0) {
                            tv_no_list.setVisibility(View.VISIBLE);

                        } else {
                            tv_no_list.setVisibility(View.GONE);
                        }

                        tv_summary_title.setText(getResources().getString(R.string.prepaid_status));
                        ll_summary_header.setVisibility(View.VISIBLE);


                        accepInfos.clear();

                        String totalCount = "";

                        if (company.equals("admin")||company.equals("parkingLot")) {
                            setDiscountSummary2(false);
                        } else if (StringUtils.isEmpty(company)) {

                            array = response.optJSONArray("viewList");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject obj = array.optJSONObject(i);
                                AccepInfo item = new AccepInfo();
                                item.setName(obj.optString("storeName"));
                                item.setCount(obj.optString("allCounts"));
                                accepInfos.add(item);
                            }

                            totalCount = response.optString("viewListCount", "");

                            setDiscountSummary2(true);
                        } else {
                            array = response.optJSONArray("acceptInfo");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject obj = array.optJSONObject(i);
                                AccepInfo item = new AccepInfo();
                                item.setName(obj.optString("name"));
                                item.setCount(obj.optString("count"));
                                accepInfos.add(item);
                            }

                            // Only the charge branch uses "chargeCount" for the single-partner
                            // total.
                            totalCount = response.optString("chargeCount", "");

                            setDiscountSummary2(false);
                        }


                        String dc_total_cnt = CommonUtils.DataNullConvert2(totalCount);
                        tv_discount_total_count.setText(dc_total_cnt + getResources().getString(R.string.s_count));

                        tv_total_count.setText(response.optString("totalCount") + getResources().getString(R.string.s_count)); // 검색된 총 개수
                    } else if (type.equals("rent")) {
                        // Rent records hide both summary blocks and show the in/out tabs. The
                        // column header follows status, and the summary header and body are hidden
                        // below.
                        ll_accep_summary.setVisibility(View.GONE);
                        ll_accep_summary2.setVisibility(View.GONE);
                        ll_in_out.setVisibility(View.VISIBLE);
                        // A status other than "in" or "out" leaves the column headers as
                        // setListOption set them.
                        if(status.equals("in")) {
                            ll_rentcar_in.setVisibility(View.VISIBLE);
                            ll_rentcar_out.setVisibility(View.GONE);

                        } else if(status.equals("out")){
                            ll_rentcar_in.setVisibility(View.GONE);
                            ll_rentcar_out.setVisibility(View.VISIBLE);
                        }

                        JSONArray array = response.optJSONArray("list");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.optJSONObject(i);
                            WebDCDetailListInfo item = new WebDCDetailListInfo();

                            item.setStoreName(obj.optString("storeName"));
                            item.setCarNo(obj.optString("carNo"));
                            item.setRegDate(obj.optString("regDate"));
                            item.setStatus(obj.optString("status"));
                            // Rent rows carry webDiscountParkingId, the id that the row click
                            // passes to rentCarReleaseAPI.
                            item.setWebDiscountParkingId(obj.optString("webDiscountParkingId"));

                            webDCDetailListInfos.add(item);
                        }
                        // Hides the summary body as well, so it stays hidden even if it was
                        // expanded before switching to rent.
                        ll_summary_header.setVisibility(View.GONE);
                        ll_summary_body.setVisibility(View.GONE);


                        if (array.length() == 0) {
                            tv_no_list.setVisibility(View.VISIBLE);

                        } else {
                            tv_no_list.setVisibility(View.GONE);
                        }

                        tv_total_count.setText(response.optString("totalCount") + getResources().getString(R.string.s_count)); // 검색된 총 개수

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    Log.d("status",status);
                    // Runs after success or a caught parse error, so the list always redraws from
                    // whatever the shared list holds.
                    adapter.notifyDataSetChanged();
                    Log.d("status2",adapter.getInOutType());
                }
            }

        });
    }

    /**
     * Fetches the parking lot's partner stores, then opens the store selection popup over them.
     * Picking a store only sets company, partnerName and periodType, and the next search applies
     * it.
     */
    private void partnerListAPI(String parkingLotId, String lastPartnerId) { // 업장 리스트 Call
        RequestParams params = new RequestParams();

        params.put("parkingLotId", parkingLotId);
        params.put("lastPartnerId", lastPartnerId);

        APIManager.getInstance().callAPI(this, this, APIUrl.WEB_DISCOUNT_STORE_LIST, params, new RequestHandler(this, uuid) {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                // A null response or non-zero code returns before the finally block, so no popup
                // opens in that case.
                if (response == null || response.optInt("code") != 0) return;

                try {

                    JSONArray array = response.optJSONArray("partnerList");

                    // Cleared before refilling, so the popup indices always match this response's
                    // order.
                    shopInfos.clear();

                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.optJSONObject(i);
                        ShopInfo item = new ShopInfo();
                        item.setStoreName(obj.optString("storeName"));
                        item.setPartnerId(obj.optString("partnerId"));
                        item.setPeriodType(obj.optString("periodType"));
                        shopInfos.add(item);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Built in finally, so the popup still opens after a parse failure, with
                    // whatever entries were added before it.
                    final DiscountStoreSelPopup discountStoreSelPopup = new DiscountStoreSelPopup(WebDiscountAllListActivity.this, shopInfos);
                    discountStoreSelPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // The result is "" for no choice, or "all", "admin", "parkingLot", or
                            // otherwise a position in shopInfos.
                            if (!discountStoreSelPopup.getResult().equals("")) {
                                // The all choice clears company and periodType. partnerName is
                                // left as it was, since the all-stores summary hides the partner
                                // row.
                                if (discountStoreSelPopup.getResult().equals("all")) {
                                    company = "";
                                    periodType = "";
                                    tv_store_name.setText(getResources().getString(R.string.s_web_dc_list_all));
                                } else if(discountStoreSelPopup.getResult().equals("admin")){
                                    company = discountStoreSelPopup.getResult();
                                    periodType = "";
                                    tv_store_name.setText(getResources().getString(R.string.s_web_dc_store_admin_popup));
                                    partnerName = getResources().getString(R.string.s_web_dc_store_admin_popup);
                                }else if(discountStoreSelPopup.getResult().equals("parkingLot")){
                                    company = discountStoreSelPopup.getResult();
                                    periodType = "";
                                    tv_store_name.setText(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_NAME));
                                    partnerName = Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_NAME);
                                } else {
                                    // Any other result is read as an index. For example, "2"
                                    // selects shopInfos.get(2) and takes its partner id, store
                                    // name and period type.
                                    tag = discountStoreSelPopup.getResult();
                                    company = shopInfos.get(Integer.parseInt(tag)).getPartnerId();
                                    partnerName = shopInfos.get(Integer.parseInt(tag)).getStoreName();
                                    periodType = shopInfos.get(Integer.parseInt(tag)).getPeriodType();
                                    tv_store_name.setText(partnerName);
                                }
                            }
                        }
                    });
                    discountStoreSelPopup.show();
                }
            }
        });
    }

    /**
     * Asks the server to release the rental car for one rent row. On success it shows a
     * non-cancelable notice whose OK button reloads the list with the current filters.
     */
    private void rentCarReleaseAPI(String webDiscountParkingId) { // 렌트카 출차 처리 Call
        RequestParams params = new RequestParams();

        params.put("webDiscountParkingId", webDiscountParkingId);


        // This handler is built without the uuid that the list and store requests pass.
        APIManager.getInstance().callAPI(this, this, APIUrl.RENTCAR_RELEASE, params, new RequestHandler(this) {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // Failures show nothing here, and the list is not reloaded.
                if (response == null || response.optInt("code") != 0) return;
                // Stops the dialog from being shown when the activity is already closing.
                if (isFinishing()) {return;}
                AlertDialog.Builder builder = new AlertDialog.Builder(WebDiscountAllListActivity.this);
                builder.setMessage(getResources().getString(R.string.s_rentcar_manage_release_ment)).setCancelable(false).setPositiveButton(getResources().getString(R.string.s_okok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // The reload uses the filters as they are when OK is pressed, not
                                // as they were when the release was requested.
                                String sDate = startDate.replace(".", "") + " " + startTime;
                                String eDate = endDate.replace(".", "") + " " + endTime;
                                parkWebDCALLListAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID), sDate, eDate, type,
                                        company, "", status);
                            }
                        });

                AlertDialog alert = builder.create();
                alert.show();
            }
        });
    }


}
