/*
 * Shows the organization's currencies from CurrencyListViewModel and routes each user action
 * either to navigation or to the view model. Three view-model flows drive the page: the currency
 * list, a loading state, and the rate flag that each row passes on. Events from the view model go
 * to CurrencyListEventCollector, and back-stack changes after the first one can force a reload.
 * Each row keeps its own menu and delete-dialog state.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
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
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.zoho.invoice.compose.components.titleBar
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyListViewModel
import com.zoho.zsm.R
import uistate.ExchangeRateScreenState

/**
 * The start page of the currency screens: the organization's currencies (code, name, base badge).
 * A row opens the currency's form; its more-options menu views a non-base currency's rates, edits or
 * deletes it; the button at the bottom adds a currency. The list is read again when a page above it is closed.
 */
@Composable
fun CurrencyListScreen(
    navController: NavHostController,
    onViewExchangeRateClick: (String, String) -> Unit,
    onBack: () -> Unit,
    model: CurrencyListViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle stops collecting while the screen is below STARTED and resumes
    // with the latest value when it returns.
    val currencies by model.currencies.collectAsStateWithLifecycle()
    val uiState by model.uiState.collectAsStateWithLifecycle()
    val isExrateEnabled by model.isExrateEnabled.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Keyed on the model, so the collector starts once per view-model instance and is cancelled
    // when the screen leaves composition.
    LaunchedEffect(model) { model.events.collect(CurrencyListEventCollector(context)) }
    // The entry present when the list first composes is skipped (the view model reads the list itself); a return to the list is not.
    val isFirstEntry = rememberSaveable { mutableStateOf(true) }
    // The flow emits the current entry first and then each new top entry. After the first
    // emission, only a route whose part before any query ends in CurrencyRoute forces a reload.
    // For example, "x.CurrencyBuilderRoute" does not match. Because isFirstEntry is saveable,
    // after a configuration change the re-emitted current entry is not skipped.
    LaunchedEffect(navController) {
        navController.currentBackStackEntryFlow.collect { entry ->
            if (isFirstEntry.value) isFirstEntry.value = false
            else if (entry.destination.route?.substringBefore("?")?.endsWith("CurrencyRoute") == true) model.getCurrencies(isForceRefresh = true)
        }
    }

    Scaffold(
        topBar = {
            titleBar(
                titleText = stringResource(R.string.currencies),
                modifier = Modifier,
                onBackPress = onBack,
                colorResId = R.color.white,
            )
        },
        bottomBar = {
            Button(
                onClick = { navController.navigate(CurrencyBuilderRoute()) },
                modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.zf_size_10dp)),
            ) {
                Text(stringResource(R.string.zb_new_currency))
            }
        },
        containerColor = colorResource(R.color.white),
    ) { innerPadding ->
        Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            // The spinner replaces the list only while loading with nothing to show. A reload with
            // currencies already on screen keeps the list visible.
            if (uiState is ExchangeRateScreenState.Loading && currencies.isEmpty()) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = colorResource(R.color.zb_black_icon),
                )
            } else {
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // Rows are keyed by currency id, so each row's remembered menu and dialog
                    // state follows its currency when the list changes. A null id is keyed as the
                    // empty string.
                    items(currencies, key = { it.currencyId.orEmpty() }) { currency ->
                        val isMenuOpen = remember { mutableStateOf(false) }
                        // rememberSaveable keeps a pending delete confirmation open across
                        // configuration changes, while the menu, held with plain remember, starts
                        // closed again.
                        val showDeleteDialog = rememberSaveable { mutableStateOf(false) }
                        // Both flag parameters are ignored. Any edit opens the form for the id
                        // with the default view-mode and rate-layout flags.
                        val edit = { id: String, _: Boolean, _: Boolean -> navController.navigate(CurrencyBuilderRoute(currencyId = id)) }
                        // The row (code, base badge, name, more-options menu, rate strip) is the currency list's own row content.
                        Column(modifier = Modifier.fillMaxWidth().clickable { edit(currency.currencyId.orEmpty(), false, false) }) {
                            // The delete lambda closes the menu before raising the dialog flag, so
                            // the menu is closed when the dialog appears. The content runs in this
                            // Column's scope through invoke(this).
                            CurrencyListItemContent(
                                currency, isExrateEnabled, false, isMenuOpen, { isMenuOpen.value = false },
                                ViewExchangeRateMenuAction(onViewExchangeRateClick, currency, isMenuOpen), EditCurrencyMenuAction(edit, currency, isMenuOpen),
                                { isMenuOpen.value = false; showDeleteDialog.value = true }, model,
                            ).invoke(this)
                        }
                        if (showDeleteDialog.value) {
                            // Dismiss only clears the flag. DeleteCurrencyAction receives the
                            // model, the currency and the same flag to carry out the delete.
                            CurrencyDeleteDialogContent(context, { showDeleteDialog.value = false }, DeleteCurrencyAction(model, currency, showDeleteDialog), currency.currencyName).invoke()
                        }
                        HorizontalDivider()
                    }
                }
            }
        }
    }
}
