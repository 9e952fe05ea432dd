/*
 * Builds the body of a scaffold: a full-size box inside the scaffold's inner padding, whose
 * content is chosen by the current phase of the ui state. Idle and Listening show the state
 * content. Processing shows the suggestion list of collected commands. DraftReady shows the
 * matched invoice. CommandInput shows the bottom input bar. Error shows the message text. The
 * customer and item callbacks held in the fields are passed through unchanged, and every draft and
 * bottom-bar action is routed back to the view model.
 */
package com.zoho.invoice.ui.voiceInput.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.i_2
import androidx.compose.material.f7
import androidx.compose.material3.e0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.CreateItemAction
import com.zoho.invoice.ui.voiceInput.components.VoiceInputStateContent
import com.zoho.invoice.ui.voiceInput.components.VoiceInputSuggestionList
import com.zoho.invoice.ui.voiceInput.components.voiceInputBottomBar.VoiceInputBottomBar
import com.zoho.invoice.ui.voiceInput.viewmodel.CommandInputMode
import com.zoho.invoice.ui.voiceInput.viewmodel.VoiceInputState
import com.zoho.invoice.ui.voiceInput.viewmodel.VoiceInputUiState
import com.zoho.invoice.ui.voiceInput.viewmodel.VoiceInputViewModel
import com.zoho.zsm.R
import kotlin.collections.emptyList

/**
 * enabled and the four customer and item callbacks are used only by the DraftReady branch.
 */
class VoiceInputScaffoldContent(
    val enabled: Boolean,
    val onChangeCustomer: i_2,
    val onChangeItem: e0_2,
    val onCreateCustomer: f7,
    val onCreateItem: CreateItemAction,
    val viewModel: VoiceInputViewModel,
    val state: State<VoiceInputUiState>,
) : (PaddingValues, Composer, Int) -> Unit {
    /**
     * The composer received here is handed directly to each child call, together with a fixed
     * integer literal rather than the incoming changed value.
     */
    override fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .background(colorResource(R.color.transparent)),
        ) {
            // Read once, so every branch below works from the same snapshot of the ui state.
            val uiState = state.value
            // Binding phase lets the DraftReady and Error branches read its draft and message
            // through a smart cast.
            when (val phase = uiState.phase) {
                is VoiceInputState.Idle, is VoiceInputState.Listening -> {
                    VoiceInputStateContent(
                        uiState = uiState,
                        launchMode = viewModel.launchMode,
                        composer = composer,
                        changed = 8,
                    )
                }
                is VoiceInputState.Processing -> {
                    // Processing shows the commands collected so far, padded by dimension
                    // resources; the remaining positional arguments are literals.
                    VoiceInputSuggestionList(
                        Modifier.padding(
                            horizontal = dimensionResource(R.dimen.zf_size_20dp),
                            vertical = dimensionResource(R.dimen.zf_size_8dp),
                        ),
                        false,
                        uiState.commands,
                        null,
                        composer,
                        512,
                        10,
                    )
                }
                is VoiceInputState.DraftReady -> {
                    // Each draft action is wrapped in a new lambda that calls the matching view
                    // model method, so the matched invoice receives callbacks rather than the view
                    // model.
                    VoiceInputMatchedInvoice(
                        uiState.commands,
                        phase.draft,
                        enabled,
                        onChangeCustomer,
                        onChangeItem,
                        onCreateCustomer,
                        onCreateItem,
                        { viewModel.onAcceptDraft() },
                        { viewModel.onEditDraft() },
                        { viewModel.onRejectDraft() },
                        { viewModel.onDismissDraft() },
                        { viewModel.onChangeDraft() },
                        composer,
                        72,
                        0,
                    )
                }
                is VoiceInputState.CommandInput -> {
                    // Chooses the commands given to the bottom bar: AddMore passes them unchanged,
                    // EditMerged passes uiState.commands.o(), and any other mode, such as
                    // NewFirst, passes an empty list.
                    val bottomInput = when (uiState.inputMode) {
                        CommandInputMode.AddMore -> uiState.commands
                        CommandInputMode.EditMerged -> uiState.commands.o()
                        else -> emptyList()
                    }
                    VoiceInputBottomBar(
                        uiState.inputText,
                        bottomInput,
                        viewModel.launchMode,
                        { viewModel.onBottomBarAction() },
                        { viewModel.onBottomBarSecondary() },
                        { viewModel.onBottomBarTertiary() },
                        composer,
                        64,
                    )
                }
                is VoiceInputState.Error -> {
                    // The error phase holds a resource id, resolved here with stringResource at
                    // composition time.
                    ErrorStatusText(
                        stringResource(phase.message),
                    )
                }
            }
        }
    }
}
