/*
 * Builds the Compose form for adding or editing a currency, backed by a Hilt-provided
 * CurrencyCreationViewModel. AddCurrencyScreen collects the view model's flows and guards back
 * navigation with a leave-confirmation dialog once a code, symbol or name is filled in. It also
 * pops the navigation stack when the page state reports completion. AddCurrencyContent draws the
 * fields from addEditCurrencyState and sends user edits to the view model as AddEditCurrencyIntent
 * values. The three dropdowns do not edit in place; they set a bottom sheet type, and
 * bottomSheetState then decides which sheet is shown. The sheets (currency search, decimal places,
 * number formats) all use OptionItem rows, and the format examples depend on the chosen decimal
 * places and currency code.
 */
@file:JvmName("AddCurrencyScreenKt")
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.zoho.invoice.compose.components.AlertConfirmationDialog
import com.zoho.invoice.compose.components.ClickableDrawableIcon
import com.zoho.finance.core.ui.components.CustomBottomSheet
import com.zoho.invoice.compose.components.DialogButtonColors
import com.zoho.finance.core.ui.components.DimenSpacer
import com.zoho.invoice.compose.components.IconComponents.DrawableIcon
import com.zoho.invoice.compose.components.DropDownTextField
import com.zoho.invoice.compose.components.InputTextField
import com.zoho.invoice.compose.components.RadioButtonGroup
import com.zoho.finance.core.ui.components.SearchTextField
import com.zoho.invoice.compose.components.TextComponents.StyledText
import com.zoho.invoice.modules.currency.kotlin.viewModel.BottomSheetType
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyCreationViewModel
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyValidationState
import com.zoho.zsm.R

/**
 * Hosts the add/edit currency page. A non-empty currencyId locks the currency code field, while
 * areDataExists and fxRateEnabled only steer the conversion-type section in AddCurrencyContent.
 * onBackPress is the fallback exit, used whenever the navigation stack cannot pop or the user
 * confirms leaving.
 */
