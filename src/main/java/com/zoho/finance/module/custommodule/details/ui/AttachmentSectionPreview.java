/*
 * Restart body that calls ShimmerPlaceholder again with the change bits captured at construction;
 * the change argument passed to invoke is read but has no effect.
 */
package com.zoho.finance.module.custommodule.details.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AttachmentSectionPreview implements Function2 {
    public final int $$changed;

    public AttachmentSectionPreview(final int $$changed) {
        this.$$changed = $$changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer it = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        

            // The stored bits go through updateChangedFlags before they are passed on.
            CustomModuleDetailScreenKt.ShimmerPlaceholder(it, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        

        return Unit.INSTANCE;
    }
}
