/*
 * Renders a Material TextButton that runs the captured onClick, with content built by CancelButton
 * from the captured Context. The content comes from rememberComposableLambda under a fixed key, so
 * the wrapper object stays the same across recompositions while each pass supplies a new
 * CancelButton.
 */
package com.zoho.finance.core.ui.components;

import android.content.Context;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TextButtonLambda implements Function2 {
    public final Function0<Unit> onClick;
    public final Context context;

    public TextButtonLambda(Function0<Unit> onClick, Context context) {
        this.onClick = onClick;
        this.context = context;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When the changed flags pass the mask test and the composer allows skipping, the existing
        // button is kept as it is.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposableLambda rememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(1496283200, true, new CancelButton(this.context), composer, 54);
            ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, (Function3) rememberComposableLambda, composer, 805306368, 510);
        }
        return Unit.INSTANCE;
    }
}
