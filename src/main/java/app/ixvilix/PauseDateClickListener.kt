/*
 * Opens the host's date picker for the pause date. It pre-selects the date already shown in the
 * field, converted back to yyyy-MM-dd, or the subscription's stored pause_date when the field is
 * empty.
 */
package app.ixvilix

import android.text.TextUtils
import android.view.View
import util.DateUtils

class PauseDateClickListener(private val host: PauseConfigurationBottomSheet) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The shown date is in the user's format; the picker expects yyyy-MM-dd
        var selectedDate = if (TextUtils.isEmpty(host.binding?.pauseDateText?.text.toString())) {
            // This can be null when the presenter or its details are missing, and that null goes
            // on to showDatePicker.
            host.presenter?.subscriptionDetails?.pause_date
        } else {
            DateUtils.convertDateFormat(
                host.binding?.pauseDateText?.text.toString(),
                host.presenter?.dateFormat,
                "yyyy-MM-dd")
        }
        host.showDatePicker(selectedDate, true)
    }
}
