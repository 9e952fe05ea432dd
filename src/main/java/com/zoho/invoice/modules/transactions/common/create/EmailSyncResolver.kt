/*
 * Serves two roles, picked by what target is. As a future resolver it drives a
 * SyncPrimaryEmailWorker: it gives up after too many retries, or else shows an ongoing
 * notification and sends the sync request. As a fragment result listener it applies a chosen tax
 * basis to a BaseTransactionsFragment. Each callback casts target to the type it needs, so an
 * instance built with the other kind of target throws ClassCastException.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.os.Bundle
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.FragmentResultListener
import androidx.work.ListenableWorker
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.util.NotificationHelper
import com.zoho.invoice.workmanager.SyncPrimaryEmailWorker
import com.zoho.zsm.R

class EmailSyncResolver(val target: Any) :
    FragmentResultListener,
    CallbackToFutureAdapter.Resolver<ListenableWorker.Result> {


    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>): Any {

        val worker = target as SyncPrimaryEmailWorker
        // Stored on the worker before any check, so the retry-limit branch below can complete
        // through it.
        worker.mListenableWorker = completer
        // The limit is more than seven retries, so runAttemptCount 8 fails the work, while 7 still
        // sends the request.
        if (worker.runAttemptCount > 7) {
            AnalyticsTracker.logAnalyticsEvent("worker_failure_limit_reached", "sync_email_worker")
            return worker.mListenableWorker.set(ListenableWorker.Result.failure())
        }
        val message = worker.mContext.getString(R.string.zb_general_syncing_details)
        NotificationHelper.showOngoingNotification(message)
        ApiRequestHelper.sendRequest(worker.mAPIRequestController, 19)

        // The future stays pending here; Unit serves only as the resolver's debug tag.
        return Unit
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val fragment = target as BaseTransactionsFragment
        val accountingMethod = result.getString("tax_basis_type")
        // A null or blank result leaves both the stored tax basis and the label unchanged.
        if (!accountingMethod.isNullOrBlank()) {
            fragment.presenter.details?.setTaxBasisType(accountingMethod)
            fragment.jetpackLazy.value?.labelText?.text = fragment.getAccountingMethodLabel(accountingMethod)
        }
    }

}
