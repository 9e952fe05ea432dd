/*
 * Flattens line items into one list in pre-order, giving each its depth; only kit items with
 * non-empty mapped_items are descended into, one level deeper. Null input adds nothing.
 */
package app.lineitems

import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.util.StringUtils

object LineItemFlattener {

    fun flatten(depth: Int, lineItems: ArrayList<LineItem>?, flattenedItems: ArrayList<LineItem>) {
        lineItems?.forEach {
            val isKitItem = it.isKitItem
            it.depth = depth
            flattenedItems.add(it)

            if (isKitItem && StringUtils.isNotEmptyCollection(it.mapped_items)) {
                flatten(depth + 1, it.mapped_items, flattenedItems)
            }
        }
    }
}
