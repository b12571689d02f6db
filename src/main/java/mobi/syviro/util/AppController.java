/*
 * Keeps a static reference to itself, set in onCreate. It counts how many of its activities sit
 * between onStart and onStop, using lifecycle callbacks registered there.
 */
package mobi.syviro.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The app's Application. Preference reaches the app context through getInstance(), and
 * NotificationActivity asks isVisibleRunning() whether a screen of the app is on screen.
 */
public class AppController extends Application {

    private static AppController instance;

    /**
     * Activities of this app that are started and not yet stopped.
     */
    private int startedActivityCount = 0;

    public static AppController getInstance() {
        return instance;
    }

    /**
     * True while at least one activity of the app is started (visible). An activity that asks from
     * its own onCreate is not counted yet.
     */
    public static boolean isVisibleRunning() {
        // Reads instance, so it relies on onCreate having run.
        return instance.startedActivityCount > 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the callbacks are registered, so getInstance works for anything run from here
        // on, Preference included.
        instance = this;

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Goes up here and down in onActivityStopped. When switching screens the new one
                // starts before the old one stops, so the count stays above 0 throughout.
                startedActivityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivityCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
