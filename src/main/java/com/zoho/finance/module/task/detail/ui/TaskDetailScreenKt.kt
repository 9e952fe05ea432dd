/*
 * Builds the Compose task detail screen: a header with status, priority, title and a completion
 * slider that moves in 10% steps, then a details card, attachments and the latest comments, all
 * over a vertical gradient. TaskDetailScreen collects the view model's state flows and passes the
 * data down. Child composables report edits back through callbacks: a slider change confirmed in a
 * dialog, or a status picked from the bottom sheet, and either one marks the screen as changed.
 * TaskBottomSheet draws change-status or more-options content from the view model's sheet state,
 * while a shared sheet host taken from LocalSheetState shows the comments and attachment options.
 * One-off events such as toasts, menu actions, downloads and previews arrive through view model
 * flows collected in LaunchedEffect blocks, and on back a change is written to the previous
 * back-stack entry's saved state.
 */
package com.zoho.finance.module.task.detail.ui

import android.view.HapticFeedbackConstants
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.with
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import collections.toStableList
import com.finance.attachments.ui.AttachmentOptionsHandler
import com.finance.attachments.ui.AttachmentPreviewScreen
import com.finance.attachments.ui.AttachmentPreviewState
import com.finance.attachments.ui.AttachmentsList
import com.finance.attachments.ui.rememberAttachmentPreviewState
import com.finance.commentsandhistory.model.CommentDetails
import com.finance.commentsandhistory.ui.CommentItem
import com.zoho.finance.core.ui.components.AlertDialogButtonStyle
import com.zoho.finance.core.ui.components.TextComposables.BodyText
import com.zoho.finance.core.ui.components.FilterAppBar
import com.zoho.finance.core.ui.components.CustomText
import com.zoho.finance.core.ui.components.DimenSpacer
import com.zoho.finance.core.ui.components.Divider
import com.zoho.finance.core.ui.components.IconImage
import com.zoho.finance.core.ui.components.LoadingView
import com.zoho.finance.core.ui.components.VoiceCloseWarningDialog
import textsize.textSizeResource
import com.zoho.finance.core.util.AppConfig
import com.zoho.finance.core.util.TrackScreen
import com.zoho.finance.module.task.detail.viewmodel.AttachmentNavigationState
import com.zoho.finance.module.task.detail.viewmodel.BottomSheetEvent
import com.zoho.finance.module.task.detail.viewmodel.BottomSheetUiState
import com.zoho.finance.module.task.detail.viewmodel.TaskDetailBottomSheetType
import com.zoho.finance.module.task.detail.viewmodel.TaskDetailUiState
import com.zoho.finance.module.task.detail.viewmodel.TaskDetailViewModel
import com.zoho.finance.module.task.taskcomponents.bottomsheet.AlertTypeRadioItem
import com.zoho.zsm.R
import commentmapping.toCommentUiModel
import comments2.CommentsAndHistoryState
import commentshistory.rememberCommentsPreviewState
import components.BottomSheetState2
import components.BottomSheetMenu as BottomSheetStateHost
import components.LocalSheetState
import download.rememberFilePreviewState
import app.entity.EntityNames.singularToPlural as entityModules
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import permissions.AttachmentPermissions
import permission.PermissionState
import priority.PriorityIcon
import task.TaskDetail
import theme.AppTypography
import app.task.ui.TaskDeleteAction

/**
 * Holds the attachment preview state for AttachmentSection. Reading it without a provider throws,
 * so AttachmentSection must sit inside the CompositionLocalProvider that TaskDetailScreen wraps
 * around it.
 */
val LocalAttachmentState = compositionLocalOf<AttachmentPreviewState> {
    error("No attachment state")
}

/**
 * Shows the full attachment preview while the navigation state is AttachmentStateHolder, and
 * routes deletes through a confirmation dialog. Leaving the preview by back or dismiss sends None
 * to onAttachFiles, which the screen forwards to the view model. The preview is driven only by the
 * attachmentNavigationState parameter, so it closes once that new state flows back in.
 */
@Composable
fun AttachmentSection(
    state: BottomSheetState2,
    attachmentNavigationState: AttachmentNavigationState,
    onAttachFiles: (AttachmentNavigationState) -> Unit,
    onDeleteAttachment: (String) -> Unit
) {
    val attachmentState = LocalAttachmentState.current
    var showConfirmDialog by remember { mutableStateOf(false) }
    // The id picked in the preview waits here until the dialog answers. Confirm passes it on, and
    // both confirm and cancel clear it.
    var attachmentDetailsToDelete by remember { mutableStateOf<String?>(null) }

    // Smart-cast check: only the holder variant opens the preview, and None draws nothing here.
    if (attachmentNavigationState is AttachmentNavigationState.AttachmentStateHolder) {
        AttachmentPreviewScreen(
            null, attachmentState,
            onDeleteAttachment = {
                attachmentDetailsToDelete = it
                showConfirmDialog = true
            }, onBack = {
                onAttachFiles(AttachmentNavigationState.None)
            }, onDismiss = {
                onAttachFiles(AttachmentNavigationState.None)
            })
    }

    // Drawn apart from the preview branch, so the dialog stays up even if the navigation state
    // changes while it is open.
    if (showConfirmDialog) {
        VoiceCloseWarningDialog(
            title = stringResource(R.string.zb_task_delete_attachment_title),
            message = stringResource(R.string.zb_task_delete_attachment_message),
            closeWarningIcon = {
                IconImage(imageResId = R.drawable.ic_zb_task_delete_red, contentDescription = null)
            },
            onDismiss = {
                showConfirmDialog = false
            },
            confirmText = stringResource(R.string.zb_task_delete_button),
            cancelText = stringResource(R.string.zb_task_cancel),
            onConfirmCommands = {
                showConfirmDialog = false
                attachmentDetailsToDelete?.let { onDeleteAttachment(it) }
                attachmentDetailsToDelete = null
            },
            onCancel = {
                showConfirmDialog = false
                attachmentDetailsToDelete = null
            },
            buttonStyle = AlertDialogButtonStyle(
                confirmBackgroundColor = colorResource(R.color.zb_task_delete_red),
                confirmTextColor = colorResource(R.color.zf_core_white),
                cancelBackgroundColor = colorResource(R.color.zf_grey_25),
                cancelTextColor = colorResource(R.color.zf_core_primary_text)
            )
        )
    }
}

