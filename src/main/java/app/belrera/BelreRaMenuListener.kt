/*
 * Handles toolbar menu clicks on the fragment's tax-preference screen. For the item with id 0, it
 * checks that both spinners hold a real choice, then writes the chosen intra and inter tax ids
 * into the presenter's belreRa as default taxes. It then sends belreRa as JSON in a PUT request
 * and shows the progress bar. The presenter supplies the tax lists, preferences, database and
 * request controller, and the fragment supplies the binding and activity.
 */
package app.belrera

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.zoho.invoice.model.organization.metaparams.LocationDetails
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import java.util.ArrayList

/**
 * Keeps no state of its own and reaches everything through the fragment.
 */
class BelreRaMenuListener(val fragment: DefaultBelreRaFragment) :
    Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // The item!! throws if the toolbar passes a null item.
        when (item!!.itemId) {
            0 -> {
                fragment.mActivity.hideKeyboard()
                val interIndex = fragment.binding?.details?.firstSpinner?.selectedItemPosition ?: 0
                val intraIndex = fragment.binding?.details?.secondSpinner?.selectedItemPosition ?: 0
                // Index 0 on either spinner is the placeholder, so this shows an alert and returns
                // true, which marks the click handled without saving.
                if (interIndex == 0 || intraIndex == 0) {
                    DialogUtils.showMessageDialog(fragment.mActivity, R.string.tax_preference_alert_message)
                    return true
                }
                // When belreRa is null, no default taxes are built and the PUT below is skipped as
                // well.
                fragment.presenter.belreRa?.let { preference ->
                    val list = ArrayList<Tax>()
                    // Spinner index 0 is a placeholder entry, so tax lists are offset by one
                    val intraPosition = fragment.binding?.details?.secondSpinner?.selectedItemPosition ?: 0
                    val intraTax = Tax().apply {
                        tax_specification = "intra"
                        // For example, position 2 picks intraTaxes[1], while an out-of-range index
                        // or a null list leaves tax_id null through getOrNull.
                        tax_id = when (intraPosition) {
                            -1 -> ""
                            else -> fragment.presenter.belreRa?.intraTaxes?.getOrNull(intraPosition - 1)?.tax_id
                        }
                    }
                    list.add(intraTax)

                    val interPosition = fragment.binding?.details?.firstSpinner?.selectedItemPosition ?: 0
                    val interTax = Tax().apply {
                        tax_specification = "inter"
                        tax_id = when (interPosition) {
                            -1 -> ""
                            else -> fragment.presenter.belreRa?.interTaxes?.getOrNull(interPosition - 1)?.tax_id
                        }
                    }
                    list.add(interTax)
                    // Replaces any earlier default taxes with exactly two entries, intra first and
                    // inter second.
                    preference.defaultTaxes = list
                }
                var locationTaxId = ""
                // Uses the first branch flagged is_user_default_location, and a null
                // tax_settings_id keeps the id empty.
                if (PreferenceUtil.isLocationEnabled(fragment.presenter.mSharedPreference)) {
                    (fragment.presenter.mDataBaseAccessor.getListFromDatabase("branches") as? ArrayList<LocationDetails>)?.find { it.is_user_default_location }
                        ?.let { locationDetails ->
                            locationTaxId = locationDetails.tax_settings_id ?: ""
                        }
                }
                // For example, locationTaxId "abc" gives "&formatneeded=true&tax_settings_id=abc",
                // and an empty id gives only "&formatneeded=true".
                val urlParams = "&formatneeded=true".plus(
                    if (StringUtils.isValidString(locationTaxId)) "&tax_settings_id=$locationTaxId"
                    else ""
                )
                // The body carries belreRa's JSON string under the key "json", and the progress
                // bar only appears when a request was sent.
                fragment.presenter.belreRa?.let { belreRa ->
                    fragment.presenter.mAPIRequestController.sendPUTRequest(
                        390, "", urlParams, dataHash = hashMapOf("json" to belreRa.constructJsonString())
                    )
                    fragment.presenter.mView?.showProgressBar(true)
                }
                return true
            }
        }
        // Any other item id is not consumed, so the click can be handled elsewhere.
        return false
    }
}
