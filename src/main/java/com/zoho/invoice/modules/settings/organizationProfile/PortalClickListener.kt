/*
 * Handles clicks for several screens through one listener, casting the target to the type that the
 * variant's branch needs. Variant 0 opens client portal setup with a suggested name, 1 asks to
 * confirm leaving project creation, 2 shows advanced search, and every other value hides the
 * dashboard's floating action button.
 */
package com.zoho.invoice.modules.settings.organizationProfile

import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.banner.BusinessDashboardFragment
import com.zoho.invoice.ui.ClientPortalActivity
import com.zoho.invoice.ui.CreateProjectActivity
import com.zoho.invoice.util.FabAnimationUtil
import com.zoho.invoice.util.StringUtils
import search.SearchFragment

// Shared click listener; the variant selects which captured target handles the click.
class PortalClickListener(@field:JvmField val target: Any, @field:JvmField val variant: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (variant) {
            0 -> {
                val fragment = target as OrganizationProfileFragment
                val portalIntent = Intent(fragment.mActivity, ClientPortalActivity::class.java)
                // Trimming drops leading and trailing spaces and control characters.
                val companyName = fragment.binding?.orgBasicDetails?.orgName?.text.toString().trim { it <= ' ' }
                // Only letters and digits are kept for the suggested portal name
                val formattedName = StringUtils.normalizeCase(Regex("[^a-zA-Z0-9]+").replace(companyName, ""))
                val orgDetails = fragment.mPresenter.orgDetails
                // The setup screen is told the portal already exists when the stored portal name
                // is non-empty; unloaded organization details count as not configured.
                portalIntent.putExtra("isAlreadyConfigured", !TextUtils.isEmpty(orgDetails?.portalName))
                portalIntent.putExtra("companyName", formattedName)
                val orgProfileLauncher = fragment.activityLauncher
                orgProfileLauncher.launch(portalIntent)
            }
            1 -> {
                val activity = target as CreateProjectActivity
                activity.showExitConfirmationDialog(activity.projectDialogListener)
            }
            2 -> {
                (target as SearchFragment).showAdvanceSearch()
            }
            else -> {
                val fragment = target as BusinessDashboardFragment
                FabAnimationUtil.hideFab(fragment.mActivity, fragment.binding?.frameContainer, true)
            }
        }
    }
}
