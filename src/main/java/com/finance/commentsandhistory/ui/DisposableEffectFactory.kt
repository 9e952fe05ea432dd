/*
 * Serves as a Compose disposable-effect body. Each time the effect starts, it returns a new
 * WarningDisposableEffect built over the two dialog flags owned by the caller.
 */
package com.finance.commentsandhistory.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

/** Factory lambda that creates a [WarningDisposableEffect] for the warning dialog states. */
class DisposableEffectFactory(
    val commentDeleteWarningDialog: MutableState<Boolean>,
    val retryWarning: MutableState<Boolean>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        // The scope argument is not used.
        return WarningDisposableEffect(commentDeleteWarningDialog, retryWarning)
    }
}
