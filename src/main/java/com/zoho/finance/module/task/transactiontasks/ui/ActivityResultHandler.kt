/*
 * Passes an activity result to the view model, asking it to refresh its events only when the
 * launched screen reports success.
 */
package com.zoho.finance.module.task.transactiontasks.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.zoho.finance.module.task.transactiontasks.viewmodel.TransactionTasksViewModel

internal class ActivityResultHandler(
    private val viewModel: TransactionTasksViewModel
) : Function1<ActivityResult, Unit> {
    override fun invoke(result: ActivityResult): Unit {
        // Any other result code, such as a cancel, emits nothing, so no refresh is asked for.
        if (result.resultCode == Activity.RESULT_OK) viewModel.refreshEvents.tryEmit(Unit)
    }
}
