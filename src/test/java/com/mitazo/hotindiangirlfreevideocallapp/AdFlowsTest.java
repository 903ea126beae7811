/*
 * Robolectric tests of the ads on the splash, gender (MainActivity) and start screens. Each test
 * checks what a screen shows, which activity it starts and the EventLogger lines in ShadowLog. Ad
 * loads complete once the main looper advances AdUtil.LOAD_MILLIS, so a test checks the state
 * before idle() and after it. An empty ConfigStore unit makes that load fail. restoreConfig puts
 * the working units back after every test, since ConfigStore.values is static and shared by the
 * whole run.
 */
package com.mitazo.hotindiangirlfreevideocallapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import unnamed.AdUtil;
import unnamed.ConfigStore;
import unnamed.EventLogger;

/** The ad flows of the three screens, and the event log. */
@RunWith(RobolectricTestRunner.class)
public class AdFlowsTest {
    @After
    public void restoreConfig() {
        // Restores the units that load, so a test that blanked one does not make later tests fail.
        ConfigStore.values.setProperty("full1", "test-interstitial");
        ConfigStore.values.setProperty("native1", "test-native");
    }

    /** Lets the ads' loads finish. */
    private static void idle() {
        // Advances the clock by LOAD_MILLIS, running everything posted with up to that delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdUtil.LOAD_MILLIS));
    }

    private static List<String> events() {
        // Only the ad events, in the order they were logged.
        return ShadowLog.getLogsForTag(EventLogger.TAG).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /**
     * Consumes the next started intent, compares its class name and requires the source screen to
     * have called finish.
     */
    private static void assertStarted(Activity from, Class<?> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        assertTrue(from.isFinishing());
    }

    @Test
    public void splashShowsLoadedAdAndOpensGenderScreenWhenClosed() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing is started before the ad has had time to load.
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle();
        assertStarted(splash, MainActivity.class);
        // Request, loaded response, impression: no click is logged, and MainActivity is already
        // started after the one idle.
        assertEquals(List.of("screen=splash adType=full value= action=request",
                "screen=splash adType=full value=true action=response",
                "screen=splash adType=full value= action=impression"), events());
    }

    @Test
    public void splashFailedLoadOpensGenderScreenAtOnce() {
        ConfigStore.values.setProperty("full1", "");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        assertStarted(splash, MainActivity.class);
        // Index 0 is the request. A failed load logs value=false, and with only two events there
        // is no impression.
        assertEquals("screen=splash adType=full value=false action=response", events().get(1));
        assertEquals(2, events().size());
    }

    @Test
    public void genderScreenFillsBothNativeSlotsAndLogsTheirClicks() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Before the load, the choices are shown and the first native slot is kept invisible
        // rather than gone.
        assertEquals(View.VISIBLE, main.binding.select.getVisibility());
        assertEquals(View.VISIBLE, main.binding.male.getVisibility());
        assertEquals(View.VISIBLE, main.binding.female.getVisibility());
        assertEquals(View.INVISIBLE, main.binding.nativeAdView1.getVisibility());
        idle();
        assertEquals(View.VISIBLE, main.binding.nativeAdView1.getVisibility());
        assertEquals(View.VISIBLE, main.binding.nativeAdView.getVisibility());
        // Both slots are filled from the same test ad: the headline is checked in slot one, and
        // the body and call to action in slot two.
        assertEquals("Test ad", main.binding.headline1.getText().toString());
        assertEquals("A plain test ad.", main.binding.body.getText().toString());
        assertEquals("Open", main.binding.cta.getText().toString());
        assertNotNull(main.binding.icon1.getDrawable());
        assertNotNull(main.binding.icon.getDrawable());
        // A click on slot one's call to action must be the last event logged.
        main.binding.cta1.performClick();
        assertTrue(events().contains("screen=gender adType=native value=true action=response"));
        assertTrue(events().contains("screen=gender adType=native value= action=impression"));
        assertEquals("screen=gender adType=native value= action=click", events().get(events().size() - 1));
    }

    @Test
    public void nativeSlotsAreHiddenWhenTheirLoadFails() {
        ConfigStore.values.setProperty("native1", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both screens are built before a single idle, so both loads finish in the same call.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle();
        for (Activity screen : new Activity[] {main, start}) {
            assertEquals(View.INVISIBLE, screen.findViewById(R.id.nativeAdView1).getVisibility());
            assertEquals(View.INVISIBLE, screen.findViewById(R.id.nativeAdView).getVisibility());
        }
        // The start screen also logs the failure, with value=false.
        assertTrue(events().contains("screen=start adType=native value=false action=response"));
    }

    @Test
    public void genderTapWithLoadedAdShowsItAndOpensStartScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // A loaded ad alone does not move the screen on; only a tap does.
        assertNull(shadowOf(main).getNextStartedActivity());
        main.binding.male.performClick();
        assertTrue(events().contains("screen=gender adType=full value= action=impression"));
        assertStarted(main, StartActivity.class);
    }

    @Test
    public void genderTapWhileLoadingShowsLoaderThenTheAd() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapped before the load finishes, the screen shows a loader dialog and waits; the ad
        // shows once idle completes the load.
        main.binding.female.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        idle();
        assertTrue(events().contains("screen=gender adType=full value= action=impression"));
        assertStarted(main, StartActivity.class);
    }

    @Test
    public void genderTapWhenLoadFailedOpensStartScreenAtOnce() {
        ConfigStore.values.setProperty("full1", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertNull(shadowOf(main).getNextStartedActivity());
        // After a failed load the screen neither moves on nor finishes until tapped. The tap then
        // starts StartActivity with no idle needed.
        assertFalse(main.isFinishing());
        main.binding.male.performClick();
        assertStarted(main, StartActivity.class);
    }

    @Test
    public void genderTapWhileLoadingSkipsTheAdWhenItFails() {
        ConfigStore.values.setProperty("full1", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapped while the load is pending, and the load then fails: the screen moves on without
        // an ad.
        main.binding.male.performClick();
        idle();
        assertStarted(main, StartActivity.class);
    }

    @Test
    public void startScreenShowsStartButtonFillsSlotsAndClosesOnBack() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(View.VISIBLE, start.binding.start.getVisibility());
        idle();
        assertEquals("Test ad", start.binding.headline.getText().toString());
        assertEquals("Open", start.binding.cta1.getText().toString());
        assertEquals(View.VISIBLE, start.binding.nativeAdView.getVisibility());
        // The start screen loads both slots, so every event appears twice, and both requests are
        // logged before either response.
        assertEquals(List.of("screen=start adType=native value= action=request",
                "screen=start adType=native value= action=request",
                "screen=start adType=native value=true action=response",
                "screen=start adType=native value=true action=response",
                "screen=start adType=native value= action=impression",
                "screen=start adType=native value= action=impression"), events());
        // Back must finish the start screen.
        start.onBackPressed();
        assertTrue(start.isFinishing());
    }
}
