/*
 * One-argument callback that routes an event to one of three targets by eventType. Type 0 moves
 * focus down through a FocusManager and ignores its argument. Type 1 maps an Int choice to a
 * GeneralPreferenceScreen option. Any other type treats the argument as an ApiResult and drives a
 * ProjectAndTaskAssociationFragment's activity through loading, success and error. The target and
 * argument must have the types their eventType expects, or the casts throw.
 */
package com.zoho.finance.module.task.taskcomponents.formcomponents

import android.app.Activity
import android.widget.Toast
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import api2.ApiResult
import com.zoho.invoice.model.timeTracking.TimerStatus
import com.zoho.modules.settings.preference.general.presentation.GeneralPreferenceEvent
import com.zoho.modules.settings.preference.general.presentation.GeneralPreferenceScreen
import modules.timer.presentation.ProjectAndTaskAssociationFragment

class FormEventHandler(
    private val target: Any,
    private val eventType: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (eventType) {
            0 -> {
                (target as FocusManager).moveFocus(FocusDirection.Down)
            }
            // The argument must be an Int. 0 gives OptionSelected(true), and any other value, such
            // as 1, gives OptionSelected(false).
            1 -> {
                (target as GeneralPreferenceScreen).viewModel.updatePreferences(GeneralPreferenceEvent.OptionSelected((p1 as Int) == 0))
            }
            else -> {
                val projectAndTaskAssociationFragment = target as ProjectAndTaskAssociationFragment
                // The when has no else branch, so an ApiResult of any other subtype produces no
                // toast, result or dialog change.
                when (val result = p1 as ApiResult<*>) {
                    is ApiResult.ApiSuccess -> {
                        // A null TimerStatus gives a null message.
                        Toast.makeText(projectAndTaskAssociationFragment.mActivity, (result.data as TimerStatus?)?.getMessage(), Toast.LENGTH_SHORT).show()
                        // The result is set before finish so the caller receives it.
                        projectAndTaskAssociationFragment.mActivity.setResult(Activity.RESULT_OK)
                        projectAndTaskAssociationFragment.mActivity.finish()
                    }
                    is ApiResult.ApiError -> {
                        val baseActivity = projectAndTaskAssociationFragment.mActivity
                        val apiError = result.errorCode
                        val errorMessage = result.errorMessage
                        baseActivity.handleNetworkError(apiError, errorMessage)
                        // Clears the progress dialog that the ApiLoading branch showed, after the
                        // error has been reported.
                        projectAndTaskAssociationFragment.mActivity.showOrHideProgressDialog(false)
                    }
                    is ApiResult.ApiLoading -> {
                        projectAndTaskAssociationFragment.mActivity.showOrHideProgressDialog(true)
                    }
                }
            }
        }
    }
}