@Composable
fun AddCurrencyScreen(
    navController: NavHostController,
    currencyId: String,
    areDataExists: Boolean,
    fxRateEnabled: Boolean,
    onBackPress: BackOrPopAction
) {
    val context = LocalContext.current
    // hiltViewModel scopes this instance to the current navigation entry, and it is handed down to
    // the content and the bottom bar so all parts of the page share one state.
    val viewModel: CurrencyCreationViewModel = hiltViewModel()

    // This list/save state is passed to SaveCurrencyBar as saveState. The form itself reads
    // addEditCurrencyState instead.
    val currencies by viewModel.uiState.collectAsStateWithLifecycle()

    val viewUiState by viewModel.addEditCurrencyState.collectAsStateWithLifecycle()
    // Keyed on Unit, so event observation starts once when the screen enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(Unit) {
        viewModel.observeEvents(context, onBackPress)
    }

    // Keyed on isCompleted, so the effect runs again each time the flag changes. It acts only when
    // the flag is true.
    LaunchedEffect(viewUiState.isCompleted) {
        if (viewUiState.isCompleted) {
            // popBackStack returns false when there is no entry to pop, for example when this
            // screen is the start destination. In that case the host's own back action closes the
            // page instead.
            if (!navController.popBackStack()) {
                onBackPress()
            }
        }
    }

    val currency = viewUiState.currencyData
    // Recomputed only when the currency data object changes. For example, code "" with symbol "$"
    // gives true, and a null currency gives false because each null-safe check yields null, which
    // isNullOrEmpty treats as empty.
    val detailsAddedByUser = remember(currency) {
        currency?.currencyCode.isNullOrEmpty().not() ||
                currency?.currencySymbol.isNullOrEmpty().not() ||
                currency?.currencyName.isNullOrEmpty().not()
    }
    // Controls whether the leave-confirmation dialog is shown. It lives only in composition
    // memory, so an open dialog does not survive a configuration change.
    val isDeleteVisible = remember { mutableStateOf(false) }

    // Asks for confirmation before leaving once the user has entered details
    val onBackPressed: () -> Unit = remember(detailsAddedByUser, onBackPress) {
        {
            // Any one of the three text details is enough to require confirmation. The decimal
            // places and format selections are not part of this check.
            if (detailsAddedByUser) {
                isDeleteVisible.value = true
            } else {
                onBackPress()
            }
        }
    }

    // "Stay" and an outside dismiss both just close the dialog. Only "Leave" also runs
    // onBackPress, so the page exits only after an explicit choice.
    if (isDeleteVisible.value) {
        AlertConfirmationDialog(
            iconColor = colorResource(R.color.zb_warning_color),
            title = context.getString(R.string.zb_leave_this_page),
            message = context.getString(R.string.zb_add_currency_confirmation_message),
            icon = { DrawableIcon(drawableId = R.drawable.ic_zb_info_caution_orange) },
            onDismiss = { isDeleteVisible.value = false },
            btn1Text = stringResource(R.string.zb_stay),
            btn2Text = stringResource(R.string.zb_leave),
            onBtn1Action = { isDeleteVisible.value = false },
            onBtn2Action = {
                isDeleteVisible.value = false
                onBackPress()
            },
            colors = DialogButtonColors(
                colorResource(R.color.zb_negative_button_color),
                colorResource(R.color.zb_primary_text),
                colorResource(R.color.zb_action_button_bg),
                colorResource(R.color.zb_white)
            )
        )
    }

    // The handler is active only while details exist. With an empty form, the system back gesture
    // is not intercepted here and goes to the next enabled handler or the default behaviour.
    BackHandler(enabled = detailsAddedByUser == true) {
        onBackPressed()
    }

    // The top bar gets the guarded onBackPressed, so its back icon follows the same confirmation
    // rule as the system back. rememberUpdatedState lets the bottom bar read the latest page state
    // through one stable State object.
    Scaffold(
        topBar = {
            CurrencyListTop(
                currencyId = currencyId,
                onBackPress = onBackPressed
            )
        },
        bottomBar = {
            SaveCurrencyBar(
                viewModel = viewModel,
                saveState = currencies,
                currencyState = rememberUpdatedState(viewUiState),
                currencyId = currencyId
            )
        },
        content = { padding ->
            Box(modifier = Modifier.padding(padding)) {
                // isPrimaryExists is derived only from whether currencyId is non-empty, so an
                // existing currency opens with its code field disabled.
                AddCurrencyContent(
                    viewModel = viewModel,
                    areDataExists = areDataExists,
                    fxRateEnabled = fxRateEnabled,
                    isPrimaryExists = currencyId.isNotEmpty()
                )
            }
        }
    )
}

/**
 * Renders the editable fields and the bottom sheet for the active BottomSheetType. Field values
 * come from addEditCurrencyState and errors from validationState, and user changes go back only
 * through viewModel.userIntent or updateSearchQuery.
 */
