package com.zoho.finance.core.ui.components

import androidx.annotation.DimenRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.takeOrElse
import com.zoho.invoice.compose.components.ComponentTextImpl
import com.zoho.zsm.R

/** A square gap of the given dimension, in a row or a column alike. */
@Composable
fun DimenSpacer(@DimenRes dimenId: Int = R.dimen.zf_core_10dp) {
    Spacer(modifier = Modifier.size(dimensionResource(dimenId)))
}

/** Text in the regular (14sp, normal weight) style; a style or size the caller gives wins. */
@Composable
fun RegularText(
    text: String?,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = TextStyle.Default,
    textAlign: TextAlign? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
) {
    ComponentTextImpl(
        text = text.orEmpty(),
        modifier = modifier,
        color = color.takeOrElse { Color.Unspecified },
        fontSize = fontSize.takeOrElse { 14.sp },
        fontWeight = FontWeight.Normal,
        textAlign = textAlign,
        maxLines = maxLines,
        style = style,
        letterSpacing = TextUnit.Unspecified,
        lineHeight = TextUnit.Unspecified,
    )
}

/** Text in the small (12sp) style. */
@Composable
fun SmallText(
    text: String?,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = TextStyle.Default,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
) {
    ComponentTextImpl(
        text = text.orEmpty(),
        modifier = modifier,
        color = color.takeOrElse { Color.Unspecified },
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        textAlign = textAlign,
        maxLines = maxLines,
        style = style,
        letterSpacing = TextUnit.Unspecified,
        lineHeight = TextUnit.Unspecified,
    )
}

/** A filled button holding one line of text. */
@Composable
fun TextAppButton(
    text: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color = colorResource(R.color.primary_theme_color),
    textColor: Color = colorResource(R.color.zf_core_white),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    enabled: Boolean = true,
    onButtonClick: () -> Unit,
) {
    Button(
        onClick = onButtonClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(containerColor = backgroundColor, contentColor = textColor),
        contentPadding = contentPadding,
    ) {
        RegularText(text = text, color = textColor)
    }
}

/**
 * A switch showing [isSelected]; a tap calls [onClick], which decides the new state. [barHeightDp] is the track
 * height the caller asks for (a thin bar on older platforms); the material switch keeps its own track.
 */
@Composable
fun ToggleSwitch(
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    barHeightDp: Int = 22,
    color: Color = colorResource(R.color.primary_theme_color),
    onClick: () -> Unit,
) {
    Switch(
        checked = isSelected,
        onCheckedChange = { onClick() },
        modifier = modifier,
        colors = SwitchDefaults.colors(checkedTrackColor = color),
    )
}
