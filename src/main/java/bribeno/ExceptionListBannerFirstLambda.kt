/*
 * Draws a bulleted list of exception messages from startIndex, collapsed to maxLines rows with a
 * toggle that expands to the rest. Each string is shown through its string resource when
 * exceptionToStringResMap has one, otherwise as raw text, and the first visible row uses a larger
 * font than the others.
 */
package bribeno

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.zoho.invoice.modules.transactions.common.exception.ui.ExceptionRevisitBannerVariant

@Composable
fun ExceptionListBanner(
    modifier: Modifier,
    exceptions: List<String>,
    exceptionToStringResMap: Map<String, Int>,
    startIndex: Int,
    variant: ExceptionRevisitBannerVariant,
    maxLines: Int,
    textColor: Color,
    bulletTextFontWeight: FontWeight,
    backgroundColor: Color,
) {
    // An empty list or an out-of-range start draws nothing.
    if (startIndex !in exceptions.indices) return

    val size = exceptions.size
    // Keyed on size, so a list of a different length starts collapsed again.
    var isExpanded by remember(size) { mutableStateOf(false) }
    val showToggle = size > maxLines
    // With startIndex 2, maxLines 6 and 10 items, the collapsed list is subList(2, 8) and the
    // expanded list is subList(2, 10).
    val visibleExceptions = when {
        isExpanded || !showToggle -> size
        else                      -> minOf(startIndex + maxLines, size)
    }.let { endIndex -> exceptions.subList(startIndex, endIndex) }

    // The early return already rules out an empty list, so this is true whenever it is reached.
    AnimatedVisibility(
        !exceptions.isNullOrEmpty(),
        modifier = modifier.background(color = backgroundColor),
        label = "ExceptionListBannerVisibility"
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            visibleExceptions.forEachIndexed { index, exception ->
                key(exception) {
                    ExceptionText(
                        text = exceptionToStringResMap[exception]?.let { stringResource(id = it) } ?: exception,
                        variant = variant,
                        textColor = textColor,
                        bulletTextFontWeight = bulletTextFontWeight,
                        fontSize = if (index == 0) 12.sp else 11.sp
                    )
                }
            }

            if (showToggle) {
                // In the same example this passes 8 and 10, so the label reads "+2 more".
                ExceptionToggle(
                    startIndex = minOf(startIndex + maxLines, size),
                    endIndex = size,
                    expanded = isExpanded,
                    variant = variant,
                    onToggleExpand = { isExpanded = isExpanded.not() }
                )
            }
        }
    }
}
