/*
 * A dialog button listener that passes its stored view, with an empty string as the picked date,
 * to the DatePickerHelper callback.
 */
package com.zoho.invoice.handler.dialog;

import android.content.DialogInterface;
import android.view.View;

public final class DialogViewClickListener implements DialogInterface.OnClickListener {
    public final View view;

    public DialogViewClickListener(View view) {
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The callback is a static field, so whichever callback was registered last receives the
        // call. If none is registered, nothing happens.
        DatePickerHelper.DatePickerCallback datePickerCallback = DatePickerHelper.callback;
        if (datePickerCallback != null) {
            datePickerCallback.onDatePicked(this.view, "");
        }
    }
}
