/*
 * Shows a bottom sheet for creating or editing one currency's exchange rate against the
 * organization currency, with a date field, a rate field and a save button. The outer composable
 * gets the view model, starts its loading, sends its one-off events to ExchangeRateEventCollector
 * and shows a loading indicator while the screen state is Idle. The content composable draws from
 * the uiState and validationState flows and hands date taps, rate input and save taps to handler
 * objects. When uiState reports a save, it passes refresh keys to the previous screen, resets the
 * view model and closes the sheet.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.zoho.invoice.compose.components.AmountText
import com.zoho.invoice.compose.components.BottomSheet
import com.zoho.invoice.compose.components.ActionButton
import com.zoho.invoice.compose.components.ComponentText
import loading.LoadingIndicator as LoadingScreen
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.modules.currency.kotlin.viewModel.ExchangeRateCreationViewModel
import com.zoho.zsm.R
import uistate.ExchangeRateScreenState

@Composable
fun AddCurrencyExchangeRateBottomSheet(
    navController: NavHostController,
    currencyId: String,
    currencyCode: String,
    currentExchangeRateDate: String,
    isEditMode: Boolean,
    onCloseBottomSheet: () -> Unit
) {
    // hiltViewModel ties the instance to the current ViewModelStoreOwner, so the same view model
    // survives recomposition and configuration changes.
    val viewModel: ExchangeRateCreationViewModel = hiltViewModel()
    val context = LocalContext.current
    // Keyed on isEditMode, so the org currency load and initData run on first composition and
    // again only if the mode changes; loadOrgCurrencyCode is called first.
    LaunchedEffect(isEditMode) {
        viewModel.loadOrgCurrencyCode()
        viewModel.initData(isEditMode)
    }

    // Keyed on Unit, so one collector is started and lives as long as this composable stays in
    // composition.
    LaunchedEffect(Unit) {
        viewModel.events.collect(ExchangeRateEventCollector(context))
    }

    val screenState by viewModel.screenState.collectAsStateWithLifecycle()

    // The effect is in composition only in edit mode; keying on the date starts a new fetch for
    // the same currency id whenever the date argument changes.
    if (isEditMode) {
        LaunchedEffect(currentExchangeRateDate) {
            viewModel.fetchExchangeRateData(currencyId, currentExchangeRateDate)
        }
    }

    // Error renders the same form as ContentState, not a separate error screen; only Idle shows
    // the full-screen loader.
    when (screenState) {
        is ExchangeRateScreenState.Idle -> LoadingScreen(Modifier.fillMaxSize())
        is ExchangeRateScreenState.ContentState, is ExchangeRateScreenState.Error -> {
            // The org currency code is read straight from the repository on each recomposition
            // rather than from a state flow.
            AddCurrencyExchangeRateBottomSheetContent(
                navController,
                viewModel,
                currencyId,
                currencyCode,
                onCloseBottomSheet,
                isEditMode,
                viewModel.repository.getOrgCurrencyCode(),
            )
        }
    }
}

/**
 * Renders the form fields from the view model's state, reports validation errors under each field,
 * and on a successful save signals the previous back stack entry and closes the sheet.
 */
