/*
 * Compose content lambda that hands a table's rows and column count to a five-argument composable
 * content function, with 0 in the third argument.
 */
package com.zoho.invoice.ui.table;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

public final class TableContentWithRows implements Function2 {
    public final int columnCount;
    public final Function5<List<? extends List<TableUtil.TableCell>>, Integer, Integer, Composer, Integer, Unit> content;
    public final List<List<TableUtil.TableCell>> rows;

    public TableContentWithRows(Function5<? super List<? extends List<TableUtil.TableCell>>, ? super Integer, ? super Integer, ? super Composer, ? super Integer, Unit> content, List<? extends List<TableUtil.TableCell>> rows, int columnCount) {
        // Unchecked casts narrow the wildcard parameter types to the invariant field types; the
        // references themselves are stored unchanged.
        this.content = (Function5<List<? extends List<TableUtil.TableCell>>, Integer, Integer, Composer, Integer, Unit>) (Function5) content;
        this.rows = (List<List<TableUtil.TableCell>>) (List) rows;
        this.columnCount = columnCount;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Masking with 11 and comparing to 2 skips only when no change bits are set and the
        // composer allows skipping.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The row-count slot is always 0 here, unlike the lambda that also carries a row
            // count.
            this.content.invoke(this.rows, Integer.valueOf(this.columnCount), 0, composer, 392);
        }
        return Unit.INSTANCE;
    }
}
