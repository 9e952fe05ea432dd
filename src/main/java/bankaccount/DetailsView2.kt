package bankaccount

import android.content.DialogInterface
import com.zoho.books.sdk.fundtransfer.VendorFundTransferActivity

/** "Try again" of the bank integration problem (80052): the integration is asked for again. */
class DetailsView2(private val activity: VendorFundTransferActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.mPstr.retryIntegration()
        dialog?.dismiss()
    }
}
