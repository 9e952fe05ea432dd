/*
 * Builds a full-screen attachment viewer: a dark preview area with a top toolbar, a bottom strip
 * of thumbnails and a bottom sheet, all stacked in one Box. AttachmentsDetailsComposable hosts
 * PreviewContent, ToolBar, AttachmentsList (which draws one AttachmentThumbnail per item) and
 * BottomSheetMenu, and passes them all one AttachmentPreviewState. These composables read the
 * selected attachment, the attachment list and the editable flag from that state, and write back
 * to it through flags, callbacks and a toast message. One remembered boolean, flipped by taps on
 * the preview, shows and hides both overlays together. ToolBar reads its delete permission from a
 * composition local. The hosting context must be an Activity, because the screen adjusts its
 * window's system-bar appearance.
 */
package com.finance.attachments.ui

import android.app.Activity
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import com.zoho.finance.util.ZoomableImage
import com.zoho.zsm.R
import com.zoho.invoice.compose.components.TextComponents.AlignedText as AlignedTextComponent
import components.BottomSheetMenu
import components.BottomSheetState2 as BottomSheetMenuState
import components.CheckBoxComponent
import com.zoho.invoice.compose.components.TextComponents as TextComponent
import com.finance.attachments.ui.AttachmentLocals.LocalAttachmentsState as LocalAttachmentConfig
import kotlinx.collections.immutable.toImmutableList
import java.io.File
import kotlinx.collections.immutable.ImmutableList

/**
 * Renders a single attachment thumbnail card in the attachment list.
 *
 * This composable displays the attachment preview within a styled card. The card's border
 * is drawn thicker and white when [isEditable] is true.
 *
 * @param modifier Modifier Layout modifier used to customize layout behavior.
 * @param attachmentDetails AttachmentUIState Model containing metadata and local/online file info.
 * @param attachmentPreviewState AttachmentPreviewState State object passed down to the attachment renderer.
 * @param isEditable Boolean Whether the card is drawn with the highlighted border.
 * @param onClick () -> Unit lambda invoked when the attachment card is clicked.
 */
@Composable
fun AttachmentThumbnail(
    modifier: Modifier = Modifier,
    attachmentDetails: AttachmentUIState,
    attachmentPreviewState: AttachmentPreviewState,
    isEditable: Boolean,
    onClick: () -> Unit
) {
    // The target never changes inside this composable, so the height starts at the resolved
    // dimension and only springs to a new value if that resource resolves differently on a later
    // composition.
    val iconSize by animateDpAsState(
        targetValue = dimensionResource(R.dimen.zf_size_60dp),
        animationSpec = spring(
            stiffness = Spring.StiffnessLow
        )
    )
    // The card is a fixed width with the animated height. The same rounded shape is used for the
    // clip and the border, so the outline follows the clipped corners.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .size(width = dimensionResource(R.dimen.zf_size_40dp), height = iconSize)
            .clip(RoundedCornerShape(dimensionResource(R.dimen.zb_size_6dp)))
            .border(
                width = if (isEditable) {
                    // The selected card gets the thicker outline from the dimension resource.
                    // Unselected cards fall back to the hairline width below.
                    dimensionResource(R.dimen.zf_size_2dp)
                } else {
                    0.7.dp
                },
                color = if (isEditable) {
                    // White stands out against the translucent black strip behind the thumbnails.
                    // That strip is drawn in AttachmentsList.
                    Color.White
                } else {
                    Color(0xFF7B7F92)
                },
                shape = RoundedCornerShape(dimensionResource(R.dimen.zb_size_6dp))
            ).clickable(
                onClick = onClick,
            )
    ) {
        // The preview fills the card and uses ContentScale.Fit, so the whole file preview stays
        // visible inside the card's size without cropping.
        AttachmentPreview(
            modifier = Modifier.fillMaxSize(),
            attachmentPreviewState = attachmentPreviewState,
            attachmentDetails = attachmentDetails,
            contentScale = ContentScale.Fit,
            itemColor = colorResource(id = R.color.primaryColor)
        )
    }
}

/**
 * Displays a full-screen preview of the selected attachment together with the list of attachments.
 *
 * Supports tap handling, toolbar options (delete/download) and toggling the overlays on tap.
 * Also manages system bar appearance and back press behavior.
 *
 * @param modifier Modifier for styling the screen container.
 * @param attachmentPreviewState AttachmentPreviewState Central state object for attachment preview UI control.
 * @param onDeleteAttachment (Int) -> Unit Callback invoked when an attachment is deleted by index.
 * @param onBackPress () -> Unit Callback for handling back button or gesture.
 * @param updateAttachmentNavigationState () -> Unit Callback invoked when the number of attachments changes.
 */
