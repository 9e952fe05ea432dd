package com.zoho.finance.module.custommodule.creation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.zoho.finance.module.custommodule.common.CustomModuleCommonConstants;
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Renders the attachment dialogs from the current constants state. Reading state.getValue() here
 * makes this lambda recompose whenever the state changes.
 */
public final class CreationScreenContent implements Function2<Composer, Integer, Unit> {
    public final CustomFieldCreationViewModel viewModel;
    public final State<CustomModuleCommonConstants> state;

    public CreationScreenContent(CustomFieldCreationViewModel viewModel, State<? extends CustomModuleCommonConstants> state) {
        this.viewModel = viewModel;
        // The unchecked cast only narrows the generic wildcard. The state is only read here, so
        // the cast is harmless.
        this.state = (State<CustomModuleCommonConstants>) state;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        if ((num & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            CustomModuleCreationScreenKt.AttachmentDialogs(this.state.getValue(), new CustomModuleCreationScreenKt$CustomModuleCreationScreen$6$4$1(this.viewModel), this.viewModel, composer, 512);
        }
        return Unit.INSTANCE;
    }
}
