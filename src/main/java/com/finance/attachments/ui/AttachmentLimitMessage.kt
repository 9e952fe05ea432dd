/*
 * Draws a black, padded box with rounded corners holding one line of white text, formatted from
 * the zf_attach_maximum string with the state's maxAttachments. As a composable function object,
 * it can fill any @Composable () -> Unit content slot, and it reads the context and state captured
 * when it was built.
 */
package com.finance.attachments.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import com.zoho.zsm.R
import components.AppText

internal class AttachmentLimitMessage(
    private val context: Context, private val state: AttachmentPreviewState
) : @Composable () -> Unit {
    @Composable
    override fun invoke(): Unit {
        // The border and the clip use the same rounded shape, and the clip comes before the
        // background, so the black fill is cut to the corners the border traces.
        Column(
            modifier = Modifier.border(
                width = 1.5.dp,
                color = Color.Black,
                shape = RoundedCornerShape(dimensionResource(R.dimen.zf_size_14dp))
            ).clip(RoundedCornerShape(dimensionResource(R.dimen.zf_size_14dp))).background(color = Color.Black)
                .padding(all = dimensionResource(R.dimen.dp16)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_size_8dp)),
            horizontalAlignment = Alignment.Start
        ) {
            // The text is formatted again on every recomposition, so a maxAttachments of 3 puts 3
            // in the string's first format argument.
            AppText(
                text = context.getString(
                    /* resId = */ R.string.zf_attach_maximum, /* ...formatArgs = */ state.maxAttachments
                ), color = Color.White, fontSize = MaterialTheme.typography.bodyMedium.fontSize
            )
        }
    }
}
