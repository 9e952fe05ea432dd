/*
 * Renders one row of a lazy list of exchange rates. Each call receives the item index, takes the
 * ExchangeRateData at that index from the captured list and draws an ExchangeRateCard with the
 * captured view model, currency code and name, navigator, and a display value read from the view
 * model's repository. Change flags for the scope and index decide whether the row is recomposed or
 * skipped.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.zoho.finance.module.custommodule.navigation.NavigateActionLambda;
import com.zoho.invoice.modules.currency.kotlin.data.network.model.ExchangeRateData;
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyExchangeRateViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class ExchangeRateItemContent implements Function4<LazyItemScope, Integer, Composer, Integer, Unit> {
    public final String $currencyCode;
    public final String $currencyName;
    public final NavigateActionLambda $navigator;
    public final List $underlyingList;
    public final CurrencyExchangeRateViewModel $viewModel;

    public ExchangeRateItemContent(List list, CurrencyExchangeRateViewModel currencyExchangeRateViewModel, String currencyCode, String currencyName, NavigateActionLambda navigateActionLambda) {
        this.$underlyingList = list;
        this.$viewModel = currencyExchangeRateViewModel;
        this.$currencyCode = currencyCode;
        this.$currencyName = currencyName;
        this.$navigator = navigateActionLambda;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Unit invoke(LazyItemScope lazyItemScope, Integer num, Composer composer, Integer changedFlags) {
        int i;
        int index = num.intValue();
        int changed = changedFlags.intValue();
        // If the caller has not already settled the scope's state (changed & 6 is 0), the composer
        // is asked: 4 if the scope changed, 2 if not; the index gets 32 or 16 the same way.
        if ((changed & 6) == 0) {
            i = (composer.changed(lazyItemScope) ? 4 : 2) | changed;
        } else {
            i = changed;
        }
        if ((changed & 48) == 0) {
            i |= composer.changed(index) ? 32 : 16;
        }
        // Worked case: flags of 0 with an unchanged scope and index give i = 2 | 16 = 18, and 18 &
        // 147 = 18, which is not 146, so the body runs.
        if (composer.shouldExecute((i & 147) != 146, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, i, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            // List.get throws IndexOutOfBoundsException if the index is past the end, so the list
            // and the item count must agree.
            ExchangeRateData exchangeRateData = (ExchangeRateData) this.$underlyingList.get(index);
            composer.startReplaceGroup(1479901851);
            CurrencyExchangeRateViewModel currencyExchangeRateViewModel = this.$viewModel;
            // Read each time the body runs rather than fixed at construction.
            String displayValue = currencyExchangeRateViewModel.repository.getCardDisplayValue();
            CurrencyExchangeRateListScreenKt.ExchangeRateCard(exchangeRateData, currencyExchangeRateViewModel, this.$currencyCode, this.$currencyName, this.$navigator, displayValue, composer, 72);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
