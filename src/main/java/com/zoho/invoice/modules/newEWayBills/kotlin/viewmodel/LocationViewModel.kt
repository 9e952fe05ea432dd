/*
 * Each search reads the stored branch list on the IO dispatcher, keeps the LocationDetails entries
 * whose name matches case-insensitively, and publishes them as id and name pairs in locationState,
 * whose list stays null until a search completes.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.ewaybill2.EWayBillLocationDetails
import com.zoho.invoice.model.organization.metaparams.LocationDetails
import database.DatabaseAccessor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The location sheet (LocationBottomSheet): the organization's locations (its stored "branches") whose name holds the search text. */
class LocationViewModel(application: Application) : AndroidViewModel(application) {

    val locationState = MutableStateFlow(LocationUiState())

    private var fetchJob: Job? = null

    fun fetchLocations(searchText: String) {
        // Cancelling the previous search first keeps a slower earlier one from overwriting a newer
        // result.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            val branches = withContext(Dispatchers.IO) {
                DatabaseAccessor(getApplication<Application>()).getListFromDatabase("branches")?.filterIsInstance<LocationDetails>()
            }
            // An empty search text keeps every location; a branch without a name matches only
            // empty text.
            locationState.value = LocationUiState(branches.orEmpty()
                .filter { it.location_name.orEmpty().contains(searchText, ignoreCase = true) }
                .map { EWayBillLocationDetails(it.location_id, it.location_name) })
        }
    }
}
