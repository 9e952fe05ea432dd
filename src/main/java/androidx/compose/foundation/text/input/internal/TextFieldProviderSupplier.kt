package androidx.compose.foundation.text.input.internal

import android.content.Context

import com.zoho.invoice.modules.taxRegistration.kotlin.screen.BackNavigationHandler
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.TelneLinUpBottomSheet

import filepreview.FilePreviewState

// Shared function object; switchIndex selects which body runs.
class TextFieldProviderSupplier(val host: Any?, val switchIndex: Int) :
    () -> Any? {
    /**
     * Each branch casts the host to a different type, so switchIndex and host must be paired.
     */
    override fun invoke(): Any? {
        return when (switchIndex) {
            // Kinds 0 and 1 (the text field's TextLayoutState.a and the payment library's
            // CustomerSheetDataCommonModule.b) are library internals that nothing in the tree builds
            // this supplier with: left out.
            0, 1 -> Unit
            2 -> {
                (this.host as BackNavigationHandler).invoke()
                // The handler runs purely for its side effect, so Unit is returned.
                Unit
            }
            // This throws IllegalStateException when the sheet has no parent fragment.
            3 -> (this.host as TelneLinUpBottomSheet).requireParentFragment()
            else -> FilePreviewState(this.host as Context)
        }
    }
}
