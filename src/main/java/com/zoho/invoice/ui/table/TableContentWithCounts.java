/*
 * Compose content lambda that forwards a table's rows, column count and row count to a
 * five-argument composable content function, skipping when nothing changed.
 */
package com.zoho.invoice.ui.table;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

public final class TableContentWithCounts implements Function2 {
    public final int columnCount;
    /**
     * Composable taking rows, column count, row count, composer and change flags.
     */
    public final Function5<List<? extends List<TableUtil.TableCell>>, Integer, Integer, Composer, Integer, Unit> content;
    public final int rowCount;
    public final List<List<TableUtil.TableCell>> rows;

    public TableContentWithCounts(Function5<? super List<? extends List<TableUtil.TableCell>>, ? super Integer, ? super Integer, ? super Composer, ? super Integer, Unit> content, List<? extends List<TableUtil.TableCell>> rows, int columnCount, int rowCount) {
        // The unchecked casts only narrow the wildcard types to the field types; the same
        // references are stored.
        this.content = (Function5<List<? extends List<TableUtil.TableCell>>, Integer, Integer, Composer, Integer, Unit>) (Function5) content;
        this.rows = (List<List<TableUtil.TableCell>>) (List) rows;
        this.columnCount = columnCount;
        this.rowCount = rowCount;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // For example, changedArg 2 with a skipping composer skips the group, while 3 sets the
        // force bit and reruns content.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            this.content.invoke(this.rows, Integer.valueOf(this.columnCount), Integer.valueOf(this.rowCount), composer, 8);
        }
        return Unit.INSTANCE;
    }
}
