/*
 * Restart lambda that calls UsersNotFoundState again when its scope recomposes, passing the stored
 * changed flags refreshed through updateChangedFlags.
 */
package com.zoho.modules.settings.senderEmailPreference.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeaderRecomposeScope implements Function2 {
    public final int changedFlags;

    public HeaderRecomposeScope(int i) {
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The Composer arrives as the first argument, and the second argument is unboxed but
        // ignored.
        AddNewSenderEmailPreferenceKt.UsersNotFoundState((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
