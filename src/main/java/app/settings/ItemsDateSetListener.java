/*
 * Forwards the date chosen in a date picker dialog to the items preferences activity, which shows
 * it as the start date.
 */
package app.settings;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.zoho.invoice.ui.preferences.ItemsPreferencesActivity;

public final class ItemsDateSetListener implements DatePickerDialog.OnDateSetListener {
    
    public final ItemsPreferencesActivity context;

    public ItemsDateSetListener(ItemsPreferencesActivity context) {
        this.context = context;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int monthOfYear,
                          int dayOfMonth) {
        // monthOfYear is passed on unchanged; DatePicker counts months from 0, so January arrives
        // as 0.
        context.showStartDate(year, monthOfYear, dayOfMonth);
    }
}
