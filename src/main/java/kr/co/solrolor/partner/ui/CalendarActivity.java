/*
 * Shows a month calendar whose title is formatted as the year followed by the full month name.
 * onCreate sets the layout and binds cal_a before using it. It then changes the process default
 * locale to the language code held in languageToLoad, before the title format is built.
 */
package kr.co.solrolor.partner.ui;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.format.DateFormatTitleFormatter;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kr.co.solrolor.partner.R;

public class CalendarActivity extends Activity {

    @BindView(R.id.cal_a)
    MaterialCalendarView cal_a;

    String languageToLoad  = "ko";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_test);
        ButterKnife.bind(this);

        Locale myLocale = new Locale(languageToLoad);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());

        // Built after the default locale is set, so the month name follows that locale.
        SimpleDateFormat monthFormat = new SimpleDateFormat("yyyyMMMM");
        DateFormatTitleFormatter formatTitle = new DateFormatTitleFormatter(monthFormat);
        cal_a.setTitleFormatter(formatTitle);
    }
}
