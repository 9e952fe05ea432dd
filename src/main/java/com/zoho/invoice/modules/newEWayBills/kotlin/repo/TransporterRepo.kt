/*
 * Wraps transporter calls as cold flows that each emit one result when collected. Details come
 * from the remote API, searches from transportersCacheDAO, and saves send a form body to the API.
 * Each new collection repeats the call.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.repo

import api.ewaybill.TransporterApi
import ewaybills.TransporterDao
import javax.inject.Inject
import kotlinx.coroutines.flow.flow
import okhttp3.FormBody

class TransporterRepo @Inject constructor(val transporterAPIService: TransporterApi, val transportersCacheDAO: TransporterDao) {

    fun getTransporterDetails(transporterId: String?) = flow {
        emit(transporterAPIService.getTransporterDetails(transporterId))
    }

    fun getTransporterFilteredDetails(searchText: String) = flow {
        emit(transportersCacheDAO.getFilteredTransporters(searchText))
    }

    fun addOrEditTransporter(id: String?, searchText: String) = flow {
        // The transporter's JSON goes out as the form field JSONString; with no id it is created.
        val body = FormBody.Builder().add("JSONString", searchText).build()
        // isNullOrEmpty treats an empty id like null, so an id of "" creates a new transporter
        // instead of calling update.
        emit(if (id.isNullOrEmpty()) transporterAPIService.createTransporter(body) else transporterAPIService.updateTransporter(id, body))
    }
}
