package com.zoho.invoice.modules.taxInfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/**
 * Keeps the contact's tax infos in the database and what the shipping party's tax info follows. Work is launched in
 * [coroutineScope] (main thread); the database is reached on the IO dispatcher.
 */
class TaxInfoHandler(private val taxInfoDao: TaxInfoDao) {

    val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val _shippingPartyTaxInfo = MutableStateFlow<ShippingPartyTaxInfo?>(null)
    val shippingPartyTaxInfo: StateFlow<ShippingPartyTaxInfo?> = _shippingPartyTaxInfo

    /** Replaces the stored tax infos with the contact's list. */
    suspend fun saveTaxInfoList(taxInfoList: List<TaxInfo>) {
        withContext(Dispatchers.IO) {
            taxInfoDao.deleteAll()
            taxInfoDao.saveTaxInfoList(taxInfoList)
        }
    }

    /** Null clears it. */
    suspend fun updateShippingPartyTaxInfo(taxInfo: ShippingPartyTaxInfo?) {
        _shippingPartyTaxInfo.emit(taxInfo)
    }
}
