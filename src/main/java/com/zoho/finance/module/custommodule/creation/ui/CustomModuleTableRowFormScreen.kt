/*
 * Builds the screen for entering one row of a custom-module table field, and a scrollable form
 * body for custom fields. CustomFieldTableRowCreationScreen reads form, layout and field-selection
 * state from CustomFieldCreationViewModel and prefills the form once. It places a title bar, a
 * submit bar and the form inside a Scaffold, and draws a selection overlay chosen by the current
 * selection type on top. Leaving goes through a leave-page confirmation, and one boolean state
 * controls it for the back handler, the title bar and the dialog. CustomFieldFormContent takes its
 * data as provider lambdas and passes remembered click handlers to CustomFieldFormFields inside a
 * vertically scrolling column.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.TableRowSavedAction
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import com.zoho.finance.core.custommodules.model.CustomFieldValuesState
import com.zoho.finance.core.custommodules.model.CustomModuleFieldValidationState
import com.zoho.finance.core.custommodules.model.FieldSelectionType
import com.zoho.finance.core.custommodules.viewmodel.FieldContext
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel
import com.zoho.finance.module.custommodule.navigation.PopBackOrTaskSearchAction
import com.zoho.zsm.R
import app.customfield.model.CustomFieldDetail
import app.customfield.model.FieldSelectionEvent
import app.customfield.model.FormUiState
import app.feedback.reject.ConfirmDialog
import app.customfield.event.CustomFieldEvent
import fieldform.CustomFieldFormFields
import app.fieldselection.FieldSelectionField

@Composable
fun CustomFieldTableRowCreationScreen(
    customFieldCreationViewModel: CustomFieldCreationViewModel,
    title: String?,
    onTableRowSaved: TableRowSavedAction,
    onBackPress: PopBackOrTaskSearchAction
) {
    val context = LocalContext.current
    val view = LocalView.current
    val scope = rememberCoroutineScope()
    // The State object itself, not just its value, is also handed to CreationTitleContent, so
    // whatever it writes shows or hides the same dialog.
    val discardDialogState = remember { mutableStateOf(false) }
    var isDiscardDialogVisible by discardDialogState
    // A remembered map, so the one prefill call below fills an instance that survives
    // recompositions.
    val initialValues = remember { mutableMapOf<Any, Any?>() }
    // Back navigation asks for confirmation before leaving the form
    val showCancelDialog: () -> Unit = remember {
        {
            // With no keys, remember keeps one lambda for the whole composition. It writes through
            // the delegate into discardDialogState.
            isDiscardDialogVisible = true
        }
    }

    val onNavigate = showCancelDialog

    // Always enabled, so system back never leaves directly: it only raises the dialog, and
    // navigation happens in onPositive.
    BackHandler(enabled = true, onBack = onNavigate)

    // The Unit key runs the prefill once per entry into composition. Recompositions do not repeat
    // it.
    LaunchedEffect(Unit) {
        prefillTableRowForm(
            model = customFieldCreationViewModel,
            view = view,
            scope = scope,
            initialValues = initialValues
        )
    }

    val lifecycleOwner = LocalLifecycleOwner.current

    // The observer is added while the screen is composed, and removed when the lifecycle owner
    // changes or the screen leaves composition.
    DisposableEffect(
        lifecycleOwner,
        effect = TableRowLifecycleObserverEffect(
            lifecycleOwner = lifecycleOwner,
            viewModel = customFieldCreationViewModel
        )
    )

    // Read through a delegate, so any new form state recomposes this screen and recomputes fields
    // below.
    val formState by customFieldCreationViewModel.formState.collectAsStateWithLifecycle()
    val selectionFieldPagedList = customFieldCreationViewModel.selectionFieldPagedList
    val pageState = customFieldCreationViewModel.layoutState.collectAsStateWithLifecycle()
    val bringIntoViewRequesters = remember { mutableMapOf<String, BringIntoViewRequester>() }
    // The State holder is kept so the bottom bar receives State rather than a snapshot value. The
    // delegate on the next line is used for reads here.
    val fieldSelectionStateHolder = customFieldCreationViewModel.fieldSelectionState.collectAsStateWithLifecycle()
    val fieldSelectionState by fieldSelectionStateHolder

    // Null when the form has no table field, which makes fields?.size null in the remember keys
    // below.
    val fields = formState.tableField()?.columnFields()
    // Rebuilt whenever the title or the number of table columns changes
    val creationScreenTitle =
        remember(
            title,
            fields?.size
        ) { customFieldCreationViewModel.getTableRowForm(title ?: "") }

    Box(modifier = Modifier.fillMaxSize()) {
        // The Scaffold is the first child of the Box, so the selection overlay and dialog composed
        // after it draw on top of it.
        Scaffold(
            topBar = {
                CreationTitleContent(creationScreenTitle, discardDialogState).invoke(currentComposer, 0)
            },
            bottomBar = {
                TableRowSubmitButtonContent(fieldSelectionStateHolder, customFieldCreationViewModel, title, context, onTableRowSaved).invoke(currentComposer, 0)
            },
            containerColor = colorResource(id = R.color.zf_core_white)
        ) {
            // it is the PaddingValues that Scaffold gives its content, passed on so the form sits
            // between the top and bottom bars.
            CustomFieldCreationScreen(
                moduleApiName = title,
                creationViewModel = customFieldCreationViewModel,
                bringIntoViewRequesters = bringIntoViewRequesters,
                pageState = pageState,
                formFieldsProvider = formState
            ).invoke(it)
        }

        // Only the branch for the current selection type is composed. Each lookup branch collects
        // the paged list only while it is active, and every other type falls to the plain
        // FieldSelectionField.
        when(fieldSelectionState.selectionType){
            FieldSelectionType.EXTERNAL_LOOKUP -> {
                val exLookupModuleItems = selectionFieldPagedList.collectAsLazyPagingItems()
                val exLookupSearchPagedList by customFieldCreationViewModel.exLookupSearchResults.collectAsStateWithLifecycle()
                // The lambda parameter is the FieldSelectionEvent, forwarded unchanged to
                // externalLookupSelected.
                val onExLookupEvent: (FieldSelectionEvent) -> Unit = { searchText -> externalLookupSelected(model = customFieldCreationViewModel, it = searchText) }
                LookupFieldSelection(
                    selectionState = fieldSelectionState,
                    lookupHeaders = exLookupSearchPagedList,
                    lookupItems = exLookupModuleItems,
                    onFieldSelectionEvent = onExLookupEvent
                )
            }
            FieldSelectionType.POPUP_LOOKUP -> {
                val popUpLookupModuleItems = selectionFieldPagedList.collectAsLazyPagingItems()
                val popUpLookupSearchPagedList by customFieldCreationViewModel.popUpLookupSearchResults.collectAsStateWithLifecycle()
                val onPopLookupEvent: (FieldSelectionEvent) -> Unit = { searchText -> popupLookupSelected(model = customFieldCreationViewModel, it = searchText) }
                LookupFieldSelection(
                    selectionState = fieldSelectionState,
                    lookupHeaders = popUpLookupSearchPagedList,
                    lookupItems = popUpLookupModuleItems,
                    onFieldSelectionEvent = onPopLookupEvent
                )
            }
            // Unlike the two lookup branches above, this one has no search-results flow; it shows
            // only the paged items.
            FieldSelectionType.LOOKUP -> {
                val lookupModuleItems = selectionFieldPagedList.collectAsLazyPagingItems()
                val onLookupEvent: (FieldSelectionEvent) -> Unit = { searchText -> lookupSelected(model = customFieldCreationViewModel, it = searchText) }
                LookupFieldSelectionContent(
                    selectionState = fieldSelectionState,
                    lookupItems = lookupModuleItems,
                    onFieldSelectionEvent = onLookupEvent
                )
            }
            else -> {
                val onEvent: (FieldSelectionEvent) -> Unit = { searchText -> fieldSelected(model = customFieldCreationViewModel, it = searchText) }
                FieldSelectionField(
                    selectionState = fieldSelectionState,
                    onFieldSelectionEvent = onEvent
                )
            }
        }
        // The dialog is composed only while the flag is true. Clearing the flag removes it on the
        // next recomposition.
        if (isDiscardDialogVisible){
            // Keyed on onBackPress so a new callback is not missed. The dialog is hidden before
            // navigating back.
            val onPositive: () -> Unit = remember(onBackPress) {
                {
                    isDiscardDialogVisible = false
                    onBackPress()
                }
            }
            // Dismissing only hides the dialog and keeps the user on the form.
            val onNegative: () -> Unit = remember {
                {
                    isDiscardDialogVisible = false
                }
            }
            ConfirmDialog(
                title = stringResource(R.string.zb_cm_leave_page_title),
                message = stringResource(R.string.zb_cm_leave_page_message),
                confirmButtonText = stringResource(R.string.zb_cm_leave),
                onConfirm = onPositive,
                onDismiss = onNegative,
            )
        }
    }
}

/**
 * Values, validation and changed flags come in as lambdas, so they are read when the fields call
 * them rather than when this function is called.
 */
