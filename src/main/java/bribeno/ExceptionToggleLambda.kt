/*
 * Draws the expand/collapse link under the exception list, indented like ExceptionText so it lines
 * up with the bullets. While collapsed it counts the hidden items from startIndex and endIndex;
 * while expanded it reads "Show less". A tap calls onToggleExpand, which the banner uses to flip
 * its expanded state.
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zoho.invoice.modules.transactions.common.exception.ui.ExceptionRevisitBannerVariant

@Composable
fun ExceptionToggle(
    startIndex: Int,
    endIndex: Int,
    variant: ExceptionRevisitBannerVariant,
    expanded: Boolean,
    onToggleExpand: () -> Unit,
) {
    BoxWithConstraints(Modifier.fillMaxWidth()) {
        // Uses the same rule as ExceptionText: 32 dp when maxWidth exceeds 720 px, 16 dp
        // otherwise, and 0 for WhiteBg3mmBorder, so the toggle and the bullets share one indent.
        val spaceFillerPaddingModifier = Modifier.width(
            when {
                variant != ExceptionRevisitBannerVariant.WhiteBg3mmBorder -> if (this@BoxWithConstraints.constraints.maxWidth > 720) 32 else 16
                else                                                      -> 0
            }.dp
        )

        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            SpaceFiller(modifier = spaceFillerPaddingModifier)
            // These labels are fixed English text, not string resources like the mapped exception
            // messages.
            Text(
                text = when {
                    // startIndex to endIndex are the items hidden while collapsed: with 9 items and
                    // 6 shown the label reads "+3 more".
                    expanded -> "Show less"
                    else     -> "+${endIndex - startIndex} more"
                },
                style = LocalTextStyle.current.copy(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = when (variant) {
                        // MamboOrange and WhiteBg3mmBorder both end up orange; every other variant
                        // gets RB100.
                        ExceptionRevisitBannerVariant.MamboOrange -> MamboOrangeColors.Orange100
                        else                                      -> when {
                            variant != ExceptionRevisitBannerVariant.WhiteBg3mmBorder -> RoyalBlueColors.RB100
                            else                                                      -> MamboOrangeColors.Orange100
                        }
                    },
                ),
                modifier = Modifier.makeClickableTextCursor(onClick = onToggleExpand)
            )

            SpaceFiller()
        }
    }
}
