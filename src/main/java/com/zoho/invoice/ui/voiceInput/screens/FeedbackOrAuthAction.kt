package com.zoho.invoice.ui.voiceInput.screens

import androidx.compose.runtime.MutableState

/**
 * caseIndex 0 means feedback, where captured must be a MutableState<Boolean>; any other value
 * means authentication, where captured must be a String, or the cast throws.
 */
class FeedbackOrAuthAction(
    private val caseIndex: Int,
    private val captured: Any,
    private val callback: (Any?) -> Unit
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            // Feedback: report it and remember that it was given
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val feedbackGiven = captured as MutableState<Boolean>
                // The callback runs before the flag is set, so it still sees the earlier value.
                callback.invoke(true)
                feedbackGiven.value = true
            }
            // Authentication: pass on the entered domain name
            else -> {
                val domainName = captured as String
                callback.invoke(domainName)
            }
        }
    }
}
