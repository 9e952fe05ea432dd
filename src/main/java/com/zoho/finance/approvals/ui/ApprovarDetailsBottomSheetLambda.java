/*
 * Replays the ApprovalBottomSheet composable with the details, title, subtitle and action text
 * captured at construction. A later call needs only a composer to draw the same sheet again.
 */
package com.zoho.finance.approvals.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import dialogs.AddExchangeRateDialog;

public final class ApprovarDetailsBottomSheetLambda implements Function2 {
    public final AddExchangeRateDialog details;
    public final String title;
    public final String subtitle;
    public final String actionText;
    /**
     * Changed flags of the original call. Before invoke passes them on, it sets the lowest bit and
     * runs them through updateChangedFlags.
     */
    public final int changedFlags;

    public ApprovarDetailsBottomSheetLambda(AddExchangeRateDialog details, String title, String subtitle, String actionText, int changedFlags) {
        this.details = details;
        this.title = title;
        this.subtitle = subtitle;
        this.actionText = actionText;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ApprovarDetailsBottomSheetKt.ApprovalBottomSheet(this.details, this.title, this.subtitle, this.actionText, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
