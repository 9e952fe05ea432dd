/*
 * Gson mapping target that folds lookup records from many endpoints into four nullable strings: a
 * record id, a display text, a document number and a document id. Each property has a primary JSON
 * key plus alternates, so responses whose key is, for example, "contact_id" or "item_id" both fill
 * id. If one JSON object carries several keys for the same property, Gson keeps the last one it
 * reads. When serialized by Gson, only the primary key is written.
 */
package com.zoho.finance.module.custommodule.creation.model

import androidx.compose.runtime.Immutable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is a nullable val with a null default, so Kotlin generates a no-arg constructor
 * that Gson can use, and keys absent from the JSON stay null. Compose may treat instances as
 * stable and skip recomposing readers whose value is unchanged.
 */
@Immutable
data class LookupAutocompleteObject(
        @SerializedName("id", alternate = ["entity_id", "module_record_id", "contact_id", "item_id", "project_id", "account_id", "warehouse_id", "expense_id", "payment_id", "category_id", "user_id", "budget_id", "subscription_id", "product_id", "plan_id", "addon_id", "coupon_id", "fixed_asset_id", "journal_id", "task_id", "picklist_id", "shipment_id", "package_id", "batch_id", "time_entry_id", "purchasereceive_id", "purchasereturn_id", "collection_id", "recurring_expense_id", "salesroute_id", "request_for_quote_id"])
        val id: String? = null,

        @SerializedName("text", alternate = ["name", "entity_number", "coupon_name", "record_name_formatted", "contact_name", "vendor_name", "item_name", "project_name", "account_name", "warehouse_name", "recurrence_name", "task_name", "picklist_number", "package_number", "shipment_number", "asset_name", "reason"])
        val text: String? = null,

        @SerializedName("invoice_number", alternate = ["bill_number", "salesorder_number", "purchaseorder_number", "transfer_order_number", "receipt_number", "estimate_number", "creditnote_number", "vendor_credit_number", "rendaro_number", "deliverychallan_number", "salesreturn_number", "entry_number", "purchase_request_number", "payment_number", "subscription_number", "purchasereturn_number", "purchasereceive_number", "batch_number", "salesroute_number"])
        val entityNumber: String? = null,

        @SerializedName("invoice_id", alternate = ["bill_id", "salesorder_id", "purchaseorder_id", "transfer_order_id", "sales_receipt_id", "estimate_id", "creditnote_id", "vendor_credit_id", "rendaro_id", "deliverychallan_id", "recurring_invoice_id", "recurring_bill_id", "purchase_request_id", "salesreturn_id", "inventory_adjustment_id", "transaction_id"])
        val entityId: String? = null,
) : Serializable
