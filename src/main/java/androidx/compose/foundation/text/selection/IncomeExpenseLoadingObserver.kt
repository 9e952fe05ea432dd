package androidx.compose.foundation.text.selection

import api2.ApiResult
import app.dashboard.widgets.IncomeExpenseChartController

/** Observer body; type 2: the income and expense chart shows its loading state while the profit and loss request runs. */
class IncomeExpenseLoadingObserver(private val target: Any, private val type: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (type) {
            else -> (target as IncomeExpenseChartController).showLoadingState(result is ApiResult.ApiLoading)
        }
    }
}
