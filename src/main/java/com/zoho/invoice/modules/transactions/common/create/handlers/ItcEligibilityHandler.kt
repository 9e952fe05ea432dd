/*
 * Carries the context and the optional callback that ItcEligibilityClickListener uses to resolve
 * strings and report the chosen value.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.content.Context
import com.zoho.invoice.base.BaseActivity

class ItcEligibilityHandler(
    context: BaseActivity,
    data: String?
) {

    val context: Context = context

    interface ItcEligibilityListener {
        fun onItcEligibilitySelected(value: String?)
    }

    var listener: ItcEligibilityListener? = null
}
