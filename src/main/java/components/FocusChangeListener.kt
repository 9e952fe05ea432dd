package components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import com.finance.commentsandhistory.richtext.AnimateToFirstIndexOnToggle

/**
 * Notifies [onTextFieldFocused] when the focus state changes and remembers the last focus state.
 *
 * @param onTextFieldFocused Callback invoked with the new focus value when it differs from the last one.
 * @param lastFocusState Holds the last seen focus value.
 */
internal class FocusChangeListener(
    private val onTextFieldFocused: AnimateToFirstIndexOnToggle,
    private val lastFocusState: MutableState<Boolean>) : Function1<FocusState, Unit> {
    override fun invoke(it: FocusState) {
        // The callback fires only when the focus value changes, so repeated events with the same
        // focus state do not call it again.
        if (lastFocusState.value != it.isFocused) {
            onTextFieldFocused(it.isFocused)
        }
        // The stored value is updated on every event, so the next comparison is made against the
        // newest focus state.
        lastFocusState.value = it.isFocused
    }
}
