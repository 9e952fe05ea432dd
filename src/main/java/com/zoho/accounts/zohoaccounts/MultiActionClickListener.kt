/*
 * Handles clicks inside bottom sheets by action code. Codes 1 and 2 just dismiss their sheet; any
 * other code validates and submits the create bank account form. The form path checks the name
 * first, then the number, and puts focus and an error on the first empty field it finds. Only when
 * both are filled does it copy the fields into the edit page's BankAccount, pick the INR currency,
 * show progress and send the page's JSON through the request controller.
 */
package com.zoho.accounts.zohoaccounts

import android.text.TextUtils
import android.view.View
import app.bankaccount.ui.CreateBankAccountFragment
import dialogs.DismissibleDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.books.clientapi.Banking.BankAccount
import com.zoho.invoice.modules.autoComplete.kotlin.presentation.ui.AutoCompleteFragment

class MultiActionClickListener(val target: BottomSheetDialogFragment, val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            1 -> ((target) as AutoCompleteFragment).dismiss()
            2 -> ((target) as DismissibleDialogFragment).dismiss()
            else -> ((target) as CreateBankAccountFragment).apply {
                val binding = this.binding
                if (TextUtils.isEmpty(binding?.accountName?.text.toString())) {
                    binding?.accountName?.requestFocus()
                    binding?.accountName?.error =
                        getString(com.zoho.zsm.R.string.zohoinvoice_android_error_valid_account_name)
                } else if (TextUtils.isEmpty(binding?.accountNumber?.text.toString())) {
                    binding?.accountNumber?.requestFocus()
                    binding?.accountNumber?.error =
                        getString(com.zoho.zsm.R.string.zohoinvoice_android_error_valid_account_number)
                } else {
                    val bankAccountEditpage = bankAccountEditpage
                    // A fresh BankAccount is created when the edit page has none, so the let block
                    // below has an object to fill whenever the page exists.
                    if (bankAccountEditpage?.bankaccount == null)
                        bankAccountEditpage?.bankaccount = BankAccount()
                    bankAccountEditpage?.bankaccount?.let {
                        it.accountName = binding?.accountName?.text.toString()
                        it.accountCode = binding?.accountCode?.text.toString()
                        // The account type is always set to bank, whatever the form holds.
                        it.accountType = "bank"
                        it.accountNumber = binding?.accountNumber?.text.toString()
                        for (currency in (if (bankAccountEditpage != null) bankAccountEditpage.currencies else null)!!) {
                            // Only the first INR currency found is used; if the list has none,
                            // currencyID keeps whatever value it already had.
                            if (currency.currency_code == "INR") {
                                it.currencyID = currency.currency_id
                                break
                            }
                        }
                        try {
                            progressDialog.show()
                        } catch (e: Exception) {
                        }
                        val params = HashMap<String, Any?>()
                        params["json"] = bankAccountEditpage?.constructJsonString()
                        // An empty string stands in for the account ID when the account has none
                        // yet.
                        mAPIRequestController.sendRequest(453, it.accountID ?: "", "&formatneeded=true", dataHash = params)
                    }
                }
            }
        }
    }
}