/**
 * Turns view model menu events into Android-side work: dismissing the shared sheet, opening the
 * comments sheet, starting a preview activity, starting a download, or launching an attachment
 * intent. Activity result launchers can only be registered during composition through
 * rememberLauncherForActivityResult, so they are created here and not inside the event handler.
 */
@Composable
fun HandleMenuActions(
    taskDetailViewModel: TaskDetailViewModel,
    attachmentState: AttachmentPreviewState,
    state: BottomSheetState2,
    commentsAndHistoryState: CommentsAndHistoryState
) {
    val context = LocalContext.current

    val downloadState = rememberFilePreviewState()
    // download permission handling
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        // The grant map from the multi-permission request goes back to the download state, which
        // asked for it.
        downloadState.onPermissionResult(it, context)
    }
    // Reassigned on every recomposition, so the download state's permission hook always points at
    // the current launcher.
    downloadState.onRequestPermission = { permissions ->
        permissionLauncher.launch(permissions)
    }

    val attachmentLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
    }

    val previewAttachmentLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // The result of the preview activity goes to downloadState, even though attachmentState is
        // the one that starts the preview.
        downloadState.onPreviewResult(it)
    }

    // menu actions emitted by the view model
    LaunchedEffect(Unit) {
        // Keyed on Unit, so a single collector lives as long as this composable. collectLatest
        // cancels any handling still running for one event when the next event arrives.
        taskDetailViewModel.menuActions.collectLatest { event ->
            when (event) {
                is BottomSheetEvent.CloseBottomSheet -> {
                    // Dismisses the shared sheet host passed in as state, not TaskBottomSheet's
                    // content, which follows the view model's sheet state.
                    state.dismiss()
                }

                is BottomSheetEvent.UpdateCommentsSheet -> {
                    // Marks the comments sheet open, and TaskDetailScreen's effect on stateValue
                    // then shows it in the host. isMultiCard is passed through unchanged.
                    commentsAndHistoryState.onUpdateCommentSheetState(true, event.isMultiCard)
                }

                is BottomSheetEvent.OnPreview -> {
                    // attachmentState starts the preview through previewAttachmentLauncher, whose
                    // result is then handled above.
                    attachmentState.launchPreview(context, previewAttachmentLauncher)
                }

                is BottomSheetEvent.LaunchDownload -> {
                    // The attachment to fetch comes with the event. Any permission request goes
                    // through the onRequestPermission hook set above.
                    downloadState.download(context, event.attachment)
                }

                is BottomSheetEvent.LaunchAttachments -> {
                    // The event carries a ready-made Intent, and this screen does not read the
                    // activity result.
                    attachmentLauncher.launch(event.intent)
                }
            }
        }
    }
}

/**
 * Lists the more-options actions. Edit and Clone both depend on isEditEnabled and Delete on
 * isDeleteEnabled, so with both false the column is empty apart from its padding. The bottom inset
 * padding keeps the items clear of the navigation bar.
 */
@Composable
fun BottomSheetMenu(
    onEditClicked: () -> Unit, onDeleteClicked: () -> Unit, onCloneClicked: () -> Unit,
    isEditEnabled: Boolean,
    isDeleteEnabled: Boolean
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom))
            .padding(dimensionResource(R.dimen.zf_size_15dp)),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_core_8dp))
    ) {
        // Items appear in the order Edit, Delete, Clone.
        if (isEditEnabled) {
            AlertTypeRadioItem(
                stringResource(R.string.zb_task_edit),
                isSelected = false,
                action = onEditClicked,
                iconRes = R.drawable.ic_zb_edit_circle,
                tintColor = colorResource(R.color.zf_core_black)
            )
        }
        if (isDeleteEnabled) {
            AlertTypeRadioItem(
                stringResource(R.string.zb_task_delete_button),
                isSelected = false,
                action = onDeleteClicked,
                iconRes = R.drawable.ic_zb_task_delete_red,
                tintColor = colorResource(R.color.zb_task_delete_red)
            )
        }

        // Clone is gated on the edit permission, not a separate one. overrideIconTint recolours
        // its icon to the title colour.
        if (isEditEnabled) {
            AlertTypeRadioItem(
                stringResource(R.string.zb_task_clone),
                isSelected = false,
                action = onCloneClicked,
                iconRes = R.drawable.ic_zb_clone,
                tintColor = colorResource(R.color.zf_core_black),
                overrideIconTint = ColorFilter.tint(
                    color = colorResource(R.color.zb_primary_title)
                )
            )
        }
    }
}

/**
 * Pill-shaped button. clip comes before background and clickable, so the fill and the touch area
 * follow the rounded shape. clickable comes before padding, so the padded area can be tapped too.
 */
@Composable
fun ChangeStatusButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier
) {
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(dimensionResource(R.dimen.zf_core_50dp)))
            .background(colorResource(R.color.zb_task_change_status_bg))
            .clickable { onClick() }
            .padding(dimensionResource(R.dimen.zf_core_10dp)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconImage(
            imageResId = R.drawable.ic_zb_change_status_icon,
            contentDescription = text
        )
        DimenSpacer(R.dimen.zf_core_5dp)
        BodyText(
            text = text,
            style = MaterialTheme.typography.bodyLarge,
            color = colorResource(R.color.zf_core_black),
            modifier = Modifier.padding(dimensionResource(R.dimen.zf_core_5dp))
        )
    }
}

/**
 * Shows a count badge and a preview of at most three comments, with a full-width link that opens
 * the whole list. If there are no comments, or the task is null, nothing at all is drawn.
 */
