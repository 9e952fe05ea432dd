package com.zoho.finance.module.custommodule.creation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.zoho.finance.module.custommodule.common.AttachmentAction;
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Renders the attachment dialogs from the current attachment action state; a picked action goes to
 * the view model. Reading state.getValue() here
 * makes this lambda recompose whenever the state changes.
 */
public final class CreationScreenContent implements Function2<Composer, Integer, Unit> {
    public final CustomFieldCreationViewModel viewModel;
    public final State<AttachmentAction> state;

    public CreationScreenContent(CustomFieldCreationViewModel viewModel, State<? extends AttachmentAction> state) {
        this.viewModel = viewModel;
        // The unchecked cast only narrows the generic wildcard. The state is only read here, so
        // the cast is harmless.
        this.state = (State<AttachmentAction>) state;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        if ((num & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            CustomModuleCreationScreenKt.AttachmentDialogs(this.state.getValue(), (Function1<AttachmentAction, Unit>) action -> {
                this.viewModel.onAttachmentAction(action);
                return Unit.INSTANCE;
            }, this.viewModel, composer, 512);
        }
        return Unit.INSTANCE;
    }
}
