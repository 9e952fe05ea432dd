package bankaccount

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentResultListener
import com.zoho.books.clientapi.Banking.BankAccount
import com.zoho.books.sdk.fundtransfer.VendorFundTransferActivity

/**
 * A debit account added or edited in the bank account sheet ("isAddMode", "bankAccount"): the
 * account list takes it (an edited one replaces its old row) and the spinners are filled again.
 */
class ResultListener(private val activity: VendorFundTransferActivity) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val bankAccount = bundle.getSerializable("bankAccount") as? BankAccount ?: return
        val accounts = activity.mPstr.editpageData?.debitBankAccounts ?: return
        if (!bundle.getBoolean("isAddMode", false)) {
            accounts.removeAll { it.accountID == bankAccount.accountID }
        }
        accounts.add(bankAccount)
        activity.populateAccountSpinners()
        activity.binding?.fromAccountSpinner?.setSelection(accounts.size - 1)
        activity.binding?.accountsRootView?.visibility = View.VISIBLE
    }
}
