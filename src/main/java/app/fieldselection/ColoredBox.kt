/*
 * Draws a small square filled with the given colour; the outer size is set first and the padding
 * is applied before the background, so the painted area is inset by the padding on every side.
 */
package app.fieldselection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import com.zoho.zsm.R

internal class ColoredBox(val color: Color) {
    @Composable
    operator fun invoke() {
        // Modifier order matters here: moving background ahead of padding would fill the whole
        // outer size instead of the inset square.
        Box(
            modifier = Modifier
                .size(dimensionResource(id = R.dimen.zf_size_16dp))
                .padding(dimensionResource(id = R.dimen.zf_core_5dp))
                .background(color = color)
        )
    }
}
