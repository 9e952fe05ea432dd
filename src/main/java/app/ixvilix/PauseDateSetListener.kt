/*
 * Handles a date picked in the dialog. It writes the date into dateView in the presenter's date
 * format and stores the day, month and year in Ref.IntRef holders that the creator of the listener
 * shares, so the creator can later read the last picked values.
 */
package app.ixvilix

import android.app.DatePickerDialog
import android.widget.DatePicker
import android.widget.TextView
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.views.RobotoRegularTextView
import kotlin.jvm.internal.Ref

class PauseDateSetListener(
    dateView: RobotoRegularTextView?,
    private val host: PauseConfigurationBottomSheet,
    private val day: Ref.IntRef,
    private val month: Ref.IntRef,
    private val year: Ref.IntRef
) : DatePickerDialog.OnDateSetListener {
    /**
     * Kept as a plain TextView, since only its text is set.
     */
    private val dateView: TextView? = dateView

    override fun onDateSet(view: DatePicker?, selectedYear: Int, monthOfYear: Int, dayOfMonth: Int) {
        dateView?.text = CompanyUtil.formatDate(
            host.presenter?.dateFormat,
            selectedYear,
            monthOfYear,
            dayOfMonth
        )
        day.element = dayOfMonth
        // monthOfYear is the DatePicker's zero-based month and is stored unchanged; picking March
        // stores 2.
        month.element = monthOfYear
        year.element = selectedYear
    }
}
