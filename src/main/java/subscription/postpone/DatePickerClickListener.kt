/*
 * Opens a date picker that starts from three shared integer holders and cannot go earlier than a
 * given calendar's time. The same holders go to a DateSetListener, which writes the chosen date
 * back into them, so each later click reopens the dialog at the last picked date.
 */
package subscription.postpone

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import com.zoho.zsm.R
import java.util.Calendar
import kotlin.jvm.internal.Ref

class DatePickerClickListener(
    private val fragment: PostponeSubscriptionFragment,
    private val yearRef: Ref.IntRef,
    private val monthRef: Ref.IntRef,
    private val dayRef: Ref.IntRef,
    private val calendar: Calendar,
    private val format: String?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val date_picker_dialog = DatePickerDialog(
            fragment.mActivity, DateSetListener(
                fragment, format, dayRef, monthRef, yearRef
            ),
            yearRef.element, monthRef.element, dayRef.element
        )
        date_picker_dialog.setButton(
            DialogInterface.BUTTON_POSITIVE,
            fragment.getString(R.string.zohoinvoice_android_common_ok),
            date_picker_dialog
        )
        date_picker_dialog.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            fragment.getString(R.string.zohoinvoice_android_common_cancel),
            date_picker_dialog
        )
        // Dates before this calendar's instant cannot be picked; the fragment passes the
        // subscription's start date here.
        date_picker_dialog.datePicker.minDate = calendar.getTimeInMillis()

        date_picker_dialog.show()
    }
}
