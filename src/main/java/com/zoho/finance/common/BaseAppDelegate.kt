/*
 * Abstract Application base that, in onCreate, stores itself as the process-wide instance, sets an
 * AbiErrorListener that marks is_abi_failed in UserPrefs, builds the Volley request queue, starts
 * analytics, loads org and server settings from ServicePrefs, and installs a Picasso singleton
 * whose OkHttp client uses RequestInterceptor. As Coil's singleton factory it also builds the
 * image loader, whose OkHttp client adds HeaderInterceptor. The diagnosticsPermitted flag, loaded
 * per user, decides whether caught exceptions are passed to AppticsNonFatals. Subclasses supply
 * the temporary folder path and request headers, and deleteTemporaryFolderFiles clears that folder
 * in the background.
 */
package com.zoho.finance.common

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Application
import android.content.ContentUris
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import androidx.core.content.ContextCompat
import applock.crypto.AppLock
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.clientapi.core.HttpStackFactory
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.AsyncRunner
import com.zoho.finance.util.RequestInterceptor
import com.zoho.finance.util.SharedPreferencesUtil
import com.zoho.zsm.R
import java.io.File
import okhttp3.Headers
import okhttp3.OkHttpClient
import sso.AbiErrorListener

abstract class BaseAppDelegate : Application(), SingletonImageLoader.Factory {
    var isPrefix: Boolean = false
    @JvmField
    var diagnosticsPermitted: Boolean = false
    // The same flag under the names its readers use: non-fatals go to Apptics only when diagnostics are permitted.
    val isDiagnosticsPermitted: Boolean get() = diagnosticsPermitted
    val isAppticsEnabled: Boolean get() = diagnosticsPermitted
    val isNonFatalLoggingEnabled: Boolean get() = diagnosticsPermitted
    val isNonFatalReportingEnabled: Boolean get() = diagnosticsPermitted
    val isWebsiteEurope: Boolean get() = diagnosticsPermitted
    private lateinit var mRequestQueue: RequestQueue
    /**
     * Reading appLock before it is assigned throws; getAppLock checks isInitialized first and
     * returns null instead.
     */
    lateinit var appLock: AppLock

    /** The app lock once it is set up, else null (callers test whether one is available). */
    @JvmName("getAppLockOrNull")
    fun getAppLock(): AppLock? = if (this::appLock.isInitialized) appLock else null

    /** The same app lock under the name the attachment pickers ask for. */
    fun lockHandler(): AppLock? = getAppLock()
    /**
     * orgId, dcBaseDomain, serviceUrl and dcPrefix are filled by loadPreferences from
     * ServicePrefs.
     */
    var orgId: String = ""
    var dcBaseDomain: String = ""
    var serviceUrl: String = ""
    var dcPrefix: String = ""
    val enabled: Boolean = true
    var buffer: StringBuilder? = null
    // The user agent that loadPreferences builds in buffer.
    val userAgent: StringBuilder?
        get() = buffer

    /**
     * deleteTemporaryFolderFiles uses this both as a directory path and as a substring in a
     * MediaStore query.
     */
    abstract fun getTemporaryFolderPath(): String
    open fun getStartIntent(): Intent? {
        return null
    }

    abstract fun buildHeaders(context: Context): Headers

    open fun getDefaultIconResId(): Int {
        return R.drawable.mileage_tracking_driving
    }

    /**
     * Empty by default, so callers get no dialog unless a subclass overrides it.
     */
    open fun showDialog(
        context: Context, messageResId: Int,
        strMsg: String?, listener: DialogInterface.OnClickListener?
    ) {
    }

    /**
     * mRequestQueue is assigned in onCreate, so reading this earlier throws
     * UninitializedPropertyAccessException.
     */
    val requestQueue: RequestQueue get() = mRequestQueue

    /**
     * Open so subclasses can extend it; missing keys fall back to the defaults given here.
     */
    open fun loadPreferences() {
        val preferences = getSharedPreferences("ServicePrefs", MODE_PRIVATE)
        preferences.getString("org_id", "")?.let { orgId = it }
        preferences.getString("dc_basedomain", "")?.let { dcBaseDomain = it }
        preferences.getString("dc_prefix", "")?.let { dcPrefix = it }
        preferences.getString("zf_service_url", "")?.let { serviceUrl = it }
        preferences.getString("current_user_role_id", "")
        isPrefix = preferences.getBoolean("is_prefix", false)
        // The key is per user, e.g. zuid "123" gives "user_diagnostic_details_permission123"; with
        // nothing stored, diagnostics default to permitted.
        diagnosticsPermitted = getSharedPreferences("UserPrefs", MODE_PRIVATE).run {
            getBoolean("user_diagnostic_details_permission" + preferences.getString("zuid", ""), true)
        }
    }

