/*
 * A callable that invokes onCreateCustomer with the stored parsed customer name.
 */
package com.zoho.invoice.ui.voiceInput.screens

class CreateCustomerAction(
    private val onCreateCustomer: (String) -> Unit,
    private val customerParsedName: String
) : () -> Unit {
    override fun invoke() {
        onCreateCustomer(customerParsedName)
    }
}
