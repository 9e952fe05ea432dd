/*
 * Stateless cell predicate shared through INSTANCE: it ignores the column and flags and returns
 * true only for row 0, so (3, 0) gives true and (0, 2) gives false.
 */
package com.zoho.invoice.ui.table;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function4;

public final class TableRowIndexIsZero implements Function4 {
    public static final TableRowIndexIsZero INSTANCE = new TableRowIndexIsZero();

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object columnIndexArg, Object rowIndexArg, Object composerArg, Object changedArg) {
        ((Number) columnIndexArg).intValue();
        int rowIndex = ((Number) rowIndexArg).intValue();
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The start and end calls keep the composer's groups balanced even though nothing is
        // emitted.
        composer.startReplaceGroup(624155367);
        Boolean isFirstRow = Boolean.valueOf(rowIndex == 0);
        composer.endReplaceGroup();
        return isFirstRow;
    }
}
