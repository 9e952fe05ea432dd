/*
 * Shows a Compose tooltip whose open state the caller owns. The anchor is always drawn inside a
 * Box, and the popup is added only while the shared isVisible state is true. Callers open it by
 * setting that state to true, and the popup closes itself by writing false.
 */
package tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup

/**
 * Draws [anchor] and, while [isVisible] holds true, [content] in a popup above it, moved up by
 * [offset] pixels; a tap outside the popup hides it.
 */
@Composable
fun PopupTooltip(
    anchor: @Composable (Modifier) -> Unit,
    content: @Composable () -> Unit,
    isVisible: MutableState<Boolean>,
    offset: Int,
    backgroundColor: Color
) {
    Box {
        anchor(Modifier)
        // Reading isVisible.value here makes the Box recompose when the value changes, so the
        // popup is removed on the next composition after onDismissRequest clears it.
        if (isVisible.value) {
            Popup(
                alignment = Alignment.TopStart,
                offset = IntOffset(0, offset),
                onDismissRequest = { isVisible.value = false }
            ) {
                // The rounded background is applied before the padding, so the 8dp padding sits
                // inside the coloured shape.
                Box(
                    modifier = Modifier
                        .background(backgroundColor, RoundedCornerShape(8.dp))
                        .padding(8.dp)
                ) {
                    content()
                }
            }
        }
    }
}
