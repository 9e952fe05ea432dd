/*
 * Builds the create and edit screen for a custom-module record in Compose, plus the per-field
 * pieces and attachment dialogs it uses. The main screen collects the view model's state flows,
 * intercepts back presses and forwards lifecycle events to the view model. It lays out a Scaffold
 * with a top bar, a bottom bar and a body, then stacks the sheet, progress and confirmation
 * dialogs over it. The record-level and field-level attachment preview states travel down through
 * two composition locals, and AttachmentDialogs reads them to choose a preview and a delete
 * target. The field selection state's selection type decides which lookup or selection screen is
 * drawn last.
 */
package com.zoho.finance.module.custommodule.creation.ui

import android.content.Context
import android.webkit.MimeTypeMap
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import com.finance.attachments.ui.AttachmentOptionsSheet
import com.finance.attachments.ui.AttachmentPreviewScreen
import com.finance.attachments.ui.AttachmentPreviewState
import com.finance.attachments.ui.AttachmentsList as AttachmentSection
import com.finance.attachments.ui.AttachmentLocals.LocalAttachmentsState as LocalListItemClickCallback
import com.finance.attachments.ui.rememberAttachmentPreviewState
import com.zoho.finance.core.custommodules.model.CustomFieldValuesState
import com.zoho.finance.core.custommodules.model.FieldSelectionType
import com.zoho.finance.core.custommodules.model.FieldValue
import com.zoho.finance.core.custommodules.util.CustomFieldDataType
import com.zoho.invoice.compose.components.TextComponents.LabelText
import com.zoho.finance.core.util.AppConfig
import com.zoho.finance.core.util.TrackScreen
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.module.custommodule.common.AttachmentAction
import com.zoho.finance.module.custommodule.common.CustomModuleCommonConstants
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel
import com.zoho.finance.module.custommodule.creation.ui.bindAttachmentActions
import com.zoho.finance.module.custommodule.creation.ui.observeCreationEvents
import com.zoho.zsm.R
import app.feedback.reject.ConfirmDialog
import app.feedback.reject.DeleteConfirmDialog
import commonui.ListItemClickCallback
import components.BottomSheetMenu
import components.BottomSheetState2
import components.LocalSheetState
import app.fields.ui.CustomFieldInput
import app.fields.ui.FieldActionHandler
import app.fields.ui.lineItemTable
import filepreview.StoragePermission
import filepreview.rememberFilePreviewState
import app.customfield.model.CustomFieldDetail
import app.fieldselection.FieldSelectionField
import fieldvalues.CustomFieldValuesSection
import java.util.Locale
import collections.toStableList
import app.lookup.UploadStatus

/**
 * Defaults to null. AttachmentDialogs shows no record preview and no delete dialog until
 * CustomModuleCreationScreen provides a state here.
 */
val LocalAttachmentState = compositionLocalOf<AttachmentPreviewState?> { null }
/**
 * Provided both by the screen, with the view model's field attachment state, and by each
 * CustomFieldAttachmentImageSection for its own field. The nearest provider above a reader wins.
 */
val LocalFieldAttachmentState = compositionLocalOf<AttachmentPreviewState?> { null }
/**
 * Defaults to an empty map, so a lookup by key yields null wherever no provider sets it.
 */
val LocalBringIntoViewRequesters = compositionLocalOf<Map<String, BringIntoViewRequester>> { emptyMap() }

/**
 * Draws one field as a rounded, bordered card, with its line-item table on top and its value
 * section below. The two table handlers are remembered so that the table gets the same handler
 * instances across recompositions, unless one of their inputs changes.
 */
