/*
 * End-to-end tests of the start screen's video flow against a real HTTP server, a MockWebServer on
 * the port from backend.url, the address VideoManager.BASE_URL reads. VideoManager keeps its state
 * in static fields, so startBackend resets it before each test. The dispatcher answers /videos
 * with JSON built from names and /videos/NAME with a body naming its path, unless that path is in
 * missing. /package gets 200 and anything else 404. Downloads run off the main thread and post
 * their callbacks to the main looper, so idleUntil alternates looper idles with real sleeps.
 */
package com.mitazo.hotindiangirlfreevideocallapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.VideoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import unnamed.VideoManager;

/**
 * The camera permission, the video downloads and playback, and the package request, against a
 * MockWebServer at backend.url.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoFlowTest {
    /**
     * A new server per test, since JUnit makes a new instance for each test method.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Not final: a test may replace it before the first request.
     */
    private List<String> names = List.of("a", "b", "c");
    /**
     * Full request paths, such as "/videos/b.mp4", that are answered with 404.
     */
    private final List<String> missing = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        VideoManager.videoNames = Collections.emptyList();
        VideoManager.shuffledOrder = null;
        VideoManager.currentIndex = 0;
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.equals("/videos")) {
                    // Names a, b, c give {"links": ["a", "b", "c"]}.
                    return new MockResponse().setBody("{\"links\": [\"" + String.join("\", \"", names) + "\"]}");
                }
                if (path.startsWith("/videos/") && !missing.contains(path)) {
                    // The body "video /videos/a.mp4" lets a test check that each file got its own
                    // download.
                    return new MockResponse().setBody("video " + path);
                }
                // Also the answer for a video listed in missing.
                return new MockResponse().setResponseCode(path.startsWith("/package") ? 200 : 404);
            }
        });
        // backend.url must be set for the test JVM; without it, URI.create(null) throws
        // NullPointerException. The port must be the one in BASE_URL, which is read only once.
        server.start(URI.create(System.getProperty("backend.url")).getPort());
    }

    @After
    public void stopBackend() throws Exception {
        server.shutdown();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds with a 20 ms sleep is about ten seconds. idle runs only what is due now, and
        // the sleep gives the network threads time to post.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Checked once more so that a timeout fails with "timed out".
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static StartActivity startScreen(boolean cameraGranted) {
        if (cameraGranted) {
            // Without this grant, the start tap asks for the permission instead of downloading.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    @Test
    public void startDownloadsEveryMissingVideoThenOpensTheFirstShuffledOne() throws Exception {
        StartActivity start = startScreen(true);
        start.binding.start.performClick();
        // The loader shows as soon as the start button is tapped.
        assertTrue(start.dialog.isShowing());
        ShadowActivity shadow = shadowOf(start);
        // peek leaves the intent in place for the get below.
        idleUntil(() -> shadow.peekNextStartedActivity() != null);
        assertEquals(VideoActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertFalse(start.dialog.isShowing());
        for (String name : names) {
            assertEquals("video /videos/" + name + ".mp4",
                    new String(Files.readAllBytes(new File(start.getFilesDir(), name + ".mp4").toPath())));
        }
        // The first shuffled name plays first, and currentIndex then points at the second.
        assertEquals(VideoManager.shuffledOrder.get(0) + ".mp4", VideoManager.currentVideo);
        assertEquals(1, VideoManager.currentIndex);
    }

    @Test
    public void aFullPassWrapsTheIndexAndReshuffles() throws Exception {
        // With two names, two plays make a full pass.
        names = List.of("a", "b");
        List<String> played = new ArrayList<>();
        List<String> firstOrder = null;
        for (int round = 0; round < 2; round++) {
            StartActivity start = startScreen(true);
            start.binding.start.performClick();
            idleUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
            // Keeps round one's order, since the second round must still play from it.
            firstOrder = firstOrder == null ? VideoManager.shuffledOrder : firstOrder;
            played.add(VideoManager.currentVideo);
        }
        assertEquals(List.of(firstOrder.get(0) + ".mp4", firstOrder.get(1) + ".mp4"), played);
        // After the last video of the pass, the index wraps to 0 and a new list is assigned.
        assertEquals(0, VideoManager.currentIndex);
        // Compares identity, not contents: a reshuffle of two names can come out in the same
        // order.
        assertNotSame(firstOrder, VideoManager.shuffledOrder);
        assertEquals(List.of("a", "b"), VideoManager.shuffledOrder.stream().sorted().collect(Collectors.toList()));
    }

    @Test
    public void aFailedDownloadDismissesTheLoaderWithAToast() throws Exception {
        // b's download fails whatever the shuffle puts first.
        missing.add("/videos/b.mp4");
        StartActivity start = startScreen(true);
        start.binding.start.performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Please Try Again!!", ShadowToast.getTextOfLatestToast());
        assertFalse(start.dialog.isShowing());
        // The failed file is deleted, and the flow does not go on to the video screen.
        assertFalse(new File(start.getFilesDir(), "b.mp4").exists());
        assertNull(shadowOf(start).getNextStartedActivity());

        ShadowToast.reset();
        // With the server down, a connection failure must also dismiss the loader with a toast.
        server.shutdown();
        start.binding.start.performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(start.dialog.isShowing());
    }

    @Test
    public void cameraPermissionIsRequestedAndItsAnswerHandled() throws Exception {
        StartActivity start = startScreen(false);
        start.binding.start.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(start).getLastRequestedPermission();
        // 10 is the request code the start screen uses for the camera.
        assertEquals(10, request.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.CAMERA}, request.requestedPermissions);
        // Robolectric records the request as a started ACTION_REQUEST_PERMISSIONS intent.
        // Consuming it here lets the null check below see only new starts.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(start).getNextStartedActivity().getAction());

        // A denial and an empty result, as from a cancelled request, must both show the dialog.
        for (int[] denied : new int[][] {{PackageManager.PERMISSION_DENIED}, {}}) {
            // Reset so that getLatestAlertDialog returns only this round's dialog.
            ShadowAlertDialog.reset();
            start.onRequestPermissionsResult(10, request.requestedPermissions, denied);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Need Permissions", shadowOf(dialog).getTitle());
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button only dismisses; nothing is started.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(start).getNextStartedActivity());

        // A grant starts the flow directly: the loader shows and the first request is the video
        // list.
        start.onRequestPermissionsResult(10, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(start.dialog.isShowing());
        // Waits up to ten seconds for the request to reach the server.
        assertEquals("/videos", server.takeRequest(10, TimeUnit.SECONDS).getPath());
    }

    @Test
    public void rationaleShowsTheDialogWhoseButtonOpensThisAppsSettings() {
        StartActivity start = startScreen(false);
        // With a rationale due, the screen shows its dialog instead of asking for the permission.
        shadowOf(start.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        start.binding.start.performClick();
        assertNull(shadowOf(start).getLastRequestedPermission());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(start).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings page is opened for this app, with data such as package:<package name>.
        assertEquals(Uri.fromParts("package", start.getPackageName(), null), settings.getData());
    }

    @Test
    public void splashSendsThePackageName() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        // The splash screen sends the package name as a query on create.
        assertEquals("/package?name=com.mitazo.hotindiangirlfreevideocallapp", request.getPath());
    }

    @Test
    public void videoScreenPlaysTheCurrentVideoFromTheFilesDir() {
        // Set directly, and no file is written: the ShadowVideoView only records the path.
        VideoManager.currentVideo = "b.mp4";
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class).setup().get();
        // The VideoView is the content view's only child, since setContentView took it as the
        // whole content.
        ShadowVideoView shadow = shadowOf((VideoView) ((ViewGroup) video.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(new File(video.getFilesDir(), "b.mp4").getPath(), shadow.getVideoPath());
        // START means start() was called after the path was set.
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
    }
}
