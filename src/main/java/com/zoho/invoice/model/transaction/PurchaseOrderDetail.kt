package com.zoho.invoice.model.transaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A purchase order a bill's lines are matched against: its lines (quantity billed so far and rate)
 * and its receives.
 */
class PurchaseOrderDetail : Serializable {
    @SerializedName("purchaseorder_id")
    var purchaseorderId: String? = null

    @SerializedName("line_items")
    var lineItems: ArrayList<OrderLine>? = null

    @SerializedName("receives")
    var receives: ArrayList<Receive>? = null

    class OrderLine : Serializable {
        @SerializedName("line_item_id")
        var lineItemId: String? = null

        @SerializedName("quantity_billed")
        var quantityBilled: Double? = null

        @SerializedName("rate")
        var rate: Double? = null
    }

    class Receive : Serializable {
        @SerializedName("receive_id")
        var receiveId: String? = null
    }
}
