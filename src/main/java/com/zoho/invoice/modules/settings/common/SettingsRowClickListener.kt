/*
 * Handles a row click by type. Type 0 opens details for LINK_ITEM_TO_COURSESALE on a
 * SettingsFragment through runOnFragment. Any other type opens the "business_type" spinner on a
 * CreateOrganizationFragment.
 */
package com.zoho.invoice.modules.settings.common

import android.view.View
import com.zoho.invoice.base.BaseFragment
import com.zoho.modules.organization.creation.CreateOrganizationFragment

class SettingsRowClickListener(private val target: BaseFragment, private val type: Int) : View.OnClickListener {

   override fun onClick(view: View?) {
      when (type) {
         0 -> BaseFragment.runOnFragment(target as SettingsFragment) { fragment ->
            fragment.launchDetailsActivity(ZFEntityType.LINK_ITEM_TO_COURSESALE, true, null)
         }
         else -> (target as CreateOrganizationFragment).openSpinner("business_type")
      }
   }

}
