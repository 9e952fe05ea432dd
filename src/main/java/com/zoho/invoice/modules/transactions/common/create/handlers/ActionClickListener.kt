/*
 * Routes one view click to a screen chosen by the integer type given at construction, casting
 * target to the class that type expects. Type 0 builds a TDS/TCS tax dialog, 1 calls the expense
 * details activity, 2 calls showExitConfirmationDialog, 3 delegates to the subscription details
 * fragment, and any other value opens this app's system settings page. If type and target don't
 * match, the cast fails when the view is clicked.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View

import com.zoho.invoice.ui.ExpenseDetailsActivity
import com.zoho.invoice.ui.ExpenseDetailsCallback
import com.zoho.zsm.R
import modules.subscription.details.SubscriptionDetailsFragment
import permission.PermissionFragment
import cylarel.CreateCylaRelFragment

class ActionClickListener(val target: Any, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // Each click builds a new dialog handler that copies the host's isTds flag and has
                // the host as its listener.
                val tdsDialogHost = target as TdsTcsTaxHandler
                val handler = TdsTcsTaxDialogHandler(tdsDialogHost.context)
                handler.isTds = tdsDialogHost.isTds
                handler.listener = tdsDialogHost
                handler.contactType = ""
                handler.showTaxDialog(null)
                tdsDialogHost.taxDialog?.dismiss()
            }
            1 -> {
                val activity = target as ExpenseDetailsActivity
                activity.checkForDemoOrgAndProceed(true, ExpenseDetailsCallback())
            }
            2 -> {
                val fragment = target as CreateCylaRelFragment
                fragment.mActivity.showExitConfirmationDialog(fragment.helper)
            }
            3 -> {
                val fragment = target as SubscriptionDetailsFragment
                fragment.handleActionClick()
            }
            else -> {
                val fragment = target as PermissionFragment
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // A package URI naming this app makes the intent open this app's own details page.
                intent.data = Uri.fromParts("package", fragment.mActivity.packageName, null)
                try {
                    fragment.startActivityForResult(intent, 15)
                } catch (e: ActivityNotFoundException) {
                    fragment.showToast(fragment.getString(R.string.unable_to_open_settings))
                }
            }
        }
    }
}
