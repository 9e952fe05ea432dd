/*
 * Routes a click by type. Type 0 asks the sales return mapping fragment's activity to confirm
 * exit, and ExitConfirmListener finishes that activity. Type 1 flips the row checkbox. Any other
 * value only reads the support banner fragment's activity.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.view.View

import app.databinding.ReceiveBaseListBinding
import prefs.SupportBannerFragment

class CancelClickListener(val target: Any, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val fragment = target as SalesReturnItemMappingFragment
                fragment.mActivity.showExitConfirmationDialog(ExitConfirmListener(fragment))
            }
            1 -> {
                val binding = target as ReceiveBaseListBinding
                binding.checkBox.isChecked = !binding.checkBox.isChecked
            }
            else -> {
                val fragment = target as SupportBannerFragment
                // The help_and_support tracking call only reads the activity; its body is empty
                fragment.mActivity
            }
        }
    }
}
