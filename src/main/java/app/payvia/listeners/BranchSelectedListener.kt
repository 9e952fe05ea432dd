package app.payvia.listeners

import android.view.View
import android.widget.AdapterView
import com.zoho.invoice.ui.bills.PayViaICICIActivity

/** A debit account chosen on the ICICI payment screen: its number is shown and its balance fetched. */
class BranchSelectedListener(private val activity: PayViaICICIActivity) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val account = activity.mPstr.editpageData?.debitBankAccounts?.getOrNull(position) ?: return
        activity.binding?.accountNumberTv?.text = account.accountNumber
        account.accountID?.let { activity.mPstr.fetchAccountBalance(it) }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
