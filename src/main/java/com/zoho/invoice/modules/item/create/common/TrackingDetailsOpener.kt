/*
 * Turns a tracking-type choice on an item form into a launch of LineItemActivity for entering
 * serial numbers or batches. It reads the receiver fragment's current line item, the quantity
 * typed in binding2's nameEdit and the presenter's already loaded serial numbers or batches. It
 * packs them with TrackingBundleFactory and hands the intent to one of the fragment's activity
 * result launchers, so the entered values come back through that launcher's callback.
 */
package com.zoho.invoice.modules.item.create.common

import android.content.Intent
import com.zoho.invoice.modules.common.create.LineItemActivity
import com.zoho.invoice.util.StringUtils
import app.dialogs2.TrackingBundleFactory

class TrackingDetailsOpener(
    private val receiver: BaseItemFragment,
) : (String, Boolean, String?) -> Unit {

    override fun invoke(trackingType: String, checked: Boolean, extra: String?) {
        with(receiver){

            // Only the two literal types act; any other tracking type returns without launching
            // anything.
            when (trackingType) {
                "serial_numbers" -> {
                    val serialNumberIntent = Intent(mActivity, LineItemActivity::class.java)
                    // The existing list falls back to an empty one when the presenter has no item
                    // details yet, so the bundle always carries that key.
                    serialNumberIntent.putExtras(
                        TrackingBundleFactory.createTrackingBundle(
                            trackingType = "serial_numbers",
                            item = getLineItem(),
                            quantityRequired = StringUtils.parseDoubleOrZero(binding2?.nameEdit?.text?.toString()),
                            orderType = "items",
                            args = hashMapOf<String, Any>(
                                "serial_numbers" to (presenter.itemDetails?.serial_numbers ?: arrayListOf<Any>())
                            )
                        )
                    )
                    // Serial number results return through storageLauncher's callback.
                    storageLauncher.launch(serialNumberIntent)
                }

                "batches" -> {
                    val batchIntent = Intent(mActivity, LineItemActivity::class.java)
                    batchIntent.putExtras(
                        TrackingBundleFactory.createTrackingBundle(
                            trackingType = "batches",
                            item = getLineItem(),
                            quantityRequired = StringUtils.parseDoubleOrZero(binding2?.nameEdit?.text?.toString()),
                            orderType = "items",
                            args = hashMapOf<String, Any>(
                                "batches" to (presenter.itemDetails?.batches ?: arrayListOf<Any>())
                            )
                        )
                    )
                    // Batch results return through taxLauncher's callback, not the serial number
                    // one.
                    taxLauncher.launch(batchIntent)
                }
            }
        }
    }
}
