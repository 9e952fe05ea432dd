/*
 * Works out whether a location is configured for tap to pay and publishes the result.
 * checkLocationConfigured reads a flag cached in SavedStateHandle and runs the suspend lookup on
 * the IO dispatcher only when none is stored. It then stores the flag in locationConfigured, posts
 * it ANDed with tapToPayAvailable to locationConfiguredLiveData, and writes it back to the saved
 * state, so later calls skip the lookup.
 */
package com.zoho.invoice.modules.transactions.common.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StripeTapToPayConfigViewModel(
    val savedStateHandle: SavedStateHandle
) : ViewModel() {
    val locationConfiguredLiveData = MutableLiveData<Boolean>()
    var tapToPayAvailable = false
    var locationConfigured = false

    /*
    * check if location registered or not in stripe
    * */
    fun checkLocationConfigured() {
        viewModelScope.launch {
            // Option to check in savedstateHandle to avoid repeat
            val locationConfiguredState = savedStateHandle.get<Boolean>("is_stripe_location_configured")
            val isLocationConfigured = withContext(Dispatchers.IO) {
                locationConfiguredState ?: getAndSaveStripeDeviceLocations()
            }
            // After withContext the coroutine is back on viewModelScope's main dispatcher, which
            // setting the LiveData value below requires.
            locationConfigured = isLocationConfigured
            // tapToPayAvailable must be set before this point; for example, a configured location
            // while tapToPayAvailable is still false publishes false.
            locationConfiguredLiveData.value = isLocationConfigured && tapToPayAvailable
            savedStateHandle["is_stripe_location_configured"] = isLocationConfigured
        }
    }

    private suspend fun getAndSaveStripeDeviceLocations(): Boolean {
        return false
    }
}
