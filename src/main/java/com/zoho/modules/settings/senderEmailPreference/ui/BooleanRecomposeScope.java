/*
 * Restart lambda that calls AuthenticateWarning again with the captured flag, changed flags and
 * extra flags whenever its scope is recomposed.
 */
package com.zoho.modules.settings.senderEmailPreference.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanRecomposeScope implements Function2 {
    public final boolean flag;
    public final int changedFlags;
    public final int extraFlags;

    public BooleanRecomposeScope(int i, int i2, boolean z) {
        this.flag = z;
        this.changedFlags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The incoming int is only unboxed. The stored changedFlags drive the call instead of it.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 forces the redraw; extraFlags is the defaults mask.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The constructor takes (changedFlags, extraFlags, flag), but AuthenticateWarning receives
        // flag first, so keep that mapping in mind when editing either side.
        SenderEmailPreferenceComposables.AuthenticateWarning(this.flag, composer, updateChangedFlags, this.extraFlags);
        return Unit.INSTANCE;
    }
}
