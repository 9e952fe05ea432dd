package com.zoho.invoice.modules.newEWayBills.kotlin.database.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.Serializable

/** A line item of an e-way bill's transaction, cached in the EWayBillLineItemTable table for the item details sheet. */
@Entity(
    tableName = "EWayBillLineItemTable",
    indices = [Index(value = ["organizationID", "eWayBillId", "lineItemId"], unique = true)]
)
data class EWayBillLineItem(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var lineItemId: String? = null,
    var name: String? = null,
    var rateFormatted: String? = null,
    var quantity: Double? = null,
    var hsnOrSac: String? = null,
    var itemTotalFormatted: String? = null,
    var organizationID: String? = null,
    var eWayBillId: String? = null,
) : Serializable
