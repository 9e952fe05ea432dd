package com.zoho.finance.module.custommodule.list.viewmodel

import androidx.compose.runtime.Immutable
import com.zoho.finance.core.util.HapticType

/**
 * One-off UI events of the custom module list: haptic feedback and errors.
 */
@Immutable
sealed class UiEvent {
    /**
     * Sent as a one-off event so the haptic fires once and is not replayed on recomposition.
     */
    @Immutable
    data class PerformHapticFeedback(val type: HapticType) : UiEvent()

    @Immutable
    data class ShowError(
        val code: Int,
        val message: String,
    ) : UiEvent()
}
