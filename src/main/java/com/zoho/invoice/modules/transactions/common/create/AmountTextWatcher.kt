/*
 * Colors the adjustment field by the edited text and clears the fragment's errors after each edit;
 * only afterTextChanged does any work.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.zoho.zsm.R

class AmountTextWatcher(private val fragment: BaseTransactionsFragment) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        // A minus sign anywhere in the text counts, so "5-" turns red as well as "-5". A null
        // editable becomes the string "null" and takes the normal color.
        if (editable.toString().contains("-")) {
            fragment.adjustmentLayout?.adjustment?.setTextColor(ContextCompat.getColor(fragment.mActivity, R.color.red_label))
        } else {
            fragment.adjustmentLayout?.adjustment?.setTextColor(ContextCompat.getColor(fragment.mActivity, R.color.common_value_color))
        }
        // Runs after every edit, whichever color was chosen.
        fragment.clearErrors()

    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
