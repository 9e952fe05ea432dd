/*
 * Composable content lambda that puts a BorderedCard around an ErrorStateContent built from a
 * primary text, a secondary text, a hint and a text style value. It reads the current
 * Configuration on each run, so an orientation change reflows the card width. It passes the
 * R.dimen.dp0 dimension as the card's second argument. When the changed argument reports unchanged
 * inputs and the composer is skipping, it skips to the group end.
 */
package com.zoho.invoice.compose.components;

import android.content.res.Configuration;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.v0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import com.zoho.zsm.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitledCardLambda implements Function2 {
    public final String primaryText;
    public final String secondaryText;
    public final String hint;
    /**
     * Held only to be passed into ErrorStateContent; this class reads nothing from it.
     */
    public final v0_2 textStyle;

    public TitledCardLambda(String primaryText, String secondaryText, String hint, v0_2 textStyle) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.hint = hint;
        this.textStyle = textStyle;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // For example, a changed argument of 2 with a skipping composer skips, while 3 (bit 0 set,
        // a forced run) masks to 3 and the card is drawn again.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The card fills 90% of the width when the configuration orientation is portrait and
            // 70% otherwise; the inner lambda is remembered under a fixed key so its identity
            // survives recomposition.
            BorderedCardKt.BorderedCard(SizeKt.fillMaxWidth(Modifier.Companion, composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()).orientation == Configuration.ORIENTATION_PORTRAIT ? 0.9f : 0.7f), PrimitiveResources_androidKt.dimensionResource(R.dimen.dp0, composer, 0), null, ComposableLambdaKt.rememberComposableLambda(-1585930587, true, new ErrorStateContent(this.primaryText, this.secondaryText, this.hint, this.textStyle), composer, 54), composer, 3072, 4);
        }
        return Unit.INSTANCE;
    }
}
