/*
 * Orders EmployeeData objects by formatted name via Kotlin compareValues, so a null name sorts
 * before any non-null name.
 */
package app.comparators;

import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.EmployeeData;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class EmployeeComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((EmployeeData) first).getNameFormatted(), ((EmployeeData) second).getNameFormatted());
    }
}
