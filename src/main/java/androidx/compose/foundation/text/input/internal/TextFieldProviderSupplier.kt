package androidx.compose.foundation.text.input.internal

import android.content.Context

import com.stripe.android.customersheet.injection.CustomerSheetDataCommonModule
import com.zoho.invoice.modules.taxRegistration.kotlin.screen.BackNavigationHandler
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.TelneLinUpBottomSheet

import filepreview.FilePreviewState

import javax.inject.Provider

// Shared function object; switchIndex selects which body runs.
class TextFieldProviderSupplier(val host: Any?, val switchIndex: Int) :
    () -> Any? {
    /**
     * Each branch casts the host to a different type, so switchIndex and host must be paired.
     */
    override fun invoke(): Any? {
        return when (switchIndex) {
            0 -> TextLayoutState.a(this.host as TextLayoutState)
            1 -> CustomerSheetDataCommonModule.b(this.host as Provider<*>)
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
