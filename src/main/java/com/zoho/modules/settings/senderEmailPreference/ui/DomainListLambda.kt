package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.runtime.Composable
import di.modules.SenderEmailViewModel
import java.util.ArrayList
import senderdata.SenderEmailUser

/**
 * Composable wrapper for the add-sender screen; preferences, the users it offers, is a nullable list
 * passed straight through.
 */
class DomainListLambda(
    private val sharedViewModel: SenderEmailViewModel,
    private val preferences: ArrayList<SenderEmailUser>?,
    private val onDismiss: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = AddNewSenderEmailScreen(
        senderEmailPreferenceSharedViewModel = sharedViewModel,
        senderEmails = preferences,
        onDismiss = onDismiss
    )
}
