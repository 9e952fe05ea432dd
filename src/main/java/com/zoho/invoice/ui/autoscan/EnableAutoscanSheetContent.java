/*
 * Compose content lambda for the enable-autoscan bottom sheet: it draws the autoscan sheet with
 * the given text and the sheet's view model, then has the bottom sheet render its own content for
 * the view in the same group.
 */
package com.zoho.invoice.ui.autoscan;

import android.view.View;

import androidx.compose.material3.carousel.s;
import androidx.compose.runtime.Composer;

import com.zoho.invoice.ui.autoscan.presentation.EnableAutoscanViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EnableAutoscanSheetContent implements Function2 {
    public final View view;
    public final EnableAutoscanBS bottomSheet;
    public final String text;

    public EnableAutoscanSheetContent(String text, EnableAutoscanBS bottomSheet, View view) {
        this.text = text;
        this.bottomSheet = bottomSheet;
        this.view = view;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Mask 11 keeps bits 0, 1 and 3; exactly 2 means nothing changed, so changedArg 2 with a
        // skipping composer skips the group, while 3 (force bit set) renders.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The view model is read through the sheet's viewModel holder each time this lambda
            // runs, not cached here.
            AutoscanSheetComposables.autoscanSheet(this.text, (EnableAutoscanViewModel) this.bottomSheet.viewModel.getValue(), new s(this.bottomSheet, 3), new com.stripe.android.d_2(this.bottomSheet, 4), composer, 64);
            this.bottomSheet.renderContent(this.view, composer, 72);
        }
        return Unit.INSTANCE;
    }
}
