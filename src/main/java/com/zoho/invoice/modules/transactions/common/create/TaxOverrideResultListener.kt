/*
 * Stores a tax override list returned by another screen on the presenter's details, then clears
 * the fragment's errors. On API 33 and above the list is read through TaxesBundleReader. Older
 * releases read "taxes" with the deprecated getSerializable, which gives null when the value is
 * absent or not a list.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.TaxesBundleReader
import java.io.Serializable

class TaxOverrideResultListener(private val fragment: BaseTransactionsFragment) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        fragment.presenter.details?.setTaxOverrideList(
            castToList<Any?>(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) TaxesBundleReader.getTaxesFromBundle(bundle)
                else @Suppress("DEPRECATION") bundle.getSerializable("taxes") as? ArrayList<*>
            )
        )
        // Errors are cleared even when details is null and nothing was stored.
        fragment.clearErrors()
    }

    // Casts the bundle value to the list type expected by the setter.
    @Suppress("UNCHECKED_CAST")
    private fun <T> castToList(value: Serializable?): ArrayList<T>? = value as ArrayList<T>?
}
