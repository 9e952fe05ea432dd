/*
 * Drives a home-screen widget that shows a receivables total with current and overdue amounts
 * fetched over the network. Broadcasts arrive through onReceive and onUpdate, and both lead to
 * updateWidgets. For each widget id, updateWidgets picks a login, permission-error, offline or
 * loading-then-data state. It builds views into the shared remoteViews field and pushes them to
 * AppWidgetManager once synchronously, then again from the request callbacks on the main thread.
 * showLoading edits that same field, so buildRemoteViews must have filled it first or the call
 * does nothing.
 */
package widget.receivable

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.RemoteViews

import androidx.core.content.ContextCompat

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IntentUtils
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.SharedPreferencesUtil
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.launcher.MainActivity
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import modules.dashboard.network.model.AragingResponse

import java.time.LocalTime

/**
 * Implementation of App Widget functionality.
 */
class ReceivableAppWidget : AppWidgetProvider() {

    /**
     * Rebuilt for each widget id in updateWidgets and read later by showLoading and the
     * asynchronous callbacks, so a callback edits and pushes whatever object the field holds when
     * it runs.
     */
    var remoteViews: RemoteViews? = null
    /**
     * Opened from the ServicePrefs file; the aging permission flag and the org name are read from
     * it.
     */
    var prefs: SharedPreferences? = null
    /**
     * Action of the refresh broadcast; onReceive matches on it to refresh every instance.
     */
    val refreshClickTag = "onRefreshClickTag"

