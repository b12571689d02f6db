/*
 * Shows a dialog with a vertical pager of 21 years centred on a starting year, tracks the year
 * under the pager as the user scrolls, and records whether OK or cancel closed it. The constructor
 * parses the starting year, onCreate builds the list and positions the pager, and the caller then
 * reads getResult and getResultDate. getResultDate returns the tracked year whichever way the
 * dialog closed, so getResult is what separates a confirmed choice from a cancel.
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
import kr.co.solrolor.partner.adapter.YearListAdapter;

import me.kaelaela.verticalviewpager.VerticalViewPager;

public class CustomYearPickerPopup extends Dialog {
    /**
     * The year currently shown; the pager listener changes it and getResultDate reads it.
     */
    private int year;
    private String resultDate = "";
    /**
     * Stays empty until a button is pressed, so a dialog closed any other way, such as by back,
     * leaves it empty.
     */
    private String result = "";

    @BindView(R.id.vp_year_list) VerticalViewPager vp_year_list;
    @BindView(R.id.cal_a_ok) TextView cal_a_ok;
    @BindView(R.id.cal_a_no) TextView cal_a_no;

    private YearListAdapter yearAdapter;
    private ArrayList<String> years;

    public CustomYearPickerPopup(Context context, String resultDate) {
        super(context);
        // A non-numeric string makes parseInt throw NumberFormatException, so construction fails
        // before the dialog exists.
        year = Integer.parseInt(resultDate);
        this.resultDate = resultDate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.activity_custom_year_picker_popup);
        ButterKnife.bind(this);
        years = new ArrayList<>();

        // Builds year-10 through year+10 inclusive, 21 entries. For 2020 that is 2010 to 2030,
        // with 2020 at index 10.
        for (int i = year-10; i < year + 11; i++) {
            years.add(String.valueOf(i));
        }

        yearAdapter = new YearListAdapter(getContext(), years);
        vp_year_list.setAdapter(yearAdapter);
        vp_year_list.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Updates year during scrolling as well, so the value follows the page at position
                // i even before a page settles.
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

        // The starting year always sits at index 10, so this selects that page. It runs after the
        // listener is set, and the listener writes back the same year.
        for (int i = 0; i < years.size(); i++) {
            if (years.get(i).equals(String.valueOf(year)))
                vp_year_list.setCurrentItem(i);
        }

    }

    @OnClick({R.id.cal_a_ok, R.id.cal_a_no}) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cal_a_ok:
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

    public String getResultDate() {
        // Rebuilds resultDate from year on every call, so it returns the last page the pager
        // reported, whether or not OK was pressed.
        resultDate = String.valueOf(year);
        return resultDate;
    }
}