@Composable
fun AttachmentsDetailsComposable(
    modifier: Modifier = Modifier,
    attachmentPreviewState: AttachmentPreviewState,
    onDeleteAttachment: (Int) -> Unit,
    onBackPress: () -> Unit,
    updateAttachmentNavigationState: () -> Unit = {},
) {

    // The remembered sheet state survives recomposition. It is shared by the back handler below,
    // which checks and hides it, and by BottomSheetMenu at the end of the layout.
    val sheetState = remember {
        BottomSheetMenuState(null)
    }

    // Reading through the updated-state holder always gives the latest attachments list passed in.
    // Both the size-keyed effect and the thumbnail strip read it from here.
    val attachmentState = rememberUpdatedState(attachmentPreviewState.attachments)
    BackHandler { onBackPress() }

    // Keyed on the list size, so the callback runs on first composition and again only when the
    // count changes. For example, 3 to 2 after a delete triggers it, but replacing one item with
    // another at the same count does not.
    LaunchedEffect(attachmentState.value.size) {
        updateAttachmentNavigationState()
    }

    val context = LocalContext.current
    val view = LocalView.current
    // The composition's context must itself be an Activity. A wrapping context would fail this
    // cast before anything is drawn.
    val window = (context as Activity).window

    // SideEffect runs after every successful recomposition. Dark navigation-bar icons are
    // therefore reapplied each time, even if something else changed them in between.
    SideEffect {
        val insetsController = WindowCompat.getInsetsController(context.window, view)
        insetsController.isAppearanceLightNavigationBars = true
    }

    // Runs once when the screen enters composition. Turning off the light status-bar appearance
    // gives light icons over the black toolbar. The onDispose block undoes nothing.
    DisposableEffect(Unit) {
        val insetsController = WindowCompat.getInsetsController(window, view)
        insetsController.isAppearanceLightStatusBars = false
        onDispose { }
    }

    // While the bottom sheet is visible, the first back press only hides it. A second press then
    // reaches onBackPress and leaves the screen.
    BackHandler (
        onBack = {
            if (sheetState.isVisible) {
                sheetState.hide()
            } else {
                onBackPress()
            }
        }
    )

    // Assigned on every composition, so the state always holds the current deletion lambda. The
    // state stores it under the name onUriSelected.
    attachmentPreviewState.onUriSelected = onDeleteAttachment

    // Remembered so the same controller is reused for the window and view of this composition
    // instead of being fetched on each recomposition.
    val insetController = remember { WindowCompat.getInsetsController(window, view) }
    // True means the toolbar and thumbnail strip are shown. It starts true, so the overlays are
    // visible when the screen opens.
    val fullScreenState = remember { mutableStateOf(true) }
    // Keyed on the overlay flag, so every tap that shows or hides the overlays sets the light-icon
    // status-bar appearance again.
    LaunchedEffect(fullScreenState.value) {
        insetController.isAppearanceLightStatusBars = false
    }

    Box (
        modifier = Modifier.fillMaxSize()
    ){
        // Drawn first, so it sits beneath the overlays in the Box. Each tap on the preview flips
        // the overlay flag.
        PreviewContent(
            modifier = Modifier.fillMaxSize(),
            attachmentPreviewState = attachmentPreviewState,
            onTap = {
                fullScreenState.value = !fullScreenState.value
            },
        )

        // The background is applied before windowInsetsPadding, so the translucent black extends
        // under the status bar while the toolbar content sits below it. Horizontal navigation-bar
        // and cutout insets keep the buttons clear of side notches in landscape.
        AnimatedVisibility(
            visible = fullScreenState.value,
            enter = fadeIn(),
            modifier = Modifier
                .align(Alignment.TopCenter)
                .background(color = Color.Black.copy(alpha = 0.7f))
                .fillMaxWidth()
                .windowInsetsPadding(
                    WindowInsets
                        .statusBars.union(
                            WindowInsets
                        .navigationBars.union(WindowInsets.displayCutout)
                        .only(WindowInsetsSides.Horizontal)
                        )
                )
            ,
            exit = fadeOut()
        ) { ToolBar(previewState = attachmentPreviewState, onBackPress = onBackPress) }

        // Fades in and out on the same flag as the toolbar, so both overlays always appear and
        // disappear together.
        AnimatedVisibility(
            visible = fullScreenState.value,
            enter = fadeIn(),
            modifier = Modifier
                .align(Alignment.BottomCenter),
            exit = fadeOut()
        ){
            // The latest list is converted to an ImmutableList on each recomposition of this
            // block, which is the parameter type AttachmentsList requires.
            AttachmentsList(
                attachmentsList = attachmentState.value.toImmutableList(),
                attachmentPreviewState = attachmentPreviewState
            )
        }

        // Placed last in the Box, so the sheet draws above the preview and both overlays when it
        // is shown.
        BottomSheetMenu(
            sheetState = sheetState,
            modifier = Modifier
                .align(Alignment.BottomCenter),
            sheetShape = 0L
        )
    }
}

