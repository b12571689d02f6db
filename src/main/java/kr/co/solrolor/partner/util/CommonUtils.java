/*
 * Static helpers shared across screens. They format epoch milliseconds, yyyyMMdd strings, numbers
 * and phone numbers as display text, and turn server values that may be null or the text "null"
 * into defaults. They also crop, rotate and downsample bitmaps and handle small view and file
 * chores. No state is kept between calls, and every date helper builds a fresh SimpleDateFormat.
 * The photo path runs imagePerfect, getImageNameToUri, loadBackgroundBitmap,
 * exifOrientationToDegrees and rotate in that order, and getPathSavedBitmapToJpeg relies on
 * makeFile to create its target file.
 */
package kr.co.solrolor.partner.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.PhoneNumberUtils;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 앱 개발시 필요한 유틸들 모음
 */
public class CommonUtils {
    /**
     * Each formatter here uses the device's default time zone and locale.
     */
    public static String ConvertDateFull_Slash_Date(long num){
        // The year is cut to two digits and the time of day is dropped, so instants on the same
        // local day give the same text.
        SimpleDateFormat sdfd = new SimpleDateFormat("yy/MM/dd");
        String year_month_date = sdfd.format(num);

        return year_month_date;
    }

    public static String ConvertTimeFull(long num){
        // 24-hour clock with seconds; the date part of num is ignored.
        SimpleDateFormat sdfd = new SimpleDateFormat("HH:mm:ss");
        String hour_minute_second = sdfd.format(num);

        return hour_minute_second;
    }

    public static String ConvertDateFull_Slash(long num){
        // Two-digit year with slashes, then one space and the 24-hour time with seconds.
        SimpleDateFormat sdfd = new SimpleDateFormat("yy/MM/dd HH:mm:ss");
        String year_month_date = sdfd.format(num);

        return year_month_date;
    }

    public static String ConvertDateFull(long num){
        // Four-digit year with dots plus 24-hour time. WebDiscountDetailActivity sends
        // registration times through this.
        SimpleDateFormat sdfd = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        String year_month_date = sdfd.format(num);

        return year_month_date;
    }

    public static String ConvertDateFull2(long num){
        // Same fields as ConvertDateFull, but with slashes between the date parts.
        SimpleDateFormat sdfd = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String year_month_date = sdfd.format(num);

        return year_month_date;
    }

    /**
     * 숫자 세자리수마다 콤마 찍어주기
     */
    public static String setComma(double num){
        // The pattern rounds to a whole number with half-even rounding. Example: 1234567.5 gives
        // "1,234,568".
        DecimalFormat Commas = new DecimalFormat("#,##0");
        return Commas.format(num);
    }

    /**
     * 숫자형태의 전화번호에 '-' 붙이기
     */
    public static String phoneNumberFormat(String a_phoneNumber){
        // Formatting is left entirely to PhoneNumberUtils; the string is not checked or cleaned
        // here first.
        return PhoneNumberUtils.formatNumber(a_phoneNumber);
    }

    public static String ConvertDate(long num){
        // Date only, with a four-digit year and dots; the time of day in num is discarded.
        SimpleDateFormat sdfd = new SimpleDateFormat("yyyy.MM.dd");
        String year_month_date = sdfd.format(num);

        return year_month_date;
    }

    public static String ConvertDate2(long num){
        // This is 12-hour time with an AM/PM marker in the default locale.
        SimpleDateFormat sdfd = new SimpleDateFormat("a hh:mm");
        // The marker text and its position follow the locale, so the output differs between
        // devices with different languages.
        String year_month_date = sdfd.format(num);

        return year_month_date;
    }

    /**
     * HH:mm 형식으로 변환시켜서 리턴
     */
    public static String ConvertDate3(long num){
        // Hours and minutes only. Seconds are dropped, not rounded, so a time 59 seconds past the
        // minute still shows that minute.
        SimpleDateFormat sdfd = new SimpleDateFormat("HH:mm");
        String year_month_date = sdfd.format(num);

        return year_month_date;
    }