@Composable
fun AddCurrencyContent(
    viewModel: CurrencyCreationViewModel,
    areDataExists: Boolean,
    fxRateEnabled: Boolean,
    isPrimaryExists: Boolean
) {
    // Runs once on entry and clears all three error flags, so a fresh form starts without red
    // fields. The same value is also written to savedStateHandle under "validation_state", keeping
    // the handle in step with the in-memory state.
    LaunchedEffect(Unit) {
        viewModel.mutableValidationState.value = CurrencyValidationState(false, false, false)
        viewModel.savedStateHandle.set("validation_state", viewModel.mutableValidationState.value)
    }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Keyed on orientation, so it runs on the first composition and again after each rotation.
    // Focus is cleared and the keyboard hidden so neither is left attached to a field after the
    // layout rebuilds.
    LaunchedEffect(LocalConfiguration.current.orientation) {
        focusManager.clearFocus()
        keyboardController?.hide()
    }
    val bottomSheetState by viewModel.bottomSheetState.collectAsStateWithLifecycle()
    val pageState by viewModel.addEditCurrencyState.collectAsStateWithLifecycle()
    val validation by viewModel.validationState.collectAsStateWithLifecycle()
    // Read once per composition lifetime with no key. A later change in the repository's answer is
    // not picked up until this composable leaves and re-enters composition.
    val isTemp1DataAvailable = remember { viewModel.repository.isConversionTypeEnabled() }
    val currency = pageState.currencyData
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(
                dimensionResource(id = R.dimen.zf_size_10dp)
            )
    ) {
        Box(
            modifier = Modifier.padding(
                dimensionResource(id = R.dimen.zb_dimen_10dp)
            )
        ) {
            // Tapping the field does not open a keyboard. It hides the keyboard, clears focus and
            // asks the view model to show the SUPPORTED_CURRENCY sheet, where the actual code is
            // chosen.
            DropDownTextField(
                label = stringResource(R.string.zb_currency_code),
                isRequired = true,
                value = currency?.currencyCode.orEmpty(),
                hintText = stringResource(R.string.zb_currency_code_hint),
                shape = RoundedCornerShape(
                    dimensionResource(id = R.dimen.zb_dimen_10dp)
                ),
                onItemSelected = {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                    viewModel.userIntent(
                        AddEditCurrencyIntent.SetSheetType(BottomSheetType.SUPPORTED_CURRENCY)
                    )
                },
                errorMessage = if (validation.hasCurrencyCodeError) {
                    // The same hasCurrencyCodeError flag drives both the message and the red
                    // border below, so both always appear together.
                    stringResource(R.string.zb_currency_code_error)
                } else {
                    null
                },
                paddingValues = PaddingValues(
                    start = dimensionResource(id = R.dimen.dp_3),
                    top = dimensionResource(id = R.dimen.zf_size_12dp),
                    end = dimensionResource(id = R.dimen.zf_size_12dp),
                    bottom = dimensionResource(id = R.dimen.zf_size_12dp)
                ),
                fieldBorderColor = if (validation.hasCurrencyCodeError) {
                    colorResource(R.color.zb_negative_actions_red)
                } else {
                    colorResource(R.color.zb_new_edit_text_box_color)
                },
                trailingIcon = {
                    // Clear option is offered only while the code can still be edited
                    if (!isPrimaryExists && !currency?.currencyCode.isNullOrEmpty()) {
                        // The clear icon appears only for a new currency that already has a code.
                        // It is followed by a 1dp by 20dp divider so it sits apart from the
                        // field's own dropdown affordance.
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            ClickableDrawableIcon(
                                modifier = Modifier.scale(0.8f),
                                drawableId = R.drawable.ic_zb_red_close_icon,
                                onClick = {
                                    viewModel.userIntent(AddEditCurrencyIntent.ClearCurrencyCode)
                                }
                            )
                            DimenSpacer()
                            Box(
                                modifier = Modifier
                                    .size(
                                        dimensionResource(id = R.dimen.dp1),
                                        dimensionResource(id = R.dimen.dimen_20dp)
                                    )
                                    .background(colorResource(R.color.zb_edit_text_box_color))
                            )
                            DimenSpacer()
                        }
                    }
                },
                isEnabled = !isPrimaryExists
            )
        }
        DimenSpacer(dimenId = R.dimen.zf_size_12dp)
        // The value shown is always the view model's currencySymbol, and each keystroke becomes an
        // UpdateCurrencySymbol intent. The field therefore shows only what the view model stores
        // back.
        InputTextField(
            modifier = Modifier.padding(dimensionResource(id = R.dimen.zb_dimen_10dp)),
            label = stringResource(R.string.zb_currency_symbol),
            hint = stringResource(R.string.zb_currency_symbol_hint),
            isRequired = true,
            maxLines = 1,
            isError = validation.hasCurrencySymbolError,
            value = currency?.currencySymbol.orEmpty(),
            errorMessage = if (validation.hasCurrencySymbolError) {
                stringResource(R.string.zb_currency_symbol_error)
            } else {
                null
            },
            paddingValues = PaddingValues(
                start = dimensionResource(id = R.dimen.zf_size_12dp),
                top = dimensionResource(id = R.dimen.zb_dimen_10dp),
                end = dimensionResource(id = R.dimen.zb_dimen_10dp),
                bottom = dimensionResource(id = R.dimen.zb_dimen_10dp)
            ),
            imeAction = ImeAction.Next,
            keyboardType = KeyboardType.Text,
            onValueChange = {
                viewModel.userIntent(AddEditCurrencyIntent.UpdateCurrencySymbol(it))
            }
        )
        DimenSpacer(dimenId = R.dimen.zf_size_12dp)
        // Mirrors the symbol field. Typed text goes through UpdateCurrencyName, and
        // hasCurrencyNameError drives both isError and the message.
        InputTextField(
            modifier = Modifier.padding(dimensionResource(id = R.dimen.zb_dimen_10dp)),
            label = stringResource(R.string.zb_currency_name),
            hint = stringResource(R.string.zb_currency_name_hint),
            isRequired = true,
            maxLines = 1,
            isError = validation.hasCurrencyNameError,
            value = currency?.currencyName.orEmpty(),
            errorMessage = if (validation.hasCurrencyNameError) {
                stringResource(R.string.zb_currency_name_error)
            } else {
                null
            },
            paddingValues = PaddingValues(
                start = dimensionResource(id = R.dimen.zf_size_12dp),
                top = dimensionResource(id = R.dimen.zb_dimen_10dp),
                end = dimensionResource(id = R.dimen.zb_dimen_10dp),
                bottom = dimensionResource(id = R.dimen.zb_dimen_10dp)
            ),
            imeAction = ImeAction.Next,
            keyboardType = KeyboardType.Text,
            onValueChange = {
                viewModel.userIntent(AddEditCurrencyIntent.UpdateCurrencyName(it))
            }
        )
        DimenSpacer(dimenId = R.dimen.zf_size_12dp)
        // The conversion choice appears only when the repository enables conversion types and
        // fxRateEnabled is false. Otherwise the radio group, its note and trailing spacer are all
        // omitted.
        if (isTemp1DataAvailable && !fxRateEnabled) {
            val options = listOf(
                stringResource(R.string.zb_currency_automatic_conversion_rate),
                stringResource(R.string.zb_currency_manual_conversion_rate)
            )
            // The initial choice is index 0 (automatic) when areDataExists is true and index 1
            // (manual) otherwise. Because remember has no key, later changes to areDataExists do
            // not reset the user's pick.
            val selectedIndex = remember { mutableIntStateOf(if (areDataExists) 0 else 1) }
            // The index sent in UpdateCurrencyConversion is the position in options, so 0 means
            // automatic and 1 means manual. Reordering the list changes the meaning of the values
            // sent.
            RadioButtonGroup(
                title = stringResource(R.string.zb_currency_conversion_type),
                options = options,
                selectedIndex = selectedIndex.intValue,
                onOptionSelected = { index ->
                    selectedIndex.intValue = index
                    viewModel.userIntent(AddEditCurrencyIntent.UpdateCurrencyConversion(index))
                }
            )
            // Informational note shown under the radio group, with its caution icon pinned to the
            // top of the row so it stays aligned when the text wraps to two lines.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(id = R.dimen.zf_size_8dp),
                        end = dimensionResource(id = R.dimen.zf_size_8dp),
                        bottom = dimensionResource(id = R.dimen.zf_size_8dp)
                    )
                    .clip(RoundedCornerShape(dimensionResource(id = R.dimen.zb_dimen_10dp)))
                    .background(colorResource(R.color.zb_currency_conversion_type_note_bg))
            ) {
                Row(
                    modifier = Modifier.padding(dimensionResource(id = R.dimen.zf_size_12dp)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    DrawableIcon(
                        drawableId = R.drawable.ic_zb_info_caution_orange,
                        modifier = Modifier
                            .align(Alignment.Top)
                            .padding(top = dimensionResource(id = R.dimen.dp1))
                    )
                    StyledText(
                        text = stringResource(R.string.zb_currency_exchange_rate_info),
                        modifier = Modifier.padding(start = dimensionResource(id = R.dimen.zb_dimen_5dp)),
                        textAlignment = TextAlign.Start,
                        textColor = colorResource(R.color.zb_black),
                        maxLines = 2
                    )
                }
            }
            DimenSpacer(dimenId = R.dimen.zf_size_12dp)
        }
        Box(
            modifier = Modifier.padding(
                dimensionResource(id = R.dimen.zb_dimen_10dp)
            )
        ) {
            // A null pricePrecision gives a null string from the safe call, and orEmpty turns it
            // into "", so the hint is shown. A precision of 2 displays as "2".
            DropDownTextField(
                label = stringResource(R.string.zb_decimal_places),
                isRequired = false,
                value = currency?.pricePrecision?.toString().orEmpty(),
                hintText = stringResource(id = R.string.select),
                shape = RoundedCornerShape(
                    dimensionResource(id = R.dimen.zb_dimen_10dp)
                ),
                onItemSelected = {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                    viewModel.userIntent(
                        AddEditCurrencyIntent.SetSheetType(BottomSheetType.DECIMAL_PLACES)
                    )
                },
                errorMessage = null,
                paddingValues = PaddingValues(
                    start = dimensionResource(id = R.dimen.dp_3),
                    top = dimensionResource(id = R.dimen.zf_size_12dp),
                    end = dimensionResource(id = R.dimen.zf_size_12dp),
                    bottom = dimensionResource(id = R.dimen.zf_size_12dp)
                ),
                trailingIcon = {
                    if (currency?.pricePrecision != null) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Box(
                                modifier = Modifier
                                    .size(
                                        dimensionResource(id = R.dimen.dp1),
                                        dimensionResource(id = R.dimen.dimen_20dp)
                                    )
                                    .background(colorResource(R.color.zb_edit_text_box_color))
                            )
                            DimenSpacer()
                        }
                    }
                }
            )
        }
        DimenSpacer(dimenId = R.dimen.zf_size_12dp)
        Box(
            modifier = Modifier.padding(
                dimensionResource(id = R.dimen.zb_dimen_10dp)
            )
        ) {
            // Shows the stored currencyFormat text, which is one of the example strings picked in
            // the FORMAT sheet. Tapping opens that sheet after hiding the keyboard.
            DropDownTextField(
                label = stringResource(R.string.zb_format),
                isRequired = false,
                value = currency?.currencyFormat.orEmpty(),
                hintText = stringResource(id = R.string.zb_currency_format_hint),
                shape = RoundedCornerShape(
                    dimensionResource(id = R.dimen.zb_dimen_10dp)
                ),
                onItemSelected = {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                    viewModel.userIntent(
                        AddEditCurrencyIntent.SetSheetType(BottomSheetType.FORMAT)
                    )
                },
                errorMessage = null,
                paddingValues = PaddingValues(
                    start = dimensionResource(id = R.dimen.dp_3),
                    top = dimensionResource(id = R.dimen.zf_size_12dp),
                    end = dimensionResource(id = R.dimen.zf_size_12dp),
                    bottom = dimensionResource(id = R.dimen.zf_size_12dp)
                ),
                trailingIcon = {
                    if (!currency?.currencyFormat.isNullOrEmpty()) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Box(
                                modifier = Modifier
                                    .size(
                                        dimensionResource(id = R.dimen.dp1),
                                        dimensionResource(id = R.dimen.dimen_20dp)
                                    )
                                    .background(colorResource(R.color.zb_edit_text_box_color))
                            )
                            DimenSpacer()
                        }
                    }
                }
            )
        }
        DimenSpacer(dimenId = R.dimen.zf_size_12dp)
    }

    // Only one sheet can be shown at a time, chosen by type. Each sheet also needs isVisible, and
    // each dismissal sends SetSheetType(NONE) to close it.
    when (bottomSheetState.type) {
        BottomSheetType.SUPPORTED_CURRENCY -> {
            if (bottomSheetState.isVisible) {
                // Zero window insets stop the sheet from adding system-bar padding.
                // SupportedCurrencyList adds the navigation bar inset itself as bottom content
                // padding on its list.
                CustomBottomSheet(
                    title = stringResource(R.string.zb_currency_code),
                    onDismissRequest = {
                        viewModel.userIntent(AddEditCurrencyIntent.SetSheetType(BottomSheetType.NONE))
                    },
                    win = WindowInsets(0, 0, 0, 0),
                    content = {
                        SupportedCurrencyList(
                            viewModel = viewModel,
                            selectedCurrencyCode = currency?.currencyCode,
                            action = SupportedCurrencySelectAction(viewModel)
                        )
                    }
                )
            }
        }

        // The decimal-places sheet marks the current pricePrecision as selected and reports picks
        // through a CurrencyFormatSelectedListener built from the current page state.
        BottomSheetType.DECIMAL_PLACES -> {
            if (bottomSheetState.isVisible) {
                CustomBottomSheet(
                    title = stringResource(R.string.zb_decimal_places),
                    onDismissRequest = {
                        viewModel.userIntent(AddEditCurrencyIntent.SetSheetType(BottomSheetType.NONE))
                    },
                    content = {
                        DecimalPlacesOptions(
                            decimalPlaces = currency?.pricePrecision,
                            CurrencyFormatSelectedListener(pageState, viewModel)
                        )
                    }
                )
            }
        }

        // The format sheet receives both the precision and the currency code, because the list of
        // example formats is built from those two values.
        BottomSheetType.FORMAT -> {
            if (bottomSheetState.isVisible) {
                CustomBottomSheet(
                    title = stringResource(R.string.zb_format),
                    onDismissRequest = {
                        viewModel.userIntent(AddEditCurrencyIntent.SetSheetType(BottomSheetType.NONE))
                    },
                    content = {
                        CurrencyFormatOptions(
                            selectedValue = currency?.currencyFormat,
                            selectedPricePrecision = currency?.pricePrecision,
                            CurrencyFormatInputListener(viewModel),
                            currencyCode = currency?.currencyCode
                        )
                    }
                )
            }
        }

        BottomSheetType.NONE -> { }
    }
}

