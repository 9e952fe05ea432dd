package com.finance.attachments.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.zoho.zsm.R

/**
 * Returns a lazy-list item body rather than drawing directly, so the caller can add it as one
 * item; it renders nothing when adding is disabled or the limit is reached.
 */
internal fun AddAttachmentItem(
    config: AttachmentConfig,
    attachmentsState: AttachmentPreviewState
): @Composable LazyItemScope.() -> Unit = {
    if (config.canAddAttachments() && !attachmentsState.hasReachedLimit) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // Inner column is the tappable tile, at least 40 by 60 dp, grey, with the plus icon
            // centred inside.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = androidx.work.impl.a_2.a(
                    Modifier
                        .sizeIn(
                            minWidth = dimensionResource(R.dimen.zf_size_40dp),
                            minHeight = dimensionResource(R.dimen.zf_size_60dp)
                        ),
                    R.dimen.zf_size_4dp,
                    currentComposer,
                    0
                )
                    .background(Color(0xFF636363))
                    .clickable(
                        onClick = { attachmentsState.maxAttachmentsReached() }
                    )
                    .padding(dimensionResource(R.dimen.zf_size_3dp))
            ) {
                // Decorative icon with no content description; it is tinted white to stand out on
                // the grey tile.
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
