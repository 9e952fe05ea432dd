package com.zoho.invoice.modules.transactions.common.create

import android.view.View
import com.zoho.modules.organization.creation.CreateOrganizationFragment
import com.zoho.zsm.R
import org.json.JSONObject

/**
 * Kind 1: the continue button of CreateOrganizationFragment (target). The organisation's name is
 * required; the form (name, e-mail, phone, currency, time zone, fiscal year, country, state, address,
 * language, industry) is sent to be created.
 */
class AddAddressClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> {
                val fragment = target as CreateOrganizationFragment
                val nameField = fragment.binding?.companyName
                val name = nameField?.text?.toString()?.trim().orEmpty()
                if (name.isEmpty()) {
                    nameField?.error = fragment.getString(R.string.zb_organization_name_empty)
                    nameField?.requestFocus()
                    return
                }
                val org = JSONObject()
                org.put("name", name)
                org.put("email", fragment.getOrgEmail())
                org.put("phone", fragment.getOrgPhone())
                // The pickers show "code - name", the zone's name and the fiscal year's months: the codes are sent.
                fragment.getBaseCurrencyText()?.takeIf { it.isNotEmpty() }?.let { org.put("currency_code", it.substringBefore(" - ")) }
                fragment.getTimeZoneText()?.takeIf { it.isNotEmpty() }?.let { zone -> org.put("time_zone", fragment.presenter.timeZones?.firstOrNull { it.text == zone }?.id ?: zone) }
                val fiscalYear = fragment.resources.getStringArray(R.array.fiscal_year_list).indexOf(fragment.getFiscalYearText())
                if (fiscalYear >= 0) org.put("fiscal_year_start_month", fragment.resources.getStringArray(R.array.fiscalmonth_value_array)[fiscalYear])
                // The picked country and state, taken as openAddAddress takes them (a listed state by its code, else the typed one),
                // under the keys an organisation is read with (country, state_code; a typed one as the address's state).
                val form = fragment.binding
                val country = form?.businessLocation?.text?.toString().orEmpty()
                org.put("country", country)
                // The address from "Add address" (with a typed state), the language (by its code) and the industry, under the keys they are read with.
                val address = fragment.presenter.address
                org.put("address", JSONObject().put("street_address1", address.streetOne).put("street_address2", address.streetTwo).put("city", address.city).put("zip", address.zip).put("country", country))
                if (form?.stateSpinner?.visibility == View.VISIBLE) fragment.presenter.states?.getOrNull(fragment.presenter.stateNames.indexOf(form.stateSpinner.text.toString()))?.id?.let { org.put("state_code", it) }
                else form?.stateValue?.text?.toString()?.takeIf { it.isNotEmpty() }?.let { org.getJSONObject("address").put("state", it) }
                fragment.presenter.languages?.getOrNull(fragment.presenter.languageNames.indexOf(form?.languageSpinner?.text?.toString()))?.id?.let { org.put("language_code", it) }
                form?.industryTypeValue?.text?.toString()?.takeIf { it.isNotEmpty() }?.let { org.put("industry_type", it) }
                fragment.presenter.createOrganization(org.toString())
            }
        }
    }
}
