package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * State of the bottom sheet menu (BottomSheetMenu): what it shows, how it may be dismissed and where
 * it rests. show() applies new content through showDelayed; hiding runs onDismiss once the hide
 * animation ends.
 */
@Stable
class BottomSheetState2(scope: CoroutineScope? = null) {

    private val ownsScope = scope == null
    private val scope: CoroutineScope = scope ?: CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    val sheetValue: MutableState<SheetValue> = mutableStateOf(SheetValue.Hidden)
    val shouldSupportBackPress: MutableState<Boolean> = mutableStateOf(true)
    val showCancel: MutableState<Boolean> = mutableStateOf(false)
    val showDragHandle: MutableState<Boolean> = mutableStateOf(true)
    val showCloseButton: MutableState<Boolean> = mutableStateOf(false)
    val dismissOnOutSideClick: MutableState<Boolean> = mutableStateOf(true)
    val content: MutableState<@Composable () -> Unit> = mutableStateOf({})

    /** True while the sheet is shown at any height. */
    val isOpen: State<Boolean> = derivedStateOf { sheetValue.value != SheetValue.Hidden }

    /** [isOpen] read once. */
    val isVisible: Boolean
        get() = isOpen.value

    /** Runs once after the sheet has finished hiding, then is cleared. */
    var onDismiss: (() -> Unit)? = null

    /** The action to run once the sheet is hidden; the same slot as [onDismiss]. */
    var onComplete: (() -> Unit)?
        get() = onDismiss
        set(value) {
            onDismiss = value
        }

    var currentValue: SheetValue
        get() = sheetValue.value
        set(value) {
            sheetValue.value = value
        }

    fun show(
        shouldSupportBackPress: Boolean = true,
        showCancel: Boolean = false,
        showDragHandle: Boolean = true,
        dismissOnOutSideClick: Boolean = true,
        sheetValue: SheetValue = SheetValue.HalfExpanded,
        content: @Composable () -> Unit,
    ) {
        scope.launch {
            showDelayed(this@BottomSheetState2, shouldSupportBackPress, showCancel, showDragHandle, dismissOnOutSideClick, content, sheetValue)
        }
    }

    /** A sheet that is not dismissable ignores back presses and taps outside it. */
    fun showSheet(isDismissable: Boolean = true, radius: Boolean = true, composable: @Composable () -> Unit) {
        show(
            shouldSupportBackPress = isDismissable,
            showDragHandle = radius,
            dismissOnOutSideClick = isDismissable,
            content = composable,
        )
    }

    fun hide() {
        sheetValue.value = SheetValue.Hidden
    }

    /** A tap outside the sheet or on its close button. */
    fun close() {
        if (dismissOnOutSideClick.value || showCloseButton.value) hide()
    }

    fun dismiss() = hide()

    /** Called when the screen holding the sheet leaves composition: pending shows of its own scope are dropped. */
    fun release() {
        onDismiss = null
        if (ownsScope) scope.cancel()
    }
}
