package app.bankaccount.ui

import android.view.View
import android.widget.AdapterView
import com.zoho.books.sdk.fundtransfer.VendorFundTransferActivity

/** A vendor account to pay chosen: the recent transfers to it are looked up again. */
class BankAccountSelectListener(private val activity: VendorFundTransferActivity) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity.fetchFundTransferHistory()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
