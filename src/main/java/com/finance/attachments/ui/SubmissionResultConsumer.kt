/*
 * Marks a submission result as failed when given one, and offers static helpers that pass a
 * throwable and optional JSON metadata to AppticsNonFatals.a. recordNonFatal, logNonFatal and
 * record only forward to reportNonFatal, which drops the marker, the first exception and the tag.
 * NonFatalReporter names the same class.
 */
package com.finance.attachments.ui

import com.stripe.stripeterminal.io.sentry.hints.SubmissionResult
import com.stripe.stripeterminal.io.sentry.transport.AsyncHttpTransport
import com.stripe.stripeterminal.io.sentry.util.HintUtils
import com.zoho.apptics.crash.AppticsNonFatals
import org.json.JSONObject

class SubmissionResultConsumer : HintUtils.SentryConsumer<Any> {

    companion object {
        @JvmStatic
        fun reportNonFatal(
            @Suppress("UNUSED_PARAMETER") marker: AppticsNonFatals,
            @Suppress("UNUSED_PARAMETER") exception: Throwable,
            @Suppress("UNUSED_PARAMETER") tag: String,
            throwable: Throwable,
            metadata: JSONObject?,
        ) {
            AppticsNonFatals.a(throwable, metadata)
        }

        @JvmStatic
        fun recordNonFatal(marker: AppticsNonFatals, exception: Throwable, tag: String, throwable: Throwable, metadata: JSONObject?) =
            reportNonFatal(marker, exception, tag, throwable, metadata)

        @JvmStatic
        fun logNonFatal(marker: AppticsNonFatals, exception: Throwable, tag: String, throwable: Throwable, metadata: JSONObject?) =
            reportNonFatal(marker, exception, tag, throwable, metadata)

        @JvmStatic
        fun record(marker: AppticsNonFatals, exception: Throwable, tag: String, throwable: Throwable, metadata: JSONObject?) =
            reportNonFatal(marker, exception, tag, throwable, metadata)
    }

    /**
     * Any value that is not a SubmissionResult makes the cast throw ClassCastException.
     */
    override fun accept(value: Any) {
        // The library's send-failed hint: the submission did not go through.
        (value as SubmissionResult).setResult(false)
    }
}

typealias NonFatalReporter = SubmissionResultConsumer
