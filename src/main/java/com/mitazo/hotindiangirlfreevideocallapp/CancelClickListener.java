/*
 * Shared dialog button handler that only cancels its dialog; StartActivity uses its single
 * instance for the permission alert's Cancel button.
 */
package com.mitazo.hotindiangirlfreevideocallapp;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }

    public static final CancelClickListener instance = new CancelClickListener();
}
