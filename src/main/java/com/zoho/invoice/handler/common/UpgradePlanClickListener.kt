package com.zoho.invoice.handler.common

import android.content.Context
import android.content.DialogInterface
import com.zoho.invoice.util.TrialDialogs

/**
 * Upgrade button of the plan-limit dialog: opens the upgrade page, marked "api_failure" as its
 * source like the three-button form of the same dialog. The action selects the button's job; 0,
 * the only one the dialog passes, is the upgrade.
 */
class UpgradePlanClickListener(val context: Context, val action: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (action == 0) {
            TrialDialogs.openUpgradePage(context, "api_failure")
        }
    }
}
