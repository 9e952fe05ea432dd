/*
 * Composable body for the task navigation screen: when Compose invokes it with a composer and
 * change flags, it renders TaskNavigationContent with the stored title, subtitle and form state,
 * plus two callbacks built from the activity.
 */
package com.zoho.finance.module.task.base;

import androidx.compose.foundation.text.input.internal.NavigationDialogFunction0;
import androidx.compose.runtime.Composer;
import androidx.window.embedding.MileageActionsFunction0;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.task.ui.TaskNavigationContentKt;

import taskform.TaskFormState;

public final class TaskNavigationComposable implements Function2 {
    public final TaskFormState content;
    public final TaskNavigationActivity activity;
    public final String subtitle;
    public final String title;

    public TaskNavigationComposable(String str, String str2, TaskFormState taskFormState, TaskNavigationActivity navigationActivity) {
        this.title = str;
        this.subtitle = str2;
        this.content = taskFormState;
        this.activity = navigationActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Compose skip check: masked change flags equal to 2 mean the inputs are unchanged, so if
        // the composer is also skipping, the previous output is kept through skipToGroupEnd
        // instead of recomposing.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
            TaskNavigationContentKt.TaskNavigationContent(this.title, this.subtitle, this.content, (kotlin.jvm.functions.Function0) new MileageActionsFunction0(this.activity, 4), (kotlin.jvm.functions.Function0) new NavigationDialogFunction0(this.activity, 5), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
