/*
 * Accumulates SQL WHERE clauses and their positional arguments. Each where call wraps its clause
 * in parentheses and joins it to earlier clauses with AND. Its arguments are appended in the same
 * order, so the selection text and getSelectionArgs stay aligned for a query.
 */
package com.zoho.invoice.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

// Helper class for building selection statements in SQLite
public final class SelectionBuilder {
    public final HashMap values;
    public final ArrayList<String> selectionArgs;
    /**
     * Only toString reads this here.
     */
    public String table = null;
    public final StringBuilder selection = new StringBuilder();

    public SelectionBuilder() {
        this.values = new HashMap();
        this.selectionArgs = new ArrayList<>();
    }

    /**
     * Arguments come back in the order the where calls added them.
     */
    public final String[] getSelectionArgs() {
        return this.selectionArgs.toArray(new String[this.selectionArgs.size()]);
    }

    public final void where(String str, String... strArr) {
        // TextUtils.isEmpty treats null and empty alike. An empty clause with arguments throws; an
        // empty clause without arguments is ignored.
        if (TextUtils.isEmpty(str)) {
            if (strArr != null && strArr.length > 0) {
                throw new IllegalArgumentException("Valid selection required when including arguments=");
            }
            return;
        }
        // For example, where("a=?", "1") followed by where("b=?", "2") gives (a=?) AND (b=?) with
        // arguments [1, 2].
        if (this.selection.length() > 0) {
            this.selection.append(" AND ");
        }
        this.selection.append("(").append(str).append(")");
        // A null argument array adds nothing, but the clause is still kept.
        if (strArr != null) {
            for (String str2 : strArr) {
                this.selectionArgs.add(str2);
            }
        }
    }

    @Override
    public final String toString() {
        return "SelectionBuilder[table=" + this.table + ", selection=" + this.selection.toString() + ", selectionArgs=" + Arrays.toString(getSelectionArgs()) + "]";
    }
}
