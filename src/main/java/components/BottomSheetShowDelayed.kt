package components

import androidx.compose.runtime.Composable
import kotlinx.coroutines.delay

// Body of the coroutine started by show(): waits briefly, then applies the new sheet settings
internal suspend fun showDelayed(
    state: BottomSheetState2,
    shouldSupportBackPress: Boolean,
    showCancel: Boolean,
    showDragHandle: Boolean,
    dismissOnOutSideClick: Boolean,
    content: @Composable () -> Unit,
    sheetValue: SheetValue
) {
    // Settings are applied only after this 105 ms pause, not when show() is called.
    delay(105)
    state.shouldSupportBackPress.value = shouldSupportBackPress
    state.showCancel.value = showCancel
    state.showDragHandle.value = showDragHandle
    state.dismissOnOutSideClick.value = dismissOnOutSideClick
    state.content.value = content
    // sheetValue is written last, so whatever reacts to it sees the other settings already in
    // place.
    state.sheetValue.value = sheetValue
}
