/*
 * Builds the Compose screen for creating, viewing, editing and deregistering a tax registration,
 * driven by the view model's `uiState` flow. `TaxRegistrationScreen` derives read-only,
 * deregistered and loading flags and a title from that state. It lays out a toolbar, an action bar
 * and the form content, then stacks overlays on top: the deregistration sheet, the undo dialog,
 * the discard dialog, the selection sheet and the date picker. Local state drives the overlays: a
 * non-null `selectionTarget` or `deregisterState` shows its overlay, and null hides it. The view
 * model's saved, canceled and deleted flows are forwarded to the caller's callbacks.
 * `TaxRegistrationActions` picks the bottom buttons from the mode and the deregistered date, while
 * `SelectionSheet` builds label or type options and sends each pick to a `SelectionFieldHandler`.
 */
@file:JvmName("TaxRegistrationScreenKt")

package com.zoho.invoice.modules.taxRegistration.kotlin.screen

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zoho.finance.core.ui.components.SingleDatePickerDialog
import com.zoho.invoice.compose.components.AlertDialogButtonStyle
import com.zoho.invoice.compose.components.TextComponents.LabelText
import com.zoho.invoice.compose.components.TextComponents.TitleText
import com.zoho.invoice.compose.components.TitledMessageDialog
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.modules.taxRegistration.components.kotlin.ui.SelectionBottomSheet
import com.zoho.invoice.modules.taxRegistration.kotlin.constants.TaxRegistrationField
import com.zoho.invoice.modules.taxRegistration.kotlin.constants.TaxRegistrationMode
import com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.RegistrationDialogAction
import com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationUiState
import com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationViewModel
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import theme.selectionBorderColor

/**
 * Only `onNavigateBack` is required; the submit, cancel and delete callbacks default to no-ops and
 * fire once per matching view-model event.
 */
