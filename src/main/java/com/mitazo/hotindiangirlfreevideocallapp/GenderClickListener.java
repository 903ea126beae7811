/*
 * Handles taps on the gender images of MainActivity: the host is cast to MainActivity,
 * genderSelected is set, and then showInterstitial runs, so the interstitial callbacks can finish
 * a tap made while the ad is still loading.
 */
package com.mitazo.hotindiangirlfreevideocallapp;

import android.view.View;

public final class GenderClickListener implements View.OnClickListener {
    public final int kind;
    public final Object host;

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.host;
                mainActivity.genderSelected = true;
                MainActivity.showInterstitial(mainActivity);
                return;
            case 1:
                MainActivity mainActivity2 = (MainActivity) this.host;
                mainActivity2.genderSelected = true;
                MainActivity.showInterstitial(mainActivity2);
                return;
            default:
                // Any kind other than 0 or 1 throws NullPointerException on click.
                throw null;
        }
    }
    public GenderClickListener(int i, Object obj) {
        this.kind = i;
        this.host = obj;
    }
}
