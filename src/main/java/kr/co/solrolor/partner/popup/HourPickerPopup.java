/*
 * Dialog with a vertically paging list of hour labels from "00" to "24" plus OK and cancel
 * buttons. onCreate builds the labels, hands them to the adapter and tracks the page in view in
 * resultHour; the buttons only record "ok" or "cancel" and dismiss, and the caller reads getResult
 * and getResultHour afterwards. resultHour stays "" until the pager reports a page.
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

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.adapter.HourAdapter;

import me.kaelaela.verticalviewpager.VerticalViewPager;

public class HourPickerPopup extends Dialog {

    @BindView(R.id.vp_year_list)
    VerticalViewPager vp_year_list;
    @BindView(R.id.cal_a_no)
    TextView cal_a_no;
    @BindView(R.id.cal_a_ok)
    TextView cal_a_ok;


    private HourAdapter adapter;

    private ArrayList<String> hours;
    /**
     * Updated by the page listener, not by the OK button, so it holds the last page seen even
     * after cancel.
     */
    private String resultHour = "";
    private String result = "";

    public HourPickerPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.activity_hour_picker_popup);

        ButterKnife.bind(this);
        hours= new ArrayList<String>();

        // 25 entries, indexes 0 to 24, so index n holds the label for hour n: index 7 is "07",
        // index 24 is "24".
        for(int i=0; i<25; i++) {
            hours.add(setTime(i));
        }
        adapter = new HourAdapter(getContext(), hours);
        vp_year_list.setAdapter(adapter);
        vp_year_list.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {
                // During a drag, position is the page at the top of the visible area, so
                // resultHour follows the scroll before the page settles.
                resultHour = hours.get(position);
            }

            @Override
            public void onPageSelected(int position) {
                resultHour = hours.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Starts on index 12, label "12", the middle of the 25 entries.
        vp_year_list.setCurrentItem(12);
    }

    @OnClick({R.id.cal_a_ok,R.id.cal_a_no})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cal_a_no:
                result = "cancel";
                dismiss();
                break;

            case R.id.cal_a_ok:
                result = "ok";
                dismiss();
                break;
        }
    }

    private String setTime(int i) {
        // Pads one-digit hours with a leading zero: 9 gives "09", 10 gives "10".
        if(i>9) {
            return String.valueOf(i);
        } else {
            return "0" + String.valueOf(i);
        }
    }

    public String getResult() {
        return result;
    }

    public String getResultHour() {
        return resultHour;
    }
}
