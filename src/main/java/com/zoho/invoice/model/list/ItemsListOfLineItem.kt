package com.zoho.invoice.model.list

import com.zoho.invoice.model.items.LineItem

/** The item of a transaction row as a list item, as the tracking dialogs take it. */
fun ItemsList(item: LineItem): ItemsList = ItemsList().apply {
    item_id = item.item_id
    name = item.name
    sku = item.sku
    status = item.status
    unit = item.unit
    stock_on_hand_formatted = item.stock_on_hand_formatted
    image_document_id = item.image_document_id
    sales_rate_formatted = item.rate_formatted
    purchase_rate_formatted = item.purchase_rate_formatted
    combo_type = item.combo_type
    combo_type_formatted = item.combo_type_formatted
    can_be_sold = item.can_be_sold
    can_be_purchased = item.can_be_purchased
    track_inventory = item.track_inventory
}
