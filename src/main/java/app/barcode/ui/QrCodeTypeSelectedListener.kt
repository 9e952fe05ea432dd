package app.barcode.ui

import android.view.View
import android.widget.AdapterView

/**
 * Choosing the QR code's source: the UPI id fields show only for "UPI ID" (position 2 of R.array.qr_code_types).
 */
class QrCodeTypeSelectedListener(private val owner: QrCodeBottomSheet) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        owner.binding?.upiDetails?.visibility = if (position == 2) View.VISIBLE else View.GONE
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