@Composable
fun CustomFieldContent(
    fieldDetail: CustomFieldDetail,
    fieldOptions: List<Map<String, FieldValue>>,
    onAddLineItemClick: (String) -> Unit,
    colors: () -> Unit,
    actionHandler: FieldActionHandler,
    tableColors: (Int) -> Unit,
    onDismiss: RemoveTableRowAction,
    onDelete: ReorderTableRowAction,
    state: CustomFieldValuesState,
    onAction: () -> Unit,
    onValueChange: (FieldValue) -> Unit,
) {
    // Clip comes before background so the fill takes the rounded shape. The border reuses the same
    // corner size so that its outline matches the clipped edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimensionResource(R.dimen.zf_size_15dp)))
            .background(colorResource(R.color.zf_core_more_tertiary_bg_color))
            .border(
                width = dimensionResource(R.dimen.dp1),
                color = colorResource(R.color.zb_cm_details_layout_border_color),
                shape = RoundedCornerShape(dimensionResource(R.dimen.zf_size_15dp))
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        ) {

        // Keyed on all three constructor inputs: a new handler is built only when colors,
        // onAddLineItemClick or fieldDetail changes.
        val onPrepareNewTableRow = remember(colors, onAddLineItemClick, fieldDetail) {
            TableRowInputHandler(colors, onAddLineItemClick, fieldDetail)
        }
        val onLineItemClick =
            remember(actionHandler, onAddLineItemClick, fieldDetail) {
                TableRowClickHandler(actionHandler, onAddLineItemClick, fieldDetail)
            }

        // Column stacks the table above CustomFieldValuesSection, so the field's values always
        // appear under its rows.
        lineItemTable(
            fieldDetail,
            fieldOptions,
            onPrepareNewTableRow,
            onLineItemClick,
            tableColors,
            onDismiss,
            onDelete,
        )
        CustomFieldValuesSection(
            state,
            onValueChange,
            fieldDetail.dataType,
            onAction
        )
    }
}

/**
 * Shows one field's single attachment: a label, a preview list capped at one file, and an options
 * sheet. The file comes from the view model's attachment map, keyed by the field's apiName. An
 * effect then sets the allowed MIME types and the upload, remove and selection handlers on the
 * preview state.
 */
