/*
 * Splash screen that loads the "full1" interstitial on start, shows it as soon as it loads, then
 * hands over to MainActivity. onCreate inflates the layout, starts the load, logs the request and
 * then attaches the listener. A failed load and a closed ad both start MainActivity and finish
 * this activity, so the splash leaves the back stack. Each ad event is logged under "splash"
 * through logAdEvent, and onCreate also sends this app's package name to PackageApi.
 */
package com.mitazo.hotindiangirlfreevideocallapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import unnamed.ActivityMainBinding;
import unnamed.AdEventListener;
import unnamed.AdLoadError;
import unnamed.BaseActivity;
import unnamed.Checks;
import unnamed.ConfigRoot;
import unnamed.ConfigStore;
import unnamed.EventLogger;
import unnamed.InterstitialController;
import unnamed.InterstitialRequest;
import unnamed.PackageApi;
import unnamed.PackageRequestObserver;

public final class SplashActivity extends BaseActivity {
    public ActivityMainBinding binding;
    public InterstitialController interstitialAd;
    public static final int DEFAULT_CODE = 0;

    /**
     * Maps (action, value) onto EventLogger's value-before-action order: logAdEvent(this,
     * "response", "false") logs ("splash", "full", "false", "response"). A null activity throws
     * NullPointerException; the activity is not otherwise used.
     */
    public static final void logAdEvent(SplashActivity activity, String action, String value) {
        if (activity == null) {
            throw null;
        }
        EventLogger.log("splash", "full", value, action);
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        ActivityMainBinding inflated = ActivityMainBinding.inflate(getLayoutInflater());
        Checks.checkExpressionNotNull(inflated, "ActivityMainBinding.inflate(layoutInflater)");
        this.binding = inflated;
        setContentView(inflated.root);
        InterstitialController interstitial = new InterstitialController(this);
        this.interstitialAd = interstitial;
        String interstitialUnitId = ConfigStore.of(ConfigRoot.INSTANCE).getString("full1");
        interstitial.setAdUnitId(interstitialUnitId);
        InterstitialController interstitial2 = this.interstitialAd;
        if (interstitial2 == null) {
            Checks.throwUninitialized("interstitialAd");
            throw null;
        }
        InterstitialRequest adRequest = new InterstitialRequest(new InterstitialRequest.Builder());
        interstitial2.load(adRequest);
        // Logged once load has been called, with an empty value; the outcome follows as a
        // "response" event.
        EventLogger.log("splash", "full", "", "request");
        InterstitialController interstitial3 = this.interstitialAd;
        if (interstitial3 == null) {
            Checks.throwUninitialized("interstitialAd");
            throw null;
        }
        // No tap is involved here, so onLoaded shows the ad right away.
        interstitial3.setListener(new AdEventListener() {
            @Override
            public void onFailedToLoad(AdLoadError loadAdError) {
                Checks.checkParameterNotNull(loadAdError, "loadAdError");
                SplashActivity.logAdEvent(SplashActivity.this, "response", "false");
                Activity activity = SplashActivity.this;
                // With no ad to wait for, the splash goes straight to MainActivity.
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }

            @Override
            public void onLoaded() {
                SplashActivity.logAdEvent(SplashActivity.this, "response", "true");
                InterstitialController interstitial4 = SplashActivity.this.interstitialAd;
                if (interstitial4 != null) {
                    interstitial4.show();
                } else {
                    Checks.throwUninitialized("interstitialAd");
                    throw null;
                }
            }

            @Override
            public void onImpression() {
                SplashActivity.logAdEvent(SplashActivity.this, "impression", "");
            }

            @Override
            public void onClicked() {
                SplashActivity.logAdEvent(SplashActivity.this, "click", "");
            }

            @Override
            public void onClosed() {
                // Closing the ad leads to MainActivity, the same place a failed load goes.
                SplashActivity activity = SplashActivity.this;
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }
        });
        String value = getPackageName();
        Checks.checkExpressionNotNull(value, "packageName");
        // Sends a request with this app's package name
        PackageApi.service.request(value).subscribe(new PackageRequestObserver());
    }
}
