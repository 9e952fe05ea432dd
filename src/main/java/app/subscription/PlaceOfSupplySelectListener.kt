/*
 * Handles place-of-supply spinner choices on the add-charge screen. For the india version with a
 * non-empty selected id, it clears the cached taxes and stores the id as the subscription's place
 * of supply. For a taxable subscription it then rebuilds the tax spinner and sends a GET request
 * filtered by that place.
 */
package app.subscription

import android.text.TextUtils
import com.zoho.finance.util.Version
import com.zoho.invoice.model.common.CommonDetails
import modules.subscription.actions.addcharge.AddChargeActivity

class PlaceOfSupplySelectListener(private val activity: AddChargeActivity) : android.widget.AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        parent: android.widget.AdapterView<*>?,
        view: android.view.View?,
        position: Int,
        id: Long
    ) {
        val de = activity.binding.placeOfSupplySpinner.getSelectedItem() as CommonDetails
        val chargeSubscription = de.getId()

        // A null or empty id leaves the taxes and the subscription unchanged.
        if (!TextUtils.isEmpty(chargeSubscription)) {
            if (activity.mVersion == Version.india) {
                activity.mPstr.taxes.clear()
                val subscription = activity.mPstr.chargeSubscription
                subscription?.place_of_supply = chargeSubscription

                if (subscription?.is_taxable == true) {
                    activity.populateTaxSpinner()
                    activity.mPstr.getMAPIRequestController().sendGETRequest(
                        143,
                        "",
                        "&place_of_supply=$chargeSubscription"
                    )
                }
            }
        }
    }

    override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {
        // No action needed
    }
}
