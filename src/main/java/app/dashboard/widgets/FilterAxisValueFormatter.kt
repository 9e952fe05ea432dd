/*
 * Turns x-axis values into controller labels, truncating fractions (2.7 gives index 2), and gives
 * an empty string outside 0 until itemCount.
 */
package app.dashboard.widgets

import com.github.mikephil.charting.formatter.ValueFormatter

class FilterAxisValueFormatter(private val controller: IncomeExpenseChartController) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return if (value < 0 || value >= controller.itemCount) "" else controller.labels[value.toInt()]
    }
}
