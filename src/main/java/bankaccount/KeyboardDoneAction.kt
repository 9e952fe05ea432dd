package bankaccount

import android.content.DialogInterface
import com.zoho.books.sdk.fundtransfer.VendorFundTransferActivity

/** The bank integration dialog's main button: 80051 tries the integration again, 80053 (in progress) leaves the screen. */
class KeyboardDoneAction(private val errorCode: Int, private val activity: VendorFundTransferActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (errorCode) {
            80053 -> {
                dialog?.dismiss()
                activity.finish()
            }
            80051 -> {
                activity.mPstr.retryIntegration()
                dialog?.dismiss()
            }
        }
    }
}
