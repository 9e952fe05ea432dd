/*
 * Restores an in-app subscription purchase in the background. It shows an ongoing syncing
 * notification, sends the purchase details from its input data as request 199, and finishes when
 * that request answers. The response callbacks set success or failure on the stored completer and
 * cancel the notification either way.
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
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.util.AnalyticsUtil
import com.zoho.invoice.util.NotificationHelper
import com.zoho.zsm.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class SubscribeWorker(val mContext: Context, workerParams: WorkerParameters) : ListenableWorker(mContext, workerParams),
    ApiResponseListener {
    lateinit var mListenableWorker: CallbackToFutureAdapter.Completer<Result>

    override fun startWork(): ListenableFuture<Result> {
        NotificationHelper.showOngoingNotification(mContext.getString(R.string.zb_syncing_in_app_subscription))
        return CallbackToFutureAdapter.getFuture { completer ->
            mListenableWorker = completer
            // The completer is stored before the request is launched, so a response never meets
            // the lateinit field unset. The network work runs off the calling thread on
            // Dispatchers.IO.
            CoroutineScope(Dispatchers.IO).launch {
                restorePurchase()
            }
        }
    }

    private fun restorePurchase() {
        // Missing input keys give null, and JSONObject.put with a null value leaves that key out
        // of the json body.
        val planCode = inputData.getString("plan_code")
        val signature = inputData.getString("purchase_signature")
        val purchaseJson = inputData.getString("purchase_json")

        val json = JSONObject()
        json.put("plan_code", planCode)
        json.put("receipt_signature", signature)

        val params: MutableMap<String, Any?> = HashMap()
        params["json"] = json.toString()
        params["plan_code"] = planCode

        val metaInfoParams = HashMap<String, Any?>()
        metaInfoParams["receipt_data"] = purchaseJson
        params["form_data"] = metaInfoParams
        params["plan_code"] = planCode

        // The worker registers itself as the network callback, so the answer to request 199
        // arrives in notifyErrorResponse or notifySuccessResponse.
        ApiRequestHelper.sendRequest(ZIApiController(mContext).apply {
            setNetworkCallback(this@SubscribeWorker)
        }, 199, null, null, null, null, null, params, null)
    }

    override fun notifyErrorResponse(requestID: Int?, responseholder: Any?, requestTag: String) {
        val responseHolder = responseholder as ResponseHolder
        when (requestID) {
            // A failed restore logs the error code and message, then fails the work rather than
            // retrying it.
            199 -> {
                val errorCode = (responseHolder as ResponseHolder).errorCode
                val errorMessage = (responseHolder as ResponseHolder).message
                AnalyticsUtil.logError(
                    mContext, errorCode, errorMessage, "restore_purchase_using_work_manager"
                )
                NotificationHelper.cancelNotification()
                mListenableWorker.set(Result.failure())
            }
        }
    }

    override fun notifySuccessResponse(requestID: Int?, responseholder: Any?) {
        val responseHolder = responseholder as ResponseHolder
        when (requestID) {
            199 -> {
                // Falls back to an empty plan code when dataHash is null or holds no String under
                // plan_code.
                val planCode = responseHolder.dataHash?.get("plan_code") as? String ?: ""
                AnalyticsUtil.logSuccess(mContext, planCode, "restore_purchase_using_work_manager")
                NotificationHelper.cancelNotification()
                mListenableWorker.set(Result.success())
            }
        }
    }
}
