/*
 * Pointer input handler that calls close() on the given bottom sheet state whenever a tap is
 * detected.
 */
package components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class TapGestureHandler(
    private val onTap: BottomSheetState2,
) : PointerInputEventHandler{

    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = { onTap.close() })
    }
}
