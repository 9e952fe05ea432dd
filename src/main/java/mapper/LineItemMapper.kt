package mapper

import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.ui.voiceInput.match.MatchedInvoiceDraft

/** Turns a voice draft into the line items a transaction form takes. */
object LineItemMapper {

    /** One line item per draft row that is matched to an item, with the row's quantity; unmatched rows are left out. */
    fun toLineItems(draft: MatchedInvoiceDraft): ArrayList<LineItem> {
        val lineItems = ArrayList<LineItem>()
        draft.items.forEach { row ->
            val item = row.match ?: return@forEach
            lineItems += LineItem().apply {
                item_id = item.id
                name = item.name
                quantity = row.quantity.coerceAtLeast(1).toDouble()
            }
        }
        return lineItems
    }
}
