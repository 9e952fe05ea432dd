/*
 * Routes a click to one of two actions chosen by mode. Mode 0 opens TaxSettingsFragment's tax
 * options. Any other mode treats target as a MobileNumWithCountryCodeLayout and opens a
 * country-code picker bottom sheet. The picker list is built from the layout's countries provider,
 * and its arguments are packed into a Bundle.
 */
package app.base.fragments

import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentManager

import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheetHandler
import com.zoho.invoice.model.common.CommonSpinnerObj
import com.zoho.invoice.model.common.Country
import com.zoho.invoice.views.MobileNumWithCountryCodeLayout
import com.zoho.zsm.R

import dialog.BundleKeys

/**
 * The runtime type of target must match mode, or the cast in onClick throws ClassCastException.
 */
class ActionClickListener(
    val target: Any,
    val mode: Int
): View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> TaxSettingsFragment.openTaxOptions(target as TaxSettingsFragment)
            else -> {
                val layout = target as MobileNumWithCountryCodeLayout
                val fragmentManager: FragmentManager? = layout.fragmentManager
                // Without a fragment manager the click is ignored.
                if (fragmentManager != null) {
                    val countries: List<Country> = layout.countriesProvider.invoke()
                    val codeLength = layout.codeLength
                    val spinnerItems = countries.map { country ->
                        val obj = CommonSpinnerObj()
                        // A null id becomes an empty string.
                        obj.id = country.id ?: ""
                        val mobileCode = country.mobile_code ?: ""
                        // Pad the code with en spaces so the country names line up
                        val builder = StringBuilder(mobileCode)
                        // With codeLength 4, "+1" gets two en spaces; the count never goes
                        // negative for longer codes.
                        repeat((codeLength - mobileCode.length).coerceAtLeast(0)) {
                            builder.append("\u2002")
                        }
                        obj.primaryText = builder.toString() + (country.country ?: "")
                        obj
                    }
                    // Copied into an ArrayList because putSerializable needs a Serializable type.
                    val spinnerList = ArrayList(spinnerItems)
                    val bundle = Bundle()
                    bundle.putString("title", layout.context.getString(R.string.zb_select_country_code))
                    bundle.putString("entity", layout.entity)
                    bundle.putSerializable(BundleKeys.SPINNER_LIST, spinnerList)
                    bundle.putBoolean("selection_by_id", true)
                    bundle.putString("hint_text", layout.context.getString(R.string.zb_country_code_hint_text))
                    // The tag check stops repeated taps from stacking sheets, so the analytics
                    // event fires only when a sheet actually opens.
                    if (fragmentManager.findFragmentByTag("common_spinner_bottomsheet") == null) {
                        AnalyticsTracker.trackEvent("open_country_code_bottomsheet", "contacts")
                        val bottomSheet = CommonSpinnerBottomSheetHandler(null)
                        bottomSheet.arguments = bundle
                        bottomSheet.show(fragmentManager, "common_spinner_bottomsheet")
                    }
                }
            }
        }
    }
}
