package com.zoho.invoice.modules.contact.details

import android.view.View
import androidx.fragment.app.Fragment
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R

/**
 * The info icon beside the contact's "push to eTIMS" button (kind 0, on a ContactOtherDetailsFragment):
 * tells that the push needs the contact's additional eTIMS details.
 */
class EtimsSecondaryClickListener(private val kind: Int, private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            else -> {
                val f = fragment as ContactOtherDetailsFragment
                DialogUtils.showMessageDialog(f.mActivity, f.getString(R.string.etims_additional_details_reqd_text))
            }
        }
    }
}
