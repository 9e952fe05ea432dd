/*
 * Tracks whether tap-to-pay is usable: the provider must report it available and the repository
 * must return a terminal location. When available, creation launches checkLocationConfigured in
 * viewModelScope. That call fetches the location, stores it in SavedStateHandle and posts the
 * combined flag to locationConfiguredLiveData.
 */
package com.zoho.invoice.modules.transactions.common.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.invoice.modules.transactions.common.details.stripetaptopay.repo.StripeTapToPayRepository
import com.zoho.invoice.modules.transactions.common.details.stripetaptopay.stripeconnector.StripeTapToPayProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class StripeTapToPayConfigViewModel @Inject constructor(
    stripeTapToPayProvider: StripeTapToPayProvider,
    private val stripeRepo: StripeTapToPayRepository,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    var tapToPayAvailable = false
    var locationConfigured = false

    val locationConfiguredLiveData = MutableLiveData(false)

    init {
        if (stripeTapToPayProvider.isTapToPayAvailable()) {
            tapToPayAvailable = stripeTapToPayProvider.isTapToPayAvailable()
            // locationConfigured is still false here, so this posts false until the launched check
            // finishes.
            locationConfiguredLiveData.value =
                locationConfigured && tapToPayAvailable
            viewModelScope.launch {
                checkLocationConfigured()
            }
        }
    }

    suspend fun checkLocationConfigured() {
        locationConfigured = getAndSaveStripeDeviceLocations()
        // The posted value is true only when a location was found and tap-to-pay is available.
        // Setting value directly means this must run on the main thread.
        locationConfiguredLiveData.value =
            locationConfigured && tapToPayAvailable
    }

    /** The saved configuration values, by key ("stripe_terminal_location_value": the terminal location). */
    val paymentConfigDetails: Map<String, Any?>
        get() = savedStateHandle.keys().associateWith { savedStateHandle.get<Any>(it) }

    suspend fun getAndSaveStripeDeviceLocations(): Boolean {
        val teldeDorLocation = stripeRepo.fetchTerminalLocation()
        teldeDorLocation?.let {
            // Only a non-null location is written, so an earlier saved value stays when the fetch
            // returns null.
            savedStateHandle.set("stripe_terminal_location_value", teldeDorLocation)
        }
        return teldeDorLocation != null
    }
}
