package com.zoho.invoice.ui.voiceInput.components.voiceInputBottomBar

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.text.input.internal.n3_2
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.first

// Suspends until the observed scroll value satisfies the predicate, then returns it.
private suspend fun ScrollState.awaitPriorScroll(): Int =
    snapshotFlow(n3_2(this, 1))
        .first(ScrollPredicate())
