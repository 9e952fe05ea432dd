/*
 * Callback that turns loading on and asks the view model to run "download_pdf" with the received
 * value.
 */
package com.zoho.modules.invoice

internal class PrintCopiesDownloadFunction(
    private val events: InvoiceModuleEvents
) : (String) -> Unit {

    override fun invoke(param: String) {
        events.setLoading(true)
        events.viewModel.performAction(
            events.activity,
            "download_pdf",
            param
        )
    }
}