@Composable
fun CustomFieldFormContent(formState: FormUiState,onEvent: (CustomFieldEvent, FieldContext?) -> Unit, onFieldSelectionEvent: (FieldSelectionEvent) -> Unit, valuesProvider: () -> CustomFieldValuesState, validationStateProvider: () -> CustomModuleFieldValidationState, changedFlagsProvider: () -> Set<String>, regularValuesProvider: () -> CustomFieldValuesState, fields: List<CustomFieldDetail>) {
    val scrollState = rememberScrollState()
    // Each handler is rebuilt only when valuesProvider or onFieldSelectionEvent changes, so
    // recompositions reuse the same instances.
    val onLookupRemove = remember(valuesProvider, onFieldSelectionEvent) {
        // The first argument picks the behaviour of the shared handler: 1 here for removal; a
        // click opens the picker through ButtonContent's table branch (0).
        FieldClickHandler(
            1,
            valuesProvider,
            onFieldSelectionEvent
        )
    }
    val onLookupClick = remember(valuesProvider, onFieldSelectionEvent) {
        ButtonContent(
            0,
            valuesProvider,
            onFieldSelectionEvent
        )
    }
    // Date and time fields get their own handler, built from the same two inputs as the lookup
    // handlers.
    val onDateTimeClick = remember(valuesProvider, onFieldSelectionEvent) {
        DateTimeFieldClickHandler(
            valuesProvider,
            onFieldSelectionEvent
        )
    }

    // Padding comes after verticalScroll, so the 10dp top gap belongs to the scrolled content and
    // moves with it.
    val formModifier = Modifier
        .fillMaxSize()
        .verticalScroll(state = scrollState)
        .padding(top = dimensionResource(id = R.dimen.zf_core_10dp))

    Column(modifier = formModifier) {
        // onLookupClick is wrapped in a lambda that forwards its argument unchanged, while the
        // other handlers are passed as they are.
        CustomFieldFormFields(
            formState = formState,
            valuesProvider = valuesProvider,
            validationStateProvider = validationStateProvider,
            onEvent = onEvent,
            onLookupRemove = onLookupRemove,
            onLookupClick = { onLookupClick(it) },
            onDateTimeClick = onDateTimeClick,
            changedFlagsProvider = changedFlagsProvider,
            regularValuesProvider = regularValuesProvider,
            fields = fields
        )
    }
}
