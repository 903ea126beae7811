/*
 * Shared on-show listener with an empty body; StartActivity attaches its single instance to the
 * permission alert.
 */
package com.mitazo.hotindiangirlfreevideocallapp;

import android.content.DialogInterface;

public final class ShowListener implements DialogInterface.OnShowListener {
    @Override
    public final void onShow(DialogInterface dialogInterface) {
    }

    public static final ShowListener instance = new ShowListener();
}
