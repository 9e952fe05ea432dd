/*
 * Callback that sets the shared dialog flag to true; it never resets it.
 */
package app.advancedsearch.ui

import androidx.compose.runtime.MutableState

class ShowDateRangeDialogAction(val showDateRangeDialogState: MutableState<Boolean>,): () -> Unit {

    override fun invoke() {
        showDateRangeDialogState.value = true
    }
}
