/*
 * Draws the "new exchange rate" text button only while the shared exchange-rate list holds at
 * least one entry, and draws nothing for an empty list. The click action is an
 * AddManualCurrencyAction built from the handler, currency code and currency name. It is cached in
 * the composition, so the button gets the same action object until one of those three inputs
 * changes.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.StringResources_androidKt;

import com.zoho.invoice.compose.components.ActionButton;
import com.zoho.invoice.modules.currency.kotlin.data.network.model.ExchangeRateData;
import com.zoho.zsm.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AddExchangeRateButton implements Function2 {
    public final Function2<String, String, Unit> $handler;
    public final String $currencyCode;
    public final String $currencyName;
    public final State<List<ExchangeRateData>> $exchangeRates;

    public AddExchangeRateButton(Function2<String, String, Unit> handler, String currencyCode, String currencyName, State exchangeRates) {
        this.$handler = handler;
        this.$currencyCode = currencyCode;
        this.$currencyName = currencyName;
        this.$exchangeRates = exchangeRates;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        // Masked flag value 2 means the caller reports no relevant change; if the composer also
        // allows skipping, the previous output is kept and nothing below runs.
        if ((((Number) flags).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (!this.$exchangeRates.getValue().isEmpty()) {
            String strStringResource = StringResources_androidKt.stringResource(R.string.zb_new_exchange_rate, composer, 0);
            composer.startReplaceGroup(-505592595);
            Function2<String, String, Unit> handler = this.$handler;
            boolean handlerChanged = composer.changed(handler);
            String currencyCode = this.$currencyCode;
            // The non-short-circuit | makes every changed() call run, so each input keeps its own
            // slot in the composition.
            boolean codeChanged = handlerChanged | composer.changed(currencyCode);
            String currencyName = this.$currencyName;
            boolean anyChanged = codeChanged | composer.changed(currencyName);
            Object objRememberedValue = composer.rememberedValue();
            if (anyChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new AddManualCurrencyAction(handler, currencyCode, currencyName);
                composer.updateRememberedValue(objRememberedValue);
            }
            composer.endReplaceGroup();
            ActionButton.TextActionButton(null, strStringResource, null, false, null, (Function0) objRememberedValue, composer, 0, 29);
        }
        return Unit.INSTANCE;
    }
}
