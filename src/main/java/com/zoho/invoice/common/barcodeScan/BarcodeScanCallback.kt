/*
 * Routes results for two unrelated callers through one class: as a FragmentResultListener it
 * branches on kind, and as a CallbackToFutureAdapter resolver it drives a
 * MicsFeatureTrackingWorker. Each path casts owner to the type it expects, so the owner and kind
 * passed in must match how the instance is registered, or the cast throws.
 */
package com.zoho.invoice.common.barcodeScan

import android.content.Intent
import android.os.Bundle
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.FragmentResultListener
import androidx.work.ListenableWorker
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.workmanager.MicsFeatureTrackingWorker

// Shared callback: kind 0 handles the barcode permission result, any other kind the transaction JSON result.
class BarcodeScanCallback(
    val owner: Any,
    val kind: Int,
) : FragmentResultListener, CallbackToFutureAdapter.Resolver<ListenableWorker.Result> {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            0 -> {
                val handler = owner as BarcodeScanHandler
                val bool = result.getBoolean("is_barcode_permission_provided")
                // Scanning starts only when the dialog reported consent and both the ML-terms flag
                // and the camera permission now hold; a null scanLauncher makes this a no-op.
                if (bool && handler.isCameraPermissionGranted()) {
                    handler.scanLauncher?.launch(Intent(handler.context, BarcodeScanActivity::class.java))
                }
            }

            else -> {
                val fragment = owner as BaseTransactionsFragment
                val json = result.getString("json")
                fragment.presenter.handleJsonResult(json)
            }
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>): Any? {
        val worker = owner as MicsFeatureTrackingWorker
        worker.mListenableWorker = completer
        val type = worker.inputData.getString("type")
        val isSignedIn = InvoiceUtil.isSignedIn()

        // Without sign-in, or with a null or blank type, the work fails at once and no request is
        // sent.
        if (!isSignedIn || type == null || type.isBlank()) {
            return worker.mListenableWorker.set(ListenableWorker.Result.failure())
        }

        // runAttemptCount values 0 through 7 proceed; from 8 on, the limit event is tracked and
        // the work fails.
        if (worker.runAttemptCount > 7) {
            AnalyticsTracker.trackEvent("worker_failure_limit_reached", "mics_tracking_worker")
            return worker.mListenableWorker.set(ListenableWorker.Result.failure())
        }
        val controller = ZIApiController(worker.mContext, worker)
        // The worker is the controller's callback, and this path leaves the completer unset;
        // returning Unit gives the future a non-null tag.
        ApiRequestHelper.sendRequest(controller, 10, null, CompanyUtil.encodeAndPrependParam("&type=", type))
        return Unit
    }
}
