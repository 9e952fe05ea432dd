package com.zoho.invoice.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import com.zoho.zsm.R

/** The tap-to-choose text field of the form components (FormComponentsKt.ClearableTextField draws through it). */
object ComponentText {
    /**
     * A field that is not typed in: [label] over a filled box holding [text] (or [placeholder] while it is
     * empty), an optional [suffix] and [trailingContent]; a tap runs [onClick] while [enabled].
     */
    @Composable
    fun ClickableTextField(
        modifier: Modifier = Modifier,
        label: String,
        enabled: Boolean,
        text: String?,
        placeholder: String?,
        shape: Shape?,
        onClick: () -> Unit,
        suffix: String?,
        contentPadding: PaddingValues?,
        backgroundColor: Color,
        textStyle: TextStyle? = null,
        trailingContent: (@Composable () -> Unit)? = null,
    ) {
        val boxShape = shape ?: RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp))
        val style = textStyle ?: MaterialTheme.typography.bodyMedium
        Column(modifier = modifier) {
            if (label.isNotEmpty()) {
                Text(text = label, style = MaterialTheme.typography.bodySmall)
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(R.dimen.zf_core_5dp))
                    .clip(boxShape)
                    .background(backgroundColor, boxShape)
                    .clickable(enabled = enabled, onClick = onClick)
                    .padding(contentPadding ?: PaddingValues(dimensionResource(R.dimen.zf_size_12dp))),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val empty = text.isNullOrEmpty()
                Text(
                    text = if (empty) placeholder.orEmpty() else text.orEmpty(),
                    style = style,
                    color = if (empty) MaterialTheme.colorScheme.onSurfaceVariant else Color.Unspecified,
                    modifier = Modifier.weight(1f).alpha(if (enabled) 1f else 0.6f),
                )
                trailingContent?.invoke()
                if (!suffix.isNullOrEmpty()) {
                    Text(text = suffix, style = style)
                }
            }
        }
    }
}
