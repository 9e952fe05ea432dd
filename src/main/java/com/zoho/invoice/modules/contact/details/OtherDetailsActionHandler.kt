/*
 * Handles three click actions chosen by action. Action 0 toggles the expansion of the address
 * section. Action 1 validates the refund amount and sends it, with a description, as a JSON body
 * through the presenter's request controller. Any other value closes the current tooltip, records
 * it as seen in preferences and moves the handler on to the next one.
 */
package com.zoho.invoice.modules.contact.details

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.SharedPreferencesUtil
import com.zoho.invoice.util.FabAnimationUtil
import com.zoho.zsm.R
import org.json.JSONObject
import ui.sheet.RefundBottomSheet
import tooltip.ToolTipHandler

class OtherDetailsActionHandler(
    val target: Any,
    val action: Int
) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val fragment = target as ContactOtherDetailsFragment
                val binding = fragment.binding
                FabAnimationUtil.toggleExpand(
                    binding?.addressLayout,
                    binding?.avatarImage,
                    fragment.mActivity
                )
            }
            1 -> {
                val sheet = target as RefundBottomSheet
                val amountStr = sheet.binding?.amountInput?.text?.toString()
                // A null or empty amount keeps the sheet open, puts focus and an error on the
                // field, and sends nothing.
                if (TextUtils.isEmpty(amountStr)) {
                    sheet.binding?.amountInput?.requestFocus()
                    sheet.binding?.amountInput?.error = sheet.getString(R.string.amount_description)
                } else {
                    sheet.mActivity.hideKeyboard()
                    sheet.setLoading(true)
                    val presenter = sheet.presenter
                    if (presenter != null) {
                        val amount = sheet.binding?.amountInput?.text?.toString() ?: ""
                        val description = sheet.binding?.descriptionInput?.text?.toString() ?: ""
                        // Example: amount 50 with an empty description gives
                        // {"amount":"50","description":""}; the amount stays a string, not a
                        // number.
                        val payload = JSONObject()
                        try {
                            payload.put("amount", amount)
                            payload.put("description", description)
                        } catch (e: Exception) {
                            BaseAppDelegate.gson
                            BaseAppDelegate.instance
                        }
                        val postData = HashMap<String, String>()
                        // The whole JSON goes as one form field named json, together with the
                        // presenter's payment ID.
                        postData["json"] = payload.toString()
                        ApiRequestHelper.sendRequest(
                            presenter.mAPIRequestController,
                            297,
                            presenter.paymentID,
                            null,
                            null,
                            null,
                            null,
                            postData,
                            null,
                            188
                        )
                    }
                }
            }
            else -> {
                val handler = target as ToolTipHandler
                // Analytics is recorded only for tooltips that have a tracking name.
                if (!TextUtils.isEmpty(handler.tooltip.trackingName)) {
                    AnalyticsTracker.trackEvent(handler.tooltip.trackingName!!, "tooltips")
                }
                // The balloon is dismissed before the preference write, so the tooltip closes even
                // if storing throws.
                handler.balloon.dismiss()
                // With no preference key nothing is stored, though the count and advance below
                // still run.
                if (!TextUtils.isEmpty(handler.tooltip.prefKey)) {
                    // Estimate and invoice messaging tooltips are stored in ServicePrefs, the
                    // business tooltip stores nothing, and all others go to UserPrefs.
                    val isWhatsAppTooltip = TextUtils.equals(handler.tooltip.trackingName, "estimate_whatsapp_tooltip_shown") ||
                            TextUtils.equals(handler.tooltip.trackingName, "invoice_whatsapp_tooltip_shown")
                    val isWhatsAppBusinessTooltip = TextUtils.equals(handler.tooltip.trackingName, "whatsapp_business_tooltip_shown")
                    if (isWhatsAppBusinessTooltip) {
                        // skip
                    } else if (isWhatsAppTooltip) {
                        // A null context skips the write without notice.
                        val sharedPrefs = handler.currentContext()?.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                        if (sharedPrefs != null) {
                            SharedPreferencesUtil.putPreference(sharedPrefs, handler.tooltip.prefKey!!, true)
                        }
                    } else {
                        val sharedPrefs = handler.currentContext()?.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                        if (sharedPrefs != null) {
                            SharedPreferencesUtil.putPreference(sharedPrefs, handler.tooltip.prefKey!!, true)
                        }
                    }
                }
                // Increments the handler's shown count on every dismissal, even when nothing was
                // stored, then advances.
                handler.shownCount++
                handler.advance()
            }
        }
    }
}
