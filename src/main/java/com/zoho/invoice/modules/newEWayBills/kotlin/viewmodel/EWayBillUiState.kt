package com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.zoho.invoice.address.dataclass.AddressCache
import com.zoho.invoice.model.BaseUiState
import com.zoho.invoice.model.ewaybills.TransactionTypesDetails
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.modules.newEWayBills.kotlin.database.entity.EWayBillLineItem
import java.io.Serializable

/**
 * The e-way bill form: the step shown (1 part A, 2 part B), the bill as the edit page gave it and
 * as the user changed it, the supply details and their validation flags, and the state of the
 * last request.
 */
data class EWayBillUiState(
    val currentStep: Int = 1,
    val transactionType: String? = null,
    val detailObj: EWayBillDetailObj? = null,
    val supplyInfo: SupplyInfo? = SupplyInfo(),
    val requestState: BaseUiState = BaseUiState(),
    /** Set once the user changed something, so leaving asks first. */
    val isDirty: Boolean = false,
    /** Part B's fields that fail validation. */
    val validation: EWayBillValidation? = EWayBillValidation(),
    /** Set (to the step) when part B is to go back to part A, whose fields fail validation. */
    val navigationEvent: Int? = null,
) {
    /** The same bill as [detailObj], under the name the transporter and table fields read. */
    val ewayBillDetailObj: EWayBillDetailObj?
        get() = detailObj

    /** The same bill as [detailObj], under the name part B reads. */
    val ewaybillObj: EWayBillDetailObj?
        get() = detailObj

    /** The same bill as [detailObj], under the name part A reads. */
    val detail: EWayBillDetailObj?
        get() = detailObj

    /** Set (to the step) once part A is done and part B is to be shown. */
    val navigationTrigger: Int?
        get() = currentStep.takeIf { it == 2 }
}

/** The fields of part B that fail validation. */
data class EWayBillValidation(val isDistanceInvalid: Boolean = false)

/** A way the goods may travel: [key] as shown, [value] as the bill keeps it ("road", "rail", "air", "ship"). */
data class TransportationMode(
    @SerializedName("key") val key: String? = null,
    @SerializedName("value") val value: String? = null,
) : Serializable

/** The sub supply type of the bill and the flags that make part A show its errors. */
data class SupplyInfo(
    /** The kind of document the bill is for: "invoice", "creditnote" or "delivery_challan". */
    val documentType: String? = null,
    val subSupplyType: String? = null,
    val subSupplyDescription: String? = null,
    val validateAddress: Boolean = false,
    val validateShippingAddress: Boolean = false,
    @StringRes val customerNameErrorResource: Int? = null,
) {
    // The names part A reads: the description of "others", its error, the missing document
    // number's error and the customer name's.
    val subSupplyTypeDesc: String? get() = subSupplyDescription
    val showSubSupplyDescError: Boolean get() = validateShippingAddress
    val showEntityNumberError: Boolean get() = validateAddress
    val customerErrorRes: Int? get() = customerNameErrorResource
}

/** The e-way bill edit page's answer: the bill under "ewaybill". */
data class EWayBillDetailObj(
    @SerializedName("ewaybill")
    val ewaybill: EWayBillDetails? = null,
    /** The transaction types (regular, bill to - ship to ...) a bill may have. */
    @SerializedName("transaction_types")
    val transactionTypes: ArrayList<TransactionTypesDetails>? = null,
    /** The ways the goods may travel, for part B. */
    @SerializedName("transportation_modes")
    val transportationModes: ArrayList<TransportationMode>? = null,
) : Serializable

/** An e-way bill as the form edits it. */
data class EWayBillDetails(
    @SerializedName("ewaybill_id")
    val ewaybillID: String? = null,
    @SerializedName("entity_id")
    val entityID: String? = null,
    @SerializedName("entity_type")
    val entityType: String? = null,
    @SerializedName("entity_number")
    val entityNumber: String? = null,
    @SerializedName("customer_id")
    val contactID: String? = null,
    @SerializedName("customer_name")
    val customerName: String? = null,
    @SerializedName("sub_supply_type")
    val subSupplyType: String? = null,
    @SerializedName("sub_supply_description")
    val subSupplyTypeDesc: String? = null,
    @SerializedName("billing_address_id")
    val billingAddressID: String? = null,
    @SerializedName("shipping_address_id")
    val shippingAddressID: String? = null,
    @SerializedName("transporter_id")
    val transporterID: String? = null,
    @SerializedName("transporter_name")
    val transporterName: String? = null,
    @SerializedName("location_id")
    val locationId: String? = null,
    @SerializedName("location_name")
    val locationName: String? = null,
    @SerializedName("ship_to_state_code")
    val shipToStateCode: String? = null,
    @SerializedName("ship_to_state_code_formatted")
    val ship_to_state_code_formatted: String? = null,
    @SerializedName("transporter_document_date")
    val transporterDocumentDate: String? = null,
    @SerializedName("transporter_document_date_formatted")
    val dateFormatted: String? = null,
    @SerializedName("transporter_document_number")
    val transporterDocumentNumber: String? = null,
    @SerializedName("transportation_mode")
    val transportationMode: String? = null,
    @SerializedName("vehicle_type")
    val vehicleType: String? = null,
    @SerializedName("vehicle_number")
    val vehicleNumber: String? = null,
    @SerializedName("distance")
    val distance: String? = null,
    @SerializedName("is_distance_auto_calc")
    val isDistanceAutoCalc: Boolean? = null,
    @SerializedName("entity_date_formatted")
    val entityDateFormatted: String? = null,
    @SerializedName("transaction_type")
    val transactionType: String? = null,
    @SerializedName("gst_treatment")
    val gstTreatment: String? = null,
    @SerializedName("ship_to_gst_no")
    val shipToGstNo: String? = null,
    @SerializedName("ship_to_legal_name")
    val shipToLegalName: String? = null,
    @SerializedName("bill_from_address")
    val billFromAddress: AddressCache? = null,
    @SerializedName("billing_address")
    val billingAddress: AddressCache? = null,
    @SerializedName("dispatch_from_address")
    val dispatchFromAddress: AddressCache? = null,
    @SerializedName("shipping_address")
    val shippingAddress: AddressCache? = null,
    @SerializedName("line_items")
    val lineItems: List<EWayBillLineItem>? = null,
    @SerializedName("taxes")
    val taxes: ArrayList<Tax>? = null,
    @SerializedName("taxable_amount_formatted")
    val taxableAmountFormatted: String? = null,
    @SerializedName("total_formatted")
    val totalFormatted: String? = null,
) : Serializable {
    val lineItemSize: Int
        get() = lineItems?.size ?: 0

    /**
     * Whether the ship-to party's GSTIN is asked for: when the goods go to a party other than the
     * one billed ("bill to - ship to", or its combination with "bill from - dispatch from").
     */
    // GUESS: the edit page names these transaction types "bill_to_ship_to" and "combination".
    fun showShipToGSTDetails(): Boolean = transactionType == "bill_to_ship_to" || transactionType == "combination"
}
