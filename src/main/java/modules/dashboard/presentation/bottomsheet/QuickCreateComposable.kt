/*
 * Composable function object that renders the fragment's Content when invoked.
 */
package modules.dashboard.presentation.bottomsheet

import androidx.compose.runtime.Composable

class QuickCreateComposable(val fragment: QuickCreateCustomizationFragment): @Composable ()-> Unit {
    @Composable
    override fun invoke() = fragment.Content()
}
