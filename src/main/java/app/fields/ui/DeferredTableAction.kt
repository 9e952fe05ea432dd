package app.fields.ui

import com.zoho.invoice.modules.taxRegistration.kotlin.screen.OptionItem
import com.zoho.invoice.modules.taxRegistration.kotlin.screen.SelectionFieldHandler
import com.zoho.invoice.util.InvoiceUtil
import app.customfield.event.CustomFieldEvent
import app.base.fragments.TaxSettingsFragment

// The meaning of payload and argument depends on kind.
internal class DeferredTableAction(
    private val kind: Int,
    private val payload: Any,
    private val argument: Any
) : () -> Any? {
    /**
     * A payload or argument of the wrong type for its kind throws ClassCastException here, not at
     * construction.
     */
    override fun invoke(): Any? {
        when (kind) {
            // Kind 0 clears the date, since both date values are null.
            0 -> (payload as (CustomFieldEvent) -> Unit).invoke(
                CustomFieldEvent.DateEvent(
                    fieldApi = argument as String,
                    date = null,
                    formattedDate = null
                )
            )
            // Kind 1, a Compose text-input internal (TransformedTextFieldState.a), is left out; every kind returns Unit.
            2 -> (payload as SelectionFieldHandler).invoke((argument as OptionItem).key)
            else -> InvoiceUtil
                .openUrlInBrowser((payload as TaxSettingsFragment).mActivity, argument as String)
        }
        return Unit
    }
}
