/*
 * Receives picks from the bottom-sheet picker sent under the request key
 * "common_spinner_bottomsheet" and routes the chosen "value" string to the matching field of
 * CreateOrganizationFragment, switching on the bundle's "entity" string. Most branches ignore an
 * empty value, write the text into a view and clear that view's validation error. Country,
 * language, time zone and currency are passed to fragment setters instead. Business type also
 * looks up the matching entry in the presenter's selected country settings and adjusts an info
 * view and a margin. Every binding access is null-safe, so a result that arrives after the view is
 * gone changes no UI.
 */
package com.zoho.modules.organization.creation

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentResultListener
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R

class CommonSpinnerResultListener(
    private val fragment: CreateOrganizationFragment
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // Results under any other request key are ignored.
        if (requestKey == "common_spinner_bottomsheet") {
            when (bundle.getString("entity")) {

                "countries" -> {
                    if (!TextUtils.isEmpty(
                            bundle.getString(
                                "value"
                            )
                        )
                    ) {
                        val countryName = bundle.getString("value")
                        fragment.binding?.businessLocation?.text = countryName
                        fragment.binding?.businessLocation?.error = null

                        // The country is read back from the field rather than taken from the
                        // bundle, so setCountry gets exactly what the field shows, or null when
                        // the binding is gone.
                        fragment.setCountry(fragment.binding?.businessLocation?.text?.toString())
                    }
                }

                "industries" -> if (!TextUtils.isEmpty(bundle.getString("value"))) {
                    fragment.binding?.industryTypeValue?.text = bundle.getString("value")
                    fragment.binding?.industryTypeValue?.error = null
                }

                "business_type" -> {
                    val businessTypeName = bundle.getString("value")
                        ?.takeIf { StringUtils.isValid(it) } ?: return
                    val countrySettings = fragment.presenter.selectedCountry
                    val businessType = countrySettings?.businessType
                    businessType?.apply {
                        // If no list entry's name matches, selectedBusinessType becomes null and
                        // isOthers is false.
                        selectedBusinessType = this.list?.find { it.businessTypeName == businessTypeName }
                        // For example, an entry whose businessType is "others" hides the info view
                        // and gives the layout a dp12 bottom margin; any other type shows the info
                        // view with a margin of 0.
                        val isOthers = selectedBusinessType?.businessType == "others"
                        fragment.binding?.businessTypeInfo?.setVisibility(if (isOthers) View.GONE else View.VISIBLE)
                        // The cast is nullable, so a missing binding leaves layoutParams null and
                        // the margin untouched.
                        val layoutParams = fragment.binding?.businessTypeLayout?.getLayoutParams() as ViewGroup.MarginLayoutParams?
                        layoutParams?.bottomMargin =
                            if (isOthers) fragment.resources.getDimension(R.dimen.dp12)
                                .toInt() else 0
                    }
                    // The name is written even when the country settings or the business-type list
                    // are absent.
                    fragment.binding?.businessTypeEditText?.text = businessTypeName
                    fragment.binding?.businessTypeEditText?.error = null
                }

                "states" -> if (!TextUtils.isEmpty(bundle.getString("value"))) {
                    fragment.binding?.stateSpinner?.text = bundle.getString("value")
                    fragment.binding?.stateSpinner?.error = null
                }

                "languages" -> if (!TextUtils.isEmpty(bundle.getString("value"))) {
                    val language = bundle.getString("value") ?: ""
                    fragment.setOrgName(language)
                }

                "timezones" -> fragment.setTimeZone(bundle.getString("value"))
                "currencies" -> fragment.setBaseCurrency(bundle.getString("value"))
                "fiscal_year" -> {
                    if (!TextUtils.isEmpty(
                            bundle.getString(
                                "value"
                            )
                        )
                    ) {
                        // The fiscal year field lives in one of two layouts, chosen by the presenter
                        if (fragment.presenter.useNewLayout()) {
                            fragment.inRegionalPreferenceBinding()?.fiscalYear?.apply {
                                text = bundle.getString("value")
                                error = null
                            }
                        } else {
                            fragment.regionalPreferenceBinding()?.fiscalYear?.apply {
                                text = bundle.getString("value")
                                error = null
                            }
                        }

                    }
                }

            }
        }
    }
}
