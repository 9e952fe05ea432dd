/*
 * Composable body that shows an assignee's name as start-aligned styled text.
 */
package com.zoho.finance.module.task.creation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.style.TextAlign;

import com.zoho.finance.core.ui.components.TextComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import taskdata.AssigneeItem;

public final class TaskTitleText implements Function2 {
    public final AssigneeItem source;

    public TaskTitleText(AssigneeItem assigneeItem) {
        this.source = assigneeItem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
            String title = this.source.getName();
            // A null name becomes an empty string, so StyledText always gets non-null text and
            // shows a blank line instead of failing.
            if (title == null) {
                title = "";
            }
            TextComposables.StyledText(0, 0, 1018, 0L, 0L, 0L, composer, null, null, TextAlign.box_impl(TextAlign.Companion.getStart_e0LSkKk()), null, title);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