@Composable
fun AddCurrencyExchangeRateBottomSheetContent(
    navController: NavHostController,
    exchangeRateCreationViewModel: ExchangeRateCreationViewModel,
    currencyId: String,
    currencyCode: String,
    onCloseBottomSheet: () -> Unit,
    isEditMode: Boolean,
    orgCurrencyCode: String
) {
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val configuration = LocalConfiguration.current
    // Drop focus and hide the keyboard whenever the orientation changes
    LaunchedEffect(configuration.orientation) {
        focusManager.clearFocus()
        keyboardController?.hide()
    }

    // collectAsStateWithLifecycle stops collecting below STARTED, and reading value here
    // recomposes this content whenever the state changes.
    val uiStateData = exchangeRateCreationViewModel.uiState.collectAsStateWithLifecycle().value
    val validationState = exchangeRateCreationViewModel.validationState.collectAsStateWithLifecycle().value

    // Runs each time isSaved changes but acts only when it is true; the refresh flag and
    // currencyId are written before onCloseBottomSheet so the previous screen can read them when
    // it resumes, and if there is no previous entry the writes are skipped.
    LaunchedEffect(uiStateData.isSaved) {
        if (uiStateData.isSaved) {
            navController.previousBackStackEntry?.savedStateHandle?.set("should_refresh_exchange_rate_list", true)
            navController.previousBackStackEntry?.savedStateHandle?.set("currencyID", currencyId)
            focusManager.clearFocus()
            keyboardController?.hide()
            exchangeRateCreationViewModel.resetState()
            onCloseBottomSheet()
        }
    }

    // For example, in edit mode with currencyCode "EUR" the title is the edit string followed by "
    // - EUR".
    val title = (
        if (isEditMode) stringResource(R.string.zb_edit_exchange_rate) else stringResource(R.string.zb_new_exchange_rate)
    ) + " - " + currencyCode

    // The sheet cannot be dismissed by outside taps, and closing it also resets the view model
    // state, as a save does.
    BottomSheet(
        headerTitle = title,
        isCancellable = false,
        onCloseBottomSheet = {
            exchangeRateCreationViewModel.resetState()
            onCloseBottomSheet()
        },
        bottomSheetBackgroundColor = colorResource(R.color.zb_disabled_btn_color)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom))
                .background(colorResource(R.color.zb_white))
                .padding(dimensionResource(R.dimen.zb_dimen_10dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .padding(dimensionResource(R.dimen.zb_dimen_10dp)),
                contentAlignment = Alignment.TopStart
            ) {
                // The shown date is selectedDate when non-empty, else the fetched rate's
                // effectiveDate, else an empty string; so in edit mode the fetched date appears
                // until the user picks another.
                ComponentText(
                    label = stringResource(R.string.zb_select_date),
                    required = true,
                    value = uiStateData.selectedDate.ifEmpty { uiStateData.exchangeRate?.effectiveDate ?: "" },
                    placeholder = stringResource(R.string.zb_empty_date_error),
                    shape = RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp)),
                    onTap = DateSelectionHandler(
                        uiStateData,
                        context,
                        exchangeRateCreationViewModel,
                        currencyId
                    ),
                    errorDesc = if (validationState.hasDateError) stringResource(R.string.zb_exchange_rate_date_error) else null,
                    contentPadding = PaddingValues(
                        top = dimensionResource(id = R.dimen.zb_dimen_10dp),
                        bottom = dimensionResource(id = R.dimen.zb_dimen_10dp),
                        start = dimensionResource(id = R.dimen.dp_3),
                        end = dimensionResource(id = R.dimen.zf_size_12dp)
                    ),
                    labelContentSpacing = if (validationState.hasDateError) colorResource(R.color.zb_negative_actions_red) else colorResource(R.color.zb_new_edit_text_box_color),
                    trailIcon = CalendarIconContent.calendarIconLambda
                )
            }
            // While a rate is being fetched the field is disabled, its placeholder switches to the
            // fetching hint and a spinner shows as trailing content; a rateErrorResId of 0 means
            // no error, and any other value is shown as a string resource.
            AmountText(
                label = stringResource(R.string.zb_currency_exchange_rate, orgCurrencyCode),
                content = uiStateData.exchangeRate?.rate ?: "",
                placeholder = if (uiStateData.isFetchingRate) stringResource(R.string.zb_exchange_fetching_rate_hint) else stringResource(R.string.zb_exchange_rate_hint),
                autoAlpha = true,
                trailingContent = {
                    if (uiStateData.isFetchingRate) {
                        LoadingScreen(Modifier)
                    }
                },
                isEnabled = !uiStateData.isFetchingRate,
                isError = validationState.rateErrorResId != 0,
                errorDesc = if (validationState.rateErrorResId != 0) stringResource(validationState.rateErrorResId) else null,
                contentPadding = PaddingValues(
                    start = dimensionResource(id = R.dimen.zf_size_12dp),
                    end = dimensionResource(id = R.dimen.zb_dimen_10dp),
                    top = dimensionResource(id = R.dimen.zb_dimen_10dp),
                    bottom = dimensionResource(id = R.dimen.zb_dimen_10dp)
                ),
                onKeyboardAction = KeyboardActions(onDone = DoneKeyboardActionHandler()),
                imeAction = ImeAction.Done,
                keyboardType = KeyboardType.Decimal,
                modifier = Modifier
                    .padding(dimensionResource(R.dimen.zb_dimen_10dp)),
                onContentShouldChange = RateInputFilter(exchangeRateCreationViewModel)
            )

            VerticalSpacer(R.dimen.zf_size_15dp)

            // Save is enabled only by uiState.isSaveEnabled; ClearFocusAction gets the focus
            // manager and keyboard controller alongside the view model and currency id.
            ActionButton(
                text = stringResource(R.string.save),
                isEnabled = uiStateData.isSaveEnabled,
                onTap = ClearFocusAction(focusManager,keyboardController,exchangeRateCreationViewModel,currencyId),
                contentPadding = PaddingValues(
                    vertical = dimensionResource(R.dimen.zb_dimen_16dp)
                ),
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