    /**
     * With a null context or no network, it shows the offline state. Otherwise k() decides: a
     * false result only wires loginText to open MainActivity, and a true result lets the
     * permission flag choose between the data flow and a permission error. Every path ends with a
     * synchronous push at the end of the loop body.
     */
    fun updateWidgets(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        appWidgetIds?.forEach { appWidgetId ->
            if (context != null && InvoiceUtil.isNetworkConnected(context)) {
                remoteViews = buildRemoteViews(context)
                prefs = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                // When k() returns false, buildRemoteViews has already chosen the login_state
                // layout, so only the login tap target is wired.
                if (!IAMOAuth2SDK.getInstance(context).k()) {
                    remoteViews?.setOnClickPendingIntent(
                        R.id.loginText,
                        PendingIntent.getActivity(
                            context, defaultIndex, Intent(context, MainActivity::class.java), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    )
                } else {
                    // A missing key counts as permitted because the default is true.
                    if (prefs?.getBoolean("dashboard_invoice_aging_permission", true) == true) {
                        remoteViews?.apply {
                            setViewVisibility(R.id.error_layout, View.GONE)
                            setViewVisibility(R.id.receivable_summary, View.VISIBLE)
                            setViewVisibility(R.id.refresh, View.VISIBLE)
                        }

                        // Explicit intent back to this provider; onReceive recognises it by
                        // refreshClickTag.
                        val refreshIntent =
                            Intent(context, ReceivableAppWidget::class.java).apply {
                                action = refreshClickTag
                            }

                        val pendingIntent =
                            PendingIntent.getBroadcast(
                                context, defaultIndex, refreshIntent,
                                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                            )

                        remoteViews?.setOnClickPendingIntent(R.id.refresh, pendingIntent)

                        val intent = IntentUtils.createIntent(context, MainActivity::class.java, "action", "from_receivables_overdue")
                        // The request code is defaultIndex+1 rather than the 0 used for the login
                        // intent. PendingIntent matching ignores extras, so two MainActivity
                        // intents with one code would share a PendingIntent, and
                        // FLAG_UPDATE_CURRENT would overwrite the extras.
                        val openAppPendingIntent = PendingIntent.getActivity(context, defaultIndex+1, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                        remoteViews?.setOnClickPendingIntent(R.id.receivable_summary, openAppPendingIntent)

                        // Shows the progress bar and hides summary and refresh; the push at the
                        // end of the loop displays this state while the request runs.
                        showLoading(true)

                        // The org name is set on the main thread before the first push, so it is
                        // shown together with the loading state.
                        remoteViews?.setTextViewText(R.id.org_name, prefs?.getString("org_name", ""))

                        // The request starts on the IO dispatcher; both callbacks switch to Main
                        // before touching remoteViews and pushing.
                        CoroutineScope(Dispatchers.IO).launch {
                            ZIApiController(context, object: ApiResponseListener{
                                override fun notifyErrorResponse(
                                    apiConstant: Int?,
                                    response: Any?,
                                    requestTag: String,
                                ) {
                                    // Hides the progress bar, shows the error layout and uses the
                                    // response as the message when it is a String, else the
                                    // generic network error title.
                                    CoroutineScope(Dispatchers.Main).launch {
                                        showLoading(false)
                                        remoteViews?.apply {
                                            setViewVisibility(R.id.error_layout, View.VISIBLE)
                                            setTextViewText(
                                                R.id.error_message,
                                                response as? String ?: context.getString(R.string.zohoinvoice_android_common_networkErrorTitle),
                                            )
                                            appWidgetManager?.updateAppWidget(appWidgetId, this)
                                        }
                                    }
                                }

                                override fun notifySuccessResponse(apiConstant: Int?, response: Any?) {
                                    CoroutineScope(Dispatchers.Main).launch {
                                        when {
                                            // Only request 158, the one sent below, is handled;
                                            // any other constant leaves the loading state on
                                            // screen.
                                            apiConstant != null && apiConstant == 158 -> {
                                                showLoading(false)
                                                val jsonString = (response as ResponseHolder).jsonString
                                                // invoice may be null; the total then falls back to
                                                // an empty string and the current and overdue values
                                                // to null text.
                                                val invoice = ZIApiController(context).getResultObjfromJson(jsonString, AragingResponse::class.java).invoice
                                                // Builds "<title>: <amount>": the title in the
                                                // receivables colour, the amount bold and black and
                                                // enlarged by 10%.
                                                val spannable = SpannableStringBuilder()

                                                val theme1Color = ContextCompat.getColor(context, R.color.zb_receivables_color)
                                                val colorSpan1 = ForegroundColorSpan(theme1Color)
                                                val titleStart = spannable.length
                                                spannable.append(context.getString(R.string.total_receivables))
                                                spannable.setSpan(colorSpan1, titleStart, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                                                spannable.append(": ")

                                                val blackColor = ContextCompat.getColor(context, R.color.Black)
                                                val colorSpan2 = ForegroundColorSpan(blackColor)
                                                // The black span starts after ": ", so the separator
                                                // keeps the default colour.
                                                val colorStart = spannable.length

                                                val boldColon = StyleSpan(Typeface.BOLD)
                                                val start = spannable.length
                                                spannable.append(invoice?.total_formatted?.toString() ?: "")
                                                spannable.setSpan(boldColon, start, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                                                spannable.setSpan(
                                                    colorSpan2,
                                                    colorStart,
                                                    spannable.length,
                                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                                                )

                                                // Example: a 17-character title puts the separator
                                                // at index 17, so the size span covers 19 to the
                                                // end. With an empty amount the length is 19, and
                                                // the check skips the span.
                                                val separatorIndex = spannable.indexOf(": ")
                                                if (separatorIndex != -1 && spannable.length > separatorIndex + 2) {
                                                    spannable.setSpan(
                                                        RelativeSizeSpan(1.1f), // increase by 10%
                                                        separatorIndex + 2,
                                                        spannable.length,
                                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                                    )
                                                }

                                                remoteViews?.apply {
                                                    setTextViewText(R.id.receivables_total, spannable)
                                                    setTextViewText(R.id.current_value, invoice?.sent_formatted)
                                                    setTextViewText(R.id.overdue_value, invoice?.overdue_formatted)
                                                    appWidgetManager?.updateAppWidget(appWidgetId, this)
                                                }
                                            }
                                        }
                                    }
                                }
                            }).sendRequest(
                                158,
                                additionalParams = "&formatneeded=true&from_dashboard=true&aging_by=invoiceduedate&show_by=overdueamount&include_credit_notes=false"
                            )
                        }
                    } else {
                        // Permission denied: the error layout is shown without setting
                        // error_message, and the summary, refresh button and progress bar are
                        // hidden.
                        remoteViews?.apply {
                            setViewVisibility(R.id.error_layout, View.VISIBLE)
                            setViewVisibility(R.id.receivable_summary, View.GONE)
                            setViewVisibility(R.id.refresh, View.GONE)
                            setViewVisibility(R.id.loading_progress_bar, View.GONE)
                        }
                    }
                }
            } else {
                // remoteViews may still be null on this path, so it is built here; with a null
                // context it stays null and nothing is pushed.
                if (remoteViews == null) {
                    remoteViews = context?.let { buildRemoteViews(it) }
                }
                remoteViews?.apply {
                    setViewVisibility(R.id.error_layout, View.VISIBLE)
                    // INVISIBLE keeps the summary's space in the layout, unlike GONE in the
                    // permission-denied branch.
                    setViewVisibility(R.id.receivable_summary, View.INVISIBLE)
                    setViewVisibility(R.id.loading_progress_bar, View.GONE)
                    setViewVisibility(R.id.refresh, View.VISIBLE)
                    if (context != null) {
                        setTextViewText(R.id.error_message, context.getString(R.string.zohoinvoice_android_common_networkErrorTitle))

                        val refreshIntent =
                            Intent(context, ReceivableAppWidget::class.java).apply {
                                action = refreshClickTag
                            }

                        val pendingIntent =
                            PendingIntent.getBroadcast(
                                context, defaultIndex, refreshIntent,
                                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                            )

                        setOnClickPendingIntent(R.id.refresh, pendingIntent)

                        // Removes the open-app tap so tapping the blank summary does nothing while
                        // offline.
                        setOnClickPendingIntent(R.id.receivable_summary, null)
                    }
                }
            }
            // Pushes the state built above for this id; in the data flow that is the loading
            // state, replaced later by a callback.
            remoteViews?.let { appWidgetManager?.updateAppWidget(appWidgetId, it) }
        }
    }

    /**
     * Swaps the progress bar against the summary and refresh button. It only edits the field and
     * does not push, so callers push afterwards.
     */
    fun showLoading(show: Boolean) {
        remoteViews?.setViewVisibility(R.id.loading_progress_bar, if (show) View.VISIBLE else View.GONE)
        remoteViews?.setViewVisibility(R.id.receivable_summary, if (show) View.INVISIBLE else View.VISIBLE)
        remoteViews?.setViewVisibility(R.id.refresh, if (show) View.GONE else View.VISIBLE)
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        // Called by AppWidgetProvider when instances are removed; logged as a widget deletion.
        AnalyticsTracker.trackEvent("on_widget_deleted", "receivables_widget")
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        // Called when the first instance of this provider is placed; logged as a widget addition.
        AnalyticsTracker.trackEvent("on_widget_added", "receivables_widget")
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // An update broadcast that names widget ids reaches onUpdate through super.onReceive; the
        // widget's own refresh tap, and an update broadcast without ids (which super ignores),
        // refresh every placed instance of this provider here.
        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE == intent?.action || intent?.action == refreshClickTag) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            // super.onReceive already passes an update that names at least one id to onUpdate, so
            // refreshing here as well would run the update twice.
            val handledBySuper = intent?.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE &&
                intent?.extras?.getIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS)?.isNotEmpty() == true
            if (!handledBySuper) updateWidgets(context, appWidgetManager, appWidgetManager.getAppWidgetIds(context?.let {
                ComponentName(
                    it, ReceivableAppWidget::class.java)
            }))
            // Every update or refresh broadcast sets is_receivables_widget_pinned to true in
            // UserPrefs.
            context?.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)?.run { SharedPreferencesUtil.putPreference(this, "is_receivables_widget_pinned", true) }
        }

    }

    /**
     * Both bounds are exclusive: at exactly 05:00 or 21:00 nothing refreshes, while 05:00:01 and
     * 20:59:59 do. Only this path has the time limit; refresh taps and update broadcasts without
     * ids reach updateWidgets through onReceive without it.
     */
    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        val currentTime = LocalTime.now()
        val earliestTime = LocalTime.of(5, 0)
        val latestTime = LocalTime.of(21, 0)

        val isWithinTime = currentTime.isAfter(earliestTime) && currentTime.isBefore(latestTime)

        if (isWithinTime) {
            updateWidgets(context, appWidgetManager, appWidgetIds)
        }
    }

    companion object {
        /**
         * Request code for the refresh broadcast and the login activity; a broadcast and an
         * activity PendingIntent do not match each other even with equal codes.
         */
        private const val defaultIndex = 0

        /**
         * Chooses receivable_widget when k() returns true and login_state otherwise, the same test
         * updateWidgets uses to pick its branch.
         */
        fun buildRemoteViews(context: Context) = RemoteViews(context.packageName, if (IAMOAuth2SDK.getInstance(context).k()) R.layout.receivable_widget else R.layout.login_state)
    }
}