    public static String ConvertDateWithFormat(long num, String format){
        // format must be a valid SimpleDateFormat pattern, or construction throws
        // IllegalArgumentException.
        SimpleDateFormat sdfd = new SimpleDateFormat(format);
        // A new formatter per call keeps this usable from any thread, since SimpleDateFormat
        // instances are not thread-safe.
        String convertDate = sdfd.format(num);

        return convertDate;
    }

    /**
     * 8자리의 숫자로 된 날짜를 20xx.xx.xx 꼴로 리턴
     */
    public static String convertDateOfEightNumber(String src){
        // Only an eight-digit string yields a date, e.g. "20240315" gives "2024.03.15". Empty or
        // longer input returns null.
        if(src.length() == 8) {
            src = src.substring(0, 4) + "." + src.substring(4, 6) + "." + src.substring(6, 8);
        }else{
            src = null;
        }

        return src;
    }

    public static String convertDateOfEightNumber2(String src){
        // Input of any other length is returned unchanged.
        if(src.length() == 8){
            // Digits are not checked: any eight characters are split 4-2-2, so "abcdefgh" gives
            // "abcd.ef.gh". A null src throws at length().
            src = src.substring(0, 4)+"."+src.substring(4, 6)+"."+src.substring(6, 8);
        }

        return src;
    }

    /**
     * 인자로 들어온 구분자(separator) 값으로 yy_xx_xx 꼴로 리턴
     * @param separator 구분자
     */
    public static String convertDateOfEightNumberWithSeparator(String date, String separator){
        if(date.length() == 8){
            // The century is dropped. Example: "20240315" with "-" gives "24-03-15".
            date = date.substring(2, 4)+separator+date.substring(4, 6)+separator+date.substring(6, 8);
        }
        return date;
    }

    /**
     * 인자로 들어온 구분자(separator) 값으로 yyyy_xx_xx 꼴로 리턴
     * @param separator 구분자
     */
    public static String convertDateOfEightNumberWithSeparator2(String date, String separator){
        if(date.length() == 8){
            // All four year digits are kept, so an eight-character input grows by twice the
            // separator length; with "-" it becomes ten characters.
            date = date.substring(0, 4)+separator+date.substring(4, 6)+separator+date.substring(6, 8);
        }
        return date;
    }

    public static boolean isToday(String date){
        // This is an exact string comparison, so a date with separators or with a time part added
        // never matches.
        long nowTime = System.currentTimeMillis();
        // The argument must be yyyyMMdd in the device's default time zone to match.
        return new SimpleDateFormat("yyyyMMdd").format(nowTime).compareTo(date) == 0;
    }

    /**
     * 오늘 날짜이면 true 리턴
     */
    public static boolean isToday(long now){
        long nowTime = System.currentTimeMillis();
        // Both the current time and now are reduced to yyyyMMdd in the default zone. Any two
        // instants on the same local calendar day compare equal, whatever their time of day.
        SimpleDateFormat s = new SimpleDateFormat("yyyyMMdd");
        String FixedNow = s.format(nowTime);
        String FixedNow2 = s.format(now);
        return FixedNow.compareTo(FixedNow2) == 0;
    }

    /**
     * 숫자에 3자리마다 콤마 붙여서 리턴
     */
    public static String getNumberThreeEachFormat(String num)
    {
        String convertNumString = "";
        if(!TextUtils.isEmpty(num))
        {
            // Input must fit an int; "1.5" or an out-of-range value throws NumberFormatException.
            // Null or empty returns "".
            int number = Integer.valueOf(num);
            // NumberFormat.getInstance() uses the default locale, so the grouping mark may be a
            // dot or a space instead of a comma on some devices.
            convertNumString = NumberFormat.getInstance().format(number);
        }

        return convertNumString;
    }

    /**
     * int 숫자에 3자리마다 콤마 붙여서 리턴
     */
    public static String getNumberThreeEachFormat(int num)
    {
        // Same locale-dependent grouping as the String overload, without the parsing step or its
        // exceptions.
        return NumberFormat.getInstance().format(num);
    }

