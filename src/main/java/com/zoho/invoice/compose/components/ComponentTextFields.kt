package com.zoho.invoice.compose.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import com.zoho.zsm.R

/** The tap-to-choose text field of the form components (FormComponentsKt.ClearableTextField draws through it). */
object ComponentText {
    /** Plain [text] in [color] at the size [textStyle] (the tax registration sheet's empty message). */
    @Composable
    fun text(text: String, color: Color = Color.Unspecified, textStyle: TextUnit = TextUnit.Unspecified) {
        androidx.compose.material3.Text(text, color = color, fontSize = textStyle)
    }

    /**
     * A field that is not typed in: [label] over a filled box holding [text] (or [placeholder] while it is
     * empty), an optional [suffix] and [trailingContent]; a tap runs [onClick] while [enabled]. Drawn by
     * [com.zoho.finance.core.ui.components.ClickableTextField].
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
        com.zoho.finance.core.ui.components.ClickableTextField(
            modifier = modifier,
            label = label,
            text = text,
            hint = placeholder,
            enabled = enabled,
            shape = shape ?: RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp)),
            onClick = onClick,
            contentPadding = contentPadding ?: PaddingValues(dimensionResource(R.dimen.zf_size_12dp)),
            trailing = trailingContent ?: {},
            backgroundColor = backgroundColor,
            suffix = suffix,
            textStyle = textStyle ?: MaterialTheme.typography.bodyMedium,
            clickWhenDisabled = false,
        )
    }
}
