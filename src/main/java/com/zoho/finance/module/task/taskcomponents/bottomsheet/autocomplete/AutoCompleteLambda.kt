/*
 * Adapts one untyped target into a (Any?) -> Unit, so a single class can stand in for three
 * callbacks. Each kind must be paired with a target and argument of matching types, because every
 * cast is unchecked and a mismatch throws ClassCastException only when invoked.
 */
package com.zoho.finance.module.task.taskcomponents.bottomsheet.autocomplete

import androidx.compose.ui.text.TextLayoutResult
import models.AutoCompleteItem
import com.zoho.zsm.R
import analytics.revenue.CommonChartResponse
import dashboard.chart.CategoryChartCard
import api2.ApiResult
import kotlin.jvm.internal.Ref

// Shared single-argument callback; `kind` selects which of the callbacks below runs.
class TaskAutoCompleteLambda(val target: Any?, val kind: Int) :
    ((Any?) -> Unit) {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (target as (AutoCompleteItem) -> Unit)(p1 as AutoCompleteItem)
            // The holder's owner reads the latest layout from element after each call.
            1 -> (target as Ref.ObjectRef<TextLayoutResult?>).element = p1 as TextLayoutResult
            else -> {
                val widget = target as CategoryChartCard
                // Success passes the data's source (1 cache, 2 network) on to the timer, while an error always passes
                // 2.
                when (val state = p1 as ApiResult<CommonChartResponse>) {
                    is ApiResult.ApiError -> {
                        widget.showState(state.message, false)
                        widget.viewModel.onTimerEvent(2)
                    }
                    is ApiResult.ApiLoading -> widget.showState(null, true)
                    is ApiResult.ApiSuccess -> {
                        widget.bindChart(state.data, R.color.zb_dash_chart_green, R.drawable.dashboard_fade_green)
                        // The state view is cleared only after bindChart, so the chart already
                        // holds the new data when it appears.
                        widget.showState(null, false)
                        widget.viewModel.onTimerEvent(state.source)
                    }
                }
            }
        }
    }
}
