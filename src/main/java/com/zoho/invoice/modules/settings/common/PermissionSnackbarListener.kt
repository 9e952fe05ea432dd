/*
 * Handles the action button of a permission snackbar, branching on the integer type. Type 0 runs a
 * settings navigation action on a SettingsFragment, and type 1 shows view info on a
 * BaseTransactionsFragment. Any other value opens this app's system settings page from a
 * SignatureBottomSheet. A fragment of the wrong class for its branch throws ClassCastException.
 */
package com.zoho.invoice.modules.settings.common

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.view.View
import androidx.fragment.app.Fragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.settings.template.SignatureBottomSheet
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.R

class PermissionSnackbarListener(val type: Int, val fragment: Fragment): View.OnClickListener {

    override fun onClick(view: View) {
        when(type) {
            0 -> {
                (fragment as SettingsFragment).executeAction(
                    SettingsNavigationAction(
                    fragment, 0))
            }
            1 -> {
                (fragment as BaseTransactionsFragment).showInfoForView(view)
            } else -> {
                (fragment as SignatureBottomSheet).apply {
                    val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
                    // The package URI points the settings screen at this app's own details page
                    // rather than the general settings list.
                    intent.data = Uri.fromParts("package", mActivity.packageName, null)
                    try {
                         // If no activity handles the intent, a toast replaces the launch.
                         startActivityForResult(intent, 15)
                    } catch (e: ActivityNotFoundException) {
                        val message = getString(R.string.unable_to_open_settings)
                        InvoiceUtil.showToast(mActivity, message)
                    }
                }
            }

        }
    }
}
