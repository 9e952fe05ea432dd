/*
 * Connects the customer autocomplete on CreateProjectActivity to that activity. Picking a
 * suggestion shows its text and loads that customer's details by id. A reset opens the customer
 * creation form and waits for its result.
 */
package com.zoho.invoice.ui

import android.content.Intent
import android.os.Bundle
import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.invoice.handler.common.AutocompleteField
import com.zoho.invoice.modules.common.create.CreateTransactionActivity

class CustomerAutocompleteListener(private val activity: CreateProjectActivity) : AutocompleteField.AutocompleteListener {
    override fun onItemSelected(autocompleteObject: AutocompleteObject) {
        val text = autocompleteObject.text
        val autocomplete = activity.contactAutocomplete
        if (autocomplete != null) {
            autocomplete.showSelection(text)
        }
        // Details are fetched even when the autocomplete view is null.
        activity.fetchEntityDetails(autocompleteObject.id)
    }

    override fun onReset() {
        val args = Bundle()
        args.putString("entity", "customers")
        args.putBoolean("is_from_transaction", true)
        val intent = Intent(activity, CreateTransactionActivity::class.java)
        intent.putExtras(args)
        // The activity receives request code 32 when the creation form returns, which identifies
        // this launch.
        activity.startActivityForResult(intent, 32)
    }

    override fun onCleared() {}
}
