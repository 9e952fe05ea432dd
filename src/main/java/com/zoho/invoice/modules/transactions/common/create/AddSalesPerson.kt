/*
 * Builds and shows a bottom-sheet form for creating a new salesperson from a transaction screen. A
 * TransactionCreateHandler gets a FragmentRefR wrapping this fragment as its callback. It is then
 * handed, with the form binding and the dialog, to the save button's SalesPersonSaveClickListener,
 * so saving runs through that listener.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.Version
import com.zoho.invoice.modules.transactions.common.create.handlers.SalesPersonSaveClickListener
import com.zoho.invoice.modules.transactions.common.create.handlers.TransactionCreateHandler
import com.zoho.invoice.util.BottomSheetShowListener
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.getBottomSheetThemeRes
import com.zoho.zsm.R
import app.databinding.SalesPersonFormBinding

internal fun BaseTransactionsFragment.addSalesPerson() {
    val handler = TransactionCreateHandler(mActivity)
    handler.callback = FragmentRefR(this)
    // Any open spinner popup is closed before the sheet appears; nothing happens when there is
    // none.
    spinnerHandler?.dismiss()
    val dialog = BottomSheetDialog(mActivity, getBottomSheetThemeRes(mActivity))
    dialog.setOnShowListener(BottomSheetShowListener(dialog, mActivity))
    val b = SalesPersonFormBinding.inflate(LayoutInflater.from(mActivity))
    b.titleBar.titleText.text = mActivity.getString(R.string.new_salesperson)
    // Only the india version relabels the send button with the company-formatted label; other
    // versions keep the layout's text.
    if (PreferenceUtil.getVersion(mActivity) == Version.india) {
        b.sendButton.text = CompanyUtil.formatLabel(mActivity, mActivity.getString(R.string.zohoinvoice_android_invoice_menu_send))
    }
    b.titleBar.saveButton.setOnClickListener(SalesPersonSaveClickListener(b, handler, dialog))
    dialog.setContentView(b.root)
    dialog.show()
}