@Composable
fun TaxRegistrationScreen(
    model: TaxRegistrationViewModel = hiltViewModel(),
    onNavigateBack: () -> Unit,
    onSubmit: () -> Unit = {},
    onCancel: () -> Unit = {},
    onDelete: () -> Unit = {}
){
    // Collection pauses while the lifecycle is below STARTED, so `state` may lag while the screen
    // is in the background.
    val state by model.uiState.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current

    // Set to true only by `handleBack`, when the model reports unsaved changes; both dialog
    // buttons and dismissal reset it.
    var showDiscardDialog by remember { mutableStateOf(false) }

    // Unsaved changes ask for confirmation before leaving the screen.
    val handleBack: () -> Unit = {
        if (model.hasUnsavedChanges()) showDiscardDialog = true else onNavigateBack()
    }

    // Disabled while the discard dialog is up, so a second back press does not call `handleBack`
    // again while the dialog is showing.
    BackHandler(enabled = !showDiscardDialog, onBack = { handleBack() })

    // Keyed on Unit, so loading runs once per entry into composition, using the mode from the
    // state seen at that moment.
    LaunchedEffect(Unit) { model.loadTaxRegistration(state.mode) }
    // Each collector lives as long as the screen stays composed, and it calls its callback on
    // every emission.
    LaunchedEffect(Unit) { model.registrationSaved.collect { onSubmit() } }
    LaunchedEffect(Unit) { model.registrationCanceled.collect { onCancel() } }
    LaunchedEffect(Unit) { model.registrationDeleted.collect { onDelete() } }
    // The resource id is resolved here because `stringResource` is composable and cannot be called
    // inside the effect below.
    val toastText = state.status.toastMessageRes?.let { stringResource(it) }
    // A resource-based message wins over the raw `toastMessage`. `showSnackbar` suspends until the
    // snackbar hides, so the message is cleared only afterwards. If either key changes first, the
    // effect restarts and that clear is skipped.
    LaunchedEffect(state.status.toastMessage, toastText) {
        val message = toastText ?: state.status.toastMessage
        if (!message.isNullOrBlank()) {
            snackbarHostState.showSnackbar(message)
            model.clearToastMessage()
        }
    }
    // Keyed on the error's timestamp, so a repeat of the same error with a new timestamp shows
    // again. A blank custom message falls back to the exception message. The error is cleared even
    // when neither message gives text to show.
    LaunchedEffect(state.status.errorState?.timestamp) { state.status.errorState?.let { error ->
            val message = error.customMessage?.ifBlank { null }
                ?: error.exceptionMessage?.ifBlank { null }
            if (message != null) { Toast.makeText(context, message, Toast.LENGTH_SHORT).show() }
            model.clearErrorState() } }

    // Holds which date the picker edits; null keeps the picker closed.
    var deregisterState by remember { mutableStateOf<DatePickerTarget?>(null) }
    // Kept as a state object as well as a delegate, so `SelectionFieldHandler` can read or reset
    // the open sheet itself.
    val selectionTargetState = remember { mutableStateOf<SelectionTarget?>(null) }
    var selectionTarget by selectionTargetState

    val hasDeregisteredDate = !state.formState.taxDeregisteredDate.isNullOrBlank()
    val isNotEmpty = state.mode != TaxRegistrationMode.Empty
    // This is true only for a load that is not the initial fetch, so an initial fetch does not
    // lock the form.
    val isLoading = !state.isFetching && state.status.isLoading()
    // `&&` binds tighter than `||`, so any such load forces read-only. Otherwise a non-empty
    // registration is read-only in view mode or once it has a deregistered date. In Empty mode a
    // deregistered date alone never locks the form.
    val isReadOnly = isNotEmpty && (state.isViewMode || hasDeregisteredDate) || isLoading
    val isDeregistered = isNotEmpty && hasDeregisteredDate

    val prefix = PreferenceUtil.getOrganizationName(context)
    // During a fetch the title is blank. When tax registration is turned off for the organisation,
    // it is just the organisation name. Otherwise the name is wrapped in a new, view or edit
    // prefix string.
    val title = when {
        state.isFetching -> ""
        !PreferenceUtil.isTaxRegistrationEnabled(context) -> prefix
        state.mode == TaxRegistrationMode.Empty -> stringResource(R.string.tax_registration_new_prefix, prefix)
        state.isViewMode -> stringResource(R.string.tax_registration_view_prefix, prefix)
        else -> stringResource(R.string.tax_registration_edit_prefix, prefix)
    }

    // The action bar gets the model's methods directly, while the content gets the derived flags
    // and lambdas that open the selection sheet or the date picker.
    Scaffold(
        topBar = {
            TaxRegistrationToolbar(title, handleBack)
        },
        bottomBar = {
            TaxRegistrationActions(
                uiState = state,
                onRegister = model::register,
                onMarkAsDeregistered = model::markAsDeregistered,
                onUndoDeregisterRequested = model::requestUndoDeregistration,
                onSaveDeregisteredDate = model::saveDeregisteredDate
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = colorResource(R.color.white)
    ) { innerPadding ->        TaxRegistrationStateContent(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            model = model,
            currentState = state,
            isReadOnly = isReadOnly,
            isDeregistered = isDeregistered,
            isLoading = isLoading,
            onSelectionRequested = { selectionTarget = it },
            onDatePickerRequested = { deregisterState = it }
        )
    }

    // The sheet stays up while `deregistration` is non-null. Its loading flag matches `isLoading`,
    // and its date tap opens the picker on the deregistration date rather than a form field.
    state.deregistration?.let { deregistration ->
        DeregisterSheet(
            deregistration,
            !state.isFetching && state.status.isLoading(),
            model::dismissDeregistration,
            { deregisterState = DatePickerTarget.DeregistrationDate },
            model::saveDeregistration
        )
    }

    state.dialogAction?.let { action ->
        when (action) {
            // `Undo` is the only dialog action; confirming calls `undoDeregistration`, while
            // cancelling or dismissing calls `dismissDialog`.
            RegistrationDialogAction.Undo -> TitledMessageDialog(
                    titleColor = colorResource(R.color.zb_undo_dialog_header_color),
                    title = stringResource(R.string.tax_registration_action_undo_deregistration),
                    message = stringResource(R.string.tax_registration_dialog_undo_deregister_message),
                    onDismiss = model::dismissDialog,
                    positiveText = stringResource(R.string.tax_registration_dialog_action_undo),
                    negativeText = stringResource(R.string.tax_registration_action_cancel),
                    onPositiveClick = model::undoDeregistration,
                    onNegativeClick = model::dismissDialog,
                    styles = AlertDialogButtonStyle(
                        colorResource(R.color.zb_undo_dialog_positive_btn_bg).value.toLong(),
                        colorResource(R.color.zb_undo_dialog_positive_btn_text).value.toLong(),
                        colorResource(R.color.zb_negative_button_color).value.toLong(),
                        colorResource(R.color.zb_primary_text).value.toLong()
                    )
                )
        }
    }
    // The positive button keeps the user on the page. The negative one closes the dialog and then
    // navigates back without saving.
    if (showDiscardDialog) TitledMessageDialog(
            titleColor = colorResource(R.color.zb_undo_dialog_header_color),
            title = stringResource(R.string.zb_leave_this_page),
            message = stringResource(R.string.zb_exit_confirmation_message),
            onDismiss = { showDiscardDialog = false },
            positiveText = stringResource(R.string.zb_stay_here),
            negativeText = stringResource(R.string.zb_leave),
            onPositiveClick = { showDiscardDialog = false },
            onNegativeClick = { showDiscardDialog = false
                    onNavigateBack() },
            styles = AlertDialogButtonStyle(
                        colorResource(R.color.zb_undo_dialog_positive_btn_bg).value.toLong(),
                        colorResource(R.color.zb_undo_dialog_positive_btn_text).value.toLong(),
                        colorResource(R.color.zb_negative_button_color).value.toLong(),
                        colorResource(R.color.zb_primary_text).value.toLong()
                    )
        )
    // The handler gets the shared state object, so it can change or clear the target when an
    // option is picked.
    selectionTarget?.let { target ->
        SelectionSheet(
            target = target,
            state = state,
            onDismiss = { selectionTarget = null },
            handler = SelectionFieldHandler(
                target,
                model,
                selectionTargetState)
        )
    }
    // Finds the stored date string for the picker's target: the deregistered or registered form
    // field, or the pending deregistration's date.
    deregisterState?.let { dereg ->
            val dateStr = when (dereg) {
                is DatePickerTarget.FieldDate ->
                    if (dereg.field == TaxRegistrationField.DeregisteredDate) {
                        state.formState.taxDeregisteredDate
                    } else {
                        state.formState.taxRegisteredDate
                    }
                DatePickerTarget.DeregistrationDate -> state.deregistration?.deregisterDate
            }
            // Dates are stored as yyyy-MM-dd and parsed as UTC midnight, so the picker shows the
            // same calendar day in any device zone. A null, blank or unparseable string leaves
            // `initialMillis` null.
            val initialMillis = dateStr?.takeIf { it.isNotBlank() }?.let { dateStr ->
                runCatching {
                SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
                    .parse(dateStr)?.time
        }.getOrNull()
            }
            // The chosen millis go to the model together with the target, so it knows which date
            // to update; only `onDismiss` clears `deregisterState` here.
            SingleDatePickerDialog(onDateSelected = { selectedMillis -> model.onDateSelected(dereg, selectedMillis) },
                    onDismiss = { deregisterState = null },
                    initialMillis = initialMillis)
        }
}

/**
 * Shows nothing while fetching. In every visible case, `isLoading` disables the busy button and
 * replaces its label.
 */
@Composable
internal fun TaxRegistrationActions(
    uiState: TaxRegistrationUiState,
    onRegister: () -> Unit,
    onMarkAsDeregistered: () -> Unit,
    onUndoDeregisterRequested: () -> Unit,
    onSaveDeregisteredDate: () -> Unit
) {
    if (uiState.isFetching) return
    val isLoading = uiState.status.isLoading()
    val hasDeregDate = !uiState.formState.taxDeregisteredDate.isNullOrBlank()
    // `canDeregister` gates both the mark-as-deregistered and undo buttons.
    val canEdit = uiState.config.canDeregister
    when {
        // A new registration only offers Register.
        uiState.mode == TaxRegistrationMode.Empty -> {
            CtaRow {
                ActionButton(text = stringResource(R.string.tax_registration_register),
            onClick = onRegister,
            modifier = Modifier.fillMaxWidth(),
            enabled = !isLoading,
            outlined = isLoading
        ) } }

        // Editing a registration without a deregistered date: with `canEdit`, Mark as deregistered
        // and Register split the row by equal weight; otherwise Register fills the row.
        !uiState.isViewMode && !hasDeregDate -> {
            CtaRow {
                if (canEdit) {
                    ActionButton(text = stringResource(R.string.tax_registration_action_mark_as_deregistered),
            onClick = onMarkAsDeregistered,
            modifier = Modifier.weight(weight = 1f),
            enabled = !isLoading,
            containerColor = colorResource(R.color.zb_comp_disabled_field_background),
            contentColor = colorResource(R.color.zb_notification_color)
        )
                }
                ActionButton(text = stringResource(R.string.tax_registration_register),
                onClick = onRegister,
                modifier = if (canEdit) Modifier.weight(weight = 1f) else Modifier.fillMaxWidth(),
                enabled = !isLoading,
                outlined = isLoading
            ) } }

        // Editing with a deregistered date only offers undo, and only when `canEdit`; otherwise no
        // bar is drawn.
        !uiState.isViewMode && hasDeregDate -> {
            if (canEdit) {
                CtaRow {
                    ActionButton(text = stringResource(R.string.tax_registration_action_undo_deregistration),
            onClick = onUndoDeregisterRequested,
            modifier = Modifier.fillMaxWidth(),
            enabled = !isLoading,
            outlined = isLoading
        ) } } }

        // View mode without a deregistered date has no actions.
        uiState.isViewMode && !hasDeregDate -> Unit

        else -> {
            // What remains is view mode with a deregistered date: a Register-labelled button that
            // calls `onSaveDeregisteredDate`.
            CtaRow {
                ActionButton(text = stringResource(R.string.tax_registration_register),
            onClick = onSaveDeregisteredDate,
            modifier = Modifier.fillMaxWidth(),
            enabled = !isLoading,
            outlined = isLoading
        ) } }
    }
}
/**
 * Passing `outlined` also disables the button and swaps its label for a `VerticalSpacer`, which
 * acts as the loading look. `fillMaxWidth` is applied after the caller's modifier, so inside a
 * weighted Row it fills the weighted slot.
 */
@Composable
@JvmName("ActionButton") // a plain JVM name (its colours would mangle it), for its Java restart lambda
fun ActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    outlined: Boolean = false,
    containerColor: Color = colorResource(R.color.action_text_color),
    contentColor: Color = colorResource(R.color.white)
){
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().height(dimensionResource(R.dimen.dp_48)),
        enabled = enabled && !outlined,
        shape = RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp)),
        colors = ButtonDefaults.buttonColors(containerColor = containerColor,
            contentColor = contentColor) ) { Box(modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) { if (outlined) VerticalSpacer() else
            TitleText(text = text,
                color = contentColor,
                fontSize = MaterialTheme.typography.titleSmall.fontSize,
                style = MaterialTheme.typography.titleSmall
            ) } }
}
@Composable
fun CtaRow(content: @Composable RowScope.() -> Unit) {
    // The row pads for the navigation bar and the IME, so the buttons stay above the keyboard; the
    // Surface shadow separates the row from the content.
    Surface(modifier = Modifier.fillMaxWidth(),
        color = colorResource(R.color.white),
        shadowElevation = dimensionResource(R.dimen.dp6)
    ) { Row(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .imePadding()
                .padding(horizontal = dimensionResource(R.dimen.zb_dimen_20dp), vertical = dimensionResource(R.dimen.zb_dimen_16dp)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zb_dimen_16dp)),
            verticalAlignment = Alignment.CenterVertically,
            content = content
        ) }
}

