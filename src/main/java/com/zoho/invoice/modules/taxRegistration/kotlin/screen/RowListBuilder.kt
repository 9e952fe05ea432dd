/*
 * Adds the tax registration rows to a LazyListScope as one item per row, so a list of 5
 * registrations yields 5 items.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.contextmenu.internal.OpenTaxRegistrationAction
import com.zoho.invoice.modules.taxRegistration.kotlin.model.TaxRegistration

internal class RowListBuilder(
    val rows: List<TaxRegistration>,
    val onMarkActive: (TaxRegistration) -> Unit,
    val onMarkInactive: (TaxRegistration) -> Unit,
    val onRowClick: OpenTaxRegistrationAction
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Key, content type and item content all receive the same rows list, so an index maps to
        // one registration in each of them.
        scope.items(
            count = rows.size,
            key = ListItemMapper(ContentUpdateScope2(0),
                rows
            ),
            contentType = ListItemNoOp(rows),
            itemContent = RegistrationItemContent(
                rows,
                onMarkActive,
                onMarkInactive,
                onRowClick
            )
        )
    }
}