@Composable
fun CommentsSection(
    task: TaskDetail?,
    commentsAndHistoryState: CommentsAndHistoryState,
    onViewAllCommentsClicked: () -> Unit
) {
    // A null task or a null comment list counts as no comments.
    val comments: List<CommentDetails> = task?.comments ?: emptyList()

    // Three comments or fewer keep their list order. With more, the last three are shown in
    // reverse: for [c1, c2, c3, c4, c5] this yields [c5, c4, c3].
    val displayComments = when {
        comments.size <= 3 -> comments.take(comments.size)
        else -> comments.takeLast(3).asReversed()
    }

    // The colour map is reset whenever the comments list changes, but lastUsedColor has no key.
    // After a reset, the rotation therefore carries on from the last colour handed out instead of
    // starting over.
    val userColorMap = remember(comments) { mutableStateMapOf<String?, Color>() }
    var lastUsedColor by remember { mutableStateOf<Color?>(null) }

    // Each new comment takes the colour after the previously assigned one, wrapping around
    fun getColorForUser(commentId: String?): Color {
        // Lookups are keyed by comment_id, so a comment keeps its colour across recompositions.
        // Only an id not yet in the map takes a new colour.
        return userColorMap[commentId] ?: run {
            val availableColors = listOf(
                Color(0xFFE57373),
                Color(0xFF64B5F6),
                Color(0xFF81C784),
                Color(0xFFFFB74D),
                Color(0xFFBA68C8)
            )
            // Chooses the successor of lastUsedColor: null gives the first entry, the last entry
            // wraps to the first, and anything else gives index + 1. Example: with an empty map,
            // three comments get entries 1, 2 and 3. If the list then changes, the map empties and
            // the next comment gets entry 4.
            val nextColor = lastUsedColor?.let {
                if (it != availableColors.last()) {
                    val index = availableColors.indexOf(it)
                    availableColors.getOrElse(index + 1) { availableColors.first() }
                } else availableColors.first()
            } ?: availableColors.first()
            lastUsedColor = nextColor
            userColorMap[commentId] = nextColor
            nextColor
        }
    }

    // The heading, badge, preview and link are all skipped together when the list is empty.
    if (comments.isNotEmpty()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            CustomText(
                text = stringResource(id = R.string.zb_task_comments),
                color = colorResource(id = R.color.zb_primary_title),
                style = MaterialTheme.typography.titleMedium,
                textAlign = TextAlign.Start
            )

            DimenSpacer(R.dimen.zf_core_12dp)

            Column(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.zf_core_28dp))
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.zf_core_10dp)))
                    .background(colorResource(R.color.zb_task_view_all_comments_text)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The badge zero-pads counts below ten: 5 comments show "05", and 12 show "12".
                BodyText(
                    text = if (comments.size > 9) "${comments.size}" else "0${comments.size}",
                    color = colorResource(R.color.zf_core_white)
                )
            }
        }

        DimenSpacer(R.dimen.zf_core_10dp)

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(dimensionResource(R.dimen.zf_size_15dp)))
                .background(colorResource(R.color.zf_core_white))
                .border(
                    dimensionResource(R.dimen.dp1),
                    colorResource(R.color.zb_task_details_layout_border_color),
                    RoundedCornerShape(dimensionResource(R.dimen.zf_size_15dp))
                )
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(R.dimen.zf_size_22dp),
                        top = dimensionResource(R.dimen.zf_size_22dp),
                        end = dimensionResource(R.dimen.zf_size_22dp)
                    )
            ) {
                // isLast is true only for the final item of displayComments. The callbacks are
                // empty and isEditable is false, so the preview cannot change comments.
                displayComments.forEachIndexed { index, commentDetail ->
                    val userColor = getColorForUser(commentDetail.comment_id)
                    CommentItem(
                        color = userColor,
                        isLast = index == displayComments.size - 1,
                        onChatOverFlowClicked = { },
                        approvalContextMenu = { },
                        onAttachmentClicked = { },
                        commentsAndHistoryState = commentsAndHistoryState,
                        isEditable = false,
                        appIcon = R.drawable.ic_app_logo,
                        comment = commentDetail.toCommentUiModel()
                    )
                }
            }

            Divider(color = colorResource(R.color.zb_divider_color))

            // The whole full-width row is the tap target for the link, which TaskDetailScreen
            // turns into opening the comments sheet.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = { onViewAllCommentsClicked() })
                    .padding(vertical = dimensionResource(R.dimen.zf_size_17dp)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                BodyText(
                    textAlign = TextAlign.Center,
                    text = stringResource(id = R.string.zb_task_view_all_comments),
                    color = colorResource(R.color.zb_task_view_all_comments_text),
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }
    }
}

/**
 * A custom slider that moves in 10% steps. A full-width track is drawn, with a fill whose width
 * follows percentage and a thumb offset by the same amount, and only the thumb takes input. When
 * enabled and visible, the thumb can be dragged: each new step goes to onValueChange with a haptic
 * tick, and release calls onValueChangeFinished. Otherwise a tap only plays a tap haptic and shows
 * a disabled message.
 */
