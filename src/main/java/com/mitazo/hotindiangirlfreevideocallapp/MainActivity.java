/*
 * Gender-selection screen with two gender images, two native ad slots and an interstitial that
 * leads to StartActivity. onCreate binds the layout and starts loading the "full1" interstitial.
 * It then builds two native loaders on "native1": each pairs a NativeAdListener that stores the ad
 * in nativeAd1 or nativeAd with an AdEventListener that fills nativeAdView1 or nativeAdView from
 * that field. A tap on either image sets genderSelected and calls showInterstitial, which shows
 * the ad, puts up a loader dialog, or moves on to StartActivity. The interstitial listener reads
 * genderSelected to finish a pending tap, and requests, responses, impressions and clicks are
 * logged under "gender".
 */
package com.mitazo.hotindiangirlfreevideocallapp;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.Objects;

import unnamed.ActivityMainBinding;
import unnamed.AdClientFactory;
import unnamed.AdClientRegistry;
import unnamed.AdEventListener;
import unnamed.AdImage;
import unnamed.AdListenerBridge;
import unnamed.AdLoadError;
import unnamed.AdUtil;
import unnamed.AdapterCreator;
import unnamed.BaseActivity;
import unnamed.Checks;
import unnamed.ConfigRoot;
import unnamed.ConfigStore;
import unnamed.EventLogger;
import unnamed.InterstitialController;
import unnamed.InterstitialRequest;
import unnamed.NativeAdData;
import unnamed.NativeAdDataImpl;
import unnamed.NativeAdListenerBridge;
import unnamed.NativeAdLoader;
import unnamed.NativeLoaderBuilder;
import unnamed.NativeLoaderTask;
import unnamed.NativeRequest;
import unnamed.NativeRequestBuilder;
import unnamed.RequestConverter;

public final class MainActivity extends BaseActivity {
    /**
     * Assigned in onCreate before any ad work; the ad callbacks read its views without a null
     * guard.
     */
    public ActivityMainBinding binding;
    /**
     * Stored by NativeAdListener kind 0 and rendered into nativeAdView, the slot that also has a
     * media view.
     */
    public NativeAdData nativeAd;
    /**
     * Stored by NativeAdListener kind 1 and rendered into nativeAdView1, the slot without a media
     * view.
     */
    public NativeAdData nativeAd1;
    /**
     * Created in onCreate and shown by showInterstitial as a non-cancelable loader; the
     * interstitial load callbacks dismiss it.
     */
    public Dialog dialog;
    /**
     * Loads the "full1" unit in onCreate; showInterstitial and the listener attached in onCreate
     * both read it.
     */
    public InterstitialController interstitialAd;
    /**
     * False until either gender image is tapped; the interstitial load callbacks act only when it
     * is true, so a load that finishes before any tap is only logged, and the later tap finds the
     * ad loaded.
     */
    public boolean genderSelected;
    public static final int DEFAULT_CODE = 0;

