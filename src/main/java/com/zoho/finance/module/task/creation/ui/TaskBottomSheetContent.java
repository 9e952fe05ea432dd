/*
 * Composable body for a radio-style option list. It maps each SelectableItem to a TaskOption of id
 * and name and marks the form's selected option. It then passes an AssigneeSelectedCallback,
 * cached in the composition, as the selection handler to AlertTypeRadioItem.Content.
 */
package com.zoho.finance.module.task.creation.ui;

import androidx.compose.runtime.Composer;

import com.zoho.finance.module.task.creation.model.TaskFormUiState;
import com.zoho.finance.module.task.taskcomponents.bottomsheet.AlertTypeRadioItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import taskdata.SelectableItem;
import task.model.TaskOption;

public final class TaskBottomSheetContent implements Function2 {
    public final List<SelectableItem> items;
    public final TaskFormUiState formState;
    public final TaskCreateSaveHandler onAction;

    public TaskBottomSheetContent(List list, TaskFormUiState taskFormUiState, TaskCreateSaveHandler taskCreateSaveHandler) {
        this.items = list;
        this.formState = taskFormUiState;
        this.onAction = taskCreateSaveHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
            List<SelectableItem> source = this.items;
            List list = null;
            if (source != null) {
                ArrayList options = new ArrayList<>(CollectionsKt.m(source));
                // Each item becomes one TaskOption in source order, so three items give three
                // options and an empty source gives an empty list.
                for (SelectableItem item : source) {
                    options.add(new TaskOption(item.getId(), item.getName()));
                }
                list = options;
            }
            // A null items list yields an empty list rather than null for the radio content.
            if (list == null) {
                list = CollectionsKt.emptyList();
            }
            String selectedOption = this.formState.selectedOption;
            composer.startReplaceGroup(654202548);
            boolean changed = composer.changed(this.onAction);
            Object assigneeSelectedCallback = composer.rememberedValue();
            // The callback is rebuilt only when onAction's identity changes or on first
            // composition, when the slot holds the Empty sentinel. Otherwise the remembered
            // instance is reused.
            if (changed || assigneeSelectedCallback == Composer.Companion.getEmpty()) {
                assigneeSelectedCallback = new AssigneeSelectedCallback(this.onAction);
                composer.updateRememberedValue(assigneeSelectedCallback);
            }
            Function2 function2 = (Function2) assigneeSelectedCallback;
            composer.endReplaceGroup();
            AlertTypeRadioItem.Content(list, selectedOption, function2, composer, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
