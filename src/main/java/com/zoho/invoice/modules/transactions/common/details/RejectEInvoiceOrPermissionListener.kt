/*
 * Click handler picked by kind. Kind 0 logs reject_e_invoice through the OtherDetailsFragment view
 * model. Any other kind treats the fragment as an OrgAddressFragment and opens its image picker
 * when storage permission is already held. Otherwise it shows the permission dialog instead and
 * does not open the picker on this click.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.view.View
import androidx.fragment.app.Fragment
import com.zoho.finance.util.hasStoragePermission
import com.zoho.finance.util.showFragmentPermissionDialog
import orgaddress.OrgAddressFragment

class RejectEInvoiceOrPermissionListener(val kind:Int,val fragment:Fragment) : View.OnClickListener{
    override fun onClick(v: View?) {
        when (kind){
            0 -> (fragment as OtherDetailsFragment).viewModel.logEvent("reject_e_invoice", "")
            else -> {
                fragment as OrgAddressFragment
                if (!hasStoragePermission(fragment.mActivity))
                    showFragmentPermissionDialog(0, fragment)
                else
                    fragment.openImagePicker()
            }
        }

    }
}
