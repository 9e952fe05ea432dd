/*
 * Lets one () -> Any? object stand for several print-related callbacks, with kind choosing the
 * behaviour and target cast to match it. Kind 2 logs an analytics event and calls a string
 * handler. Kind 3 prints selected transactions from an InvoiceModuleEvents. Any other kind sets a
 * Boolean state. Every branch returns Unit.
 */
package comments

import androidx.compose.runtime.MutableState
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.Version
import com.zoho.modules.invoice.InvoiceModuleEvents
import com.zoho.modules.invoice.viewmodel.MultiSelectEvent

// One no-argument callback; kind picks which of the shared behaviours runs on target.
class SwitchedInvoker(
    val target: Any,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            2 -> {
                val handler = target as (String) -> Unit
                // The event is logged before the handler runs, so it is recorded even if the
                // handler throws.
                AnalyticsTracker.trackEvent("cm_print_click", "cm_details")
                handler("menu_print")
                Unit
            }
            3 -> {
                val events = target as InvoiceModuleEvents
                val selectedTransactions = events.selectedIds
                val activity = events.activity
                // The limit is strict: 50 selected ids proceed, while 51 only shows the limit
                // message.
                if (selectedTransactions.size > 50) {
                    events.onMessage(
                        activity.getString(
                            com.zoho.zsm.R.string.zb_print_limit,
                            "50",
                        ),
                    )
                } else {
                    // Loading is turned on before either print path, and neither path here turns
                    // it back off.
                    events.setLoading(true)
                    val viewModel = events.viewModel
                    val version = viewModel.repository.getVersion()
                    // Invoices in these editions show the print copies dialog before printing
                    if (viewModel.entityState.value?.entity == "invoices" &&
                        (version == Version.india || version == Version.global || version == Version.global_moss)
                    ) {
                        // Only the invoices entity in the india, global or global_moss editions
                        // takes this route. Every other combination prints directly with
                        // "print_pdf" and "1".
                        viewModel.sendEvent(MultiSelectEvent.ShowDialog("show_print_copies_dialog"))
                    } else {
                        viewModel.performAction(activity, "print_pdf", "1")
                    }
                }
                Unit
            }
            else -> {
                (target as MutableState<Boolean>).value = true
                // Any kind other than 2 or 3 falls through to setting the state to true.
                Unit
            }
        }
    }
}
