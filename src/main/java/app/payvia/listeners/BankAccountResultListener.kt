/*
 * Takes a saved bank account from a fragment result, merges it into the activity's debit account
 * list, rebuilds the source-account spinner on that list, selects the last entry and makes the
 * otpRL view visible. The class also acts as a pull-to-refresh listener, where the same host is
 * cast to ExceptionListFragment instead, so each role only works with its matching host type.
 */
package app.payvia.listeners

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zoho.books.clientapi.Banking.BankAccount
import com.zoho.invoice.ui.bills.PayViaICICIActivity
import exceptionlist.ExceptionListFragment

class BankAccountResultListener(
    private val host: Any
) : FragmentResultListener, SwipeRefreshLayout.OnRefreshListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val activity = host as PayViaICICIActivity
        activity.run {
            val isAddMode = bundle.getBoolean("isAddMode", false)
            val bankAccount = bundle.getSerializable("bankAccount") as BankAccount
            if (isAddMode) {
                mPstr.editpageData?.debitBankAccounts!!.add(bankAccount)
            } else {
                mPstr.editpageData?.debitBankAccounts?.let { allBankAccounts ->
                    // Replace the edited account: drop the old entry, then append the updated one
                    for ((index, account) in allBankAccounts.withIndex()) {
                        if (account.accountID == bankAccount.accountID) {
                            allBankAccounts.removeAt(index)
                            // Breaking right after removeAt stops the loop from walking a list
                            // that was just changed, and only the first entry with a matching
                            // account ID is removed.
                            break
                        }
                    }
                    allBankAccounts.add(bankAccount)
                }
            }
            binding?.fromAccountSpinner?.adapter =
                BankAccountSpinnerAdapter(
                    this,
                    mPstr.editpageData?.debitBankAccounts!!
                )
            // The added or edited account is always appended last, so size minus one selects it;
            // with three accounts, index 2 is selected.
            binding?.fromAccountSpinner?.setSelection(mPstr.editpageData?.debitBankAccounts?.size?.minus(1) ?: 0)
            binding?.otpRL?.visibility = View.VISIBLE
        }
    }

    override fun onRefresh() {
        (host as ExceptionListFragment).loadMore()
    }
}
