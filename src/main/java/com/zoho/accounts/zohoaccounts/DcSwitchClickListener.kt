package com.zoho.accounts.zohoaccounts

import android.view.View

/** Opens the data center switch sheet from the [WebViewActivity]. */
class DcSwitchClickListener(val activity: WebViewActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        DCSwitchBottomSheet.makeInstance(activity.urlFor).apply {
            // The sheet is marked as selected on creation, and its choice is passed to a
            // FloatingTagsListener bound to this activity.
            selectionMade = true
            onSelected = FloatingTagsListener(activity)
        }.show(activity.supportFragmentManager, "dc_switch_bottom_sheet")
    }
}
