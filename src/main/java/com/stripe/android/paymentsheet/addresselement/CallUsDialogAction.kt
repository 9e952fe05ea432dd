package com.stripe.android.paymentsheet.addresselement

import com.zoho.finance.util.DialogHelper
import com.zoho.invoice.modules.settings.common.DialTollNumberListener
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.zsm.R

/**
 * One no-argument callback; kind picks the behaviour on target. Kind 3: the settings screen's
 * call row asks whether to call the toll-free number and dials it on confirm. Other kinds are
 * not known here and do nothing.
 */
class CallUsDialogAction(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> {
                val fragment = target as SettingsFragment
                DialogHelper.createAlertDialog(
                    R.string.zohofinance_android_common_callus,
                    R.string.zohoinvoice_android_common_cancel,
                    fragment.mActivity,
                    DialTollNumberListener(fragment),
                    fragment.getString(R.string.zf_us_edition_toll_number)
                ).show()
            }
        }
    }
}
