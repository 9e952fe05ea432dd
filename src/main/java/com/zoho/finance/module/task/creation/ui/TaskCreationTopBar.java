/*
 * Composable body for the task creation screen's top bar. It renders AppTopBar with a gradient-end
 * colour resource and a title chosen by edit mode. It adds a close-icon slot built from the stored
 * callback, and that same callback is also passed to the bar itself.
 */
package com.zoho.finance.module.task.creation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.zoho.finance.core.ui.components.FinanceComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TaskCreationTopBar implements Function2 {
    public final boolean isEditMode;
    public final Function0<Unit> paddingValues;

    public TaskCreationTopBar(boolean z, Function0<Unit> pj2) {
        this.isEditMode = z;
        this.paddingValues = pj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
            Modifier.Companion companion = Modifier.Companion;
            long a = ColorResources_androidKt.colorResource(com.zoho.zsm.R.color.zb_task_creation_gradient_end_color, composer, 0);
            // Edit mode picks the edit-task title resource, otherwise the new-task one; the string
            // is resolved within the current composition.
            String stringResource = StringResources_androidKt.stringResource(this.isEditMode ? com.zoho.zsm.R.string.zb_edit_task : com.zoho.zsm.R.string.zb_new_task, composer, 0);
            Alignment.Companion companion2 = Alignment.Companion;
            // The close-icon lambda is remembered under a fixed key, so the same composable
            // instance is kept across recompositions.
            FinanceComposables.AppTopBar(companion, a, stringResource, true, companion2.getCenterHorizontally(), null, (Function2) ComposableLambdaKt.rememberComposableLambda(-690169902, true, new CloseIconContent(this.paddingValues), composer, 54), this.paddingValues, composer, 100884486, 196);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