/**
 * Renders the main attachment preview content, either in the zoomable viewer or as a file placeholder.
 *
 * Local non-image files are shown as a placeholder with file information and a preview button;
 * everything else goes to the zoomable viewer.
 *
 * @param modifier Modifier Modifier used to apply layout behavior.
 * @param attachmentPreviewState AttachmentPreviewState State object holding the currently selected attachment.
 * @param onTap Function0<Unit> Lambda to handle tap gestures on the content.
 */
@Composable
fun PreviewContent(
    modifier: Modifier = Modifier,
    attachmentPreviewState: AttachmentPreviewState,
    onTap: () -> Unit
) {
    // Reading the state's value here subscribes this composable to it. Changing the selected
    // attachment recomposes the preview.
    val uploadDocumentStates =
        attachmentPreviewState.selectedAttachment.value

    if (uploadDocumentStates != null) {

        val filePath = uploadDocumentStates.filePath
        val fileUrl = uploadDocumentStates.fileUrl
        // The placeholder path is only considered when fileUrl is non-null and empty. Any other
        // URL, including null, skips to the zoomable viewer below.
        if (fileUrl != null && fileUrl.isEmpty()) {
            var isImage = false
            // The extension is taken from a file URI built from the path. For example,
            // "/x/receipt.png" gives "png" and counts as an image, while "/x/bill.pdf" gives "pdf"
            // and does not. An empty path skips the check, so isImage stays false and the
            // placeholder is shown.
            if (filePath == null || filePath.isNotEmpty()) {
                val fileType =
                    MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(filePath ?: "")).toString())
                isImage = fileType.equals("jpg", ignoreCase = true) || fileType.equals(
                        "gif",
                        ignoreCase = true
                    ) || fileType.equals("png", ignoreCase = true) ||
                    fileType.equals("jpeg", ignoreCase = true) || fileType.equals("bmp", ignoreCase = true)
            }
            // Non-images get a black placeholder that still forwards taps, so the overlays can be
            // toggled here just as on the zoomable viewer.
            if (!isImage) {
                Box(
                    modifier = modifier
                        .fillMaxSize()
                        .background(Color.Black)
                        .pointerInput(Unit) {
                            detectTapGestures { onTap() }
                        }
                ){
                    Column (
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ){
                        Box(modifier = Modifier
                            .clip(RoundedCornerShape(dimensionResource(id = R.dimen.zb_dimen_24dp)))
                            .border(
                                width = 0.5.dp,
                                color = Color(0xFF43465A),
                                shape = RoundedCornerShape(dimensionResource(id = R.dimen.zb_dimen_24dp)),
                            )
                            .padding(dimensionResource(id = R.dimen.zf_size_30dp)),
                            contentAlignment = Alignment.Center)
                        {
                            // The attachment preview is drawn in white inside a bordered, padded
                            // rounded box, giving it a framed icon look on the black background.
                            AttachmentPreview(
                                attachmentDetails = uploadDocumentStates,
                                attachmentPreviewState = attachmentPreviewState,
                                itemColor = colorResource(R.color.white),
                                modifier = Modifier,
                            )

                        }
                        Spacer(modifier = Modifier.height(28.dp))
                        TextComponent(
                            text = stringResource(R.string.pdf_cant_opened),
                            color = Color.White,
                            fontSize = MaterialTheme.typography.bodyLarge.fontSize,
                        )

                        Spacer(
                            modifier = Modifier
                                .height(dimensionResource(R.dimen.zf_size_14dp))
                        )

                        AlignedTextComponent(
                            modifier = Modifier
                                .fillMaxWidth(fraction = 0.4f),
                            text = stringResource(R.string.tap_preview),
                            color = Color(0xFFB9BDCE),
                            fontSize = MaterialTheme.typography.bodyLarge.fontSize,
                            textAlign = TextAlign.Center
                        )

                        Spacer(
                            modifier = Modifier
                                .height(dimensionResource(R.dimen.zf_size_14dp),)
                        )

                        TextComponent(
                            text = stringResource(R.string.zf_preview),
                            color = Color.White,
                            fontSize = MaterialTheme.typography.bodyLarge.fontSize,
                            modifier = Modifier
                                .clip(CircleShape)
                                .background(color = Color(0xFF001D51), shape = CircleShape)
                                .padding(
                                    vertical = dimensionResource(R.dimen.zf_size_14dp),
                                    horizontal = dimensionResource(R.dimen.zb_dimen_16dp)
                                )
                                .clickable {
                                    // Clicking only sets the state's toast message from the
                                    // state's own context. Nothing in this block opens or converts
                                    // the file.
                                    attachmentPreviewState.toastMessage =  attachmentPreviewState.context.getString(R.string.building_pdf_preview)
                                }
                        )
                    }
                }
                // Returning here keeps the zoomable viewer below from also being drawn for a local
                // non-image file.
                return
            }
        }

    }

    // Reached when nothing is selected, when the file is remote, or when a local file is an image.
    // With no selection, ZoomableImage gets empty content over black.
    Box(
        modifier = Modifier.background(colorResource(id = R.color.Black))
    ) {
        // ZoomableImage receives onTap, so taps on images toggle the overlays the same way taps on
        // the placeholder do.
        ZoomableImage(onTap = onTap) {
            if (uploadDocumentStates != null) {
                AttachmentPreview(
                    modifier = Modifier.fillMaxSize(),
                    attachmentPreviewState = attachmentPreviewState,
                    attachmentDetails = uploadDocumentStates
                )
            }
        }
    }
}

