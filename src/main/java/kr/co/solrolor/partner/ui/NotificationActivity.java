/*
 * Acts as a pass-through screen opened from a notification. It reads the "notificationId" and "id"
 * extras, then decides where to go. If the app is visible and running, either notice code opens
 * NoticeDetailActivity with the id as "boardId". Otherwise, it starts SplashActivity with the same
 * extras. It finishes itself in every case, so it never stays on screen.
 */
package kr.co.solrolor.partner.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.util.AppController;
import mobi.syviro.util.Preference;

public class NotificationActivity extends BaseActivity  {

    public AppController appController;


    private Preference preference;
    /**
     * Both notice codes currently lead to the same detail screen.
     */
    private final int CEO_NOTICE = 1004;
    private final int PARTNER_NOTICE = 1005;





    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appController = (AppController)     getApplicationContext();
        preference = new Preference();
        moveToScreen();
    }

    private void moveToScreen() {
        int code = -1;
        String id = "";
        Intent intent = null;
        Bundle bundle = this.getIntent().getExtras();

        if (bundle != null) {
            // A missing code stays -1. In the running case, this means no intent is built and the
            // activity only closes.
            code = bundle.getInt("notificationId", -1);
            id = bundle.getString("id");
        }


        Uri data;
        if (getIntent() != null) {
            data = getIntent().getData();
            // A data URI is only logged. Its host and "Host" query parameter do not affect
            // routing.
            if (data != null) {
                Log.wtf("uri.getHost().", data.getHost());
                Log.wtf("uri.getQueryParameter().", data.getQueryParameter("Host"));
            }
        }

        Log.wtf("moveToScreen code", String.valueOf(code));
        if (AppController.isVisibleRunning()) {
            if (code != -1) {
                Log.wtf("moveToScreen isRunning code", String.valueOf(code));
                switch (code) {

                    case CEO_NOTICE:

                        intent = new Intent(NotificationActivity.this, NoticeDetailActivity.class);
                        // The id is passed as a String. NoticeDetailActivity reads "boardId" with
                        // String.valueOf, so this form and the list's int form both work.
                        intent.putExtra("boardId", id);
                        break;

                    case PARTNER_NOTICE:

                        intent = new Intent(NotificationActivity.this, NoticeDetailActivity.class);
                        intent.putExtra("boardId", id);
                        break;
                }
            }
        } else {
            // The whole bundle is forwarded so the splash screen receives the notification code
            // and id as well.
            intent = new Intent(NotificationActivity.this, SplashActivity.class);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
        }
        if (intent != null) {
            startActivity(intent);
        }
        // Runs even when no target was chosen, so an unknown code simply dismisses this screen.
        finish();
    }



}
