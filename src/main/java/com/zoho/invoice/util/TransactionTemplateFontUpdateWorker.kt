package com.zoho.invoice.util

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.invoice.clientapi.core.ZIApiController

/**
 * Worker that asks the server to update the fonts of one module's transaction templates (input
 * "module", the template group) with request 139, after a new organisation is made;
 * TemplateFetchResolver sends it. A success ends the work, an error retries it.
 */
class TransactionTemplateFontUpdateWorker(val context: Context, workerParams: WorkerParameters) :
    ListenableWorker(context, workerParams), ApiResponseListener {
    lateinit var completer: CallbackToFutureAdapter.Completer<Any>
    lateinit var apiController: ZIApiController

    @Suppress("UNCHECKED_CAST")
    override fun startWork(): ListenableFuture<Result> =
        CallbackToFutureAdapter.getFuture(TemplateFetchResolver(this, inputData.getString("module").orEmpty()))
            as ListenableFuture<Result>

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        completer.set(Result.success())
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        completer.set(Result.retry())
    }
}
