/*
 * Builds the text of the What's New dialog from the app's application ID and the features enabled
 * for it, then shows the dialog only if some text was added. Each point ends with a blank line, so
 * the points appear as separate paragraphs.
 */
package com.zoho.invoice.modules.mainNavigation

import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.BuildConfig
import com.zoho.zsm.R
import util.FeatureAccess

fun MainNavigationActivity.showWhatsNewDialog() {

    val bulletPoints = StringBuilder()
    // Any application ID other than the two checked here adds nothing, so no dialog is shown.
    if (BuildConfig.APPLICATION_ID == "com.zoho.invoice") {
        bulletPoints.append("* We've got a set of updates to make your experience better. The Sales Receipt, and Credit Note details pages now come with a cleaner design and improved navigation, making managing your transactions easier than ever. We've also fixed a bugs and tackled performance issues to keep everything running seamlessly!\n\n")
    }
    if (BuildConfig.APPLICATION_ID == "com.zoho.books") {
        if (FeatureAccess.canUseModule(this, "manual_journals")) {
            bulletPoints.append("* You can now view the details of a manual journal from the Manual Journals Details screen. Manage approvals and perform actions such as editing, cloning, printing, and managing attachments, all from one place.\n\n")
        }
        // With both flags true the text reads "Project Details and Timesheet Details"; with only
        // timesheet_details it reads "Timesheet Details"; with neither, no reports point is added.
        val isProjectDetailEnabled = mPresenter.isFeatureEnabled("project_details")
        val isTimesheetDetailEnabled = mPresenter.isFeatureEnabled("timesheet_details")
        val enabledFeatures = when {
            isProjectDetailEnabled && isTimesheetDetailEnabled -> "Project Details and Timesheet Details"
            isProjectDetailEnabled -> "Project Details"
            isTimesheetDetailEnabled -> "Timesheet Details"
            else -> null
        }
        if (enabledFeatures!=null) {
            bulletPoints.append("* You can now access the $enabledFeatures reports under the Projects and Timesheet category in Reports.\n\n")
        }
        // This point is always added for the second ID, so that build always shows the dialog.
        bulletPoints.append("* Minor bug fixes and enhancements.\n\n")
    }
    // Blank text means no checked ID or feature matched.
    if (bulletPoints.isNotBlank()) {
        DialogUtils.showAlertDialogWithDefaults(
            this,
            getString(R.string.whats_new),
            bulletPoints.toString(),
            R.string.zohoinvoice_android_common_ok,
            null
        )
    }
}
