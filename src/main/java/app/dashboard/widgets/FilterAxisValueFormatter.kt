package app.dashboard.widgets

import z1.e

class FilterAxisValueFormatter(private val controller: IncomeExpenseChartController) : e() {
    override fun a(value: Float): String {
        // The value is an axis position; outside zero to itemCount it gets an empty label.
        return if (value < 0 || value >= controller.itemCount) "" else controller.labels[value.toInt()]
    }
}
