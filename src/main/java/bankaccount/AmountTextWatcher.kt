package bankaccount

import android.text.Editable
import android.text.TextWatcher
import com.zoho.books.sdk.fundtransfer.VendorFundTransferActivity

/** A changed transfer amount makes the shown transfer history (fetched for the old amount) stale: it is cleared. */
class AmountTextWatcher(private val activity: VendorFundTransferActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        activity.resetPaymentHistory()
    }
}
