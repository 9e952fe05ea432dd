/*
 * Serves two toolbar roles for the fragment it wraps: toggling the camera flash and saving applied
 * credits. toggleFlash needs a CameraScreenFragment and onMenuItemClick needs an
 * AssociateCreditsFragment, and each cast throws for the other type. On save it checks the
 * presenter's current-branch invoices for a positive applied amount and builds the JSON body from
 * sourceType. It then picks a request id, module and action from sourceType and sends the request
 * at high priority. The presenter's notifySuccessResponse handles the reply under the same request
 * id.
 */
package com.zoho.invoice.ui.retainersCredits

import android.text.TextUtils
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.common.CameraScreenFragment
import com.android.volley.Request
import com.zoho.finance.clientapi.core.ApiRequestHelper
import java.math.BigDecimal
import lo.FlashToggleCallback

class FlashToggleMenuListener(val fragment: Fragment) : Toolbar.OnMenuItemClickListener,
    FlashToggleCallback {

    // ----- Used for toggling flash -----
    override fun toggleFlash() {
        // Applies the fragment's isFlashOn state to the camera view; nothing happens when
        // cameraView is null.
        val camFrag = fragment as CameraScreenFragment
        camFrag.cameraView?.setFlashEnable(camFrag.isFlashOn)
    }

    // ----- Used for Save Click -----
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        val associateCreditsFragment = fragment as AssociateCreditsFragment
        // Only menu item id 1 is handled; a null item throws, and other ids return false.
        when (item!!.itemId) {
            1 -> {
                associateCreditsFragment.mActivity.hideKeyboard()
                val creditRetainersObj = associateCreditsFragment.presenter.creditRetainers
                var hasAmountToApply = false
                creditRetainersObj?.currentBranchesInvoices?.let { lineItems ->

                    for (lineItem in lineItems) {
                        // The first positive applied amount is enough to allow the save; empty,
                        // zero or negative amounts are passed over.
                        if (!TextUtils.isEmpty(lineItem.amountApplied)) {
                            val appliedAmount = BigDecimal(lineItem.amountApplied)
                            if (appliedAmount.compareTo(BigDecimal.ZERO) > 0) {
                                hasAmountToApply = true
                                break
                            }
                        }
                    }
                }

                if (hasAmountToApply) {

                    // sourceType shapes the JSON body, and a null creditRetainers gives null here.
                    val params = creditRetainersObj?.constructJsonString(associateCreditsFragment.presenter.sourceType)

                    // An empty body leaves the request unsent and calls onRetryClicked on the view
                    // instead.
                    if (!TextUtils.isEmpty(params.toString())) {

                        var reqType = 0
                        var api = ""
                        var method = ""

                        val bodyParams = HashMap<String, String>()
                        bodyParams.put("json", params.toString())

                        // Each source type maps to a request id that notifySuccessResponse treats
                        // as a save. Bills, vendor credits and vendor advance use 473; credit
                        // notes and customer advance use 298; invoice and unused credits use 533;
                        // retainers use 367. Types that set no module or action send an empty
                        // string for it, and an unlisted type sends id 0.
                        when (associateCreditsFragment.presenter.sourceType) {
                            "is_apply_credits_for_bills" -> {
                                reqType = 473
                                api = "bills"
                                method = "credits"
                            }
                            "isFromCN" -> {
                                reqType = 298
                                api = "creditnotes"
                                method = "invoices"
                            }
                            "is_from_vendor_credits" -> {
                                reqType = 473
                                api = "vendorcredits"
                                method = "bills"
                            }
                            "isFromInvoice" -> {
                                reqType = 533
                                method = "credits"
                            }
                            "isFromRetainers" -> {
                                reqType = 367
                                method = "invoices"
                            }
                            "isUseCredits" -> {
                                reqType = 533
                                method = "credits"
                            }
                            "isFromVendorAdvance" -> {
                                reqType = 473
                                api = "vendorpayments"
                            }
                            "isFromCustomerAdvance" -> {
                                reqType = 298
                                api = "customerpayments"
                            }
                        }

                        if (associateCreditsFragment.presenter.sourceType == "isFromVendorAdvance"
                            || associateCreditsFragment.presenter.sourceType == "isFromCustomerAdvance") {
                            ApiRequestHelper.sendRequest(
                                controller = associateCreditsFragment.presenter.mAPIRequestController,
                                requestId = reqType,
                                entityId = associateCreditsFragment.presenter.entityId.toString(),
                                priority = Request.Priority.HIGH,
                                action = method,
                                dataHash = bodyParams,
                                module = api
                            )
                        } else {
                            ApiRequestHelper.sendRequest(
                                controller = associateCreditsFragment.presenter.mAPIRequestController,
                                requestId = reqType,
                                entityId = associateCreditsFragment.presenter.entityId.toString(),
                                priority = Request.Priority.HIGH,
                                action = method,
                                dataHash = bodyParams,
                                module = api
                            )
                        }
                        // The progress bar shows and the empty state hides until a response
                        // arrives.
                        associateCreditsFragment.presenter.mView?.showProgressBar(true)
                        associateCreditsFragment.presenter.mView?.showEmptyState(false)
                    } else {
                        associateCreditsFragment.presenter.mView?.onRetryClicked()
                    }
                } else {
                    // With nothing to apply, no request is sent; the view gets onRetryClicked and
                    // the attempt is logged as a save error under sourceType.
                    associateCreditsFragment.presenter.mView?.onRetryClicked()
                    val errorMap = HashMap<String, String>()
                    errorMap["error_message_on_save_click"] = "save button clicked without entering value"
                    associateCreditsFragment.presenter.trackSaveError(errorMap)
                }
                return true
            }
        }
        return false
    }
}