/**
 * Searchable list of currency codes. The search text is kept in the view model, and the result map
 * comes back already filtered from supportedCurrencies.
 */
@Composable
fun SupportedCurrencyList(
    viewModel: CurrencyCreationViewModel,
    selectedCurrencyCode: String?,
    action: SupportedCurrencySelectAction
) {
    val searchQueryFlow = viewModel.searchQuery
    val searchQuery by searchQueryFlow.collectAsState()
    val filteredCurrencies by viewModel.supportedCurrencies.collectAsState()
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        SearchTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(id = R.dimen.zb_dimen_20dp)),
            hint = stringResource(R.string.zb_search_hint),
            value = searchQuery,
            onValueChange = {
                viewModel.updateSearchQuery(it)
            }
        )
        // weight(1f) gives the results area all the height left under the search field, so the
        // lazy list scrolls within the sheet.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            // An empty filtered map, for example from a query matching no code, shows the
            // no-results message instead of an empty list.
            if (filteredCurrencies.isEmpty()) {
                NoResultsMessage()
            } else {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(dimensionResource(id = R.dimen.zf_size_15dp)),
                    contentPadding = PaddingValues(
                        bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
                    )
                ) {
                    // Rows show the map's keys in its iteration order. A tap passes both the code
                    // and its mapped value, looked up by that same key, to the select action.
                    items(filteredCurrencies.keys.toList()) { currencyCode ->
                        OptionItem(
                            option = currencyCode,
                            isSelected = currencyCode == selectedCurrencyCode,
                            onOptionSelected = { action(currencyCode, filteredCurrencies.getValue(currencyCode)) }
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun NoResultsMessage() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(dimensionResource(R.dimen.zf_size_18dp)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 1dp dimension is reused as a letter spacing by taking its number and treating it as
        // sp.
        StyledText(
            text = stringResource(R.string.zb_no_results_found_caps),
            textColor = colorResource(R.color.zb_grey_60),
            textSize = MaterialTheme.typography.bodyLarge.fontSize,
            textAlignment = TextAlign.Center,
            letterSpacing = dimensionResource(R.dimen.dp1).value.sp
        )
    }
}

/**
 * Lists example number formats for the chosen precision and marks the one equal to the stored
 * format text. Picking one passes the example string itself to the listener.
 */
@Composable
fun CurrencyFormatOptions(
    selectedValue: String?,
    selectedPricePrecision: Int?,
    action: CurrencyFormatInputListener,
    currencyCode: String?
) {
    // A null precision becomes the string "null", which matches no branch and falls to the else
    // list. For example, null gives the four no-decimal examples.
    val labelFieldListForCurrency =
        getNumberFormatExamples(selectedPricePrecision.toString(), currencyCode)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                dimensionResource(id = R.dimen.zf_size_20dp)
            )
    ) {
        labelFieldListForCurrency.forEach { option ->
            OptionItem(
                option = option,
                isSelected = option == selectedValue,
                onOptionSelected = {
                    action(option)
                }
            )
        }
    }
}

