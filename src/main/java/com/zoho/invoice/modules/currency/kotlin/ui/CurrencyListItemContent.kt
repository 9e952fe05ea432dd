/*
 * Renders one row of the currency list as a composable: the currency code, an optional
 * base-currency badge, the name and a more-options icon that opens a menu. Below these an optional
 * strip shows the exchange rate and its effective date. The icon and the menu share the caller's
 * isMenuOpen state: a tap sets it to true, and the menu is drawn from its current value. Whether
 * the strip appears depends on the base flag, on which auto-rate flag applies, and on whether the
 * stored rate parses to a non-zero number.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.invoice.compose.components.IconComponents
import com.zoho.invoice.compose.components.TextComponents
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.modules.currency.kotlin.data.network.model.CurrencyData
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyListViewModel
import com.zoho.zsm.R
import dimens.DimensionResolver

/**
 * isMenuOpen belongs to the caller, and this class only ever sets it to true, so closing the menu
 * is left to code that holds the same state. viewModel is read only for the base currency code in
 * the strip label.
 */
class CurrencyListItemContent(
    private val currencyData: CurrencyData,
    private val showExchangeRate: Boolean,
    private val useItemAutoExchange: Boolean,
    private val isMenuOpen: MutableState<Boolean>,
    private val onEditRequested: () -> Unit,
    private val menuActions: ViewExchangeRateMenuAction,
    private val menuCallbacks: EditCurrencyMenuAction,
    private val onDeleteClick: () -> Unit,
    private val viewModel: CurrencyListViewModel
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(
        scope: ColumnScope
    ) {
        Row(Modifier.fillMaxWidth().padding(horizontal = dimensionResource(R.dimen.zf_size_15dp), vertical = dimensionResource(R.dimen.zf_size_13dp)), Arrangement.Start, Alignment.CenterVertically) {
            // Weight 1 gives the text column all the width the icon leaves, so the icon stays at
            // the row's end.
            Column(Modifier.weight(1.0f), Arrangement.Top, Alignment.Start) {
                Row(Modifier.fillMaxWidth(), Arrangement.Start, Alignment.CenterVertically) {
                    // A null code or name is shown as empty text rather than failing.
                    TextComponents.TitleText(text = currencyData.currencyCode ?: "", maxLines = 1)
                    if (currencyData.isBaseCurrency) {
                        val primaryColor = colorResource(R.color.zb_base_currency_text_bg)
                        // The padding before background leaves a 10dp gap after the code; the
                        // padding after background sits inside the rounded badge.
                        Box(Modifier.padding(start = dimensionResource(R.dimen.zf_size_10dp)).background(primaryColor, RoundedCornerShape(dimensionResource(R.dimen.zf_size_10dp))).padding(horizontal = dimensionResource(R.dimen.zf_size_8dp), vertical = dimensionResource(R.dimen.dp4))) {
                            TextComponents.TitleText(
                                text = stringResource(R.string.zb_base_currency),
                                modifier = Modifier.padding(dimensionResource(R.dimen.zf_size_2dp)),
                                style = MaterialTheme.typography.titleLarge,
                                textAlign = TextAlign.Center,
                                fontSize = DimensionResolver.sp(R.dimen.zb_dimen_10sp),
                                color = colorResource(R.color.zb_base_currency_text_color)
                            )
                        }
                    }
                }
                VerticalSpacer(R.dimen.zb_size_6dp)
                TextComponents.BodyText(
                    text = currencyData.currencyName ?: "",
                    fontSize = DimensionResolver.sp(R.dimen.zb_dimen_16dp),
                    maxLines = 1
                )
            }
            Box {
                IconComponents.ResourceIcon(
                    R.drawable.ic_zb_more_options,
                    Modifier.size(dimensionResource(R.dimen.zf_size_24dp)).clip(CircleShape).clickable(onClick = remember(isMenuOpen) {
                        { isMenuOpen.value = true }
                    })
                )
                // The menu shares the Box with the icon so it is placed relative to it. Reading
                // isMenuOpen.value here makes any change to the flag recompose this item.
                CurrencyOptionsMenu(isMenuOpen.value, onEditRequested, currencyData.isBaseCurrency, currencyData.isAutoExchangeRateEnabled, showExchangeRate, menuActions, menuCallbacks, onDeleteClick, useItemAutoExchange)
            }
        }
        // The exchange rate row is shown only for a non-base currency without automatic rates and with a non-zero rate
        val shouldShowExchangeRate = if (currencyData.isBaseCurrency || (if (useItemAutoExchange) currencyData.isAutoExchangeRateEnabled else showExchangeRate)) false else {
            val exchangeRate = currencyData.exchangeRate
            if (!exchangeRate.isNullOrEmpty()) {
                try {
                    // Example: "0.00" parses to 0.0 and hides the strip, while "82.5" shows it.
                    exchangeRate.toDouble() != 0.0
                } catch (e: NumberFormatException) {
                    false
                }
            } else {
                false
            }
        }
        if (shouldShowExchangeRate) {
            val primaryColor = colorResource(R.color.zb_currency_exchange_rate_bg)
            // Only the bottom corners are rounded, and the strip is inset 2dp at the start, end
            // and bottom.
            Row(
                Modifier.padding(start = dimensionResource(R.dimen.dimen_2dp), end = dimensionResource(R.dimen.dimen_2dp), bottom = dimensionResource(R.dimen.dimen_2dp)).fillMaxWidth().background(primaryColor, RoundedCornerShape(bottomEnd = dimensionResource(R.dimen.zb_dimen_15dp), bottomStart = dimensionResource(R.dimen.zb_dimen_15dp))),
                Arrangement.SpaceBetween,
                Alignment.CenterVertically
            ) {
                // The label is a string resource formatted with the base currency code, followed
                // by a space and the raw rate string, so the rate appears as stored. Weight and
                // unlimited lines let the label wrap beside the date.
                TextComponents.BodyText(
                    text = stringResource(R.string.zb_currency_exchange_rate, viewModel.currencyRepository.getBaseCurrencyCode()) + " " + currencyData.exchangeRate,
                    modifier = Modifier.padding(dimensionResource(R.dimen.zb_dimen_15dp)).weight(1.0f),
                    textAlign = TextAlign.Start,
                    fontSize = DimensionResolver.sp(R.dimen.dimen_15sp),
                    maxLines = Int.MAX_VALUE
                )
                // A missing formatted date shows as empty text.
                TextComponents.BodyText(
                    text = currencyData.effectiveDateFormatted ?: "",
                    modifier = Modifier.padding(dimensionResource(R.dimen.zb_dimen_15dp)),
                    textAlign = TextAlign.Start,
                    fontSize = DimensionResolver.sp(R.dimen.zf_size_14sp),
                    maxLines = 1
                )
            }
        }
    }
}
