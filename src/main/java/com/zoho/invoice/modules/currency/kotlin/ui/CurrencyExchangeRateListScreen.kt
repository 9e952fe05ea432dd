/*
 * Shows the exchange rates saved for one currency and lets the user add, edit, refresh and delete
 * them. The screen gets a view model through Hilt and collects its list, details, refresh and
 * UI-state flows. It loads the list and currency details for the given id, runs a network refetch
 * once, and reloads the list whenever a refresh flag in the back stack entry's saved state turns
 * true. A Scaffold holds a top row, an add button and a pull-to-refresh body. ExchangeRateList
 * picks between an empty state and a lazy list of cards, and each card's menu offers edit and a
 * confirmed delete.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.compose.components.IconComponents
import com.zoho.invoice.compose.components.TextComponents
import com.zoho.invoice.modules.currency.kotlin.data.network.model.ExchangeRateData
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyExchangeRateViewModel
import com.zoho.finance.module.custommodule.navigation.NavigateActionLambda
import com.zoho.invoice.compose.components.AlertDialogButtonStyle
import com.zoho.invoice.compose.components.ActionButton
import com.zoho.invoice.compose.components.TitledMessageDialog
import com.zoho.invoice.modules.currency.kotlin.ui.CurrencyComposables.deleteItemsMessage
import com.zoho.invoice.modules.currency.kotlin.ui.CurrencyComposables.warningIcon
import com.zoho.zsm.R

/**
 * Entry composable for the screen. The same view model instance is passed down to the list, cards
 * and menus, so they all read and change one shared state.
 */
@Composable
fun CurrencyExchangeRateListScreen(
    navController: NavHostController, currencyId: String, currencyCode: String, //ktlint-disable
    addManualCurrency: CurrencyRateActions, //ktlint-disable
    editExchangeRate: NavigateActionLambda, onBackPress: () -> Unit
) { //ktlint-disable

    val exchangeRateViewModel: CurrencyExchangeRateViewModel = hiltViewModel()
    val exchangeRateList by exchangeRateViewModel.exchangeRateList.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // If there is no current back stack entry or saved state handle, a remembered false state is
    // used instead, so the refresh effect below never fires.
    val savedStateSignal = navController.currentBackStackEntry?.savedStateHandle
        ?.getStateFlow("should_refresh_exchange_rate_list", false)
        ?.collectAsState()
        ?: remember { mutableStateOf(false) }

    // Keyed on the flag's value. When it becomes true, the list is fetched again and the flag is
    // set back to false. That change relaunches this effect with false, which does nothing, so one
    // signal gives exactly one reload.
    LaunchedEffect(savedStateSignal.value) {
        if (savedStateSignal.value) {
            exchangeRateViewModel.fetchExchangeRateListWithCurrencyId(currencyId)
            navController.currentBackStackEntry?.savedStateHandle?.set("should_refresh_exchange_rate_list", false)
        }
    }

    // Runs on first composition and again whenever currencyId changes, so both the list and the
    // currency details follow the id that was passed in.
    LaunchedEffect(currencyId) {
        exchangeRateViewModel.fetchExchangeRateListWithCurrencyId(currencyId)
        exchangeRateViewModel.fetchCurrencyDetailsByCurrencyId(currencyId)
    }

    val currencyDetails by exchangeRateViewModel.currencyDetails.collectAsStateWithLifecycle()

    // Unit key: this runs once each time the screen enters composition, not on recomposition. It
    // needs the context for the refetch call.
    LaunchedEffect(Unit) {
        exchangeRateViewModel.networkCallToRefetchExchangeRate(context)
    }

    val isRefreshing by exchangeRateViewModel.isRefreshing.collectAsStateWithLifecycle()

    // Sends the system back gesture to the same callback the top row uses.
    BackHandler {
        onBackPress()
    }

    // Plain white behind the empty state, and the tinted background once there are rates to show
    // as cards.
    val bgColor = colorResource(id = if (exchangeRateList.isEmpty()) R.color.zb_white else R.color.zb_org_creation_info_bg)

    // The top bar and the floating button each receive their own collected list state, so they can
    // react when the list is empty or filled.
    Scaffold(topBar = {
        ExchangeRateRow(currencyCode, onBackPress, exchangeRateViewModel.exchangeRateList.collectAsStateWithLifecycle()).invoke(currentComposer, 0)
    }, floatingActionButton = {
        AddExchangeRateButton(addManualCurrency, currencyId, currencyCode, exchangeRateViewModel.exchangeRateList.collectAsStateWithLifecycle()).invoke(currentComposer, 0)
    }, containerColor = bgColor) { paddingValues ->
        CurrencyRatesPullRefreshScaffold(paddingValues, exchangeRateViewModel.isRefreshing.collectAsStateWithLifecycle(), exchangeRateViewModel, currencyId, exchangeRateViewModel.uiState.collectAsStateWithLifecycle(), currencyCode, editExchangeRate, addManualCurrency, exchangeRateViewModel.exchangeRateList.collectAsStateWithLifecycle())
    }
}

