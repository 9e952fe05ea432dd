/*
 * Wraps the confirmed-leave step as a plain () -> Unit so the leave dialog can hold it; each call
 * forwards its three constructor values to submitNewSender.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.runtime.MutableState
import di.modules.SenderEmailViewModel

class DismissWarningAction(
    private val isOnScreenDismissCalled: MutableState<Boolean>,
    private val sharedViewModel: SenderEmailViewModel,
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() = submitNewSender(
        isOnScreenDismissCalled = isOnScreenDismissCalled,
        sharedViewModel = sharedViewModel,
        onDismiss = onDismiss
    )
}
