@file:JvmName("ActionButton")

package com.zoho.invoice.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import com.zoho.zsm.R

/** How a save button sets itself off from the screen above it. */
enum class SaveButtonDecoration {
    /** A thin line over the button. */
    LINE_BACKGROUND,

    /** The button on a bottom bar's background. */
    BOTTOM_BAR_BACK_GROUND
}

/**
 * Full-width save button at the foot of a form; [text] defaults to "Save" and unspecified colours to
 * the theme's.
 */
@JvmName("saveButton")
@Composable
fun SaveButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String? = null,
    containerColor: Color = Color.Unspecified,
    activeContentColor: Color = Color.Unspecified,
    decoration: SaveButtonDecoration = SaveButtonDecoration.LINE_BACKGROUND,
    onSaveClick: () -> Unit
) {
    val barModifier = if (decoration == SaveButtonDecoration.BOTTOM_BAR_BACK_GROUND) {
        modifier.fillMaxWidth().background(colorResource(R.color.zb_white))
    } else {
        modifier.fillMaxWidth()
    }
    Column(modifier = barModifier) {
        if (decoration == SaveButtonDecoration.LINE_BACKGROUND) {
            HorizontalDivider(color = colorResource(R.color.zb_grey_50))
        }
        ActionButton(
            text = text ?: stringResource(R.string.zohoinvoice_android_common_save),
            onClick = onSaveClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.zb_dimen_15dp)),
            enabled = enabled,
            containerColor = containerColor,
            contentColor = activeContentColor
        )
    }
}

/** A text-only action (such as "Add manually"): [text] in [color], else the button's own colour; a tap runs [onClick]. */
@JvmName("TextActionButton")
@Composable
fun TextActionButton(
    modifier: Modifier = Modifier,
    text: String,
    color: Color? = null,
    enabled: Boolean = true,
    textStyle: TextStyle? = null,
    onClick: () -> Unit,
) {
    TextButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        Text(text = text, color = color ?: Color.Unspecified, style = textStyle ?: LocalTextStyle.current)
    }
}

/** A filled button (such as a list's "Add new"): [text] in [color], else the button's own colour; a tap runs [onClick]. */
@JvmName("FilledButton")
@Composable
fun FilledButton(
    modifier: Modifier = Modifier,
    text: String,
    color: Color? = null,
    enabled: Boolean = true,
    textStyle: TextStyle? = null,
    onClick: () -> Any?,
) {
    Button(onClick = { onClick() }, modifier = modifier, enabled = enabled) {
        Text(text = text, color = color ?: Color.Unspecified, style = textStyle ?: LocalTextStyle.current)
    }
}

/** A filled button in [containerColor] around the caller's [content]. */
@Composable
fun ContentButton(onClick: () -> Unit, modifier: Modifier, shape: Shape, elevation: ButtonElevation, containerColor: Color, contentPadding: PaddingValues, content: @Composable RowScope.() -> Unit) {
    Button(onClick = onClick, modifier = modifier, shape = shape, colors = ButtonDefaults.buttonColors(containerColor = containerColor), elevation = elevation, contentPadding = contentPadding, content = content)
}
