/*
 * Opens one of two dialogs on click, chosen by type. With 0, target must be a
 * BaseTransactionsFragment, and its presenter's bank accounts are listed in a bottom sheet. With
 * any other type, target must be a VendorFundTransferActivity, and a create-bank-account dialog is
 * shown. Both casts are unchecked, so a mismatched target and type throws a ClassCastException on
 * the click.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.os.Bundle
import android.view.View
import app.bankaccount.ui.CreateBankAccountFragment
import com.zoho.books.sdk.fundtransfer.VendorFundTransferActivity
import dialog.BundleKeys
import com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheetHandler
import com.zoho.invoice.model.common.CommonSpinnerObj
import com.zoho.zsm.R

class BankAccountClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val f = (target as BaseTransactionsFragment)
                // A null bankAccounts yields a null list in the bundle; the cast to ArrayList only
                // holds while map returns an ArrayList.
                val list: ArrayList<CommonSpinnerObj>? = f.presenter.bankAccounts?.map {
                    // Each account becomes a spinner entry with the account ID as its id and the
                    // name as its primary text. A null ID or name becomes an empty string.
                    CommonSpinnerObj().apply {
                        id = it.accountID.orEmpty()
                        primaryText = it.accountName.orEmpty()
                    }
                } as ArrayList<CommonSpinnerObj>?
                val bundle = Bundle()
                bundle.putSerializable(BundleKeys.DATA, list)
                bundle.putString("title", f.getString(R.string.zb_bank_accounts))
                bundle.putBoolean("selection_by_id", true)
                bundle.putString("entity", "bank_accounts_bottom_sheet")
                // Arguments are set before show, so the sheet has the list, title and entity when
                // it is created.
                CommonSpinnerBottomSheetHandler(null).run {
                    arguments = bundle
                    show(f.childFragmentManager, "bank_accounts_bottom_sheet")
                }
            }
            else -> {
                val t = (target as VendorFundTransferActivity)
                val defaultIndex= VendorFundTransferActivity.defaultIndex
                val bundle = Bundle()
                // The key is present but holds null, so the fragment gets no account in its
                // arguments.
                bundle.putSerializable("bankAccount", null)
                val createBankAccountFragment = CreateBankAccountFragment().apply {
                    arguments = bundle
                }
                // An activity has no child fragment manager, so the dialog goes through
                // supportFragmentManager.
                createBankAccountFragment.show(t.supportFragmentManager,"createBankAccountFragment")
            }
        }
    }
}
