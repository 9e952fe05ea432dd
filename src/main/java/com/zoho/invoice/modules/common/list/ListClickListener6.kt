package com.zoho.invoice.modules.common.list

import android.view.View
import com.zoho.modules.organization.creation.CreateOrganizationFragment
import writeoff.OpeningBalanceWriteOffSheet

/**
 * kind picks the action and the type target must have: 1 the organization creation screen's
 * business location (opens the country picker), 2 the write-off sheet's date (opens the date
 * picker on the tapped view).
 */
class ListClickListener6(private val kind: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            1 -> (target as CreateOrganizationFragment).openSpinner("countries")
            2 -> (target as OpeningBalanceWriteOffSheet).showDatePicker(v)
        }
    }
}
