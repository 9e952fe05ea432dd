/*
 * Sets the detail view model's load state when invoked as a Kotlin no-argument callback. It picks
 * one of two singleton states from a flag fixed at construction.
 */
package com.zoho.finance.module.custommodule.details.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Puts the detail view model into initial loading or operation loading. */
public final class ModuleStateSetter implements Function0<Unit> {
    public final CustomModuleDetailViewModel viewModel;
    /**
     * True selects InitialLoading and false selects OperationLoading.
     */
    public final boolean type;

    public ModuleStateSetter(CustomModuleDetailViewModel viewModel, boolean type) {
        this.viewModel = viewModel;
        this.type = type;
    }

    @Override
    public Unit invoke() {
        ModuleDetailLoadState value;

        if (type) {
            value = ModuleDetailLoadState.InitialLoading.INSTANCE;
        } else {
            value = ModuleDetailLoadState.OperationLoading.INSTANCE;
        }
        // Each call writes a fresh value, so invoking the same setter again re-emits the same
        // state object.
        viewModel.loadState.setValue(value);

        return Unit.INSTANCE;
    }
}
