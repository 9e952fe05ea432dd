/*
 * Restart lambda for a detail row. When invoked with a composer, it calls DetailRow again with the
 * label, value, color, clickable flag, divider flag and click handler captured at construction.
 * Unlike the other content lambdas it has no skip check, so every invocation calls DetailRow.
 */
package com.zoho.finance.module.task.detail.ui;

import androidx.compose.material3.n4_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TaskDetailRowContent implements Function2 {
    /**
     * Change flags from the original DetailRow call; they are replayed, adjusted, on each invoke.
     */
    public final int $$changed;
    /**
     * Bit mask of which DetailRow parameters took their default values; it is passed through
     * unchanged.
     */
    public final int $$default;
    public final boolean showDivider;
    public final long color;
    public final boolean clickable;
    public final Function0 onClick;
    public final String label;
    public final String value;

    public TaskDetailRowContent(String label, String value, long color, boolean clickable, boolean showDivider, Function0 onClick, int changed, int defaults) {
        this.label = label;
        this.value = value;
        this.color = color;
        this.clickable = clickable;
        this.showDivider = showDivider;
        this.onClick = onClick;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final long color;
        final boolean clickable;
        final boolean showDivider;
        final Function0 onClick;
        Composer composer = (Composer) obj;
        final Integer changedArg = (Integer) obj2;
        final String label = this.label;
        final String value = this.value;
        n4_2.b(changedArg, label, "$label", value, "$value");
        color = this.color;
        clickable = this.clickable;
        showDivider = this.showDivider;
        onClick = this.onClick;
        // Setting bit 0 of the change flags forces DetailRow to recompose instead of skipping, and
        // updateChangedFlags turns the stored flags into the form the restarted call expects.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        final int defaults = this.$$default;
        TaskDetailScreenKt.DetailRow(label, value, color, clickable, showDivider, onClick, composer, updatedFlags, defaults);
        return Unit.INSTANCE;
    }
}
