/*
 * Shows a calendar dialog that opens on a given date (or the current time), disables the 365 days
 * before that date, and lets the user pick a day. onCreate binds the views and seeds every result
 * field from the start date. It then installs three callbacks: a tap on a day refreshes the
 * select_day strings and resultDate, OK copies those strings into the result fields and sets isOk,
 * and the other button dismisses and clears isOk. Callers read isOk, getResult to getResult3 and
 * getResultDate once the dialog is gone.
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

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.format.DateFormatTitleFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.util.CommonUtils;

public class PreNoSelecCalPopup extends Dialog{

    /**
     * Optional start date from the second constructor; when it is null, onCreate starts on the
     * current time instead.
     */
    private Date mDate;
    String  languageToLoad  = "ko";
    SimpleDateFormat sdf, sdf1, sdf2, sdf3;
    long now;
    @BindView(R.id.cal_b) MaterialCalendarView cal_b;
    @BindView(R.id.cal_b_ok) TextView cal_b_ok;
    Date date11;
    private Date date;
    @BindView(R.id.cal_b_no) TextView cal_b_no;
    /**
     * The tapped day in four formats; these change on every tap, while the result fields below
     * change only when OK is pressed.
     */
    String select_day, select_day1, select_day2, select_day3;
    String result = "";
    String result1 = "";
    String result2 = "";
    String result3 = "";
    /**
     * False by default, so a dialog closed without either button reports not accepted.
     */
    private boolean isOk;
    /**
     * Updated on every tap, not only on OK, so after tap-then-cancel this differs from the result
     * strings.
     */
    private Date resultDate;

    public PreNoSelecCalPopup(@NonNull Context context) {
        super(context);
    }

    public PreNoSelecCalPopup(@NonNull Context context, Date date) {
        super(context);
        mDate = date;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.popup_cal_one);
        ButterKnife.bind(this);
        // Sets the process-wide default locale to Korean before the formatters below are built,
        // because SimpleDateFormat created without a Locale argument uses the default.
        Locale locale = new Locale(languageToLoad);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        getContext().getResources().updateConfiguration(config, getContext().getResources().getDisplayMetrics());

        now = System.currentTimeMillis();
        date = new Date(now);
        sdf = new SimpleDateFormat("yyyy.MM.dd");
        sdf1 = new SimpleDateFormat("yyyyMMdd");
        sdf2 = new SimpleDateFormat("yyyy.MM");
        sdf3 = new SimpleDateFormat("yyyMM");

        // A caller-supplied date replaces the current time as the starting day.
        if(mDate != null) {
            date = mDate;
        }
        // Seeded here so getResultDate returns the start date when the user never taps a day.
        resultDate = date;
        select_day = CommonUtils.getTimeStampString(date,"yyyy.MM.dd");

        // Month title pattern with Korean year and month suffixes, shown in the calendar header
        // through the title formatter.
        SimpleDateFormat monthDateFormat = new SimpleDateFormat("yyyy년 MM월");

        DateFormatTitleFormatter dateFormatTitleFormatter = new DateFormatTitleFormatter(monthDateFormat);
        cal_b.setTitleFormatter(dateFormatTitleFormatter);
        cal_b.setSelectedDate(date);
		cal_b.setSelected(true);
        cal_b.getSelectedDate();

        select_day = sdf.format(date);
        select_day1 = sdf1.format(date);
        select_day2 = sdf2.format(date);
        select_day3 = sdf3.format(date);

        // Seeds the results so the getters return start-date strings even when OK is never
        // pressed.
        result = select_day;
        result1 = select_day1;
        result2 = select_day2;
        result3 = select_day3;
        List<CalendarDay> list = new ArrayList<CalendarDay>();
        // Walks back one day at a time, 365 times; the start day itself is never added. For a
        // start day D, days D-1 through D-365 are disabled, while D and later days stay
        // selectable.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        for (int i = 1; i <= 365; i++) {
            calendar.add(Calendar.DATE, -1);
            list.add(new CalendarDay(calendar.getTime()));//원하는 날짜 list에 담아줌
        }
        cal_b.addDecorator(new PreNoSelecCalPopup.DayEnableDecorator(list));
        // The selected flag is not checked, so every callback overwrites all four strings and
        // resultDate with the reported day.
        OnDateSelectedListener onDateChangedListener = new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView materialCalendarView, @NonNull CalendarDay calendarDay, boolean selected) {
                selectedDay = cal_b.getSelectedDate();
                select_day = sdf.format(calendarDay.getDate());
                select_day1 = sdf1.format(calendarDay.getDate());
                select_day2 = sdf2.format(calendarDay.getDate());
                select_day3 = sdf3.format(calendarDay.getDate());
                resultDate = calendarDay.getDate();
            }
        };
        cal_b.setOnDateChangedListener(onDateChangedListener);

        cal_b_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only now do the tapped-day strings become visible to callers.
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
            public void onClick(View view) {

                // Cancel leaves the result strings at their last confirmed or seeded values.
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

    public Date getResultDate() {
        return resultDate;
    }

    /**
     * Refreshed from the calendar on each date callback.
     */
    CalendarDay selectedDay;


    // 전달받은 날짜들을 선택 불가로 표시
    public class DayEnableDecorator implements DayViewDecorator {

        /**
         * Copied into a HashSet so the per-day shouldDecorate check is a hash lookup; CalendarDay
         * equality compares year, month and day, so the time of day in the source dates does not
         * matter.
         */
        private HashSet<CalendarDay> dates;

        public DayEnableDecorator(Collection<CalendarDay> dates) {
            this.dates = new HashSet<>(dates);
        }

        @Override
        public boolean shouldDecorate(CalendarDay calendarDay) {

            return dates.contains(calendarDay);
        }

        @Override
        public void decorate(DayViewFacade dayViewFacade) {
            // Matched days are drawn disabled and cannot be tapped, so the date listener never
            // fires for them.
            dayViewFacade.setDaysDisabled(true);
        }
    }
}