@Composable
fun TaskCompletionSlider(
    percentage: Float,
    onValueChange: (Float) -> Unit,
    onValueChangeFinished: () -> Unit,
    isEnabled: Boolean,
    isVisible: Boolean
) {
    val context = LocalContext.current
    // view supplies the haptic feedback for drag steps and for taps on a locked slider.
    val view = LocalView.current

    // The track maths uses the screen width, not the width this composable measures.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.dp

    val zfSize20dp = dimensionResource(R.dimen.zf_size_20dp)
    // The span for 0 to 100% is the screen width minus 30dp and two thumb widths. For example, a
    // 360dp screen gives 360 − 30 − 40 = 290dp.
    val usableWidth = screenWidthDp - dimensionResource(R.dimen.zf_core_30dp) - (zfSize20dp * 2)
    // Rounded down to a multiple of ten once, at first composition: 47.9 → 47 → 4 → 40. It has no
    // key on percentage, so later changes from the caller do not reset it.
    var sliderValue by remember {
        mutableStateOf(percentage.toInt() / 10 * 10)
    }
    // The sum of drag deltas since the current drag began. It goes back to zero when the drag
    // stops.
    var lastValue by remember { mutableFloatStateOf(0f) }
    // Percentage held when the current drag began; lastValue is measured from this point.
    var dragStartPercentage by remember { mutableFloatStateOf(percentage) }

    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.CenterStart
    ) {
        // Background track
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.zf_core_8dp))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.zf_size_5dp)))
                .background(colorResource(R.color.zb_task_slider))
        )

        // The fill width and the thumb offset share this value. At 50% of a 290dp track it is 145,
        // so the fill is 10 + 145 dp wide and ends at the thumb centre, and the thumb's left edge
        // sits at 145dp.
        val progressWidth = 0.01f * percentage * usableWidth.value
        Box(
            modifier = Modifier
                .width(zfSize20dp / 2 + progressWidth.dp)
                .height(dimensionResource(R.dimen.zf_core_8dp))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.zf_size_5dp)))
                .background(colorResource(R.color.zb_task_completion_percentage_text_color))
                .align(Alignment.CenterStart)
        )

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterStart)
        ) {
            val thumbModifier = Modifier
                .offset(x = progressWidth.dp)
                .size(zfSize20dp)
                .clip(CircleShape)
                .border(
                    dimensionResource(R.dimen.dp1),
                    colorResource(R.color.zb_task_completion_percentage_text_color),
                    CircleShape
                )
                .background(colorResource(R.color.zf_core_white))
            // rememberDraggableState is called only in the enabled branch, so toggling isEnabled
            // or isVisible swaps the gesture handling entirely.
            val gestureModifier = if (isEnabled && isVisible) {
                val draggableState = rememberDraggableState { delta ->
                    lastValue += delta
                    // Worked example: a start of 30, a usableWidth.value of 290 and a lastValue of
                    // 58 give 30 + 58 / 290 × 100 = 50. A large negative drag is clamped to 0, and
                    // anything past the end is clamped to 100.
                    val newValue = (dragStartPercentage + lastValue / usableWidth.value * 100).coerceIn(0f, 100f)
                    // Rounds down to the step, so 59.9 reports 50. Only a change of step calls
                    // back, which gives one haptic tick and one callback for each 10% crossed.
                    val steppedValue = newValue.toInt() / 10 * 10
                    if (steppedValue != sliderValue) {
                        sliderValue = steppedValue
                        view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                        onValueChange(steppedValue.toFloat())
                    }
                }
                // onDragStarted takes the percentage the caller holds at that moment, which was
                // already updated through onValueChange during the previous drag. onDragStopped
                // must clear lastValue so the next drag is measured from that fresh start.
                Modifier.draggable(
                    state = draggableState,
                    orientation = Orientation.Horizontal,
                    onDragStarted = {
                        dragStartPercentage = percentage
                    },
                    onDragStopped = {
                        lastValue = 0f
                        onValueChangeFinished()
                    }
                )
            } else {
                // With the slider locked, a tap on the thumb only gives feedback, and isVisible is
                // passed to showSliderDisabledMessage unchanged.
                Modifier.pointerInput(Unit) {
                    detectTapGestures {
                        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                        showSliderDisabledMessage(context, isVisible)
                    }
                }
            }
            // The gesture modifier comes after the offset, so the touch area moves with the thumb.
            Box(
                modifier = thumbModifier.then(gestureModifier),
                contentAlignment = Alignment.Center
            ) {
                Box(
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.zf_core_10dp))
                        .clip(CircleShape)
                        .background(colorResource(R.color.zb_task_completion_percentage_text_color))
                )
            }
        }
    }
}

/**
 * A bottom bar with a wide status button and a round more-options icon, split by weights 4 and 1.
 * onEditClicked drives the status button and onDeleteClicked drives the icon, and TaskDetailScreen
 * maps them to the change-status and more-options sheets. The insets cover the navigation bars and
 * horizontal display cutouts.
 */
@Composable
fun ActionBar(
    onEditClicked: () -> Unit,
    onDeleteClicked: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.zf_core_white))
            .windowInsetsPadding(
                WindowInsets.navigationBars.union(
                    WindowInsets.displayCutout.only(WindowInsetsSides.Horizontal)
                )
            )
            .padding(dimensionResource(R.dimen.zf_core_20dp))
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Takes four of the five weight units of the space left beside the spacer.
            ChangeStatusButton(
                text = stringResource(R.string.zb_task_change_status),
                onClick = onEditClicked,
                modifier = Modifier.weight(4f)
            )

            DimenSpacer(R.dimen.zf_core_8dp)
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center
            ) {
                // A fixed-size round target that opens the more-options sheet through
                // onDeleteClicked.
                Box(
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.zf_size_50dp))
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.zf_core_50dp)))
                        .clickable(onClick = onDeleteClicked)
                        .background(colorResource(R.color.zb_task_change_status_bg))
                        .padding(dimensionResource(R.dimen.zf_core_12dp)),
                    contentAlignment = Alignment.Center
                ) {
                    IconImage(
                        imageResId = R.drawable.ic_zb_details_more_icon,
                        overrideIconTint = ColorFilter.tint(
                            color = colorResource(R.color.zb_primary_title)
                        ),
                        contentDescription = stringResource(R.string.zf_core_more_options)
                    )
                }
            }
        }
    }
}

/**
 * Renders the sheet content picked by the view model's BottomSheetUiState, but only while it is
 * visible, and owns the delete confirmation. Each menu action calls onDismiss before acting. The
 * delete dialog sits outside the when block, so it shows regardless of the sheet type or its
 * visibility.
 */
