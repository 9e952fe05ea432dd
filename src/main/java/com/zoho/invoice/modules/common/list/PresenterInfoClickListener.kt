package com.zoho.invoice.modules.common.list

import android.view.View
import com.zoho.invoice.modules.transactions.common.details.AmazonPiiHelpClickListener
import com.zoho.invoice.modules.transactions.common.details.OtherDetailsFragment
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R

/**
 * Kind 1: the redacted-address note of a transaction's other-details page; it tells why the
 * addresses are hidden and offers the help page on redacted (PII) data.
 */
class PresenterInfoClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            1 -> {
                val fragment = target as OtherDetailsFragment
                DialogUtils.showAlertDialogWithResIds(
                    fragment.mActivity,
                    "",
                    fragment.getString(R.string.zb_address_redacted_message, fragment.getString(R.string.app_name)),
                    R.string.zb_learn_more,
                    R.string.zohoinvoice_android_common_ok,
                    AmazonPiiHelpClickListener(fragment),
                )
            }
        }
    }
}
