/*
 * Draws a custom square checkbox with a text label in two layouts, and both composables are
 * stateless. The caller owns `checked` and gets the toggled value through `onCheckedChange`.
 * `LabeledCheckbox` puts the box before the label in a vertically padded row.
 * `LabeledCheckboxWithOptions` puts the label first, can add a red asterisk and a caller-supplied
 * content slot, and shows an error line under the row. In both, a checked box is tinted from the
 * theme's actionButtonColor attribute and shows a tick, and disabling dims the label and blocks
 * taps.
 */
package com.zoho.finance.core.ui.components

import android.util.TypedValue
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zoho.zsm.R

/**
 * Tapping the box calls `onCheckedChange(!checked)` but changes nothing itself, so the caller must
 * pass the new value back as `checked` for the tick to appear. Only the 20dp box is clickable, not
 * the label.
 */
@Composable
fun LabeledCheckbox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    text: String,
    color: Color = MaterialTheme.colorScheme.onSurface,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit
) {

    // The context is needed to resolve a theme attribute into a colour resource id, which
    // `colorResource` cannot do from an attribute alone.
    val context = LocalContext.current

    // A transparent fill when unchecked leaves only the border visible over whatever is behind the
    // row.
    val uncheckedMarkColor = Color.Transparent

    // The border and background share this shape so their corners match the clip applied to the
    // box.
    val shape = RoundedCornerShape(dimensionResource(R.dimen.zf_size_4dp))

    Row(
        modifier = modifier
            .padding(
                horizontal = 0.dp,
                vertical = dimensionResource(R.dimen.zf_core_8dp)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // When checked, `resolveAttribute` with resolveRefs set to true writes the attribute's
        // target into `outValue.resourceId`, which `colorResource` then reads. When unchecked, the
        // border uses a fixed grey-style checkbox colour.
        val checkboxBorderColor = if (checked) {
            val outValue = TypedValue()
            context.theme.resolveAttribute(R.attr.actionButtonColor, outValue, true)
            colorResource(outValue.resourceId)
        } else {
            colorResource(R.color.zf_core_checkbox_border)
        }

        // The same theme lookup is repeated so a checked box is filled solid in the border colour,
        // while an unchecked one is only outlined.
        val checkboxBackgroundColor = if (checked) {
            val outValue = TypedValue()
            context.theme.resolveAttribute(R.attr.actionButtonColor, outValue, true)
            colorResource(outValue.resourceId)
        } else {
            uncheckedMarkColor
        }

        // `clip` comes before `clickable`, which keeps the ripple inside the rounded square.
        // `border` comes before `background`, so the outline is painted over the fill.
        Box(
            modifier = Modifier
                .size(dimensionResource(R.dimen.zf_size_20dp))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.zf_size_4dp)))
                .clickable(enabled = enabled) { onCheckedChange(!checked) }
                .border(
                    dimensionResource(R.dimen.zf_core_1dp),
                    checkboxBorderColor,
                    shape
                )
                .background(checkboxBackgroundColor, shape),
            contentAlignment = Alignment.Center
        ) {
            // The 12dp tick sits centred in the 20dp box, leaving 4dp on each side, and carries a
            // content description for accessibility.
            if (checked) {
                IconImage(
                    icon = R.drawable.ic_zf_checkbox_tick,
                    modifier = Modifier.size(dimensionResource(R.dimen.zf_size_12dp)),
                    contentDescription = stringResource(R.string.zf_core_selected)
                )
            }
        }
        // Disabled labels keep their hue at 60% alpha; for example, an opaque onSurface colour
        // becomes alpha 0.6.
        TextComposables.PlainText(
            text = text,
            color = if (enabled) color else color.copy(alpha = 0.6f),
            textAlign = TextAlign.Start,
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.zf_core_12dp)
            )
        )
    }
}

/**
 * Same checkbox as `LabeledCheckbox`, but the box follows the label. It adds a required marker, an
 * optional composable between the label and the box, and an error line below.
 */
@Composable
fun LabeledCheckboxWithOptions(
    modifier: Modifier = Modifier,
    checked: Boolean,
    text: String,
    color: Color = MaterialTheme.colorScheme.onSurface,
    enabled: Boolean = true,
    required: Boolean = false,
    showErrorText: Boolean = false,
    errorText: String? = null,
    content: (@Composable () -> Unit)? = null,
    onCheckedChange: (Boolean) -> Unit
) {
    val context = LocalContext.current

    // This colour is used only for the required asterisk.
    val requiredColor = colorResource(R.color.zf_core_delete_red)
    val uncheckedMarkColor = Color.Transparent

    val shape = RoundedCornerShape(dimensionResource(R.dimen.zf_size_4dp))

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            // Computed once so the plain and annotated label paths dim identically when disabled.
            val textColor = if (enabled) color else color.copy(alpha = 0.6f)

            if (required) {
                // Required fields get a trailing asterisk in the required colour
                val annotatedText = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            color = textColor
                        )
                    ) {
                        append(text)
                    }
                    // The asterisk span always uses `requiredColor`, so it stays fully opaque even
                    // when the label is dimmed.
                    withStyle(
                        style = SpanStyle(
                            color = requiredColor,

                            )
                    ) {
                        append(" *")
                    }
                }
                TextComposables.AnnotatedText(
                    text = annotatedText,
                    textAlign = TextAlign.Start,
                )
            } else {
                TextComposables.PlainText(
                    text = text,
                    color = textColor,
                    textAlign = TextAlign.Start,
                )
            }
            // The 5dp spacer is added only together with the content, so without content the label
            // is followed directly by the 8dp gap.
            if (content != null) {
                SquareSpacer(R.dimen.zf_core_5dp)
                content()
            }
            // This gap is always present between the label group and the box.
            SquareSpacer(R.dimen.zf_core_8dp)

            // Colour choice matches `LabeledCheckbox`: the theme actionButtonColor when checked,
            // the checkbox border colour otherwise.
            val checkboxBorderColor = if (checked) {
                val outValue = TypedValue()
                context.theme.resolveAttribute(
                    R.attr.actionButtonColor,
                    outValue,
                    true
                )
                colorResource(outValue.resourceId)
            } else {
                colorResource(R.color.zf_core_checkbox_border)
            }

            val checkboxBackgroundColor = if (checked) {
                val outValue = TypedValue()
                context.theme.resolveAttribute(
                    R.attr.actionButtonColor,
                    outValue,
                    true
                )
                colorResource(outValue.resourceId)
            } else {
                uncheckedMarkColor
            }

            // Tap handling and drawing order are the same as in `LabeledCheckbox`; the callback
            // receives the negated `checked` value.
            Box(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.zf_size_20dp))
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.zf_size_4dp)))
                    .clickable(enabled = enabled) { onCheckedChange(!checked) }
                    .border(
                        dimensionResource(R.dimen.zf_core_1dp),
                        checkboxBorderColor,
                        shape
                    )
                    .background(checkboxBackgroundColor, shape),
                contentAlignment = Alignment.Center
            ) {
                if (checked) {
                    IconImage(
                        icon = R.drawable.ic_zf_checkbox_tick,
                        modifier = Modifier.size(dimensionResource(R.dimen.zf_size_12dp)),
                        contentDescription = stringResource(R.string.zf_core_selected)
                    )
                }
            }
        }
        // The error appears only when the flag is set and the text is non-null, so `showErrorText
        // = true` with a null `errorText` renders nothing. Being in the Column, it sits below the
        // whole row.
        if (showErrorText && errorText != null) {
            TextComposables.ErrorText(errorText)
        }
    }
}