/**
 * Maps a precision string to sample renderings of 1234567. "0" and unknown values give four
 * samples without decimals, and "3" gives three-decimal samples. "2" gives two-decimal samples
 * plus the Indian grouping "12,34,567.89" when the code starts with "INR", so ("2", "INR") yields
 * five entries.
 */
fun getNumberFormatExamples(
    numberFormat: String?,
    currencyCode: String?
): List<String> {
    return when (numberFormat) {
        "0" -> listOf("1,234,567", "1 234 567", "1.234.567", "1'234'567")
        "2" -> {
            val examples =
                mutableListOf("1,234,567.89", "1 234 567,89", "1.234.567,89", "1'234'567.89")
            if (currencyCode?.startsWith("INR") == true) {
                examples.add("12,34,567.89")
            }
            examples
        }

        "3" -> listOf("1,234,567.899", "1 234 567,899", "1.234.567,899", "1'234'567.899")
        else -> listOf("1,234,567", "1 234 567", "1.234.567", "1'234'567")
    }
}

@Composable
fun DecimalPlacesOptions(
    decimalPlaces: Int?,
    action: CurrencyFormatSelectedListener
) {
    // These three values match the branches of getNumberFormatExamples, and each parses with
    // toInt. Picking one sends the number, for example "3" sends 3.
    val options = listOf("0", "2", "3")
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                dimensionResource(id = R.dimen.zf_size_20dp)
            )
    ) {
        options.forEach { option ->
            OptionItem(
                option = option,
                isSelected = option.toInt() == decimalPlaces,
                onOptionSelected = {
                    action(option.toInt())
                }
            )
        }
    }
}

@Composable
fun OptionItem(
    option: String,
    isSelected: Boolean,
    onOptionSelected: () -> Unit
) {
    // Clipping before clickable keeps the ripple inside the rounded shape. The border is always
    // 1dp wide and only changes colour (white when unselected, matching the background), so
    // selecting a row never shifts its size.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimensionResource(id = R.dimen.zf_size_15dp)))
            .clickable { onOptionSelected() }
            .background(color = colorResource(R.color.zb_white))
            .border(
                width = dimensionResource(id = R.dimen.dp1),
                color = if (isSelected) {
                    colorResource(R.color.zb_ic_org_creation_info)
                } else {
                    colorResource(R.color.zb_white)
                },
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.zf_size_15dp))
            )
            .padding(dimensionResource(id = R.dimen.zb_dimen_15dp)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        StyledText(
            text = option,
            modifier = Modifier.weight(1f),
            textAlignment = TextAlign.Start,
            textColor = colorResource(R.color.zb_primary_text)
        )
        // The tick icon is drawn only for the selected row, in addition to the coloured border.
        if (isSelected) {
            DrawableIcon(
                drawableId = R.drawable.ic_tick_with_circle_btn_bg
            )
        }
    }
}
