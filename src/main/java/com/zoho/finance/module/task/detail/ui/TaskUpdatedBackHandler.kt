/*
 * Back handler that always ends in onBackPress; when taskUpdated is true it first runs onNavigate
 * and marks task_updated_key true on the previous back-stack entry's saved state.
 */
package com.zoho.finance.module.task.detail.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.zoho.modules.settings.preference.general.presentation.NavigationAction

class TaskUpdatedBackHandler(
    private val onNavigate: () -> Unit,
    private val navController: NavController?,
    private val onBackPress: NavigationAction,
    private val taskUpdated: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (taskUpdated.value) {
            onNavigate.invoke()
            // The write is skipped when there is no controller or no previous entry.
            navController?.previousBackStackEntry?.savedStateHandle?.set(
                "task_updated_key",
                true
            )
        }
        onBackPress.invoke()
    }
}
