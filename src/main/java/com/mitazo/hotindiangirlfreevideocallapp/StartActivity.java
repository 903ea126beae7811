/*
 * Runs the start screen: on creation it requests two native ads, each with its own loader,
 * NativeAdCallback and event listener, then builds a non-cancelable loading dialog. The callback
 * stores each loaded ad in nativeAd or nativeAd1, and the matching listener's onLoaded binds that
 * ad's headline, body, icon and call-to-action into its ad view. The start button checks the
 * camera permission, asking for it or showing a settings dialog, before prepareVideo runs.
 * prepareVideo downloads the first missing video or, once all are on disk, picks the next shuffled
 * name and opens VideoActivity.
 */
package com.mitazo.hotindiangirlfreevideocallapp;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import okhttp3.ResponseBody;
import retrofit2.Call;

import unnamed.ActivityMainBinding;
import unnamed.AdClientFactory;
import unnamed.AdClientRegistry;
import unnamed.AdEventListener;
import unnamed.AdImage;
import unnamed.AdListenerBridge;
import unnamed.AdLoadError;
import unnamed.NativeLoaderBuilder;
import unnamed.NativeLoaderTask;
import unnamed.NativeRequestBuilder;
import unnamed.NativeRequest;
import unnamed.RequestConverter;
import unnamed.AdUtil;
import unnamed.AdapterCreator;
import unnamed.BaseActivity;
import unnamed.DownloadCallback;
import unnamed.EventLogger;
import unnamed.ConfigStore;
import unnamed.NativeAdData;
import unnamed.NativeAdDataImpl;
import unnamed.NativeAdListenerBridge;
import unnamed.NativeAdLoader;
import unnamed.NullChecks;
import unnamed.ConfigRoot;
import unnamed.StringHelpers;
import unnamed.VideoManager;

/**
 * As a DownloadListener it receives onVideoLoading, onVideoReady and onVideoFailed; prepareVideo
 * itself calls the first two.
 */
public final class StartActivity extends BaseActivity implements VideoManager.DownloadListener {
    /**
     * Set once in onCreate; the anonymous listeners reach it through the local b rather than this
     * field.
     */
    public ActivityMainBinding binding;
    /**
     * Filled by NativeAdCallback with index 0 and read only by the second ad listener's onLoaded.
     */
    public NativeAdData nativeAd;
    /**
     * Filled by NativeAdCallback with index 1 and read by the first ad listener's onLoaded.
     */
    public NativeAdData nativeAd1;
    /**
     * Loading dialog built at the end of onCreate; onVideoLoading shows it and onVideoReady and
     * onVideoFailed dismiss it, so it must exist before any of them run.
     */
    public Dialog dialog;
    public static final int DEFAULT_CODE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be stored here before the ad listeners and the click listener below
        // read it.
        ActivityMainBinding inflated = ActivityMainBinding.inflate(getLayoutInflater());
        NullChecks.checkExpressionNotNull(inflated, "ActivityMainBinding.inflate(layoutInflater)");
        binding = inflated;
        setContentView(inflated.root);

