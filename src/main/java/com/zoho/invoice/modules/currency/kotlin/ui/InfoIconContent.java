/*
 * Composable body that draws an indicator only while the captured add-exchange-rate UI state
 * reports that a rate fetch is in progress. When isFetchingRate is true it calls
 * VerticalSpacer.VerticalDivider with a 24dp size modifier, the 2dp dimension and a color
 * resource; when it is false it emits nothing.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import com.zoho.invoice.compose.ComposeJvm;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import com.zoho.invoice.compose.components.VerticalSpacer;
import com.zoho.invoice.modules.currency.kotlin.viewModel.AddExchangeRateUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InfoIconContent implements Function2<Composer, Integer, Unit> {
    /**
     * Captured once at construction, so a new instance is needed to reflect a different state
     * object.
     */
    public final AddExchangeRateUiState $uiState;

    public InfoIconContent(AddExchangeRateUiState addExchangeRateUiState) {
        this.$uiState = addExchangeRateUiState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        Modifier sizeModifier;
        int changed = num.intValue();
        // The body is skipped through skipToGroupEnd only when the flags masked with 11 equal 2
        // (nothing changed) and the composer is skipping.
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            AddExchangeRateUiState addExchangeRateUiState = this.$uiState;
            if (addExchangeRateUiState.isFetchingRate()) {
                sizeModifier = ComposeJvm.size(Modifier.Companion, PrimitiveResources_androidKt.dimensionResource(com.zoho.zsm.R.dimen.zf_size_24dp, composer, 0));
                VerticalSpacer.VerticalDivider(sizeModifier, PrimitiveResources_androidKt.dimensionResource(com.zoho.zsm.R.dimen.zf_size_2dp, composer, 0), ColorResources_androidKt.colorResource(com.zoho.zsm.R.color.zb_ic_org_creation_info, composer, 0), composer, 0);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
