/*
 * Reacts to a checkbox toggle. For caseId 0 it shows or hides the TDS section of the contact form,
 * and when the box is checked it also requests the active TDS taxes and enables saving. For other
 * values it passes the state to the tax settings screen.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.CompoundButton
import app.base.fragments.TaxSettingsFragment
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.base.BaseFragment

class TdsOrTaxRegisteredCheckedListener(val owner: BaseFragment, val caseId : Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when(caseId) {
            0 -> {
                val contactCreateFragment = owner as CreateContactFragment
                // Unchecking only hides the section, so no request is sent and saving is not
                // changed.
                contactCreateFragment.getAddressBinding()?.tdsLayout?.container?.visibility = if (isChecked) View.VISIBLE else View.GONE
                if (isChecked) {
                    val presenter = contactCreateFragment.mPresenter
                    // Requests the active TDS taxes
                    val builder = SpannableStringBuilder()
                    // Each parameter carries a leading &, ready to join a query string.
                    builder.append("&tax_type=tds_tax")
                    builder.append("&is_active=true")
                    builder.append("&can_concat_tax_name=true")
                    val mapiRequestController = presenter.mAPIRequestController
                    ApiRequestHelper.sendRequest(mapiRequestController, 666, null, builder.toString(), null, null, null, null, null, 0)
                    // The view is cast as nullable, so a missing view skips enabling save.
                    val mView = presenter.mView as CreateContactView?
                    mView?.setSaveEnabled(true)
                }
            }
            else -> {
                val taxSettingsFragment = owner as TaxSettingsFragment
                taxSettingsFragment.updateTaxRegistered(isChecked)
            }
        }
    }
}
