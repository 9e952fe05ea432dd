/*
 * Handles confirmation of a Material date-range picker. It logs an analytics event, then copies
 * the chosen start and end into the host as raw milliseconds and as UTC-formatted date strings
 * before refreshing the range label.
 */
package app.reports

import androidx.core.util.Pair
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.util.InvoiceDateUtil

class DateRangeSelectionListener(private val host: ReportFilterView, private val picker: MaterialDatePicker<Pair<Long,Long>>):
    MaterialPickerOnPositiveButtonClickListener<Pair<Long,Long>> {
    override fun onPositiveButtonClick(selection: Pair<Long, Long>?) {
        AnalyticsTracker.trackEvent("Customize_Date_Range","Reports")
        picker.headerText
        // Either end of a range selection may be null, so the host is changed only when both are
        // set; the analytics event is logged regardless.
        if (selection != null && selection.first != null && selection.second != null) {
            host.startDateMillis = selection.first!!
            host.endDateMillis = selection.second!!
            // The picker reports selections as UTC milliseconds, so formatting in UTC keeps the
            // shown day from shifting with the device time zone.
            host.startDate = InvoiceDateUtil.formatMillisAsUtcDate(selection.first!!)
            host.endDate = InvoiceDateUtil.formatMillisAsUtcDate(selection.second!!)
            host.updateDateRangeLabel()
        }
    }
}
