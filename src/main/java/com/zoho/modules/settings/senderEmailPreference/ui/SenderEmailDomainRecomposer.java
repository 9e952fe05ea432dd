/*
 * Restart lambda that calls SenderEmailText again with the captured modifier, item data and flags
 * whenever its scope recomposes.
 */
package com.zoho.modules.settings.senderEmailPreference.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import senderemail.SenderEmailItemData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SenderEmailDomainRecomposer implements Function2 {
    public final SenderEmailItemData domain;
    public final int changedFlags;
    public final int extraFlags;
    public final Modifier modifier;

    /**
     * The constructor takes (modifier, data, changed, extra). The call below keeps this order but
     * inserts the composer third.
     */
    public SenderEmailDomainRecomposer(Modifier modifier, SenderEmailItemData contactRecord, int i, int i2) {
        this.modifier = modifier;
        this.domain = contactRecord;
        this.changedFlags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The stored changedFlags feed updateChangedFlags instead of the incoming int, while
        // extraFlags passes through unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SenderEmailPreferenceComposables.SenderEmailText(this.modifier, this.domain, (Composer) obj, updateChangedFlags, this.extraFlags);
        return Unit.INSTANCE;
    }
}