@Composable
fun TaskBottomSheet(
    task: BottomSheetUiState, taskDetail: TaskDetail?,
    taskId: String?,
    onEdit: (String?) -> Unit,
    onDeleteClicked: TaskDeleteAction,
    onClone: (String?) -> Unit,
    onDismiss: () -> Unit,
    onStatusSelected: (String) -> Unit,
    permissionState: PermissionState,
    onDeleteTask: DismissHandler
) {
    // The MutableState object itself is kept so it can be handed to DeleteTaskAction, while
    // showDelete delegates to it for reads and writes here.
    val showDeleteDialog = remember { mutableStateOf(false) }
    var showDelete by showDeleteDialog
    val scope = rememberCoroutineScope()
    // Content is picked by sheet type, and NONE renders nothing.
    when (task.type) {
        TaskDetailBottomSheetType.CHANGE_STATUS -> {
            if (task.visible) {
                FilterAppBar(
                    title = stringResource(R.string.zb_task_change_status),
                    onBack = { onDismiss() },
                    backgroundColor = colorResource(R.color.zf_core_white)
                ) {
                    TaskStatusList(
                        task = taskDetail,
                        onStatusSelected = onStatusSelected,
                        onDismiss = onDismiss
                    )
                }
            }
        }

        TaskDetailBottomSheetType.MORE_OPTIONS -> {
            if (task.visible) {
                FilterAppBar(
                    title = stringResource(R.string.zb_task_more),
                    onBack = { onDismiss() },
                    backgroundColor = colorResource(R.color.zf_core_white)
                ) {
                    // Each action closes the sheet first. Edit and clone pass on the taskId given
                    // to this composable, and delete only raises the local dialog flag.
                    BottomSheetMenu(
                        onEditClicked = {
                            onDismiss()
                            onEdit(taskId)
                        },
                        onDeleteClicked = {
                            onDismiss()
                            showDelete = true
                        },
                        onCloneClicked = {
                            onDismiss()
                            onClone(taskId)
                        },
                        isEditEnabled = permissionState.canEdit,
                        isDeleteEnabled = permissionState.canDelete
                    )
                }
            }
        }

        TaskDetailBottomSheetType.NONE -> {
        }
    }
    if (showDelete) {
        // The title falls back to an empty string when there is no task. On confirm,
        // DeleteTaskAction is given the view model's delete handler, the task, the dialog state,
        // the dismiss callback, this composition's scope and the caller's delete action.
        VoiceCloseWarningDialog(
            title = stringResource(R.string.zb_task_delete, taskDetail?.title ?: ""),
            message = stringResource(R.string.zb_task_delete_message),
            closeWarningIcon = {
                IconImage(imageResId = R.drawable.ic_zb_task_delete_red, contentDescription = null)
            },
            onDismiss = {
                showDelete = false
            },
            confirmText = stringResource(R.string.zb_task_delete_button),
            cancelText = stringResource(R.string.zb_task_cancel),
            onConfirmCommands = DeleteTaskAction(onDeleteTask, taskDetail, showDeleteDialog, onDismiss, scope, onDeleteClicked),
            onCancel = {
                showDelete = false
            },
            buttonStyle = AlertDialogButtonStyle(
                confirmBackgroundColor = colorResource(R.color.zb_task_delete_red),
                confirmTextColor = colorResource(R.color.zf_core_white),
                cancelBackgroundColor = colorResource(R.color.zf_grey_25),
                cancelTextColor = colorResource(R.color.zf_core_primary_text)
            )
        )
    }
}

/**
 * The scrollable body: header, details, attachments and comments, in that order. The padding
 * stacks the Scaffold's inner padding, 15dp on every side, and a further 50dp at the bottom. The
 * contact and transaction clicks are bound to this task before being handed down.
 */
@Composable
fun TaskDetailContent(
    scrollState: ScrollState,
    paddingValues: PaddingValues,
    task: TaskDetail?,
    commentsAndHistoryState: CommentsAndHistoryState,
    onPercentageChange: (Float) -> Unit,
    onViewAllCommentsClicked: () -> Unit,
    attachmentState: AttachmentPreviewState,
    onRelatedContactClick: (TaskDetail?) -> Unit,
    onAssociatedTransactionClick: (TaskDetail?) -> Unit,
    permissionState: PermissionState
) {
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .fillMaxWidth()
            .padding(paddingValues)
            .padding(dimensionResource(R.dimen.zf_size_15dp))
            .padding(bottom = dimensionResource(R.dimen.zf_core_50dp)),
        horizontalAlignment = Alignment.Start
    ) {
        // canEdit decides whether the header's slider accepts drags; it reaches the slider as
        // isVisible.
        TaskHeader(task, onPercentageChange, permissionState.canEdit)

        DimenSpacer(R.dimen.zf_core_20dp)

        DetailsSection(
            task,
            { onRelatedContactClick(task) },
            { onAssociatedTransactionClick(task) })

        DimenSpacer(R.dimen.zf_core_20dp)

        // AttachmentsList reads the same attachmentState that the preview and the option handler
        // use.
        AttachmentsList(attachmentState)

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.zf_size_4dp)))

        DimenSpacer(R.dimen.zf_core_20dp)

        CommentsSection(task, commentsAndHistoryState, onViewAllCommentsClicked)
    }
}


/**
 * Label on the left, single-line value on the right. When onClickEnabled is true, the value gets a
 * 1dp underline in its own colour along its bottom edge and becomes clickable; otherwise onClick
 * is never attached.
 */
@Composable
fun DetailRow(
    label: String, value: String,
    valueColor: Color = colorResource(R.color.zb_primary_title),
    onClickEnabled: Boolean = false,
    isBold: Boolean = false,
    onClick: () -> Unit = {}
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        BodyText(
            text = label,
            color = colorResource(R.color.zb_task_label_text_color),
            textAlign = TextAlign.Start
        )
        DimenSpacer(R.dimen.zf_core_8dp)
        val modifier = if (onClickEnabled) {
            // Underline the value in its own colour when it can be clicked
            Modifier.drawWithContent {
                // drawContent runs first, so the underline is painted on top of the text's bottom
                // edge.
                drawContent()
                drawLine(
                    color = valueColor,
                    start = Offset(0f, size.height),
                    end = Offset(size.width, size.height),
                    strokeWidth = 1.dp.toPx()
                )
            }.clickable(onClick = onClick)
        } else Modifier
        // isBold keeps titleSmall and only changes its size to 15sp.
        val textStyle = if (isBold) MaterialTheme.typography.titleSmall.copy(fontSize = textSizeResource(R.dimen.zf_core_text_15sp)) else MaterialTheme.typography.titleSmall
        CustomText(
            text = value,
            color = valueColor,
            style = textStyle,
            textAlign = TextAlign.End,
            modifier = modifier,
            maxLines = 1
        )
    }
}

/**
 * The entry composable. It collects the view model's UI, detail, sheet, permission and
 * attachment-navigation flows, loads the task once, and stacks the scaffold, attachment preview,
 * shared sheet host, task sheet and loading overlay in one Box, where later children draw above
 * earlier ones. The menu event handler and the attachment option handler are attached after the
 * Box.
 */
