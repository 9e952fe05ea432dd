/*
 * Click handler that reports an option's value to the e-way bill view model and then records the
 * option's position in shared state, so the list can mark it as selected.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens;

import androidx.compose.runtime.MutableState;

import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel;

import events.EWayBillEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Sends the selected value to the view model and remembers its index.
public final class ClickSetSelectedIndex implements Function0 {
    public final EWayBillViewModel viewModel;
    public final String value;
    public final MutableState<Integer> selectedIndex;
    public final int index;

    public ClickSetSelectedIndex(EWayBillViewModel viewModel, String value, MutableState<Integer> selectedIndex, int index) {
        this.viewModel = viewModel;
        this.value = value;
        this.selectedIndex = selectedIndex;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        EWayBillEvent.OptionSelected event = new EWayBillEvent.OptionSelected(value);
        viewModel.onEvent(event);
        // The view model receives the value before the index changes; the state write then makes
        // every reader of selectedIndex recompose.
        selectedIndex.setValue(index);
        return Unit.INSTANCE;
    }
}
