/*
 * Builds the subscription feature table from the view model's UI state by gathering each plan's
 * price, formatting it as a currency string and passing the list to a TableView in a Bundle.
 * Because the state is collected with collectAsStateWithLifecycle, a change to the plans
 * recomposes the table and rebuilds the lists.
 */
package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel
import com.zoho.invoice.ui.table.TableUtil
import com.zoho.invoice.ui.table.TableView
import com.zoho.invoice.util.InvoiceUtil

@Composable
fun SubscriptionFeatureTable(viewModel: InAppSubscribeViewModel) {
    // Both lists are created again on every recomposition, and pricesList ends up in the same
    // index order as priceListUniqueValue.
    val pricesList = ArrayList<String>()
    val priceListUniqueValue = ArrayList<Float>()
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val plans = uiState.planDetailsUiStateList
    // A null plan map leaves both lists empty, so the table gets an empty price list; a plan
    // without a price adds 0.
    plans?.forEach { (_, planList) ->
        planList.forEach { plan ->
            priceListUniqueValue.add(plan.price ?: 0f)
        }
    }
    // the currency symbol is the first character of the first plan's formatted price
    priceListUniqueValue.forEachIndexed { index, it ->
        pricesList.add(index, InvoiceUtil.formatCurrency(LocalContext.current, (it / 12000000).toDouble(), plans?.get(0)?.get(0)?.priceFormatted?.get(0)?.toString()))
    }

    val bundle = bundleOf()
    bundle.putStringArrayList("priceslist", pricesList)
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TableView(
            tableType = TableUtil.TableType.TABLE_SUBSCRIPTION_FEATURE,
            data = bundle
        )
    }
}
