/*
 * Compose content that wraps the string-list banner in the theme surface, building a
 * StringListComposable from the same list and flag on each run.
 */
package com.zoho.invoice.modules.transactions.common.create;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.ArrayList;

import ComposeTheme.SurfaceComponent;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringListHost implements Function2 {
    public final boolean flag;
    public final ArrayList<String> values;

    public StringListHost(ArrayList<String> values, boolean flag) {
        this.values = values;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        Composer composer = (Composer) rawComposer;
        if ((((Number) changed).intValue() & 11) != 2 || !composer.getSkipping()) {
            // rememberComposableLambda keeps one lambda under its fixed key across recompositions
            // and updates its body with the new StringListComposable, instead of handing the
            // surface a fresh lambda.
            SurfaceComponent.Content(false, ComposableLambdaKt.rememberComposableLambda(-326257607, true, new StringListComposable(this.values, this.flag), composer, 54), composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
