/*
 * Receives a fragment result bundle and reads a CustomButton stored under the "customButton" key.
 * If one is found, it passes it to the DetailsFragment presenter's onCustomButtonSelected.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.zoho.invoice.model.organization.meta.CustomButton

class DetailsCustomButtonResultListener(private val f: DetailsFragment) :
    FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // The typed getSerializable overload exists only from API 33
        val serializable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            result.getSerializable("customButton", CustomButton::class.java)
        } else {
            result.getSerializable("customButton") as? CustomButton
        }
        (serializable as? CustomButton)?.let { customButton ->
            f.mPresenter.onCustomButtonSelected(customButton)
        }
    }
}
