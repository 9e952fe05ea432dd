/*
 * Draws a fixed-size tappable selector showing the selected text beside a drop-down arrow. It
 * renders no menu itself; the shared boundsState and expandedState reach it only through the
 * remembered positioning and click callbacks on the row.
 */
package com.zoho.invoice.modules.transactions.progressiveInvoice

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import com.stripe.android.ui.core.elements.m0_2
import com.zoho.finance.module.task.transactiontasks.ui.TaskStateSetterAction
import com.zoho.invoice.compose.components.IconComponents
import com.zoho.invoice.compose.components.TextComponents
import com.zoho.zsm.R
import dimens.DimensionResolver

internal class OptionDropdownContent(
    val boundsState: MutableState<IntRect>,
    val expandedState: MutableState<Boolean>,
    val selectedText: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Option selector showing the selected text with a drop-down arrow
        Box(
            modifier = Modifier.padding(end = dimensionResource(R.dimen.zb_dimen_5dp)),
            contentAlignment = Alignment.TopStart
        ) {
            // remember with no keys keeps the callbacks made on first composition, so a later
            // instance at this call site holding different state objects still uses the first
            // ones. Modifier order matters: size fixes the box, clickable and background cover
            // that whole box, and the trailing padding only insets the text and icon by the
            // zf_size_5dp dimension on each side.
            Row(
                modifier = Modifier
                    .onGloballyPositioned(remember { m0_2(boundsState, 2) })
                    .size(
                        width = dimensionResource(R.dimen.zb_dimen_40sp),
                        height = 40.dp
                    )
                    .clickable(onClick = remember { TaskStateSetterAction(expandedState, 1) })
                    .background(
                        color = Color(0xFFEDF6FF),
                        shape = RoundedCornerShape(dimensionResource(R.dimen.zf_size_8dp))
                    )
                    .padding(
                        horizontal = dimensionResource(R.dimen.zf_size_5dp),
                        vertical = dimensionResource(R.dimen.zf_size_5dp)
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The font size comes from a dimension resource converted to sp through
                // DimensionResolver rather than a literal.
                TextComponents.Label(
                    text = selectedText,
                    fontSize = DimensionResolver.sp(R.dimen.zf_size_18dp),
                )
                // The arrow is vertically centred in the row and sized from a dimension resource.
                IconComponents.DrawableIcon(
                    drawableId = R.drawable.ic_arrow_drop_down_white,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .size(dimensionResource(R.dimen.zb_dimen_26dp)),
                )
            }
        }
    }
}
