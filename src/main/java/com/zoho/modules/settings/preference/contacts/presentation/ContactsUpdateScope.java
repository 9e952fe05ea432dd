/*
 * Recompose-scope lambda that redraws the contacts Divider using flags captured when the scope was
 * created.
 */
package com.zoho.modules.settings.preference.contacts.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContactsUpdateScope implements Function2 {
    public final int changedFlags;

    public ContactsUpdateScope(int changedFlags) {
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The incoming flag argument is only unboxed. Divider receives the captured flags with bit
        // 1 ORed in, after they pass through updateChangedFlags.
        ContactPreferenceUiKt.Divider((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
