/*
 * Composable lambda that draws the task detail screen's app top bar. It uses the given container
 * color and the localized task detail title, centred horizontally. It supplies a back-arrow
 * navigation icon that holds the same back handler the top bar also receives.
 */
package com.zoho.finance.module.task.detail.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.res.StringResources_androidKt;

import com.zoho.finance.core.ui.components.FinanceComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TaskDetailTitleContent implements Function2 {
    public final long containerColor;
    public final TaskUpdatedBackHandler backHandler;

    public TaskDetailTitleContent(long containerColor, TaskUpdatedBackHandler backHandler) {
        this.containerColor = containerColor;
        this.backHandler = backHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The back-arrow lambda is remembered under a fixed key, so recompositions reuse one
            // tracked instance instead of creating a new composable lambda each time.
            FinanceComposables.AppTopBar(null, this.containerColor, StringResources_androidKt.stringResource(com.zoho.zsm.R.string.task_detail, composer, 0), true, Alignment.Companion.getCenterHorizontally(), null, (Function2) ComposableLambdaKt.rememberComposableLambda(-26921606, true, new BackArrowComposable(this.backHandler), composer, 54), this.backHandler, composer, 100884480, 197);
        }
        return Unit.INSTANCE;
    }
}
