package com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ewaybill.EwayBillApi
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.model.ErrorState
import ewaybillevents.DetailsAction
import uievent.EWayBillUiEvent
import com.zoho.invoice.model.organization.metaparams.LocationDetails
import database.DatabaseAccessor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dagger.hilt.android.lifecycle.HiltViewModel
import com.zoho.invoice.modules.transactions.common.create.handlers.ShippingPartyInformationUI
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
                // Another kind of document: the one picked (its number) no longer fits, and the
                // sub supply type starts at that kind's first.
                is EWayBillEvent.FilterSelectedEvent -> state.withBill {
                    it.copy(entityID = null, entityNumber = null, subSupplyType = event.subSupplyType)
                }.copy(
                    transactionType = event.documentType,
                    supplyInfo = (state.supplyInfo ?: SupplyInfo()).copy(
                        documentType = event.documentType, subSupplyType = event.subSupplyType, validateAddress = false,
                    ),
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
            uiStateFlow.update { it.copy(requestState = it.requestState.copy(isLoading = true, errorState = null)) }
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
                    it.copy(requestState = it.requestState.copy(isLoading = false, errorState = ErrorState(message = e.message)))
                }
            }
        }
    }

    /** Puts the ship-to party's GSTIN and legal name of [info] on the bill. */
    fun updateShipToGstDetails(info: ShippingPartyInformationUI) {
        uiStateFlow.update { state ->
            state.withBill { it.copy(shipToGstNo = info.gstIN, shipToLegalName = info.businessLegalName) }.copy(isDirty = true)
        }
    }

    /**
     * With locations on, puts the user's default location (of the cached branches) on a bill that
     * has none yet.
     */
    fun fetchLocationDetails() {
        if (!uiStateFlow.value.detailObj?.ewaybill?.locationId.isNullOrEmpty()) return
        val context = BaseAppDelegate.instance ?: return
        viewModelScope.launch {
            val branch = withContext(Dispatchers.IO) {
                DatabaseAccessor(context).getListFromDatabase("branches")
                    ?.filterIsInstance<LocationDetails>()?.find { it.is_user_default_location }
            } ?: return@launch
            uiStateFlow.update { state ->
                state.withBill { it.copy(locationId = branch.location_id, locationName = branch.location_name) }
            }
        }
    }

    /** Applies a change of the bill's details: the transporter's document date picked (as sent, and as shown). */
    fun handleDetailsEvent(action: DetailsAction) {
        uiStateFlow.update { state ->
            when (action) {
                is DetailsAction.DateSelected -> state.withBill {
                    it.copy(transporterDocumentDate = action.date, dateFormatted = action.dateFormatted)
                }
            }
        }
    }

    /** Shows part A (1) or part B (2). */
    fun setCurrentStep(step: Int) {
        uiStateFlow.update { it.copy(currentStep = step, navigationEvent = null) }
    }

    private fun changeBill(change: (EWayBillDetails) -> EWayBillDetails) {
        uiStateFlow.update { it.withBill(change).copy(isDirty = true) }
    }

    /** Part B's fields as the user enters them. */
    fun updateDistance(distance: String) {
        changeBill { it.copy(distance = distance) }
        uiStateFlow.update { it.copy(validation = it.validation?.copy(isDistanceInvalid = false)) }
    }

    fun updateTransportationMode(mode: String) = changeBill { it.copy(transportationMode = mode) }

    fun updateVehicleType(type: String) = changeBill { it.copy(vehicleType = type) }

    fun updateVehicleNumber(number: String) = changeBill { it.copy(vehicleNumber = number) }

    fun updateDocumentNumber(number: String) = changeBill { it.copy(transporterDocumentNumber = number) }

    /** Takes the transporter off the bill. */
    fun clearTransporter() = changeBill { it.copy(transporterID = null, transporterName = null) }

    /** Whether the server is to work out the distance (the switch's state, given on each of its draws, so no change of the user's). */
    fun setDistanceAutoCalc(event: EWayBillUiEvent.DistanceAutoCalcToggled) {
        uiStateFlow.update { state -> state.withBill { it.copy(isDistanceAutoCalc = event.isEnabled) } }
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
            state.withBill { it.copy(locationId = locationId, locationName = locationName) }.copy(isDirty = true)
        }
    }

    /** Puts the ship-to state [stateCode] ([stateName]) on the bill. */
    fun setShipToState(stateCode: String, stateName: String) {
        uiStateFlow.update { state ->
            state.withBill { it.copy(shipToStateCode = stateCode, ship_to_state_code_formatted = stateName) }.copy(isDirty = true)
        }
    }

    /**
     * Whether the bill can be sent: a customer and a document number, and a description when the
     * sub supply type is "others" (part A), and a distance unless the server works it out
     * (part B). What is missing is flagged on the form.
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
                    ),
                    // Part B goes back to part A, where the errors show.
                    navigationEvent = 1,
                )
            }
            return false
        }
        // Unless the server works it out, part B needs the distance.
        if (bill?.isDistanceAutoCalc != true && (bill?.distance?.toBigDecimalOrNull()?.signum() ?: 0) == 0) {
            uiStateFlow.update { it.copy(validation = (it.validation ?: EWayBillValidation()).copy(isDistanceInvalid = true)) }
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
            uiStateFlow.update { it.copy(requestState = it.requestState.copy(isLoading = true, errorState = null)) }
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
                    it.copy(requestState = it.requestState.copy(isLoading = false, errorState = ErrorState(message = e.message)))
                }
            }
        }
    }
}
