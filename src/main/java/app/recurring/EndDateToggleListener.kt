/*
 * When the end-date checkbox becomes checked, empties the end-date input and the presenter's
 * end_date; unchecking leaves both untouched, and a null details only skips the second step.
 */
package app.recurring

import android.widget.CompoundButton

/**
 * Clears the end date when the checkbox is checked.
 */
class EndDateToggleListener(val fragment: RecurringInvoiceFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        with(fragment) {
            if (isChecked) {
                dateLayoutBinding?.dateInput?.setText("")
                presenter.details?.end_date = ""
            }
        }
    }
}
