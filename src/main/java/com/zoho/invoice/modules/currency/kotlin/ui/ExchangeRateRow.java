/*
 * Draws a top bar titled with the currency name followed by the exchange-rate label. Its
 * background colour follows the shared exchange-rate list: white while the list is empty, the info
 * background colour once it has entries. The click callback wraps textState in a
 * TaskListClickAction that is cached and rebuilt only when textState changes.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.res.StringResources_androidKt;

import com.zoho.finance.module.task.list.ui.list.TaskListClickAction;
import com.zoho.finance.core.ui.components.FinanceComposablesKt;
import com.zoho.invoice.modules.currency.kotlin.data.network.model.ExchangeRateData;
import com.zoho.zsm.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ExchangeRateRow implements Function2 {
    public final String $currencyName;
    public final State<List<ExchangeRateData>> $exchangeRates;
    public final Function0<Unit> $textState;

    public ExchangeRateRow(String currencyName, Function0<Unit> textState, State exchangeRates) {
        this.$currencyName = currencyName;
        this.$textState = textState;
        this.$exchangeRates = exchangeRates;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        if ((((Number) flags).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String strStringResource = StringResources_androidKt.stringResource(R.string.zohoinvoice_android_invoice_exchangerate, composer, 0);
            // For example, currencyName "Euro" gives "Euro - " followed by the localized
            // exchange-rate text.
            String title = this.$currencyName + " - " + strStringResource;
            int groupKey;
            int colorRes;
            // Reading the list state here makes the bar recolour when rates are added or removed,
            // as AddExchangeRateButton does for its visibility.
            if (this.$exchangeRates.getValue().isEmpty()) {
                groupKey = -505613031;
                colorRes = R.color.zb_white;
            } else {
                groupKey = -505611832;
                colorRes = R.color.zb_org_creation_info_bg;
            }
            // Separate group keys per branch keep the colour lookups of the empty and non-empty
            // cases in distinct slots.
            composer.startReplaceGroup(groupKey);
            long backgroundColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(colorRes, composer, 0);
            composer.endReplaceGroup();
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            composer.startReplaceGroup(-505605813);
            Function0<Unit> textState = this.$textState;
            boolean changed = composer.changed(textState);
            Object objRememberedValue = composer.rememberedValue();
            // First composition finds the empty marker and creates the action; later ones reuse it
            // unless textState is a different object.
            if (changed || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new TaskListClickAction(textState, 1);
                composer.updateRememberedValue(objRememberedValue);
            }
            composer.endReplaceGroup();
            FinanceComposablesKt.AppTopBar(null, backgroundColor, title, true, centerHorizontally, null, null, (Function0) objRememberedValue, composer, 27648, 97);
        }
        return Unit.INSTANCE;
    }
}
