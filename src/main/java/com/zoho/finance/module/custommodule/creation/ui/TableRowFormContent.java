/*
 * Renders the body of a table-row form as a composable lambda. The constructor captures the form
 * state, four suppliers for current values, validation state, error keys and saved values, a field
 * list and a view model. Each call to invoke that is not skipped forwards all of them to
 * CustomModuleTableRowFormScreenKt.CustomFieldFormContent. Field events and field selections
 * coming back from that content are routed to the view model through two small callbacks. The
 * caller must pass a Composer first and a boxed number of change flags second.
 */
package com.zoho.finance.module.custommodule.creation.ui;

import androidx.compose.runtime.Composer;

import com.zoho.finance.core.custommodules.model.CustomFieldValuesState;
import com.zoho.finance.core.custommodules.model.CustomModuleFieldValidationState;
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel;

import app.customfield.event.CustomFieldEvent;
import app.customfield.model.CustomFieldDetail;
import app.customfield.model.FieldSelectionEvent;
import com.zoho.finance.core.custommodules.viewmodel.FieldContext;
import app.customfield.model.FormUiState;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Implements the raw Function2, so invoke casts its two Object arguments to Composer and Number,
 * and any other argument types fail with ClassCastException.
 */
public final class TableRowFormContent implements Function2 {
    public final FormUiState $formState;
    /**
     * Held as suppliers rather than values: this class never calls them and only passes them on
     * unchanged.
     */
    public final Function0<CustomFieldValuesState> $currentValues;
    public final Function0<CustomModuleFieldValidationState> $validationState;
    public final Function0<Set<String>> $errorKeys;
    public final Function0<CustomFieldValuesState> $savedValues;
    public final CustomFieldCreationViewModel $viewModel;
    public final List<CustomFieldDetail> $fieldList;

    public TableRowFormContent(FormUiState formUiState, CustomFieldCreationViewModel customFieldCreationViewModel, Function0<CustomFieldValuesState> function0, Function0<CustomModuleFieldValidationState> function02, Function0<? extends Set<String>> function03, Function0<CustomFieldValuesState> function04, List<CustomFieldDetail> list) {
        this.$formState = formUiState;
        this.$viewModel = customFieldCreationViewModel;
        this.$currentValues = function0;
        this.$validationState = function02;
        // The double cast drops the wildcard from Function0<? extends Set<String>>, so the field
        // can be typed Function0<Set<String>>; the supplier is only read from, never given a set.
        this.$errorKeys = (Function0<Set<String>>) (Function0) function03;
        this.$savedValues = function04;
        this.$fieldList = list;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        // Cast to Number rather than Integer, so any boxed numeric type is accepted and truncated
        // by intValue.
        int $changed = ((Number) p2).intValue();
        // Skip recomposition when nothing changed
        if (($changed & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Two fresh callbacks wrap the same view model on every recomposition, so their
            // identity cannot be used to detect changes.
            CustomFieldCreationViewModel viewModel = this.$viewModel;
            Function2<CustomFieldEvent, FieldContext, Unit> onEvent = (event, fieldContext) -> {
                viewModel.onCustomFieldEvent(event, fieldContext);
                return Unit.INSTANCE;
            };
            Function1<FieldSelectionEvent, Unit> onFieldSelectionEvent = event -> {
                viewModel.onFieldValueSelected(event);
                return Unit.INSTANCE;
            };
            // The argument order differs from the constructor: the two callbacks sit between the
            // form state and the suppliers.
            CustomModuleTableRowFormScreenKt.CustomFieldFormContent(this.$formState, onEvent, onFieldSelectionEvent, this.$currentValues, this.$validationState, this.$errorKeys, this.$savedValues, this.$fieldList, $composer, 16777216);
        }
        return Unit.INSTANCE;
    }
}
