/*
 * Applies each voice feature UI state to the fragment while the calling coroutine stays active.
 */
package com.zoho.invoice.modules.transactions.common.create

import kotlinx.coroutines.flow.collectLatest

internal suspend fun BaseTransactionsFragment.observeVoiceLineItemAvailability() {
    voicePoweredFeatureManager
        .uiState
        .collectLatest { state ->
            applyVoiceInputState(state)
        }
}
