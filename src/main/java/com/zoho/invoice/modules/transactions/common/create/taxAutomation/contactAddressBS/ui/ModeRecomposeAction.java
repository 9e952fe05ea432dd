/*
 * Restart callback shared by two composables: selector 0 re-runs the verified banner, and any
 * other value re-runs the address placeholder. Both receive the stored flags with the force bit
 * set.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import settings.ui.AddressPlaceholderComposable;

public final class ModeRecomposeAction implements Function2 {

    public final int selector;

    public final int changedFlags;

    /**
     * The constructor takes changedFlags first and selector second, the reverse of the field
     * order, so callers must pass them in that order.
     */
    public ModeRecomposeAction(int changedFlags, int selector) {
        this.selector = selector;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The selector picks which composable this shared recompose callback restarts
        switch (this.selector) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                AddressSheetComposables.renderVerifiedBanner(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                Composer placeholderComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                AddressPlaceholderComposable.render(placeholderComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }

}
