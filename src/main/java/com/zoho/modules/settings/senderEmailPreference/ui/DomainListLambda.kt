package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.runtime.Composable
import di.modules.SenderEmailViewModel
import java.util.ArrayList

/**
 * Composable wrapper for the add-sender screen; preferences is an untyped, nullable list passed
 * straight through.
 */
class DomainListLambda(
    private val sharedViewModel: SenderEmailViewModel,
    private val preferences: ArrayList<Any?>?,
    private val onDismiss: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = AddNewSenderEmailScreen(
        senderEmailPreferenceSharedViewModel = sharedViewModel,
        preferences = preferences,
        onDismiss = onDismiss
    )
}
