/*
 * Copies the billing and shipping addresses returned by an address editor into the presenter's
 * contact details, then asks the fragment to redraw them. On API 33 and later each extra is read
 * through the typed getSerializableExtra overload; before that it is read untyped with a safe
 * cast, so a missing or mismatched extra becomes null.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zoho.invoice.model.settings.misc.Address

class AddressResultCallback(private val fragment: ContactCreateFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        // A null result intent leaves both addresses untouched, but a result lacking one extra
        // still overwrites that address with null.
        if (data != null) {
            fragment.mPresenter.contactDetails?.billing_address =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getSerializableExtra(
                        "billing_address",
                        Address::class.java
                    )
                } else {
                    data.getSerializableExtra("billing_address") as? Address
                }
            fragment.mPresenter.contactDetails?.shipping_address =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getSerializableExtra(
                        "shipping_address",
                        Address::class.java
                    )
                } else {
                    data.getSerializableExtra("shipping_address") as? Address
                }
            fragment.refreshAddressDetails()
        }
    }
}
