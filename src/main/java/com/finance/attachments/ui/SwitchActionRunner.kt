/*
 * Runs one stored action per call, with kind deciding how target is cast and used. The actions are
 * launching a deferred action, hiding a delete dialog, reading a fragment's binding content,
 * calling a lambda, finishing an activity, or invoking a voice input handler.
 */
package com.finance.attachments.ui

import androidx.compose.runtime.MutableState
import com.finance.attachments.ui.photopicker.DeferredLaunchAction
import com.zoho.invoice.modules.contact.details.ContactDetailsFragment
import com.zoho.invoice.settings.preferences.SignatureActivity
import com.zoho.invoice.ui.voiceInput.screens.VoiceInputMicClickHandler

/** Runs one of several captured actions, chosen by [kind]. */
class SwitchActionRunner(
    val target: Any,
    val kind: Int,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> (target as DeferredLaunchAction).invoke()
            1 -> {
                val showDeleteDialog = target as MutableState<Boolean>
                showDeleteDialog.value = false
            }

            // Only this branch returns a value: the content, or null when binding is null. Every
            // other branch returns Unit, and kind 3 falls to else.
            2 -> return (target as ContactDetailsFragment).binding?.content
            4 -> {
                val onClick = target as () -> Unit
                onClick()
            }

            5 -> (target as SignatureActivity).finish()
            else -> (target as VoiceInputMicClickHandler).invoke()
        }
        return Unit
    }
}
