package com.zoho.invoice.workmanager

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.common.barcodeScan.BarcodeScanCallback

/**
 * Worker that reports the use of a feature (input "type") to the server with request 10, as
 * WorkScheduler.enqueueMicsTrackingWork queues it. The request is sent by BarcodeScanCallback's
 * completer; a success ends the work, an error retries it with the scheduler's backoff.
 */
class MicsFeatureTrackingWorker(val mContext: Context, workerParams: WorkerParameters) :
    ListenableWorker(mContext, workerParams), ApiResponseListener {
    lateinit var mListenableWorker: CallbackToFutureAdapter.Completer<Result>

    override fun startWork(): ListenableFuture<Result> =
        CallbackToFutureAdapter.getFuture(BarcodeScanCallback(this, 1))

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        AnalyticsTracker.trackEvent("success", "mics_tracking_worker")
        mListenableWorker.set(Result.success())
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        val holder = response as? ResponseHolder
        AnalyticsTracker.trackEventWithData(
            "failure", "mics_tracking_worker",
            hashMapOf("ErrorCode" to holder?.errorCode.toString(), "ErrorMessage" to holder?.message.toString())
        )
        mListenableWorker.set(Result.retry())
    }
}
