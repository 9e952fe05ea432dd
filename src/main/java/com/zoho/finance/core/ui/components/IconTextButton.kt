/*
 * Wraps a Material3 Button whose content is a 20dp-resource icon, an 8dp-resource gap and the
 * label in a row, with the colour defaults read from colour resources.
 */
package com.zoho.finance.core.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.zsm.R

/** A filled button with a leading icon and a label. */
object IconTextButton {
    /**
     * The colour defaults are colour resources, so they are resolved during composition each time
     * the button is composed.
     */
    @Composable
    fun Button(
        text: String,
        @DrawableRes iconRes: Int,
        modifier: Modifier = Modifier,
        containerColor: Color = colorResource(R.color.primary_theme_color),
        contentColor: Color = colorResource(R.color.zf_core_white),
        onClick: () -> Unit,
    ) {
        Button(
            onClick = onClick,
            modifier = modifier,
            colors = ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = contentColor),
        ) {
            // The icon goes through IconImage with no tint, so the drawable keeps its own colours
            // instead of taking contentColor.
            IconImage(icon = iconRes, modifier = Modifier.size(dimensionResource(R.dimen.zf_core_20dp)))
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.zf_core_8dp)))
            // The label also gets contentColor directly, not only through buttonColors.
            Text(text = text, color = contentColor)
        }
    }
}
