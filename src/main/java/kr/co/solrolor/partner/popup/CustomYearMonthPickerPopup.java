/*
 * Shows two vertical pagers, one of years and one of months, and keeps the fields year and month
 * in step with the page each pager is on. The constructor only stores the starting values.
 * onCreate builds a 21-year list around the starting year and the twelve two-digit months,
 * attaches the adapters and listeners, then moves each pager to the starting entry. The OK and
 * cancel buttons record how the dialog closed before dismissing, and the caller reads getResult
 * and getResultDate afterwards, typically from a dismiss listener.
 */
package kr.co.solrolor.partner.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.adapter.MonthListAdapter;
import kr.co.solrolor.partner.adapter.YearListAdapter;

import me.kaelaela.verticalviewpager.VerticalViewPager;

/**
 * Dialog for picking a year and a month, like CustomYearPickerPopup with a second pager for the
 * month. After it closes, getResult tells how it closed and getResultDate gives "yyyyMM".
 */
public class CustomYearMonthPickerPopup extends Dialog {
    private int year;
    private String month;
    private String resultDate = "";
    private String result = "";

    @BindView(R.id.vp_year_list) VerticalViewPager vp_year_list;
    @BindView(R.id.vp_month_list) VerticalViewPager vp_month_list;
    @BindView(R.id.cal_a_ok) TextView cal_a_ok;
    @BindView(R.id.cal_a_no) TextView cal_a_no;

    private YearListAdapter yearAdapter;
    private MonthListAdapter monthAdapter;
    private ArrayList<String> years;
    private ArrayList<String> months;

    /**
     * year must be a plain integer string and month a two-digit one ("01" to "12"), as cut from a
     * "yyyy.MM" label.
     */
    public CustomYearMonthPickerPopup(Context context, String year, String month) {
        super(context);
        // parseInt throws NumberFormatException for a non-numeric year, so a bad label fails here,
        // before the dialog is ever shown.
        this.year = Integer.parseInt(year);
        this.month = month;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.popup_custom_year_month_picker);
        ButterKnife.bind(this);
        years = new ArrayList<>();
        months = new ArrayList<>();

        // year-10 through year+10, with the starting year at index 10.
        for (int i = year - 10; i < year + 11; i++) {
            years.add(String.valueOf(i));
        }
        // "01" through "12".
        for (int i = 1; i < 13; i++) {
            // The i > 9 test decides the padding: 9 becomes "09" and 10 stays "10". This matches
            // the two-digit month the constructor expects, so the string lookup below can find it.
            months.add(i > 9 ? String.valueOf(i) : "0" + i);
        }

        yearAdapter = new YearListAdapter(getContext(), years);
        vp_year_list.setAdapter(yearAdapter);
        vp_year_list.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // i is the page currently at the top of the view. While dragging, year can briefly
                // hold the neighbouring page, but once the pager settles it matches the page
                // shown.
                year = Integer.parseInt(years.get(i));
            }

            @Override
            public void onPageSelected(int i) {
                year = Integer.parseInt(years.get(i));
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        monthAdapter = new MonthListAdapter(getContext(), months);
        vp_month_list.setAdapter(monthAdapter);
        vp_month_list.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // This works the same way as the year listener, so month always holds one of the
                // twelve padded strings once the user scrolls.
                month = months.get(i);
            }

            @Override
            public void onPageSelected(int i) {
                month = months.get(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // Both pagers open on the starting year and month.
        for (int i = 0; i < years.size(); i++) {
            // The year is matched by string, which works because the list was built with
            // String.valueOf.
            if (years.get(i).equals(String.valueOf(year)))
                vp_year_list.setCurrentItem(i);
        }
        for (int i = 0; i < months.size(); i++) {
            // If no entry matches (for example "1" instead of "01"), the pager stays on its first
            // page while month keeps the passed string until the user scrolls.
            if (months.get(i).equals(month))
                vp_month_list.setCurrentItem(i);
        }

    }

    /**
     * Both buttons share this handler, and the view id picks which result string is stored.
     */
    @OnClick({R.id.cal_a_ok, R.id.cal_a_no}) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cal_a_ok:
                // result stays "" if the dialog closes any other way.
                result = "ok";
                dismiss();
                break;

            case R.id.cal_a_no:
                result = "cancel";
                dismiss();
                break;
        }
    }

    public String getResult() {
        return result;
    }

    /**
     * Returns the pagers' year and month as "yyyyMM" whether the user confirmed or cancelled, so
     * check getResult first.
     */
    public String getResultDate() {
        // The month keeps its two digits, so a four-digit year gives a six-character string.
        resultDate = String.valueOf(year) + month;
        return resultDate;
    }
}
