/*
 * No-argument callback that writes one fixed integer into a mutable int state each time it runs,
 * so repeated calls leave the same value.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetIntStateAction implements Function0 {

    public final int value;

    public final MutableIntState state;

    public SetIntStateAction(MutableIntState state, int value) {
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.state.setIntValue(this.value);
        return Unit.INSTANCE;
    }

}