/**
 * Displays a toolbar at the top of the attachment preview screen.
 *
 * Includes:
 * - Back button
 * - Delete button (only if the attachment config allows deleting)
 * - Download button
 *
 * @param modifier Modifier Modifier to style the toolbar layout.
 * @param previewState AttachmentPreviewState State object providing user interaction callbacks.
 * @param onBackPress () -> Unit Lambda to trigger back navigation or dismissal of preview.
 */
@Composable
fun ToolBar(
    modifier: Modifier = Modifier,
    previewState: AttachmentPreviewState,
    onBackPress: () -> Unit
) {
    // The config comes from a composition local, so its value depends on what an enclosing
    // composable provides.
    val config = LocalAttachmentConfig.current

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.zb_dimen_16dp),
                vertical = dimensionResource(R.dimen.zb_dimen_10dp)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The back button calls onBackPress directly. Unlike a system back press, it does not hide
        // a visible bottom sheet first.
        Box(
            modifier = Modifier
                .size(dimensionResource(R.dimen.zf_size_36dp))
                .clip(CircleShape)
                .background(Color.Transparent)
                .clickable { onBackPress.invoke() },
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = R.drawable.apptics_ic_back_arrow),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(R.dimen.zb_dimen_24dp)),
                colorFilter = ColorFilter.tint(Color.White)
            )
        }

        Spacer(
            modifier = Modifier.weight(1f)
        )
        // When deleting is not allowed, both the delete button and the spacer after it are
        // dropped. The download button then sits alone at the right edge, after the weighted
        // spacer.
        if (config.canDelete()) {
            // Tapping only raises the state's showDeleteDialog flag. Confirming and removing the
            // attachment are left to whatever observes that flag.
            Box(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.zf_size_36dp))
                    .clip(CircleShape)
                    .background(Color.Transparent)
                    .clickable { previewState.showDeleteDialog = true },
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_zf_delete),
                    contentDescription = null,
                    modifier = Modifier.size(dimensionResource(R.dimen.zb_dimen_24dp)),
                    colorFilter = ColorFilter.tint(Color.White)
                )
            }
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.zb_dimen_24dp)))
        }

        Box(
            modifier = Modifier
                .size(dimensionResource(R.dimen.zf_size_36dp))
                .clip(CircleShape)
                .background(Color.Transparent)
                .clickable {
                    // The download request is handed to the state. This toolbar keeps no download
                    // progress or result of its own.
                    previewState.performDownloadAction()
                },
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_zf_download),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(R.dimen.zb_dimen_24dp)),
                colorFilter = ColorFilter.tint(Color.White)
            )
        }
    }
}

