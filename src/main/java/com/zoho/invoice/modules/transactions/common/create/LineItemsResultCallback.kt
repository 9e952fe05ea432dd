/*
 * Activity result callback that takes the edited line item list returned by another screen and
 * hands it to the fragment's presenter for a refresh. A non-OK result code, missing data, or a
 * missing or empty list leaves the presenter untouched.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.app.Activity
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zoho.invoice.model.items.LineItem

class LineItemsResultCallback(private val fragment: BaseTransactionsFragment) :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val data = result!!.data

        if (result.resultCode == Activity.RESULT_OK && data != null) {
            // API 33 (Tiramisu) added the typed getSerializableExtra, and older versions use the
            // untyped one. Both results are then cast to an ArrayList of LineItem, and a failed
            // cast gives null.
            val lineItemsList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializableExtra("transaction_line_items", ArrayList::class.java)
            } else {
                data.getSerializableExtra("transaction_line_items") as? ArrayList<*>
            } as? ArrayList<LineItem>
            if (!lineItemsList.isNullOrEmpty()) {
                fragment.presenter.apply {
                    // The presenter fields are assigned before refreshLineItems is called.
                    hasLineItemUpdate = true
                    updateKey = "line_items"
                    lineItems = lineItemsList
                    fragment.presenter.refreshLineItems()
                }
            }
        }
    }
}
