/*
 * Renders a row only when the label has text: a red close icon scaled to 80 percent, a spacer, a
 * small box filled with the edit-text box colour, and a trailing spacer. The label string is only
 * tested and is never drawn itself. The icon's click handler is built from host and the constant
 * 2.
 */
package com.zoho.finance.module.task.taskcomponents.formcomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.stripe.android.g
import com.stripe.android.core.networking.i_2
import com.zoho.finance.core.ui.components.IconImage
import com.zoho.finance.core.ui.components.SquareSpacer
import com.zoho.zsm.R

class DismissibleLabelRow(
    val label: String?,
    val host: i_2
) {

    /**
     * Declared as operator invoke, so a caller draws the row by calling the instance like a
     * composable function.
     */
    @Composable
    operator fun invoke() {

        // A null or empty label emits nothing at all, so the icon, the box and both spacers
        // disappear together.
        if (!label.isNullOrEmpty()) {

            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Close icon; its click handler is kept across recompositions for the same host.
                IconImage(
                    modifier = Modifier.scale(0.8f),
                    imageResourceId = R.drawable.ic_zb_red_close_icon,
                    onImageClicked = remember(host) { g(host, 2) })
                SquareSpacer()
                Box(
                    modifier = Modifier
                        .size(
                            width = dimensionResource(R.dimen.dp1),
                            height = dimensionResource(R.dimen.zf_size_20dp)
                        )
                        .background(colorResource(id = R.color.zb_edit_text_box_color))
                )
                SquareSpacer()
            }
        }
    }
}
