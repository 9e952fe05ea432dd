/*
 * Click listener keyed by an integer type, where type 0 opens the "fiscal_year" spinner on a
 * CreateOrganizationFragment and every other type does nothing.
 */
package com.zoho.modules.organization.creation

import android.view.View
import com.zoho.invoice.base.BaseFragment

class CreateOrganizationClickListener(
    val target: BaseFragment,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Type 0 expects a CreateOrganizationFragment; a mismatch throws ClassCastException.
        when (type) {
            0 -> {
                (target as CreateOrganizationFragment).openSpinner(
                    "fiscal_year"
                )
            }
        }
    }
}
