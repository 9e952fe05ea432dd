/*
 * Shows the explanation label for whichever PII option is checked and hides the other two.
 */
package com.zoho.invoice.ui

import android.view.View
import android.widget.RadioGroup
import com.zoho.zsm.R

class PiiOptionCheckListener(private val activity: AddDataTypeCustomField) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        with (activity){
            // All three labels are hidden first so that at most one stays visible; a checked ID
            // that matches none of the options leaves all three hidden.
            findViewById<View>(R.id.pii_encrypt_store_label).visibility = View.GONE
            findViewById<View>(R.id.pii_without_encryption_label).visibility = View.GONE
            findViewById<View>(R.id.not_pii_label).visibility = View.GONE

            if (checkedId == R.id.pii_encrypt_store) {
                findViewById<View>(R.id.pii_encrypt_store_label).visibility = View.VISIBLE
            } else if (checkedId == R.id.pii_without_encryption) {
                findViewById<View>(R.id.pii_without_encryption_label).visibility = View.VISIBLE
            } else if (checkedId == R.id.not_pii) {
                findViewById<View>(R.id.not_pii_label).visibility = View.VISIBLE
            }
        }
    }
}
