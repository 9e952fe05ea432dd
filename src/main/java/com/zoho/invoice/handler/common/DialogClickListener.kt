/*
 * Dialog button handler whose behaviour depends on type. A type of 0 sends an empty result on
 * "whatsapp_business_share_fs_key" to the parent fragment manager and dismisses the
 * WhatsAppBusinessShareFragment. Any other value finishes the ContactCreateFragment's activity,
 * first making two logging calls when diagnostics are permitted.
 */
package com.zoho.invoice.handler.common

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.analytics.internal.di.ZAnalyticsGraph
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment

class DialogClickListener(val type: Int, val fragment: Fragment): DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            // The fragment must match the type, because each branch casts it and a mismatch throws
            // ClassCastException.
            0 -> {
                (fragment as WhatsAppBusinessShareFragment).let {
                    it.parentFragmentManager.setFragmentResult("whatsapp_business_share_fs_key", Bundle())
                    it.dismiss()
                }
            }

            else -> {
                val fragment = (fragment as ContactCreateFragment)
                if (BaseAppDelegate.getInstance()?.diagnosticsPermitted == true) {
                    ZAnalyticsGraph.a().e("create_contact")
                    DebugLogger.a(DebugLogger.a)
                }
                fragment.mActivity.finish()
            }
        }
    }

}
