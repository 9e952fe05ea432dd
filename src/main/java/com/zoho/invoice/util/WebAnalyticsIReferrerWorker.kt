package com.zoho.invoice.util

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.modules.common.details.transactionList.TransactionListActionHandler

/**
 * Worker that sends the install's campaign (utm source and medium) to the server with request 25
 * once an organisation exists; TransactionListActionHandler's completer sends it. A success ends
 * the work, an error retries it with the backoff its request sets.
 */
class WebAnalyticsIReferrerWorker(val context: Context, workerParams: WorkerParameters) :
    ListenableWorker(context, workerParams), ApiResponseListener {
    lateinit var mListenableWorker: CallbackToFutureAdapter.Completer<Result>

    override fun startWork(): ListenableFuture<Result> =
        CallbackToFutureAdapter.getFuture(TransactionListActionHandler(this))

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        AnalyticsTracker.trackEvent("success", "Install_Referrer")
        mListenableWorker.set(Result.success())
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        mListenableWorker.set(Result.retry())
    }
}
