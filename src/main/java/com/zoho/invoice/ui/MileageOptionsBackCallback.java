/*
 * Sends back presses on the mileage options screen to the activity's own back handling.
 */
package com.zoho.invoice.ui;

import androidx.activity.OnBackPressedCallback;

public final class MileageOptionsBackCallback extends OnBackPressedCallback {

    public final MileageOptionsActivity activity;

    public MileageOptionsBackCallback(MileageOptionsActivity activity) {
        // Enabled from the start, so it intercepts back presses as soon as it is registered.
        super(true);

        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        final int defaultState = MileageOptionsActivity.DEFAULT_STATE;

        activity.handleBackNavigation();
    }
}
