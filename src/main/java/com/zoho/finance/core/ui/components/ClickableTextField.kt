package com.zoho.finance.core.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import com.zoho.zsm.R

/**
 * A field that is not typed in: its label, a bordered box with the value (or the hint while it is empty) and
 * trailing icons; a tap runs [onClick]. [enabled] dims the value only, and also stops the tap when [clickWhenDisabled]
 * is false. [errorText] shows under the box. A [backgroundColor] fills the box instead of the border; a [suffix]
 * follows the trailing icons in [textStyle]. An empty label is not shown.
 */
@Composable
fun ClickableTextField(
    modifier: Modifier = Modifier,
    label: String,
    text: String?,
    hint: String? = null,
    enabled: Boolean = true,
    errorText: String? = null,
    borderColor: Color = colorResource(R.color.zb_edit_text_box_color),
    shape: Shape = RoundedCornerShape(dimensionResource(R.dimen.zf_core_10dp)),
    onClick: () -> Unit,
    contentPadding: PaddingValues = PaddingValues(dimensionResource(R.dimen.zf_core_12dp)),
    trailing: @Composable () -> Unit = {},
    backgroundColor: Color? = null,
    suffix: String? = null,
    textStyle: TextStyle = LocalTextStyle.current,
    clickWhenDisabled: Boolean = true,
) {
    Column(modifier = modifier) {
        if (label.isNotEmpty()) {
            Text(text = label, style = MaterialTheme.typography.bodySmall)
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.zf_core_5dp))
                .clip(shape)
                .then(
                    if (backgroundColor != null) Modifier.background(backgroundColor, shape)
                    else Modifier.border(BorderStroke(dimensionResource(R.dimen.zf_core_1dp), borderColor), shape)
                )
                .clickable(enabled = enabled || clickWhenDisabled, onClick = onClick)
                .padding(contentPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val empty = text.isNullOrEmpty()
            Text(
                text = if (empty) hint.orEmpty() else text.orEmpty(),
                style = textStyle,
                color = if (empty) MaterialTheme.colorScheme.onSurfaceVariant else Color.Unspecified,
                modifier = Modifier.weight(1f).alpha(if (enabled) 1f else 0.6f),
            )
            trailing()
            if (!suffix.isNullOrEmpty()) {
                Text(text = suffix, style = textStyle)
            }
        }
        if (errorText != null) {
            Text(text = errorText, color = colorResource(R.color.zb_negative_actions_red), style = MaterialTheme.typography.bodySmall)
        }
    }
}
