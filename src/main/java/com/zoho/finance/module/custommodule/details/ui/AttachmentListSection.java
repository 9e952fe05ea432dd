/*
 * Restart body that calls SectionNote again with the title, the flag and the change bits captured
 * at construction. The change argument passed to invoke is read but has no effect.
 */
package com.zoho.finance.module.custommodule.details.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AttachmentListSection implements Function2 {
    public final boolean $enabled;

    public final String $title;

    public final int $$changed;

    public AttachmentListSection(final int $$changed, final String $title, final boolean $enabled) {
        this.$enabled = $enabled;
        this.$title = $title;
        this.$$changed = $$changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer it = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        

            // The stored bits, not those passed to invoke, go through updateChangedFlags before
            // they reach SectionNote.
            CustomModuleDetailScreenKt.SectionNote(this.$title, this.$enabled, it, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        
        return Unit.INSTANCE;
    }
}
