/*
 * Draws the "add attachment" tile for a lazy list of attachments, in two forms that share the plus
 * icon. The AddAttachmentItem class renders, from Content, a bordered tile whose click goes to an
 * AttachmentsClickHandler, with an "add" label under it. The top-level AddAttachmentItem function
 * of the same name instead returns a LazyItemScope lambda that draws a smaller tile only while
 * adding is allowed and the limit is not reached. Kotlin picks between them by argument types:
 * Context plus state, or AttachmentConfig plus state.
 */
package com.finance.attachments.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zoho.zsm.R
import components.AppText
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.currentComposer

/**
 * The context both resolves the label text and goes to the click handler, which shares
 * attachmentsState with this item.
 */
class AddAttachmentItem constructor(
    private val context: Context,
    private val attachmentsState: AttachmentPreviewState,
) {

    /**
     * As a LazyItemScope extension, Content can only be called from inside a lazy list item block;
     * it stacks the tile above its label.
     */
    @Composable
    fun LazyItemScope.Content() {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // This Spacer has a width but no height, so in a Column it adds no vertical gap.
            Spacer(modifier = Modifier.width(2.dp))

            // clip precedes background so the white fill follows the rounded shape, and clickable
            // precedes padding so the padded area is part of the touch target.
            Column(
                modifier = Modifier.sizeIn(
                        minWidth = dimensionResource(id = R.dimen.zf_size_70dp),
                        minHeight = dimensionResource(id = R.dimen.zf_size_100dp)
                    )
                    .clip(RoundedCornerShape(dimensionResource(id = R.dimen.zf_size_8dp)))
                    .background(colorResource(id = R.color.white))
                    .border(
                        0.5.dp,
                        colorResource(id = R.color.zi_template_add_color),
                        RoundedCornerShape(dimensionResource(id = R.dimen.zf_size_8dp))
                    )
                    .clickable(onClick = AttachmentsClickHandler(0, attachmentsState, context))
                    .padding(dimensionResource(id = R.dimen.zf_size_3dp)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // contentDescription is null, so the icon is decorative; the tint replaces the
                // drawable's colours with one fixed colour.
                Image(
                    painter = painterResource(id = R.drawable.zi_plus_symbol),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(Color(0xFF08091C))
                )
            }

            Spacer(modifier = Modifier.height(4.dp))

            // maxLines = 1 keeps a long label from growing the item's height.
            AppText(
                text = context.getString(R.string.zohoinvoice_android_common_add),
                fontSize = MaterialTheme.typography.bodyMedium.fontSize,
                maxLines = 1,
            )
        }
    }
}

/**
 * Returns a composable lambda instead of drawing directly, so a caller can pass it as lazy item
 * content. When config.canAddAttachments() is false or attachmentsState.hasReachedLimit() is true,
 * the lambda emits nothing at all.
 */
internal fun AddAttachmentItem(
    config: AttachmentConfig,
    attachmentsState: AttachmentPreviewState
): @Composable LazyItemScope.() -> Unit = {
    if (config.canAddAttachments() && !attachmentsState.hasReachedLimit()) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // Each click calls attachmentsState.onStateChanged with
            // AttachmentAction.MaxAttachmentsReachedAction. clickable comes before padding, so the
            // whole padded tile responds.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                        .sizeIn(
                            minWidth = dimensionResource(R.dimen.zf_size_40dp),
                            minHeight = dimensionResource(R.dimen.zf_size_60dp)
                        )
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.zf_size_4dp)))
                    .background(Color(0xFF636363))
                    .clickable(
                        onClick = { attachmentsState.onStateChanged(AttachmentAction.MaxAttachmentsReachedAction) }
                    )
                    .padding(dimensionResource(R.dimen.zf_size_3dp))
            ) {
                // Unlike the class version, the icon is sized explicitly by zb_dimen_16dp and
                // tinted white.
                Image(
                    painter = painterResource(R.drawable.zi_plus_symbol),
                    contentDescription = null,
                    modifier = Modifier.size(dimensionResource(R.dimen.zb_dimen_16dp)),
                    colorFilter = ColorFilter.tint(Color.White)
                )
            }
        }
    }
}
