package com.zoho.invoice.ui;

import androidx.activity.OnBackPressedCallback;

/**
 * Back press asks for exit confirmation instead of leaving the project screen at once.
 */
public final class CreateProjectBackCallback extends OnBackPressedCallback {

    public final CreateProjectActivity activity;

    public CreateProjectBackCallback(CreateProjectActivity activity) {
        super(true);

        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        final int defaultValue = CreateProjectActivity.DEFAULT_VALUE;

        // The activity's exitDialogState is passed so the dialog can reflect the current state.
        activity.showExitConfirmationDialog(activity.exitDialogState);
    }
}