@Composable
fun CustomFieldAttachmentImageSection(
    cmFieldDetail: CustomFieldDetail,
    customModuleCreationViewModel: CustomFieldCreationViewModel,
    fieldDataType: CustomFieldDataType,
    allowedExtensions: List<String>,
) {
    val bottomSheetState = LocalSheetState.current
    val attachmentMap by customModuleCreationViewModel.customFieldAttachments
        .collectAsStateWithLifecycle()
    // Null when the field has no attachment yet. The list passed below is then empty rather than
    // holding a null.
    val attachmentDetails: AttachmentDetails? = attachmentMap[cmFieldDetail.apiName]
    // A missing org or user id becomes an empty string, so the preview state always gets non-null
    // strings.
    val orgId = customModuleCreationViewModel.getOrgId() ?: ""
    val userId = customModuleCreationViewModel.userId ?: ""
    val apiPath = AppConfig.apiPath
    // The second argument is 1, where the record screen passes 10; this caps the field at one
    // file.
    val customFieldAttachmentState =
        rememberAttachmentPreviewState(
            (attachmentDetails?.let { listOf(it) } ?: emptyList()).toStableList(),
            1,
            orgId,
            userId,
            userId,
            apiPath
        )
    // Keyed on the state object, so the MIME list and handlers are set once for each state
    // instance. A later change to fieldDataType or allowedExtensions alone does not rerun this
    // block.
    LaunchedEffect(customFieldAttachmentState) {
        // Image fields ignore allowedExtensions and accept only image types.
        if (fieldDataType == CustomFieldDataType.IMAGE) {
            customFieldAttachmentState.allowedMimeTypes = listOf("image/*")
        } else {
            if (allowedExtensions.isEmpty()) {
                // No restrictions -> allow all
                customFieldAttachmentState.allowedMimeTypes = listOf("*/*")
            } else {
                // Example: ["PDF", "jpg", "jpeg", "xyz"] is lowercased and mapped to
                // application/pdf, image/jpeg and image/jpeg. The unknown "xyz" is dropped by
                // mapNotNull, and distinct leaves two entries.
                val mime = MimeTypeMap.getSingleton()
                val mimeTypes = allowedExtensions
                    .mapNotNull { ext -> mime.getMimeTypeFromExtension(ext.lowercase(Locale.ROOT)) }
                    .distinct()
                // If no extension maps to a known type, the list falls back to accepting
                // everything rather than becoming an empty list.
                customFieldAttachmentState.allowedMimeTypes = if (mimeTypes.isEmpty()) listOf("*/*") else mimeTypes
            }
        }
        // The handlers are attached inside the effect, after the remembered state exists, and each
        // one captures this field's detail so that it acts on this field only.
        customFieldAttachmentState.uploadHandler =
            FieldAttachmentUploadHandler(customModuleCreationViewModel, cmFieldDetail)
        customFieldAttachmentState.removeHandler =
            FieldAttachmentRemoveHandler(customModuleCreationViewModel, customFieldAttachmentState, cmFieldDetail)
        // A tap on the field's file opens it in the preview.
        customFieldAttachmentState.onCancel =
            AttachmentSelectionAction(customModuleCreationViewModel, customFieldAttachmentState, cmFieldDetail)
    }
    LabelText(
        text = cmFieldDetail.label ?: "",
        color = colorResource(R.color.zf_core_label_text_color),
        textAlign = TextAlign.Start,
    )
    // Overrides any outer LocalFieldAttachmentState for the content below, so taps in this section
    // resolve to this field's state.
    CompositionLocalProvider(
        LocalFieldAttachmentState provides customFieldAttachmentState,
        LocalListItemClickCallback provides ListItemClickCallback
    ) {
        AttachmentSection(customFieldAttachmentState)
        // Uses the same sheet instance from LocalSheetState as the screen, so this field's options
        // open in the shared bottom sheet.
        AttachmentOptionsSheet(
            bottomSheetState = bottomSheetState,
            attachmentState = customFieldAttachmentState,
            onAttachmentCountUpdate = FieldAttachmentUploadHandler(customModuleCreationViewModel, cmFieldDetail),
            onRefreshCustomFieldAttachment = {
                AttachmentSelectionAction(customModuleCreationViewModel, customFieldAttachmentState, cmFieldDetail).invoke()
            },
        )
    }
}

/**
 * Derives this field's value, error and visibility from the shared maps through derivedStateOf.
 * The editor then recomposes when its own entry changes, not on every edit elsewhere in the form.
 * Each derivation is remembered per fieldApiName.
 */
@Composable
fun CustomFieldEditor(
    fieldDetail: CustomFieldDetail,
    fieldApiName: String,
    selected: Boolean,
    onEvent: (FieldValue) -> Unit,
    onFieldSelectionEvent: (FieldValue?) -> Unit,
    fieldValues: () -> Map<String, FieldValue?>,
    fieldErrors: () -> Map<String, String?>,
    options: List<String>,
) {
    // The maps are passed as lambdas, so they are read only inside these derivations and never
    // during the parent's composition.
    val fieldValue by remember(fieldApiName) { derivedStateOf { fieldValues()[fieldApiName] } }
    // A missing key and a null message both count as no error.
    val hasError by remember(fieldApiName) { derivedStateOf { fieldErrors()[fieldApiName] != null } }
    val errorMessage by remember(fieldApiName) { derivedStateOf { fieldErrors()[fieldApiName] } }
    // Visibility reads the whole value map, so it is recomputed when any value that isVisible
    // reads changes.
    val isVisible by remember(fieldApiName) { derivedStateOf { fieldDetail.isVisible(fieldValues()) } }
    // All four callbacks forward to onFieldSelectionEvent, so select, change, lookup pick and
    // clear reach the caller the same way.
    val onValueSelect = { value: FieldValue? -> onFieldSelectionEvent(value) }
    val onValueChange = { value: FieldValue? -> onFieldSelectionEvent(value) }
    val onLookupSelect = { value: FieldValue? -> onFieldSelectionEvent(value) }
    val onValueClear = { value: FieldValue? -> onFieldSelectionEvent(value) }
    CustomFieldInput(
        fieldDetail,
        fieldValue,
        hasError,
        errorMessage,
        onEvent,
        selected,
        onValueSelect,
        onValueChange,
        onLookupSelect,
        onValueClear,
        isVisible,
        options
    )
}