/**
 * One rounded option row, with a border and a tick only when selected.
 */
@Composable
fun SelectableOption(label: String, selected: Boolean, onClick: () -> Unit) {
    val shape = RoundedCornerShape(dimensionResource(R.dimen.dp_30))
    // Clipping comes before the border and `clickable`, so both the border and the ripple follow
    // the rounded shape. The inner padding comes after `clickable`, so the padded area is also
    // tappable.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.zb_dimen_16dp), vertical = dimensionResource(R.dimen.zb_dimen_4dp))
            .clip(shape)
            .then(
                if (selected) Modifier.border(
                    dimensionResource(R.dimen.zb_dimen_1_5dp),
                    MaterialTheme.colorScheme.selectionBorderColor,
                    shape
                ) else Modifier
            )
            .clickable { onClick() }
            .padding(horizontal = dimensionResource(R.dimen.zb_dimen_15dp), vertical = dimensionResource(R.dimen.zb_dimen_14dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        LabelText(
            label,
            Modifier.weight(1f),
            color = colorResource(R.color.zb_primary_text),
            fontSize = dimensionResource(R.dimen.zb_dimen_16sp).value.sp
        )
        if (selected) {
            Image(
                painterResource(R.drawable.ic_zb_tick_blue_enclosed),
                null,
                Modifier.size(dimensionResource(R.dimen.zb_dimen_20dp))
            )
        }
    }
}

/**
 * Builds the title, options and current value for the chosen target, then hands them to the shared
 * bottom sheet.
 */
@Composable
fun SelectionSheet(
    target: SelectionTarget,
    state: TaxRegistrationUiState,
    onDismiss: () -> Unit,
    handler: SelectionFieldHandler
) {
    val title: String
    val options: List<OptionItem>
    val selectedValue: String?
    when (target) {
        SelectionTarget.TaxRegLabel -> {
            val defaultLabel = stringResource(R.string.tax_registration_tax_reg_label)
            val config = state.config
            val formState = state.formState
            // With registration metadata, labels come from the currently selected registration
            // type, or from the first supported one when none matches.
            val (label, labelIds) = if (config.usesRegistrationMeta) {
                // Labels come from the registration type currently chosen, else from the first supported one.
                val meta = state.supportedTaxRegistrations.firstOrNull { it.taxRegType == formState.type }
                    ?: state.supportedTaxRegistrations.firstOrNull()
                // A label definition counts only when marked supported. Its field name is used
                // first, then the config label, then the default string, with blank values skipped
                // at each step.
                val numberLabel = meta?.taxRegistrationNumberLabel?.takeIf { it.isSupported }
                val resolvedLabel = numberLabel?.fieldName?.takeIf { it.isNotBlank() }
                    ?: config.taxRegNumberLabel?.takeIf { it.isNotBlank() }
                    ?: defaultLabel
                // Blank or null ids are dropped, and a missing list becomes empty, so the sheet
                // then shows its no-options text.
                val ids = numberLabel?.taxRegNumLabelList?.mapNotNull { item -> item.id?.takeIf { it.isNotBlank() } }
                resolvedLabel to (ids ?: emptyList())
            } else {
                (config.taxRegNumberLabel?.takeIf { it.isNotBlank() } ?: defaultLabel) to config.taxRegNumberLabels
            }
            title = label
            // Label ids serve as both key and display text.
            options = labelIds.map { OptionItem(it, it) }
            selectedValue = formState.taxRegLabel
        }
        SelectionTarget.TaxRegType -> {
            // Missing type label falls back to an empty title.
            title = state.config.taxRegTypeLabel ?: ""
            // Entries without a type are skipped. Each remaining option keys on the raw type and
            // shows the formatted name, or the raw type when that is blank.
            options = state.supportedTaxRegistrations.mapNotNull { meta ->
                meta.taxRegType?.takeIf { it.isNotBlank() }?.let { type ->
                    OptionItem(type, meta.taxRegTypeFormatted?.takeIf { it.isNotBlank() } ?: type)
                }
            }
            selectedValue = state.formState.type
        }
    }
    // Each row is marked selected when its key equals `selectedValue`, and a tap passes the key to
    // the handler, which the sheet invokes directly.
    SelectionBottomSheet(
        title,
        options,
        { option: OptionItem -> option.label },
        stringResource(R.string.tax_registration_no_options),
        onDismiss,
        selectedValue,
        PaddingValues(vertical = dimensionResource(R.dimen.zb_dimen_16dp)),
        { option: OptionItem ->
            SelectableOption(option.label, option.key == selectedValue) { handler(option.key) }
        }
    )
}
