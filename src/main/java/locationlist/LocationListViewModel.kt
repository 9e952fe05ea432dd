package locationlist

import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.gson.annotations.SerializedName
import com.stripe.android.PaymentConfiguration
import com.stripe.android.paymentsheet.addresselement.AddressDetails
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.ZIApiController
import org.json.JSONObject
import si.Location2

/**
 * The Stripe terminal locations of the organization for the tap-to-pay setup sheet: loads them
 * (683), creates one from an address the Stripe address form gave (684) and registers this device
 * as a reader at the chosen location (687). The registered device's id is kept as
 * "stripe_configured_device_id", which the Stripe setup screen reads once the sheet reports
 * "stripe_location_added".
 */
class LocationListViewModel(
    apiController: ZIApiController,
    sharedPreferences: SharedPreferences,
) : BasePresenter<LocationListView>(), ApiResponseListener {

    /** The locations of the last load; null before it answers. */
    var locationList: ArrayList<Location2>? = null

    init {
        mAPIRequestController = apiController
        mSharedPreference = sharedPreferences
        mAPIRequestController.setNetworkCallback(this)
    }

    /** Builds the view model of a location sheet, with the preferences the Stripe setup screen uses. */
    class Factory {
        fun create(fragment: Fragment): LocationListViewModel {
            val context = fragment.requireActivity()
            return LocationListViewModel(ZIApiController(context), context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE))
        }
    }

    fun initializedBy(view: LocationListView) {
        attachView(view)
    }

    fun loadLocations() {
        mView?.showDisplayValue(LocationListDisplay.ProgressBar(true))
        mAPIRequestController.sendGETRequest(683)
    }

    /** Creates a location named after the address form's name, at its address. */
    fun addLocation(address: AddressDetails) {
        val location = JSONObject().apply {
            put("location_name", address.name ?: "")
            put("address", JSONObject().apply {
                put("street1", address.address?.line1 ?: "")
                put("street2", address.address?.line2 ?: "")
                put("city", address.address?.city ?: "")
                put("state", address.address?.state ?: "")
                put("country", address.address?.country ?: "")
                put("zip", address.address?.postalCode ?: "")
            })
        }
        mView?.showDisplayValue(LocationListDisplay.ProgressBar(true))
        mAPIRequestController.sendPOSTRequest(684, dataHash = hashMapOf("json" to location.toString()))
    }

    /** Registers this device as a reader at the location. */
    fun selectLocation(locationName: String?, locationId: String?) {
        val device = JSONObject().apply {
            put("location_id", locationId ?: "")
            put("location_name", locationName ?: "")
        }
        mView?.showDisplayValue(LocationListDisplay.ProgressBar(true))
        mAPIRequestController.sendPOSTRequest(687, dataHash = hashMapOf("json" to device.toString()))
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val holder = response as? ResponseHolder
        when (requestCode) {
            683 -> {
                val locations = BaseAppDelegate.gson.fromJson(holder?.jsonString ?: "{}", LocationsResponse::class.java)?.locations ?: ArrayList()
                locationList = locations
                mView?.showDisplayValue(LocationListDisplay.ProgressBar(false))
                mView?.showDisplayValue(
                    LocationListDisplay.ListView(
                        if (locations.isEmpty()) LocationListDisplay.ListContent.ShowEmptyList
                        else LocationListDisplay.ListContent.ShowAddressList(locations)
                    )
                )
            }
            684 -> {
                holder?.message?.takeIf { it.isNotEmpty() }?.let { mView?.showDisplayValue(LocationListDisplay.ShowToast(it)) }
                loadLocations()
            }
            687 -> {
                val deviceId = BaseAppDelegate.gson.fromJson(holder?.jsonString ?: "{}", DeviceResponse::class.java)?.device?.device_id ?: ""
                val count = mSharedPreference.getInt("is_stripe_gateway_terminal_count", 0)
                mSharedPreference.edit()
                    .putString("stripe_configured_device_id", deviceId)
                    .putInt("is_stripe_gateway_terminal_count", count + 1)
                    .apply()
                mView?.showDisplayValue(LocationListDisplay.ProgressBar(false))
                mView?.showDisplayValue(LocationListDisplay.DismissBottomSheet(true))
            }
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        mView?.showDisplayValue(LocationListDisplay.ProgressBar(false))
        mView?.showDisplayValue(LocationListDisplay.ShowErrorDialogBox((response as? ResponseHolder)?.message ?: ""))
    }

    private class LocationsResponse {
        @SerializedName("locations")
        var locations: ArrayList<Location2>? = null
    }

    private class DeviceResponse {
        @SerializedName("device")
        var device: com.zoho.invoice.modules.paymentgateways.model.StripeTerminalLocation? = null
    }
}

/**
 * Opens Stripe's address form of the location sheet shown in this fragment manager (or in a
 * fragment's child manager), with the publishable key Stripe was set up with.
 */
fun FragmentManager.addLocationFromStripe() {
    val sheet = findLocationSheet(this) ?: return
    sheet.addressLauncher.present(PaymentConfiguration.getInstance(sheet.requireContext()).publishableKey)
}

private fun findLocationSheet(manager: FragmentManager): LocationListBottomSheet? {
    for (fragment in manager.fragments) {
        if (fragment is LocationListBottomSheet) return fragment
        findLocationSheet(fragment.childFragmentManager)?.let { return it }
    }
    return null
}