    /**
     * Handles both gender taps in three cases: a loaded ad is shown now; an ad still loading gets
     * the loader dialog, and the listener's onLoaded or onFailedToLoad finishes the job; in any
     * other state the screen goes straight to StartActivity.
     */
    public static final void showInterstitial(MainActivity activity) {
        InterstitialController interstitial = activity.interstitialAd;
        // Each read of interstitialAd or dialog is guarded; reaching it before onCreate assigns
        // the field ends in throwUninitialized.
        if (interstitial == null) {
            Checks.throwUninitialized("interstitialAd");
            throw null;
        }
        if (interstitial.isLoaded()) {
            InterstitialController interstitial2 = activity.interstitialAd;
            if (interstitial2 == null) {
                Checks.throwUninitialized("interstitialAd");
                throw null;
            }
            interstitial2.show();
        } else {
            InterstitialController interstitial3 = activity.interstitialAd;
            if (interstitial3 == null) {
                Checks.throwUninitialized("interstitialAd");
                throw null;
            }
            // Still loading: show the loader dialog; the ad is shown once it has loaded.
            if (interstitial3.isLoading()) {
                Dialog dialog = activity.dialog;
                if (dialog == null) {
                    Checks.throwUninitialized("dialog");
                    throw null;
                }
                // The loader layout is set on the one Dialog made in onCreate, so repeated taps
                // reuse it.
                dialog.setContentView(R.layout.loader);
                Dialog dialog2 = activity.dialog;
                if (dialog2 == null) {
                    Checks.throwUninitialized("dialog");
                    throw null;
                }
                // With cancel off, the back key does not close the loader, so it stays up until
                // the interstitial listener dismisses it.
                dialog2.setCancelable(false);
                Dialog dialog3 = activity.dialog;
                if (dialog3 != null) {
                    dialog3.show();
                    return;
                } else {
                    Checks.throwUninitialized("dialog");
                    throw null;
                }
            }
            // Reached when the ad is neither loaded nor loading; finish removes this screen from
            // the back stack, so back from StartActivity does not return here.
            activity.startActivity(new Intent(activity, StartActivity.class));
            activity.finish();
        }
    }

