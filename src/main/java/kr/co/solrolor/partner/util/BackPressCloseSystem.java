/*
 * Turns the back key into a two-press exit. The host activity forwards each back press here, and
 * only a second press within 2000 ms of the guide toast finishes it.
 */
package kr.co.solrolor.partner.util;

import android.app.Activity;
import android.widget.Toast;

/**
 * 뒤로가기 버튼을 2초 안에 한번 더 누르면 화면을 종료
 */
public class BackPressCloseSystem {

    private long backKeyPressedTime = 0;
    private Toast toast;
    private Activity activity;

    public BackPressCloseSystem(Activity activity) {
        this.activity = activity;
    }

    public void onBackPressed() {
        // The first press, or one more than 2 seconds after the last, only shows the guide.
        if (System.currentTimeMillis() > backKeyPressedTime + 2000) {
            backKeyPressedTime = System.currentTimeMillis();
            toast = Toast.makeText(activity, "'뒤로' 버튼을 한번 더 누르시면 종료됩니다.", Toast.LENGTH_SHORT);
            toast.show();
            return;
        }
        // The toast from the first press is dismissed so it does not stay on screen after the
        // activity finishes.
        toast.cancel();
        activity.finish();
    }
}
