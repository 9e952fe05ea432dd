package com.zoho.invoice.settings.subscription2.repo

import android.content.Context
import api2.ApiResult
import com.android.billingclient.api.Purchase
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.settings.subscription.CurrentSubscriptionObj
import com.zoho.invoice.model.settings.subscription.SubscriptionObj
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import org.json.JSONObject

/**
 * The in-app subscription's calls to the server: the plans the store sells (198), the current
 * plan's licence (282), the move to the free plan (495) and the validation of a store purchase
 * (199), the same requests SubscriptionPresenter sends. Each call is a flow that reports loading,
 * then the answer or the server's error.
 */
class InAppSubscribeRepo @Inject constructor(@ApplicationContext private val context: Context) {

    /** The data block of the plans response: the current plan and the plans on sale. */
    fun getPlanList(): Flow<ApiResult<SubscriptionObj.SubscriptionData>> =
        request({ it.sendRequest(PLANS) }) {
            requireNotNull(BaseAppDelegate.gson.fromJson(it.jsonString, SubscriptionObj::class.java).data) { it.message ?: "" }
        }

    fun getCurrentPlanDetails(): Flow<ApiResult<CurrentSubscriptionObj>> =
        request({ it.sendRequest(CURRENT_SUBSCRIPTION) }) { BaseAppDelegate.gson.fromJson(it.jsonString, CurrentSubscriptionObj::class.java) }

    fun moveToFreePlan(): Flow<ApiResult<String>> =
        request({ it.sendRequest(FREE_PLAN) }) { it.message ?: "" }

    /** The plan code the server validated and its message. */
    fun validatePurchase(purchase: Purchase): Flow<ApiResult<Pair<String, String>>> {
        // The same form SubscriptionFragment.sendPurchaseValidation posts: the signature in the
        // JSON string, the raw purchase JSON as the receipt.
        val planCode = purchase.products[0]
        val json = JSONObject()
        json.put("plan_code", planCode)
        json.put("receipt_signature", purchase.signature)
        val postData = HashMap<String, Any>()
        postData["json"] = json.toString()
        postData["plan_code"] = planCode
        postData["form_data"] = hashMapOf<String, Any>("receipt_data" to purchase.originalJson)
        return request({ it.sendRequest(VALIDATE_PURCHASE, dataHash = postData) }) {
            Pair(it.dataHash?.get("plan_code") as? String ?: planCode, it.message ?: "")
        }
    }

    private fun <T> request(send: (ZIApiController) -> Unit, parse: (ResponseHolder) -> T): Flow<ApiResult<T>> = callbackFlow {
        trySend(ApiResult.ApiLoading)
        val controller = ZIApiController(context, object : ApiResponseListener {
            override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
                val holder = response as? ResponseHolder ?: ResponseHolder()
                trySend(
                    runCatching<ApiResult<T>> { ApiResult.ApiSuccess(parse(holder)) }
                        .getOrElse { error -> ApiResult.ApiError(-1, error.message ?: "") }
                )
                close()
            }

            override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
                val holder = response as? ResponseHolder
                trySend(ApiResult.ApiError(holder?.errorCode ?: -1, holder?.message ?: ""))
                close()
            }
        })
        send(controller)
        awaitClose { }
    }

    companion object {
        const val PLANS = 198
        const val VALIDATE_PURCHASE = 199
        const val CURRENT_SUBSCRIPTION = 282
        const val FREE_PLAN = 495
    }
}
