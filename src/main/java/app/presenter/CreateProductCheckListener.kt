/*
 * Toggles the optional-details section of the create-product screen from a checkbox. Checked shows
 * it, and unchecked sets it to GONE so it takes no layout space.
 */
package app.presenter

import android.view.View
import android.widget.CompoundButton
import modules.product.create.CreateProductActivity

class CreateProductCheckListener(val activity: CreateProductActivity) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            activity.binding.optionalDetailsLayout.visibility = View.VISIBLE
        } else {
            activity.binding.optionalDetailsLayout.visibility = View.GONE
        }
    }
}
