/*
 * Dispatches a fragment click by action code. Code 0 shows the account chooser's top bar and hides
 * its remove account layout. Code 1 opens an empty contact person form. Any other code shows the
 * delivery challan type info message.
 */
package com.zoho.accounts.zohoaccounts

import android.view.View
import androidx.fragment.app.Fragment
import app.challan.CreateDeliveryChallanFragment
import com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment
import com.zoho.invoice.util.DialogUtils

class FragmentClickListener(val action: Int, val fragment: Fragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> ((fragment) as AccountChooserBottomSheetDialog).apply {
                topBar!!.visibility = View.VISIBLE
                removeAccountLayout!!.visibility = View.GONE
            }
            1 -> ((fragment) as ContactOtherDetailsFragment).openContactPersonForm(null, false)
            else -> DialogUtils.showMessageDialog(((fragment) as CreateDeliveryChallanFragment).mActivity,
                com.zoho.zsm.R.string.zb_delivery_challan_type_info
            )
        }
    }
}
