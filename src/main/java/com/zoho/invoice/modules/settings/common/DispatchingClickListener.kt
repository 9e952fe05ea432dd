/*
 * Handles clicks for several screens through one listener, with the integer kind chosen at
 * construction selecting the branch. Each branch casts the untyped target to the type it expects,
 * so a kind paired with the wrong target throws ClassCastException when clicked. The settings
 * branch opens an info activity, and the dashboard branch asks the holder's view model for the
 * timer status again. The remaining branch reads every parameter row the custom button dialog has
 * rendered and turns each into a name/value pair. It then posts the filled button to the parent
 * fragment manager as a fragment result and dismisses the dialog.
 */
package com.zoho.invoice.modules.settings.common

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import com.finance.attachments.ui.SubmissionResultConsumer
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import custombutton.CustomButtonDialogFragment
import modules.dashboard.presentation.DashboardProjectSummaryHolder
import java.text.SimpleDateFormat

/** Shared click listener; [kind] selects which target's click behaviour runs. */
internal class DispatchingClickListener(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            KIND_SETTINGS_REPORT_ISSUE -> {
                val fragment = target as SettingsFragment
                val intent =
                    Intent(fragment.mActivity, com.zoho.invoice.ui.InfoActivity::class.java)
                intent.putExtra("isInfo", true)
                intent.putExtra("isLogIn", true)
                fragment.startActivity(intent)
            }
            KIND_DASHBOARD_PROJECT_TIMER_RETRY -> {
                // Retry the timer widget.
                val holder = target as DashboardProjectSummaryHolder
                AnalyticsTracker.trackEvent("timer_retry", "new_dashboard")
                holder.isDataBound = true
                holder.vm.getTimerRunningStatus()
            }
            else -> {
                // Any kind other than the two named constants is treated as a custom button
                // dialog.
                val dlg = target as CustomButtonDialogFragment
                val handler = dlg.mCustomButtonHandler
                val customButton = handler.customButton
                val functionDetails = customButton!!.functionDetails
                val functionParam = functionDetails!!.functionParam
                // Cleared first so a repeated tap rebuilds the list from the current rows instead
                // of adding to entries from an earlier tap.
                customButton.additionalParams!!.clear()
                // Rows are matched to functionParam by position, so the i-th child must describe
                // the i-th parameter; more children than parameters throws
                // IndexOutOfBoundsException at functionParam[i].
                for (i in 0 until handler.paramsContainer().childCount) {
                    // A row may lack some of these views; a missing lookup yields null, and the
                    // safe calls below treat it as empty text.
                    val cbValue = handler.paramsContainer().getChildAt(i)
                        ?.findViewById<TextView?>(R.id.param_string_value)
                    val paramDate = handler.paramsContainer().getChildAt(i)
                        ?.findViewById<TextView?>(R.id.param_date)
                    val paramTimeView = handler.paramsContainer().getChildAt(i)
                        ?.findViewById<EditText?>(R.id.param_time)
                    val functionParamItem = functionParam!![i]
                    val additionalParams = com.zoho.invoice.model.organization.meta.AdditionalParams()
                    additionalParams.paramName = functionParamItem.paramName
                    // Timestamp parameters join the date and time views; every other type takes
                    // the plain string view.
                    when (functionParamItem.paramType) {
                        com.zoho.invoice.handler.custombutton.ZSCBParameterHandler.ParameterType.timestamp.toString() -> {
                            var strTime = ""
                            val viewDate = paramDate?.text?.toString()
                            if (!TextUtils.isEmpty(viewDate)) {
                                var strDate = paramDate?.text?.toString() ?: ""
                                // Converts the date from the organisation's preferred format into
                                // year-month-day, for example from day/month/year text.
                                val parser = SimpleDateFormat("yyyy-MM-dd")
                                val orgDateFormat = SimpleDateFormat(
                                    PreferenceUtil.getDateFormat(handler.context)
                                )
                                try {
                                    strDate = parser.format(orgDateFormat.parse(strDate))
                                } catch (e: Exception) {
                                    val appDelegate = BaseAppDelegate.instance
                                    if (appDelegate != null && appDelegate.isNonFatalLoggingEnabled) {
                                        SubmissionResultConsumer.recordNonFatal(AppticsNonFatals, e, "throwable", e, null)
                                    }
                                }
                                // strTime is still empty at this point, so this sets it to the
                                // date alone.
                                strTime = "$strTime$strDate"
                            }
                            val viewTimeText = paramTimeView?.text?.toString()
                            if (!TextUtils.isEmpty(viewTimeText)) {
                                val viewTimeTextStr = paramTimeView?.text?.toString()
                                // Adds the time after a space, giving "date time"; with no date
                                // the value is a space followed by the time, and with neither it
                                // stays empty.
                                strTime = "$strTime $viewTimeTextStr"
                            }
                            additionalParams.paramValue = strTime
                        }
                        else -> {
                            val valueText = cbValue?.text?.toString()
                            // Null or empty text becomes an empty string, so every parameter gets
                            // a non-null value.
                            if (TextUtils.isEmpty(valueText)) {
                                additionalParams.paramValue = ""
                            } else {
                                additionalParams.paramValue = valueText
                            }
                        }
                    }
                    customButton.additionalParams?.add(additionalParams)
                }
                // entityIDs must already be non-null; the id comes from the dialog's entity_id
                // argument, or an empty string when that argument is absent.
                customButton.entityIDs!!.add(dlg.arguments?.getString("entity_id") ?: "")
                // Deliver the custom button to the parent fragment.
                dlg.parentFragmentManager.setFragmentResult(
                    "customBtnResultKey",
                    bundleOf("customButton" to customButton),
                )
                // Dismissed only after the result has been set on the parent fragment manager.
                dlg.dismiss()
            }
        }
    }

    companion object {
        /**
         * 0 and 2 select the settings and dashboard branches; any other value, including 1, falls
         * through to the custom button branch.
         */
        const val KIND_SETTINGS_REPORT_ISSUE = 0
        const val KIND_DASHBOARD_PROJECT_TIMER_RETRY = 2
    }
}
