/*
 * Packages captured values into function objects usable wherever a Kotlin function type is
 * expected. They cover a bottom-sheet disposable effect, a task-state update and a back-press
 * handler.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.zoho.finance.module.task.transactiontasks.viewmodel.TaskViewModelState
import com.zoho.invoice.modules.users.ui.InviteUserFragment
import components.BottomSheetState2

class ScreenCallbackFunction(
    val state: BottomSheetState2
) :
    Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(dispose: DisposableEffectScope): DisposableEffectResult {
        // Returns the effect built from the captured sheet state; Compose calls its dispose when
        // the effect leaves composition.
        return DisposableComponentEffect(state)
    }
}

class ScreenCallbackFunction2(
    val value: String
) :
    Function1<TaskViewModelState, TaskViewModelState> {
    override fun invoke(taskViewModelState: TaskViewModelState): TaskViewModelState {
        return taskViewModelState.copy(
            taskId = value
        )
    }
}
class ScreenCallbackFunction3(
    val inviteUserFragment: InviteUserFragment
) :
    Function1<OnBackPressedCallback, Unit> {
    override fun invoke(onBackPressedCallback1: OnBackPressedCallback) {
        // Each back press shows the dialog on the fragment's activity, passing the fragment's
        // invite helper.
        inviteUserFragment.mActivity.showExitConfirmationDialog(
            inviteUserFragment.inviteHelper
        )
    }
}
