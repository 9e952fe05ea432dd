/*
 * Orders SalesPerson objects by salesperson name using Kotlin's compareValues, which sorts a null
 * name before any non-null name.
 */
package com.zoho.invoice.modules.transactions.common.create;

import com.zoho.invoice.model.settings.misc.SalesPerson;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SalesPersonNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((SalesPerson) first).getSalesperson_name(), ((SalesPerson) second).getSalesperson_name());
    }
}
