/*
 * Draws one row of an exchange-rate list. The left column shows the currency code with the rate, a
 * badge when the rate is the current one, and the formatted effective date. The right box holds an
 * overflow icon and its menu. The menu's open state lives in the caller's menuExpandedState: the
 * icon click and the menu's dismiss action are both MenuToggleAction objects built on it, and
 * ExchangeRateItemMenu reads it as expanded. Choosing edit runs an ExchangeRateRouteAction built
 * from the navigator and the currency code.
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.finance.module.custommodule.navigation.NavigateActionLambda
import com.zoho.invoice.compose.components.MenuToggleAction
import com.zoho.invoice.compose.components.IconComponents.ResourceIcon
import com.zoho.invoice.compose.components.TextComponents.Text as SimpleText
import com.zoho.invoice.compose.components.TextComponents.StyledText
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.modules.currency.kotlin.data.network.model.ExchangeRateData
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyExchangeRateViewModel
import com.zoho.zsm.R
import textresource.textUnitResource

/**
 * Declared on ColumnScope, so it can only be called inside a Column. Each card needs its own
 * menuExpandedState, or every card sharing it would open its menu together.
 */
@Composable
fun ColumnScope.ExchangeRateItemCard(
    exchangeRateData: ExchangeRateData,
    currencyCode: String,
    exchangeRateViewModel: CurrencyExchangeRateViewModel,
    baseCurrencyCode: String,
    navigator: NavigateActionLambda,
    currencyId: String,
    menuExpandedState: MutableState<Boolean>
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.zf_size_15dp), vertical = dimensionResource(R.dimen.zb_dimen_15dp)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all the width left over after the icon box, which pins
        // the icon to the row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Joins the code and the rate's string form with a space, so code EUR and rate
                // 1.25 read "EUR 1.25"; the rate is not formatted further.
                StyledText(
                    text = currencyCode + " " + exchangeRateData.rate,
                    color = Color.Black
                )

                // The "current exchange rate" badge appears only when isCurrentRate is true; other
                // rows show the rate alone.
                if(exchangeRateData.isCurrentRate) {
                    Box(
                        modifier = Modifier
                            .padding(start = dimensionResource(R.dimen.zf_size_10dp))
                            .background(colorResource(R.color.zb_base_currency_text_bg), shape = RoundedCornerShape(dimensionResource(R.dimen.zf_size_6dp)))
                            .padding(horizontal = dimensionResource(R.dimen.zf_size_6dp), vertical = dimensionResource(R.dimen.zf_size_2dp)),
                        contentAlignment = Alignment.TopStart
                    ) {
                        StyledText(
                            text = stringResource(id = R.string.zb_manual_currency_current_exchange_rate),
                            modifier = Modifier.padding(dimensionResource(R.dimen.zf_size_2dp)),
                            color = colorResource(R.color.zb_base_currency_text_color),
                            style = MaterialTheme.typography.titleLarge,
                            textAlign = TextAlign.Center,
                            fontSize = textUnitResource(R.dimen.zb_dimen_10sp)
                        )
                    }
                }
            }

            VerticalSpacer(R.dimen.zb_size_6dp)

            // A null formatted date is shown as empty text, so the row still keeps its date line.
            SimpleText(
                text = exchangeRateData.effectiveDateFormatted?: "",
                fontSize = textUnitResource(R.dimen.zb_dimen_16dp),
            )
        }

        Box(contentAlignment = Alignment.TopStart) {
            // remember with no key creates this action once and keeps it bound to the first
            // menuExpandedState it received.
            val toggleMenuAction = remember { MenuToggleAction(menuExpandedState, 2) }
            ResourceIcon(
                R.drawable.ic_zb_more_options,
                modifier = Modifier
                    .size(dimensionResource(R.dimen.zf_size_24dp))
                    .clip(CircleShape)
                    .clickable(
                        onClick = toggleMenuAction
                    )
            )

            // Dismissal gets its own remembered action built on the same state, so closing the
            // menu from outside changes the same flag the icon does.
            val dismissMenuAction = remember { MenuToggleAction(menuExpandedState, 3) }
            // The edit action is rebuilt only when navigator or currencyId changes between
            // compositions.
            val navigateAction = remember(navigator, currencyId) { ExchangeRateRouteAction(navigator, currencyCode) }
            // expanded reads the state's value on each recomposition, so changing the state opens
            // or closes this menu.
            ExchangeRateItemMenu(
                expanded = menuExpandedState.value,
                onDismiss = dismissMenuAction,
                viewModel = exchangeRateViewModel,
                currencyId = currencyId,
                exchangeRateData = exchangeRateData,
                onEdit = navigateAction
            )
        }
    }
}
