/*
 * Finishes a two-step primary email sync through ZIApiController. A successful request 19 sends
 * request 388. Only request 388's success completes the work and clears the
 * should_sync_primary_email preference. Any error response, from either request, cancels the
 * notification, logs the code and message, and asks WorkManager to retry.
 */
package com.zoho.invoice.workmanager

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.SharedPreferencesUtil
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.modules.transactions.common.create.EmailSyncResolver
import com.zoho.invoice.util.NotificationHelper

class SyncPrimaryEmailWorker(val mContext: Context, workerParams: WorkerParameters) :
        ListenableWorker(mContext, workerParams), ApiResponseListener {
    lateinit var mListenableWorker: CallbackToFutureAdapter.Completer<Result>
    lateinit var mAPIRequestController: ZIApiController

    override fun startWork(): ListenableFuture<Result> {
        // The controller, with this worker as its listener, must exist before responses arrive,
        // because notifySuccessResponse sends request 388 through it.
        mAPIRequestController = ZIApiController(mContext, this)
        return CallbackToFutureAdapter.getFuture(EmailSyncResolver(this))
    }


    /**
     * Request IDs other than 19 and 388 are ignored and leave the future unset here.
     */
    override fun notifySuccessResponse(requestID: Int?, responseHolder: Any?) {
        responseHolder as ResponseHolder
        when (requestID) {
            19 -> {
                val attribs = HashMap<String, String>()
                attribs["src"] = "sync_email_worker"
                AnalyticsTracker.trackEventWithData("primary_email_associated_with_org", "organization_contact", attribs)
                // Reuses the same controller, so request 388's answer comes back to this method.
                ApiRequestHelper.sendRequest(mAPIRequestController, 388, null,
                        "&formatneeded=true")
            }
            388 -> {
                NotificationHelper.cancelNotification()
                AnalyticsTracker.trackEvent("success", "sync_email_worker")
                // The address is synced: later starts need not sync it again.
                SharedPreferencesUtil.putPreference(mContext.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE), "should_sync_primary_email", false)
                mListenableWorker.set(Result.success())
            }
        }
    }

    override fun notifyErrorResponse(requestID: Int?, responseHolder: Any?, requestTag: String) {
        NotificationHelper.cancelNotification()
        responseHolder as ResponseHolder
        val attributes = HashMap<String, String>()
        attributes["ErrorCode"] = responseHolder.errorCode.toString()
        attributes["ErrorMessage"] = responseHolder.message.toString()
        AnalyticsTracker.trackEventWithData("failure", "sync_email_worker", attributes)
        // Retry lets WorkManager run the whole worker again later under its backoff policy.
        mListenableWorker.set(Result.retry())
    }
}
