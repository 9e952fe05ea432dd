/*
 * Wraps ErrorStatusText for a fixed message as a (Composer, Int) function object, forwarding
 * whatever composer and changed mask it is invoked with.
 */
package com.zoho.invoice.ui.voiceInput.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class VoiceInputMessageLambda(
    val message: String,
    val changedFlags: Int,
) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = {
        ErrorStatusText(message)
    }

    @Suppress("UNCHECKED_CAST") // a composable lambda is compiled to a (Composer, Int) function
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer?, Int) -> Unit).invoke(composer, changed)
}
