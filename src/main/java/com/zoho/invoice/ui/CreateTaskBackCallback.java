/*
 * Replaces the default back handling on the task creation screen with the activity's exit
 * confirmation dialog, which is given the activity's exitDialogState.
 */
package com.zoho.invoice.ui;

import androidx.activity.OnBackPressedCallback;

public final class CreateTaskBackCallback extends OnBackPressedCallback {

    public final CreateTaskActivity activity;

    public CreateTaskBackCallback(CreateTaskActivity activity) {
        // Starts enabled, so back presses reach handleOnBackPressed at once.
        super(true);

        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        activity.showExitConfirmationDialog(activity.exitDialogState);
    }
}
