/*
 * Composable body that puts labelled content inside a bordered card whose width depends on screen
 * orientation. The configuration is read through the composer, so a change of orientation
 * recomposes the card at the new width fraction. The label and content are handed on together for
 * the card's inner body.
 */
package com.zoho.invoice.compose.components;

import android.content.res.Configuration;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WidthAdaptiveContent implements Function2 {
    public final Function2<Composer, Integer, Unit> $content;
    public final String $label;

    public WidthAdaptiveContent(String label, Function2 content) {
        this.$content = content;
        this.$label = label;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Narrower card in landscape orientation
        float widthFraction = composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()).orientation == Configuration.ORIENTATION_PORTRAIT ? 0.9f : 0.7f;
        float dimensionResource = PrimitiveResources_androidKt.dimensionResource(com.zoho.zsm.R.dimen.dp0, composer, 0);
        // The dp0 dimension is passed as the card's second argument. The label and content reach
        // the card only through SpacerKt2, which is wrapped by rememberComposableLambda as the
        // card's body.
        BorderedCardLayout.BorderedCard(SizeKt.fillMaxWidth(Modifier.Companion, widthFraction), dimensionResource, null, ComposableLambdaKt.rememberComposableLambda(403413975, true, new SpacerKt2(this.$label, this.$content), composer, 54), composer, 3072, 4);
    }
}