/**
 * Entry composable for creating or editing a record. It owns the dialog flags, the bring-into-view
 * requesters, the selected field id and the record attachment state, and passes them to the bars,
 * the body and the event observer. Back presses open a leave confirmation instead of closing the
 * screen at once.
 */
@Composable
fun CustomModuleCreationScreen(
    customModuleCreationViewModel: CustomFieldCreationViewModel,
    modulePluralName: String,
    onAddLineItemClick: (String) -> Unit,
    isEditMode: Boolean,
    onRecordSavedSuccess: (String, String?, String?) -> Unit,
    onBackPress: () -> Unit,
) {
    // The tracked screen name depends only on isEditMode.
    val screenName = if (isEditMode) "CustomModuleEditScreen" else "CustomModuleCreationScreen"
    TrackScreen(screenName)
    val context = LocalContext.current
    val view = LocalView.current
    val focusManager = LocalFocusManager.current
    // These collectors pause while the lifecycle is below STARTED and resume with the latest
    // value.
    val uploadStatus = customModuleCreationViewModel.uploadStatus.collectAsStateWithLifecycle()
    val lookupPagingFlow = customModuleCreationViewModel.lookupPagingData

    val buttonState =
        customModuleCreationViewModel.buttonState.collectAsStateWithLifecycle()
    val attachmentAction = customModuleCreationViewModel.attachmentAction
        .collectAsStateWithLifecycle(initialValue = AttachmentAction.Idle)
    val fieldAttachmentState by customModuleCreationViewModel.fieldAttachmentState.collectAsStateWithLifecycle()
    val fieldSelectionState by customModuleCreationViewModel.fieldSelectionState.collectAsStateWithLifecycle()
    val bottomSheetState = LocalSheetState.current
    val coroutineScope = rememberCoroutineScope()
    // A plain map rather than state: observeCreationEvents and BusinessLocationMediator share the
    // same instance, and adding entries triggers no recomposition.
    val requesters = remember { mutableMapOf<String, BringIntoViewRequester>() }
    val listState = rememberLazyListState()
    // Shared with the event observer and the body, so either side can set or read which field is
    // selected.
    val selectedFieldId = remember { mutableStateOf<Any?>(null) }
    val showApproveDialog = remember { mutableStateOf(false) }
    val showBackPress = remember { mutableStateOf(false) }
    // Back only raises the flag. Leaving happens later, from the confirm action of the leave
    // dialog.
    val onBackTap = { setFlagState(showBackPress, true) }
    // Always enabled, so every system back on this screen goes through the leave dialog.
    BackHandler(
        enabled = true,
        onBack = onBackTap
    )
    // Hides the shared sheet when the screen leaves composition, so it does not stay open over
    // whatever is shown next.
    DisposableEffect(Unit) {
        onDispose { bottomSheetState.hide() }
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the owner, so a new owner gets a fresh observer. The old one is removed in
    // onDispose, so events are never forwarded twice.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            customModuleCreationViewModel.onLifecycleEvent(event)
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // Runs once while the screen stays in composition. It hands the observer the context, view,
    // callbacks and shared states it needs to react to view-model events.
    LaunchedEffect(Unit) {
        observeCreationEvents(
            customModuleCreationViewModel,
            context,
            view,
            onRecordSavedSuccess,
            coroutineScope,
            onBackPress,
            selectedFieldId,
            requesters
        )
    }
    val attachments by customModuleCreationViewModel.attachments
        .collectAsStateWithLifecycle()
    val orgId = customModuleCreationViewModel.getOrgId() ?: ""
    val userId = customModuleCreationViewModel.userId ?: ""
    val fileName = customModuleCreationViewModel.recordState
        .value.recordDetails?.submittedDateFormatted ?: ""
    val apiPath = AppConfig.apiPath
    // Record attachments are capped at 10, while each custom field is capped at one.
    val attachmentState =
        rememberAttachmentPreviewState(
            attachments.toStableList(),
            10,
            orgId,
            fileName,
            userId,
            apiPath
        )
    // Binds the view model's attachment actions once for each preview state instance.
    LaunchedEffect(attachmentState) {
        bindAttachmentActions(attachmentState, customModuleCreationViewModel)
    }

    // Children of the Box draw in order, so the content, sheet and dialogs below sit on top of the
    // Scaffold.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ){
        Scaffold(
            topBar = {
                CreationTopBarContent(
                    isEditMode,
                    modulePluralName,
                    onBackPress,
                    showBackPress
                ).invoke(currentComposer, 0)
            },
            bottomBar = {
                CreationBottomBar(
                    uploadStatus.value,
                    fieldSelectionState,
                    buttonState.value,
                    focusManager,
                    customModuleCreationViewModel,
                    context,
                    showApproveDialog
                )
            },
            containerColor = colorResource(R.color.zf_core_white),
            content = { innerPadding ->
                BusinessLocationMediator(
                    customModuleCreationViewModel,
                    requesters,
                    uploadStatus.value,
                    selectedFieldId,
                    listState,
                    onAddLineItemClick,
                    innerPadding,
                )
            }
        ) // Scaffold
        // Content under this provider reads the record and field attachment states through the
        // locals, as AttachmentDialogs does.
        CompositionLocalProvider(
            LocalAttachmentState provides attachmentState,
            LocalFieldAttachmentState provides fieldAttachmentState,
        ) {
            CreationScreenContent(
                customModuleCreationViewModel,
                attachmentAction,
            ).invoke(currentComposer, 0)
        }
        // Aligned to the bottom of the full-size Box, above the Scaffold's bottom bar.
        BottomSheetMenu(Modifier.align(Alignment.BottomCenter), bottomSheetState, 0L)
        // While validation is running, a dialog with a spinner blocks input. Its dismiss request
        // does nothing, so neither back nor an outside tap closes it.
        if (uploadStatus.value is UploadStatus.ValidationIdle) {
            Dialog(onDismissRequest = {}) {
                CircularProgressIndicator()
            }
        }
        // Confirming starts approval in the view model and then closes the dialog. Dismissing only
        // closes it.
        if (showApproveDialog.value) {
            val dialogTitle = stringResource(R.string.zb_cm_approve_title)
            val dialogMessage = stringResource(R.string.zb_cm_approve_message)
            val actionLabel = stringResource(R.string.zb_cm_approve)
            ConfirmDialog(
                title = dialogTitle,
                message = dialogMessage,
                confirmButtonText = actionLabel,
                onConfirm = {
                    customModuleCreationViewModel.approveRecord()
                    setFlagState(showApproveDialog, false)
                },
                onDismiss = remember {
                    { setFlagState(showApproveDialog, false) }
                }
            )
        }
        // Shown after a back press. Confirming clears the flag before calling onBackPress, so the
        // dialog is gone before the screen leaves.
        if (showBackPress.value) {
            val dialogTitle = stringResource(R.string.zb_cm_leave_page_title)
            val dialogMessage = stringResource(R.string.zb_cm_leave_page_message)
            val actionLabel = stringResource(R.string.zb_cm_leave)
            ConfirmDialog(
                title = dialogTitle,
                message = dialogMessage,
                confirmButtonText = actionLabel,
                onConfirm = remember(onBackPress) {
                    {
                        setFlagState(showBackPress, false)
                        onBackPress()
                    }
                },
                onDismiss = remember {
                    { setFlagState(showBackPress, false) }
                }
            )
        }
    }
    // Attachment Components
    AttachmentOptionsSheet(
        bottomSheetState = bottomSheetState,
        attachmentState = attachmentState,
        onAttachmentCountUpdate = { customModuleCreationViewModel.updateAttachmentCount(it) },
        onRefreshCustomFieldAttachment = { customModuleCreationViewModel.refreshCustomFieldAttachment(it) },
    )

    // Handle actions (download, preview, etc.)
    HandleMenuActions(
        customModuleCreationViewModel = customModuleCreationViewModel,
        sheetState = bottomSheetState,
    )

    // --- Lookup field selection screen ---
    when (fieldSelectionState.selectionType) {
        // Each lookup branch collects the same paging flow. LOOKUP picks one item; the two
        // multi-lookup branches keep their own selected-id flows and selection callbacks.
        FieldSelectionType.LOOKUP -> {
            val lookupItems = lookupPagingFlow.collectAsLazyPagingItems()
            LookupFieldContent(
                fieldSelectionState,
                lookupItems,
                customModuleCreationViewModel::onLookupSelected
            )
        }
        FieldSelectionType.POPUP_LOOKUP -> {
            val lookupItems = lookupPagingFlow.collectAsLazyPagingItems()
            val selectedLookupIds by customModuleCreationViewModel.selectedPopupLookups
                .collectAsStateWithLifecycle()
            MultiLookupFieldContent(
                fieldSelectionState,
                selectedLookupIds,
                lookupItems,
                customModuleCreationViewModel::onPopupLookupSelected
            )
        }
        FieldSelectionType.EXTERNAL_LOOKUP -> {
            val lookupItems = lookupPagingFlow.collectAsLazyPagingItems()
            val selectedLookupIds by customModuleCreationViewModel.selectedExternalLookups
                .collectAsStateWithLifecycle()
            MultiLookupFieldContent(
                fieldSelectionState,
                selectedLookupIds,
                lookupItems,
                customModuleCreationViewModel::onExternalLookupSelected
            )
        }
        else -> {
            // Any other selection type falls back to the generic selection field.
            FieldSelectionField(
                fieldSelectionState,
                customModuleCreationViewModel::onFieldValueSelected,
            )
        }
    }
}

