package com.zoho.invoice.modules.common.list

import android.view.View
import com.zoho.modules.organization.creation.CreateOrganizationFragment

/**
 * kind picks the action and the type target must have: 1 the organization creation screen's
 * fiscal year (opens the fiscal year picker).
 */
class FragmentSelectionClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            1 -> (target as CreateOrganizationFragment).openSpinner("fiscal_year")
        }
    }
}
