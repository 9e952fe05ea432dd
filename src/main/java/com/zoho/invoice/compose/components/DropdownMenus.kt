/*
 * Wraps the Material 3 dropdown menu in app styling. dropdownMenu gives the popup a white
 * container and hosts items supplied by the caller. dropdownMenuItemWithIcon builds one entry
 * whose label and optional icon share a single tint color.
 */
package com.zoho.invoice.compose.components

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import com.zoho.zsm.R
import com.zoho.invoice.compose.components.IconComponents.DrawableIcon
import dimens.DimensionResolver

@Composable
fun dropdownMenu(
    modifier: Modifier?,
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    dropDownView: @Composable () -> Unit
) {
    // A null modifier falls back to the empty Modifier. The container color is always the app's
    // white resource.
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = modifier ?: Modifier,
        containerColor = colorResource(R.color.zb_white)
    ) {
        dropDownView()
    }
}

@Composable
@JvmName("dropdownMenuItemWithIcon") // callable from Java under its own name (its Color parameter would mangle it)
fun dropdownMenuItemWithIcon(
    modifier: Modifier? = Modifier,
    icModifier: Modifier? = Modifier,
    textColor: Color = colorResource(R.color.black),
    text: String,
    imageId: Int?,
    onClick: () -> Unit
) {
    // When imageId is null no lambda is built, so leadingIcon receives null and the item shows
    // only its text.
    val iconComposable: (@Composable () -> Unit)? = imageId?.let {
        {
            // Tinting with textColor keeps the icon the same color as the label.
            DrawableIcon(
                it,
                icModifier ?: Modifier,
                colorFilter = ColorFilter.tint(textColor)
            )
        }
    }
    DropdownMenuItem(
        text = {
            TextComponents.AppText(
                color = textColor,
                text = text,
                fontSize = DimensionResolver.sp(R.dimen.dimen_15sp)
            )
        },
        onClick = onClick,
        modifier = modifier ?: Modifier,
        leadingIcon = iconComposable
    )
}