/**
 * Writes one Boolean flag; the dialog open and close handlers above all go through it.
 */
fun setFlagState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Shows the attachment preview that matches the current action, and runs a shared delete
 * confirmation. A delete tap in either preview stores the attachment id, records whether it
 * belongs to a custom field, and opens the dialog. Confirming passes all three pieces of state,
 * plus both preview states, to AttachmentDeleteAction.
 */
@Composable
fun AttachmentDialogs(
    option: AttachmentAction,
    onSelect: (AttachmentAction) -> Unit,
    model: CustomFieldCreationViewModel,
) {
    val attachmentState = LocalAttachmentState.current
    val fieldAttachmentState = LocalFieldAttachmentState.current
    val showAttachmentDeleteDialog = remember { mutableStateOf(false) }
    val attachmentToDelete = remember { mutableStateOf<String?>(null) }
    val isCustomFieldAttachmentDelete = remember { mutableStateOf(false) }
    when (option) {
        is AttachmentAction.RecordAttachment -> {
            // Needs no remember keys, because it writes only states that are remembered above and
            // keep their identity across recompositions.
            val onDeleteAttachment = remember {
                { attachment: String ->
                    attachmentToDelete.value = attachment
                    isCustomFieldAttachmentDelete.value = false
                    showAttachmentDeleteDialog.value = true
                }
            }
            // Dismiss and cancel both return the action to Idle, which closes the preview.
            val onDismiss = { onSelect(AttachmentAction.Idle) }
            val onCancel = { onSelect(AttachmentAction.Idle) }
            // Nothing is shown when no record attachment state has been provided.
            attachmentState?.let { state ->
                AttachmentPreviewScreen(
                    null,
                    state,
                    onDeleteAttachment,
                    onDismiss,
                    onCancel,
                )
            }
        }
        is AttachmentAction.CustomFieldAttachment -> {
            // Nothing is shown for a field attachment when no field state is provided.
            fieldAttachmentState?.let { state ->
                val onDeleteAttachment = remember {
                    { attachment: String ->
                        attachmentToDelete.value = attachment
                        isCustomFieldAttachmentDelete.value = true
                        showAttachmentDeleteDialog.value = true
                    }
                }
                // Back or dismiss resets the attachment state.
                val onDismiss = ClickActionLambda({ model.onEvent(it as CustomModuleCommonConstants) }, 0)
                // The same handler serves both dismiss and cancel.
                AttachmentPreviewScreen(
                    null,
                    state,
                    onDeleteAttachment,
                    onDismiss,
                    onDismiss,
                )
            }
        }
        else -> {
            // No dialog for other cases
        }
    }
    // The dialog also needs a record attachment state. Example: a field-attachment delete with no
    // LocalAttachmentState provided sets the flag but shows no dialog.
    if (showAttachmentDeleteDialog.value == true && attachmentState != null) {
        val dialogTitle = stringResource(R.string.zb_cm_delete_attachment_title)
        val dialogMessage = stringResource(R.string.zb_cm_delete_attachment_message)
        // Not remembered, so a new action is built on each recomposition while the dialog is open.
        val onConfirmDelete = AttachmentDeleteAction(
            fieldAttachmentState,
            model,
            model::onEvent,
            showAttachmentDeleteDialog,
            isCustomFieldAttachmentDelete,
            attachmentToDelete,
            attachmentState
        )
        // Clears all three pieces of delete state, so the next delete starts with no leftover id
        // or field marker.
        val onCancelDelete = remember {
            {
                setFlagState(showAttachmentDeleteDialog, false)
                attachmentToDelete.value = null
                setFlagState(isCustomFieldAttachmentDelete, false)
            }
        }
        DeleteConfirmDialog(
            title = dialogTitle,
            message = dialogMessage,
            onConfirm = onConfirmDelete,
            onDismiss = onCancelDelete
        )
    }
}

