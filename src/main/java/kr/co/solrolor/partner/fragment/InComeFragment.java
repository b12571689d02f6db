/*
 * Shows a parking lot's income as summary totals and a list of rows, loaded from
 * APIUrl.INCOME_LIST by day, month, year, preset range or car number. The fields fromDate, toDate,
 * periodType, paymentMethod, pointUsed, paymentStatus, carNumber and calType hold the current
 * query, and each period tab keeps its own browsed date. Most tab, filter, arrow and popup
 * handlers change some of these fields and then call a request method. incomeListAPI serves the
 * day, month and year views and is the only request that sends toDate and paymentStatus;
 * incomeListAPI2 only looks up matching car numbers, and incomeListAPI3 loads the search view. The
 * two list requests clear and refill inComeListInfos in their success handlers and then notify the
 * adapter, which was given that list and an inner onClickListener for row taps and cancellations.
 */
package kr.co.solrolor.partner.fragment;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.adapter.IncomeListAdapter;
import kr.co.solrolor.partner.model.InComeListInfo;
import kr.co.solrolor.partner.popup.CalendarOnePopup;
import kr.co.solrolor.partner.popup.CalendarPopup;
import kr.co.solrolor.partner.popup.CustomYearMonthPickerPopup;
import kr.co.solrolor.partner.popup.CustomYearPickerPopup;
import kr.co.solrolor.partner.popup.SelectCarNumberPopup;
import kr.co.solrolor.partner.ui.HomeActivity;
import kr.co.solrolor.partner.ui.IncomeAllActivity;
import kr.co.solrolor.partner.ui.IncomeDetailActivity;
import kr.co.solrolor.partner.util.CommonUtils;

