/*
 * Receives the remote config string for the user engagement notification and shows the worker's
 * notification, with remote title and body when allowed. It looks up a JSON object keyed by the
 * worker's notificationId. The locally chosen text is overridden only when that object sets
 * should_override_content and both remote strings pass StringUtils.isValidText. Every branch ends
 * in exactly one showNotification call, and that call completes the worker.
 */
package com.zoho.invoice.workmanager

import com.zoho.finance.util.DebugLog
import com.zoho.invoice.util.StringUtils
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class RemoteConfigCallback(
    private val worker: UserEngagementNotificationWorker,
    private val notifTitle: Ref.ObjectRef<String>,
    private val notifBody: Ref.ObjectRef<String>,
    private val eventName: Ref.ObjectRef<String>,
    private val intentAction: Ref.ObjectRef<String>
) : Function1<String?, Unit> {

    override fun invoke(data: String?) {
        DebugLog.log("data is $data")

        // Null or blank data skips parsing and shows the local text.
        if (!data.isNullOrBlank()) {
            val dataObj: JSONObject = JSONObject(data)
            var tagName = "overdue_invoices_reminder"

            // The key choice mirrors CompleterResolver. ID 3000, for example, reads
            // record_first_payment, and any ID outside 1000, 2000 and 3000 reads
            // overdue_invoices_reminder.
            when (worker.notificationId) {
                1000 -> {
                    tagName = "create_first_customer"
                }
                2000 -> {
                    tagName = "create_first_invoice"
                }
                3000 -> {
                    tagName = "record_first_payment"
                }
            }

            val contentObj = dataObj.optJSONObject(tagName)
            DebugLog.log("contentObj is $contentObj")
            if (contentObj != null) {
                if (contentObj.optBoolean("should_override_content", false)) {
                    val remoteNotifTitle = contentObj.optString("notification_title", "")
                    val remoteNotifBody = contentObj.optString("notification_body", "")

                    DebugLog.log("remoteNotifTitle is $remoteNotifTitle")
                    DebugLog.log("remoteNotifBody is $remoteNotifBody")
                    if ((StringUtils.isValidText(remoteNotifTitle)
                            && StringUtils.isValidText(remoteNotifBody))
                    ) {
                        // Title and body are replaced together, never one alone. The event name
                        // and intent action always keep their local values.
                        notifTitle.element = remoteNotifTitle
                        notifBody.element = remoteNotifBody
                        DebugLog.log("notifTitle is ${notifTitle.element}")
                        worker.showNotification(eventName.element, intentAction.element, notifTitle.element, notifBody.element)
                    } else {
                        worker.showNotification(eventName.element, intentAction.element, notifTitle.element, notifBody.element)
                    }
                } else worker.showNotification(eventName.element, intentAction.element, notifTitle.element, notifBody.element)
            }else worker.showNotification(eventName.element, intentAction.element, notifTitle.element, notifBody.element)
        } else {
            worker.showNotification(eventName.element, intentAction.element, notifTitle.element, notifBody.element)
        }

    }
}
