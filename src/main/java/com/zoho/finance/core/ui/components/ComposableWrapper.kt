/*
 * Picks one of two composables by an integer kind, casting the untyped content to the argument
 * that composable needs.
 */
package com.zoho.finance.core.ui.components

import androidx.compose.runtime.Composable

import com.zoho.finance.core.ui.components.TextComposables.Label as TextLabel

class ComposableWrapper<T>(
    private val content: T,
    private val kind: Int
) {

    @Composable
    operator fun invoke() {
        // KIND_MORE_OPTION_MENU requires content to be a CustomMoreOptionState and any other kind
        // a String; a mismatch throws ClassCastException during composition.
        when (kind) {
            KIND_MORE_OPTION_MENU -> CustomMoreOptionMenu(content as CustomMoreOptionState)
            else -> TextLabel(content as String)
        }
    }

    companion object {
        const val KIND_MORE_OPTION_MENU = 0
    }
}
