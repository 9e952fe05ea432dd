/*
 * Composable body that renders the alert-type choices with showAlertTypes. It takes the items from
 * the attachments state and the selected type from the form's alert settings. A
 * BottomSheetLauncher wrapping the item-action callback and the extra handler is cached in the
 * composition and passed as the selection callback.
 */
package com.zoho.finance.module.task.creation.ui;

import androidx.compose.runtime.Composer;

import com.zoho.finance.module.task.creation.model.TaskFormUiState;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import taskdata.AlertTypeItem;
import taskdata.AttachmentsState;
import taskform.TaskFormComposables;

public final class TaskAttachmentsContent implements Function2 {
    public final AttachmentsState formSource;
    public final TaskFormUiState formState;
    public final com.stripe.android.paymentelement.embedded.content.i_2 stripeHandler;
    public final TaskAlertChangeCallback onItemAction;

    public TaskAttachmentsContent(AttachmentsState attachmentsState, TaskFormUiState taskFormUiState, TaskAlertChangeCallback callback, com.stripe.android.paymentelement.embedded.content.i_2 handler) {
        this.formSource = attachmentsState;
        this.formState = taskFormUiState;
        this.onItemAction = callback;
        this.stripeHandler = handler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
            // A null state and a null item list both fall back to an empty list, so showAlertTypes
            // never gets null.
            List<AlertTypeItem> alertTypes = this.formSource != null ? this.formSource.getItems() : null;
            if (alertTypes == null) {
                alertTypes = CollectionsKt.emptyList();
            }
            String selectedType = this.formState.alertSettings.selectedType;
            composer.startReplaceGroup(654538331);
            // The non-short-circuit OR makes both changed() calls run every time, keeping the
            // composer's slot reads in step. The launcher is rebuilt if either callback changed or
            // nothing has been remembered yet.
            boolean changed = composer.changed(this.onItemAction) | composer.changed(this.stripeHandler);
            Object bottomSheetLauncher = composer.rememberedValue();
            if (changed || bottomSheetLauncher == Composer.Companion.getEmpty()) {
                bottomSheetLauncher = new BottomSheetLauncher(this.onItemAction, this.stripeHandler);
                composer.updateRememberedValue(bottomSheetLauncher);
            }
            Function2 function2 = (Function2) bottomSheetLauncher;
            composer.endReplaceGroup();
            TaskFormComposables.showAlertTypes(alertTypes, selectedType, function2, composer, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