    /**
     * The argument order differs from EventLogger.log, where value comes before action. For
     * example, logEvent("native", "response", "true") logs ("gender", "native", "true",
     * "response"), which matches the direct request logs such as ("gender", "full", "",
     * "request").
     */
    public final void logEvent(String type, String action, String value) {
        EventLogger.log("gender", type, value, action);
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        ActivityMainBinding inflated = ActivityMainBinding.inflate(getLayoutInflater());
        Checks.checkExpressionNotNull(inflated, "ActivityMainBinding.inflate(layoutInflater)");
        // Set first because the visibility calls and every ad callback below read views from it.
        this.binding = inflated;
        setContentView(inflated.root);
        // Only built here; it gets content and is shown in showInterstitial.
        Dialog dialog = new Dialog(this);
        this.dialog = dialog;
        ActivityMainBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }
        TextView textView = currentBinding.select;
        Checks.checkExpressionNotNull(textView, "binding.select");
        // The prompt and both gender images are made visible explicitly before
        // any ad work starts.
        textView.setVisibility(View.VISIBLE);
        ActivityMainBinding currentBinding2 = this.binding;
        if (currentBinding2 == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }
        ImageView imageView = currentBinding2.male;
        Checks.checkExpressionNotNull(imageView, "binding.male");
        imageView.setVisibility(View.VISIBLE);
        ActivityMainBinding currentBinding3 = this.binding;
        if (currentBinding3 == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }
        ImageView imageView2 = currentBinding3.female;
        Checks.checkExpressionNotNull(imageView2, "binding.female");
        imageView2.setVisibility(View.VISIBLE);
        // The interstitial load starts first; its listener is attached further down, after the
        // first native loader is set up.
        InterstitialController interstitial = new InterstitialController(this);
        this.interstitialAd = interstitial;
        ConfigRoot configRoot = ConfigRoot.INSTANCE;
        String interstitialUnitId = ConfigStore.of(configRoot).getString("full1");
        interstitial.setAdUnitId(interstitialUnitId);
        InterstitialController interstitial2 = this.interstitialAd;
        if (interstitial2 == null) {
            Checks.throwUninitialized("interstitialAd");
            throw null;
        }
        // Built from a fresh Builder with nothing set on it.
        InterstitialRequest adRequest = new InterstitialRequest(new InterstitialRequest.Builder());
        interstitial2.load(adRequest);
        // Logged once load has been called, so it records the request only; the outcome is logged
        // later as a "response" event by the listener.
        EventLogger.log("gender", "full", "", "request");
        // First native loader: its ad goes to nativeAd1 and the nativeAdView1 slot.
        String nativeUnitId = ConfigStore.of(configRoot).getString("native1");
        AdUtil.requireNonNull(this, "context cannot be null");
        AdClientFactory clientFactory = AdClientRegistry.INSTANCE.factory;
        AdapterCreator adapterCreator = new AdapterCreator();
        Objects.requireNonNull(clientFactory);
        NativeLoaderBuilder adLoader = new NativeLoaderTask(clientFactory, this, nativeUnitId, adapterCreator).execute(this, false);
        // Kind 1 makes the listener store the loaded ad in nativeAd1, the field the
        // AdEventListener below reads.
        NativeAdListener nativeAdListener = new NativeAdListener(1, this);
        try {
            // A RemoteException is only warned about; building and loading go on without the
            // storing listener.
            adLoader.addNativeAdListener(new NativeAdListenerBridge(nativeAdListener));
        } catch (RemoteException e) {
            AdUtil.warn("Failed to add google native ad listener", e);
        }
        // Drives the nativeAdView1 slot: hidden on failure, filled and shown on load, with each
        // outcome logged.
        AdEventListener adListener = new AdEventListener() {
            @Override
            public void onFailedToLoad(AdLoadError loadAdError) {
                Checks.checkParameterNotNull(loadAdError, "loadAdError");
                FrameLayout frameLayout = MainActivity.this.binding.nativeAdView1;
                Checks.checkExpressionNotNull(frameLayout, "binding.nativeAdView1");
                // INVISIBLE keeps the slot's space in the layout, so the rest of the
                // screen does not shift when an ad fails.
                frameLayout.setVisibility(View.INVISIBLE);
                logEvent("native", "response", "false");
            }

            @Override
            public void onLoaded() {
                FrameLayout frameLayout = MainActivity.this.binding.nativeAdView1;
                Checks.checkExpressionNotNull(frameLayout, "binding.nativeAdView1");
                // The slot is made visible before its asset views are registered and filled.
                frameLayout.setVisibility(View.VISIBLE);
                // Registering the asset views on the ad view lets the SDK tie headline, body, icon
                // and call-to-action to this ad; no media view is set for this slot.
                binding.nativeAdView1.setHeadlineView(binding.headline1);
                binding.nativeAdView1.setBodyView(binding.body1);
                binding.nativeAdView1.setIconView(binding.icon1);
                binding.nativeAdView1.setCallToActionView(binding.cta1);
                // nativeAd1 must already be set by NativeAdListener kind 1; if it is null, the
                // guard throws from inside this callback.
                NativeAdData loadedAd = MainActivity.this.nativeAd1;
                if (loadedAd == null) {
                    Checks.throwUninitialized("nativeAd1");
                    throw null;
                }
                // Each text asset is applied only when present; a missing one leaves its view with
                // whatever text it already had.
                if (loadedAd.getHeadline() != null) {
                    TextView textView2 = MainActivity.this.binding.headline1;
                    Checks.checkExpressionNotNull(textView2, "binding.headline1");
                    NativeAdData loadedAd2 = MainActivity.this.nativeAd1;
                    if (loadedAd2 == null) {
                        Checks.throwUninitialized("nativeAd1");
                        throw null;
                    }
                    textView2.setText(loadedAd2.getHeadline());
                }
                NativeAdData loadedAd3 = MainActivity.this.nativeAd1;
                if (loadedAd3 == null) {
                    Checks.throwUninitialized("nativeAd1");
                    throw null;
                }
                if (loadedAd3.getCallToAction() != null) {
                    Button button = MainActivity.this.binding.cta1;
                    Checks.checkExpressionNotNull(button, "binding.cta1");
                    NativeAdData loadedAd4 = MainActivity.this.nativeAd1;
                    if (loadedAd4 == null) {
                        Checks.throwUninitialized("nativeAd1");
                        throw null;
                    }
                    button.setText(loadedAd4.getCallToAction());
                }
                NativeAdData loadedAd5 = MainActivity.this.nativeAd1;
                if (loadedAd5 == null) {
                    Checks.throwUninitialized("nativeAd1");
                    throw null;
                }
                if (loadedAd5.getBody() != null) {
                    TextView textView3 = MainActivity.this.binding.body1;
                    Checks.checkExpressionNotNull(textView3, "binding.body1");
                    NativeAdData loadedAd6 = MainActivity.this.nativeAd1;
                    if (loadedAd6 == null) {
                        Checks.throwUninitialized("nativeAd1");
                        throw null;
                    }
                    textView3.setText(loadedAd6.getBody());
                }
                NativeAdData loadedAd7 = MainActivity.this.nativeAd1;
                if (loadedAd7 == null) {
                    Checks.throwUninitialized("nativeAd1");
                    throw null;
                }
                // The icon is read through a cast to NativeAdDataImpl, so any other NativeAdData
                // implementation fails with ClassCastException; a null icon leaves icon1
                // unchanged.
                AdImage icon = ((NativeAdDataImpl) loadedAd7).icon;
                if (icon != null) {
                    ImageView imageView3 = MainActivity.this.binding.icon1;
                    Checks.checkExpressionNotNull(icon, "nativeAd1.icon");
                    imageView3.setImageDrawable(icon.drawable);
                }
                UnifiedNativeAdView unifiedNativeAdView = MainActivity.this.binding.nativeAdView1;
                NativeAdData loadedAd8 = MainActivity.this.nativeAd1;
                if (loadedAd8 == null) {
                    Checks.throwUninitialized("nativeAd1");
                    throw null;
                }
                // setNativeAd comes last, after every asset view is registered and filled.
                unifiedNativeAdView.setNativeAd(loadedAd8);
                logEvent("native", "response", "true");
            }

            @Override
            public void onImpression() {
                // Impressions and clicks carry an empty value, e.g. logEvent("native",
                // "impression", "") logs ("gender", "native", "", "impression").
                logEvent("native", "impression", "");
            }

            @Override
            public void onClicked() {
                logEvent("native", "click", "");
            }
        };
        try {
            // As with the native listener, a failure to attach is only warned about.
            adLoader.setAdListener(new AdListenerBridge(adListener));
        } catch (RemoteException e2) {
            AdUtil.warn("Failed to set AdListener.", e2);
        }
        NativeAdLoader builtLoader;
        try {
            // build can throw; builtLoader then stays null and the load below is skipped.
            builtLoader = new NativeAdLoader(this, adLoader.build());
        } catch (RemoteException e3) {
            AdUtil.error("Failed to build AdLoader.", e3);
            builtLoader = null;
        }
        NativeRequestBuilder requestBuilder = new NativeRequestBuilder();
        // Both native requests on this screen carry this same test device id.
        requestBuilder.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        NativeRequest adRequest1 = new NativeRequest(requestBuilder);
        try {
            // Skipped when build failed; the request event below is logged either way.
            if (builtLoader != null)
                builtLoader.loader.loadAd(RequestConverter.convert(builtLoader.context, adRequest1));
        } catch (RemoteException e4) {
            AdUtil.error("Failed to load ad.", e4);
        }
        EventLogger.log("gender", "native", "", "request");
        InterstitialController interstitial3 = this.interstitialAd;
        if (interstitial3 == null) {
            Checks.throwUninitialized("interstitialAd");
            throw null;
        }
        // onLoaded and onFailedToLoad act only on a pending tap, while onClosed always leaves for
        // StartActivity.
        interstitial3.setListener(new AdEventListener() {
            @Override
            public void onFailedToLoad(AdLoadError loadAdError) {
                Checks.checkParameterNotNull(loadAdError, "loadAdError");
                logEvent("full", "response", "false");
                MainActivity mainActivity = MainActivity.this;
                // Without a tap the failure is only logged, and moving on is left to
                // showInterstitial when a tap comes.
                if (mainActivity.genderSelected) {
                    // The loader dialog from showInterstitial goes first, then StartActivity
                    // starts and this screen finishes.
                    mainActivity.dialog.dismiss();
                    mainActivity.startActivity(new Intent(MainActivity.this, StartActivity.class));
                    MainActivity.this.finish();
                }
            }

            @Override
            public void onLoaded() {
                logEvent("full", "response", "true");
                MainActivity mainActivity = MainActivity.this;
                // This covers a click made while the load was still pending and the loader dialog
                // is up; the dialog goes before the ad shows.
                if (mainActivity.genderSelected) {
                    mainActivity.dialog.dismiss();
                    InterstitialController interstitial4 = mainActivity.interstitialAd;
                    if (interstitial4 != null) {
                        interstitial4.show();
                        return;
                    } else {
                        Checks.throwUninitialized("interstitialAd");
                        throw null;
                    }
                }
            }

            @Override
            public void onImpression() {
                logEvent("full", "impression", "");
            }

            @Override
            public void onClicked() {
                logEvent("full", "click", "");
            }

            @Override
            public void onClosed() {
                MainActivity mainActivity = MainActivity.this;
                mainActivity.startActivity(new Intent(mainActivity, StartActivity.class));
                mainActivity.finish();
            }
        });
        // Second native loader on the same "native1" unit: its ad goes to nativeAd and the
        // nativeAdView slot.
        String nativeUnitId1 = ConfigStore.of(configRoot).getString("native1");
        AdUtil.requireNonNull(this, "context cannot be null");
        AdClientFactory clientFactory2 = AdClientRegistry.INSTANCE.factory;
        AdapterCreator adapterCreator2 = new AdapterCreator();
        Objects.requireNonNull(clientFactory2);
        NativeLoaderBuilder adLoader1 = new NativeLoaderTask(clientFactory2, this, nativeUnitId1, adapterCreator2).execute(this, false);
        // Kind 0 stores into nativeAd, the field adListener1 reads.
        NativeAdListener nativeAdListener1 = new NativeAdListener(0, this);
        try {
            adLoader1.addNativeAdListener(new NativeAdListenerBridge(nativeAdListener1));
        } catch (RemoteException e5) {
            AdUtil.warn("Failed to add google native ad listener", e5);
        }
        AdEventListener adListener1 = new AdEventListener() {
            @Override
            public void onFailedToLoad(AdLoadError loadAdError) {
                Checks.checkParameterNotNull(loadAdError, "loadAdError");
                FrameLayout frameLayout = MainActivity.this.binding.nativeAdView;
                Checks.checkExpressionNotNull(frameLayout, "binding.nativeAdView");
                frameLayout.setVisibility(View.INVISIBLE);
                logEvent("native", "response", "false");
            }

            @Override
            public void onLoaded() {
                FrameLayout frameLayout = MainActivity.this.binding.nativeAdView;
                Checks.checkExpressionNotNull(frameLayout, "binding.nativeAdView");
                frameLayout.setVisibility(View.VISIBLE);
                // Unlike the first slot, this one also registers mediaView for the ad's media
                // content.
                binding.nativeAdView.setMediaView(binding.mediaView);
                binding.nativeAdView.setHeadlineView(binding.headline);
                binding.nativeAdView.setBodyView(binding.body);
                binding.nativeAdView.setIconView(binding.icon);
                binding.nativeAdView.setCallToActionView(binding.cta);
                // nativeAd must already be set by NativeAdListener kind 0, or the guard throws
                // here.
                NativeAdData loadedAd = MainActivity.this.nativeAd;
                if (loadedAd == null) {
                    Checks.throwUninitialized("nativeAd");
                    throw null;
                }
                if (loadedAd.getHeadline() != null) {
                    TextView textView2 = MainActivity.this.binding.headline;
                    Checks.checkExpressionNotNull(textView2, "binding.headline");
                    NativeAdData loadedAd2 = MainActivity.this.nativeAd;
                    if (loadedAd2 == null) {
                        Checks.throwUninitialized("nativeAd");
                        throw null;
                    }
                    textView2.setText(loadedAd2.getHeadline());
                }
                NativeAdData loadedAd3 = MainActivity.this.nativeAd;
                if (loadedAd3 == null) {
                    Checks.throwUninitialized("nativeAd");
                    throw null;
                }
                if (loadedAd3.getCallToAction() != null) {
                    Button button = MainActivity.this.binding.cta;
                    Checks.checkExpressionNotNull(button, "binding.cta");
                    NativeAdData loadedAd4 = MainActivity.this.nativeAd;
                    if (loadedAd4 == null) {
                        Checks.throwUninitialized("nativeAd");
                        throw null;
                    }
                    button.setText(loadedAd4.getCallToAction());
                }
                NativeAdData loadedAd5 = MainActivity.this.nativeAd;
                if (loadedAd5 == null) {
                    Checks.throwUninitialized("nativeAd");
                    throw null;
                }
                if (loadedAd5.getBody() != null) {
                    TextView textView3 = MainActivity.this.binding.body;
                    Checks.checkExpressionNotNull(textView3, "binding.body");
                    NativeAdData loadedAd6 = MainActivity.this.nativeAd;
                    if (loadedAd6 == null) {
                        Checks.throwUninitialized("nativeAd");
                        throw null;
                    }
                    textView3.setText(loadedAd6.getBody());
                }
                NativeAdData loadedAd7 = MainActivity.this.nativeAd;
                if (loadedAd7 == null) {
                    Checks.throwUninitialized("nativeAd");
                    throw null;
                }
                // Same cast as the first slot; a null icon leaves the icon view unchanged.
                AdImage icon = ((NativeAdDataImpl) loadedAd7).icon;
                if (icon != null) {
                    ImageView imageView3 = MainActivity.this.binding.icon;
                    Checks.checkExpressionNotNull(icon, "nativeAd.icon");
                    imageView3.setImageDrawable(icon.drawable);
                }
                UnifiedNativeAdView unifiedNativeAdView = MainActivity.this.binding.nativeAdView;
                NativeAdData loadedAd8 = MainActivity.this.nativeAd;
                if (loadedAd8 == null) {
                    Checks.throwUninitialized("nativeAd");
                    throw null;
                }
                unifiedNativeAdView.setNativeAd(loadedAd8);
                logEvent("native", "response", "true");
            }

            @Override
            public void onImpression() {
                logEvent("native", "impression", "");
            }

            @Override
            public void onClicked() {
                logEvent("native", "click", "");
            }
        };
        try {
            adLoader1.setAdListener(new AdListenerBridge(adListener1));
        } catch (RemoteException e6) {
            AdUtil.warn("Failed to set AdListener.", e6);
        }
        NativeAdLoader builtLoader1;
        try {
            builtLoader1 = new NativeAdLoader(this, adLoader1.build());
        } catch (RemoteException e7) {
            AdUtil.error("Failed to build AdLoader.", e7);
            builtLoader1 = null;
        }
        NativeRequestBuilder requestBuilder1 = new NativeRequestBuilder();
        requestBuilder1.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        NativeRequest adRequest2 = new NativeRequest(requestBuilder1);
        try {
            if (builtLoader1 != null)
                builtLoader1.loader.loadAd(RequestConverter.convert(builtLoader1.context, adRequest2));
        } catch (RemoteException e8) {
            AdUtil.error("Failed to load ad.", e8);
        }
        EventLogger.log("gender", "native", "", "request");
        // Attached last, after interstitialAd and dialog exist, since showInterstitial reads both;
        // male gets kind 0, female kind 1.
        this.binding.male.setOnClickListener(new GenderClickListener(0, this));
        this.binding.female.setOnClickListener(new GenderClickListener(1, this));
    }
}
