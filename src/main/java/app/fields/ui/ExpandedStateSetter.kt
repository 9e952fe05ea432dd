/*
 * Sets a shared visibility flag when invoked: kind 0 sets it true, and any other kind sets it
 * false.
 */
package app.fields.ui

import androidx.compose.runtime.MutableState

internal class ExpandedStateSetter(
    private val visibility: MutableState<Boolean>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> visibility.value = true
            else -> visibility.value = false
        }
    }
}
