/*
 * Acts as a predicate over autocomplete field states, accepting one only when its selected flag
 * equals the constructor's value and its field key is the customer name key.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens

import autocomplete.AutoCompleteField.AutoCompleteFieldState

public class CustomerNameFieldFilter(
    private val selected: Boolean
) : Function1<AutoCompleteFieldState, Boolean> {  // implements kotlin.jvm.functions.Function1

    public override fun invoke(autoCompleteState: AutoCompleteFieldState): Boolean {
        return autoCompleteState.selectedValue == selected &&
                autoCompleteState.fieldKey == "customer_name_field"
    }
}
