/*
 * Close button for a bottom sheet, drawn as a tinted close icon that runs the supplied callback
 * when tapped.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.zoho.invoice.compose.components.IconComponents
import com.zoho.zsm.R

@Composable
fun BoxScope.CloseIconBottomSheet(
    onCloseClick: () -> Unit
) {
    // Being a BoxScope extension lets Modifier.align pin the button at the vertical center of the
    // parent box's end edge. The end padding keeps it off that edge, and zero vertical padding
    // adds no height.
    IconComponents.IconButton(
        modifier = Modifier.align(Alignment.CenterEnd)
            .padding(
                start = dimensionResource(R.dimen.dimens_7dp),
                top = 0.dp,
                end = dimensionResource(R.dimen.zb_dimen_16dp),
                bottom = 0.dp
            ),
        iconPainter = R.drawable.ic_close,
        colorFilter = ColorFilter.tint(colorResource(R.color.zb_black_icon)),
        onClick = onCloseClick
    )
}
