/*
 * Wraps VoiceInputScreen as a (Composer, Int) function object. The constructor captures the view
 * model, the enabled flag and every callback, and each invoke composes the screen with them, using
 * onClose's invoke member as the close handler.
 */
package com.zoho.invoice.ui.voiceInput.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.zoho.invoice.modules.autoComplete.kotlin.presentation.ui.AutoCompleteAction
import com.zoho.invoice.ui.voiceInput.viewmodel.VoiceInputViewModel

class VoiceInputScreenContent(
    val viewModel: VoiceInputViewModel,
    val enabled: Boolean,
    val onClose: AutoCompleteAction,
    val onChangeCustomer: () -> Unit,
    val onChangeItem: (Int) -> Unit,
    val onCreateCustomer: (String) -> Unit,
    val onCreateItem: (Int, String) -> Unit,
    val onProceed: () -> Unit,
    val changedFlags: Int,
) : (Composer, Int) -> Unit {
    /**
     * Created once with the instance, so repeated invocations compose the screen with the same
     * captured arguments.
     */
    private val content: @Composable () -> Unit = {
        VoiceInputScreen(
            viewModel = viewModel,
            enabled = enabled,
            onClose = onClose.invoke,
            onChangeCustomer = onChangeCustomer,
            onChangeItem = onChangeItem,
            onCreateCustomer = onCreateCustomer,
            onCreateItem = onCreateItem,
            onProceed = onProceed,
        )
    }

    @Suppress("UNCHECKED_CAST") // a composable lambda is compiled to a (Composer, Int) function
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer?, Int) -> Unit).invoke(composer, changed)
}
