/*
 * Serves two kinds of target. For a UserEngagementNotificationWorker it decides whether the
 * notification is shown or the work fails. For a PaymentLinkDetailsFragment it adds a picked
 * contact person to the fragment's presenter. Each method casts target to its own type, so a
 * target of the other type throws ClassCastException.
 */
package com.zoho.invoice.workmanager

import android.os.Build
import android.os.Bundle
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.FragmentResultListener
import androidx.work.ListenableWorker
import com.zoho.apptics.remoteconfig.AppticsRemoteConfig
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.R
import dialog.BundleKeys
import kotlin.jvm.internal.Ref
import paymentlinks.PaymentLinkDetailsFragment

class CompleterResolver(private val target: Any) : CallbackToFutureAdapter.Resolver<ListenableWorker.Result>,
    FragmentResultListener {
    /**
     * Runs when the worker's future is created. The completer is stored on the worker first,
     * because success is set later by showNotification and not here. Only run attempts 0, 1 and 2
     * with a signed-in user go on.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>): Any? {
        target as UserEngagementNotificationWorker
        target.mListenableWorker = completer
        if (target.runAttemptCount <= 2 && InvoiceUtil.isSignedIn()) {
            // Overdue-invoice texts are the default, and any notificationId other than 1000, 2000
            // or 3000 keeps them. Those three IDs swap in create-customer, create-invoice or
            // record-payment texts, each with its own action and event name.
            var notificationTitle: String =
                target.mContext.getString(R.string.zohoinvoice_notification_overdue_invoices_title)
            var notificationBody: String =
                target.mContext.getString(R.string.zohoinvoice_notification_overdue_invoices_body)
            var intentAction: String = "notification_overdue_invoices"
            var eventName: String = "overdue_invoices_shown"
            when (target.notificationId) {
                1000 -> {
                    notificationTitle =
                        target.mContext.getString(R.string.zohoinvoice_notification_create_customer_title)
                    notificationBody =
                        target.mContext.getString(R.string.zohoinvoice_notification_create_customer_body)
                    intentAction =
                        "notification_create_customer"
                    eventName = "create_customer_shown"
                }
                2000 -> {
                    notificationTitle =
                        target.mContext.getString(R.string.zohoinvoice_notification_create_invoice_title)
                    notificationBody =
                        target.mContext.getString(R.string.zohoinvoice_notification_create_invoice_body)
                    intentAction =
                        "notification_create_invoice"
                    eventName = "create_invoice_shown"
                }
                3000 -> {
                    notificationTitle =
                        target.mContext.getString(R.string.zohoinvoice_notification_create_pmt_title)
                    notificationBody =
                        target.mContext.getString(R.string.zohoinvoice_notification_create_pmt_body)
                    intentAction =
                        "notification_record_payment"
                    eventName = "record_pmt_shown"
                }
            }
            // Each value is wrapped in a Ref.ObjectRef so RemoteConfigCallback can replace the
            // title and body in place. Returning Unit leaves the future pending until
            // showNotification sets it.
            AppticsRemoteConfig.d("user_engagement_notification_data", RemoteConfigCallback(target, Ref.ObjectRef<String>().also { it.element = notificationTitle }, Ref.ObjectRef<String>().also { it.element = notificationBody }, Ref.ObjectRef<String>().also { it.element = eventName }, Ref.ObjectRef<String>().also { it.element = intentAction }))
            return Unit
        }
        val attributes = HashMap<String, String>()
        // A logged-out user is reported as user_logged_out even when the attempt count is also
        // past 2.
        if (!InvoiceUtil.isSignedIn()) {
            attributes["reason"] = "user_logged_out"
        } else {
            attributes["reason"] = "max_attempts_reached"
        }
        AnalyticsTracker.trackEventWithData("failure", "user_engagement_notification_worker", attributes)
        return target.mListenableWorker.set(ListenableWorker.Result.failure())
    }

    /**
     * Only contact_person_bottomsheet_frag_key is handled; other request keys do nothing.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        target as PaymentLinkDetailsFragment
        when (requestKey) {
            "contact_person_bottomsheet_frag_key" -> {
                // API 33 and later use the typed getSerializable. Older releases read the value
                // untyped, and the safe cast turns any other type into null, which skips the
                // update.
                val contactPerson = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    result.getSerializable(BundleKeys.POPULATE_FORM, ContactPerson::class.java)
                else
                    result.getSerializable(BundleKeys.POPULATE_FORM) as? ContactPerson
                if (contactPerson != null) {
                    // Appends to the presenter's list, or to a new ArrayList when it has none.
                    // Writing the list back is what stores the new list in that case.
                    val contactPersons = if (target.mPaymentLinkDetailsPresenter.contactPersons != null)
                        target.mPaymentLinkDetailsPresenter.contactPersons
                    else
                        ArrayList<ContactPerson>()
                    contactPersons?.add(contactPerson)
                    target.mPaymentLinkDetailsPresenter.contactPersons = contactPersons
                }
            }
        }
    }
}
