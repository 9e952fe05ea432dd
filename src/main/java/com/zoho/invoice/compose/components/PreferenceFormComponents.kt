/*
 * Small form building blocks for preference screens: a divider, a radio button with its label,
 * body text, an outlined card and a checkbox with its label. Most of them pass their arguments
 * straight to a Material 3 component and add only defaults, such as a light grey divider whose
 * thickness comes from a dimension resource. The checkbox instead forwards to another
 * labeledCheckbox overload that takes text and onCheckChanged. Nothing here keeps state, so the
 * caller owns every selected or checked flag and must update it from the callbacks.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import com.zoho.zsm.R

/** A horizontal line across the width; thin by default. */
@Composable
fun DividerLine(
    thickness: Dp = dimensionResource(R.dimen.dp1),
    color: Color = Color.LightGray
) {
    HorizontalDivider(thickness = thickness, color = color)
}

/** A radio button followed by its label; tapping either reports [onClick]. */
@Composable
fun LabeledRadioButton(
    modifier: Modifier = Modifier,
    selected: Boolean,
    label: String,
    fontSize: TextUnit = TextUnit.Unspecified,
    onClick: () -> Unit
) {
    // The row and the button share one onClick, so a tap on the label acts just like a tap on the
    // circle. The caller must flip selected itself, because no state is held here.
    Row(
        modifier = modifier.clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(selected = selected, onClick = onClick)
        Text(text = label, fontSize = fontSize)
    }
}

/** Explanatory body text. */
@Composable
fun DescriptionText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified
) {
    Text(
        text = text,
        modifier = modifier,
        textAlign = textAlign,
        color = color,
        fontSize = fontSize,
        lineHeight = lineHeight
    )
}

/** An outlined card with the given elevation and border around [content]. */
@Composable
fun OutlinedCardContainer(
    modifier: Modifier = Modifier,
    elevation: Dp,
    border: BorderStroke,
    content: @Composable ColumnScope.() -> Unit
) {
    // Only the resting elevation is set through the outlined-card defaults; the pressed, focused
    // and other states keep the library's values.
    OutlinedCard(
        modifier = modifier,
        elevation = CardDefaults.outlinedCardElevation(defaultElevation = elevation),
        border = border,
        content = content
    )
}

/** [labeledCheckbox] for callers that name the label and change callback label and onCheckedChange. */
@Composable
fun labeledCheckbox(
    modifier: Modifier,
    checked: Boolean,
    label: String,
    onCheckedChange: (Boolean) -> Unit,
    fontSize: TextUnit? = null,
    lineHeight: TextUnit = TextUnit.Unspecified
) {
    // A null fontSize is passed on as null, and the caller's label and onCheckedChange arrive as
    // text and onCheckChanged.
    labeledCheckbox(
        modifier = modifier,
        checked = checked,
        text = label,
        fontSize = fontSize,
        lineHeight = lineHeight,
        onCheckChanged = onCheckedChange
    )
}
