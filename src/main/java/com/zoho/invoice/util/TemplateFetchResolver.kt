/*
 * Wraps a callback-style API request in a future for a worker. The worker keeps the completer, and
 * a controller that reports back to the worker sends request 139 for the given template group.
 */
package com.zoho.invoice.util

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.clientapi.core.ZIApiController

class TemplateFetchResolver(private val worker: TransactionTemplateFontUpdateWorker, private val templateGroup: String) : CallbackToFutureAdapter.Resolver<Any>{
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any? {
        // The completer is stored before the request starts, so the worker's callbacks can finish
        // the future.
        worker.completer = completer
        val map = HashMap<String, Any?>()
        val sharedPrefs = worker.context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        map["json"] = TransactionJsonBuilder.getCampaignJson(sharedPrefs)
        worker.apiController = ZIApiController(worker.context, worker)
        ApiRequestHelper.sendRequest(worker.apiController, 139, additionalParams = "&template_group=$templateGroup")
        // The return value only labels the future.
        return Unit
    }

}
