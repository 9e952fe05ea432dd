package com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel

import app.ewaybill2.EWayBillLocationDetails

/** The location sheet's list: null until the first load, then the locations found for the search text. */
data class LocationUiState(val locations: List<EWayBillLocationDetails>? = null)
