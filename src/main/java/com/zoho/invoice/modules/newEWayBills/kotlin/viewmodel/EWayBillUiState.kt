package com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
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
    val requestState: RequestState = RequestState(),
    /** Set once the user changed something, so leaving asks first. */
    val isDirty: Boolean = false,
) {
    /** The same bill as [detailObj], under the name the transporter and table fields read. */
    val ewayBillDetailObj: EWayBillDetailObj?
        get() = detailObj
}

/** The sub supply type of the bill and the flags that make part A show its errors. */
data class SupplyInfo(
    val subSupplyType: String? = null,
    val subSupplyDescription: String? = null,
    val validateAddress: Boolean = false,
    val validateShippingAddress: Boolean = false,
    @StringRes val customerNameErrorResource: Int? = null,
)

/** The last request: running, failed (its message), or the bill saved or deleted (with the toast to show). */
data class RequestState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val isDetailsSavedOrDeleted: Boolean = false,
    val toastMessage: String? = null,
)

/** The e-way bill edit page's answer: the bill under "ewaybill". */
data class EWayBillDetailObj(
    @SerializedName("ewaybill")
    val ewaybill: EWayBillDetails? = null,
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
    val locationID: String? = null,
    @SerializedName("location_name")
    val locationName: String? = null,
    @SerializedName("ship_to_state_code")
    val shipToStateCode: String? = null,
    @SerializedName("ship_to_state_code_formatted")
    val ship_to_state_code_formatted: String? = null,
    @SerializedName("transporter_document_date")
    val transporterDocumentDate: String? = null,
) : Serializable