/**
 * Prepares attachment download and preview support. It builds a file preview state, a permission
 * launcher whose result goes to a storage-permission handler, and activity launchers for other
 * results. When a permission is needed, the preview state's listener hides the sheet and asks for
 * it.
 */
@Composable
fun HandleMenuActions(
    customModuleCreationViewModel: CustomFieldCreationViewModel,
    sheetState: BottomSheetState2,
    ) {
    val context: Context = LocalContext.current
    val downloadAttachmentHandlerState =
        rememberFilePreviewState()
    // Resolved during composition because stringResource is composable; the result handler
    // receives a plain string.
    val onPermissionNotGranted = stringResource(R.string.storage_permission_not_granted)
    val permissionLauncher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestMultiplePermissions(),
            onResult = StoragePermissionResultHandler(
                downloadState = downloadAttachmentHandlerState,
                context = context,
                storagePermissionMessage = onPermissionNotGranted
            )
        )
    // Assigned on every recomposition. It hides the sheet before the system permission prompt
    // opens, and takes the permission names from the "permissions" entry of the request's map.
    downloadAttachmentHandlerState.permissionRequestListener = { permission: StoragePermission ->
        sheetState.hide()
        @Suppress("UNCHECKED_CAST")
        permissionLauncher.launch(permission.hashMap?.get("permissions") as Array<String>)
    }
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = {}
    )
    // The callback is remembered per download state, so the launcher keeps a stable result handler
    // across recompositions.
    val previewLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = remember(downloadAttachmentHandlerState) {
            DownloadAttachmentResultCallback(downloadAttachmentHandlerState)
        }
    )
}
