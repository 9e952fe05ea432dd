package com.zoho.invoice.model.priceList

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.items.LineItem
import java.io.Serializable

/**
 * The items of a price-list lookup (request 174): each item with the rate (pricebook_rate) and
 * discount the chosen price list gives it for the quantity and date asked.
 */
class ItemPriceLists : Serializable {
    @SerializedName("items")
    var items: ArrayList<LineItem>? = null
}
