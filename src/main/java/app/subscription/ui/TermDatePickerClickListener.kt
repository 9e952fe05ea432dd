/*
 * Opens a date picker for a term date. The picker starts at the day, month and year held in three
 * shared IntRefs. Those same refs and the owning fragment go to DatePickerDateSetListener, which
 * gets the date the user confirms. The month follows DatePickerDialog's rule that 0 is January.
 */
package app.subscription.ui

import android.app.DatePickerDialog
import android.view.View
import com.zoho.zsm.R
import kotlin.jvm.internal.Ref

/**
 * OnClickListener that opens a DatePickerDialog at the stored year, month and day.
 */
class TermDatePickerClickListener(
    private val yearRef: Ref.IntRef,
    private val monthRef: Ref.IntRef,
    private val dayRef: Ref.IntRef,
    private val owner: SubscriptionTermFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val datePickerDialog = DatePickerDialog(
            owner.getMActivity(),
            DatePickerDateSetListener(dayRef, monthRef, yearRef, owner),
            yearRef.element, monthRef.element, dayRef.element
        )
        var resources = owner.getMActivity().resources
        // Both buttons use the dialog as their own click handler, so OK still reports the picked
        // date and Cancel just closes; only their labels change to the app's strings.
        datePickerDialog.setButton(
            DatePickerDialog.BUTTON_POSITIVE,
            resources.getString(R.string.zohoinvoice_android_common_ok),
            datePickerDialog
        )
        resources = owner.getMActivity().resources
        datePickerDialog.setButton(
            DatePickerDialog.BUTTON_NEGATIVE,
            resources.getString(R.string.zohoinvoice_android_common_cancel),
            datePickerDialog
        )
        datePickerDialog.show()
    }
}
