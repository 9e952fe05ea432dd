package androidx.compose.runtime

import androidx.lifecycle.Observer
import app.customfield.CustomRecordFragment
import app.customfield.DismissClickListener
import modules.dashboard.network.model.ProjectExpenseResponse
import modules.dashboard.presentation.DashboardProjectSummaryHolder

// Shared one-argument lambda; [kind] selects which body runs on [target].
class ProjectExpensesObserver(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any?, Observer<Any?> {
    /**
     * Every branch casts target and arg unchecked, so a mismatched kind or argument type fails with
     * ClassCastException at call time.
     */
    override fun invoke(arg: Any?): Any? =
        when (kind) {
            0 -> (target as MutableState<Any?>).let { it.value = arg; Unit }
            3 -> {
                val holder = target as DashboardProjectSummaryHolder
                val vm = holder.vm
                // Loading shows the timer controls; success and error both hide them before
                // notifying the view model.
                when (val result = arg as api2.ApiResult<*>) {
                    is api2.ApiResult.ApiLoading -> holder.setTimerControlsVisible(true)
                    is api2.ApiResult.ApiSuccess -> {
                        holder.setTimerControlsVisible(false)
                        (result.data as ProjectExpenseResponse?)?.let {
                            // A null response body leaves the previous total on screen; the view
                            // model is still told the result code.
                            holder.layout.totalUnbilledExpense.text = it.projectExpenses.total_unbilled_expense_formatted
                        }
                        vm.onTimerEvent(result.source)
                    }
                    is api2.ApiResult.ApiError -> {
                        holder.setTimerControlsVisible(false)
                        // Errors report a fixed event code of 2 instead of a code from the result.
                        vm.onTimerEvent(2)
                    }
                }
            }
            else -> {
                // Any kind other than 0 and 3 falls here, so an unknown selector opens the exit
                // dialog.
                val fragment = target as CustomRecordFragment
                fragment.mActivity.showExitConfirmationDialog(
                    DismissClickListener(fragment),
                )
            }
        }

    /** As an observer (selector 3, the project expenses), each value runs the body. */
    override fun onChanged(value: Any?) {
        invoke(value)
    }
}
