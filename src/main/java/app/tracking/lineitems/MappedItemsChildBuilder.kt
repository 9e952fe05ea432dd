/*
 * Attaches an item's mapped items to a LineItemMapper, giving each one its own builder, so
 * recursion stops only at items without mapped items.
 */
package app.tracking.lineitems

import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.util.StringUtils
import app.lineitems.LineItemMapper

class MappedItemsChildBuilder(
    private val item: LineItem,
    private val adapter: LineItemAdapter
) : (LineItemMapper) -> Unit {

    override fun invoke(builder: LineItemMapper) {
        if (StringUtils.hasItems(item.mapped_items)) {
            item.mapped_items?.forEach { linkedItem ->
                builder.mapLineItem(linkedItem, MappedItemsChildBuilder(linkedItem, adapter))
            }
        }
    }
}
