/*
 * A dialog button listener. It starts the intent with the chosen company's id to switch to, then
 * finishes the host's affinity activities. Unlike the notification variant, it does not ask for
 * the org list.
 */
package com.zoho.invoice.handler.common

import android.content.DialogInterface
import android.content.Intent
import com.zoho.invoice.model.organization.OrgDetails

class OrgSwitchClickListener(
    val intent: Intent,
    val company: OrgDetails,
    val handler: NotificationHandler
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        intent.putExtra("org_to_be_switched", company.companyID)
        handler.context.startActivity(intent)
        handler.hostActivity?.finishAffinity()
    }
}
