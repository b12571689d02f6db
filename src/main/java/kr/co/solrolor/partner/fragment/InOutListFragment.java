/*
 * Shows a parking lot's vehicle entry/exit records as a scrolling list, with a header of
 * date-range chips, a calendar range picker and a car-number search box. The fragment holds the
 * current query in fields (agoDate, today, filter, status, lastId). Each chip, filter or popup
 * updates those fields and then calls inoutListAPI, whose callback refills the shared inoutInfos
 * list and refreshes the adapter. A search first runs inoutListAPI with check == false to resolve
 * matching car numbers. One match, or a number picked from the popup, then goes to inoutListAPI2,
 * which loads that car's records. onResume must run before any date chip is tapped, because the
 * chips compute ranges from curDate, which it sets.
 */
package kr.co.solrolor.partner.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Date;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.adapter.InOutListAdapter;
import kr.co.solrolor.partner.model.InoutInfo;
import kr.co.solrolor.partner.popup.CalendarPopup;
import kr.co.solrolor.partner.popup.SelectCarNumberPopup;
import kr.co.solrolor.partner.ui.HomeActivity;
import kr.co.solrolor.partner.ui.InOutAddCarActivity;
import kr.co.solrolor.partner.util.CommonUtils;

import mobi.syviro.trunk.BaseFragment;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;
import mobi.syviro.util.Preference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views bound by ButterKnife live in the fragment layout; the date chips, search box and calendar
 * fields live in the list header and are looked up by hand in onCreateView.
 */
public class InOutListFragment extends BaseFragment {
    @BindView(R.id.lv_inout_list)
    ListView lv_inout_list;
    @BindView(R.id.tv_park_name)
    TextView tv_park_name;
    @BindView(R.id.tv_total_count)
    TextView tv_total_count;
    @BindView(R.id.tv_filter_all)
    TextView tv_filter_all;
    @BindView(R.id.tv_filter_regular)
    TextView tv_filter_regular;
    @BindView(R.id.tv_filter_normal)
    TextView tv_filter_normal;
    @BindView(R.id.tv_filter_turn)
    TextView tv_filter_turn;
    @BindView(R.id.tv_filter_in)
    TextView tv_filter_in;
    @BindView(R.id.tv_filter_out)
    TextView tv_filter_out;
    @BindView(R.id.tv_no_list)
    TextView tv_no_list;
    @BindView(R.id.ll_sticky)
    LinearLayout ll_sticky;
    @BindView(R.id.ll_top_view)
    LinearLayout ll_top_view;
    private String parkingLotId = "";
    private String fromDate = "";
    private String toDate = "";
    private String type = "";
    private String carNo = "";
    private String lastParkingId = "";
    /**
     * End of the queried range as eight digits in yyyyMMdd order; empty when the Today chip or a
     * cancelled calendar leaves the range unset.
     */
    private String today = "";
    /**
     * Start of the queried range in the same yyyyMMdd form as today; empty means no range is sent.
     */
    private String agoDate = "";
    /**
     * Vehicle type sent as "type": "" for all, or "monthly", "price" or "recurrence", set by the
     * type chips.
     */
    private String filter = "";

    private EditText et_word;
    private TextView tv_cal_start;
    private TextView tv_cal_end;
    private TextView tv_today;
    private TextView tv_one_week;
    private TextView tv_one_month;
    private TextView tv_three_month;
    private TextView tv_one_year;
    private TextView tv_search;
    private LinearLayout ll_add_car;
    private RelativeLayout rl_search_del;

    /**
     * Same header view as tv_today (both come from R.id.tv_today); passing it to setDateSel
     * re-highlights the Today chip.
     */
    private View isToday;
    /**
     * Placeholder inside the header whose top offset marks where the floating ll_sticky bar should
     * sit while the header is on screen.
     */
    private View space_sticky;

    /**
     * Text of the last submitted search; the calendar OK path resets it so a chosen range lists
     * all cars.
     */
    private String carNum = "";
    /**
     * Either "enter" or "leave", chosen by the in/out chips and sent as "status" on every
     * inoutListAPI call; starts as "enter" in onCreateView.
     */
    private String status = "";

