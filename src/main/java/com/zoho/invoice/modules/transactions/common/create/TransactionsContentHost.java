/*
 * Compose content that places the voice feature walkthrough inside the theme surface, creating a
 * VoiceWalkthroughComposable for the fragment on each run.
 */
package com.zoho.invoice.modules.transactions.common.create;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import ComposeTheme.SurfaceComponent;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TransactionsContentHost implements Function2 {
    public final BaseTransactionsFragment fragment;

    public TransactionsContentHost(BaseTransactionsFragment baseTransactionsFragment) {
        this.fragment = baseTransactionsFragment;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        Composer composer = (Composer) rawComposer;
        if ((((Number) changed).intValue() & 11) != 2 || !composer.getSkipping()) {
            // The remembered lambda keeps its fixed key across recompositions, so the surface
            // receives one stable lambda whose body is refreshed with the current fragment.
            SurfaceComponent.Content(false, ComposableLambdaKt.rememberComposableLambda(189463993, true, new VoiceWalkthroughComposable(this.fragment), composer, 54), composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
