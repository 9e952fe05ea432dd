package com.zoho.invoice.modules.autoComplete.kotlin.presentation.ui

import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import app.navigation.ModuleNavigator
import com.zoho.invoice.modules.autoComplete.kotlin.domain.constants.AutoCompleteEntity
import com.zoho.invoice.modules.autoComplete.kotlin.domain.model.AutoCompleteProps
import com.zoho.invoice.ui.voiceInput.view.VoiceInputActivity
import com.zoho.invoice.ui.voiceInput.viewmodel.VoiceInputState
import com.zoho.invoice.ui.voiceInput.viewmodel.VoiceInputUiState

/**
 * Wraps a no-argument action so it can be passed around as a value.
 */
@JvmInline
value class AutoCompleteAction(val invoke: () -> Unit) {
    companion object {
        /**
         * Only Vendor and Customer open a module; any other entity makes the click do nothing.
         */
        fun onClick(fragment: AutoCompleteFragment, props: AutoCompleteProps) = AutoCompleteAction {
            if (props.entity == AutoCompleteEntity.Vendor) {
                // The flag marks the opened module as started from a transaction, and its result
                // returns through the fragment's activityResultLauncher.
                val bundle = bundleOf("is_from_transaction" to true)
                ModuleNavigator.openModuleWithDefaults(
                    fragment.mActivity, "vendors", bundle,
                    resultLauncher = fragment.activityResultLauncher
                )
            } else if (props.entity == AutoCompleteEntity.Customer) {
                val bundle = bundleOf("is_from_transaction" to true)
                ModuleNavigator.openModuleWithDefaults(
                    fragment.mActivity, "customers", bundle,
                    resultLauncher = fragment.activityResultLauncher
                )
            }
        }

        // Closes the screen when nothing was entered and no input is in progress; otherwise shows the close warning.
        fun onClose(activity: VoiceInputActivity, showCloseWarning: MutableState<Boolean>) = AutoCompleteAction {
            val state: VoiceInputUiState = activity.viewModel.uiState.value
            val phase = state.phase
            // The screen closes directly only when transcript, typed text and parsed draft are all
            // empty and no listening or processing is underway; any pending content or work needs
            // confirmation first.
            if (state.transcript.isBlank() && state.manualText.isBlank() && state.parsedIntent == null &&
                !state.isListening && phase !is VoiceInputState.Extracting && phase !is VoiceInputState.Processing
            ) {
                activity.finish()
            } else {
                showCloseWarning.value = true
            }
        }
    }
}