    /**
     * Rows shown by the adapter; both API callbacks clear and refill this same list object rather
     * than replacing it.
     */
    private ArrayList<InoutInfo> inoutInfos;
    private InOutListAdapter adapter;

    /**
     * Reference time for the preset date chips; refreshed in onResume, so a range reflects when
     * the screen was last resumed, not when the chip was tapped.
     */
    Date curDate;

    /**
     * Car numbers returned by a search lookup, cleared by each callback before reuse and handed to
     * SelectCarNumberPopup.
     */
    private ArrayList<String> carNumbers;
    /**
     * Sent as lastParkingId on every request; nothing in this class assigns it, so it stays empty.
     */
    private String lastId = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Makes the activity window pan instead of resize when the keyboard opens, so the search
        // box in the list header stays in view.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        View view = null;
        view = inflater.inflate(R.layout.fragment_in_out_list, container, false);
        ButterKnife.bind(this, view);

        inoutInfos = new ArrayList<>();
        carNumbers = new ArrayList<>();

        // Casts the host to HomeActivity, so this fragment can only be attached to that activity;
        // any other host throws ClassCastException here.
        tv_park_name.setText(((HomeActivity) getActivity()).getParkInfo());

        adapter = new InOutListAdapter(getActivity(), inoutInfos);

        // Inflated without a parent, so the header gets default layout params from the ListView
        // when added.
        View headerView = getActivity().getLayoutInflater().inflate(R.layout.list_header_sticky, null);

        isToday = headerView.findViewById(R.id.tv_today);

        space_sticky = headerView.findViewById(R.id.space_sticky);

        tv_today = headerView.findViewById(R.id.tv_today);
        tv_one_week = headerView.findViewById(R.id.tv_one_week);
        tv_one_month = headerView.findViewById(R.id.tv_one_month);
        tv_three_month = headerView.findViewById(R.id.tv_three_month);
        tv_one_year = headerView.findViewById(R.id.tv_one_year);

        tv_search = headerView.findViewById(R.id.tv_search);
        et_word = headerView.findViewById(R.id.et_word);
        tv_cal_start = headerView.findViewById(R.id.tv_cal_start);
        tv_cal_end = headerView.findViewById(R.id.tv_cal_end);
        ll_add_car = headerView.findViewById(R.id.ll_add_car);
        rl_search_del = headerView.findViewById(R.id.rl_search_del);

        // Each view gets its own onClickListener instance, and each instance builds its own
        // CalendarPopup, so the start and end date fields open separate popups.
        tv_today.setOnClickListener(new onClickListener());
        tv_one_week.setOnClickListener(new onClickListener());
        tv_one_month.setOnClickListener(new onClickListener());
        tv_three_month.setOnClickListener(new onClickListener());
        tv_one_year.setOnClickListener(new onClickListener());

        // Search stays disabled until the text watcher sees at least one character in et_word.
        tv_search.setOnClickListener(null);

        tv_cal_start.setOnClickListener(new onClickListener());
        tv_cal_end.setOnClickListener(new onClickListener());
        ll_add_car.setOnClickListener(new onClickListener());
        rl_search_del.setOnClickListener(new onClickListener());

        // Initial selection state: Today range, all types and "enter" status, matching the empty
        // dates, empty filter and "enter" status used by the first request in onResume.
        tv_today.setBackgroundResource(R.drawable.shape_date_sel);
        tv_today.setSelected(true);
        tv_filter_all.setBackgroundResource(R.drawable.shape_date_sel);
        tv_filter_all.setSelected(true);
        status = "enter";
        setInOutFilterSel(tv_filter_in);

