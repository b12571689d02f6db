/*
 * Checks CommonUtils' text helpers on fixed inputs under Robolectric. They cover date stamps and
 * date arithmetic from 1 March 2024, null-to-empty and null-to-zero conversion, thousands
 * grouping, minutes-to-hours text and colouring a keyword in a Spanned.
 */
package kr.co.solrolor.partner;

import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import kr.co.solrolor.partner.util.CommonUtils;

import static org.junit.Assert.assertEquals;

/** The CommonUtils methods that the callers needed and Common lacked, on the values the callers pass. */
@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    /**
     * A fixed date keeps results independent of the day the test runs; the month argument is
     * 0-based, hence Calendar.MARCH.
     */
    private final Date march1 = new GregorianCalendar(2024, Calendar.MARCH, 1).getTime();

    @Test
    public void datesForQueriesAndLabels() {
        assertEquals("20240301", CommonUtils.getTimeStampString(march1, "yyyyMMdd"));
        assertEquals("24/03/01", CommonUtils.getTimeStampString(march1, "yy/MM/dd"));
        // a week back and months back cross month and year ends
        assertEquals("2024.02.23", CommonUtils.getTimeStampString(CommonUtils.getNextMonthNextDayByDate(march1, 0, -7), "yyyy.MM.dd"));
        // getNextMonthNextDayByDate takes months, then days: -7 days from 1 March 2024 lands on 23
        // February (2024 has 29 February), and -12 months lands on 1 March 2023.
        assertEquals("2023.03.01", CommonUtils.getTimeStampString(CommonUtils.getNextMonthNextDayByDate(march1, -12, 0), "yyyy.MM.dd"));
    }

    @Test
    public void nullTextBecomesEmptyOrZero() {
        // The literal text "null", as org.json's optString yields for JSON null, is treated like a
        // real null.
        assertEquals("", CommonUtils.DataNullConvert(null));
        assertEquals("", CommonUtils.DataNullConvert("null"));
        assertEquals("card", CommonUtils.DataNullConvert("card"));
        // DataNullConvert2 also turns the empty string into "0", for fields shown as numbers.
        assertEquals("0", CommonUtils.DataNullConvert2(null));
        assertEquals("0", CommonUtils.DataNullConvert2(""));
        assertEquals("0", CommonUtils.DataNullConvert2("null"));
        assertEquals("1500", CommonUtils.DataNullConvert2("1500"));
    }

    @Test
    public void numbersAndMinutes() {
        assertEquals("1,234,567", CommonUtils.getNumberThreeEachFormat(1234567));
        // 135 minutes is 2 h 15 min, giving "2:15"; neither part is zero-padded, so 0 gives "0:0".
        assertEquals("2:15", CommonUtils.convertMinuteToHour2("135"));
        assertEquals("0:0", CommonUtils.convertMinuteToHour2("0"));
    }

    @Test
    public void keywordIsColoured() {
        Spanned text = (Spanned) CommonUtils.spannableStringSetColor("강남 제1주차장", "제1", Color.RED);
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);

        assertEquals(1, spans.length);
        // "제1" starts at index 3 of "강남 제1주차장" (two syllables and a space), so the one span runs
        // from 3 to an exclusive end of 5.
        assertEquals(3, text.getSpanStart(spans[0]));
        assertEquals(5, text.getSpanEnd(spans[0]));
    }
}
