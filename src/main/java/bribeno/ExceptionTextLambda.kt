/*
 * Draws one bulleted exception line across the full width. It puts a leading spacer before the
 * text, sized by the banner variant and the available width, and a second SpaceFiller after the
 * text.
 */
package bribeno

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import com.zoho.invoice.modules.transactions.common.exception.ui.ExceptionRevisitBannerVariant

@Composable
fun ExceptionText(
    text: String,
    variant: ExceptionRevisitBannerVariant,
    textColor: Color,
    bulletTextFontWeight: FontWeight,
    fontSize: TextUnit,
) {
    BoxWithConstraints(
        modifier = Modifier.fillMaxWidth()
    ) {
        // constraints.maxWidth is in pixels. At 1080 px the indent is 32 dp, at 720 px or less it
        // is 16 dp, and the WhiteBg3mmBorder variant gets no indent.
        val spaceFillerPaddingModifier = Modifier.width(
            when {
                variant != ExceptionRevisitBannerVariant.WhiteBg3mmBorder ->
                    if (this@BoxWithConstraints.constraints.maxWidth > 720) 32 else 16
                else -> 0
            }.dp
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            SpaceFiller(modifier = spaceFillerPaddingModifier)
            // The bullet and a space are added here, so callers pass the bare message.
            Text(
                text = "\u2022 $text",
                style = LocalTextStyle.current.copy(
                    fontSize = fontSize,
                    fontWeight = bulletTextFontWeight,
                    color = textColor
                ),
            )
            SpaceFiller()
        }
    }
}
