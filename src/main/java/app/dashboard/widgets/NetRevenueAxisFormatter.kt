package app.dashboard.widgets

import com.github.mikephil.charting.formatter.ValueFormatter
import com.zoho.invoice.util.InvoiceDateUtil
import com.zoho.zsm.R

/**
 * Labels the x axis of the net revenue chart from the card's parallel lists.
 */
class NetRevenueAxisFormatter(private val card: NetRevenueCard) : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {

        val dates = card.dateLabels
        val context = card.context

        // Safety checks
        if (value.toInt() !in dates.indices) return ""

        val selectedFilterValue = card.mNetRevenueLayoutBinding.chartHeader.selectedFilter.tag as? String ?: card.defaultChartFilter
        // The displayed filter text is compared below against the display strings.

        // Check if current filter is one of the week or month based ranges
        val isDayBased = listOf(
            context.getString(R.string.daterange_thisweek),
            context.getString(R.string.daterange_previousweek),
            context.getString(R.string.date_range_last_thirty_days),
            context.getString(R.string.daterange_thismonth),
            context.getString(R.string.daterange_previousmonth)
        ).contains(selectedFilterValue)

        return if (isDayBased) {
            card.labels[value.toInt()]
        } else {
            // Non-day ranges show the month abbreviation derived from the ISO date.
            InvoiceDateUtil.getMonthAbbreviation(dates[value.toInt()])
        }
    }
}
