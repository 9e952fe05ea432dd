/*
 * Click handler that closes first, then submits the trimmed reason.
 */
package app.feedback.reject

import androidx.compose.runtime.MutableState

class ReasonConfirmClick(
    private val onDismiss: () -> Unit,
    private val onConfirm: (String) -> Unit,
    private val reasonState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        onDismiss()
        // Read at click time, so whitespace-only input becomes empty.
        onConfirm(reasonState.value.trim())
    }
}
