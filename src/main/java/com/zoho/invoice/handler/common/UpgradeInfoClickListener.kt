/*
 * Dialog button handler that ignores the dialog and the pressed button. It logs an "upgrade_info"
 * analytics event in category "settings", with source "purchase_already_associated". It then
 * starts InfoActivity from the given context, with is_upgrade_faq set to true.
 */
package com.zoho.invoice.handler.common

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.ui.InfoActivity

class UpgradeInfoClickListener(val context: Context) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val hashMap = HashMap<String, String>()
        hashMap["source"] = "purchase_already_associated"
        AnalyticsTracker.trackEvent("upgrade_info", "settings", hashMap)
        val intent = Intent(context, InfoActivity::class.java)
        intent.putExtra("is_upgrade_faq", true)
        context.startActivity(intent)
    }
}
