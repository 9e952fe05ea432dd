package com.zoho.invoice.modules.contact.openingbalance.presentation

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api2.ApiResult
import com.zoho.finance.model.common.BaseJsonModel
import com.zoho.invoice.database.CommonDatabaseAccessor
import com.zoho.invoice.model.organization.metaparams.LocationDetails
import com.zoho.invoice.modules.contact.openingbalance.network.model.OpeningBalanceDetails
import com.zoho.invoice.modules.contact.openingbalance.network.model.OpeningBalanceResponse
import com.zoho.invoice.modules.contact.openingbalance.repo.AddOpeningBalanceRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import database.DatabaseAccessor
import dialog.BundleKeys
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * State of the opening balance sheet of a contact: its balances (one per branch with branches),
 * and the results of saving a balance and of cancelling a write-off.
 */
@HiltViewModel
class AddOpeningBalanceViewModel @Inject constructor(val repository: AddOpeningBalanceRepo) : ViewModel() {

    var contactId: String = ""

    /** "customer" or "vendor": the side of the contact whose balance is shown. */
    var contactType: String = "customer"

    var currencyId: String? = null

    /** Some balance was saved or its write-off cancelled while the sheet was open. */
    var isOpeningBalanceUpdated = false

    private val mutableOpeningBalances = MutableSharedFlow<ApiResult<OpeningBalanceResponse>>(replay = 1)
    val openingBalances: SharedFlow<ApiResult<OpeningBalanceResponse>> = mutableOpeningBalances

    private val mutableUpdateResult = MutableSharedFlow<ApiResult<BaseJsonModel>>()
    val updateResult: SharedFlow<ApiResult<BaseJsonModel>> = mutableUpdateResult

    private var locations: ArrayList<LocationDetails>? = null

    fun init(arguments: Bundle?) {
        contactId = arguments?.getString("contact_id") ?: ""
        // A contact that is both customer and vendor opens on its customer side.
        contactType = if (arguments?.getString(BundleKeys.CONTACT_TYPE) == "vendor") "vendor" else "customer"
        currencyId = arguments?.getString("currency_id")
    }

    fun getOpeningBalances() {
        viewModelScope.launch {
            repository.getOpeningBalanceDetails(contactId, contactType).collect { mutableOpeningBalances.emit(it) }
        }
    }

    /** The organisation's branches, read once from the local store. */
    @Suppress("UNCHECKED_CAST")
    fun getLocations(): ArrayList<LocationDetails>? {
        if (locations == null) {
            locations = CommonDatabaseAccessor.getDataList(DatabaseAccessor(repository.mContext), "branches")
                    as? ArrayList<LocationDetails>
        }
        return locations
    }

    fun saveOpeningBalance(details: OpeningBalanceDetails) {
        viewModelScope.launch {
            repository.updateOpeningBalanceDetails(contactId, details).collect { emitUpdate(it) }
        }
    }

    fun cancelWriteOffOpeningBalance(openingBalanceId: String) {
        viewModelScope.launch {
            repository.cancelWriteOffOpeningBalance(openingBalanceId).collect { emitUpdate(it) }
        }
    }

    private suspend fun emitUpdate(result: ApiResult<BaseJsonModel>) {
        if (result is ApiResult.ApiSuccess) isOpeningBalanceUpdated = true
        mutableUpdateResult.emit(result)
    }
}
