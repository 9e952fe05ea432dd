/*
 * Shows the exchange-rate-feed toggle label in the theme's bodyLarge style, with the text chosen
 * from the enabled flag.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;

import com.zoho.invoice.compose.components.TextComponents;
import com.zoho.zsm.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExchangeRateFeedLabel implements Function2 {
    public final boolean $enabled;

    public ExchangeRateFeedLabel(boolean enabled) {
        this.$enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        if ((((Number) flags).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A true flag picks zb_disable_exchange_rate_feeds and a false flag picks
            // zb_enable_exchange_rate_feeds. Each choice sits under its own group key, so the two
            // branches keep separate slots.
            String label = this.$enabled
                    ? com.google.android.gms.internal.play_billing.a_2.b(composer, 1406010384, R.string.zb_disable_exchange_rate_feeds, composer, 0)
                    : com.google.android.gms.internal.play_billing.a_2.b(composer, 1406159153, R.string.zb_enable_exchange_rate_feeds, composer, 0);
            TextComponents.StyledText(0, 0, 382, 0L, 0L, 0L, composer, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodyLarge(), null, null, label);
        }
        return Unit.INSTANCE;
    }
}
