/*
 * A single-date picker dialog built on MaterialCalendarView. onCreate makes Korean the process
 * default locale and starts from the date passed in, or from the current time. It selects that
 * date and fills four formatted result strings from it. Each tap on a date updates the pending
 * select_day strings and resultDate. Only the OK button copies the pending strings into result
 * through result3 and sets isOk to true; cancel closes the dialog with isOk false. A cancelled
 * dialog therefore still reports the starting date's strings, while getResultDate returns the last
 * tapped date whichever button was used.
 */
package kr.co.solrolor.partner.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.format.DateFormatTitleFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.util.CommonUtils;

public class CalendarOnePopup extends Dialog {

    @BindView(R.id.cal_b_ok) TextView cal_b_ok;
    @BindView(R.id.cal_b_no) TextView cal_b_no;
    @BindView(R.id.cal_b) MaterialCalendarView cal_b;
    long now;
    private Date date;
    SimpleDateFormat sdf;
    String select_day;
    String select_day1;
    String select_day2;
    String select_day3;
    Date date11;
    CalendarDay selectedDay;
    /**
     * This locale code becomes the process-wide default in onCreate.
     */
    String languageToLoad = "ko";
    private Date mDate;
    private Date resultDate;
    /**
     * Defaults to false, so a dialog closed without pressing OK reads as not confirmed.
     */
    private boolean isOk;

    String result = "";
    String result1 = "";
    String result2 = "";
    String result3 = "";

    SimpleDateFormat sdf1;
    SimpleDateFormat sdf2;
    SimpleDateFormat sdf3;

    public CalendarOnePopup(Context context) {
        super(context);
    }

    public CalendarOnePopup(Context context, Date mDate) {
        super(context);
        this.mDate = mDate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.popup_cal_one);
        ButterKnife.bind(this);

        Locale locale = new Locale(languageToLoad);
        // Locale.setDefault changes the default for the whole process, which affects every later
        // default-locale date and number format, not just this dialog.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        this.getContext().getResources().updateConfiguration(config, this.getContext().getResources().getDisplayMetrics());


        now = System.currentTimeMillis();
        date = new Date(now);
        sdf = new SimpleDateFormat("yyyy.MM.dd");

        // sdf1 gives eight digits (year, month, day) and sdf2 gives a dotted year and month. With
        // three y letters, SimpleDateFormat still prints the full year, because only two letters
        // shorten it, so sdf3 gives the year followed by the two-digit month.
        sdf1 = new SimpleDateFormat("yyyyMMdd");
        sdf2 = new SimpleDateFormat("yyyy.MM");
        sdf3 = new SimpleDateFormat("yyyMM");

        // With the one-argument constructor mDate is null, so the current time is kept.
        if(mDate != null)
            date = mDate;
        resultDate = date;

        select_day = CommonUtils.getTimeStampString(date,"yyyy.MM.dd");


        SimpleDateFormat arrowFormat = new SimpleDateFormat("yyyy년 MM월");
        DateFormatTitleFormatter label = new DateFormatTitleFormatter(arrowFormat);

        cal_b.setTitleFormatter(label);
        // Pre-selects the starting date. The listener is attached only later, so this selection
        // does not run onDateSelected.
        cal_b.setSelectedDate(date);
        cal_b.setSelected(true);
        cal_b.getSelectedDate();

        // Filling result through result3 here is what lets a cancelled dialog still return the
        // starting date in every format.
        select_day = sdf.format(date);
        result = select_day;
        select_day1 = sdf1.format(date);
        result1 = select_day1;

        select_day2 = sdf2.format(date);
        result2 = select_day2;
        select_day3 = sdf3.format(date);
        result3 = select_day3;


        // A tap only updates the pending values; result through result3 change only when OK is
        // pressed.
        OnDateSelectedListener odsl2 = new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView materialCalendarView, CalendarDay calendarDay, boolean b) {
                selectedDay = cal_b.getSelectedDate();
                select_day = sdf.format(calendarDay.getDate());
                select_day1 = sdf1.format(calendarDay.getDate());

                select_day2 = sdf2.format(calendarDay.getDate());
                select_day3 = sdf3.format(calendarDay.getDate());
                // resultDate follows every tap immediately, without waiting for OK.
                resultDate = calendarDay.getDate();
            }
        };


        cal_b.setOnDateChangedListener(odsl2);




        cal_b_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the last tapped date (or the starting date) in all four formats before
                // marking the dialog confirmed.
                result = select_day;
                result1 = select_day1;

                result2 = select_day2;
                result3 = select_day3;
                setOk(true);
                dismiss();
            }
        });

        cal_b_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                setOk(false);
            }
        });




    }

    public String getResult() {
        return result;
    }

    public String getResult1() {
        return result1;
    }

    public Date getResultDate() {
        return resultDate;
    }

    public String getResult2() {
        return result2;
    }

    public String getResult3() {
        return result3;
    }

    public boolean isOk() {
        return isOk;
    }

    public void setOk(boolean ok) {
        isOk = ok;
    }
}
