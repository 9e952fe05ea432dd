/*
 * Starts deleteSignature in the sheet's lifecycle scope, then at once clears signatureRequired and
 * shows section2 instead of section1, without waiting for the deletion.
 */
package com.zoho.invoice.settings.template

import android.view.View

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

internal class DeleteSignatureClickListener(
    private val sheet: SignatureBottomSheet
) : View.OnClickListener {
    override fun onClick(v: View?) {
        sheet.lifecycleScope.launch { deleteSignature(sheet) }

        sheet.viewModel.template?.signatureRequired = false
        sheet.binding?.section2?.visibility = View.VISIBLE
        sheet.binding?.section1?.visibility = View.GONE

    }
}
