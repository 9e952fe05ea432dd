/*
 * Draws the formatting toolbar under the comment field. Bold, italic and underline buttons sit at
 * the start, pushed 0, 48 and 96 dp in so that they line up in a row. A mention button sits at the
 * end. Each button only forwards its click to a handler supplied by the caller, so this composable
 * holds no formatting state. Every icon uses the same grey tint whatever the current format.
 */
package com.finance.commentsandhistory.richtext

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AlternateEmail
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zoho.zlfinancecms.R

@Composable
internal fun ToolbarComposable(
    modifier: Modifier,
    enabled: Boolean,
    readOnly: Boolean,
    singleLine: Boolean,
    showSuggestions: Boolean,
    showDialog: Boolean,
    onBoldClick: FormatToggleHandler,
    onItalicClick: ToggleOrDismissHandler,
    onUnderLineClick: ToggleOrOpenStateSheet,
    updateDisplayInPortal: MultiActionCallback
) {
    Box(modifier = modifier) {
        // One tint is read here and shared by all four icons.
        val unselectedTintColor = colorResource(id = R.color.grey_500)
        IconButton(
            onClick = { onBoldClick.invoke() },
            modifier = Modifier.align(Alignment.CenterStart)
        ) {
            Icon(
                painter = painterResource(id = com.zoho.zlfinancecms.R.drawable.ic_baseline_format_bold_48),
                contentDescription = "",
                tint = unselectedTintColor
            )
        }
        IconButton(
            onClick = { onItalicClick.invoke() },
            modifier = Modifier
                .padding(start = 48.dp)
                .align(Alignment.CenterStart)
        ) {
            Icon(
                painter = painterResource(id = com.zoho.zlfinancecms.R.drawable.ic_baseline_format_italic_48),
                contentDescription = "",
                tint = unselectedTintColor
            )
        }
        IconButton(
            onClick = { onUnderLineClick.invoke() },
            modifier = Modifier
                .padding(start = 96.dp)
                .align(Alignment.CenterStart)
        ) {
            Icon(
                painter = painterResource(id = com.zoho.zlfinancecms.R.drawable.ic_baseline_format_underlined_48),
                contentDescription = "",
                tint = unselectedTintColor
            )
        }
        // Sends the opposite of showSuggestions to updateDisplayInPortal, and the callback's kind
        // decides which event that becomes. The value passed is fixed by the last recomposition.
        IconButton(
            modifier = Modifier.align(Alignment.CenterEnd),
            onClick = { updateDisplayInPortal.invoke(!showSuggestions) }) {
            Icon(
                imageVector = Icons.Filled.AlternateEmail,
                contentDescription = "",
                tint = unselectedTintColor
            )
        }
    }
}