/**
 * Renders a horizontal scrollable list of attachments.
 *
 * When the camera is enabled, a row with a checkbox and a description is shown above the list.
 *
 * @param modifier Modifier Modifier for styling and layout behavior.
 * @param attachmentsList List of attachment items to display.
 * @param attachmentPreviewState AttachmentPreviewState State that controls UI interactions.
 */
@Composable
fun AttachmentsList(
    modifier: Modifier = Modifier,
    attachmentsList: ImmutableList<AttachmentUIState>,
    attachmentPreviewState: AttachmentPreviewState
) {
    val config = LocalAttachmentConfig.current
    // Remembered here, so the thumbnail strip keeps its scroll position across recompositions
    // while this list stays in composition.
    val lazyListState = rememberLazyListState()

    Column (
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.zb_dimen_10dp)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The checkbox row only exists when the state reports the camera as enabled. Otherwise the
        // column holds just the thumbnail strip.
        if (attachmentPreviewState.isCameraEnabled) {
            // The whole pill is clickable and calls dismissDialog. The checkbox inside it has its
            // own toggle callback below.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(dimensionResource(id = R.dimen.zf_size_22dp)))
                    .background(
                        color = Color.Black.copy(alpha = 0.45f),
                        shape = RoundedCornerShape(dimensionResource(id = R.dimen.zf_size_22dp))
                    )
                    .border(
                        width = 0.25.dp,
                        color = Color.White.copy(alpha = 0.3f),
                        shape = RoundedCornerShape(dimensionResource(R.dimen.zf_size_22dp))
                    )
                    .clickable { attachmentPreviewState.dismissDialog() }
                    .padding(
                        vertical = dimensionResource(R.dimen.zf_size_8dp),
                        horizontal = dimensionResource(id = R.dimen.zf_size_14dp)
                    ),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.zf_size_10dp)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The checked look follows isEditableState. A toggle calls performAttachmentAction
                // instead of flipping a local value, so the box only changes when the state
                // changes.
                CheckBoxComponent(
                    isPrivate = attachmentPreviewState.isEditableState.value,
                    onCheckToggle = {
                        attachmentPreviewState.performAttachmentAction()
                                    },
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.zf_size_24dp))
                        .clip(CircleShape),
                    tickIcon = R.drawable.tick_ic,
                    tickIconTint = MaterialTheme.colorScheme.primary,
                    backgroundColor = Color.White,
                    iconSize = 0f
                )

                TextComponent(
                    text = stringResource(R.string.attachment_desc),
                    color = Color.White,
                    fontSize = MaterialTheme.typography.bodyLarge.fontSize
                )
            }
        }


        // Vertical padding is applied before the inset padding, so the translucent background also
        // covers the navigation-bar area while the thumbnails stay above it.
        Box (
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Black.copy(alpha = 0.7f))
                .padding(
                    vertical = dimensionResource(id = R.dimen.zb_dimen_16dp)
                )
                .windowInsetsPadding(
                    WindowInsets
                        .navigationBars.union(
                            WindowInsets.displayCutout.only(WindowInsetsSides.Horizontal)
                        )
                ),
            contentAlignment = Alignment.Center
        ) {
            LazyRow (
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.zf_size_5dp)),
                verticalAlignment = Alignment.CenterVertically,
                state = lazyListState,
            ){
                // An item counts as selected when it equals the state's selected attachment under
                // ==, which is equals. Two equal items in the list would both be highlighted.
                items(items = attachmentsList) { attachment ->
                    val isSelected =
                        attachment == attachmentPreviewState.selectedAttachment.value
                    // The selected flag is passed as isEditable, so only the current attachment
                    // gets the white, thicker border. A click hands the item to the state's
                    // getUrl; this list never changes the selection itself.
                    AttachmentThumbnail(
                        attachmentDetails = attachment,
                        attachmentPreviewState = attachmentPreviewState,
                        isEditable = isSelected,
                        onClick = {
                            attachmentPreviewState.getUrl(attachment)
                        }
                    )
                }
            }
        }

    }
}
