/*
 * Time picker dialog for logging time, shown in 24-hour format with its own title.
 */
package com.zoho.invoice.ui;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.zoho.zsm.R;

public final class LogTimePickerDialog extends TimePickerDialog {

    public LogTimePickerDialog(LogTimeActivity logTimeActivity, OnTimeSetListener onTimeSetListener, int i, int i2) {
        // The final true selects the 24-hour view. i and i2 are passed on as the initial hour and
        // minute.
        super(logTimeActivity, onTimeSetListener, i, i2, true);

        setTitle(R.string.zohoinvoice_android_logTime_timePicker_title);
    }

    /**
     * Left empty, so moving the picker does nothing here. Only the set listener reacts.
     */
    @Override
    public final void onTimeChanged(TimePicker view, int hour, int minute) {}
}
