/*
 * Takes the tax picked in another screen. On RESULT_OK it reads the Tax from the returned intent,
 * applies its formatted name and id to the contact form, and shows the name in the item handler.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.app.Activity
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zoho.invoice.modules.taxes.model.Tax

class TaxResultCallback(
    val fragment: ContactCreateFragment
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // Cancelled or failed picks change nothing.
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val tax = if (data != null) {
                // On API 33 and later the tax is read through the helper. Older versions use
                // getSerializableExtra with a safe cast, so a value of the wrong type becomes
                // null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    IntentTaxHelper.getTaxExtra(data) as Tax?
                } else {
                    data.getSerializableExtra("tax") as? Tax
                }
            } else {
                null
            }
            // A missing intent or tax leaves the selection unchanged.
            if (tax != null) {
                val taxNameFormatted = tax.tax_name_formatted
                fragment.setTaxSelection(taxNameFormatted, tax.tax_id)
                fragment.itemHandler?.showSelection(taxNameFormatted)
            }
        }
    }
}
