/*
 * Drives the app from its launcher intent, one screen at a time. Each screen is built and set up
 * through Robolectric. settle pumps the main looper until the screen records a started activity.
 * collect walks the visible view tree into a list of texts, videos and images. The taps list is
 * shared by all screens and shrinks as it is used, so each named view is clicked at most once and
 * at most one tap is made per screen. The walk ends after eight screens or at a screen that starts
 * nothing, and the ad and package-request log lines are printed at the end.
 */
package com.mitazo.hotindiangirlfreevideocallapp;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.EventLogger;
import unnamed.PackageRequestObserver;

/**
 * The app's start on this host, not a test: it launches the launcher activity of the manifest
 * under Robolectric, lets the main looper run, opens each activity the app starts as Android
 * would, and prints each screen's activity and what it shows. The views named in the system
 * property "taps" (default male,start) are tapped where a screen has them.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchExample {
    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before any screen opens so that the start tap goes on to the downloads; without
        // it the start screen asks for the permission instead.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Copied into an ArrayList because Arrays.asList gives a fixed-size list, on which the
        // remove below would throw UnsupportedOperationException.
        List<String> taps = new ArrayList<>(Arrays.asList(System.getProperty("taps", "male,start").split(",")));
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The cap of eight stops screens that keep starting one another. A null intent, from a
        // package with no launcher activity or a screen that started nothing, also ends the walk.
        for (int screen = 0; screen < 8 && intent != null && intent.getComponent() != null; screen++) {
            // asSubclass throws ClassCastException if the started component is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Two seconds is 20 ticks of 100 ms. A screen that moves on by itself, such as splash
            // once its ad is done, returns its next intent here, and then no tap is made.
            Intent next = settle(activity, 2);
            List<String> shown = new ArrayList<>();
            collect(activity.getWindow().getDecorView(), shown);
            System.out.println("== " + type.getSimpleName() + ": " + shown);
            for (String tap : taps) {
                View view = activity.findViewById(activity.getResources().getIdentifier(tap, "id", app.getPackageName()));
                // Taps only when the screen has not already moved on, and only on a view that is
                // on screen.
                if (next == null && view != null && view.isShown()) {
                    System.out.println("   tap " + tap);
                    // Removing during the for-each is safe only because the loop breaks right
                    // after, before the iterator advances and would throw
                    // ConcurrentModificationException.
                    taps.remove(tap);
                    view.performClick();
                    // Twenty seconds leaves time for a tap that starts downloads over the network.
                    next = settle(activity, 20);
                    break;
                }
            }
            // The latest toast of the whole run, not only of this screen.
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
            }
            intent = next;
        }
        // ShadowLog holds every Log call of the run; only the ad events and the package request's
        // answer are printed.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals(EventLogger.TAG) || item.tag.equals(PackageRequestObserver.TAG)) {
                System.out.println("log " + item.tag + ": " + item.msg);
            }
        }
    }

    /** Runs the main looper until the activity starts another one, or for at most some seconds. */
    private static Intent settle(Activity activity, int seconds) throws InterruptedException {
        // seconds * 10 ticks of 100 ms each, so settle(activity, 20) tries 200 times.
        for (int i = 0; i < seconds * 10; i++) {
            // Advances the looper clock, so runnables posted with a delay of up to 100 ms run now.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Consumes the recorded intent, so each start is returned only once.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            // Real time for the network and background threads, whose results arrive as posts to
            // the main looper.
            Thread.sleep(100);
        }
        return null;
    }

    /**
     * Depth-first, so shown follows the order of the view tree; a hidden view hides its whole
     * subtree.
     */
    private static void collect(View view, List<String> shown) {
        if (!view.isShown()) {
            return;
        }
        // Buttons are TextViews, so they appear by their label. An empty TextView adds nothing and
        // does not fall through to the checks below.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            shown.add(((TextView) view).getText().toString());
        } else if (view instanceof VideoView) {
            shown.add("[video " + shadowOf((VideoView) view).getVideoPath() + "]");
        } else if (view instanceof ImageView && view.getId() != View.NO_ID) {
            shown.add("[image " + view.getResources().getResourceEntryName(view.getId()) + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}
