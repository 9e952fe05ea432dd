/*
 * Draws a Material 3 button whose colours come from the caller, with a row holding an optional
 * icon and the label centred vertically.
 */
package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** The full-width action button of the app's composables: an optional icon before its label. */
object ActionButton {
    /**
     * Passing a modifier replaces the fillMaxWidth default, so a caller wanting full width must
     * include it.
     */
    @Composable
    fun Show(
        buttonText: String,
        painterResourceId: Int?,
        contentPadding: PaddingValues,
        backGroundColor: Color,
        contentColor: Color,
        onClick: () -> Unit,
        modifier: Modifier = Modifier.fillMaxWidth(),
    ) {
        Button(
            onClick = onClick,
            modifier = modifier,
            contentPadding = contentPadding,
            colors = ButtonDefaults.buttonColors(containerColor = backGroundColor, contentColor = contentColor),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // With a null id no icon or spacer is drawn, so the label starts at the content
                // padding; otherwise the icon is followed by an 8 dp gap.
                painterResourceId?.let {
                    // No content description, so accessibility services read only the label.
                    Image(painter = painterResource(it), contentDescription = null)
                    Spacer(Modifier.width(8.dp))
                }
                AppText(buttonText, color = contentColor)
            }
        }
    }
}