    /**
     * Date 를 pattern 형식의 문자열로 리턴
     */
    public static String getTimeStampString(Date date, String pattern){
        SimpleDateFormat sdfd = new SimpleDateFormat(pattern);
        return sdfd.format(date);
    }

    /**
     * date 에서 month 개월, day 일 만큼 이동한 날짜를 리턴 (음수는 이전)
     */
    public static Date getNextMonthNextDayByDate(Date date, int month, int day){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Months are added before days, and the order matters at month ends. Adding a month to the
        // 31st, when the next month has 30 days, clamps to the 30th before the days are added.
        calendar.add(Calendar.MONTH, month);
        calendar.add(Calendar.DATE, day);
        return calendar.getTime();
    }

    /**
     * null 이나 "null" 이면 "" 리턴
     */
    public static String DataNullConvert(String data){
        // Only the exact lowercase text "null" counts as missing. An empty string is returned as
        // it is, unlike in DataNullConvert2.
        if(data == null || data.equals("null")){
            return "";
        }
        return data;
    }

    /**
     * null, "" 이나 "null" 이면 "0" 리턴
     */
    public static String DataNullConvert2(String data){
        // A missing value becomes "0" so it can be shown or parsed as a number. Other non-numeric
        // text still passes through unchanged.
        if(TextUtils.isEmpty(data) || data.equals("null")){
            return "0";
        }
        return data;
    }

