package com.zoho.finance.core.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.TextUnit
import com.zoho.zsm.R

/**
 * The full-width action button at the foot of a sheet (apply, sort, done, delete): one line of text on a filled
 * background. Callers name the fill, the text colour, the padding and the click in several ways; the first one
 * given is used.
 */
@Composable
fun SortApplyButton(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = TextUnit.Unspecified,
    backgroundColor: Color = Color.Unspecified,
    background: Color = Color.Unspecified,
    containerColor: Color = Color.Unspecified,
    colorBrush: Color = Color.Unspecified,
    textColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    rippleColor: Long = 0L,
    contentPadding: PaddingValues? = null,
    padding: PaddingValues? = null,
    onClickListener: (() -> Unit)? = null,
    onClick: () -> Unit = {},
) {
    val fill = backgroundColor.takeOrElse { background.takeOrElse { containerColor.takeOrElse { colorBrush } } }
        .takeOrElse { colorResource(R.color.primary_theme_color) }
    val label = textColor.takeOrElse { contentColor }.takeOrElse { colorResource(R.color.zf_core_white) }
    Button(
        onClick = onClickListener ?: onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(containerColor = fill, contentColor = label),
        contentPadding = contentPadding ?: padding ?: ButtonDefaults.ContentPadding,
    ) {
        Text(text = text, color = label, fontSize = fontSize)
    }
}

/** The same button for callers that reach it as SortApplyButton.Button. */
object SortApplyButton {
    @Composable
    fun Button(
        text: String,
        modifier: Modifier = Modifier,
        containerColor: Color = Color.Unspecified,
        colorBrush: Color = Color.Unspecified,
        textColor: Color = Color.Unspecified,
        rippleColor: Long = 0L,
        contentPadding: PaddingValues? = null,
        padding: PaddingValues? = null,
        onClickListener: (() -> Unit)? = null,
        onClick: () -> Unit = {},
    ) = SortApplyButton(
        text = text,
        modifier = modifier,
        containerColor = containerColor,
        colorBrush = colorBrush,
        textColor = textColor,
        rippleColor = rippleColor,
        contentPadding = contentPadding,
        padding = padding,
        onClickListener = onClickListener,
        onClick = onClick,
    )
}
