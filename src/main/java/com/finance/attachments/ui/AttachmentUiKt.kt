/*
 * Renders the attachments strip: an optional header above a horizontally scrolling LazyRow. The
 * header holds a singular or plural title and an info icon whose persistent tooltip shows the
 * attachment limit message. Which header parts appear comes from
 * AttachmentLocals.LocalAttachmentsState, so a provider higher in the tree controls them. The
 * row's items come from AttachmentListBuilder, which gets a State holding the current list.
 * AttachmentDetailsItem draws one fixed-size tile and chooses a PDF icon, a remote image or a
 * local image from the item's fileUrl and filePath.
 */
package com.finance.attachments.ui

import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zoho.zsm.R
import components.AppText
import kotlinx.coroutines.launch
import java.io.File

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AttachmentsList(attachmentsState: AttachmentPreviewState) {
    // rememberUpdatedState keeps one State object across recompositions and writes the newest list
    // into it each time. Code that holds the State, such as AttachmentListBuilder, therefore reads
    // the current list, not the one captured when it was created.
    val attachmentsHolder = rememberUpdatedState(attachmentsState.attachments)
    val attachments by attachmentsHolder
    val context = LocalContext.current
    // The nearest provided value, or the local's default, decides showHeader, showTitle and
    // showInfo.
    val attachmentsUiState = AttachmentLocals.LocalAttachmentsState.current
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // With showHeader false, the title, the info icon and the spacer below them are all
        // skipped.
        if (attachmentsUiState.showHeader()) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(
                    dimensionResource(id = R.dimen.zb_size_6dp)
                ),
            ) {
                if (attachmentsUiState.showTitle()) {
                    // Only more than one attachment uses the plural string, so sizes 0 and 1 both
                    // show zf_attachment and size 3 shows zf_attachments.
                    AppText(
                        text = if (attachments.size > 1) {
                            context.getString(R.string.zf_attachments)
                        } else context.getString(R.string.zf_attachment),
                    )
                }
                if (attachmentsUiState.showInfo()) {
                    // isPersistent keeps the tooltip up until it is dismissed. The state and scope
                    // are remembered, so they survive recomposition while showInfo stays true.
                    val tooltipState = rememberTooltipState(isPersistent = true)
                    val scope = rememberCoroutineScope()
                    TooltipBox(
                        positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(
                            spacingBetweenTooltipAndAnchor = 4.dp
                        ),
                        tooltip = {
                            Surface(
                                modifier = Modifier.padding(start = dimensionResource(id = R.dimen.zf_size_12dp)),
                                shape = RoundedCornerShape(dimensionResource(id = R.dimen.zf_size_14dp)),
                                shadowElevation = 1.5.dp
                            ) {
                                // AttachmentLimitMessage is built and invoked at once, reading the
                                // same attachmentsState as the list.
                                AttachmentLimitMessage(context = context, state = attachmentsState)()
                            }
                        },
                        state = tooltipState,
                    ) {
                        // show() is a suspend function, so the click launches it in the remembered
                        // composition scope.
                        Image(
                            painter = painterResource(id = R.drawable.ic_zf_info_rounded),
                            contentDescription = null,
                            modifier = Modifier
                                .clickable(onClick = {
                                    scope.launch { tooltipState.show() }
                                })
                                .size(dimensionResource(id = R.dimen.zf_size_18dp)),
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.zb_dimen_10dp)))
        }

        LazyRow(
            state = rememberLazyListState(),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.zf_size_20dp)),
        ) {
            // Items are emitted by AttachmentListBuilder inside the LazyRow scope; the spacing above
            // applies between whatever items it adds.
            AttachmentListBuilder(
                attachmentsUiState,
                attachmentsState,
                context,
                attachmentList = attachmentsHolder
            ).invoke(this)
        }
    }
}

/**
 * Draws one fixed-size tile. A null onClick still leaves the tile clickable, but the click does
 * nothing. fileUrl decides the content: an empty string means a local file given by filePath, an
 * https URL means a remote image, and anything else, null included, is read as a local path held
 * in fileUrl. Local files whose extension is not jpg, jpeg, png, gif or bmp leave the tile blank.
 */
@Composable
fun AttachmentDetailsItem(
    attachmentDetails: AttachmentUIState,
    onClick: (() -> Unit)?
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier.animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(2.dp))
        Box(
            modifier = Modifier.size(
                    dimensionResource(id = R.dimen.zf_size_70dp),
                    dimensionResource(id = R.dimen.zf_size_100dp)
                )
                .clip(RoundedCornerShape(dimensionResource(id = R.dimen.zb_dimen_10dp)))
                .background(colorResource(id = R.color.zb_light_bluish_grey_bg))
                .border(
                    0.5.dp,
                    colorResource(id = R.color.zi_template_add_color),
                    RoundedCornerShape(dimensionResource(id = R.dimen.zb_dimen_10dp))
                )
                .clickable { onClick?.invoke() },
            contentAlignment = Alignment.Center
        ) {
            when {
                // Only a fileUrl of exactly "" picks this branch; a null gives null?.isEmpty() ==
                // null, not true.
                attachmentDetails.fileUrl?.isEmpty() == true -> {
                    // An empty filePath shows the PDF icon. A null filePath goes to the else
                    // branch, which builds a File from an empty string.
                    if (attachmentDetails.filePath?.isEmpty() == true) {
                        Image(
                            painter = painterResource(id = R.drawable.attachment_pdf_icon),
                            contentDescription = null,
                            modifier = Modifier.size(dimensionResource(id = R.dimen.zf_size_30dp))
                        )
                    } else {
                        val uri = Uri.fromFile(File(attachmentDetails.filePath ?: "")).toString()
                        val extension = MimeTypeMap.getFileExtensionFromUrl(uri)
                        if (extension.equals("jpg", true) || extension.equals("gif", true) || extension.equals("png", true) ||
                            extension.equals("jpeg", true) || extension.equals("bmp", true)) {

                            // The image is loaded from attachmentDetails.uri.toString(), not from
                            // filePath, which only decides whether an image is shown. A load
                            // failure shows the throwable's message in a toast.
                            val fileName = attachmentDetails.uri
                            AttachmentImage(
                                fileName.toString(),
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.FillBounds,
                                onError = { context, throwable ->
                                    context.toast("Error: ${throwable.message}")
                                },
                            )

                        }
                    }
                }
                attachmentDetails.fileUrl?.startsWith("https://") == true -> {

                    AttachmentImage(
                        attachmentDetails.fileUrl,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.FillBounds,
                        isHeaders = true,
                        onError = { context, throwable ->
                            context.toast("Error: ${throwable.message}")
                        },
                    )

                }
                else -> {

                    // Here fileUrl itself is the local path, and a null fileUrl becomes an empty
                    // path before the same extension test.
                    val uri = Uri.fromFile(File(attachmentDetails.fileUrl ?: "")).toString()
                    val extension = MimeTypeMap.getFileExtensionFromUrl(uri)
                    if (extension.equals("jpg", true) || extension.equals("gif", true) || extension.equals("png", true) ||
                        extension.equals("jpeg", true) || extension.equals("bmp", true)) {

                        val fileName = attachmentDetails.fileUrl
                        AttachmentImage(
                            fileName ?: "",
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.FillBounds,
                            onError = { context, throwable ->
                                context.toast("Error: ${throwable.message}")
                            },
                        )

                    }
                }
            }
        }
    }
}
