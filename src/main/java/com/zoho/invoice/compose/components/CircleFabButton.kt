/*
 * Shows a circular floating action button with a tinted icon that runs the given action on click.
 */
package com.zoho.invoice.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.zoho.zsm.R

@Composable
fun CircleFab(
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
    color: Color? = colorResource(R.color.black),
    tintColor: Color = Color.White,
    onClickAction: () -> Unit
) {
    // Passing null for color gives the same black resource as the default, so null and omission
    // look alike.
    FloatingActionButton(
        onClick = onClickAction,
        modifier = modifier,
        shape = CircleShape,
        containerColor = color ?: colorResource(R.color.black),

    ) {
        TintedIcon(
            iconRes = iconRes,
            tintColor = tintColor
        )
    }
}
