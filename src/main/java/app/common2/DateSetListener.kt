/*
 * Passes the picked date to the fragment's setDate in day, month, year order, with the picker's
 * zero-based month unchanged.
 */
package app.common2

import android.app.DatePickerDialog
import android.widget.DatePicker

class DateSetListener(val owner: CreatePaymentLinkFragment)  : DatePickerDialog.OnDateSetListener
{
    override fun onDateSet(picker: DatePicker?, year: Int, month: Int, day: Int)
    {
        owner.setDate(day, month, year)
    }
}
