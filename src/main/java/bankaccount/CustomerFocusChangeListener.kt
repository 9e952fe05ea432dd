package bankaccount

import android.view.View
import com.zoho.books.sdk.fundtransfer.VendorFundTransferActivity

/** While no vendor is picked, leaving the vendor field clears what was typed in it. */
class CustomerFocusChangeListener(private val activity: VendorFundTransferActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus && !activity.mPstr.isContactSelected) {
            activity.customerAutoComplete.isEditing = true
        }
        if (!activity.mPstr.isContactSelected && !hasFocus) {
            activity.customerAutoComplete.isEditing = false
            activity.customerAutoComplete.setText("")
            activity.inputLayout.error = null
            activity.inputLayout.isErrorEnabled = false
        }
    }
}
