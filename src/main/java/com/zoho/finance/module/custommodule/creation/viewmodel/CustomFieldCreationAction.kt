/*
 * Bundles three unrelated no-argument callbacks into one class. The kind picks the branch, and
 * receiver is cast to the type that branch expects, so a mismatched pair throws ClassCastException
 * when invoked. Kind 0 resets a view model's upload status, kind 1 shows a fragment's empty state
 * and logs a manual tax mode event, and any other kind clears a Boolean state.
 */
package com.zoho.finance.module.custommodule.creation.viewmodel

import androidx.compose.runtime.MutableState
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.util.PreferenceUtil
import app.lookup.UploadStatus
import app.tax.TaxRegistrationUtils

/** `() -> Unit` shared by several call sites; [kind] selects which body runs on [receiver]. */
class CustomFieldCreationAction(private val receiver: Any, private val kind: Int): Function0<Unit> {

    override fun invoke(): Unit {
        when (kind) {
            0  ->  {
                val viewModel = receiver as CustomFieldCreationViewModel
                viewModel.uploadStatus.value = UploadStatus.ValidationIdle
            }
            1  ->  {
                val fragment = receiver as BaseTransactionsFragment
                fragment.showEmptyState()
                val calledFrom = TaxRegistrationUtils.getApiModuleName(fragment.presenter.module)
                // The event is tagged with the module's API name as its source, plus the manual
                // tax mode and the stored country code.
                AnalyticsTracker.trackEvent(
                    "tax_mode",
                    calledFrom,
                    hashMapOf(
                        "tax_mode" to "manual",
                        "country_code" to PreferenceUtil.getCountryCode(fragment.presenter.mSharedPreference)
                    )
                )
            }
            else ->  {
                val showCloseWarning = receiver as MutableState<Boolean>
                showCloseWarning.value = false
            }
        }
    }
}