@Composable
fun TaskDetailScreen(
    taskId: String?,
    navController: NavController?,
    viewModel: TaskDetailViewModel = hiltViewModel(),
    onEditClicked: (NavController?, String?) -> Unit,
    onDeleteClicked: TaskDeleteAction,
    onCloneClicked: (String?) -> Unit,
    onRelatedContactClick: (TaskDetail?) -> Unit,
    onAssociatedTransactionClick: (TaskDetail?) -> Unit,
    onCancel: (() -> Unit)?,
    onBackPress: () -> Unit
) {
    val taskDetailViewModel: TaskDetailViewModel = viewModel

    TrackScreen("task_detail_screen")

    val context = LocalContext.current
    val view = LocalView.current
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so these
    // values keep their last state in the background.
    val uiState = taskDetailViewModel.uiState.collectAsStateWithLifecycle().value
    val detailState = taskDetailViewModel.taskDetail.collectAsStateWithLifecycle().value
    val bottomSheetState = taskDetailViewModel.bottomSheetState.collectAsStateWithLifecycle().value
    val permissionState = taskDetailViewModel.permissionState.collectAsStateWithLifecycle().value
    val attachmentNavigationState = taskDetailViewModel.attachmentNavigationState
        .collectAsStateWithLifecycle(initialValue = AttachmentNavigationState.None).value

    // Missing detail gives an empty comment list.
    val comments = detailState?.comments ?: emptyList()
    // The comments state is built from the task's comments. A null task id becomes an empty
    // string.
    val commentsAndHistoryState = rememberCommentsPreviewState(comments.toStableList(), taskId ?: "", "tasks")
    // Reassigned on every recomposition, so new comments always reach this view model. The second
    // argument is ignored.
    commentsAndHistoryState.onAddComment = { comment, _ -> taskDetailViewModel.addComment(comment) }
    val coroutineScope = rememberCoroutineScope()

    // Set by a confirmed percentage change or a status pick, and read only on back.
    var hasChanges by remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        // One collector for the screen's whole lifetime: each toast message gets a tap haptic and
        // a short Toast.
        taskDetailViewModel.toastEvents.collectLatest { message ->
            view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    LaunchedEffect(taskId) {
        // Loads only when no detail is held yet, so a view model that already has data does not
        // reload. detailState is the value captured when the effect starts.
        if (detailState == null && taskId != null) taskDetailViewModel.loadTaskDetail(taskId)
    }

    LaunchedEffect(navController) {
        // Another screen signals an update by setting this key on this entry's saved state. The
        // state flow starts at false and replays its current value, so a true still left in the
        // handle triggers a fetch each time this effect starts.
        navController?.currentBackStackEntry?.savedStateHandle
            ?.getStateFlow(TaskDetailViewModel.SAVED_STATE_NAV_EVENT_KEY, false)
            ?.collectLatest { isUpdated ->
                if (isUpdated && taskId != null) taskDetailViewModel.fetchTaskDetail(taskId)
            }
    }

    val bottomSheetHostState = LocalSheetState.current
    DisposableEffect(Unit) {
        // Leaving the screen dismisses whatever the shared host is showing, so comments or
        // attachment options do not outlive it.
        onDispose { bottomSheetHostState.dismiss() }
    }
    // "View all comments" marks the comments sheet open: it shows in the shared host.
    LaunchedEffect(commentsAndHistoryState.stateValue) {
        // Only a true value shows content. A false value does nothing here, so closing the sheet
        // is left to the host.
        if (commentsAndHistoryState.stateValue) bottomSheetHostState.show { CommentsHistoryContent(commentsAndHistoryState, bottomSheetHostState).invoke() }
    }

    // Null when no detail is loaded, and passed on as is to the preview state.
    val attachments = detailState?.documents?.toStableList()
    val attachmentState = rememberAttachmentPreviewState(
        attachments,
        5,
        taskId ?: "",
        AttachmentPermissions(canDelete = false),
        "tasks",
        AppConfig.apiPath
    )

    taskDetailAttachmentEffect(attachmentState, taskDetailViewModel, taskId ?: "")

    // A change is passed back through the previous entry's saved state, which that screen reads to
    // decide whether to refresh (a change the edit form marked there stays); onCancel (the host's
    // task-changed mark) is told of a change too.
    val onBackClick: () -> Unit = {
        if (hasChanges) {
            navController?.previousBackStackEntry?.savedStateHandle
                ?.set(TaskDetailViewModel.SAVED_STATE_NAV_EVENT_KEY, true)
            onCancel?.invoke()
        }
        onBackPress()
    }
    // Enabled unconditionally, so system back always goes through onBackClick and its change
    // check.
    BackHandler(true, onBack = { onBackClick() })

    val gradientStart = colorResource(R.color.zb_task_details_screen_gradient_start)
    val gradientEnd = colorResource(R.color.zb_task_details_screen_gradient_end)
    val gradientFinal = colorResource(R.color.zb_task_details_screen_gradient_final)
    // Three copies of the start colour fill the first three of five evenly spaced stops. The top
    // half of the screen is therefore flat start colour, and the blend to the end and final
    // colours happens in the lower half. It is remembered without keys, so the colours are read
    // once.
    val gradientColors = remember {
        buildList {
            repeat(3) { add(gradientStart) }
            add(gradientEnd)
            add(gradientFinal)
        }.toStableList()
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // The top bar uses the gradient's start colour so it merges with the body, and the
        // container colour matches the bottom of the gradient.
        Scaffold(
            topBar = {
                TaskDetailTopBar(backgroundColor = gradientStart, onBackClick = onBackClick)
            },
            bottomBar = {
                if (uiState !is TaskDetailUiState.Loading && permissionState.canEdit) {
                    // The action bar appears only after loading finishes, and only with edit
                    // permission.
                    ActionBar(
                        onEditClicked = {
                            taskDetailViewModel.showBottomSheet(TaskDetailBottomSheetType.CHANGE_STATUS)
                        },
                        onDeleteClicked = {
                            taskDetailViewModel.showBottomSheet(TaskDetailBottomSheetType.MORE_OPTIONS)
                        }
                    )
                }
            },
            containerColor = gradientFinal
        ) { innerPadding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Brush.verticalGradient(gradientColors.items))
            ) {
                // Percentage changes reach this screen only after the header's dialog confirms
                // them.
                TaskDetailContent(
                    scrollState = rememberScrollState(),
                    paddingValues = innerPadding,
                    task = detailState,
                    commentsAndHistoryState = commentsAndHistoryState,
                    onPercentageChange = { percentage ->
                        taskDetailViewModel.updateCompletionPercentage(percentage)
                        hasChanges = true
                    },
                    onViewAllCommentsClicked = {
                        commentsAndHistoryState.onUpdateCommentSheetState(true, false)
                    },
                    attachmentState = attachmentState,
                    onRelatedContactClick = onRelatedContactClick,
                    onAssociatedTransactionClick = onAssociatedTransactionClick,
                    permissionState = permissionState
                )
            }
        }
        // Provides attachmentState to AttachmentSection through LocalAttachmentState; without it,
        // the local's default throws.
        CompositionLocalProvider(LocalAttachmentState provides attachmentState) {
            AttachmentSection(bottomSheetHostState,
                attachmentNavigationState,
                onAttachFiles = {
                    taskDetailViewModel.updateAttachmentNavigationState(it)
                },
                onDeleteAttachment = {
                    taskDetailViewModel.deleteAttachment(it)
                })
        }
        // The shared sheet, pinned to the bottom of the Box, where the comments sheet and the
        // attachment options appear.
        BottomSheetStateHost(Modifier.align(Alignment.BottomCenter), bottomSheetHostState, 0L)
        // Edit and clone run inside coroutines on this screen's composition scope, which is
        // cancelled when the screen leaves composition. Delete and dismiss are passed straight
        // through.
        TaskBottomSheet(
            bottomSheetState,
            detailState,
            taskId,
            onEdit = { id ->
                coroutineScope.launch { onEditClicked(navController, id) }
            },
            onDeleteClicked = onDeleteClicked,
            onClone = { id ->
                coroutineScope.launch { onCloneClicked(id) }
            },
            onDismiss = taskDetailViewModel::handleDismissBottomSheet,
            onStatusSelected = { status ->
                taskDetailViewModel.updateStatus(status)
                hasChanges = true
            },
            permissionState = permissionState,
            onDeleteTask = taskDetailViewModel::deleteTask
        )

        // The last child of the Box, so while the state is Loading the dimmed loading view covers
        // everything drawn before it.
        if (uiState is TaskDetailUiState.Loading) LoadingView(
            backgroundColor = Color.Black.copy(alpha = 0.8f)
        )
    }
    // Attachment option choices and dismissal of the options both go to the view model.
    AttachmentOptionsHandler(
        bottomSheetHostState,
        attachmentState,
        { taskDetailViewModel.onAttachmentAction(it) },
        { taskDetailViewModel.onAttachmentOptionsDismissed() }
    )
    HandleMenuActions(taskDetailViewModel, attachmentState, bottomSheetHostState, commentsAndHistoryState)
}