    fun deleteTemporaryFolderFiles() {
        // File and MediaStore work runs off the calling thread; the outcome is reported only
        // through analytics.
        AsyncRunner.runInBackground {
            val context: Context = applicationContext
            val attachmentDir = getTemporaryFolderPath()
            // Without the storage permission below Android 11 nothing is deleted and no failure is reported.
            val isSuccess = if (ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                Build.VERSION.SDK_INT < Build.VERSION_CODES.R
            ) {
                true
            } else {
                // Up to Android 10 the folder is deleted directly; on Android 11 and later each
                // MediaStore entry whose DATA path contains the folder path is deleted, so folder
                // "/x/tmp" matches both "/x/tmp/a.jpg" and "/x/tmp2/b.jpg".
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    File(attachmentDir).deleteRecursively()
                } else {
                    try {
                        val selection = MediaStore.Files.FileColumns.DATA + " like ?"
                        val selectionArgs = arrayOf("%$attachmentDir%")
                        val collection = MediaStore.Files.getContentUri("external")
                        // If the query returns null, nothing is deleted and the result is still
                        // success.
                        context.contentResolver.query(
                            collection, null, selection, selectionArgs, null
                        )?.use { cursor ->
                            while (cursor.moveToNext()) {
                                val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID))
                                val contentUri: Uri = ContentUris.withAppendedId(collection, id)
                                context.contentResolver.delete(contentUri, null, null)
                            }
                        }
                        true
                    } catch (e: Throwable) {
                        val map: MutableMap<String, String> = HashMap()
                        map["exception"] = e.toString()
                        AnalyticsTracker.trackEventWithProperties("remove_file", "file_util_failure", map)
                        false
                    }
                }
            }
            // At most one failure event is sent per call, in addition to any remove_file event.
            if (!isSuccess) AnalyticsTracker.trackEvent("temporary_folder_deletion", "failure")
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Set first so that getInstanceOrNull returns this app for the rest of onCreate, including
        // the Picasso catch block.
        mInstance = this
        val onAbiFailed = {
            val preferences =
                SharedPreferencesUtil.getPreferences(applicationContext, "UserPrefs")
            SharedPreferencesUtil.putPreference(preferences, "is_abi_failed", true)
        }
        IAMOAuth2SDK.a.a(this) as IAMOAuth2SDKImpl
        IAMOAuth2SDKImpl.q = AbiErrorListener(onAbiFailed)
        val stack = HttpStackFactory()
        // A default OkHttpClient is created only when none is set, so an existing client is kept.
        HttpStackFactory.okHttpClient ?: kotlin.run {
            HttpStackFactory.okHttpClient = OkHttpClient.Builder().build()
        }
        mRequestQueue = Volley.newRequestQueue(this, stack)
        // An analytics start-up failure is printed and ignored so onCreate continues.
        try {
            AnalyticsTracker.initialize(this@BaseAppDelegate)
        } catch (e: Exception) {
            e.printStackTrace()
            Unit.toString()
        }
        // Runs before the Picasso block so diagnosticsPermitted is already loaded when that
        // block's catch reads it.
        loadPreferences()

        try {
            val picassoBuilder = Picasso.Builder(this@BaseAppDelegate)
            val requestInterceptor = RequestInterceptor(this@BaseAppDelegate).let {
                OkHttpClient
                    .Builder().addInterceptor(it).build()
            }
            // Picasso allows the singleton to be set only once; the IllegalStateException from
            // a second attempt is reported when diagnostics are permitted.
            Picasso.setSingletonInstance(
                picassoBuilder
                    .downloader(
                        OkHttp3Downloader(requestInterceptor)
                    ).build()
            )
        } catch (statError: IllegalStateException) {
            getInstanceOrNull()?.let { baseAppDelegate ->
                if (baseAppDelegate.diagnosticsPermitted) {
                    AppticsNonFatals.a(statError, null)
                }
            }
        }
    }

    /**
     * Coil calls this for its singleton loader; its network fetcher's OkHttp client adds
     * HeaderInterceptor, built with this app and the given context.
     */
    override fun newImageLoader(context: Context): ImageLoader {
        return ImageLoader.Builder(context).components {
            add(
                OkHttpNetworkFetcherFactory(callFactory = {
                    OkHttpClient.Builder()
                        .addInterceptor(HeaderInterceptor(this@BaseAppDelegate, context))
                        .build()
                })
            )
        }.build()
    }

    /** The running application for callers that reach it through a holder (null before its onCreate). */
    object InstanceHolder {
        fun getInstanceOrNull2(): BaseAppDelegate? = getInstanceOrNull()
    }

    companion object {

        /**
         * Assigned in onCreate; getInstance and requireInstance read it unchecked and throw before
         * then, while getInstanceOrNull returns null.
         */
        lateinit var mInstance: BaseAppDelegate
        val gson: Gson = Gson()

        @Deprecated("This will lead to an uninitialized exception when DI used in the " +
                "application class access this.", ReplaceWith("getInstanceOrNull()"))
        fun getInstance(): BaseAppDelegate = mInstance

        fun getInstanceOrNull(): BaseAppDelegate? = if (::mInstance.isInitialized) mInstance else null

        /** The running application, or null before its onCreate. */
        val instance: BaseAppDelegate?
            @JvmName("getNullableInstance") get() = getInstanceOrNull()

        fun requireInstance(): BaseAppDelegate = mInstance

        /**
         * BuildConfig.DEBUG is fixed at build time, so this and the helpers based on it never
         * change while the app runs.
         */
        fun isDebugBuild(): Boolean = com.zoho.zsm.BuildConfig.DEBUG

        fun isDebugMode(): Boolean = isDebugBuild()

        /** Debug logging is on in debug builds. */
        fun isLoggingEnabled(): Boolean = isDebugBuild()

        /**
         * Writes unconditionally; it does not check isLoggingEnabled.
         */
        fun logDebug(tag: String, message: String) {
            Log.d(tag, message)
        }

        /** [logDebug] for a message that may be missing. */
        fun log(tag: String, message: String?) = logDebug(tag, message ?: "")

        /** Whether debug logs are written: in debug builds. */
        fun isDebugLogEnabled(): Boolean = isDebugMode()
    }
}
