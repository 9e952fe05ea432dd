/*
 * Draws a full-width white card with a 1.5 dp rounded border in the given color, hosts a classic
 * Android view inside it, and can lay a translucent gray overlay on top. The Box stacks its
 * children in order, so the overlay, drawn second, covers the hosted view.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.stripe.android.paymentsheet.paymentdatacollection.ach.x_2
import com.stripe.android.view.n_2
import com.zoho.zsm.R

class CardContent(
    private val borderColor: Color,
    private val url: String,
    private val showOverlay: Boolean
){
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Box(

            modifier = scope.run {
                // scope.run only supplies the receiver and no column-specific modifier is added,
                // so the card simply fills its parent's width.
                Modifier
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.zb_white))
                    .border(
                        1.0f.times(1.5f).dp,
                        borderColor,
                        RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp))
                    )
            },
            contentAlignment = Alignment.Center
        )
        {
            // The hosted view's padding uses the same 10 dp dimension as the corner radius, which
            // keeps it inside the rounded border; its update callback is built from url.
            AndroidView(
                factory = x_2(2),
                modifier = Modifier
                    .fillMaxSize()
                    .padding(dimensionResource(R.dimen.zb_dimen_10dp)),
                update = n_2(url, 2)
            )

            // The overlay's border is transparent and its background has no shape, so what shows
            // is a rectangular gray fill at 15% alpha.
            if (showOverlay) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .border(
                            width = 1.0f.times(1.5f).dp,
                            color = Color.Transparent,
                            shape = RoundedCornerShape(dimensionResource(R.dimen.dimen_20dp))
                        )
                        .background(Color.Gray.copy(alpha = 0.15f)),
                )
            }
        }
    }
}
