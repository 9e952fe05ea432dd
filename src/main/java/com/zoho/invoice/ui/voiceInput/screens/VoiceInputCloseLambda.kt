/*
 * Wraps the close bar as a function object taking a Composer and a changed mask, so it can be
 * passed wherever composable content of that shape is expected.
 */
package com.zoho.invoice.ui.voiceInput.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.zoho.invoice.modules.autoComplete.kotlin.presentation.ui.AutoCompleteAction

class VoiceInputCloseLambda(
    val onClose: AutoCompleteAction,
    val changedFlags: Int,
) : (Composer, Int) -> Unit {
    /**
     * Built once per instance, so every invoke composes the same close bar with the captured
     * onClose.
     */
    private val content: @Composable () -> Unit = {
        CloseBar(onClose.invoke)
    }

    @Suppress("UNCHECKED_CAST") // a composable lambda is compiled to a (Composer, Int) function
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer?, Int) -> Unit).invoke(composer, changed)
}
