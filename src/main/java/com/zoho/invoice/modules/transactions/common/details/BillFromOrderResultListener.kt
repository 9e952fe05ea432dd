/*
 * Takes the receive list from a fragment result and starts a bill from it, passing false. A value
 * that is missing or is not an ArrayList reaches createBillFromOrder as null.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.zoho.invoice.model.list.ReceiveBaseList
import dialog.BundleKeys

class BillFromOrderResultListener(private val f: DetailsFragment) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val serializable = result.getSerializable(BundleKeys.receiveList)
        f.createBillFromOrder(serializable as? ArrayList<ReceiveBaseList>, false)
    }
}
