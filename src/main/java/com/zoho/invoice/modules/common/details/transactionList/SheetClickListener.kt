/*
 * Either shows a sort sheet for a transaction list or asks a signature sheet to pick an image,
 * depending on kind.
 */
package com.zoho.invoice.modules.common.details.transactionList

import android.view.View

import androidx.fragment.app.Fragment

import com.zoho.invoice.modules.common.list.SortBottomSheetFragment
import com.zoho.invoice.settings.template.SignatureBottomSheet

/**
 * kind fixes which Fragment subtype owner must be: 0 for TransactionListFragment, anything else
 * for SignatureBottomSheet.
 */
class SheetClickListener(val kind: Int, val owner: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind) {
            0 -> {
                val fragment: TransactionListFragment = owner as TransactionListFragment
                // Null presenter values become empty strings before they are passed, and the
                // module is passed both first and fifth. The sheet is shown on the fragment's
                // child manager under the fixed tag bottomSheetTag.
                SortBottomSheetFragment.newInstance(
                    fragment.mPresenter.module ?: "",
                    fragment.mPresenter.sortColumn ?: "",
                    fragment.mPresenter.sortOrder ?: "",
                    true,
                    fragment.mPresenter.module ?: "",
                    fragment.mPresenter.type ?: "",
                ).show(fragment.childFragmentManager, "bottomSheetTag")
            }
            else -> {
                val fragment: SignatureBottomSheet = owner as SignatureBottomSheet
                fragment.pickSignatureImage()
            }
        }
    }
}
