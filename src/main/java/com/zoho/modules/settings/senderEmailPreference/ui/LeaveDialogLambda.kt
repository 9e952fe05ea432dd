/*
 * Renders LeaveConfirmationDialog as a composable lambda; leaving runs the given
 * DismissWarningAction, while dismissing the dialog calls onDismissRequest.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.runtime.Composable

class LeaveDialogLambda(
    private val onDismissRequest: () -> Unit,
    private val onLeaveButtonClick: DismissWarningAction
) : @Composable () -> Unit {

    @Composable
    override fun invoke() = LeaveConfirmationDialog(
        onDismissRequest = onDismissRequest,
        onLeaveButtonClick = onLeaveButtonClick
    )
}
