/*
 * Fills a report screen's date range when a preset period is picked in its spinner. onItemSelected
 * finds the host's dateTemplates, takes the pair of strings for the chosen position and splits
 * each one into year, month and day. It then writes these into the host's own date fields and sets
 * the start and end date views through the host's formatter. The balance sheet takes only the end
 * date and passes it to its date-set handler. The host is held as Any and matched by type at both
 * steps.
 */
package listeners

import android.view.View
import android.widget.AdapterView
import modules.reports.balanceSheet.BalanceSheetReportsActivity
import modules.reports.cashFlow.CashFlowReportsActivity
import modules.reports.expense.ExpensesbyCategoryReportActivity
import modules.reports.paymentReceived.PaymentReceivedReportActivity
import modules.reports.profitLoss.ProfitandLossReportsActivity
import modules.reports.salesReport.SalesReportActivity

/**
 * The period spinner of the report screens. The first ten positions are preset ranges whose dates
 * come from the screen's dateTemplates (two entries a range, start then end, as yyyy-MM-dd);
 * position 10 is the custom range, where the dates the user picked stay as they are.
 */
class RangeSelectedListener private constructor(private val host: Any) : AdapterView.OnItemSelectedListener {

    /**
     * The primary constructor is private, so these six constructors are the only way to build the
     * listener and the host is always one of the screens matched below.
     */
    constructor(activity: SalesReportActivity) : this(activity as Any)
    constructor(activity: ExpensesbyCategoryReportActivity) : this(activity as Any)
    constructor(activity: CashFlowReportsActivity) : this(activity as Any)
    constructor(activity: PaymentReceivedReportActivity) : this(activity as Any)
    constructor(activity: BalanceSheetReportsActivity) : this(activity as Any)
    constructor(activity: ProfitandLossReportsActivity) : this(activity as Any)

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Positions 10 and above return before anything is read, so a custom range keeps the dates
        // the user picked.
        if (position >= 10) return
        // A host whose dateTemplates is null stops the update here, so its dates stay unchanged.
        val templates = when (host) {
            is SalesReportActivity -> host.dateTemplates
            is ExpensesbyCategoryReportActivity -> host.dateTemplates
            is CashFlowReportsActivity -> host.dateTemplates
            is PaymentReceivedReportActivity -> host.dateTemplates
            is BalanceSheetReportsActivity -> host.dateTemplates
            is ProfitandLossReportsActivity -> host.dateTemplates
            else -> null
        } ?: return
        // Year, zero-based month (as the date pickers and formatDate take it), day.
        val start = templates[position * 2].split("-").map { it.toInt() }
        // For example, position 3 reads entries 6 and 7, and a month part "03" becomes 3 here and
        // is stored as 2 below.
        val end = templates[position * 2 + 1].split("-").map { it.toInt() }
        when (host) {
            is SalesReportActivity -> host.apply {
                // The minus one turns the one-based month of the template into the zero-based
                // month the fields hold.
                startYear = start[0]; startMonth = start[1] - 1; startDay = start[2]
                endYear = end[0]; endMonth = end[1] - 1; endDay = end[2]
                // The views are redrawn from the fields just set, not from the template strings.
                startDateView.text = formatDate(startYear, startMonth, startDay)
                endDateView.text = formatDate(endYear, endMonth, endDay)
            }
            is ExpensesbyCategoryReportActivity -> host.apply {
                // This screen names its fields from and to, and its date views may be null, so the
                // text is set through safe calls.
                fromYear = start[0]; fromMonth = start[1] - 1; fromDay = start[2]
                toYear = end[0]; toMonth = end[1] - 1; toDay = end[2]
                startDateView?.text = formatDate(fromYear, fromMonth, fromDay)
                endDateView?.text = formatDate(toYear, toMonth, toDay)
            }
            is ProfitandLossReportsActivity -> host.apply {
                startYear = start[0]; startMonth = start[1] - 1; startDay = start[2]
                endYear = end[0]; endMonth = end[1] - 1; endDay = end[2]
                startDateView.text = formatDate(startYear, startMonth, startDay)
                endDateView.text = formatDate(endYear, endMonth, endDay)
            }
            is CashFlowReportsActivity -> host.apply {
                startYear = start[0]; startMonth = start[1] - 1; startDay = start[2]
                endYear = end[0]; endMonth = end[1] - 1; endDay = end[2]
                startDateView.text = formatDate(startYear, startMonth, startDay)
                endDateView.text = formatDate(endYear, endMonth, endDay)
            }
            is PaymentReceivedReportActivity -> host.apply {
                // Here the start fields are the selected ones, and both dates are formatted with
                // formatSelectedDate.
                selectedYear = start[0]; selectedMonth = start[1] - 1; selectedDay = start[2]
                endYear = end[0]; endMonth = end[1] - 1; endDay = end[2]
                startDateView?.text = formatSelectedDate(selectedYear, selectedMonth, selectedDay)
                endDateView?.text = formatSelectedDate(endYear, endMonth, endDay)
            }
            // The balance sheet is as of one date: the end of the chosen period.
            is BalanceSheetReportsActivity -> host.apply {
                // The start of the period is ignored, since only the end date is set.
                year = end[0]; month = end[1] - 1; day = end[2]
                // The picker view is passed as null, so the screen's own date-set handling runs as
                // if the user had picked this date.
                dateSetListener.onDateSet(null, year, month, day)
            }
        }
    }

    /**
     * When nothing is selected, the current dates are kept.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
