package com.zoho.invoice.ui.voiceInput.screens

import androidx.compose.foundation.text.selection.i_2
import androidx.compose.material.f7
import androidx.compose.material3.e0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.text.a_2
import com.zoho.invoice.modules.autoComplete.kotlin.presentation.ui.AutoCompleteAction
import com.zoho.invoice.ui.voiceInput.viewmodel.VoiceInputViewModel

/**
 * Composable body for VoiceInputScreen, holding the screen's arguments so Compose can invoke it
 * later with a Composer.
 */
class VoiceInputScreenContent(
    val viewModel: VoiceInputViewModel,
    val enabled: Boolean,
    val onClose: AutoCompleteAction,
    val onChangeCustomer: i_2,
    val onChangeItem: e0_2,
    val onCreateCustomer: f7,
    val onCreateItem: a_2,
    val onProceed: () -> Unit,
    val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        VoiceInputScreen(
            viewModel = viewModel,
            enabled = enabled,
            onClose = onClose,
            onChangeCustomer = onChangeCustomer,
            onChangeItem = onChangeItem,
            onCreateCustomer = onCreateCustomer,
            onCreateItem = onCreateItem,
            onProceed = onProceed,
            composer = composer,
            changedFlags = updateChangedFlags(changedFlags or 1),
        )
    }
}
