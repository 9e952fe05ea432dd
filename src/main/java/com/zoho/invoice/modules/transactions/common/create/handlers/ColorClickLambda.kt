/*
 * Routes a click by type, casting target to a fixed class in each branch. Type 0 closes the
 * indirect TDS bottom sheet. Type 1 sends API request 446 for the current sales order and turns
 * the detail tabs back on. Type 2 opens this app's system settings page. Any other value shows a
 * plan account info message dialog.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View

import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.modules.transactions.common.details.OtherDetailsFragment
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R
import modules.product.create.CreatePlanActivity
import permission.PermissionFragment

class ColorClickLambda(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val handler = target as IndirectTdsDialogHandler
                handler.dialog?.dismiss()
            }
            1 -> {
                val fragment = target as OtherDetailsFragment
                val presenter = fragment.mPresenter
                ApiRequestHelper.sendRequest(
                    presenter.mapiRequestController,
                    446,
                    presenter.details?.salesorder_id ?: "",
                    module = "salesorders"
                )
                // The tabs are turned back on as soon as sendRequest returns.
                presenter.mView?.setTabsEnabled(true)
            }
            2 -> {
                val fragment = target as PermissionFragment
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", fragment.mActivity.packageName, null)
                try {
                    // This uses the same flow and request code 15 as the default branch of
                    // ActionClickListener, including the toast when no settings activity exists.
                    fragment.startActivityForResult(intent, 15)
                } catch (e: ActivityNotFoundException) {
                    fragment.showToast(fragment.getString(R.string.unable_to_open_settings))
                }
            }
            else -> {
                val activity = target as CreatePlanActivity
                DialogUtils.showMessageDialog(activity, activity.getString(R.string.zsm_plan_account_info))
            }
        }
    }
}
