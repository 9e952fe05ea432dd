/*
 * A dialog button listener. It relaunches the intent with the handler's org id marked for
 * switching and a request for the org list, then finishes every activity in the host's task
 * affinity.
 */
package com.zoho.invoice.handler.common

import android.content.DialogInterface
import android.content.Intent

class NotificationOrgClickListener(
    val intent: Intent,
    val handler: NotificationHandler
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        intent.putExtra("org_to_be_switched", handler.orgId)
        intent.putExtra("get_org_list", true)
        handler.context.startActivity(intent)
        handler.hostActivity?.finishAffinity()
    }
}
