/*
 * Serves as one listener object for three roles: pull-to-refresh on the transaction list, starting
 * the install-referrer analytics worker's future, and the payment link details toolbar menu. Each
 * callback casts the stored owner to the type its role needs, so using an instance in a role whose
 * owner has another type throws a ClassCastException. The worker path sends a campaign request and
 * leaves its future open unless the retry limit is hit. The menu path sends each item to a dialog,
 * an API request, an intent or a bottom sheet.
 */
package com.zoho.invoice.modules.common.details.transactionList

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.work.ListenableWorker

import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.common.WhatsAppBottomSheetFragment
import com.zoho.invoice.handler.dialog.NoContactPersonWarningBottomSheetDialog
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.modules.common.details.email.EmailTransactionActivity
import com.zoho.invoice.modules.settings.common.PaymentLinkClickListener
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.ContextHelper
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.TransactionJsonBuilder
import com.zoho.invoice.util.WebAnalyticsIReferrerWorker
import com.zoho.zsm.R

import paymentlinks.PaymentLinkDetailsFragment

import java.util.ArrayList
import java.util.HashMap

// Shared callback; the owner's type depends on which of the interfaces is invoked.
class TransactionListActionHandler(private val owner: Any) :
    SwipeRefreshLayout.OnRefreshListener,
    CallbackToFutureAdapter.Resolver<ListenableWorker.Result>,
    Toolbar.OnMenuItemClickListener {

    /**
     * Hands the swipe gesture straight to the fragment's list refresh.
     */
    override fun onRefresh() = (owner as TransactionListFragment).refreshList()

    override fun attachCompleter(
        completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>
    ): Any {
        val worker = owner as WebAnalyticsIReferrerWorker
        // The completer is kept on the worker, which is the same object handed to ZIApiController
        // below, because this method completes the future itself only in the failure branch.
        worker.mListenableWorker = completer
        val context = worker.context

        // A runAttemptCount of 8 or more fails the future at once and sends no request; a count of
        // 7 still sends it.
        return if (worker.runAttemptCount > 7) {
            AnalyticsTracker.track("worker_failure_limit_reached", "Install_Referrer")
            worker.mListenableWorker.set(ListenableWorker.Result.failure())
        } else {
            val requestMap = HashMap<String, Any>()
            // The campaign payload is built from the UserPrefs shared preferences and passed under
            // the json key of the request map.
            val json = TransactionJsonBuilder.getCampaignJson(
                context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
            )

            requestMap["json"] = json

            ApiRequestHelper.sendRequest(
                ZIApiController(context, worker),
                25, dataHash = requestMap
            )
            // Returns Unit as the resolver's tag, so on this path the future is left uncompleted
            // by this method.
            Unit
        }
    }

    /**
     * Returns true for the six handled menu ids and false for any other id, which leaves that
     * click unconsumed.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val fragment = owner as PaymentLinkDetailsFragment

        when {
            item.itemId == R.id.delete_link -> {
                // Asks for confirmation with an empty title; the delete button's action goes to a
                // PaymentLinkClickListener built with the fragment and 1.
                DialogUtils.showAlertDialogWithResIds(
                    fragment.mActivity,
                    "",
                    fragment.getString(
                        R.string.common_delete_message,
                        fragment.getString(R.string.zohoinvoice_payment_link).lowercase()
                    ),
                    R.string.zohoinvoice_android_common_delete,
                    R.string.zohoinvoice_android_common_cancel,
                    PaymentLinkClickListener(fragment, 1),
                    null,
                    true
                )
            }

            item.itemId == R.id.cancel_link -> {
                val presenter = fragment.mPaymentLinkDetailsPresenter
                // Cancels with no confirmation dialog, sending the request with the link's entity
                // id and a cancel action.
                ApiRequestHelper.sendRequest(
                    presenter.mAPIRequestController, 499, presenter.entityId, null, null, null, "cancel"
                )
                presenter.mView?.showProgressBar(true, true)
            }

            item.itemId == R.id.send_link -> {
                // Opens the email screen, passing payment_links as the entity along with the
                // link's id.
                val intent = Intent(fragment.mActivity, EmailTransactionActivity::class.java)
                val bundle = Bundle()
                bundle.putString("entity", "payment_links")
                bundle.putString("entity_id", fragment.mPaymentLinkDetailsPresenter.entityId)
                intent.putExtras(bundle)
                fragment.startActivity(intent)
                AnalyticsTracker.track("send_via_mail", "Payment_Links")
            }

            item.itemId == R.id.share_link_via_sms -> {
                val contactList = fragment.mPaymentLinkDetailsPresenter.contacts

                if (contactList == null) {
                    // Contact persons are not loaded yet, fetch them for the SMS flow
                    val presenter = fragment.mPaymentLinkDetailsPresenter
                    ApiRequestHelper.sendRequest(
                        presenter.mAPIRequestController, 447, presenter.entityId,
                        "&notification_type=paymentlink_notification", null, null, "sms", null,
                        APIUtil.getApiPathForModule("payment_links")
                    )
                    presenter.mView?.showProgressBar(true, true)
                } else {
                    // A loaded, non-empty list is filtered for SMS; a loaded but empty list goes
                    // to the fragment's own no-contact warning.
                    if (true != contactList.isNullOrEmpty()) {
                        val presenter = fragment.mPaymentLinkDetailsPresenter
                        val smsEnabledPersons = ArrayList<ContactPerson>()
                        // A person with no communication preference counts as SMS-disabled; for
                        // example, two contacts with only one enabled opens the chooser with just
                        // that one.
                        contactList.forEach { person ->
                            val smsPreference = person.communication_preference?.isSmsEnabled ?: false
                            if (smsPreference) {
                                smsEnabledPersons.add(person)
                            }
                        }
                        if (smsEnabledPersons.isNotEmpty()) {
                            presenter.mView?.openSmsContactChooser(smsEnabledPersons)
                        } else presenter.mView?.showNoContactWarning()
                    } else fragment.showNoContactWarning()
                }
            }

            item.itemId == R.id.share_link -> {
                AnalyticsTracker.track("send_link", "Payment_Links")
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                // The shared text is the link URL, which is null when the presenter holds no
                // payment link.
                shareIntent.putExtra(Intent.EXTRA_TEXT, fragment.mPaymentLinkDetailsPresenter.paymentLink?.url)
                fragment.startActivity(
                    Intent.createChooser(
                        shareIntent, fragment.resources.getString(R.string.share_link_using)
                    )
                )
            }

            item.itemId == R.id.share_link_via_whatsapp -> {
                val contacts = fragment.mPaymentLinkDetailsPresenter.contacts
                // The WhatsApp install check runs only on API 29 and below; on newer versions the
                // flow goes straight to the contact check.
                if ((Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) && !ContextHelper.isWhatsAppInstalled(fragment.mActivity)) {
                    fragment.showToast(fragment.mActivity.getString(R.string.whatsapp_not_installed_error_message))
                } else if (StringUtils.hasItems(contacts)) {
                    val bundle = Bundle()
                    bundle.putString("module", "payment_links")
                    bundle.putString("url", fragment.mPaymentLinkDetailsPresenter.paymentLink?.url)
                    bundle.putBoolean("is_pdf_available", false)
                    bundle.putSerializable("contacts", contacts)

                    val whatsAppBottomSheetDialog = WhatsAppBottomSheetFragment()
                    whatsAppBottomSheetDialog.arguments = bundle
                    whatsAppBottomSheetDialog.show(fragment.childFragmentManager, "whatsapp_bottomsheet_fragment")
                } else {
                    // Without contacts, the warning sheet receives the whole payment link object
                    // and the module name instead.
                    val bundle = Bundle()
                    bundle.putSerializable("payment_link_details", fragment.mPaymentLinkDetailsPresenter.paymentLink)
                    bundle.putSerializable("module", "payment_links")
                    val noContactPersonWarningBottomSheetDialog = NoContactPersonWarningBottomSheetDialog()
                    noContactPersonWarningBottomSheetDialog.arguments = bundle
                    noContactPersonWarningBottomSheetDialog.show(
                        fragment.childFragmentManager, "no_contact_person_warning_bottomsheet_fragment"
                    )
                }
            }

            else -> return false
        }
        return true
    }
}
