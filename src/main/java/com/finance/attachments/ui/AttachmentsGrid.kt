package com.finance.attachments.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.finance.model.AttachmentDetails
import com.zoho.zsm.R

/**
 * A record's files as tiles (tapping one selects it in [state]), each with a remove button that
 * hands the file to [onDeleteClick], and an add tile ([onUploadClick]) while the record may hold
 * more files. [onLoadMore] is the host's reload of the list; the grid does not call it itself.
 */
@Composable
fun AttachmentsGrid(
    state: AttachmentPreviewState?,
    onDeleteClick: (AttachmentDetails) -> Unit,
    onUploadClick: () -> Unit,
    @Suppress("UNUSED_PARAMETER") onLoadMore: () -> Unit,
) {
    if (state == null) return
    FlowRow(
        // Over the details' content, at its foot above the bottom bar (80dp), clear of the top bar and the first card.
        modifier = Modifier.fillMaxSize().wrapContentHeight(Alignment.Bottom).padding(start = dimensionResource(R.dimen.zf_core_15dp), bottom = 80.dp),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_core_10dp)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_core_10dp)),
    ) {
        state.attachments.forEach { attachment ->
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                AttachmentDetailsItem(attachment) { state.getUrl(attachment) }
                TextButton(onClick = { onDeleteClick(attachment.toAttachmentDetails()) }) {
                    Text(text = stringResource(R.string.zf_core_remove))
                }
            }
        }
        if (!state.hasReachedLimit()) {
            Box(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.zf_size_70dp), dimensionResource(R.dimen.zf_size_100dp))
                    .border(
                        width = dimensionResource(R.dimen.zf_core_1dp),
                        color = colorResource(R.color.zf_core_detail_section_border_color),
                        shape = RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp))
                    )
                    .clickable(onClick = onUploadClick),
                contentAlignment = Alignment.Center,
            ) {
                Text(text = "+")
            }
        }
    }
}
