/*
 * Callback whose meaning depends on the kind number. For kind 0, the argument is a selected index
 * and is turned into a discount-inclusive event. For other kinds, the argument is an ApiResult
 * that drives a fragment's task label through loading, success and error states.
 */
package com.zoho.modules.settings.preference.general.presentation

import android.view.View
import com.zoho.invoice.model.projects.ProjectDetails
import com.zoho.zsm.R
import api2.ApiResult
import modules.timer.presentation.ProjectAndTaskAssociationFragment

// Kind 0 handles the discount inclusive selection; any other kind handles the task loading result of the fragment.
internal class ObservedStateHandler(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                val host = target as GeneralPreferenceScreen
                // The argument must be an Int here. Index 0 means inclusive, and any other value,
                // including -1 from a failed lookup, means exclusive.
                val selectedIndex = p0 as Int
                host.viewModel.updatePreferences(
                    GeneralPreferenceEvent.DiscountInclusiveChanged(selectedIndex == 0)
                )
            }
            else -> {
                val fragment = target as ProjectAndTaskAssociationFragment
                when (val result = p0 as ApiResult<*>) {
                    is ApiResult.ApiLoading -> {
                        fragment.binding?.label?.hint = fragment.getString(R.string.loading_data)
                        fragment.binding?.label?.isEnabled = false
                    }
                    is ApiResult.ApiSuccess -> {
                        // On success, the fetched tasks replace those in the timer view model's
                        // projectDetails. A null payload clears them.
                        fragment.timerViewModel().projectDetails.tasks =
                            (result.data as ProjectDetails?)?.tasks
                        fragment.binding?.label?.hint =
                            fragment.getString(R.string.zohoinvoice_android_logTime_select_task)
                        fragment.binding?.label?.isEnabled = true
                        // Only success reveals the title label.
                        fragment.binding?.titleLabel?.setVisibility(View.VISIBLE)
                    }
                    is ApiResult.ApiError -> {
                        // On error, the label is re-enabled with the normal hint, but the tasks
                        // and title label are left as they were.
                        fragment.binding?.label?.hint =
                            fragment.getString(R.string.zohoinvoice_android_logTime_select_task)
                        fragment.binding?.label?.isEnabled = true
                    }
                }
            }
        }
    }
}
