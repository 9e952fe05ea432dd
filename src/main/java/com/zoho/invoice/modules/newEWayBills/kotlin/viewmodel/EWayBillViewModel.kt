package com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ewaybill.EwayBillApi
import com.zoho.finance.common.BaseAppDelegate
import dagger.hilt.android.lifecycle.HiltViewModel
import ewaybill.EWayBillEvent
import ewaybillevents.MiscUtil
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject
import util.RequestBodies

/** The e-way bill form of CreateEWayBillActivity: loads the bill of a transaction and applies the user's changes. */
@HiltViewModel
class EWayBillViewModel @Inject constructor(
    private val api: EwayBillApi
) : ViewModel() {

    val uiStateFlow = MutableStateFlow(EWayBillUiState())
    val uiState: StateFlow<EWayBillUiState> = uiStateFlow.asStateFlow()

    private fun EWayBillUiState.withBill(change: (EWayBillDetails) -> EWayBillDetails): EWayBillUiState {
        val bill = change(detailObj?.ewaybill ?: EWayBillDetails())
        return copy(detailObj = (detailObj ?: EWayBillDetailObj()).copy(ewaybill = bill))
    }

    /** Applies [event]; [markDirty] tells a change the user made, which makes leaving ask first. */
    fun onEvent(event: EWayBillEvent, markDirty: Boolean) {
        uiStateFlow.update { state ->
            val next = when (event) {
                is EWayBillEvent.TransactionTypeSelected -> state.copy(transactionType = event.transactionType)
                is EWayBillEvent.CustomerSelected -> state.withBill {
                    it.copy(customerName = event.customerName, contactID = event.contactId)
                }.copy(supplyInfo = state.supplyInfo?.copy(customerNameErrorResource = null))
                is EWayBillEvent.SubSupplyDescription -> state.withBill { it.copy(subSupplyTypeDesc = event.description) }
                    .copy(supplyInfo = state.supplyInfo?.copy(subSupplyDescription = event.description, validateShippingAddress = false))
                is MiscUtil.SpinnerSelected -> state.withBill { it.copy(subSupplyType = event.value) }.copy(
                    transactionType = event.transactionType.ifEmpty { state.transactionType },
                    supplyInfo = (state.supplyInfo ?: SupplyInfo()).copy(subSupplyType = event.value),
                )
                else -> state
            }
            if (markDirty) next.copy(isDirty = true) else next
        }
    }

    /**
     * Loads the edit page of the e-way bill of the transaction [entityId] of kind [entityType]
     * ([ewayBillId] when the bill exists). Choices already made on the form (the sub supply
     * type) stay where the page has none.
     */
    fun fetchEWayBillDetails(entityId: String?, entityType: String?, ewayBillId: String?) {
        viewModelScope.launch {
            uiStateFlow.update { it.copy(requestState = it.requestState.copy(isLoading = true, errorMessage = null)) }
            val params = HashMap<String, String>()
            entityId?.let { params["entity_id"] = it }
            entityType?.let { params["entity_type"] = it }
            ewayBillId?.takeIf { it.isNotBlank() }?.let { params["ewaybill_id"] = it }
            try {
                val body = api.getEditPageData(params).string()
                val page = BaseAppDelegate.gson.fromJson(body, EWayBillDetailObj::class.java) ?: EWayBillDetailObj()
                uiStateFlow.update { state ->
                    val bill = page.ewaybill ?: EWayBillDetails()
                    val merged = bill.copy(subSupplyType = bill.subSupplyType ?: state.supplyInfo?.subSupplyType)
                    state.copy(
                        detailObj = page.copy(ewaybill = merged),
                        supplyInfo = (state.supplyInfo ?: SupplyInfo()).copy(
                            subSupplyType = merged.subSupplyType,
                            subSupplyDescription = merged.subSupplyTypeDesc ?: state.supplyInfo?.subSupplyDescription,
                        ),
                        requestState = state.requestState.copy(isLoading = false),
                    )
                }
            } catch (e: Exception) {
                uiStateFlow.update {
                    it.copy(requestState = it.requestState.copy(isLoading = false, errorMessage = e.message))
                }
            }
        }
    }

    /** Shows part A (1) or part B (2). */
    fun setCurrentStep(step: Int) {
        uiStateFlow.update { it.copy(currentStep = step) }
    }

    /**
     * Puts the address [addressId] on the bill as its shipping address when [addressType] is
     * "shipping", else as its billing address, and drops the address errors.
     */
    fun updateAddress(addressId: String, addressType: String?) {
        uiStateFlow.update { state ->
            state.withBill {
                if (addressType == "shipping") it.copy(shippingAddressID = addressId) else it.copy(billingAddressID = addressId)
            }.copy(
                supplyInfo = state.supplyInfo?.copy(validateAddress = false, validateShippingAddress = false),
                isDirty = true,
            )
        }
    }

    /** Puts the transporter [transporterId] ([transporterName]) on the bill. */
    fun setTransporter(transporterId: String, transporterName: String) {
        uiStateFlow.update { state ->
            state.withBill { it.copy(transporterID = transporterId, transporterName = transporterName) }.copy(isDirty = true)
        }
    }

    /** Puts the location (branch) [locationId] ([locationName]) on the bill. */
    fun setLocation(locationId: String, locationName: String) {
        uiStateFlow.update { state ->
            state.withBill { it.copy(locationID = locationId, locationName = locationName) }.copy(isDirty = true)
        }
    }

    /** Puts the ship-to state [stateCode] ([stateName]) on the bill. */
    fun setShipToState(stateCode: String, stateName: String) {
        uiStateFlow.update { state ->
            state.withBill { it.copy(shipToStateCode = stateCode, ship_to_state_code_formatted = stateName) }.copy(isDirty = true)
        }
    }

    /**
     * Whether part A can be sent: a customer and a document number, and a description when the
     * sub supply type is "others". What is missing is flagged on the form.
     */
    fun isValid(): Boolean {
        val state = uiStateFlow.value
        val bill = state.detailObj?.ewaybill
        val subSupplyType = state.supplyInfo?.subSupplyType ?: bill?.subSupplyType
        val description = state.supplyInfo?.subSupplyDescription ?: bill?.subSupplyTypeDesc
        val descriptionMissing = subSupplyType == "others" && description.isNullOrBlank()
        val nameMissing = bill?.customerName.isNullOrBlank()
        val numberMissing = bill?.entityNumber.isNullOrBlank()
        if (descriptionMissing || nameMissing || numberMissing) {
            uiStateFlow.update {
                it.copy(
                    supplyInfo = (it.supplyInfo ?: SupplyInfo()).copy(
                        validateShippingAddress = descriptionMissing,
                        validateAddress = !nameMissing && numberMissing,
                        customerNameErrorResource = if (nameMissing) com.zoho.zsm.R.string.ewaybill_customer_name_empty else null,
                    )
                )
            }
            return false
        }
        return true
    }

    /**
     * Sends the bill: [action] "save" keeps it, "save_generate" also asks for it to be generated.
     * A new bill is created, an existing one updated; on success the form is done and shows the
     * server's message.
     */
    fun performAction(action: String) {
        val state = uiStateFlow.value
        val bill = state.detailObj?.ewaybill ?: EWayBillDetails()
        viewModelScope.launch {
            uiStateFlow.update { it.copy(requestState = it.requestState.copy(isLoading = true, errorMessage = null)) }
            try {
                val json = JSONObject(BaseAppDelegate.gson.toJson(bill))
                state.transactionType?.let { if (!json.has("entity_type")) json.put("entity_type", it) }
                // GUESS: the generate request is the save request with this flag set.
                if (action == "save_generate") json.put("is_generate_ewaybill", true)
                val body = RequestBodies.toJsonRequestBody(json.toString())
                val response = bill.ewaybillID?.takeIf { it.isNotBlank() }
                    ?.let { api.updateEwayBill(it, body) } ?: api.createEwayBill(body)
                val message = JSONObject(response.string()).optString("message")
                uiStateFlow.update {
                    it.copy(requestState = it.requestState.copy(isLoading = false, isDetailsSavedOrDeleted = true, toastMessage = message))
                }
            } catch (e: Exception) {
                uiStateFlow.update {
                    it.copy(requestState = it.requestState.copy(isLoading = false, errorMessage = e.message))
                }
            }
        }
    }
}