        // Local copy captured by the anonymous listeners; the null check throws at once if the
        // field was never set.
        ActivityMainBinding b = binding;
        if (b == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        Button startButton = b.start;
        NullChecks.checkExpressionNotNull(startButton, "binding.start");
        startButton.setVisibility(View.VISIBLE);
        ConfigRoot configRoot = ConfigRoot.INSTANCE;

        // Native ad shown in binding.nativeAdView1
        String adUnitId1 = ConfigStore.of(configRoot).getString("native1");
        AdUtil.requireNonNull(this, "context cannot be null");
        AdClientFactory clientFactory1 = AdClientRegistry.INSTANCE.factory;
        AdapterCreator adapterCreator1 = new AdapterCreator();
        Objects.requireNonNull(clientFactory1);
        // Creates the loader builder for this ad unit; it then takes the native-ad listener, the
        // event listener and finally build(), in that order.
        NativeLoaderBuilder builderClient1 = new NativeLoaderTask(clientFactory1, this, adUnitId1, adapterCreator1).execute(this, false);
        // Index 1 makes the callback store the loaded ad in nativeAd1, which onLoaded below
        // reads. The index must match the view this listener fills.
        NativeAdCallback callback1 = new NativeAdCallback(1, this);
        try {
            // A RemoteException is only logged as a warning and setup continues.
            builderClient1.addNativeAdListener(new NativeAdListenerBridge(callback1));
        } catch (RemoteException e) {
            AdUtil.warn("Failed to add google native ad listener", e);
        }
        // Handles the first ad's lifecycle: a failure hides binding.nativeAdView1 and logs
        // response false, impressions and clicks are logged, and a load fills the view.
        AdEventListener adListener1 = new AdEventListener() {
            @Override
            public void onFailedToLoad(AdLoadError loadAdError) {
                NullChecks.checkParameterNotNull(loadAdError, "loadAdError");
                NullChecks.checkNotNull(b);
                FrameLayout adContainer = b.nativeAdView1;
                NullChecks.checkExpressionNotNull(adContainer, "binding.nativeAdView1");
                // INVISIBLE hides the ad but keeps its layout space, unlike GONE.
                adContainer.setVisibility(View.INVISIBLE);
                logEvent("response", "false");
            }

            @Override
            public void onImpression() {
                logEvent("impression", "");
            }

            @Override
            public void onClicked() {
                logEvent("click", "");
            }

            @Override
            public void onLoaded() {
                NullChecks.checkNotNull(b);
                FrameLayout adContainer = b.nativeAdView1;
                NullChecks.checkExpressionNotNull(adContainer, "binding.nativeAdView1");
                adContainer.setVisibility(View.VISIBLE);
                NullChecks.checkNotNull(b);
                UnifiedNativeAdView unifiedNativeAdView = b.nativeAdView1;
                NullChecks.checkExpressionNotNull(unifiedNativeAdView, "binding.nativeAdView1");
                unifiedNativeAdView.setHeadlineView(b.headline1);
                NullChecks.checkNotNull(b);
                unifiedNativeAdView = b.nativeAdView1;
                NullChecks.checkExpressionNotNull(unifiedNativeAdView, "binding.nativeAdView1");
                unifiedNativeAdView.setBodyView(b.body1);
                NullChecks.checkNotNull(b);
                unifiedNativeAdView = b.nativeAdView1;
                NullChecks.checkExpressionNotNull(unifiedNativeAdView, "binding.nativeAdView1");
                unifiedNativeAdView.setIconView(b.icon1);
                NullChecks.checkNotNull(b);
                unifiedNativeAdView = b.nativeAdView1;
                NullChecks.checkExpressionNotNull(unifiedNativeAdView, "binding.nativeAdView1");
                unifiedNativeAdView.setCallToActionView(b.cta1);
                // This relies on NativeAdCallback having stored nativeAd1 before onLoaded runs.
                // If it is still null, throwUninitialized raises an error.
                NativeAdData current = nativeAd1;
                if (current == null) {
                    NullChecks.throwUninitialized("nativeAd1");
                    throw null;
                }
                if (current.getHeadline() != null) {
                    NullChecks.checkNotNull(b);
                    TextView tv = b.headline1;
                    NullChecks.checkExpressionNotNull(tv, "binding.headline1");
                    current = nativeAd1;
                    if (current == null) {
                        NullChecks.throwUninitialized("nativeAd1");
                        throw null;
                    }
                    tv.setText(current.getHeadline());
                }
                current = nativeAd1;
                if (current == null) {
                    NullChecks.throwUninitialized("nativeAd1");
                    throw null;
                }
                if (current.getCallToAction() != null) {
                    NullChecks.checkNotNull(b);
                    Button cta1 = b.cta1;
                    NullChecks.checkExpressionNotNull(cta1, "binding.cta1");
                    NativeAdData ad = nativeAd1;
                    if (ad == null) {
                        NullChecks.throwUninitialized("nativeAd1");
                        throw null;
                    }
                    cta1.setText(ad.getCallToAction());
                }
                NativeAdData bodyAd = nativeAd1;
                if (bodyAd == null) {
                    NullChecks.throwUninitialized("nativeAd1");
                    throw null;
                }
                if (bodyAd.getBody() != null) {
                    NullChecks.checkNotNull(b);
                    TextView tv = b.body1;
                    NullChecks.checkExpressionNotNull(tv, "binding.body1");
                    NativeAdData adv = nativeAd1;
                    if (adv == null) {
                        NullChecks.throwUninitialized("nativeAd1");
                        throw null;
                    }
                    tv.setText(adv.getBody());
                }
                NativeAdData iconAd = nativeAd1;
                if (iconAd == null) {
                    NullChecks.throwUninitialized("nativeAd1");
                    throw null;
                }
                // The icon is read from the NativeAdDataImpl field, so nativeAd1 must be that type
                // or the cast throws ClassCastException.
                AdImage icon = ((NativeAdDataImpl) iconAd).icon;
                if (icon != null) {
                    NullChecks.checkNotNull(b);
                    ImageView ico = b.icon1;
                    NullChecks.checkExpressionNotNull(icon, "nativeAd1.icon");
                    ico.setImageDrawable(icon.drawable);
                }
                NullChecks.checkNotNull(b);
                unifiedNativeAdView = b.nativeAdView1;
                NativeAdData ad1 = nativeAd1;
                if (ad1 == null) {
                    NullChecks.throwUninitialized("nativeAd1");
                    throw null;
                }
                // Attaching the ad is the last step, after every asset view is registered and
                // filled.
                unifiedNativeAdView.setNativeAd(ad1);
                logEvent("response", "true");
            }
        };
        try {
            builderClient1.setAdListener(new AdListenerBridge(adListener1));
        } catch (RemoteException e) {
            AdUtil.warn("Failed to set AdListener.", e);
        }
        NativeAdLoader adLoader1;
        try {
            // If building fails the loader stays null, the load below is skipped, and the request
            // event is still logged.
            adLoader1 = new NativeAdLoader(this, builderClient1.build());
        } catch (RemoteException e) {
            AdUtil.error("Failed to build AdLoader.", e);
            adLoader1 = null;
        }
        NativeRequestBuilder requestBuilder1 = new NativeRequestBuilder();
        requestBuilder1.testDeviceIds.add("YOUR_TEST_DEVICE_ID");
        NativeRequest request1 = new NativeRequest(requestBuilder1);
        try {
            // Converts the request with the loader's context and starts the load; results arrive
            // through the listeners set above.
            if (adLoader1 != null)
                adLoader1.loader.loadAd(RequestConverter.convert(adLoader1.context, request1));
        } catch (RemoteException e) {
            AdUtil.error("Failed to load ad.", e);
        }
        // Logged once per ad request, whether or not the load call succeeded.
        logEvent("request", "");

        // Native ad shown in binding.nativeAdView
        String adUnitId = ConfigStore.of(configRoot).getString("native1");
        AdUtil.requireNonNull(this, "context cannot be null");
        AdClientFactory clientFactory = AdClientRegistry.INSTANCE.factory;
        AdapterCreator adapterCreator = new AdapterCreator();
        Objects.requireNonNull(clientFactory);
        // Same sequence as the first ad, with its own builder, callback and listener.
        NativeLoaderBuilder builderClient = new NativeLoaderTask(clientFactory, this, adUnitId, adapterCreator).execute(this, false);
        // Index 0 makes the callback store the loaded ad in nativeAd, which this second listener's
        // onLoaded reads.
        NativeAdCallback callback = new NativeAdCallback(0, this);
        try {
            builderClient.addNativeAdListener(new NativeAdListenerBridge(callback));
        } catch (RemoteException e) {
            AdUtil.warn("Failed to add google native ad listener", e);
        }
        AdEventListener adListener = new AdEventListener() {
            @Override
            public void onImpression() {
                logEvent("impression", "");
            }

            @Override
            public void onFailedToLoad(AdLoadError loadAdError) {
                NullChecks.checkParameterNotNull(loadAdError, "loadAdError");
                NullChecks.checkNotNull(b);
                FrameLayout adContainer = b.nativeAdView;
                NullChecks.checkExpressionNotNull(adContainer, "binding.nativeAdView");
                adContainer.setVisibility(View.INVISIBLE);
                logEvent("response", "false");
            }

            @Override
            public void onClicked() {
                logEvent("click", "");
            }

            @Override
            public void onLoaded() {
                NullChecks.checkNotNull(b);
                FrameLayout frameLayout = b.nativeAdView;
                NullChecks.checkExpressionNotNull(frameLayout, "binding.nativeAdView");
                frameLayout.setVisibility(View.VISIBLE);
                NullChecks.checkNotNull(b);
                UnifiedNativeAdView unifiedNativeAdView = b.nativeAdView;
                NullChecks.checkExpressionNotNull(unifiedNativeAdView, "binding.nativeAdView");
                // Unlike the first ad view, this one also registers a media view.
                unifiedNativeAdView.setMediaView(b.mediaView);
                NullChecks.checkNotNull(b);
                unifiedNativeAdView = b.nativeAdView;
                NullChecks.checkExpressionNotNull(unifiedNativeAdView, "binding.nativeAdView");
                unifiedNativeAdView.setHeadlineView(b.headline);
                NullChecks.checkNotNull(b);
                unifiedNativeAdView = b.nativeAdView;
                NullChecks.checkExpressionNotNull(unifiedNativeAdView, "binding.nativeAdView");
                unifiedNativeAdView.setBodyView(b.body);
                NullChecks.checkNotNull(b);
                unifiedNativeAdView = b.nativeAdView;
                NullChecks.checkExpressionNotNull(unifiedNativeAdView, "binding.nativeAdView");
                unifiedNativeAdView.setIconView(b.icon);
                NullChecks.checkNotNull(b);
                unifiedNativeAdView = b.nativeAdView;
                NullChecks.checkExpressionNotNull(unifiedNativeAdView, "binding.nativeAdView");
                unifiedNativeAdView.setCallToActionView(b.cta);
                NativeAdData ad = nativeAd;
                if (ad == null) {
                    NullChecks.throwUninitialized("nativeAd");
                    throw null;
                }
                if (ad.getHeadline() != null) {
                    NullChecks.checkNotNull(b);
                    TextView tv = b.headline;
                    NullChecks.checkExpressionNotNull(tv, "binding.headline");
                    NativeAdData headlineAd = nativeAd;
                    if (headlineAd == null) {
                        NullChecks.throwUninitialized("nativeAd");
                        throw null;
                    }
                    tv.setText(headlineAd.getHeadline());
                }
                NativeAdData ad1 = nativeAd;
                if (ad1 == null) {
                    NullChecks.throwUninitialized("nativeAd");
                    throw null;
                }
                if (ad1.getCallToAction() != null) {
                    NullChecks.checkNotNull(b);
                    Button cta = b.cta;
                    NullChecks.checkExpressionNotNull(cta, "binding.cta");
                    NativeAdData adl = nativeAd;
                    if (adl == null) {
                        NullChecks.throwUninitialized("nativeAd");
                        throw null;
                    }
                    cta.setText(adl.getCallToAction());
                }
                NativeAdData ad2 = nativeAd;
                if (ad2 == null) {
                    NullChecks.throwUninitialized("nativeAd");
                    throw null;
                }
                if (ad2.getBody() != null) {
                    NullChecks.checkNotNull(b);
                    TextView tv = b.body;
                    NullChecks.checkExpressionNotNull(tv, "binding.body");
                    NativeAdData adv = nativeAd;
                    if (adv == null) {
                        NullChecks.throwUninitialized("nativeAd");
                        throw null;
                    }
                    tv.setText(adv.getBody());
                }
                NativeAdData ad3 = nativeAd;
                if (ad3 == null) {
                    NullChecks.throwUninitialized("nativeAd");
                    throw null;
                }
                // Same cast as for the first ad: nativeAd must be a NativeAdDataImpl.
                AdImage icon = ((NativeAdDataImpl) ad3).icon;
                if (icon != null) {
                    NullChecks.checkNotNull(b);
                    ImageView ico = b.icon;
                    NullChecks.checkExpressionNotNull(icon, "nativeAd.icon");
                    ico.setImageDrawable(icon.drawable);
                }
                NullChecks.checkNotNull(b);
                unifiedNativeAdView = b.nativeAdView;
                NativeAdData ad4 = nativeAd;
                if (ad4 == null) {
                    NullChecks.throwUninitialized("nativeAd");
                    throw null;
                }
                unifiedNativeAdView.setNativeAd(ad4);
                logEvent("response", "true");
            }
        };
        try {
            builderClient.setAdListener(new AdListenerBridge(adListener));
        } catch (RemoteException e) {
            AdUtil.warn("Failed to set AdListener.", e);
        }
        NativeAdLoader adLoader;
        try {
            adLoader = new NativeAdLoader(this, builderClient.build());
        } catch (RemoteException e) {
            AdUtil.error("Failed to build AdLoader.", e);
            adLoader = null;
        }
        NativeRequestBuilder requestBuilder = new NativeRequestBuilder();
        requestBuilder.testDeviceIds.add("YOUR_TEST_DEVICE_ID");
        NativeRequest request = new NativeRequest(requestBuilder);
        try {
            if (adLoader != null)
                adLoader.loader.loadAd(RequestConverter.convert(adLoader.context, request));
        } catch (RemoteException e) {
            AdUtil.error("Failed to load ad.", e);
        }
        logEvent("request", "");

        // Read again for the click listener, which only runs after onCreate has finished.
        ActivityMainBinding startBinding = binding;
        if (startBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        startBinding.start.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Runtime permission checks exist only from API 23 (M); below that the camera
                // permission is granted at install, so video preparation starts at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        // When the system says a rationale should be shown, the settings dialog
                        // appears instead of a new request.
                        if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                            showPermissionDialog();
                        } else {
                            // Request code 10 is the value onRequestPermissionsResult matches on.
                            requestPermissions(new String[]{Manifest.permission.CAMERA}, 10);
                        }
                    } else {
                        prepareVideo();
                    }
                } else {
                    prepareVideo();
                }
            }
        });
        // Created after the click listener is set, but clicks are delivered only once onCreate
        // returns, so the dialog exists before prepareVideo can show it.
        dialog = new Dialog(this);
        View view = dialog.getLayoutInflater().inflate(R.layout.loader, null, false);
        // Tracks which required view is missing, for the error message below
        int missingId = R.id.progressBar;
        // Both views are looked up in order, and missingId holds the id of the first one not
        // found.
        if (view.findViewById(R.id.progressBar) != null) {
            missingId = R.id.textView;
            TextView wait = view.findViewById(R.id.textView);
            if (wait != null) {
                ConstraintLayout layout = (ConstraintLayout) view;
                NullChecks.checkExpressionNotNull(wait, "b.textView");
                wait.setText(getString(R.string.wait));
                dialog.setContentView(layout);
                // Back presses cannot dismiss it; only dismiss() in onVideoReady or onVideoFailed
                // closes it.
                dialog.setCancelable(false);
                // Returning here ends onCreate normally; the lines below run only when a required
                // view is missing.
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // E.g. if R.id.textView is absent, the exception message carries that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Walks videoNames in order, counting files already in the app's files directory; at the first
     * missing one it shows the loading dialog, enqueues a download of that name plus .mp4 and
     * stops, so only a full set of files leads to playback.
     */
    public final void prepareVideo() {
        VideoManager manager = VideoManager.INSTANCE;
        // An empty name list is filled first through loadVideoList.
        if (VideoManager.videoNames.isEmpty()) {
            manager.loadVideoList();
        }
        int count = 0;
        for (String name : VideoManager.videoNames) {
            File f = new File(getFilesDir(), StringHelpers.concat(name, ".mp4"));
            if (f.exists()) {
                ++count;
            } else {
                onVideoLoading();
                Call<ResponseBody> call = VideoManager.api.download(name + ".mp4");
                NullChecks.checkNotNull(call);
                // enqueue runs the download asynchronously, so prepareVideo returns without
                // opening the player; count then stays below the list size and the block below is
                // skipped.
                call.enqueue(new DownloadCallback(this, name, this));
                break;
            }
        }
        // Example: with three names all on disk and currentIndex 2, currentVideo becomes
        // shuffledOrder[2] plus .mp4, the index reaches 3, so it resets to 0 and the order is
        // reshuffled for the next round.
        if (count == VideoManager.videoNames.size()) {
            StringBuilder sb = new StringBuilder();
            List<String> order = VideoManager.shuffledOrder;
            if (order == null) {
                NullChecks.throwUninitialized("shuffledOrder");
                throw null;
            }
            VideoManager.currentVideo = StringHelpers.appendAndBuild(sb, order.get(VideoManager.currentIndex), ".mp4");
            if (++VideoManager.currentIndex == VideoManager.videoNames.size()) {
                VideoManager.currentIndex = 0;
                // shuffled returns a new randomly ordered list, so videoNames keeps its own order.
                VideoManager.shuffledOrder = CollectionsKt.shuffled(VideoManager.videoNames);
            }
            onVideoReady();
        }
    }

    @Override
    public void onVideoFailed() {
        // Hides the loading dialog and tells the user to retry; the activity stays open.
        dialog.dismiss();
        Toast.makeText(this, "Please Try Again!!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onVideoReady() {
        dialog.dismiss();
        Intent in = new Intent(this, VideoActivity.class);
        // finish() then removes this screen, so going back from VideoActivity does not return
        // here.
        startActivity(in);
        finish();
    }

    @Override
    public void onVideoLoading() {
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back closes the activity directly through finish().
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        NullChecks.checkParameterNotNull(permissions, "permissions");
        NullChecks.checkParameterNotNull(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode , permissions , grantResults);
        // Only the camera request sent with code 10 is handled; an empty grantResults, as when the
        // request is interrupted, counts as denial and shows the settings dialog.
        if (requestCode == 10) {
            if (!(grantResults.length == 0) && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                prepareVideo();
            else
                showPermissionDialog();
        }
    }

    /**
     * Builds and shows an alert about the camera permission; its positive button cancels the alert
     * and opens this app's system settings page, while its negative button only cancels it.
     */
    public final void showPermissionDialog() {
        AlertDialog.Builder build = new AlertDialog.Builder(this);
        build.setTitle("Need Permissions");
        build.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        build.setPositiveButton("GO TO SETTINGS",
                new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.cancel();
                        StartActivity activity = StartActivity.this;
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        // The package URI tells the settings screen which app's details to open.
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        StartActivity.this.startActivity(intent);
                    }
                });
        build.setNegativeButton("Cancel",
                CancelClickListener.instance);
        AlertDialog alertDialog = build.create();
        alertDialog.setOnShowListener(ShowListener.instance);
        alertDialog.show();
    }

    /**
     * Logs under the fixed screen "start" and type "native"; value is passed before event in the
     * EventLogger.log call.
     */
    public final void logEvent(String event, String value) {
        EventLogger.log("start", "native", value, event);
    }
}
