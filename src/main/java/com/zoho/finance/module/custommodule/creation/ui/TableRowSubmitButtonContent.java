/*
 * Draws the submit button of a table-row form. Each pass that is not skipped calls
 * ButtonsKt.SubmitButton with the negation of the submit state's isLoading flag and a new
 * SaveTableRowAction. That action is built from the captured view model, name, context and theme.
 * Reading the State value during composition ties this content to that state, so a change in
 * loading recomposes the button.
 */
package com.zoho.finance.module.custommodule.creation.ui;

import android.content.Context;

import androidx.compose.material.TableRowSavedAction;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import buttons.ButtonsKt;

import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel;

import app.customfield.model.FieldSelectionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TableRowSubmitButtonContent implements Function2 {
    public final State<FieldSelectionState> $submitState;
    public final TableRowSavedAction $theme;
    public final Context $context;
    public final String $name;
    public final CustomFieldCreationViewModel $viewModel;

    public TableRowSubmitButtonContent(State state, CustomFieldCreationViewModel viewModel, String str, Context context, TableRowSavedAction theme) {
        this.$submitState = state;
        this.$viewModel = viewModel;
        this.$name = str;
        this.$context = context;
        this.$theme = theme;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int i = ((Number) p2).intValue();
        // Skip recomposition when nothing changed
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The action object is rebuilt on every pass that is not skipped, always from the same
            // four captured values.
            ButtonsKt.SubmitButton(null, null, !this.$submitState.getValue().isLoading, null, new SaveTableRowAction(this.$viewModel, this.$name, this.$context, this.$theme), null, composer, 0, 43);
        }
        return Unit.INSTANCE;
    }
}
