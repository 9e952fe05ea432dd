package com.zoho.invoice.util

import android.app.Activity
import android.content.Context
import android.widget.ArrayAdapter

/**
 * The helpers of IntentUtil.kt in the call form their callers use (IntentUtil.x(context, ...)); each hands on to
 * the extension function of the same name.
 */
object IntentUtil {

    fun sendFeedbackEmail(context: Context, subject: String?, details: String?) = context.sendFeedbackEmail(subject, details)

    fun sendEmailIntent(context: Context, email: String, subject: String, text: String): Boolean =
        context.sendEmailIntent(email, subject, text)

    @Suppress("DEPRECATION")
    fun createSpinnerAdapter(activity: Context, items: List<*>): ArrayAdapter<*> =
        activity.createSpinnerAdapter(ArrayList<Any?>(items))

    @Suppress("DEPRECATION")
    fun createSpinnerAdapter(activity: Context, items: Array<String>): ArrayAdapter<*> =
        activity.createSpinnerAdapter(items)

    @Suppress("DEPRECATION")
    fun createArraySpinnerAdapter(activity: Context, items: Array<String>): ArrayAdapter<*> =
        activity.createSpinnerAdapter(items)

    fun openCustomTab(activity: Activity, url: String) = activity.openCustomTab(url)
}
