/*
 * Holds the shared view model, the edit data and the dismiss callback so that
 * ShowSenderEmailEditSheet can be passed around as one composable lambda value.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.runtime.Composable
import di.modules.SenderEmailViewModel

class EditBottomSheetLambda(
    private val sharedViewModel: SenderEmailViewModel,
    private val editData: EditSenderEmailPreferenceBottomSheet,
    private val onDismiss: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = ShowSenderEmailEditSheet(
        senderEmailPreferenceSharedViewModel = sharedViewModel,
        editData = editData,
        onDismiss = onDismiss
    )
}
