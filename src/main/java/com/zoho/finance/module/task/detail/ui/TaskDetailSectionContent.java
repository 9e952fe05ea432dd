/*
 * Composable lambda that draws the task detail bottom sheet menu. It gives the menu three
 * callbacks: one built from the dismiss handler, edit handler and task id, one that acts on the
 * showMenu state, and a clone action built from the dismiss handler, clone launcher and task id.
 * Each callback is remembered in its own replace group, so it survives recompositions until one of
 * its inputs changes. The edit and clone flags are read from the permission state on every pass.
 */
package com.zoho.finance.module.task.detail.ui;

import androidx.compose.foundation.text.selection.i_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import permission.PermissionState;

public final class TaskDetailSectionContent implements Function2 {
    public final Function0<Unit> onDismiss;
    public final TaskDetailEditHandler editHandler;
    public final String taskId;
    public final CloneTaskLauncher cloneLauncher;
    public final PermissionState permissionState;
    public final MutableState<Boolean> showMenu;

    public TaskDetailSectionContent(Function0 onDismiss, TaskDetailEditHandler editHandler, String taskId, CloneTaskLauncher cloneLauncher, PermissionState permissionState, MutableState showMenu) {
        this.onDismiss = onDismiss;
        this.editHandler = editHandler;
        this.taskId = taskId;
        this.cloneLauncher = cloneLauncher;
        this.permissionState = permissionState;
        this.showMenu = showMenu;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object rememberedValue;
        Object rememberedValue2;
        Object rememberedValue3;
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Each remembered callback sits in its own group with a fixed key, which keeps its
            // slot in the composition table at a stable position.
            composer.startReplaceGroup(-907331881);
            TaskDetailSectionContent taskDetailSectionContent = this;
            // The non-short-circuit | makes every changed() call run, so each input is recorded in
            // its slot every time; with ||, a true first result would skip the later calls and
            // misalign the slots.
            boolean changed = (composer.changed(taskDetailSectionContent.onDismiss) | composer.changed(taskDetailSectionContent.editHandler)) | composer.changed(taskDetailSectionContent.taskId);
            rememberedValue = composer.rememberedValue();
            // The callback is rebuilt on first composition, when the slot is still empty, or
            // whenever onDismiss, editHandler or taskId changes; otherwise the stored instance is
            // reused.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new AddressSelectionAction(taskDetailSectionContent.onDismiss, 0, taskDetailSectionContent.editHandler, taskDetailSectionContent.taskId);
                composer.updateRememberedValue(rememberedValue);
            }
            final Function0 function0 = (Function0) rememberedValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-907326446);
            rememberedValue2 = composer.rememberedValue();
            // No inputs are checked here, so this callback is created once on first composition
            // and kept for as long as the group stays in the composition.
            if (rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new i_2(taskDetailSectionContent.showMenu, 2);
                composer.updateRememberedValue(rememberedValue2);
            }
            final Function0 function02 = (Function0) rememberedValue2;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-907324072);
            boolean changed2 = (composer.changed(taskDetailSectionContent.onDismiss) | composer.changed(taskDetailSectionContent.cloneLauncher)) | composer.changed(taskDetailSectionContent.taskId);
            rememberedValue3 = composer.rememberedValue();
            // The clone callback is rebuilt on first composition or when onDismiss, cloneLauncher
            // or taskId changes.
            if (changed2 || rememberedValue3 == Composer.Companion.getEmpty()) {
                rememberedValue3 = new CloneTaskAction(taskDetailSectionContent.onDismiss, taskDetailSectionContent.cloneLauncher, taskDetailSectionContent.taskId);
                composer.updateRememberedValue(rememberedValue3);
            }
            composer.endReplaceGroup();
            TaskDetailScreenKt.BottomSheetMenu(function0, function02, (Function0) rememberedValue3, taskDetailSectionContent.permissionState.canEdit, taskDetailSectionContent.permissionState.canClone, composer, 48);
        }
        return Unit.INSTANCE;
    }
}
