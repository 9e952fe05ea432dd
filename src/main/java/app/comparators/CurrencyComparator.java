/*
 * Orders CurrencyData objects by formatted currency name via Kotlin compareValues, so a null name
 * sorts before any non-null name.
 */
package app.comparators;

import com.zoho.invoice.modules.currency.kotlin.data.network.model.CurrencyData;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class CurrencyComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((CurrencyData) first).getCurrencyNameFormatted(), ((CurrencyData) second).getCurrencyNameFormatted());
    }
}
