/*
 * Turns a picked date in millis into a submission string and a display string, using the user's
 * preferred date format, and passes both to onDateSelected.
 */
package app.ui.datepicker

import android.content.Context
import com.zoho.invoice.util.InvoiceDateUtil as DateUtil
import com.zoho.invoice.util.PreferenceUtil as UserPreferences

class DateSelectionHandler(
    private val onDateSelected: (String, String) -> Unit,
    private val context: Context
) : (Long?) -> Unit {

    override fun invoke(selectedDateMillis: Long?) {
        // A null selection is ignored and the callback is not called.
        selectedDateMillis?.let { millis ->
            val calendar = DateUtil.formatMillis(millis)
            val formattedForSubmission = DateUtil.toServerDateFormat(calendar)
            val formattedForDisplay =
                DateUtil.convertDateFormat(calendar, "dd/MM/yyyy", UserPreferences.getDateFormat(context))

            onDateSelected(formattedForSubmission, formattedForDisplay)
        }
    }
}
