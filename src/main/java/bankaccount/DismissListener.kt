package bankaccount

import android.content.DialogInterface
import com.zoho.books.sdk.fundtransfer.VendorFundTransferActivity

/** The connection broke during the transfer: after the "check the bank statement" note the screen closes. */
class DismissListener(private val activity: VendorFundTransferActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.finish()
    }
}
