/*
 * Form state: three selection flags, the entered value and the chosen option. By default only the
 * second flag is set, the value is "0" and the option is "%".
 */
package com.zoho.invoice.modules.transactions.progressiveInvoice

data class ProgressiveInvoiceState(

    val selectedStateOne: Boolean = false,
    val selectedStateTwo: Boolean = true,
    val selectedStateThree: Boolean = false,
    val inputValue: String = "0",
    val selectedOption: String = "%"


)
