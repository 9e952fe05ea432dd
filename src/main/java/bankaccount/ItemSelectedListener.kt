package bankaccount

import android.view.View
import android.widget.AdapterView
import com.zoho.books.sdk.fundtransfer.VendorFundTransferActivity

/** A debit account chosen: its balance is fetched and the transfer history is looked up again. */
class ItemSelectedListener(private val activity: VendorFundTransferActivity) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val account = activity.mPstr.editpageData?.debitBankAccounts?.getOrNull(position) ?: return
        account.accountID?.let { activity.mPstr.fetchAccountBalance(it) }
        activity.fetchFundTransferHistory()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
