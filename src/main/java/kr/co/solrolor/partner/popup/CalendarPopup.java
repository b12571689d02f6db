/*
 * A date-range dialog with two calendars: cal_a for the start and cal_b for the end. onCreate
 * makes Korean the default locale and sets both days from the fromDate and toDate strings in
 * yyyyMMdd form, or from now when fromDate is empty. It then selects those days. Taps on either
 * calendar update date1 or date2 and the dotted strings select_day and select_day1. Whenever the
 * end would fall before the start, the end is moved to the start. The OK and cancel buttons only
 * record "ok" or "cancel" in btn_result and close the dialog. getStartDate and getEndDate return
 * the last selection whichever button was pressed, so only btn_result tells the two outcomes
 * apart.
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

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.util.CommonUtils;

public class CalendarPopup extends Dialog {
    /**
     * Expected as an eight-digit yyyyMMdd string; an empty fromDate means both days start at the
     * current time.
     */
    private String fromDate;
    private String toDate;

    @BindView(R.id.cal_a) MaterialCalendarView cal_a;
    @BindView(R.id.cal_b) MaterialCalendarView cal_b;
    @BindView(R.id.cal_a_ok) TextView cal_a_ok;
    @BindView(R.id.cal_a_no) TextView cal_a_no;

    long cur;
    Date day1;
    Date day2;
    Date date1;
    Date date2;
    SimpleDateFormat sdf;
    CalendarDay startDay;
    CalendarDay endDay;
    SimpleDateFormat simpleDateFormat;
    String languageToLoad = "ko";

    String select_day = "";
    String select_day1 = "";
    String resul;

    /**
     * Stays empty if the dialog is closed without either button.
     */
    String btn_result = "";

    public CalendarPopup(Context context, String fromDate, String toDate) {
        super(context);
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.popup_cal);
        ButterKnife.bind(this);

        Locale locale = new Locale(languageToLoad);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        this.getContext().getResources().updateConfiguration(config, this.getContext().getResources().getDisplayMetrics());

        SimpleDateFormat arrowFormat = new SimpleDateFormat("yyyy년 MM월");
        DateFormatTitleFormatter label = new DateFormatTitleFormatter(arrowFormat);

        cal_a.setTitleFormatter(label);
        cal_b.setTitleFormatter(label);



        // fromDate must not be null, because equals is called on it. Only fromDate is checked, so
        // a non-empty fromDate always leads to toDate being parsed as well.
        if(fromDate.equals("")) {
            cur = System.currentTimeMillis();
            day1 = new Date(cur);
            day2 = new Date(cur);
        } else {

            Date _day1 =null;
            Date _day2 =null;

            DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");


            // On a parse failure the exception is only printed, and day1 keeps its previous value,
            // which is null on the first creation.
            try {
                _day1 = dateFormat.parse(fromDate);
                day1 = _day1;
            } catch (ParseException e) {
                e.printStackTrace();
            }

            try {
                _day2 = dateFormat.parse(toDate);
                day2 = _day2;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // date1 and date2 start at the given dates, so getStartDate and getEndDate report a date
        // the user did not tap as it was given.
        date1 = day1;
        date2 = day2;
        simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");

        // Uses the same dotted pattern as simpleDateFormat, so the starting values and tapped
        // values have one format.
        select_day = CommonUtils.getTimeStampString(date1,"yyyy.MM.dd");
        select_day1 = CommonUtils.getTimeStampString(date2,"yyyy.MM.dd");

        // The listeners are attached further down, so these starting selections do not run the
        // end-before-start check.
        cal_a.setSelectedDate(day1);
        cal_b.setSelectedDate(day2);
        cal_a.setSelected(true);
        cal_b.setSelected(true);

        startDay      = cal_a.getSelectedDate();
        endDay      = cal_b.getSelectedDate();


        // Listener for the start calendar: it records the tapped start and, when needed, moves the
        // end calendar forward to match it.
        OnDateSelectedListener odsl = new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView materialCalendarView, CalendarDay calendarDay, boolean b) {
                startDay = cal_a.getSelectedDate();
                select_day = simpleDateFormat.format(calendarDay.getDate());




                date1 = calendarDay.getDate();

                // Keep the end date from falling before the start date
                if(date1.getTime() > date2.getTime()){
                    // Example: with the end on the 10th, tapping the 12th on cal_a re-selects the
                    // 12th on cal_b and copies select_day into select_day1, so both getters report
                    // the 12th. Equal days are left as they are.
                    cal_b.setSelectedDate(date1);
                    cal_b.setSelected(true);
                    cal_b.getSelectedDate();
                    date2 = date1;
                    select_day1 = select_day;

                }

            }

        };

        // Listener for the end calendar: a tapped end earlier than date1 is not kept, and cal_b
        // returns to the start day.
        OnDateSelectedListener odsl2 = new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView materialCalendarView, CalendarDay calendarDay, boolean b) {
                endDay = cal_b.getSelectedDate();
                select_day1 = simpleDateFormat.format(cal_b.getSelectedDate().getDate());
                date2 = calendarDay.getDate();

                // Example: with the start on the 12th, tapping the 10th on cal_b re-selects the
                // 12th, and select_day1 is reformatted from date1, replacing the value set just
                // above.
                if(date1.getTime() > date2.getTime()){
                    cal_b.setSelectedDate(date1);
                    cal_b.setSelected(true);
                    cal_b.getSelectedDate();

                    simpleDateFormat.format(cal_b.getDrawingTime());
                    date2 = date1;
                    select_day1 = simpleDateFormat.format(date1);
                }
                 }
        };


        cal_a.setOnDateChangedListener(odsl);
        cal_b.setOnDateChangedListener(odsl2);




        cal_a_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "ok" and "cancel" are the only values ever written to btn_result.
                btn_result = "ok";
                dismiss();
            }
        });

        cal_a_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_result = "cancel";
                dismiss();
            }
        });


    }

    public String getBtn_result() {
        return btn_result;
    }

    /**
     * Returns dotted yyyy.MM.dd text, not the yyyyMMdd form that the constructor accepts.
     */
    public String getStartDate() {
        return select_day;
    }
    public String getEndDate() {
        return select_day1;
    }
}
