/*
 * Checks IFSC input after each edit: it hides the hint, shows an error or a valid marker depending
 * on length, and passes eleven-character codes to owner.mPstr.validateIfSCCode.
 */
package app.vendor.bank

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.zoho.zsm.R

class IfscTextWatcher(
    val owner: LandeLinDetailsFragment
) : TextWatcher {


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {

        // A null editable is treated as empty text.
        val bankData = s?.toString() ?: ""

        owner.binding?.hintView?.visibility = View.GONE

        if (!TextUtils.isEmpty(bankData)) {

            // Only exactly eleven characters pass; for example, ten or twelve shows the
            // character-count error.
            if (bankData.length == 11) {

                owner.binding?.errorView?.visibility = View.GONE
                owner.binding?.ifscEditBinding?.validIndicator?.visibility = View.VISIBLE

                owner.mPstr.validateIfSCCode(bankData)

            } else {

                owner.binding?.errorView?.text =
                    owner.getString(R.string.zohoinvoice_bank_ifsc_characters_error)

                owner.binding?.errorView?.visibility = View.VISIBLE
                owner.binding?.ifscEditBinding?.validIndicator?.visibility = View.GONE
            }

        } else {

            // For a cleared field, neither the error nor the valid marker stays visible.
            owner.binding?.errorView?.visibility = View.GONE
            owner.binding?.ifscEditBinding?.validIndicator?.visibility = View.GONE
        }

    }

}