@Composable
fun ExchangeRateCard(
    exchangeRateData: ExchangeRateData,
    exchangeRateViewModel: CurrencyExchangeRateViewModel,
    currencyId: String,
    currencyCode: String,
    editExchangeRate: NavigateActionLambda,
    baseCurrencyCode: String
) {
    // Menu expansion state for this card only. It is passed to ExchangeRateItemCard, where the
    // menu reads and changes it.
    val showMenu = remember { mutableStateOf(false) }
    Card(
        modifier = Modifier
            .padding(dimensionResource(R.dimen.zb_size_6dp))
            .fillMaxSize(),
        shape = RoundedCornerShape(dimensionResource(R.dimen.zf_size_15dp)),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(R.color.zb_white),
            contentColor = colorResource(R.color.zb_black)
        )
    ) {
        ExchangeRateItemCard(
            exchangeRateData,
            currencyCode,
            exchangeRateViewModel,
            baseCurrencyCode,
            editExchangeRate,
            currencyId,
            showMenu
        )
    }
}

@Composable
fun ExchangeRateList(
    values: PaddingValues,
    list: List<ExchangeRateData>,
    exchangeRateViewModel: CurrencyExchangeRateViewModel,
    currencyId: String,
    currencyCode: String,
    editExchangeRate: NavigateActionLambda,
    addManualCurrency: CurrencyRateActions,
    isRefreshing: Boolean
) {
    // Three cases: empty and not refreshing shows the empty state; any rates show the list; empty
    // while refreshing draws nothing, so the empty state does not flash during a reload.
    if (list.isEmpty() && !isRefreshing) {
        EmptyExchangeRateState(
            modifier = Modifier.padding(bottom = values.calculateBottomPadding()),
            currencyId,
            currencyCode,
            addManualCurrency
        )
    } else if (list.isNotEmpty()) {
        // Bottom padding is zero here because the bottom space is set as contentPadding below,
        // which lets items scroll into it.
        val modifier = Modifier
            .fillMaxSize()
            .padding(
                start = dimensionResource(R.dimen.zf_size_8dp),
                top = dimensionResource(R.dimen.zf_size_12dp),
                end = dimensionResource(R.dimen.zf_size_8dp),
                bottom = 0.dp
            )
        // The bottom content padding is the Scaffold's bottom inset plus 90dp. With a zero inset,
        // the last card can scroll up to 90dp above the bottom edge, clear of the floating add
        // button.
        LazyColumn(
            modifier = modifier,
            contentPadding = PaddingValues(bottom = values.calculateBottomPadding() + dimensionResource(R.dimen.zf_size_90dp))
        ) {
            // ExchangeRateListContent returns a function over the LazyColumn's scope, and it is
            // applied to this scope to emit the items.
            ExchangeRateListContent(list, exchangeRateViewModel, currencyId, currencyCode, editExchangeRate)(this)
        }
    }
}

