/*
 * Receives one date from a platform date picker, logs an analytics event, and stores the date on
 * the host as a yyyy-MM-dd start date.
 */
package app.reports

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.CompanyUtil

class DateSetListener(val host: ReportFilterView): DatePickerDialog.OnDateSetListener
{
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        AnalyticsTracker.trackEvent("Customize_Date_Range", "Reports")
        // Only the start date changes here; the month is passed on as the dialog's zero-based
        // value.
        host.startDate = CompanyUtil.formatDate("yyyy-MM-dd", year, month, dayOfMonth)
        host.updateDateRangeLabel()
    }
}
