/*
 * Gson fills one nullable EntityFilters per module, so a module absent from the response stays
 * null. CMRecordFilter pairs a custom module's key with its views, so any number of them fit in
 * one list.
 */
package com.zoho.invoice.model.organization

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The list views (filters) of every module, as the entity views call returns them. */
class CustomViewInfo : Serializable {
    /**
     * Unannotated properties read the key spelled exactly as the property, mixing run-together and
     * underscored forms, so renaming one breaks its mapping unless an annotation keeps the key.
     */
    var salesorder: EntityFilters? = null
    var item: EntityFilters? = null
    var bill: EntityFilters? = null
    var purchaseorder: EntityFilters? = null
    var customer: EntityFilters? = null
    var vendor: EntityFilters? = null
    var invoice: EntityFilters? = null
    var creditnote: EntityFilters? = null
    var subscriptions: EntityFilters? = null
    var product: EntityFilters? = null
    var retainer_invoice: EntityFilters? = null
    var recurring_invoice: EntityFilters? = null
    var expense: EntityFilters? = null
    var customer_payment: EntityFilters? = null
    var estimate: EntityFilters? = null
    var deliverychallan: EntityFilters? = null
    var vendor_payment: EntityFilters? = null
    var vendor_credit: EntityFilters? = null
    var payment_links: EntityFilters? = null
    var project: EntityFilters? = null
    var bundle: EntityFilters? = null
    var inventory_adjustment: EntityFilters? = null
    var inventorycount: EntityFilters? = null
    var journal: EntityFilters? = null
    var picklist: EntityFilters? = null
    var purchase_receive: EntityFilters? = null
    var purchase_request: EntityFilters? = null
    var procurement_approval_requests: EntityFilters? = null
    var approval: EntityFilters? = null
    var sales_receipt: EntityFilters? = null
    var salesreturn: EntityFilters? = null
    var shipment_order: EntityFilters? = null
    var timesheet: EntityFilters? = null
    var transfer_order: EntityFilters? = null

    /**
     * The JSON key packages maps to packageFilter, not to a property of the same name.
     */
    @SerializedName("packages")
    var packageFilter: EntityFilters? = null

    /** Custom module views, moved here from the module keys by CMRecordFilterDeserializer. */
    @SerializedName("cm_record_filters")
    var cmRecordFilters: ArrayList<CMRecordFilter>? = null
}

/**
 * One custom module's views: cmRecord is read from cm_record, and filter from the key filter.
 */
class CMRecordFilter : Serializable {
    @SerializedName("cm_record")
    var cmRecord: String? = null

    var filter: EntityFilters? = null
}