/**
 * A card of task details. Due date and assignee always show, with "-" when a value is missing or
 * empty. The contact, associated transaction, reminder and alert type rows appear only when they
 * have values.
 */
@Composable
fun DetailsSection(
    task: TaskDetail?,
    onRelatedContact: () -> Unit,
    onAssociatedTransaction: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimensionResource(R.dimen.zf_size_15dp)))
            .background(colorResource(R.color.zf_core_white))
            .border(
                dimensionResource(R.dimen.dp1),
                colorResource(R.color.zb_task_details_layout_border_color),
                RoundedCornerShape(dimensionResource(R.dimen.zf_size_15dp))
            )
            .padding(dimensionResource(R.dimen.zf_core_15dp)),
        verticalArrangement = Arrangement.spacedBy(
            dimensionResource(R.dimen.zf_core_18dp)
        ),
        horizontalAlignment = Alignment.Start
    ) {
        DetailRow(
            stringResource(R.string.tasks_sort_due_date),
            value = task?.dueDateFormatted?.takeIf { it.isNotEmpty() } ?: "-",
            isBold = true
        )

        DetailRow(
            stringResource(R.string.tasks_sort_assigned_to),
            value = task?.ownerName?.takeIf { it.isNotEmpty() } ?: "-"
        )

        val contactName = task?.contactName
        // When a contact row is shown, it is always clickable.
        if (!contactName.isNullOrEmpty()) {
            DetailRow(
                stringResource(R.string.zb_task_related_contact),
                value = contactName,
                valueColor = colorResource(R.color.zb_filter_border),
                onClickEnabled = true,
                onClick = { onRelatedContact() }
            )
        }

        val entityType = task?.relatedEntityType
        val entityValue = task?.relatedEntityValue
        // The lowercased entity type is looked up in entityModules. A missing entry leaves the
        // transaction row plain and not clickable.
        val mappedEntityType = entityType?.lowercase()?.let { entityModules[it] }
        // Clickable only when the type maps to a module, and never when AppConfig.packageName
        // matches the inventory package and the module is expenses.
        val isTransactionClickable = mappedEntityType != null &&
            !(AppConfig.packageName == "com.zoho.inventory" && mappedEntityType == "expenses")

        // Both the type and the value are needed. Example: type "invoice" and value "INV-7" show
        // "Invoice - INV-7", since replaceFirstChar only capitalises the first letter.
        if (!entityType.isNullOrEmpty() && !entityValue.isNullOrEmpty()) {
            val transactionColor = if (isTransactionClickable) {
                colorResource(R.color.zb_filter_border)
            } else {
                colorResource(R.color.zb_primary_title)
            }
            DetailRow(
                stringResource(R.string.zb_task_associated_transaction),
                value = "${entityType.replaceFirstChar { it.uppercase() }} - $entityValue",
                valueColor = transactionColor,
                onClickEnabled = isTransactionClickable,
                onClick = { onAssociatedTransaction() }
            )
        }

        val reminderDate =
            task?.reminder?.dueDate?.takeIf { it.isNotEmpty() } ?: "-"
        // A reminder date that is literally "-" is treated like an empty one, so its row is
        // hidden.
        if (reminderDate != "-") DetailRow(
            stringResource(R.string.zb_task_remainder),
            value = reminderDate
        )

        // The alert type comes from the reminder's priority field and follows the same hide-on-"-"
        // rule.
        val alertType = task?.reminder?.priority?.takeIf { it.isNotEmpty() } ?: "-"
        if (alertType != "-") {
            DetailRow(
                stringResource(R.string.zb_alert_type),
                value = alertType
            )
        }
    }
}

