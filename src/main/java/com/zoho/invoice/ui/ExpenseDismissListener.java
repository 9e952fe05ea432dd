/*
 * When the dialog is dismissed, reports success to the caller and closes the expense screen.
 */
package com.zoho.invoice.ui;

import android.app.Activity;
import android.content.DialogInterface;

public final class ExpenseDismissListener implements DialogInterface.OnDismissListener {

    public final CreateExpenseActivity activity;

    public ExpenseDismissListener(CreateExpenseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // The result is set before finish so that the caller receives RESULT_OK instead of the
        // default canceled result.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
