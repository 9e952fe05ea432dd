package bribeno

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.zoho.invoice.modules.transactions.common.exception.ui.ExceptionRevisitBannerVariant

/** The exception revisit banner (ExceptionRevisitBanner): its image and title over the list of exceptions. */
object BribeNo {
    @Composable
    fun show(
        modifier: Modifier,
        exceptions: List<String>,
        exceptionMessages: Map<String, Int>,
        titleResId: Int,
        variant: ExceptionRevisitBannerVariant,
        fallbackImageRes: Int,
        bgColor: Color,
        titleFontWeight: FontWeight,
        titleFontSizePx: TextUnit,
    ) {
        Column(modifier.fillMaxWidth().background(bgColor).padding(vertical = 8.dp)) {
            Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Image(painterResource(fallbackImageRes), contentDescription = null, modifier = Modifier.size(20.dp))
                Text(stringResource(titleResId), Modifier.padding(start = 8.dp), fontWeight = titleFontWeight, fontSize = titleFontSizePx)
            }
            // Unmapped exceptions show as they are; more than six collapse behind the toggle.
            ExceptionListAnimatedVisibility(
                exceptions = exceptions,
                exceptionToStringResMap = exceptionMessages,
                variant = variant,
                textColor = Color.Unspecified,
                bulletTextFontWeight = FontWeight.Normal,
                backgroundColor = bgColor,
                contentPadding = PaddingValues(top = 4.dp),
            )
        }
    }
}

/** The empty room of a banner row: takes only what its modifier gives it. */
@Composable
fun SpaceFiller(modifier: Modifier = Modifier) = Spacer(modifier)

/** Text that acts as a link: clickable, with the hand cursor. */
fun Modifier.makeClickableTextCursor(onClick: () -> Unit): Modifier =
    clickable(onClick = onClick).pointerHoverIcon(PointerIcon.Hand)

/** The banner's orange: the code gives no value; this one is chosen, as the tree's zb_contact_orange. */
object MamboOrangeColors {
    val Orange100 = Color(0xFFEF6C00)
}

/** The banner's blue: the code gives no value; this one is chosen, as the tree's link blue (zb_link_blue). */
object RoyalBlueColors {
    val RB100 = Color(0xFF1565C0)
}
