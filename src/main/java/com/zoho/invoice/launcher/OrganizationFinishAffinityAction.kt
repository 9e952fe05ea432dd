/*
 * When invoked, closes the organization error activity and every activity below it that shares its
 * affinity.
 */
package com.zoho.invoice.launcher

class OrganizationFinishAffinityAction(private val activity: OrganizationErrorMessageActivity) :
    () -> Unit {
    override fun invoke() {
        activity.finishAffinity()
    }

}
