/*
 * Adapts TaskCompletionSlider into a (Composer, Int) -> Unit callback using the width, callbacks
 * and flags held at construction.
 */
package com.zoho.finance.module.task.detail.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class ValueChangeScreenComposable(
    private val width: Float,
    private val onValueChange: (Float) -> Unit,
    private val onDismiss: () -> Unit,
    private val isEnabled: Boolean,
    private val isVisible: Boolean,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // isEnabled and isVisible are both Boolean and passed by position, so swapping them in the
        // slider's parameters would still compile.
        val content: @Composable () -> Unit = { TaskCompletionSlider(width, onValueChange, onDismiss, isEnabled, isVisible) }
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
