/*
 * Static helpers for setting a list's default sort and for writing a distance followed by a label
 * into a string builder.
 */
package androidx.compose.foundation;

import com.zoho.invoice.model.common.TransactionListDetails;

import billing.EntityAssociations;

public final class l0_2 {
    public static void a(EntityAssociations sortOrder, String sortColumn, TransactionListDetails defaultSortOrder, String defaultSortOrderString) {
        defaultSortOrder.setDefaultSortOrder(sortOrder.sortOrderFor(sortColumn));
        // The default column is the date field looked up for defaultSortOrderString, with an empty
        // string as the second argument.
        defaultSortOrder.setDefaultSortColumn(EntityAssociations.INSTANCE.dateFieldFor(defaultSortOrderString, ""));
    }

    public static void b(StringBuilder distanceValueUnit, String label, float distance) {
        // Example: distance 4.5 with label "!" appends "4.5.dp!"; NaN appends "Dp.Unspecified"
        // before the label.
        distanceValueUnit.append(Float.isNaN(distance) ? "Dp.Unspecified" : distance + ".dp"); // Dp.toString(), which Java can't name
        distanceValueUnit.append(label);
    }
}
