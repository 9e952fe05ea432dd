/*
 * Draws a full-width title bar with the title centered and a circular close button at its end that
 * calls the dismiss callback when tapped. Both children sit in one Box and are placed by their own
 * align modifiers, so a long title can run under the button.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.zoho.finance.core.ui.components.DismissCallback
import com.zoho.zsm.R
import theme.titleTextStyle

@Composable
fun TitleBar(
    modifier: Modifier?,
    title: String,
    onDismiss: DismissCallback
) {
    // A null modifier falls back to a plain Modifier before the full width, tinted background and
    // vertical padding are added.
    Box(
        modifier = (modifier ?: Modifier)
            .fillMaxWidth()
            .background(color = Color(color = 4293980663L))
            .padding(vertical = dimensionResource(id = R.dimen.zb_dimen_16dp)),
        contentAlignment = Alignment.TopStart
    ) {
        AppText(
            text = title,
            modifier = Modifier.align(alignment = Alignment.Center),
            fontSize = MaterialTheme.typography.titleTextStyle().fontSize
        )

        // Padding comes before size, so the 30dp circle sits 14dp in from the end edge. Clip comes
        // before background and clickable, so the white fill and the press ripple are round.
        Box(
            modifier = Modifier
                .align(alignment = Alignment.CenterEnd)
                .padding(end = dimensionResource(id = R.dimen.zf_size_14dp))
                .size(size = dimensionResource(id = R.dimen.zf_size_30dp))
                .clip(shape = CircleShape)
                .background(color = Color.White)
                .clickable(onClick = { onDismiss.invoke() }),
            contentAlignment = Alignment.Center
        ) {

            // With a null description, accessibility services treat the cancel icon as decorative.
            Image(
                painter = painterResource(id = R.drawable.ic_cancel),
                contentDescription = null
            )
        }
    }
}
