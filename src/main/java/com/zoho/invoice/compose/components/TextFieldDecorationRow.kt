/*
 * Lays out the decoration around a text field: an optional leading icon, a weighted box that holds
 * a hint and the inner text field, and an optional trailing icon. A hint shows only while the
 * value is blank. A flag picks between a small fixed-size hint and a hint styled like the field
 * itself. The caller passes in the text field composable and the alignment, colours and text
 * style.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import com.zoho.zsm.R
import od.DimensionResolver

@Composable
fun TextFieldDecorationRow(
    modifier: Modifier,
    hasTrailingIcon: Boolean,
    leadingIcon: @Composable (() -> Unit)?,
    contentAlignment: androidx.compose.ui.Alignment,
    trailingIcon: @Composable (RowScope.() -> Unit)?,
    value: String,
    simpleHint: Boolean,
    hint: String,
    primaryContentColor: Color,
    textFieldStyle: androidx.compose.ui.text.TextStyle,
    fontSize: TextUnit,
    textAlign: TextAlign,
    innerTextField: @Composable () -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = if (hasTrailingIcon) Alignment.CenterVertically else Alignment.Top
    ) {
        leadingIcon?.invoke()
        // A weight of 1 gives the box all the width the icons leave free, which pushes the
        // trailing icon to the far end.
        Box(Modifier.Companion.weight(1.0f), contentAlignment = contentAlignment) {
            // A value made only of whitespace also counts as blank, so the hint still shows.
            if (value.isBlank()) {
                // The simple hint uses a fixed 13sp size at half alpha; the other hint inherits
                // the field style, font size and alignment at 0.3 alpha and ends in an ellipsis
                // when it overflows.
                if (simpleHint) {
                    CardBindingInitializer.HintText(
                        hint,
                        color = primaryContentColor.copy(alpha = 0.5f),
                        fontSize = DimensionResolver.textUnitResource(R.dimen.zf_size_13sp)
                    )
                } else {
                    Text(
                        hint,
                        overflow = TextOverflow.Ellipsis,
                        style = textFieldStyle.copy(
                            color = primaryContentColor.copy(alpha = 0.3f),
                            fontSize = fontSize,
                            textAlign = textAlign
                        )
                    )
                }
            }
            // The inner field is drawn after the hint in the same box, so it sits on top of the
            // hint and stays present even when the hint shows.
            innerTextField()
        }
        // The trailing icon gets the row as its receiver, so it can use row modifiers such as
        // weight or alignment.
        trailingIcon?.invoke(this)
    }
}
