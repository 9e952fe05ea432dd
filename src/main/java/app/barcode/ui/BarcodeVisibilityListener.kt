/*
 * Shows the owner's details layout while the button is checked and hides it with GONE when
 * unchecked.
 */
package app.barcode.ui

import android.view.View
import android.widget.CompoundButton

class BarcodeVisibilityListener(private val owner: QrCodeBottomSheet) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        owner.binding?.detailsLayout?.visibility = if (isChecked) View.VISIBLE else View.GONE
    }
}
