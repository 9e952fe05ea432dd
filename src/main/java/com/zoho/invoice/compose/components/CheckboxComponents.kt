/*
 * Draws a tappable tick-icon checkbox, plus a row that pairs it with a text label. checkbox picks
 * a checked or unchecked drawable on a circular white or transparent background, and reports the
 * flipped value through onCheckChanged when clicked. labeledCheckbox makes the whole row clickable
 * with the same toggle and nests checkbox inside it. Neither function keeps the checked value, so
 * the caller must feed the new value back in for the icon to change.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import com.zoho.zsm.R

@Composable
fun checkbox(
    modifier: Modifier,
    checked: Boolean,
    onCheckChanged: (Boolean) -> Unit
) {
    val icon = if (checked) {
        R.drawable.ic_tick_checked
    } else {
        R.drawable.ic_tick_unchecked
    }

    // Background behind the tick icon: white when checked, transparent otherwise
    val iconColor = if (checked) {
        Color.White
    } else {
        Color.Transparent
    }

    // The click lambda is remembered with onCheckChanged and checked as keys, so it is rebuilt
    // only when one of them changes. Each click sends the opposite of the current value; for
    // example, checked false sends true.
    IconButton(
        onClick = remember(onCheckChanged, checked) { { onCheckChanged(!checked) } },
        modifier = modifier
    ) {
        IconComponents.icon(
            iconRes = icon,
            modifier = Modifier
                .background(
                    color = iconColor,
                    shape = CircleShape
                )
        )
    }
}

@Composable
fun labeledCheckbox(
    modifier: Modifier,
    checked: Boolean,
    text: String,
    fontSize: TextUnit? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    onCheckChanged: (Boolean) -> Unit
) {
    Row(
        modifier = modifier
            .clickable(onClick = remember(onCheckChanged, checked) { { onCheckChanged(!checked) } }),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The inner IconButton takes taps on the icon itself, so those run its own handler instead
        // of the row's; both send !checked, so the result is the same.
        checkbox(
            modifier = Modifier,
            checked = checked,
            onCheckChanged = onCheckChanged
        )
        // A null fontSize becomes TextUnit.Unspecified, which leaves the size to the text style.
        TextComponents.AlignedText(
            text = text,
            modifier = Modifier,
            textAlign = TextAlign.Start,
            fontSize = fontSize ?: TextUnit.Unspecified,
            lineHeight = lineHeight
        )
    }
}
