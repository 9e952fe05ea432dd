/*
 * Switches to another organization. It logs the event, clears WhatsApp settings, resets the
 * demo-org flag and drops the cached logo. It then relaunches GSFragmentActivity with the chosen
 * organization's ID and closes every activity in the current task.
 */
package com.zoho.invoice.modules.mainNavigation

import android.content.Intent
import dialog.AppFlags
import com.squareup.picasso.Picasso
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.launcher.GSFragmentActivity
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.ContextHelper

class SwitchOrgAction(private val activity: MainNavigationActivity, private val orgPosition: Int): () -> Unit {
    override fun invoke() {
        activity.apply {
            AnalyticsTracker.trackEvent("switch_org", "settings")
            ContextHelper.clearWhatsAppSettings(this)
            AppFlags.apply { demoOrgChecked = false }
            // Removes the logo URL from Picasso's cache, so the next load fetches it again instead
            // of showing the old image.
            APIUtil.getInvoiceLogoUrl().also { Picasso.get().invalidate(it) }
            startActivity(Intent(this, GSFragmentActivity::class.java).apply {
                // orgPosition must be a valid index; a null orgList sends a null ID.
                putExtra("org_to_be_switched", mPresenter.orgList?.get(orgPosition)?.companyID)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            })
            // Without finishAffinity the old screens would stay in the back stack behind the new
            // task.
            finishAffinity()
        }
    }
}
