/*
 * Renders a row only when title has text: a red close icon scaled to 80 percent, a spacer, a small
 * box and a trailing spacer. The box is sized from the dp1 and zf_size_20dp dimensions and filled
 * with the edit-text box colour. The title string is only tested for content and is not drawn. The
 * icon's click handler comes from fieldState and the constant 1.
 */
package com.zoho.finance.module.task.taskcomponents.formcomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.input.internal.f2_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.stripe.android.d_2
import com.zoho.finance.core.ui.components.IconImage
import com.zoho.finance.core.ui.components.SquareSpacer
import com.zoho.zsm.R

class LabelRowWithClose(
    val title: String?,
    val fieldState: f2_2
) {

    /**
     * This must be called from a composable scope, because it emits layout and reads resources and
     * remembered values.
     */
    @Composable
    operator fun invoke() {

        // Null and empty titles both skip the whole Row, so this call adds nothing to the parent
        // layout.
        if (!title.isNullOrEmpty()) {

            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Close icon; its click handler is kept across recompositions for the same state.
                IconImage(
                    modifier = Modifier.scale(0.8f),
                    imageResourceId = R.drawable.ic_zb_red_close_icon,
                    onImageClicked = remember(fieldState) { d_2(fieldState, 1) })

                SquareSpacer()

                Box(
                    modifier = Modifier
                        .size(
                            width = dimensionResource(
                                R.dimen.dp1
                            ),
                            height = dimensionResource(R.dimen.zf_size_20dp)
                        )
                        .background(colorResource(id = R.color.zb_edit_text_box_color))
                )

                SquareSpacer()
            }
        }
    }
}
