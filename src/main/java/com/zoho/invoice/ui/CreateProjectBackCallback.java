/*
 * Intercepts back presses on the project creation screen and shows the activity's exit
 * confirmation dialog instead of leaving at once.
 */
package com.zoho.invoice.ui;

import androidx.activity.OnBackPressedCallback;

public final class CreateProjectBackCallback extends OnBackPressedCallback {

    public final CreateProjectActivity activity;

    public CreateProjectBackCallback(CreateProjectActivity activity) {
        // Passing true makes the callback enabled from the start, so it takes back presses as soon
        // as it is registered.
        super(true);

        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        final int defaultValue = CreateProjectActivity.DEFAULT_VALUE;

        // Confirming runs the activity's project dialog listener, which finishes the screen.
        activity.showExitConfirmationDialog(activity.getProjectDialogListener());
    }
}
