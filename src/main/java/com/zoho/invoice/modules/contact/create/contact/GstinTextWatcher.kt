/*
 * Checks the GSTIN field after each edit. A well-formed 15-character value shows a progress bar,
 * sends a lookup request, fills the PAN field and refreshes state codes on a background coroutine.
 * Clearing the field also clears the PAN.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class GstinTextWatcher(val fragment: CreateContactFragment): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val gstin = s.toString().trim()
        // The pattern is two digits followed by 13 letters or digits, and matches() requires the
        // whole trimmed string to fit.
        val gstinRegex = Regex("[0-9]{2}[a-zA-Z0-9]{13}")
        if (gstin.length == 15 && gstin.matches(gstinRegex)) {
            fragment.setProgressBarVisible(true)
            fragment.mPresenter.mAPIRequestController.sendGETRequest(415, additionalParams = "&gstin=${gstin}")
            // The PAN is embedded in the GSTIN
            val pan = gstin.substring(2, 12).uppercase()
            // Characters 3 to 12 are taken and uppercased. For example, 27abcde1234f1Z5 gives
            // ABCDE1234F, which fits five letters, four digits and one letter. It is written only
            // while the PAN input is visible.
            if (fragment.getGstinBinding()?.panInput?.visibility == View.VISIBLE && pan.matches(Regex("[A-Z]{5}[0-9]{4}[A-Z]"))){
                fragment.getGstinBinding()?.panInput?.setText(pan)
            }
            val inputJsonObject = JSONObject()
            // updateGstinStateCodes runs on the IO dispatcher with a new empty JSONObject, inside
            // the fragment's lifecycleScope, so it is cancelled along with that scope.
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                fragment.updateGstinStateCodes(inputJsonObject, gstin)
            }
        } else if (gstin.isEmpty()) {
            fragment.getGstinBinding()?.panInput?.setText("")
        }
    }
}
