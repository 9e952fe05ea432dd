package androidx.compose.foundation.text.selection

import androidx.lifecycle.Observer
import api2.ApiResult
import modules.dashboard.presentation.DashboardProjectSummaryHolder

/**
 * Merged observer; kind picks the case and the type target is cast to. Kind 2: the dashboard's project
 * summary result (target is the DashboardProjectSummaryHolder). Loading shows the project controls'
 * placeholder group, success and error hide it before the view model is told the result, as the
 * holder's expenses observer does for the timer controls.
 */
class ProjectSummaryObserver(@JvmField val target: Any?, @JvmField val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            2 -> {
                val holder = target as DashboardProjectSummaryHolder
                when (val result = value as ApiResult<*>) {
                    is ApiResult.ApiLoading -> holder.setProjectControlsVisible(true)
                    is ApiResult.ApiSuccess -> {
                        holder.setProjectControlsVisible(false)
                        holder.vm.onTimerEvent(result.source)
                    }
                    is ApiResult.ApiError -> {
                        holder.setProjectControlsVisible(false)
                        holder.vm.onTimerEvent(2)
                    }
                }
            }
        }
    }
}