/**
 * The top card: animated status, priority chip, title, optional description, a percentage label
 * and the completion slider. The slider edits sliderValue live, and releasing it asks for
 * confirmation, so only a confirmed value reaches onPercentageChange. lastConfirmedValue is what
 * the slider returns to on cancel.
 */
@OptIn(androidx.compose.animation.ExperimentalAnimationApi::class)
@Composable
fun TaskHeader(task: TaskDetail?,
               onPercentageChange: (Float) -> Unit,
               canChangePercentage: Boolean) {

    // Both values are keyed on the task's completionPercentage, so when the task reloads with a
    // new value, the slider and the confirmed value reset to it. A null task or percentage gives
    // 0.
    var sliderValue by remember(task?.completionPercentage) { mutableFloatStateOf(task?.completionPercentage?.toFloat() ?: 0f) }
    var lastConfirmedValue by remember(task?.completionPercentage) { mutableFloatStateOf(task?.completionPercentage?.toFloat() ?: 0f) }
    var showPercentageDialog by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimensionResource(R.dimen.zf_size_15dp)))
            .background(colorResource(R.color.zf_core_white))
            .padding(
                horizontal = dimensionResource(R.dimen.zf_core_15dp),
                vertical = dimensionResource(R.dimen.zf_size_8dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The status text crossfades when the uppercased status changes. A null status becomes
            // an empty string.
            AnimatedContent(targetState = task?.status?.uppercase() ?: "",
                transitionSpec = { fadeIn() with fadeOut() }
            ) {
                // AnimatedStatusTextComposable(task) returns a composable that is called with the
                // animated status string.
                AnimatedStatusTextComposable(task)(it)
            }
            // Unknown or null priorities share the low background with "lowest" and "low", and
            // "high" and "highest" share one background.
            val priorityColor = when (task?.priority?.lowercase()) {
                "lowest" -> colorResource(R.color.zb_task_low_priority_bg)
                "normal" -> colorResource(R.color.zb_task_normal_priority_bg)
                "low" -> colorResource(R.color.zb_task_low_priority_bg)
                "high" -> colorResource(R.color.zb_task_high_priority_bg)
                "highest" -> colorResource(R.color.zb_task_high_priority_bg)
                else -> colorResource(R.color.zb_task_low_priority_bg)
            }
            // The chip colour follows priorityColor, while the icon takes the raw priority string.
            Row(
                modifier = Modifier
                    .padding(dimensionResource(R.dimen.zf_core_5dp))
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.zf_core_5dp)))
                    .background(priorityColor)
                    .padding(
                        horizontal = dimensionResource(R.dimen.zf_core_6dp),
                        vertical = dimensionResource(R.dimen.dp4)
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                PriorityIcon(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    priority = task?.priority
                )
                DimenSpacer(R.dimen.zf_core_5dp)
                // The label joins the formatted priority with the localised word for priority.
                BodyText(
                    text = "${task?.priorityFormatted} ${stringResource(R.string.tasks_filter_priority)}",
                    color = colorResource(R.color.zb_task_priority_text_color),
                    style = AppTypography.bodyMedium,
                    modifier = Modifier.padding(dimensionResource(R.dimen.zf_core_5dp))
                )
            }
        }

        CustomText(
            text = task?.title ?: "",
            color = colorResource(R.color.zb_primary_title)
        )

        DimenSpacer(R.dimen.zf_size_7dp)

        // Without a description, the default DimenSpacer takes the place of the description and
        // its 20dp gap.
        if (task != null && !task.taskDescription.isNullOrEmpty()) {
            BodyText(
                text = task.taskDescription,
                color = colorResource(R.color.zb_task_placeholder_text_color),
                textAlign = TextAlign.Start
            )
            DimenSpacer(R.dimen.zf_size_20dp)
        } else {
            DimenSpacer()
        }

        // The label shows the whole-number value, which during a drag is the current 10% step.
        val percentage = sliderValue.toInt()

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CustomText(
                text = "$percentage%",
                color = colorResource(R.color.zb_task_completion_percentage_text_color)
            )

            DimenSpacer(R.dimen.zf_core_5dp)

            CustomText(
                text = stringResource(R.string.tasks_completed),
                color = colorResource(R.color.zf_core_black)
            )
        }
        DimenSpacer(R.dimen.zf_size_8dp)

        // Slider Container
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // Locked once the task's stored percentage reaches 100 (null counts as 0), and also
            // whenever edits are not permitted. Dragging updates sliderValue live, and release
            // raises the dialog flag.
            TaskCompletionSlider(
                percentage = sliderValue,
                onValueChange = { sliderValue = it },
                onValueChangeFinished = {
                    showPercentageDialog = true
                },
                isEnabled = (task?.completionPercentage ?: 0.0) < 100.0,
                isVisible = canChangePercentage
            )
        }
        DimenSpacer(R.dimen.zf_core_5dp)
    }

    // Percentage Dialog
    if (sliderValue.toInt() != lastConfirmedValue.toInt() && showPercentageDialog) {
        // Asks only when the released value differs from the confirmed one as whole numbers.
        // Example: with 40 confirmed, dragging to 60 and releasing shows the dialog. Cancel or
        // dismiss puts the slider back to 40, while proceed sends 60 and records it as confirmed.
        VoiceCloseWarningDialog(
            title = stringResource(id = R.string.zb_task_update_complete_percentage_title),
            message = stringResource(id = R.string.zb_task_update_complete_percentage_message),
            closeWarningIcon = {
                IconImage(imageResId = R.drawable.ic_zb_change_status_icon, contentDescription = null)
            },
            onDismiss = {
                sliderValue = lastConfirmedValue
                showPercentageDialog = false
            },
            confirmText = stringResource(id = R.string.zb_task_proceed),
            cancelText = stringResource(id = R.string.zb_task_cancel),
            onConfirmCommands = {
                onPercentageChange(sliderValue)
                lastConfirmedValue = sliderValue
                showPercentageDialog = false
            },
            onCancel = {
                sliderValue = lastConfirmedValue
                showPercentageDialog = false
            }
        )
    } else {
        // A release on the already confirmed step clears the flag and restores the value without a
        // dialog. These writes happen during composition, so they cause another recomposition.
        if (showPercentageDialog) {
            sliderValue = lastConfirmedValue
            showPercentageDialog = false
        }
    }
}
