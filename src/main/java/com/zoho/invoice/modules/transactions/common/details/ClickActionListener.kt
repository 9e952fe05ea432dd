/*
 * Handles a view click for one of two fragments, chosen by the constructor integer: 0 shows an
 * info message dialog from an OtherDetailsFragment, and any other value dismisses an
 * EditMileageFragment.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.view.View
import androidx.fragment.app.Fragment
import com.zoho.invoice.ui.EditMileageFragment
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R

class ClickActionListener(private val i: Int, private val t: Fragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (i == 0) {
            val f = t as OtherDetailsFragment
            DialogUtils.showMessageDialog(f.mActivity, f.getString(R.string.self_invoice_number_info))
        } else {
            (t as EditMileageFragment).dismiss()
        }
    }
}