    /**
     * text 안의 keyword 부분에 color 를 입혀서 리턴
     */
    public static CharSequence spannableStringSetColor(String text, String keyword, int color){
        SpannableString spannableString = new SpannableString(text);
        // Only the first occurrence of keyword is coloured. When it does not occur, the text comes
        // back without any span.
        int start = text.indexOf(keyword);
        if(start >= 0){
            // EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is later inserted at
            // either of its edges.
            spannableString.setSpan(new ForegroundColorSpan(color), start, start + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 분을 "시간:분" 꼴로 리턴. 예: "135" -> "2:15"
     */
    public static String convertMinuteToHour2(String minute){
        int time = 0;
        if(minute != null && isStringDouble(minute)){
            // Fractional minutes are cut toward zero, so "90.9" counts as 90 and gives "1:30".
            // Minutes are not zero-padded: 65 gives "1:5". Null or non-numeric input gives "0:0".
            time = (int) Double.parseDouble(minute);
        }
        return (time / 60) + ":" + (time % 60);
    }

    public static String convertMinuteToHour(String minute){
        // The string is parsed twice, once for the positive check and once for the value.
        // Fractions are cut, so "0.5" fails the check and falls to the else branch.
        if(minute != null && isStringDouble(minute) && (int) Double.parseDouble(minute) > 0){
            int time = (int) Double.parseDouble(minute);
            // Example: "135" gives 2 hours 15 minutes. Zero, negative or null input gives "0분".
            int hour = time/60;
            int minutes = time%60;
            return String.format("%d시간 %d분", hour, minutes);
        }else{
            return "0분";
        }
    }

    public static boolean isStringDouble(String s) {
        // Anything Double.parseDouble accepts passes, including "NaN", "Infinity" and text with
        // surrounding whitespace. Null throws NullPointerException instead of returning false,
        // which is why callers test for null first.
        try {
            Double.parseDouble(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 실행중인 액티비티의 이름을 리턴해 줌
     */
    public static String getRunActivityClassName(Context context)
    {
        ActivityManager manager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asking for one task keeps the list to the most recent task only.
        List<ActivityManager.RunningTaskInfo> task_info = manager.getRunningTasks(1);
        // The class name comes from the top activity of the most recent task.
        return task_info.get(0).topActivity.getClassName();
    }

    /**
     * 스트링이 비어 있거나 "null" 인지 구별
     */
    public static boolean isEmpty(CharSequence str)
    {
        // The literal text "null" counts as empty as well.
        return TextUtils.isEmpty(str) || "null".equals(str);
    }

    /**
     * 파일이 없으면 자동으로 생성시켜고, 문서 대한 정보를 리턴
     * @param dir 파일이 위치할 폴더
     * @param path 파일 경로
     * @return dir 가 폴더가 아니면 null
     */
    public static File makeFile(File dir, String path)
    {
        File file = null;
        boolean isSuccess = false;
        // A dir that is not a directory gives null. path is used as given, not joined to dir.
        if(dir.isDirectory())
        {
            file = new File(path);

            if ( !file.exists())
            {
                Log.i("", "!file.exists");
                try {
                    // An existing file is kept as is. A failed create still returns the File
                    // object.
                    isSuccess = file.createNewFile();

                }catch (IOException e){
                    e.printStackTrace();
                } finally {
                    Log.i("", "파일생성 여부 = " + isSuccess);
                }
            }
            else
            {
                Log.i("", "file.exists"); //우선적으로 중복파일을 삭제하지 않도록 수정.
            }
        }
        return file;
    }

    /**
     * 비트맵을 JPEG 파일로 지정한 이름으로 저장시켜주는 함수
     * @param bitmap        비트맵 파일을 파일 형태로 저장시켜준다.
     * @param path            파일이 저장될 지정 경로
     * @param fileName        저장될 파일 이름
     * @return 저장된 파일 경로, 실패하면 null
     */
    public static String getPathSavedBitmapToJpeg(Bitmap bitmap, String path, String fileName)
    {
        String strPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The folder is relative to the external storage root and ".jpg" is always appended.
        // Example: path "a", name "b" gives <root>/a/b.jpg.
        path = "/" + path + "/";
        fileName = fileName + ".jpg";
        OutputStream fileout = null;

        strPath += path;
        String strFileName = strPath + fileName;

        try
        {
            File file = new File(strPath);
            // The result of mkdirs is not checked. If the folder still does not exist, makeFile
            // returns null and the method returns null.
            if ( !file.isDirectory() ) {
                file.mkdirs();
            }
            file = makeFile(file, strFileName);
            if (file == null) {
                return null;
            }
            // FileOutputStream truncates an existing file, so an older image with the same name is
            // overwritten even though makeFile kept it.
            fileout = new FileOutputStream(file);
            // JPEG quality 50 of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fileout);
            // Closing flushes the compressed bytes. The returned path names a finished file only
            // once this has succeeded.
            fileout.close();
        }
        catch ( FileNotFoundException e )
        {
            Log.e("FileNotFoundException", e.getMessage());
            return null;
        }
        catch ( IOException e )
        {
            Log.e("IOException", e.getMessage());
            return null;
        }

        return strFileName;
    }

    /**
     * 입력한 url이 유튜브에서 삽입된 링크가 맞다면 true를 반환하는 메소드
     */
    public static boolean isYoutubeLink(String url) {
        // Matching is by substring anywhere in the url. Any m.youtube.com link also contains
        // youtube.com.
        return url.contains("youtu.be") || url.contains("m.youtube.com") || url.contains("youtube.com");
    }

    /**
     * 유튜브 링크에서 썸네일 이미지의 링크를 반환하는 메소드
     * @return youtube의 썸네일 이미지의 링크, 유튜브 링크가 아니면 빈 문자열
     */
    public static String getYoutubeThumbnailLink(String url) {
        // The video id is everything after "be/", including any query string. youtu.be is checked
        // first because the later branches look for "?v=".
        if (url.contains("youtu.be/")) {
            int index = url.indexOf("be/");
            String videoId = url.substring(index+3);
            return "http://img.youtube.com/vi/"+videoId+"/0.jpg";
        }else if(url.contains("m.youtube.com/")) {
            // Everything after "?v=" is taken, so later parameters stay in the id. The m. branch
            // and the plain branch work out the id the same way.
            int index = url.indexOf("?v=");
            String videoId = url.substring(index+3);
            return "http://img.youtube.com/vi/"+videoId+"/0.jpg";
        }else if(url.contains("youtube.com/")) {
            int index = url.indexOf("?v=");
            String videoId = url.substring(index+3);
            return "http://img.youtube.com/vi/"+videoId+"/0.jpg";
        }
        // An empty string, not null, is returned for a url that matches none of the three forms.
        return "";
    }


    /**
     * 스크롤뷰 안쪽에 있는 그리드뷰의 길이를 열 개수에 맞춰 재측정 해준다.
     * @param numColumns 그리드뷰의 열 개수
     */
    public static void setGridViewHeightBasedOnChildren(GridView gridView, int numColumns) {
        // Without an adapter there is nothing to count, and the layout params are left unchanged.
        ListAdapter listAdapter = gridView.getAdapter();

        if (listAdapter == null)
            return;

        ViewGroup.LayoutParams params = gridView.getLayoutParams();

        // getWidth() returns 0 before the grid's first layout pass, so the width limit only has
        // meaning once the view has been laid out.
        int width = gridView.getWidth();
        int minVerticalSpace = gridView.getVerticalSpacing();
        // A height spec of 0 is UNSPECIFIED, so the grid measures at its natural height within the
        // current width.
        gridView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST), 0);
        // Rows are count/numColumns rounded up, and each row is as tall as one measured row.
        // Example: 7 items in 3 columns gives 3 rows, so height = rowHeight*3 + spacing*2.
        // numColumns must be above zero, or the division throws.
        params.height = gridView.getMeasuredHeight() * (listAdapter.getCount() / numColumns + (listAdapter.getCount() % numColumns != 0 ? 1 : 0)) + minVerticalSpace * (listAdapter.getCount() / numColumns);
        // Setting params.height gives the grid a fixed height that covers every row, so a
        // surrounding scroll view can scroll it. requestLayout applies the new height.
        gridView.setLayoutParams(params);
        gridView.requestLayout();
    }

    /**
     * 인자로 주어진 숫자를 소수점 둘째자리까지 변환시킴
     */
    public static String decimalFormat(double num)
    {
        String str_decimal;
        // Zero is handled separately because the "#.00" pattern would write it as ".00".
        if(num == 0)
        {
            str_decimal = "0";
        }
        else
        {
            // Exactly two decimals are always shown. Example: 1234.5 gives "1234.50", and 0.5
            // gives ".50".
            DecimalFormat commas = new DecimalFormat("#.00");
            // Rounding is half-even and no grouping marks are added, so 0.125 gives ".12". The
            // decimal mark follows the default locale and may be a comma.
            str_decimal = String.valueOf(commas.format(num));
        }
        return str_decimal;
    }

    /**
     * 소프트 키패드 숨기기
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);

        // With no focused view, the keyboard is left as it is.
        if (activity.getCurrentFocus() != null)
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * 해당 앱의 폰트로 고정
     */
    public static Typeface getAppDefaultTypefacel(Context context){

        // A new Typeface is created from the asset on each call. The font file must exist under
        // assets, or createFromAsset throws.
        return Typeface.createFromAsset(context.getAssets(), "fonts/notosans_kr_medium.ttf");
    }

    public static Bitmap cropCircle(Bitmap bitmap){
        // The output is ARGB_8888 so the area outside the oval can be transparent. A non-square
        // input gives an ellipse, not a circle.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);

        // The canvas starts fully transparent, so corners outside the oval stay clear.
        canvas.drawARGB(0, 0, 0, 0);
        // Paint's default opaque colour makes the oval a full-alpha mask for the SRC_IN draw that
        // follows.
        canvas.drawOval(rectF, paint);

        // SRC_IN keeps bitmap pixels only where the oval was drawn; everything outside stays
        // transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        // The input bitmap is recycled, so callers must not use it after this call.
        bitmap.recycle();
        return output;
    }

    /**
     * 비트맵 이미지를 받아 원형으로 자르는 함수
     */
    public static Bitmap getRoundedCenteredSquareBitmap( final Bitmap srcBitmap ) {
        // The centre square is cut first, so the oval drawn by getRoundedBitmap is a true circle.
        // Unlike cropCircle, neither the source nor the square bitmap is recycled.
        return getRoundedBitmap( getCenteredSquareBitmap( srcBitmap ) );
    }

    private static Bitmap getCenteredSquareBitmap( final Bitmap srcBitmap ) {
        Bitmap dstBitmap = null;
        final int width = srcBitmap.getWidth();
        final int height = srcBitmap.getHeight();
        // The square side is the shorter edge, centred on the longer one. Example: 400x300 gives
        // size 300, x 50, y 0.
        final int size = ( ( width > height ) ? height: width );
        final int x = ( width - size ) / 2;
        final int y = ( height - size ) / 2;
        dstBitmap = Bitmap.createBitmap( srcBitmap, x, y, size, size );
        return dstBitmap;
    }

    private static Bitmap getRoundedBitmap( final Bitmap srcBitmap ) {
        final int width = srcBitmap.getWidth();
        final int height = srcBitmap.getHeight();
        Bitmap dstBitmap = Bitmap.createBitmap( width, height, Bitmap.Config.ARGB_8888 );
        Canvas canvas = new Canvas(dstBitmap);

        Paint paint = new Paint();
        paint.setAntiAlias( true );
        canvas.drawARGB( 0, 0, 0, 0 );
        // Only the alpha of the gray oval matters for the SRC_IN mask. Its colour is fully
        // replaced by the bitmap's pixels.
        paint.setColor( Color.GRAY );
        Rect rect = new Rect( 0, 0, width, height );
        canvas.drawOval( new RectF(rect), paint );
        paint.setXfermode( new PorterDuffXfermode( PorterDuff.Mode.SRC_IN ) );
        Bitmap originBitmap = Bitmap.createScaledBitmap(srcBitmap, width, height, false);
        canvas.drawBitmap( originBitmap, rect, rect, paint );
        return dstBitmap;
    }

    /**
     * Only the three plain rotations map to degrees; every other EXIF value, flips included, gives
     * 0.
     */
    public static int exifOrientationToDegrees(int orientation) {
        int rotation = 0;
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            rotation = 90;
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            rotation = 180;
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            rotation = 270;
        }
        return rotation;
    }

    public static Bitmap rotate(Bitmap src, int degree) {

        // A null source or a zero angle returns the input as is.
        if(degree == 0 || src == null) {
            return src;
        }

        Matrix matrix = new Matrix();
        // 회전 각도 셋팅
        matrix.setRotate(degree, (float) src.getWidth() / 2,
                (float) src.getHeight() / 2);
        // 이미지 회전
        try {

            // The rotation turns about the centre with filtering on. createBitmap sizes the result
            // to the rotated bounds, so 90 or 270 degrees swaps width and height.
            Bitmap tmp = Bitmap.createBitmap(src, 0, 0, src.getWidth(),
                    src.getHeight(), matrix, true);

            // createBitmap may hand back the same instance. Recycling only when they differ avoids
            // recycling the returned bitmap.
            if (src != tmp) {
                src.recycle();
                src = tmp;
            }

        } catch (OutOfMemoryError ex) {
            // 메모리 부족할 경우 회전하지 않고 그대로 반환
        }
        // On OutOfMemoryError the source comes back unrotated and not recycled.
        return src;
    }

    public static Bitmap loadBackgroundBitmap(Context context, String fileName) throws Exception, OutOfMemoryError {
        int new_width = 720;						//새로운 이미지의 너비 사이즈 초기화
        int new_height = 1280;						//새로운 이미지의 높이 사이즈 초기화

        int screen_width = 720;					//스마트폰의 가로 해상도
        int screen_height = 1280;					//스마트폰의 세로 해상도

        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();

        // The display size in pixels bounds the decode. It follows the current orientation, so the
        // same image may get a different scale in landscape.
        screen_width = display.getWidth();
        screen_height = display.getHeight();

        BitmapFactory.Options option = new BitmapFactory.Options();
        // RGB_565 uses half the memory of ARGB_8888 and keeps no alpha.
        option.inPreferredConfig = Bitmap.Config.RGB_565;

        // A bounds-only decode fills outWidth and outHeight without allocating pixels. It must
        // come before the real decode that uses the derived scale.
        option.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(fileName, option);

        int scale = 1;
        float scale_width = (float)option.outWidth/screen_width;			//이미지의 가로 해상도와 스마트폰 가로 사이즈의 비율을 저장
        float scale_height = (float)option.outHeight/screen_height;		//이미지의 세로 해상도와 스마트폰 세로 사이즈의 비율을 저장

        float sample_level = scale_height;

        if ( scale_width > scale_height) {sample_level = scale_width;}

        // The sample level is the larger of the two image-to-screen ratios. Example: a 4000x3000
        // image on a 1080x1920 screen gives 3.70 and 1.56, so scale 2. The decoder rounds
        // inSampleSize down to a power of two, so 6 acts as 4.
        if ( sample_level >= 8) { scale = 8; }
        else if ( sample_level >= 6) { scale = 6; }
        else if ( sample_level >= 4) { scale = 4; }
        else if ( sample_level >= 2) { scale = 2; }
        else { scale = 1; }

        // Bounds-only mode must be turned off again, or the second decode would also return no
        // pixels.
        option.inJustDecodeBounds = false;
        option.inSampleSize = scale;
        try
        {
            // The sampled decode returns about 1/scale of the file's size on each side; for
            // example, a 4000x3000 file at scale 2 decodes to 2000x1500.
            Bitmap bitmap = BitmapFactory.decodeFile(fileName, option);
            int tmp_width = bitmap.getWidth();
            int tmp_height = bitmap.getHeight();

            new_width = tmp_width;
            new_height = tmp_height;

            int mod_width = 1080;//긴 변의 최대 크기

            // The long side is capped at 1080 and the short side is scaled by the same ratio.
            // Example: 2000x1500 gives 1080x810. Multiplying before dividing keeps integer
            // precision. Square images match neither branch and keep their decoded size.
            if (tmp_width > tmp_height) {
                if (mod_width < tmp_width) {
                    new_width = mod_width;
                }
                new_height = tmp_height * new_width / tmp_width;
            }

            if (tmp_height > tmp_width) {
                if (mod_width < tmp_height) {
                    new_height = mod_width;
                }
                new_width = tmp_width * new_height / tmp_height;
            }

            Log.wtf("new_width", new_width+"");
            Log.wtf("new_height", new_height+"");

            // Filtering smooths the step from the sampled size down to the capped size worked out
            // above.
            Bitmap resize_bitmap = Bitmap.createScaledBitmap(bitmap, new_width, new_height, true);

            return resize_bitmap;
        }
        catch (Throwable ex){
            // Catching Throwable and throwing it again passes errors such as OutOfMemoryError on
            // to the caller, as the throws clause declares.
            throw ex;
        }
    }

    public static Bitmap imagePerfect(Activity activity, Intent data) throws Exception {
        String imgPath = "";

        // The picked image's content Uri is turned into a file path, because both the decoder and
        // ExifInterface here take a path.
        imgPath = getImageNameToUri(activity, data.getData());

        Bitmap src = loadBackgroundBitmap(activity, imgPath);

        // Orientation is read from the file's EXIF data, because the decoded bitmap carries none.
        int orientation = exifOrientationToDegrees(new ExifInterface(imgPath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL));
        // rotate may return a new bitmap and recycle the downsampled one, so only the value it
        // returns is kept.
        src = rotate(src, orientation);

        return src;
    }


    public static String getImageNameToUri(Activity activity, Uri data)
    {
        String[] proj = { MediaStore.Images.Media.DATA };

        // The path is taken from the DATA column of the first row.
        Cursor cursor = activity.managedQuery(data, proj, null, null, null);

        int column_index = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        // The cursor must be moved to the first row before getString can read it.
        cursor.moveToFirst();

        String imgPath = cursor.getString(column_index);

        String imgName = imgPath.substring(imgPath.lastIndexOf("/")+1);

        return imgPath;
    }

}
