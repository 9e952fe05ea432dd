package com.finance.attachments.ui

import androidx.compose.runtime.MutableState
import com.stripe.android.payments.bankaccount.di.CollectBankAccountModule
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment

class AttachmentPreviewActionLambda(
    private val target: Any,
    private val kind: Int,
) : Function0<Any?> {
    /**
     * kind decides how target is cast; a mismatched target throws ClassCastException.
     */
    override fun invoke(): Any? = when (kind) {
        // Toggles the editable state and passes the new value to the file chooser callback.
        0 -> {
            val attachmentPreviewState = target as AttachmentPreviewState
            // The toggle happens first, so fileChooser receives the new value, e.g. false becomes
            // true and true is passed.
            attachmentPreviewState.isEditableState.value = !attachmentPreviewState.isEditableState.value
            attachmentPreviewState.fileChooser(attachmentPreviewState.isEditableState.value)
            Unit
        }
        // Delegates to the bank account module with the launch args.
        1 -> CollectBankAccountModule.a(target as CollectBankAccountContract.Args)
        // Flips the mutable state that opens the warning dialog
        2 -> {
            val showSliderChangeWarningDialog = target as MutableState<Boolean>
            showSliderChangeWarningDialog.value = true
            Unit
        }
        // Returns the discount binding of the fragment's invoice item, if bound.
        else -> (target as BaseTransactionsFragment).binding?.invoiceItemBinding?.discountBinding
    }
    
}
