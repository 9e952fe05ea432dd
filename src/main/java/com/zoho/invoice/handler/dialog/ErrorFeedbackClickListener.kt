/*
 * On click, sends the user's typed feedback with the failed response's error code and message
 * added to it. The banner is dismissed and its shown flag is reset before a progress dialog opens.
 * GrowPlanErrorCallback receives the request's result along with the second dialog and the built
 * message.
 */
package com.zoho.invoice.handler.dialog

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.TransactionJsonBuilder
import com.zoho.zsm.R
import app.databinding.ErrorBannerBinding
import dialog.AppFlags

class ErrorFeedbackClickListener(
        val errorLayoutBinding: ErrorBannerBinding,
        val response: ResponseHolder,
        val bannerDialog: AlertDialog,
        val activity: MainNavigationActivity,
        val dialog: AlertDialog
) : View.OnClickListener {

    override fun onClick(v: View?){
        // For example, feedback text "Crashed" with error code 5 gives "Crashed", a blank line,
        // then the Additional Info block with code 5 and the response message.
        val message = StringBuilder(errorLayoutBinding.feedbackText.text.toString()).append("\n\n Additional Info:\n Error Code: "+response.errorCode+"    Error message: "+response.message)
        bannerDialog.dismiss()
        AppFlags.isBannerDialogShown = false
        activity.showAndCloseProgressDialogBox(true)

        ApiRequestHelper.sendRequest(ZIApiController(
                activity,
                GrowPlanErrorCallback(activity, dialog, message)
        ), 464, dataHash = TransactionJsonBuilder.feedbackParams(activity, message.toString(), activity.getString(R.string.zi_grow_plan_error_feedback_subject)))

        val eventParamsMap = HashMap<String, String>()
        // The click is logged with the current plan type as its only parameter.
        eventParamsMap["plan_type"] = PreferenceUtil.getPlanType(activity).toString()
        AnalyticsTracker.trackEventWithParams(
                "error_feedback_click",
                "Grow_Plan_Banner",
                eventParamsMap
        )
    }

}
