/*
 * Wraps the padded exception list in an AnimatedVisibility driven by isVisible, with the enter
 * animation chosen from the banner variant unless the caller passes one. ExceptionListBanner
 * inside has its own AnimatedVisibility tied to the list being non-empty, so isVisible is what
 * shows and hides the list from outside.
 */
package bribeno

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

import com.zoho.invoice.modules.transactions.common.exception.ui.ExceptionRevisitBannerVariant

@Composable
fun ExceptionListAnimatedVisibility(
    modifier: Modifier = Modifier,

    isVisible: Boolean = true,
    exceptions: List<String>,
    exceptionToStringResMap: Map<String, Int>,
    variant: ExceptionRevisitBannerVariant,
    textColor: Color,
    bulletTextFontWeight: FontWeight,
    backgroundColor: Color,

    enter: EnterTransition = when (variant) {
        // MamboOrange only grows down from the top. Every other variant, WhiteBg3mmBorder
        // included, fades in from 10% alpha over 800 ms and scales up from 90% over 700 ms while
        // growing.
        ExceptionRevisitBannerVariant.MamboOrange ->
            expandVertically(expandFrom = Alignment.Top)
        ExceptionRevisitBannerVariant.WhiteBg3mmBorder ->
            fadeIn(initialAlpha = .1f, animationSpec = tween(800)) + scaleIn(
                initialScale = .9f,
                animationSpec = tween(700)
            ) + expandVertically(expandFrom = Alignment.Top)
        else -> fadeIn(initialAlpha = .1f, animationSpec = tween(800)) + scaleIn(
            initialScale = .9f,
            animationSpec = tween(700)
        ) + expandVertically(expandFrom = Alignment.Top)
    },
    exit: ExitTransition = shrinkVertically(shrinkTowards = Alignment.Top),
    contentPadding: PaddingValues,
) {
    AnimatedVisibility(
        visible = isVisible,
        modifier = modifier,
        enter = enter,
        exit = exit
    ) {
        // The arguments are positional and follow ExceptionPaddedList's parameter order, so adding
        // or reordering a parameter there needs a matching change here.
        ExceptionPaddedList(
            exceptions,
            exceptionToStringResMap,
            variant,
            textColor,
            bulletTextFontWeight,
            backgroundColor,
            contentPadding
        )
    }
}
