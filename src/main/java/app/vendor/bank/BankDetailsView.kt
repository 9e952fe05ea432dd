package app.vendor.bank

import com.zoho.books.clientapi.Banking.BankAccount

/**
 * The vendor bank account screen as its presenter drives it. States: 1 the edit page arrived,
 * 2 loading started, 3 loading ended, 4 an IFSC lookup answered (data is the IFSCBankDetail).
 */
interface BankDetailsView {
    fun onStateChanged(modelState: Int?, data: Any?)

    fun onError(errorCode: Int?, httpErrorCode: Int?, errorMessage: String)

    fun returnBankAccount(bankAccount: BankAccount?)
}