@Composable
fun ExchangeRateItemMenu(
    expanded: Boolean,
    onDismiss: () -> Unit,
    viewModel: CurrencyExchangeRateViewModel,
    currencyId: String,
    exchangeRateData: ExchangeRateData,
    onEdit: (String, String) -> Unit
) {
    // rememberSaveable keeps the delete confirmation open across configuration changes, unlike the
    // menu state, which is held by the caller.
    val showDeleteDialog = rememberSaveable { mutableStateOf(false) }
    val context = LocalContext.current
    // Width stays between the 120dp and 280dp dimensions, and the menu is shifted 20dp left and
    // 10dp down from its anchor.
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismiss,
        modifier = Modifier
            .widthIn(min = dimensionResource(R.dimen.dp120))
            .widthIn(max = dimensionResource(R.dimen.zb_dimen_280dp)),
        offset = DpOffset(x = (-20).dp, y = 10.dp),
        shape = RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_15dp)),
        containerColor = colorResource(id = R.color.zb_white),
        shadowElevation = dimensionResource(id = R.dimen.zb_dimen_10dp)
    ) {
        // Edit goes through editExchangeRateAction, which receives onDismiss and onEdit so it can
        // close the menu and open the editor for this rate.
        DropdownMenuItem(
            text = { CurrencyComposables.editActionButton() },
            onClick = {
                editExchangeRateAction(currencyId, exchangeRateData, onDismiss, onEdit)
            },
            leadingIcon = {
                CurrencyComposables.editIcon()
            }
        )
        // Delete does not remove anything yet. It closes the menu and raises the dialog flag.
        DropdownMenuItem(
            text = { deleteItemsMessage() },
            onClick = {
                dismissMenuAndShowDelete(onDismiss, showDeleteDialog)
            },
            leadingIcon = {
                CurrencyComposables.deleteIcon()
            }
        )
    }

    // The dialog sits outside the DropdownMenu, so it stays visible after the menu has been
    // dismissed.
    if (showDeleteDialog.value) {
        val title = context.getString(R.string.zb_delete_exchange_rate)
        val titleColor = colorResource(R.color.delete_red)
        val message = context.getString(R.string.zb_delete_exchange_rate_message)
        val cancel = stringResource(R.string.zb_cancel)
        val delete = stringResource(R.string.zohoinvoice_android_common_delete)
        // Only the positive button deletes, through ExchangeRateDeleteAction for this rate.
        // Outside dismissal and Cancel both just clear the flag. Button colors are passed as the
        // Color's packed value converted to Long.
        TitledMessageDialog(
            title = title,
            message = message,
            onDismiss = {
                showDeleteDialog.value = false
            },
            positiveText = delete,
            negativeText = cancel,
            onPositiveClick = ExchangeRateDeleteAction(viewModel, currencyId, exchangeRateData),
            styles = AlertDialogButtonStyle(
                colorResource(R.color.zb_negative_button_color).value.toLong(),
                colorResource(R.color.zb_primary_text).value.toLong(),
                colorResource(R.color.zb_action_button_bg).value.toLong(),
                colorResource(R.color.zb_white).value.toLong()
            ),
            titleColor = titleColor,
            content = warningIcon,
            onNegativeClick = {
                showDeleteDialog.value = false
            }
        )
    }
}

/**
 * Centered placeholder shown when there are no rates, with a button that starts adding a rate for
 * this currency.
 */
@Composable
fun EmptyExchangeRateState(modifier: Modifier, currencyId: String, currencyCode: String, addManualCurrency: CurrencyRateActions) {
    Column (modifier = modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        // The width is fixed at the 200dp dimension and the height comes from the aspect ratio:
        // 200 / 1.5342466 is about 130dp.
        IconComponents.DrawableIcon(
            R.drawable.ic_zb_exchange_rate_empty_state,
            modifier = Modifier
                .width(dimensionResource(R.dimen.zb_dimen_200dp))
                .aspectRatio(1.5342466f)
        )
        VerticalSpacer(R.dimen.zb_dimen_15dp)
        val heading = stringResource(R.string.zb_no_exchange_rate_found)
        TextComponents.StyledText(
            color = colorResource(R.color.zb_org_creation_info_text),
            text = heading,
            textAlign = TextAlign.Center
        )
        VerticalSpacer(R.dimen.zb_dimen_15dp)
        // Uses the same CurrencyRateActions as the floating button, through
        // AddManualCurrencyAction with this currency's id and code.
        ActionButton(
            modifier = Modifier.height(dimensionResource(id = R.dimen.dimen_45dp)),
            text = stringResource(id = R.string.zb_new_exchange_rate),
            onClick = AddManualCurrencyAction(addManualCurrency, currencyId, currencyCode)
        )
    }
}
