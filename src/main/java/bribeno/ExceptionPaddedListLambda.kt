/*
 * Shows the exception banner at full width inside contentPadding, always from the first item and
 * collapsing after six rows; the styling arguments pass straight through.
 */
package bribeno

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

import com.zoho.invoice.modules.transactions.common.exception.ui.ExceptionRevisitBannerVariant

@Composable
fun ExceptionPaddedList(
    exceptions: List<String>,
    exceptionToStringResMap: Map<String, Int>,
    variant: ExceptionRevisitBannerVariant,
    textColor: Color,
    bulletTextFontWeight: FontWeight,
    backgroundColor: Color,
    contentPadding: PaddingValues,
) {
    // With 8 exceptions, six rows show and the toggle reads "+2 more".
    ExceptionListBanner(
        modifier = Modifier
            .fillMaxWidth()
            .padding(contentPadding),
        exceptions = exceptions,
        exceptionToStringResMap = exceptionToStringResMap,
        startIndex = 0,
        variant = variant,
        maxLines = 6,
        textColor = textColor,
        bulletTextFontWeight = bulletTextFontWeight,
        backgroundColor = backgroundColor,
    )
}
