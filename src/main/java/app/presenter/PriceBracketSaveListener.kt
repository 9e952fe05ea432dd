package app.presenter

import android.app.Dialog
import android.view.View
import android.widget.Toast
import databinding.AddPricingBracketDialogBinding
import com.zoho.zsm.R
import modules.product.create.CreateAddonActivity
import modules.product.model.PriceBracket

/**
 * Listener for saving the price bracket data after validation and adds it to localPriceBracketList.
 * Also renders the price brackets by calling populatePriceBrackets method.
 */
class PriceBracketSaveListener(
    val pricingScheme: String,
    val dialogBinding: AddPricingBracketDialogBinding,
    val isNew: Boolean,
    val activity: CreateAddonActivity,
    val index: Int,
    val dialog: Dialog
) : View.OnClickListener {
    /**
     * Handles the click event on the save button within the price bracket dialog.
     * Validates the price and the start or end quantity (depending on the pricing scheme),
     * constructs a `PriceBracket` object, updates the local list, and refreshes the UI.
     *
     * @param v The view that was clicked (the save button).
     */
    override fun onClick(v: View?) {
        val priceEditText = dialogBinding.priceValueEt
        val endQuantityEditText = dialogBinding.endQtyEt
        val startQuantityEditText = dialogBinding.startQtyEt
        val label = dialogBinding.quantityError
        // The price is checked first, and only one error label is shown per click; each failure
        // returns before any bracket is built or the dialog closes.
        if (priceEditText.text.toString().isBlank()) {
            dialogBinding.priceError.visibility = View.VISIBLE
            return
        } else if (pricingScheme != "package" && startQuantityEditText.text.toString().isBlank()) {
            label.visibility = View.VISIBLE
            return
        }
        if (pricingScheme == "package" && endQuantityEditText.text.toString().isBlank()) {
            label.visibility = View.VISIBLE
            return
        }
        val priceBracket = PriceBracket()
        if (pricingScheme != "package") {
            // Text that is not a whole number shows the quantity error; the earlier check only rules
            // out an empty field.
            val startQuantity = startQuantityEditText.text.toString().toIntOrNull()
            if (startQuantity == null) {
                label.visibility = View.VISIBLE
                return
            }
            priceBracket.start_quantity = startQuantity
        }
        // The end quantity is passed as text, so an empty value is accepted for schemes other than
        // package.
        priceBracket.end_quantity = endQuantityEditText.text.toString()
        priceBracket.price = priceEditText.text.toString().toDouble()
        if (isNew) {
            activity.presenter.priceBrackets.add(priceBracket)
            activity.populatePriceBrackets()
        } else {
            if (index != -1) {
                try {
                    // Views are looked up by the id index + 1, so the row for index 0 has id 1.
                    activity.presenter.priceBrackets.removeAt(index)
                    activity.binding.priceBracketsView.removeView(activity.binding.priceBracketsView.findViewById<View>((index + 1)))
                } catch (ex: Exception) {
                    Toast.makeText(activity.applicationContext, R.string.zsm_common_pricebracket_remove_exception_message, Toast.LENGTH_SHORT).show()
                }
                // The new bracket goes back in at the same index, even if the removal above
                // failed, which keeps the order of the list.
                activity.presenter.priceBrackets.add(index, priceBracket)
                activity.populatePriceBrackets()
            } else Toast.makeText(activity.applicationContext, R.string.zsm_common_pricebracket_add_exception_message, Toast.LENGTH_SHORT).show()
        }
        dialog.dismiss()
    }

}
