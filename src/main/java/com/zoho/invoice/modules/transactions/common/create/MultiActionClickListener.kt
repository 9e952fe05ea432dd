/*
 * Click handler whose action depends on kind and an untyped target. Kind 0 opens the tax mode
 * flow, kind 1 sends a request by Avalara entity name, and kind 2 dismisses a filter sheet. Any
 * other kind calls a three-argument function with fixed arguments. The public constructors take
 * either a fragment with a kind chosen by the caller, or a function, which always gets kind 3.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.view.View
import androidx.fragment.app.Fragment
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.modules.listFilters.kotlin.bottomSheetFragment.ListFilterBottomSheet
import java.net.URLEncoder

class MultiActionClickListener private constructor(private val kind: Int, private val target: Any) : View.OnClickListener {

    constructor(kind: Int, fragment: Fragment) : this(kind, fragment as Any)

    /**
     * A function target always gets kind 3, which reaches the else branch that calls it.
     */
    constructor(function: Function3<String, Boolean, String, Unit>) : this(3, function)

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val fragment = target as BaseTransactionsFragment
                // When tax automation is suspended, a bottom sheet tagged tax_suspended is shown
                // instead of the automated tax mode dialog.
                if (fragment.presenter.readTaxAutomationSuspended()) TransactionBottomSheetDialog().show(fragment.childFragmentManager, "tax_suspended")
                else fragment.showTaxModeDialog("automated")
            }
            1 -> {
                val presenter = (target as DetailsFragment).mPresenter
                val entityName = presenter.getAvalaraEntityName()
                // A blank name sends no request. It only logs a warning event with the presenter's
                // module, or with an empty string when the module is null.
                if (entityName.isBlank()) {
                    AnalyticsTracker.trackEvent("avalara_entity_name_not_available", "warning", HashMap<String, String>(1).apply { put("module", presenter.module ?: "") })
                } else {
                    // The query fragment has the form "&entity=<name>", with the name URL-encoded
                    // before it is appended to the request.
                    val requestString = StringBuilder()
                    requestString.append("&entity=")
                    // URLEncoder uses form encoding, so a name such as Shop & Co becomes
                    // Shop+%26+Co.
                    requestString.append(URLEncoder.encode(entityName, "UTF-8"))
                    ApiRequestHelper.sendRequest(
                        presenter.getMAPIRequestController(),
                        196,
                        presenter.entityId,
                        requestString.toString()
                    )
                    // After sending, the view's buttons are updated with true and false; this is
                    // skipped if the view is null.
                    presenter.getMView()?.updateButtons(true, false)
                }
            }
            2 -> (target as ListFilterBottomSheet).dismiss()
            else -> (target as Function3<String, Boolean, String, Unit>)("serial_numbers", false, "")
        }
    }
}