import mobi.syviro.trunk.BaseFragment;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;
import mobi.syviro.util.Preference;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class InComeFragment extends BaseFragment {
    /**
     * Static, yet reassigned to a new Preference in each onCreateView; the parking lot id itself
     * is read through the static Preference.getStringPreference.
     */
    private static Preference preference;
    @BindView(R.id.tv_park_name)
    TextView tv_park_name;
    @BindView(R.id.ll_top_view)
    LinearLayout ll_top_view;
    @BindView(R.id.lv_income_list)
    ListView lv_income_list;
    /**
     * These two live in the list header inflated in onCreateView, so they are looked up with
     * findViewById there instead of being bound by ButterKnife.
     */
    private LinearLayout ll_total_sticky;
    private View space_sticky;

    @BindView(R.id.tv_parking_count)
    TextView tv_parking_count;
    @BindView(R.id.tv_parking_price)
    TextView tv_parking_price;

    @BindView(R.id.tv_monthlyticket_count)
    TextView tv_monthlyticket_count;
    @BindView(R.id.tv_monthlyticket_price)
    TextView tv_monthlyticket_price;

    @BindView(R.id.tv_web_count)
    TextView tv_web_count;
    @BindView(R.id.tv_web_price)
    TextView tv_web_price;

    @BindView(R.id.tv_search_count)
    TextView tv_search_count;
    @BindView(R.id.tv_search_price)
    TextView tv_search_price;

    @BindView(R.id.tv_pay_price)
    TextView tv_pay_price;
    @BindView(R.id.tv_discount_price)
    TextView tv_discount_price;
    @BindView(R.id.tv_point)
    TextView tv_point;
    /**
     * Opens IncomeAllActivity; the day, month and year tabs show it and the search tab hides it.
     */
    @BindView(R.id.iv_sales_overall)
    ImageView iv_sales_overall;
    //날짜
    @BindView(R.id.tv_cal_start)
    TextView tv_cal_start;
    @BindView(R.id.tv_cal_end)
    TextView tv_cal_end;
    @BindView(R.id.tv_one_week)
    TextView tv_one_week;
    @BindView(R.id.tv_one_month)
    TextView tv_one_month;
    @BindView(R.id.tv_three_month)
    TextView tv_three_month;
    @BindView(R.id.tv_one_year)
    TextView tv_one_year;
    @BindView(R.id.tv_today)
    TextView tv_today;
    @BindView(R.id.rl_cal_pre)
    RelativeLayout rl_cal_pre;
    @BindView(R.id.rl_cal_next)
    RelativeLayout rl_cal_next;
    //상단탭
    @BindView(R.id.tv_case_day)
    TextView tv_case_day;
    @BindView(R.id.tv_case_month)
    TextView tv_case_month;
    @BindView(R.id.tv_case_year)
    TextView tv_case_year;
    @BindView(R.id.rl_case_search)
    RelativeLayout rl_case_search;
    //달력 레이아웃 변화
    @BindView(R.id.ll_cal_view)
    LinearLayout ll_cal_view;
    @BindView(R.id.ll_day_cal_view)
    LinearLayout ll_day_cal_view;
    @BindView(R.id.ll_search_view)
    LinearLayout ll_search_view;
    //필터
    @BindView(R.id.tv_income_all)
    TextView tv_income_all;
    @BindView(R.id.tv_income_cash)
    TextView tv_income_cash;
    @BindView(R.id.tv_income_card)
    TextView tv_income_card;
    @BindView(R.id.tv_income_app)
    TextView tv_income_app;
    @BindView(R.id.tv_income_only_point)
    TextView tv_income_only_point;
    @BindView(R.id.tv_income_cancel)
    TextView tv_income_cancel;
    //검색창 날짜
    @BindView(R.id.tv_ask_date)
    TextView tv_ask_date;
    //차량번호 검색 관련 버튼
    @BindView(R.id.et_word)
    EditText et_word;
    @BindView(R.id.tv_car_search)
    TextView tv_car_search;
    @BindView(R.id.rl_search_del)
    RelativeLayout rl_search_del;
    //없는 내역
    @BindView(R.id.tv_no_list)
    TextView tv_no_list;
    /**
     * Filter rows that the day and search tabs show and the month and year tabs hide.
     */
    @BindView(R.id.ll_sitcky_filter)
    LinearLayout ll_sitcky_filter;
    @BindView(R.id.ll_sitcky_filter2)
    LinearLayout ll_sitcky_filter2;

    /**
     * Result area; the search tab hides it until a car is chosen, while the period tabs and a
     * non-empty search response show it.
     */
    @BindView(R.id.fl_result_view)
    FrameLayout fl_result_view;
    private IncomeListAdapter adapter;
    private ArrayList<InComeListInfo> inComeListInfos;
    /**
     * Replaced by a fresh Date whenever the day tab or a date preset is chosen, so today is read
     * at tap time, not only at creation.
     */
    private Date today;
    /**
     * Browsed date for each period tab. The arrows, the tv_ask_date pickers and the tab labels
     * work on the one for the active tab, so switching tabs returns to where that tab was left.
     */
    private Date mDateDay;
    private Date mDateMonth;
    private Date mDateYear;
    private String parkingLotId;
    /**
     * Query start without separators: yyyyMMdd on the day view, yyyyMM on the month view, yyyy on
     * the year view, and empty on the search tab.
     */
    private String fromDate = "";
    /**
     * Query end as yyyyMMdd; incomeListAPI is the only request that sends it.
     */
    private String toDate = "";
    /**
     * One of day, month or year, or empty on the search tab; incomeListAPI uses it to pick which
     * summary row is visible and how rows are parsed.
     */
    private String periodType = "day";
    /**
     * Empty for all methods, or cash, card or app as set by the filter buttons.
     */
    private String paymentMethod = "";
    private String carNumber = "";
    private String lastListId = "";
    /**
     * Either empty or y; only the point-only filter sets y.
     */
    private String pointUsed = "";
    /**
     * Either empty or cancel; only the cancel filter sets cancel.
     */
    private String paymentStatus = "";
    /**
     * Raw useSalesCancel value from the last incomeListAPI response; the adapter's cancel flag is
     * only updated when this is non-empty, and only the value y turns it on.
     */
    String cancelEnabled = "";
    /**
     * Today's year, month and day strings, taken once in onCreateView with the patterns yyyy, MM
     * and dd; the month and year pickers open at these rather than at the browsed date.
     */
    private String year;
    private String month;
    private String day;
    private int yy;
    private int MM;
    private int dd;
    /**
     * Car numbers returned by the last lookup in incomeListAPI2, cleared before each refill and
     * handed to SelectCarNumberPopup when there are several.
     */
    private ArrayList<String> carNumbers ;
    /**
     * Car number chosen by the last lookup; returning to the search tab reloads it, and the delete
     * button empties it.
     */
    private String realCarNumber = "";
    /**
     * day, month or year, set only by the three period tabs; decides which picker tv_ask_date
     * opens and which unit preDate and nextDate move.
     */
    private String calType = "day";
    /**
     * Three summary rows, of which incomeListAPI shows exactly one per request: the first for day
     * without a status, the third for cancelled day rows, the second for month and year.
     */
    @BindView(R.id.ll_first_tab)
    LinearLayout ll_first_tab;
    @BindView(R.id.ll_second_tab)
    LinearLayout ll_second_tab;
    @BindView(R.id.ll_third_tab)
    LinearLayout ll_third_tab;

    /**
     * Overlay that the scroll listener moves so it tracks the header's ll_total_sticky and then
     * stays pinned at the top.
     */
    @BindView(R.id.ll_sticky)
    LinearLayout ll_sticky;

    /**
     * Shows the year and month as the DatePicker delivers them, where the month is zero-based, so
     * March appears as 2.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            Toast.makeText(getContext(), year + "/" + month, Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Builds the view, wires the list header, the scroll behaviour and the date presets, and ends
     * by running the day tab handler, which issues the first request.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_in_come, container, false);
        // Every @BindView field is null until this bind, so nothing above it may touch them.
        ButterKnife.bind(this, v);
        preference = new Preference();

        // Casts the host to HomeActivity, so hosting this fragment in any other activity throws
        // ClassCastException here.
        tv_park_name.setText(((HomeActivity)getActivity()).getParkInfo());

        // inComeListInfos is never reassigned after this; the response handlers clear and refill
        // it and then notify the adapter it is given here.
        inComeListInfos = new ArrayList<>();
        carNumbers = new ArrayList<>();
        adapter = new IncomeListAdapter(getActivity(), inComeListInfos, new onClickListener());

        // Starting highlight for the day tab and the all filter; onClick(tv_case_day) at the end
        // sets the same state again.
        tv_case_day.setBackgroundResource(R.color.c_ffffff);
        tv_case_day.setSelected(true);
        tv_income_all.setBackgroundResource(R.drawable.shape_date_sel);
        tv_income_all.setSelected(true);
        // Read once here; every list and lookup request sends it as parkingLotId.
        parkingLotId = Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID);

        et_word.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The search button accepts taps only while the box holds text, and the delete
                // button shows only then; setText calls from the delete button, the search tab and
                // the car picker also pass through here.
                if (s.length() > 0 ){
                    tv_car_search.setClickable(true);
                    tv_car_search.setBackgroundResource(R.drawable.selector_ok_btn);
                    rl_search_del.setVisibility(View.VISIBLE);
                }else {
                    tv_car_search.setClickable(false);
                    tv_car_search.setBackgroundResource(R.drawable.btn_round_inactive);
                    rl_search_del.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Inflated with a null parent, so the header root's layout params are not resolved against
        // the list.
        View header = getActivity().getLayoutInflater().inflate(R.layout.income_list_header, null);
        ll_total_sticky = header.findViewById(R.id.ll_total_sticky);
        space_sticky = header.findViewById(R.id.space_sticky);
        // Setting a listener makes the spacer clickable, so a tap on it is consumed there and does
        // nothing.
        space_sticky.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The header occupies list position 0 and is not selectable, so data rows start at
        // position 1.
        lv_income_list.addHeaderView(header, null, false);
        lv_income_list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // A drag or fling hides the soft keyboard, for example one left open by the car
                // number box; other scroll states are ignored.
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        CommonUtils.hideSoftKeyboard(getActivity());
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        CommonUtils.hideSoftKeyboard(getActivity());
                        break;
                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Only while the header is still the first item: ll_sticky sits at
                // ll_total_sticky's offset inside the header plus the header's top, clamped at 0.
                // With ll_total_sticky at 300 px and the header scrolled to -120 px, ll_sticky
                // goes to 180; at -400 px it stays at 0.
                if (lv_income_list.getFirstVisiblePosition() == 0) {
                    View firstChild = lv_income_list.getChildAt(0);
                    int topY = 0;
                    if (firstChild != null) {
                        topY = firstChild.getTop();
                    }

                    int headerTopY = ll_total_sticky.getTop();

                    ll_sticky.setY(Math.max(0, headerTopY + topY));

                    // ll_top_view moves at half the scroll distance, so a header top of -120 px
                    // puts it at -60 px.
                    ll_top_view.setY(topY * 0.5f);

                }

            }
        });
        // Each preset and range label gets its own onClickListener instance, and therefore its own
        // CalendarPopup.
        tv_today.setOnClickListener(new onClickListener());
        tv_one_week.setOnClickListener(new onClickListener());
        tv_one_month.setOnClickListener(new onClickListener());
        tv_three_month.setOnClickListener(new onClickListener());
        tv_one_year.setOnClickListener(new onClickListener());
        tv_cal_start.setOnClickListener(new onClickListener());
        tv_cal_end.setOnClickListener(new onClickListener());

        // Today preset highlighted at start; setDateSel in the day tab handler repeats this.
        tv_today.setBackgroundResource(R.drawable.shape_date_sel);
        tv_today.setSelected(true);
        // The header was added before setAdapter, which older Android versions require.
        lv_income_list.setAdapter(adapter);
        // The three browsed dates start as one Date object; the arrows and pickers assign new
        // references rather than changing that object.
        today = new Date();
        mDateDay = today;
        mDateMonth = today;
        mDateYear = today;


        // Used both for the tv_ask_date label below and as the starting point of the month and
        // year pickers.
        year = CommonUtils.getTimeStampString(today, "yyyy");
        month = CommonUtils.getTimeStampString(today, "MM");
        day = CommonUtils.getTimeStampString(today, "dd");
        tv_ask_date.setText(year+"."+month+"."+day);
        // fromDate is kept as yyyyMMdd, the form every later request sends.
        fromDate = year + month + day;
        toDate = year + month + day;
        // The page opens as the day tab leaves it, which queries today.
        onClick(tv_case_day);


        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Highlights the preset whose id matches view and clears the other four; a view that is none
     * of the five, such as tv_cal_start after a range pick, clears all of them.
     */
    private void setDateSel(View view) {
        TextView[] dateView = {tv_today, tv_one_week, tv_one_month, tv_three_month, tv_one_year};
        int[] dates = {R.id.tv_today, R.id.tv_one_week, R.id.tv_one_month, R.id.tv_three_month, R.id.tv_one_year};
        for (int i = 0; i < dateView.length; i++) {
            if (view.getId() == dates[i]) {
                dateView[i].setBackgroundResource(R.drawable.shape_date_sel);
                dateView[i].setSelected(true);
            } else {
                dateView[i].setBackgroundResource(android.R.color.transparent);
                dateView[i].setSelected(false);
            }
        }
    }

    /**
     * Handles the ButterKnife-bound clicks and is also called directly from onCreateView. Period
     * tabs reset parts of the query and reload, filters swap one payment criterion, and the arrows
     * and tv_ask_date change the browsed date.
     */
    @OnClick({R.id.tv_case_day, R.id.tv_case_month, R.id.tv_case_year
            , R.id.rl_case_search
            , R.id.tv_income_all, R.id.tv_income_cash, R.id.tv_income_card, R.id.tv_income_app, R.id.tv_income_only_point
            , R.id.tv_car_search, R.id.rl_cal_pre, R.id.rl_cal_next, R.id.tv_ask_date
            , R.id.rl_search_del, R.id.iv_sales_overall, R.id.tv_income_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            // Passes the start without dots, the period, calType and the shown label text to
            // IncomeAllActivity.
            case R.id.iv_sales_overall: { //매출종합
                Intent i = new Intent(getActivity(), IncomeAllActivity.class);
                i.putExtra("fromDate", fromDate.replace(".",""));
                i.putExtra("periodType", periodType);
                i.putExtra("calType", calType);
                i.putExtra("askDate", tv_ask_date.getText().toString());
                getActivity().startActivity(i);
            }
            break;
            case R.id.tv_income_all: { //전체필터
                // ll_day_cal_view is visible only on the day tab (see setPeriodTab), so filters
                // there go through incomeListAPI, while month, year and search filters go through
                // incomeListAPI3.
                if(ll_day_cal_view.getVisibility() == View.VISIBLE) {
                    setFilterView(tv_income_all);
                    // Calling initApiParam before each filter makes the filters mutually
                    // exclusive; the all filter sends empty method, point and status values.
                    initApiParam();
                    incomeListAPI(fromDate, periodType, paymentMethod, carNumber,
                            lastListId, pointUsed, paymentStatus);
                }
                else {
                    setFilterView(tv_income_all);
                    initApiParam();
                    incomeListAPI3(fromDate, periodType, paymentMethod, carNumber,
                            lastListId, pointUsed);
                }
            }
            break;
            case R.id.tv_income_cash:{ //현금필터
                if(ll_day_cal_view.getVisibility() == View.VISIBLE) {
                    setFilterView(tv_income_cash);
                    initApiParam();
                    // Stored as well as passed, so the arrows, presets and the cancel refresh keep
                    // this filter. Choosing cash after point-only sends paymentMethod cash and
                    // pointUsed empty, since initApiParam has just cleared the flag.
                    paymentMethod = "cash";
                    incomeListAPI(fromDate, periodType, "cash", carNumber,
                            lastListId, pointUsed, paymentStatus);
                }
                else {
                    setFilterView(tv_income_cash);
                    initApiParam();
                    paymentMethod = "cash";
                    incomeListAPI3(fromDate, periodType, "cash", carNumber,
                            lastListId, pointUsed);
                }
            }
            break;
            case R.id.tv_income_card: { //카드필터
                if(ll_day_cal_view.getVisibility() == View.VISIBLE) {
                    setFilterView(tv_income_card);
                    initApiParam();
                    paymentMethod = "card";
                    incomeListAPI(fromDate, periodType, "card", carNumber,
                            lastListId, pointUsed, paymentStatus);
                }
                else {
                    setFilterView(tv_income_card);
                    initApiParam();
                    paymentMethod = "card";
                    incomeListAPI3(fromDate, periodType, "card", carNumber,
                            lastListId, pointUsed);
                }
            }
            break;
            case R.id.tv_income_app:{ //어플리케이션필터
                if(ll_day_cal_view.getVisibility() == View.VISIBLE) {
                    setFilterView(tv_income_app);
                    initApiParam();
                    paymentMethod = "app";
                    incomeListAPI(fromDate, periodType, "app", carNumber,
                            lastListId, pointUsed, paymentStatus);
                }
                else {
                    setFilterView(tv_income_app);
                    initApiParam();
                    paymentMethod = "app";
                    incomeListAPI3(fromDate, periodType, "app", carNumber,
                            lastListId, pointUsed);
                }
            }
            break;
            case R.id.tv_income_only_point: { //포인트사용필터
                if(ll_day_cal_view.getVisibility() == View.VISIBLE) {
                    setFilterView(tv_income_only_point);
                    initApiParam();
                    // Point-only carries no payment method, because initApiParam just emptied it,
                    // and sends pointUsed y.
                    pointUsed = "y";
                    incomeListAPI(fromDate, periodType, paymentMethod, carNumber,
                            lastListId, "y", paymentStatus);
                }
                else {
                    setFilterView(tv_income_only_point);
                    initApiParam();
                    pointUsed = "y";
                    incomeListAPI3(fromDate, periodType, paymentMethod, carNumber,
                            lastListId, "y");
                }
            }
            break;
            case R.id.tv_income_cancel: { //취소필터
                if(ll_day_cal_view.getVisibility() == View.VISIBLE) {
                    setFilterView(tv_income_cancel);
                    initApiParam();
                    // With periodType day this makes incomeListAPI show ll_third_tab instead of
                    // ll_first_tab.
                    paymentStatus = "cancel";
                    incomeListAPI(fromDate, periodType, paymentMethod, carNumber,
                            lastListId, pointUsed, "cancel");
                }
                else {
                    setFilterView(tv_income_cancel);
                    initApiParam();
                    paymentStatus = "cancel";
                    incomeListAPI3(fromDate, periodType, paymentMethod, carNumber,
                            lastListId, pointUsed);
                }

            }
            break;
            case R.id.rl_search_del: { //차량번호 검색 창 삭제
                // Clearing the box fires the watcher, which hides this button and disables search;
                // emptying realCarNumber stops the search tab from reloading the old car.
                et_word.setText("");
                realCarNumber = "";
            }
            break;
            case R.id.rl_case_search: { //검색(일,월,년 안에서의 차량번호에 해당하는 검색결과 리스트 리턴)
                CommonUtils.hideSoftKeyboard(getActivity()); //키보드 숨기기
                et_word.setText("");
                adapter.dateType(true);
                // Switches the tabs and calendar rows to the search layout and shows the filter
                // rows as on the day tab.
                setPeriodTab(rl_case_search);
                ll_sitcky_filter.setVisibility(View.VISIBLE);
                ll_sitcky_filter2.setVisibility(View.VISIBLE);
                space_sticky.setVisibility(View.VISIBLE);
                lv_income_list.smoothScrollToPosition(0); //검색 후 최상단에 위치
                // Empty period and start values send the next incomeListAPI3 call through its last
                // parsing branch, which reads rows as single payments and shows fl_result_view
                // when any arrive.
                fromDate = "";
                periodType = "";
                pointUsed = "";
                // With no car chosen yet the result area stays hidden until a lookup finishes;
                // otherwise the box is refilled and that car's rows reload.
                if(realCarNumber.equals("")) {
                    et_word.setText("");
                    fl_result_view.setVisibility(View.GONE);
                }
                else {
                    et_word.setText(realCarNumber);
                    incomeListAPI3(fromDate, periodType, paymentMethod, realCarNumber, lastListId, pointUsed);
                    fl_result_view.setVisibility(View.VISIBLE);
                }

                // Hidden here; each period tab shows it again.
                iv_sales_overall.setVisibility(View.GONE);

            }
            break;
            case R.id.tv_car_search: { //검색(일,월,년 안에서의 차량번호에 해당하는 검색결과 리스트 리턴)
                tv_car_search.setPressed(true);
                // Takes the typed text as carNumber and sends it alone, with every other parameter
                // empty, so the size of the response's carList decides how the car is picked.
                carNumber = et_word.getText().toString();
                incomeListAPI2("", "", "", carNumber, "", "");
            }
            break;
            case R.id.tv_ask_date: { //날짜 선택
                // Base date for the picker, taken from whichever period tab is selected; on the
                // search tab none is, so cuDate stays null and no picker opens.
                Date cuDate = null; //선택된 탭의 기준 날짜
                if (tv_case_day.isSelected()) {
                    cuDate = mDateDay;
                } else if (tv_case_month.isSelected()) {
                    cuDate = mDateMonth;
                } else if (tv_case_year.isSelected()) {
                    cuDate = mDateYear;
                }
                if (cuDate != null) {
                    if (calType.equals("day")) {
                        CalendarOnePopup popup = new CalendarOnePopup(getActivity(), cuDate); //팝업으로 달력 띄워서
                        popup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // An empty result means no day was picked and nothing changes.
                                // Otherwise the yyyy.MM.dd text is split on dots and the three
                                // parts are joined into the yyyyMMdd start for the request.
                                if (!popup.getResult().equals("")) { //팝업 결과 부름
                                    tv_ask_date.setText(popup.getResult());
                                    String[] arr = popup.getResult().split("\\.");
                                    periodType = "day";
                                    incomeListAPI(arr[0] + arr[1] + arr[2], periodType, paymentMethod, carNumber,
                                            lastListId, pointUsed, paymentStatus);
                                    // calType is day only while the day tab is the selected period
                                    // tab, so in practice this branch updates mDateDay.
                                    if (tv_case_day.isSelected()) {
                                        mDateDay = popup.getResultDate();
                                    } else if (tv_case_month.isSelected()) {
                                        mDateMonth = popup.getResultDate();
                                    } else if (tv_case_year.isSelected()) {
                                        mDateYear = popup.getResultDate();
                                    }
                                }
                            }
                        });
                        popup.show();
                    } else if (calType.equals("month")) {

                        // Opens at the year and month strings taken at creation, not at
                        // mDateMonth.
                        CustomYearMonthPickerPopup customYearMonthPickerPopup = new CustomYearMonthPickerPopup(getActivity(), year, month);
                        customYearMonthPickerPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // Only an ok result applies; the result date is in yyyyMM form.
                                if(customYearMonthPickerPopup.getResult().equals("ok")) {
                                    SimpleDateFormat date = new SimpleDateFormat("yyyyMM");
                                    try {
                                        // A parse failure is only logged, leaving mDateMonth as it
                                        // was while fromDate and the label still take the result.
                                        mDateMonth = date.parse(customYearMonthPickerPopup.getResultDate());
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    fromDate = customYearMonthPickerPopup.getResultDate();
                                    // Turns yyyyMM into yyyy.MM for the label, so the result needs
                                    // at least six characters or substring throws.
                                    tv_ask_date.setText(fromDate.substring(0, 4) + "." + fromDate.substring(4, 6));
                                    incomeListAPI(fromDate, periodType, paymentMethod, carNumber,
                                            lastListId, pointUsed, paymentStatus);
                                }
                            }
                        });
                        customYearMonthPickerPopup.show();
                    } else if (calType.equals("year")) {
                        // Same flow as the month picker with a yyyy result, opening at the year
                        // string taken at creation.
                        CustomYearPickerPopup customYearPickerPopup = new CustomYearPickerPopup(getActivity(), year);
                        customYearPickerPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                if(customYearPickerPopup.getResult().equals("ok")) {
                                    SimpleDateFormat date = new SimpleDateFormat("yyyy");
                                    try {
                                        mDateYear = date.parse(customYearPickerPopup.getResultDate());
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    fromDate = customYearPickerPopup.getResultDate();
                                    tv_ask_date.setText(fromDate);
                                    incomeListAPI(fromDate, periodType, paymentMethod, carNumber,
                                            lastListId, pointUsed, paymentStatus);
                                }
                            }
                        });
                        customYearPickerPopup.show();
                    }
                }
            }
            break;
            case R.id.rl_cal_pre: //이전
                // preDate moves the active tab's date back one unit and returns the new label
                // without dots, so yyyy.MM becomes yyyyMM on the month view.
                fromDate = preDate(calType);
                // On the day view a step shows that one day.
                if (calType.equals("day")) toDate = fromDate;
                incomeListAPI(fromDate, periodType, paymentMethod, carNumber,
                        lastListId, pointUsed, paymentStatus);
                break;
            case R.id.rl_cal_next: //다음
                // Mirror of the previous button, one unit forward.
                fromDate = nextDate(calType);
                if (calType.equals("day")) toDate = fromDate;
                incomeListAPI(fromDate, periodType, paymentMethod, carNumber,
                        lastListId, pointUsed, paymentStatus);
                break;
            // Day tab: clears the car and point criteria, shows the day calendar and filter rows,
            // restores the range label placeholders, highlights today and all, and loads today
            // with every filter cleared. onCreateView runs this as the first request.
            case R.id.tv_case_day: //일별 탭 선택
                carNumber = "";
                pointUsed = "";
                adapter.dateType(true);
                calType = "day";
                setPeriodTab(tv_case_day);
                SimpleDateFormat dayType = new SimpleDateFormat("yyyy.MM.dd");
                tv_ask_date.setText(dayType.format(mDateDay));
                ll_sitcky_filter.setVisibility(View.VISIBLE);
                ll_sitcky_filter2.setVisibility(View.VISIBLE);
                space_sticky.setVisibility(View.VISIBLE);
                lv_income_list.smoothScrollToPosition(0);
                setDateSel(tv_today);
                tv_cal_start.setText(getResources().getString(R.string.s_start_date));
                tv_cal_start.setTextColor(getResources().getColor(R.color.c_95a0b0));
                tv_cal_end.setText(getResources().getString(R.string.s_end_date));
                tv_cal_end.setTextColor(getResources().getColor(R.color.c_95a0b0));
                today = new Date();
                // Start and end both become today as yyyyMMdd, so the day view opens on a one-day
                // range.
                fromDate = CommonUtils.getTimeStampString(today, "yyyyMMdd");
                toDate = CommonUtils.getTimeStampString(today, "yyyyMMdd"); //양식 정렬
                periodType = "day";
                // setFilterView and initApiParam together return the filter row and the payment
                // criteria to all.
                setFilterView(tv_income_all);
                initApiParam();
                incomeListAPI(fromDate, periodType, paymentMethod, carNumber,
                        lastListId, pointUsed, paymentStatus); //일 api 콜

                fl_result_view.setVisibility(View.VISIBLE);
                iv_sales_overall.setVisibility(View.VISIBLE);
                break;
            // Month tab: clears the car and point criteria, hides the filter rows and loads the
            // month held in mDateMonth, whose rows carry per-row totals.
            case R.id.tv_case_month: { //월별 탭 선택
                carNumber = "";
                pointUsed = "";
                adapter.dateType(false);
                calType = "month";
                setPeriodTab(tv_case_month);
                SimpleDateFormat monthType = new SimpleDateFormat("yyyy.MM");
                tv_ask_date.setText(monthType.format(mDateMonth));
                ll_sitcky_filter.setVisibility(View.GONE);
                ll_sitcky_filter2.setVisibility(View.GONE);
                space_sticky.setVisibility(View.GONE);
                lv_income_list.smoothScrollToPosition(0);
                // The yyyy.MM label without its dot becomes the yyyyMM start.
                fromDate = tv_ask_date.getText().toString().replace(".", "");
                periodType = "month";
                // paymentMethod and paymentStatus are left as they were, so a filter chosen
                // earlier still goes into this request.
                incomeListAPI(fromDate, "month", paymentMethod, carNumber,
                        lastListId, pointUsed, paymentStatus); //월 api 콜

                fl_result_view.setVisibility(View.VISIBLE);
                iv_sales_overall.setVisibility(View.VISIBLE);
            }
            break;
            // Year tab: the same steps as the month tab, with a yyyy label and start taken from
            // mDateYear.
            case R.id.tv_case_year: { //연별 탭 선택
                carNumber = "";
                pointUsed = "";
                adapter.dateType(false);
                calType = "year";
                setPeriodTab(tv_case_year); //월과의 차이점 대신 년으로 받음
                SimpleDateFormat yearType = new SimpleDateFormat("yyyy");
                tv_ask_date.setText(yearType.format(mDateYear));
                ll_sitcky_filter.setVisibility(View.GONE);
                ll_sitcky_filter2.setVisibility(View.GONE);
                space_sticky.setVisibility(View.GONE);
                lv_income_list.smoothScrollToPosition(0);
                fromDate = tv_ask_date.getText().toString().replace(".", "");
                periodType = "year";
                incomeListAPI(fromDate, "year", paymentMethod, carNumber,
                        lastListId, pointUsed, paymentStatus); //년 api 콜

                fl_result_view.setVisibility(View.VISIBLE);
                iv_sales_overall.setVisibility(View.VISIBLE);
            }
            break;
        }
    }

    /**
     * Clears the three payment criteria that the filter buttons set; carNumber is left alone.
     */
    private void initApiParam() {
        paymentMethod = "";
        pointUsed = "";
        paymentStatus = "";
    }

    /**
     * Steps the active tab's date back one day, month or year with Calendar.add, which rolls over
     * month and year boundaries, writes the new label and returns it with the dots removed. An
     * unknown caltype changes nothing and returns the current label.
     */
    private String preDate(String caltype) {
        Calendar cal = Calendar.getInstance();
        if (caltype.equals("day")) {
            cal.setTime(mDateDay);
            cal.add(Calendar.DATE, -1);
            mDateDay = cal.getTime();
            SimpleDateFormat date = new SimpleDateFormat("yyyy.MM.dd");
            tv_ask_date.setText(date.format(mDateDay));
        } else if (caltype.equals("month")) {
            cal.setTime(mDateMonth);
            cal.add(Calendar.MONTH, -1);
            mDateMonth = cal.getTime();
            SimpleDateFormat date = new SimpleDateFormat("yyyy.MM");
            tv_ask_date.setText(date.format(mDateMonth));
        } else if (caltype.equals("year")) {
            cal.setTime(mDateYear);
            cal.add(Calendar.YEAR, -1);
            mDateYear = cal.getTime();
            SimpleDateFormat date = new SimpleDateFormat("yyyy");
            tv_ask_date.setText(date.format(mDateYear));
        }
        return tv_ask_date.getText().toString().replace(".", "");
    }

    /**
     * Same as preDate, one unit forward; Calendar.add clamps to month length, so a month forward
     * from the 31st lands on the last day of a shorter month.
     */
    private String nextDate(String caltype) {
        Calendar cal = Calendar.getInstance();
        if (caltype.equals("day")) {
            cal.setTime(mDateDay);
            SimpleDateFormat date = new SimpleDateFormat("yyyy.MM.dd");
            cal.add(Calendar.DATE, 1);
            mDateDay = cal.getTime();
            tv_ask_date.setText(date.format(mDateDay));
        } else if (caltype.equals("month")) {
            cal.setTime(mDateMonth);
            SimpleDateFormat date = new SimpleDateFormat("yyyy.MM");
            cal.add(Calendar.MONTH, 1);
            mDateMonth = cal.getTime();
            tv_ask_date.setText(date.format(mDateMonth));
        } else if (caltype.equals("year")) {
            cal.setTime(mDateYear);
            SimpleDateFormat date = new SimpleDateFormat("yyyy");
            cal.add(Calendar.YEAR, 1);
            mDateYear = cal.getTime();
            tv_ask_date.setText(date.format(mDateYear));
        }

        return tv_ask_date.getText().toString().replace(".", "");
    }

    /**
     * Highlights one period tab and shows the matching calendar row: the day row for the day tab,
     * the move row for month and year, and the search row for the search tab. The fourth id in
     * caseIds is R.id.rl_check_all, so a search tab view never matches in the first branch.
     */
    private void setPeriodTab(View view) {
        View[] caseView = {tv_case_day, tv_case_month, tv_case_year, rl_case_search };
        int[] caseIds = {R.id.tv_case_day, R.id.tv_case_month, R.id.tv_case_year, R.id.rl_check_all};
        for (int i = 0; i < caseView.length; i++) {
            if (view.getId() == caseIds[i]) {
                caseView[i].setBackgroundResource(R.color.c_ffffff);
                caseView[i].setSelected(true);
                if (view.getId() == R.id.tv_case_day) {
                    ll_day_cal_view.setVisibility(View.VISIBLE);
                    ll_cal_view.setVisibility(View.GONE); //달력 이동말고 기간 바꾸기
                    ll_search_view.setVisibility(View.GONE);
                } else{
                    ll_day_cal_view.setVisibility(View.GONE);
                    ll_cal_view.setVisibility(View.VISIBLE); //달력 이동말고 기간 바꾸기
                    ll_search_view.setVisibility(View.GONE);

                }

            } else if (view.getId() == R.id.rl_case_search) {
                caseView[0].setBackgroundResource(android.R.color.transparent);
                caseView[1].setBackgroundResource(android.R.color.transparent);
                caseView[2].setBackgroundResource(android.R.color.transparent);
                caseView[3].setBackgroundResource(R.color.c_ffffff);
                caseView[0].setSelected(false);
                caseView[1].setSelected(false);
                caseView[2].setSelected(false);
                ll_day_cal_view.setVisibility(View.GONE);
                ll_cal_view.setVisibility(View.GONE);
                ll_search_view.setVisibility(View.VISIBLE);
            } else {
                // For a period tab, every non-matching tab, the search tab included, is cleared.
                caseView[i].setBackgroundResource(android.R.color.transparent);
                caseView[i].setSelected(false);
            }
        }
    }

    /**
     * Highlights the chosen filter and resets the others; point-only and cancel fall back to an
     * outline background instead of a transparent one.
     */
    private void setFilterView(View view) {
        TextView[] filterView = {tv_income_all, tv_income_cash, tv_income_card, tv_income_app, tv_income_only_point, tv_income_cancel};
        int[] filterIds = {R.id.tv_income_all, R.id.tv_income_cash, R.id.tv_income_card, R.id.tv_income_app, R.id.tv_income_only_point, R.id.tv_income_cancel};
        for (int i = 0; i < filterView.length; i++) {
            if (view.getId() == filterIds[i]) {
                filterView[i].setBackgroundResource(R.drawable.shape_date_sel);
                filterView[i].setSelected(true);
            } else {
                filterView[i].setBackgroundResource(android.R.color.transparent);
                filterView[i].setSelected(false);
                if (filterView[i] == tv_income_only_point || filterView[i] == tv_income_cancel) {
                    filterView[i].setBackgroundResource(R.drawable.shape_date_normal);
                }
            }
        }
    }

    /**
     * Loads the list for the day, month and year views and again after a cancellation. It first
     * shows one summary row: periodType day with paymentStatus cancel shows ll_third_tab, month
     * with any status shows ll_second_tab, and an empty period falls to ll_first_tab.
     */
    private void incomeListAPI(String fromDate, String periodType, String paymentMethod, String carNumber, String lastListId, String pointUsed, String paymentStatus) {
        ll_first_tab.setVisibility(View.GONE);
        ll_second_tab.setVisibility(View.GONE);
        ll_third_tab.setVisibility(View.GONE);
        if(periodType.equals("day") && paymentStatus.equals("")){
            ll_first_tab.setVisibility(View.VISIBLE);
        }
        else if(periodType.equals("day") && paymentStatus.equals("cancel")){
            ll_third_tab.setVisibility(View.VISIBLE);
        }
        else if(periodType.equals("month") || periodType.equals("year")){
            ll_second_tab.setVisibility(View.VISIBLE);
        }
        else {
            ll_first_tab.setVisibility(View.VISIBLE);
        }
        // Every argument is sent under its own key, carNumber as carNo.
        RequestParams params = new RequestParams();
        params.put("parkingLotId", parkingLotId);
        params.put("fromDate", fromDate);
        // toDate is always taken from the field, whatever the caller passed. It holds today after
        // a preset, the chosen end date after the range popup, the shown day after a day step, and
        // is left unchanged by the month and year tabs.
        params.put("toDate", toDate);
        params.put("periodType", periodType);
        params.put("paymentMethod", paymentMethod);
        params.put("carNo", carNumber);
        params.put("lastListId", lastListId);
        params.put("pointUsed", pointUsed);
        params.put("paymentStatus", paymentStatus);
        // The handler's super.onSuccess runs first; everything after it needs a response with code
        // 0, otherwise the screen is left as it was.
        APIManager.getInstance().callAPI(getActivity(), this, APIUrl.INCOME_LIST
                , params, new RequestHandler(getActivity(), uuid) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);

                        if (response != null && response.optInt("code") == 0) {
                            try {
                                // Read before anything can throw, so the finally block below sees
                                // this response's value even when later parsing fails.
                                cancelEnabled = response.optString("useSalesCancel");
                                JSONArray totalArr = response.optJSONArray("total");
                                // The six per-type figures are zeroed first, so a type missing
                                // from total shows 0 instead of the previous request's figure.
                                tv_parking_count.setText("0");
                                tv_parking_price.setText("0");
                                tv_monthlyticket_count.setText("0");
                                tv_monthlyticket_price.setText("0");
                                tv_web_count.setText("0");
                                tv_web_price.setText("0");
                                if(totalArr != null && totalArr.length() != 0) {
                                    for (int i = 0; i < totalArr.length(); i++) {
                                        JSONObject obj = totalArr.getJSONObject(i);
                                        // Entries are matched on type parking, monthlyticket or
                                        // web; other types are skipped, and a repeated type
                                        // overwrites the earlier one.
                                        if (obj.optString("type").equals("parking")) {
                                            tv_parking_count.setText(CommonUtils.getNumberThreeEachFormat(obj.optString("totalCount")));
                                            tv_parking_price.setText(CommonUtils.getNumberThreeEachFormat(obj.optString("totalPrice")));
                                        } else if (obj.optString("type").equals("monthlyticket")) {
                                            tv_monthlyticket_count.setText(CommonUtils.getNumberThreeEachFormat(obj.optString("totalCount")));
                                            tv_monthlyticket_price.setText(CommonUtils.getNumberThreeEachFormat(obj.optString("totalPrice")));
                                        } else if (obj.optString("type").equals("web")) {
                                            tv_web_count.setText(CommonUtils.getNumberThreeEachFormat(obj.optString("totalCount")));
                                            tv_web_price.setText(CommonUtils.getNumberThreeEachFormat(obj.optString("totalPrice")));
                                        }
                                    }
                                }
                                //합
                                JSONObject periodTotalArr = response.optJSONObject("periodTotal");
                                tv_search_count.setText(CommonUtils.getNumberThreeEachFormat(CommonUtils.DataNullConvert2(periodTotalArr.optString("count"))) + getResources().getString(R.string.s_count));
                                tv_search_price.setText(CommonUtils.getNumberThreeEachFormat(CommonUtils.DataNullConvert2(periodTotalArr.optString("realPrice"))));
                                tv_pay_price.setText(CommonUtils.getNumberThreeEachFormat(CommonUtils.DataNullConvert2(periodTotalArr.optString("parkingPrice"))));
                                tv_discount_price.setText(CommonUtils.getNumberThreeEachFormat(CommonUtils.DataNullConvert2(periodTotalArr.optString("discountPrice"))));
                                tv_point.setText(CommonUtils.getNumberThreeEachFormat(CommonUtils.DataNullConvert2(periodTotalArr.optString("usePoint"))));

                                // Cleared only after the totals succeed; each branch below also
                                // throws into the catch when periodList is missing, which leaves
                                // the list empty.
                                inComeListInfos.clear();
                                // Branches on the periodType argument captured from the call, not
                                // on the field, so a response that arrives after the user switches
                                // tabs is still parsed for the period it asked for.
                                if (periodType.equals("day")) {
                                    JSONArray listArr = response.optJSONArray("periodList");
                                    if(listArr.length() == 0)
                                        tv_no_list.setVisibility(View.VISIBLE);
                                    else
                                        tv_no_list.setVisibility(View.GONE);
                                    for (int i = 0; i < listArr.length(); i++) {
                                        JSONObject obj = listArr.optJSONObject(i);
                                        InComeListInfo inComeListInfo = new InComeListInfo();
                                        inComeListInfo.setPaymentDate(obj.optString("paymentDate"));
                                        // org.json gives the text null for a JSON null, so a row
                                        // without a car number shows its storeName instead.
                                        inComeListInfo.setCarNo(!obj.optString("carNo").equals("null") ? obj.optString("carNo") : obj.optString("storeName"));
                                        inComeListInfo.setType(obj.optString("type"));
                                        inComeListInfo.setPrice(obj.optString("price"));
                                        inComeListInfo.setPaymentMethod(obj.optString("paymentMethod"));
                                        inComeListInfo.setReceiptInfoId(obj.optString("receiptInfoId"));
                                        inComeListInfo.setPoint(obj.optString("point"));
                                        // optLong yields 0 when cancelDate is absent.
                                        inComeListInfo.setCancelDate(obj.optLong("cancelDate"));
                                        inComeListInfos.add(inComeListInfo);
                                    }
                                } else if (periodType.equals("month")) {
                                    JSONArray listArr = response.optJSONArray("periodList");
                                    if(listArr.length() == 0)
                                        tv_no_list.setVisibility(View.VISIBLE);
                                    else
                                        tv_no_list.setVisibility(View.GONE);
                                    for (int i = 0; i < listArr.length(); i++) {
                                        JSONObject obj = listArr.optJSONObject(i);
                                        InComeListInfo inComeListInfo = new InComeListInfo();
                                        inComeListInfo.setUsePoint(obj.optString("usePoint"));
                                        inComeListInfo.setParkingPrice(obj.optString("parkingPrice"));
                                        inComeListInfo.setDiscountPrice(obj.optString("discountPrice"));
                                        inComeListInfo.setRealPrice(obj.optString("realPrice"));
                                        inComeListInfo.setDay(obj.optString("day"));
                                        inComeListInfos.add(inComeListInfo);
                                    }
                                } else if (periodType.equals("year")) {
                                    JSONArray listArr = response.optJSONArray("periodList");
                                    if(listArr.length() == 0)
                                        tv_no_list.setVisibility(View.VISIBLE);
                                    else
                                        tv_no_list.setVisibility(View.GONE);
                                    for (int i = 0; i < listArr.length(); i++) {
                                        JSONObject obj = listArr.optJSONObject(i);
                                        InComeListInfo inComeListInfo = new InComeListInfo();
                                        inComeListInfo.setUsePoint(obj.optString("usePoint"));
                                        inComeListInfo.setParkingPrice(obj.optString("parkingPrice"));
                                        inComeListInfo.setDiscountPrice(obj.optString("discountPrice"));
                                        inComeListInfo.setRealPrice(obj.optString("realPrice"));
                                        inComeListInfo.setDay(obj.optString("day"));
                                        inComeListInfos.add(inComeListInfo);
                                    }
                                } else {
                                    JSONArray listArr = response.optJSONArray("periodList");
                                    if(listArr.length() == 0)
                                        tv_no_list.setVisibility(View.VISIBLE);
                                    else
                                        tv_no_list.setVisibility(View.GONE);
                                    for (int i = 0; i < listArr.length(); i++) {
                                        JSONObject obj = listArr.optJSONObject(i);
                                        InComeListInfo inComeListInfo = new InComeListInfo();
                                        inComeListInfo.setPaymentDate(obj.optString("paymentDate"));
                                        inComeListInfo.setCarNo(obj.optString("carNo"));
                                        inComeListInfo.setType(obj.optString("type"));
                                        inComeListInfo.setPrice(obj.optString("price"));
                                        inComeListInfo.setPaymentMethod(obj.optString("paymentMethod"));
                                        inComeListInfo.setReceiptInfoId(obj.optString("receiptInfoId"));
                                        inComeListInfo.setPoint(obj.optString("point"));
                                        inComeListInfo.setCancelDate(obj.optLong("cancelDate"));
                                        inComeListInfos.add(inComeListInfo);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // Runs even when parsing failed, so the adapter redraws whatever
                                // the list now holds; the cancel flag only changes when
                                // useSalesCancel was non-empty.
                                if(adapter != null){
                                    if(!StringUtils.isEmpty(cancelEnabled)){
                                        adapter.setCancelEnabled(cancelEnabled.equals("y"));
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Car number lookup: sends carNo with every other criterion empty and branches on how many
     * entries carList holds.
     */
    private void incomeListAPI2(String fromDate, String periodType, String paymentMethod, String carNumber, String lastListId, String pointUsed) {
        RequestParams params = new RequestParams();
        params.put("parkingLotId", parkingLotId);
        params.put("fromDate", fromDate);
        params.put("periodType", periodType);
        params.put("paymentMethod", paymentMethod);
        params.put("carNo", carNumber);
        params.put("lastListId", lastListId);
        params.put("pointUsed", pointUsed);
        Log.wtf("param", params.toString());
        APIManager.getInstance().callAPI(getActivity(), this, APIUrl.INCOME_LIST
                , params, new RequestHandler(getActivity(), uuid) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);

                        if (response != null && response.optInt("code") == 0) {
                            try {

                                // A missing carList makes optJSONArray return null and the length
                                // call throw, which the empty catch below swallows, so nothing
                                // visible happens.
                                JSONArray carnumArray = response.optJSONArray("carList");
                                carNumbers.clear();
                                for (int i = 0; i < carnumArray.length(); i++) {
                                    JSONObject obj = carnumArray.optJSONObject(i);
                                    carNumbers.add(obj.optString("carNo"));

                                }

                                // No match: a non-cancelable dialog whose only button just closes
                                // it.
                                if(carnumArray.length() == 0){
                                    final AlertDialog.Builder util_dialog= new AlertDialog.Builder(getActivity());
                                    util_dialog.setMessage(getResources().getString(R.string.s_in_out_no_rsult))
                                            .setCancelable(false)
                                            .setPositiveButton(getResources().getString(R.string.s_okok), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int id) {
                                                    return;

                                                }
                                            });
                                    AlertDialog util_Alert = util_dialog.create();
                                    util_Alert.show();
                                }
                                else if(carnumArray.length()==1){
                                    incomeListAPI3("", "", "", InComeFragment.this.carNumber, "", "");
                                    realCarNumber = InComeFragment.this.carNumber;
                                } else {
                                    // Several matches: the picker shows carNumbers, and a
                                    // non-empty choice becomes both the field and realCarNumber,
                                    // refills the box and loads that car.
                                    SelectCarNumberPopup popup = new SelectCarNumberPopup(getActivity(), carNumbers);
                                    popup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            if (!popup.getResult().equals("")) { //팝업 결과 부름
                                                realCarNumber = popup.getResult();
                                                InComeFragment.this.carNumber = popup.getResult();
                                                et_word.setText(popup.getResult());
                                                incomeListAPI3("", "", "", popup.getResult(), "", "");
                                            }
                                        }
                                    });
                                    popup.show();

                                }

                            } catch (Exception e) {
                            }
                        }
                    }
                });
    }

    /**
     * Loads the search view and the month, year and search filters. Unlike incomeListAPI it sends
     * no toDate or paymentStatus, leaves the summary rows and the cancel flag alone, and reads day
     * rows without cancelDate or the storeName fallback.
     */
    private void incomeListAPI3(String fromDate, String periodType, String paymentMethod, String carNumber, String lastListId, String pointUsed) {
        RequestParams params = new RequestParams();
        params.put("parkingLotId", parkingLotId);
        params.put("fromDate", fromDate);
        params.put("periodType", periodType);
        params.put("paymentMethod", paymentMethod);
        params.put("carNo", carNumber);
        params.put("lastListId", lastListId);
        params.put("pointUsed", pointUsed);
        APIManager.getInstance().callAPI(getActivity(), this, APIUrl.INCOME_LIST
                , params, new RequestHandler(getActivity(), uuid) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);

                        // Same code check as incomeListAPI; a failing response leaves the screen
                        // unchanged.
                        if (response != null && response.optInt("code") == 0) {
                            try {
                                JSONArray totalArr = response.optJSONArray("total");
                                tv_parking_count.setText("0");
                                tv_parking_price.setText("0");
                                tv_monthlyticket_count.setText("0");
                                tv_monthlyticket_price.setText("0");
                                tv_web_count.setText("0");
                                tv_web_price.setText("0");
                                if(totalArr != null && totalArr.length() != 0) {
                                    for (int i = 0; i < totalArr.length(); i++) {
                                        JSONObject obj = totalArr.getJSONObject(i);
                                        if (obj.optString("type").equals("parking")) {
                                            tv_parking_count.setText(CommonUtils.getNumberThreeEachFormat(obj.optString("totalCount")));
                                            tv_parking_price.setText(CommonUtils.getNumberThreeEachFormat(obj.optString("totalPrice")));
                                        } else if (obj.optString("type").equals("monthlyticket")) {
                                            tv_monthlyticket_count.setText(CommonUtils.getNumberThreeEachFormat(obj.optString("totalCount")));
                                            tv_monthlyticket_price.setText(CommonUtils.getNumberThreeEachFormat(obj.optString("totalPrice")));
                                        } else if (obj.optString("type").equals("web")) {
                                            tv_web_count.setText(CommonUtils.getNumberThreeEachFormat(obj.optString("totalCount")));
                                            tv_web_price.setText(CommonUtils.getNumberThreeEachFormat(obj.optString("totalPrice")));
                                        }
                                    }
                                }
                                //합
                                JSONObject periodTotalArr = response.optJSONObject("periodTotal");
                                // Values go to the formatter as returned, without the
                                // DataNullConvert2 step that incomeListAPI applies.
                                tv_search_count.setText(CommonUtils.getNumberThreeEachFormat(periodTotalArr.optString("count")) + getResources().getString(R.string.s_count));
                                tv_search_price.setText(CommonUtils.getNumberThreeEachFormat(periodTotalArr.optString("realPrice")));
                                tv_pay_price.setText(CommonUtils.getNumberThreeEachFormat(periodTotalArr.optString("parkingPrice")));
                                tv_discount_price.setText(CommonUtils.getNumberThreeEachFormat(periodTotalArr.optString("discountPrice")));
                                tv_point.setText(CommonUtils.getNumberThreeEachFormat(periodTotalArr.optString("usePoint")));

                                inComeListInfos.clear();
                                // As in incomeListAPI the branch follows the periodType argument;
                                // a search call passes an empty one and lands in the last branch.
                                if (periodType.equals("day")) {
                                    JSONArray listArr = response.optJSONArray("periodList");
                                    if(listArr.length() == 0)
                                        tv_no_list.setVisibility(View.VISIBLE);
                                    else
                                        tv_no_list.setVisibility(View.GONE);
                                    for (int i = 0; i < listArr.length(); i++) {
                                        JSONObject obj = listArr.optJSONObject(i);
                                        InComeListInfo inComeListInfo = new InComeListInfo();
                                        inComeListInfo.setPaymentDate(obj.optString("paymentDate"));
                                        inComeListInfo.setCarNo(obj.optString("carNo"));
                                        inComeListInfo.setType(obj.optString("type"));
                                        inComeListInfo.setPrice(obj.optString("price"));
                                        inComeListInfo.setPaymentMethod(obj.optString("paymentMethod"));
                                        inComeListInfo.setReceiptInfoId(obj.optString("receiptInfoId"));
                                        inComeListInfo.setPoint(obj.optString("point"));
                                        inComeListInfos.add(inComeListInfo);
                                    }
                                } else if (periodType.equals("month")) {
                                    JSONArray listArr = response.optJSONArray("periodList");
                                    if(listArr.length() == 0)
                                        tv_no_list.setVisibility(View.VISIBLE);
                                    else
                                        tv_no_list.setVisibility(View.GONE);
                                    for (int i = 0; i < listArr.length(); i++) {
                                        JSONObject obj = listArr.optJSONObject(i);
                                        InComeListInfo inComeListInfo = new InComeListInfo();
                                        inComeListInfo.setUsePoint(obj.optString("usePoint"));
                                        inComeListInfo.setParkingPrice(obj.optString("parkingPrice"));
                                        inComeListInfo.setDiscountPrice(obj.optString("discountPrice"));
                                        inComeListInfo.setRealPrice(obj.optString("realPrice"));
                                        inComeListInfo.setDay(obj.optString("day"));
                                        inComeListInfos.add(inComeListInfo);
                                    }
                                } else if (periodType.equals("year")) {
                                    JSONArray listArr = response.optJSONArray("periodList");
                                    if(listArr.length() == 0)
                                        tv_no_list.setVisibility(View.VISIBLE);
                                    else
                                        tv_no_list.setVisibility(View.GONE);
                                    for (int i = 0; i < listArr.length(); i++) {
                                        JSONObject obj = listArr.optJSONObject(i);
                                        InComeListInfo inComeListInfo = new InComeListInfo();
                                        inComeListInfo.setUsePoint(obj.optString("usePoint"));
                                        inComeListInfo.setParkingPrice(obj.optString("parkingPrice"));
                                        inComeListInfo.setDiscountPrice(obj.optString("discountPrice"));
                                        inComeListInfo.setRealPrice(obj.optString("realPrice"));
                                        inComeListInfo.setDay(obj.optString("day"));
                                        inComeListInfos.add(inComeListInfo);
                                    }
                                } else {
                                    JSONArray listArr = response.optJSONArray("periodList");
                                    if(listArr.length() == 0)
                                        tv_no_list.setVisibility(View.VISIBLE);
                                    else{
                                        // The last branch also shows fl_result_view when rows
                                        // arrive, since the search tab hides it beforehand.
                                        fl_result_view.setVisibility(View.VISIBLE);
                                        tv_no_list.setVisibility(View.GONE);
                                    }

                                    for (int i = 0; i < listArr.length(); i++) {
                                        JSONObject obj = listArr.optJSONObject(i);
                                        InComeListInfo inComeListInfo = new InComeListInfo();
                                        inComeListInfo.setPaymentDate(obj.optString("paymentDate"));
                                        inComeListInfo.setCarNo(obj.optString("carNo"));
                                        inComeListInfo.setType(obj.optString("type"));
                                        inComeListInfo.setPrice(obj.optString("price"));
                                        inComeListInfo.setPaymentMethod(obj.optString("paymentMethod"));
                                        inComeListInfo.setReceiptInfoId(obj.optString("receiptInfoId"));
                                        inComeListInfo.setPoint(obj.optString("point"));
                                        inComeListInfos.add(inComeListInfo);
                                    }
                                }
                            } catch (Exception e) {
                            } finally {
                                // Notifies without a null check; the adapter is created in
                                // onCreateView before any request can be made.
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    /**
     * Cancels one receipt by its receiptInfoId; on code 0 the list reloads through incomeListAPI
     * with the current field values, whichever tab is showing.
     */
    private void incomeCancel(String receiptInfoId) {

        RequestParams params = new RequestParams();
        params.put("receiptInfoId", receiptInfoId);
        APIManager.getInstance().callAPI(getActivity(), this, APIUrl.INCOME_CANCEL
                , params, new RequestHandler(getActivity(), uuid) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);

                        if (response != null && response.optInt("code") == 0) {
                            try {
                                incomeListAPI(fromDate, periodType, paymentMethod, carNumber,
                                        lastListId, pointUsed, paymentStatus);
                            } catch (Exception e) {
                            }
                        }
                    }
                });
    }

    /**
     * Handles row taps and cancel buttons from the adapter plus the five date presets and the two
     * range labels. Rows are found by parsing the view's tag as an index into inComeListInfos.
     */
    public class onClickListener implements View.OnClickListener {
        /**
         * Built once per listener instance with getActivity() at construction, which happens
         * inside onCreateView for each instance.
         */
        CalendarPopup calendarPopup = new CalendarPopup(getActivity(), "", "");

        @Override
        public void onClick(View view) {
            int id = view.getId();
            switch (id) {
                case R.id.ll_first_list:
                    // A tag of 3 opens the receipt of inComeListInfos.get(3); a tag that is not a
                    // number throws NumberFormatException.
                    Integer tagNum = Integer.parseInt(view.getTag().toString());
                    String receiptInfoId = inComeListInfos.get(tagNum).getReceiptInfoId();
                    Intent i = new Intent(getActivity(), IncomeDetailActivity.class);
                    i.putExtra("receiptInfoId", receiptInfoId);
                    startActivity(i);
                    break;
                case R.id.iv_pay_cancel:
                    // Same tag lookup, but the receipt is cancelled on the server and the list is
                    // then reloaded.
                    Integer tagNum2 = Integer.parseInt(view.getTag().toString());
                    String receiptInfoId2 = inComeListInfos.get(tagNum2).getReceiptInfoId();
                    incomeCancel(receiptInfoId2);
                    break;
                // Today preset: placeholders back on the range labels, and start and end both
                // today as yyyyMMdd with periodType day.
                case R.id.tv_today: {
                    setDateSel(view);
                    tv_cal_start.setText(getResources().getString(R.string.s_start_date));
                    tv_cal_start.setTextColor(getResources().getColor(R.color.c_95a0b0));
                    tv_cal_end.setText(getResources().getString(R.string.s_end_date));
                    tv_cal_end.setTextColor(getResources().getColor(R.color.c_95a0b0));
                    today = new Date();
                    fromDate = CommonUtils.getTimeStampString(today, "yyyyMMdd");
                    toDate = CommonUtils.getTimeStampString(today, "yyyyMMdd");
                    periodType = "day";
                    incomeListAPI(fromDate, periodType, paymentMethod, carNumber,
                            lastListId, pointUsed, paymentStatus);
                }
                break;
                case R.id.tv_one_week: {
                    setDateSel(view);
                    tv_cal_start.setText(getResources().getString(R.string.s_start_date));
                    tv_cal_start.setTextColor(getResources().getColor(R.color.c_95a0b0));
                    tv_cal_end.setText(getResources().getString(R.string.s_end_date));
                    tv_cal_end.setTextColor(getResources().getColor(R.color.c_95a0b0));
                    today = new Date();
                    // The presets differ only in the offsets given to
                    // CommonUtils.getNextMonthNextDayByDate for the start: 0 and -7 here, then -1
                    // and 0, -3 and 0, and -12 and 0 for the next three. The end is always today.
                    fromDate = CommonUtils.getTimeStampString(CommonUtils.getNextMonthNextDayByDate(today, 0, -7), "yyyyMMdd");
                    toDate = CommonUtils.getTimeStampString(today, "yyyyMMdd");
                    periodType = "day";
                    incomeListAPI(fromDate, periodType, paymentMethod, carNumber,
                            lastListId, pointUsed, paymentStatus);
                }
                break;
                case R.id.tv_one_month: {
                    setDateSel(view);
                    tv_cal_start.setText(getResources().getString(R.string.s_start_date));
                    tv_cal_start.setTextColor(getResources().getColor(R.color.c_95a0b0));
                    tv_cal_end.setText(getResources().getString(R.string.s_end_date));
                    tv_cal_end.setTextColor(getResources().getColor(R.color.c_95a0b0));
                    // Unlike today and one week, this preset and the two after it leave periodType
                    // as it was.
                    today = new Date();
                    fromDate = CommonUtils.getTimeStampString(CommonUtils.getNextMonthNextDayByDate(today, -1, 0), "yyyyMMdd");
                    toDate = CommonUtils.getTimeStampString(today, "yyyyMMdd");
                    incomeListAPI(fromDate, periodType, paymentMethod, carNumber,
                            lastListId, pointUsed, paymentStatus);
                }
                break;
                case R.id.tv_three_month: {
                    setDateSel(view);
                    tv_cal_start.setText(getResources().getString(R.string.s_start_date));
                    tv_cal_start.setTextColor(getResources().getColor(R.color.c_95a0b0));
                    tv_cal_end.setText(getResources().getString(R.string.s_end_date));
                    tv_cal_end.setTextColor(getResources().getColor(R.color.c_95a0b0));
                    today = new Date();
                    fromDate = CommonUtils.getTimeStampString(CommonUtils.getNextMonthNextDayByDate(today, -3, 0), "yyyyMMdd");
                    toDate = CommonUtils.getTimeStampString(today, "yyyyMMdd");
                    incomeListAPI(fromDate, periodType, paymentMethod, carNumber,
                            lastListId, pointUsed, paymentStatus);
                }
                break;
                case R.id.tv_one_year: {
                    setDateSel(view);
                    tv_cal_start.setText(getResources().getString(R.string.s_start_date));
                    tv_cal_start.setTextColor(getResources().getColor(R.color.c_95a0b0));
                    tv_cal_end.setText(getResources().getString(R.string.s_end_date));
                    tv_cal_end.setTextColor(getResources().getColor(R.color.c_95a0b0));
                    today = new Date();
                    fromDate = CommonUtils.getTimeStampString(CommonUtils.getNextMonthNextDayByDate(today, -12, 0), "yyyyMMdd");
                    toDate = CommonUtils.getTimeStampString(today, "yyyyMMdd");
                    incomeListAPI(fromDate, periodType, paymentMethod, carNumber,
                            lastListId, pointUsed, paymentStatus);
                }
                break;
                case R.id.tv_cal_start: {
                    // Range picker: on ok both start and end come from the popup's yyyy.MM.dd
                    // strings, split on dots and rejoined as yyyyMMdd, and both labels turn black.
                    calendarPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (calendarPopup.getBtn_result().equals("ok")) {
                                String[] arr = calendarPopup.getStartDate().split("\\.");
                                fromDate = arr[0] + arr[1] + arr[2];
                                tv_cal_start.setText(arr[0] + "." + arr[1] + "." + arr[2]);
                                tv_cal_start.setTextColor(getResources().getColor(R.color.c_000000));
                                String[] arr2 = calendarPopup.getEndDate().split("\\.");
                                toDate = arr2[0] + arr2[1] + arr2[2];
                                tv_cal_end.setText(arr2[0] + "." + arr2[1] + "." + arr2[2]);
                                tv_cal_end.setTextColor(getResources().getColor(R.color.c_000000));
                                // tv_cal_start is none of the five presets, so this call clears
                                // every preset highlight.
                                setDateSel(view);
                                incomeListAPI(fromDate, periodType, paymentMethod, carNumber,
                                        lastListId, pointUsed, paymentStatus);
                            } else {
                                // Any other result restores the placeholders and highlights today,
                                // but keeps fromDate and toDate as they were and reloads with
                                // them.
                                tv_cal_start.setText(getResources().getString(R.string.s_start_date));
                                tv_cal_start.setTextColor(getResources().getColor(R.color.c_95a0b0));
                                tv_cal_end.setText(getResources().getString(R.string.s_end_date));
                                tv_cal_end.setTextColor(getResources().getColor(R.color.c_95a0b0));
                                setDateSel(tv_today);
                                incomeListAPI(fromDate, periodType, paymentMethod, carNumber,
                                        lastListId, pointUsed, paymentStatus);
                            }
                        }
                    });
                    calendarPopup.show();
                }
                break;
                case R.id.tv_cal_end: {
                    // Same handling as the start label, using this listener instance's own popup.
                    calendarPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (calendarPopup.getBtn_result().equals("ok")) {
                                String[] arr = calendarPopup.getStartDate().split("\\.");
                                fromDate = arr[0] + arr[1] + arr[2];
                                tv_cal_start.setText(arr[0] + "." + arr[1] + "." + arr[2]);
                                tv_cal_start.setTextColor(getResources().getColor(R.color.c_000000));
                                String[] arr2 = calendarPopup.getEndDate().split("\\.");
                                toDate = arr2[0] + arr2[1] + arr2[2];
                                tv_cal_end.setText(arr2[0] + "." + arr2[1] + "." + arr2[2]);
                                tv_cal_end.setTextColor(getResources().getColor(R.color.c_000000));
                                setDateSel(view);
                                incomeListAPI(fromDate, periodType, paymentMethod, carNumber,
                                        lastListId, pointUsed, paymentStatus);
                            } else {
                                tv_cal_start.setText(getResources().getString(R.string.s_start_date));
                                tv_cal_start.setTextColor(getResources().getColor(R.color.c_95a0b0));
                                tv_cal_end.setText(getResources().getString(R.string.s_end_date));
                                tv_cal_end.setTextColor(getResources().getColor(R.color.c_95a0b0));
                                setDateSel(tv_today);
                                incomeListAPI(fromDate, periodType, paymentMethod, carNumber,
                                        lastListId, pointUsed, paymentStatus);
                            }
                        }
                    });
                    calendarPopup.show();
                }
                break;
            }
        }
    }
}
