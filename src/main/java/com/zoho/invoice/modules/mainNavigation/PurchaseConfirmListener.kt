/*
 * On the dialog's button press, sends an in-app purchase to the server: plan code and receipt
 * signature go as a JSON string, the purchase's original JSON goes as receipt_data inside
 * form_data, and the POST uses request code 199 with is_new_flow=true, after which the progress
 * bar is shown.
 */
package com.zoho.invoice.modules.mainNavigation

import android.content.DialogInterface
import billing.PurchaseData
import com.zoho.finance.clientapi.core.ApiRequestHelper
import org.json.JSONObject
import java.util.HashMap

class PurchaseConfirmListener(
    val activity: MainNavigationActivity,
    val purchase: PurchaseData,
) : DialogInterface.OnClickListener {
    override fun onClick(
        di: DialogInterface?,
        i: Int,
    ) {
        val presenter = activity.mPresenter
        val planCode = purchase.sku
        val purchaseSignature = purchase.signature
        val purchaseJson = purchase.originalJson
        val jsonObject = JSONObject()
        jsonObject.put("plan_code", planCode)
        jsonObject.put("receipt_signature", purchaseSignature)
        // plan_code travels both inside the JSON string and as its own parameter.
        val params = hashMapOf<String, Any>("json" to jsonObject.toString(), "plan_code" to planCode)
        val formData = HashMap<String, Any>()
        formData["receipt_data"] = purchaseJson
        params["form_data"] = formData
        if ("com.zoho.zsm" == "com.zoho.zsm") {
            ApiRequestHelper.sendPostRequest(
                presenter.mAPIRequestController,
                199,
                additionalParams = "&is_new_flow=true",
                dataHash = params
            )
        } else {
            ApiRequestHelper.sendPostRequest(
                presenter.mAPIRequestController,
                199,
                dataHash = params
            )
        }
        (presenter.mView as MainNavigationView?)?.showProgressBar(true)
    }
}