        TextWatcher text = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Enables the search button, styles it active and shows the clear icon for
                // non-empty text; clearing the text (typed or via rl_search_del) disables it
                // again, so an empty search cannot be submitted.
                if (charSequence.length() > 0) {
                    tv_search.setOnClickListener(new onClickListener());
                    tv_search.setBackgroundResource(R.drawable.selector_search_color);
                    rl_search_del.setVisibility(View.VISIBLE);
                } else {
                    tv_search.setOnClickListener(null);
                    tv_search.setBackgroundResource(R.color.c_d3d9e2);
                    rl_search_del.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        et_word.addTextChangedListener(text);

        // Added before setAdapter, which older ListView versions require for header views; the
        // header therefore scrolls as list position 0.
        lv_inout_list.addHeaderView(headerView);
        lv_inout_list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Hides the keyboard as soon as the user drags or flings the list, so typing into
                // et_word ends when scrolling starts.
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        CommonUtils.hideSoftKeyboard(getActivity());
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        CommonUtils.hideSoftKeyboard(getActivity());
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Keep the filter bar pinned at the top and scroll the top view with a parallax effect
                if (lv_inout_list.getFirstVisiblePosition() == 0) {
                    // While the header is position 0, its first child's top is how far the list
                    // has scrolled: 0 at rest, negative as it moves up.
                    View child = lv_inout_list.getChildAt(0);
                    int top = 0;
                    if (child != null) {
                        top = child.getTop();
                    }

                    // Offset of the sticky placeholder inside the header, so top + spaceTop is
                    // where that placeholder currently sits on screen.
                    int spaceTop = space_sticky.getTop();

                    // Worked example: top = -120 and spaceTop = 300 place the bar at y = 180 and
                    // the top view at y = -60 (half speed); at top = -400 the sum is -100, clamped
                    // to 0, so the bar pins to the top. Once the header scrolls out, position 0 is
                    // no longer first and neither view is moved again.
                    ll_sticky.setY(Math.max(0, top + spaceTop));
                    ll_top_view.setY(top * 0.5f);
                }
            }
        });

        lv_inout_list.setAdapter(adapter);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshed here because the date chips compute their ranges from curDate.
        curDate = new Date();

        // With no start date, the end date is also cleared so the request never carries only one
        // bound.
        if (agoDate.isEmpty()) {
            today = "";
        }
        // Reloads the list on every resume with the current range, type and status, so records
        // added on InOutAddCarActivity show on return; carNo is empty, so any search result is
        // replaced by the full list.
        inoutListAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID), agoDate, today, filter, "", lastId, status, true);
    }

    @OnClick({R.id.tv_filter_all, R.id.tv_filter_regular, R.id.tv_filter_normal, R.id.tv_filter_turn, R.id.tv_filter_in, R.id.tv_filter_out})
    public void onClick(View view) {
        // Type chips (all, monthly, price, recurrence) and in/out chips each update their field
        // and reload the list with the current date range and an empty car number.
        switch (view.getId()) {
            case R.id.tv_filter_all:
                setFilterSel(tv_filter_all);
                filter = "";
                inoutListAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID), agoDate, today, filter, "", lastId, status, true);
                break;
            case R.id.tv_filter_regular:
                setFilterSel(tv_filter_regular);
                filter = "monthly";
                inoutListAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID), agoDate, today, filter, "", lastId, status, true);
                break;
            case R.id.tv_filter_normal:
                setFilterSel(tv_filter_normal);
                filter = "price";
                inoutListAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID), agoDate, today, filter, "", lastId, status, true);
                break;
            case R.id.tv_filter_turn:
                setFilterSel(tv_filter_turn);
                filter = "recurrence";
                inoutListAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID), agoDate, today, filter, "", lastId, status, true);
                break;
            case R.id.tv_filter_in:
                setInOutFilterSel(tv_filter_in);
                // In/out chips only swap status; setInOutFilterSel keeps exactly one of the two
                // highlighted, separate from the type chips.
                status = "enter";
                inoutListAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID), agoDate, today, filter, "", lastId, status, true);
                break;
            case R.id.tv_filter_out:
                setInOutFilterSel(tv_filter_out);
                status = "leave";
                inoutListAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID), agoDate, today, filter, "", lastId, status, true);
                break;
        }
    }

    /**
     * Handles header clicks; its field means every new instance constructs a CalendarPopup,
     * including those installed on each non-empty keystroke in the search watcher.
     */
    public class onClickListener implements View.OnClickListener {
        /**
         * Built with empty start and end strings at listener creation, so getActivity() must
         * already be non-null when the listener is constructed in onCreateView.
         */
        CalendarPopup calendarPopup = new CalendarPopup(getActivity(), "", "");

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_today:
                    setDateSel(tv_today);
                    tv_cal_start.setText(getResources().getString(R.string.s_start_date));
                    tv_cal_start.setTextColor(getResources().getColor(R.color.c_95a0b0));
                    tv_cal_end.setText(getResources().getString(R.string.s_end_date));
                    tv_cal_end.setTextColor(getResources().getColor(R.color.c_95a0b0));

                    // Today sends empty dates rather than today's date, leaving the range to the
                    // server, and resets both calendar fields to their placeholder text.
                    today = "";
                    agoDate = "";
                    inoutListAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID), agoDate, today, filter, "", lastId, status, true);
                    break;
                case R.id.tv_one_week:
                    setDateSel(tv_one_week);
                    tv_cal_start.setText(getResources().getString(R.string.s_start_date));
                    tv_cal_start.setTextColor(getResources().getColor(R.color.c_95a0b0));
                    tv_cal_end.setText(getResources().getString(R.string.s_end_date));
                    tv_cal_end.setTextColor(getResources().getColor(R.color.c_95a0b0));
                    // Preset ranges end at curDate and start at
                    // CommonUtils.getNextMonthNextDayByDate(curDate, months, days) with offsets
                    // (0, -7), (-1, 0), (-3, 0) or (-12, 0), both formatted as yyyyMMdd.
                    today = CommonUtils.getTimeStampString(curDate, "yyyyMMdd");
                    agoDate = CommonUtils.getTimeStampString(CommonUtils.getNextMonthNextDayByDate(curDate, 0, -7), "yyyyMMdd");

                    inoutListAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID), agoDate, today, filter, "", lastId, status, true);
                    break;
                case R.id.tv_one_month:
                    setDateSel(tv_one_month);
                    tv_cal_start.setText(getResources().getString(R.string.s_start_date));
                    tv_cal_start.setTextColor(getResources().getColor(R.color.c_95a0b0));
                    tv_cal_end.setText(getResources().getString(R.string.s_end_date));
                    tv_cal_end.setTextColor(getResources().getColor(R.color.c_95a0b0));
                    today = CommonUtils.getTimeStampString(curDate, "yyyyMMdd");
                    agoDate = CommonUtils.getTimeStampString(CommonUtils.getNextMonthNextDayByDate(curDate, -1, 0), "yyyyMMdd");
                    inoutListAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID), agoDate, today, filter, "", lastId, status, true);
                    break;
                case R.id.tv_three_month:
                    setDateSel(tv_three_month);
                    tv_cal_start.setText(getResources().getString(R.string.s_start_date));
                    tv_cal_start.setTextColor(getResources().getColor(R.color.c_95a0b0));
                    tv_cal_end.setText(getResources().getString(R.string.s_end_date));
                    tv_cal_end.setTextColor(getResources().getColor(R.color.c_95a0b0));
                    today = CommonUtils.getTimeStampString(curDate, "yyyyMMdd");
                    agoDate = CommonUtils.getTimeStampString(CommonUtils.getNextMonthNextDayByDate(curDate, -3, 0), "yyyyMMdd");
                    inoutListAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID), agoDate, today, filter, "", lastId, status, true);
                    break;
                case R.id.tv_one_year:
                    setDateSel(tv_one_year);
                    tv_cal_start.setText(getResources().getString(R.string.s_start_date));
                    tv_cal_start.setTextColor(getResources().getColor(R.color.c_95a0b0));
                    tv_cal_end.setText(getResources().getString(R.string.s_end_date));
                    tv_cal_end.setTextColor(getResources().getColor(R.color.c_95a0b0));
                    today = CommonUtils.getTimeStampString(curDate, "yyyyMMdd");
                    agoDate = CommonUtils.getTimeStampString(CommonUtils.getNextMonthNextDayByDate(curDate, -12, 0), "yyyyMMdd");
                    inoutListAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID), agoDate, today, filter, "", lastId, status, true);
                    break;
                // Search keeps the current date range and status but resets the type filter to all
                // before looking up the typed text.
                case R.id.tv_search:
                    CommonUtils.hideSoftKeyboard(getActivity());

                    filter = "";
                    carNum = et_word.getText().toString();
                    // check == false makes the callback read carNoList to resolve the typed text
                    // to car numbers instead of filling the list.
                    inoutListAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID), agoDate, today, filter, carNum, lastId, status, false);

                    break;

                case R.id.tv_cal_start:
                    calendarPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            // "ok" applies the chosen range; any other result clears the range and
                            // returns to the Today selection. Either way the list reloads.
                            if (calendarPopup.getBtn_result().equals("ok")) {
                                // getStartDate and getEndDate must hold at least three
                                // dot-separated parts; the first three are rejoined with dots for
                                // display, and any further parts are dropped.
                                tv_cal_start.setText(calendarPopup.getStartDate().split("\\.")[0] + "." + calendarPopup.getStartDate().split("\\.")[1] + "." + calendarPopup.getStartDate().split("\\.")[2]);
                                tv_cal_start.setTextColor(getResources().getColor(R.color.c_000000));
                                tv_cal_end.setText(calendarPopup.getEndDate().split("\\.")[0] + "." + calendarPopup.getEndDate().split("\\.")[1] + "." + calendarPopup.getEndDate().split("\\.")[2]);
                                tv_cal_end.setTextColor(getResources().getColor(R.color.c_000000));

                                // The same three parts joined without dots give the request value,
                                // so "YYYY.MM.DD" becomes "YYYYMMDD".
                                agoDate = calendarPopup.getStartDate().split("\\.")[0] + calendarPopup.getStartDate().split("\\.")[1] + calendarPopup.getStartDate().split("\\.")[2];
                                today = calendarPopup.getEndDate().split("\\.")[0] + calendarPopup.getEndDate().split("\\.")[1] + calendarPopup.getEndDate().split("\\.")[2];

                                filter = "";
                                carNum = "";

                                // Passes the tapped calendar field, whose id matches none of the
                                // five preset chips, so all chips are deselected while a custom
                                // range is active.
                                setDateSel(view);
                                inoutListAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID), agoDate, today, filter, carNum, lastId, status, true);
                            } else {
                                tv_cal_start.setText(getResources().getString(R.string.s_start_date));
                                tv_cal_start.setTextColor(getResources().getColor(R.color.c_95a0b0));
                                tv_cal_end.setText(getResources().getString(R.string.s_end_date));
                                tv_cal_end.setTextColor(getResources().getColor(R.color.c_95a0b0));
                                agoDate = "";
                                today = "";
                                // isToday is the tv_today view, so this highlights the Today chip,
                                // matching the now-empty range.
                                setDateSel(isToday);
                                inoutListAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID), agoDate, today, filter, carNum, lastId, status, true);
                            }

                        }
                    });
                    calendarPopup.show();
                    break;
                case R.id.tv_cal_end:
                    // Same dismiss handling as the start field, using this listener's own
                    // CalendarPopup instance.
                    calendarPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            if (calendarPopup.getBtn_result().equals("ok")) {
                                tv_cal_start.setText(calendarPopup.getStartDate().split("\\.")[0] + "." + calendarPopup.getStartDate().split("\\.")[1] + "." + calendarPopup.getStartDate().split("\\.")[2]);
                                tv_cal_start.setTextColor(getResources().getColor(R.color.c_000000));
                                tv_cal_end.setText(calendarPopup.getEndDate().split("\\.")[0] + "." + calendarPopup.getEndDate().split("\\.")[1] + "." + calendarPopup.getEndDate().split("\\.")[2]);
                                tv_cal_end.setTextColor(getResources().getColor(R.color.c_000000));

                                agoDate = calendarPopup.getStartDate().split("\\.")[0] + calendarPopup.getStartDate().split("\\.")[1] + calendarPopup.getStartDate().split("\\.")[2];
                                today = calendarPopup.getEndDate().split("\\.")[0] + calendarPopup.getEndDate().split("\\.")[1] + calendarPopup.getEndDate().split("\\.")[2];

                                filter = "";
                                carNum = "";

                                setDateSel(view);
                                inoutListAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID), agoDate, today, filter, carNum, lastId, status, true);
                            } else {
                                tv_cal_start.setText(getResources().getString(R.string.s_start_date));
                                tv_cal_start.setTextColor(getResources().getColor(R.color.c_95a0b0));
                                tv_cal_end.setText(getResources().getString(R.string.s_end_date));
                                tv_cal_end.setTextColor(getResources().getColor(R.color.c_95a0b0));
                                agoDate = "";
                                today = "";
                                setDateSel(isToday);
                                inoutListAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID), agoDate, today, filter, carNum, lastId, status, true);
                            }

                        }
                    });
                    calendarPopup.show();
                    break;

                case R.id.rl_search_del:
                    // Setting empty text fires the text watcher, which hides this clear icon and
                    // disables the search button.
                    et_word.setText("");
                    break;
                case R.id.ll_add_car:
                    // Opens the add-car screen; when it closes, onResume reloads the list, so the
                    // new record appears.
                    Intent intent = new Intent(getActivity(), InOutAddCarActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    }

    /**
     * Highlights the one preset date chip whose id matches v and clears the other four; a view
     * matching none leaves all five clear. The loop bound 5 must equal the length of both arrays.
     */
    private void setDateSel(View v) {
        int id[] = {R.id.tv_today, R.id.tv_one_week, R.id.tv_one_month, R.id.tv_three_month, R.id.tv_one_year};
        TextView textViews[] = {tv_today, tv_one_week, tv_one_month, tv_three_month, tv_one_year};
        for (int index = 0; index < 5; index++) {
            if (v.getId() == id[index]) {
                textViews[index].setBackgroundResource(R.drawable.shape_date_sel);
                textViews[index].setSelected(true);
            } else {
                textViews[index].setBackgroundResource(android.R.color.transparent);
                textViews[index].setSelected(false);
            }
        }
    }

    /**
     * Same single-selection pattern over the four type chips; the in/out chips are handled
     * separately by setInOutFilterSel, so both groups keep their own selection.
     */
    private void setFilterSel(View v) {
        int id[] = {R.id.tv_filter_all, R.id.tv_filter_regular, R.id.tv_filter_normal, R.id.tv_filter_turn};
        TextView textViews[] = {tv_filter_all, tv_filter_regular, tv_filter_normal, tv_filter_turn};
        for (int index = 0; index < 4; index++) {
            if (v.getId() == id[index]) {
                textViews[index].setBackgroundResource(R.drawable.shape_date_sel);
                textViews[index].setSelected(true);
            } else {
                textViews[index].setBackgroundResource(android.R.color.transparent);
                textViews[index].setSelected(false);
            }
        }
    }

    /**
     * Single selection between the in and out chips; exactly one stays highlighted when v is one
     * of them.
     */
    private void setInOutFilterSel(View v) {
        int id[] = {R.id.tv_filter_in, R.id.tv_filter_out};
        TextView textViews[] = {tv_filter_in, tv_filter_out};
        for (int index = 0; index < 2; index++) {
            if (v.getId() == id[index]) {
                textViews[index].setBackgroundResource(R.drawable.shape_date_sel);
                textViews[index].setSelected(true);
            } else {
                textViews[index].setBackgroundResource(android.R.color.transparent);
                textViews[index].setSelected(false);
            }
        }
    }

    // check == true fills the parking list; false treats the response as a car number search
    private void inoutListAPI(String parkingLotId, String fromDate, String toDate, String type, String carNo, String lastParkingId, String status, boolean check) {
        // All eight query values are sent, including empty strings; carNo is empty for list loads
        // and holds the typed text for a search.
        RequestParams params = new RequestParams();
        params.put("parkingLotId", parkingLotId);
        params.put("fromDate", fromDate);
        params.put("toDate", toDate);
        params.put("type", type);
        params.put("carNo", carNo);
        params.put("lastParkingId", lastParkingId);
        params.put("status", status);

        // Log.wtf logs the full parameter set of each request at the highest log priority.
        Log.wtf("inoutListAPI", params.toString());
        // The handler is built with this fragment's uuid; only onSuccess is overridden, so nothing
        // here reacts to a failed request and the list keeps its previous rows.
        APIManager.getInstance().callAPI(getContext(), this, APIUrl.IN_OUT_LIST, params, new RequestHandler(getActivity(), uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                if (response == null) return;
                // Only code 0 is handled; any other code leaves the list, counts and labels
                // unchanged.
                if (response.optInt("code") == 0) {
                    try {
                        // Stops if the fragment has been detached while the request ran, because
                        // getResources() and the views are not usable then; the finally block
                        // still calls notifyDataSetChanged.
                        if (!isAdded()) {
                            return;
                        }

                        // Both lists are emptied before either branch parses, so the list also
                        // empties during a search lookup, even one that ends in the selection
                        // popup or the no-result dialog.
                        inoutInfos.clear();
                        carNumbers.clear();

                        // List mode copies ten fields per parkingList entry into an InoutInfo;
                        // optString yields "" for any key missing from an entry.
                        if (check) {
                            JSONArray itemData = response.optJSONArray("parkingList");
                            for (int i = 0; i < itemData.length(); i++) {
                                JSONObject parkingList = itemData.optJSONObject(i);
                                InoutInfo inoutInfo = new InoutInfo();
                                inoutInfo.setEnterDate(parkingList.optString("enterDate"));
                                inoutInfo.setLeaveDate(parkingList.optString("leaveDate"));
                                inoutInfo.setCarNo(parkingList.optString("carNo"));
                                inoutInfo.setPrice(parkingList.optString("price"));
                                inoutInfo.setPaymentMethod(parkingList.optString("paymentMethod"));
                                inoutInfo.setStayMinutes(parkingList.optString("stayMinutes"));
                                inoutInfo.setTotalCount(parkingList.optString("totalCount"));
                                inoutInfo.setCorporateCarId(parkingList.optString("corporateCarId"));
                                inoutInfo.setType(parkingList.optString("type"));
                                inoutInfo.setIsApp(parkingList.optString("isApp"));

                                inoutInfos.add(inoutInfo);

                            }

                            // The count label uses the first row's totalCount rather than the
                            // number of rows, so a page of 20 rows carrying totalCount "37" shows
                            // "37" followed by the s_count suffix; an empty array shows "0".
                            if (itemData.length() == 0) {
                                tv_total_count.setText("0" + getResources().getString(R.string.s_count));
                            } else {
                                tv_total_count.setText(inoutInfos.get(0).getTotalCount() + getResources().getString(R.string.s_count));
                            }
                            if (itemData.length() == 0) {
                                tv_no_list.setVisibility(View.VISIBLE);
                            } else {
                                tv_no_list.setVisibility(View.GONE);
                            }
                        } else {
                            // getJSONArray throws JSONException when carNoList is absent, which
                            // lands in the catch and leaves the list empty.
                            JSONArray carNoList = response.getJSONArray("carNoList");
                            // Several matches: the numbers are collected and offered in
                            // SelectCarNumberPopup, and the records load only after one is picked.
                            if (carNoList.length() > 1) {
                                tv_no_list.setVisibility(View.GONE);

                                for (int i = 0; i < carNoList.length(); i++) {

                                    JSONObject car = carNoList.optJSONObject(i);
                                    carNumbers.add(car.optString("carNo"));

                                }
                                SelectCarNumberPopup popup = new SelectCarNumberPopup(getActivity(), carNumbers);

                                popup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialogInterface) {
                                        // Only a confirmed choice goes on; the picked number is
                                        // written back into et_word, which re-enables the search
                                        // button through the text watcher, and is then loaded
                                        // through inoutListAPI2.
                                        if (popup.isOk()) {
                                            et_word.setText(popup.getResult());
                                            inoutListAPI2(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID), agoDate, today, filter, popup.getResult(), lastId);
                                        }
                                    }
                                });

                                popup.show();

                            } else if (carNoList.length() == 1) {
                                // Exactly one match skips the popup: the number fills et_word and
                                // is loaded directly through inoutListAPI2.
                                for (int i = 0; i < carNoList.length(); i++) {
                                    JSONObject car = carNoList.optJSONObject(i);
                                    et_word.setText(car.optString("carNo"));
                                    carNumbers.add(car.optString("carNo"));
                                    inoutListAPI2(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID), agoDate, today, filter, carNumbers.get(0), lastId);
                                }

                                tv_no_list.setVisibility(View.GONE);
                            } else if (carNoList.length() == 0) {
                                // No match shows a dialog whose OK button only dismisses it, and
                                // shows the empty-list label over the list that was just cleared.
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setMessage(getResources().getString(R.string.s_in_out_no_rsult))
                                        .setCancelable(false)
                                        .setPositiveButton(getResources().getString(R.string.s_okok), new DialogInterface.OnClickListener() {
                                            public void onClick(final DialogInterface dialog, final int id) {

                                            }
                                        });
                                AlertDialog alertDialog = builder.create();
                                alertDialog.show();

                                tv_no_list.setVisibility(View.VISIBLE);
                            } else {
                                JSONArray itemData = response.optJSONArray("parkingList");

                                for (int i = 0; i < itemData.length(); i++) {
                                    JSONObject parkingList = itemData.optJSONObject(i);
                                    InoutInfo inoutInfo = new InoutInfo();
                                    inoutInfo.setEnterDate(parkingList.optString("enterDate"));
                                    inoutInfo.setCarNo(parkingList.optString("carNo"));
                                    inoutInfo.setPrice(parkingList.optString("price"));
                                    inoutInfo.setPaymentMethod(parkingList.optString("paymentMethod"));
                                    inoutInfo.setStayMinutes(parkingList.optString("stayMinutes"));
                                    inoutInfo.setTotalCount(parkingList.optString("totalCount"));
                                    inoutInfo.setCorporateCarId(parkingList.optString("corporateCarId"));
                                    inoutInfos.add(inoutInfo);

                                }
                                if (itemData.length() == 0) {
                                    tv_total_count.setText("0" + getResources().getString(R.string.s_count));
                                } else {
                                    tv_total_count.setText(inoutInfos.get(0).getTotalCount() + getResources().getString(R.string.s_count));
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } finally {
                        // Runs on success, on JSONException and on the detached early return, so
                        // the ListView always redraws from whatever inoutInfos now holds.
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Loads the records of one resolved car number using the current date range and type; unlike
     * inoutListAPI it sends no status parameter and leaves tv_no_list as it is.
     */
    private void inoutListAPI2(String parkingLotId, String fromDate, String toDate, String type, String carNo, String lastParkingId) {
        RequestParams params = new RequestParams();
        params.put("parkingLotId", parkingLotId);
        params.put("fromDate", fromDate);
        params.put("toDate", toDate);
        params.put("type", type);
        params.put("carNo", carNo);
        params.put("lastParkingId", lastParkingId);

        // Logged under its own tag so the lookup request and the follow-up list request can be
        // told apart.
        Log.wtf("inoutListAPI2", params.toString());
        // Same endpoint as inoutListAPI; any non-zero code or failure leaves the rows from the
        // preceding lookup, which were already cleared.
        APIManager.getInstance().callAPI(getContext(), this, APIUrl.IN_OUT_LIST, params, new RequestHandler(getActivity(), uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                if (response == null) return;
                if (response.optInt("code") == 0) {
                    try {
                        if (!isAdded()) {
                            return;
                        }

                        // Clears carNumbers too, so the selection popup shown earlier keeps the
                        // list it was given but this fragment no longer holds it.
                        inoutInfos.clear();
                        carNumbers.clear();

                        JSONArray itemData = response.optJSONArray("parkingList");
                        // Copies the same fields as list mode except type and isApp, so rows
                        // loaded here carry whatever defaults InoutInfo gives those two.
                        for (int i = 0; i < itemData.length(); i++) {
                            JSONObject parkingList = itemData.optJSONObject(i);
                            InoutInfo inoutInfo = new InoutInfo();
                            inoutInfo.setEnterDate(parkingList.optString("enterDate"));
                            inoutInfo.setLeaveDate(parkingList.optString("leaveDate"));
                            inoutInfo.setCarNo(parkingList.optString("carNo"));
                            inoutInfo.setPrice(parkingList.optString("price"));
                            inoutInfo.setPaymentMethod(parkingList.optString("paymentMethod"));
                            inoutInfo.setStayMinutes(parkingList.optString("stayMinutes"));
                            inoutInfo.setTotalCount(parkingList.optString("totalCount"));
                            inoutInfo.setCorporateCarId(parkingList.optString("corporateCarId"));

                            inoutInfos.add(inoutInfo);

                        }

                        // Same count rule as inoutListAPI: the first row's totalCount plus the
                        // s_count suffix, or "0" when no rows came back.
                        if (itemData.length() == 0) {
                            tv_total_count.setText("0" + getResources().getString(R.string.s_count));
                        } else {
                            tv_total_count.setText(inoutInfos.get(0).getTotalCount() + getResources().getString(R.string.s_count));
                        }
                    } finally {
                        // With no catch here, any runtime error while parsing still reaches this
                        // refresh before it propagates.
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }
}
