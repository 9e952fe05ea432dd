/*
 * Top-level composable values, so every use shares one lambda instance instead of creating one per
 * call.
 */
package app.ui.refresh

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zoho.finance.core.ui.components.SquareSpacer

// Shared composable lambdas that capture nothing.
val emptyContent: @Composable () -> Unit = {}

val emptyContentSecondary: @Composable () -> Unit = {}

/**
 * Lazy list item content that renders a single SquareSpacer.
 */
val squareSpacerItem: @Composable LazyItemScope.() -> Unit = {
    SquareSpacer()
}
